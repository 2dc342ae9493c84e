/*
 * Applies one set of edits to many business entities and reports what changed as a JSON list of
 * SetEntityChangeEvent. The requested attribute changes become one Attribute array, written to
 * each entity through the physical model, logical model, glossary or documenter service chosen by
 * its model type. Each attribute the service returns becomes an event. Label, steward and
 * semantic-type edits follow, each driven by an action string (Add, Replace by, Clear or Remove)
 * and each adding one event with the entity's resulting values. ServiceExceptions from the
 * attribute or steward step are recorded per entity and the loop continues; other failures abort
 * the request.
 */
package MITI.web.mm.actions.explorer;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.businessview.AttributeChange;
import MITI.server.services.businessview.events.SetEntityChangeEvent;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.Documenter;
import MITI.server.services.documenter.ldm.LogicalDataModel;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BulkUpdateBusinessEntities extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
            MMServices services, SessionHandle sessionHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier[] entityIds = parameters.getRequiredObjectIdentifierArray("entityIds");
        List<AttributeChange> attributeChanges = parameters.getObjectList("attributeChanges", AttributeChange.class);
        String comment = parameters.getString("comment");
        String labelAction = parameters.getString("labelAction");
        String[] labels = parameters.getStringArray("labels");
        // Replacing a missing labels array with an empty one lets a label action sent without
        // labels, such as Clear, run its loops.
        if (labels == null)
            labels = new String[0];
        String stewardAction = parameters.getString("stewardAction");
        ObjectIdentifier[] stewardIds = parameters.getObjectIdentifierArray("stewardIds");
        String semanticTypeAction = parameters.getString("semanticTypeAction");
        String[] semanticTypeNames = parameters.getStringArray("semanticTypeNames");

        // Collects messages for per-entity attribute and steward failures, so one bad entity does
        // not stop the others.
        List<String> errors = new ArrayList<String>();

        Repository repository = services.getRepository();
        Documenter documenter = services.getDocumenter();
        LogicalDataModel logicalDataModel = services.getLogicalDataModel();
        PhysicalDataModel physicalDataModel = services.getPhysicalDataModel();
        Glossary glossary = services.getGlossary();

        // Filled in processing order: for each entity its attribute events, then one label, one
        // steward and one semantic-type event when those steps run.
        List<SetEntityChangeEvent> changeEvents = new ArrayList<SetEntityChangeEvent>();

        try {
            // Loop over attributes to update and generate array used for updating them.
            Attribute[] attributes = new Attribute[attributeChanges.size()];
            for (int i = 0; i < attributeChanges.size(); i++) {
                AttributeChange change = attributeChanges.get(i);
                // Pairs the change's attribute type with its system type; the value is stored
                // unchanged.
                AttributeType type = new AttributeType(change.getAttributeType(), change.getAttributeSystemType());
                attributes[i] = new Attribute(type, change.getValue());
            }

            // Loop over each entity ID and update its attributes.
            for (ObjectIdentifier entityId : entityIds) {
                // Get entity info and get and set its attributes.
                ModelInfo modelInfo = services.getRepository().getModelInfo(sessionHandle, entityId);

                // With no attribute changes, no setAttributes call is made and no attribute events
                // are produced for the entity.
                if (attributeChanges.size() > 0) {
                    try {
                        Collection<Attribute> updatedAttributes = null;
                        // 106: physical data model, 108: logical data model, 303: glossary
                        if (modelInfo.getType() == 106) {
                            updatedAttributes = physicalDataModel.setAttributes(sessionHandle, entityId, attributes,
                                    comment);
                        } else if (modelInfo.getType() == 108) {
                            updatedAttributes = logicalDataModel.setAttributes(sessionHandle, entityId, attributes,
                                    comment);
                        } else if (modelInfo.getType() == 303) {
                            updatedAttributes = glossary.setAttributes(sessionHandle, entityId, attributes, comment);
                        } else {
                            updatedAttributes = documenter.setAttributes(sessionHandle, entityId, attributes, comment);
                        }

                        // Map the updated attributes to set attribute change events.
                        if (updatedAttributes != null) {
                            for (Attribute attribute : updatedAttributes) {
                                changeEvents.add(new SetEntityChangeEvent(entityId, // entityId
                                        attribute.getType().getId(), // attributeId
                                        attribute.getType().getSystemType(), // systemType
                                        attribute.getValue())); // value
                            }
                        }
                    } catch (ServiceException e) {
                        // The entity is looked up only to name it in the message; the ID text is
                        // used when no entity comes back.
                        Entity entity = services.getRepository().getBusinessEntity(sessionHandle, entityId, null);
                        String entityName = entity != null ? entity.getName() : entityId.toString();
                        errors.add("Could not update entity " + entityName + ": " + e.getMessage());
                    }
                }

                // Update labels
                if (labelAction != null && !labelAction.isEmpty()) {
                    // Read once before any change, and Add and Remove consult this snapshot: with
                    // existing [x] and labels [x, y], Add adds only y and Remove removes only x.
                    List<String> existingLabels = ExplorerHelper.getLabelNames(repository, sessionHandle, entityId);
                    if ("Add".equals(labelAction)) {
                        for (String label : labels) {
                            if (!existingLabels.contains(label))
                                repository.addLabel(sessionHandle, label, entityId);
                        }
                    } else if ("Replace by".equals(labelAction)) {
                        // Every existing label is removed before the requested ones are added, so
                        // the result is exactly the request's labels.
                        for (String label : existingLabels) {
                            repository.removeLabel(sessionHandle, label, entityId);
                        }
                        for (String label : labels) {
                            repository.addLabel(sessionHandle, label, entityId);
                        }
                    } else if ("Clear".equals(labelAction)) {
                        for (String label : existingLabels) {
                            repository.removeLabel(sessionHandle, label, entityId);
                        }
                    } else if ("Remove".equals(labelAction)) {
                        for (String label : labels) {
                            if (existingLabels.contains(label))
                                repository.removeLabel(sessionHandle, label, entityId);
                        }
                    }

                    // Re-read after the edits so the event carries the labels as stored, not as
                    // requested.
                    Collection entityLabels = repository.getLabels(sessionHandle, entityId);
                    changeEvents.add(new SetEntityChangeEvent(entityId, // entityId
                            99900000, // attributeId
                            -99, // systemType
                            MITI.server.services.businessview.impl.ExplorerHelper.serializeLabelArray(entityLabels))); // value
                }

                // Update stewards
                if (stewardAction != null && !stewardAction.isEmpty() && modelInfo.getType() == 303
                        && services.getAuthorization().canManageObject(sessionHandle, entityId)) {
                    // Get the current stewards.
                    Grantee[] existingStewards = services.getAuthorization().getStewards(sessionHandle, entityId);
                    // Holds the complete new steward set, because setStewards receives the full
                    // list rather than a delta.
                    List<ObjectIdentifier> stewardIdList = new ArrayList<ObjectIdentifier>();
                    // Add keeps the existing stewards and appends new IDs without duplicates:
                    // existing [A, B] with stewardIds [B, C] gives [A, B, C].
                    if ("Add".equals(stewardAction)) {
                        for (Grantee steward : existingStewards)
                            stewardIdList.add(steward.getId());
                        for (ObjectIdentifier stewardId : stewardIds) {
                            if (!stewardIdList.contains(stewardId))
                                stewardIdList.add(stewardId);
                        }
                    } else if ("Replace by".equals(stewardAction)) {
                        // Replace by starts from an empty list and ignores the existing stewards;
                        // duplicates in the request are dropped, so [C, C] gives [C].
                        for (ObjectIdentifier stewardId : stewardIds) {
                            if (!stewardIdList.contains(stewardId))
                                stewardIdList.add(stewardId);
                        }
                    } else if ("Clear".equals(stewardAction)) {
                        // Pass no stewards.
                    } else if ("Remove".equals(stewardAction)) {
                        // Remove keeps each existing steward whose ID is not in the request:
                        // existing [A, B, C] with stewardIds [B] gives [A, C].
                        for (Grantee steward : existingStewards) {
                            if (!containsStewardId(stewardIds, steward.getId()))
                                stewardIdList.add(steward.getId());
                        }
                    }

                    // An action matching none of the four branches leaves the list empty, so it is
                    // applied the same way as Clear.
                    ObjectIdentifier[] newStewardIds = stewardIdList
                            .toArray(new ObjectIdentifier[stewardIdList.size()]);

                    try {
                        services.getGlossary().setStewards(sessionHandle, entityId, newStewardIds);

                        // Make a list of Stewards to include in a SetEntityChangeEvent.
                        List stewards = RepositoryHelper.getEntityStewards(sessionHandle, entityId);
                        String stewardsJson = JsonUtil.serializeToJson(stewards);

                        changeEvents.add(new SetEntityChangeEvent(entityId, // entityId
                                99900002, // attributeId
                                -99, // systemType
                                stewardsJson)); // value
                    } catch (ServiceException e) {
                        Entity entity = services.getRepository().getBusinessEntity(sessionHandle, entityId, null);
                        String entityName = entity != null ? entity.getName() : entityId.toString();
                        errors.add("Could not update entity " + entityName + ": " + e.getMessage());
                    }
                }

                // Update Semantic Types
                if (semanticTypeAction != null && !semanticTypeAction.isEmpty()
                        && services.getAuthorization().canUpdateObject(sessionHandle, entityId)) {
                    // Snapshot taken before any change; Add and Remove use it to skip names
                    // already present or absent, the same rules as for labels.
                    List<String> existingSemanticTypes = ExplorerHelper.getSemanticTypeNames(services.getRepository(),
                            sessionHandle, entityId);
                    if ("Add".equals(semanticTypeAction)) {
                        for (String semanticType : semanticTypeNames) {
                            if (!existingSemanticTypes.contains(semanticType))
                                repository.addSemanticType(sessionHandle, semanticType, entityId);
                        }
                    } else if ("Replace by".equals(semanticTypeAction)) {
                        for (String semanticType : existingSemanticTypes) {
                            repository.removeSemanticType(sessionHandle, semanticType, entityId);
                        }
                        for (String semanticType : semanticTypeNames) {
                            repository.addSemanticType(sessionHandle, semanticType, entityId);
                        }
                    } else if ("Clear".equals(semanticTypeAction)) {
                        for (String semanticType : existingSemanticTypes) {
                            repository.removeSemanticType(sessionHandle, semanticType, entityId);
                        }
                    } else if ("Remove".equals(semanticTypeAction)) {
                        for (String semanticType : semanticTypeNames) {
                            if (existingSemanticTypes.contains(semanticType))
                                repository.removeSemanticType(sessionHandle, semanticType, entityId);
                        }
                    }

                    // Read back after the edits; an unrecognised action still emits this event
                    // with the unchanged types.
                    List semanticTypes = RepositoryHelper.getEntitySemanticTypes(sessionHandle,
                            entityId);
                    changeEvents.add(new SetEntityChangeEvent(entityId, // entityId
                            99900001, // attributeId
                            -99, // systemType
                            MITI.server.services.businessview.impl.ExplorerHelper.serializeSemanticTypesArray(semanticTypes))); // value
                }
            }

            // The events of all entities are serialized together as one JSON value.
            return JsonUtil.serializeToJson(changeEvents);
        } catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e) {
            // LicenseException is wrapped here too, along with the authorization, authentication
            // and service failures not caught per entity.
            throw new CommandFaultException(e);
        }
    }

    /**
     * Linear scan by equals, used by the Remove steward action; it returns false for an empty
     * array.
     */
    private boolean containsStewardId(ObjectIdentifier[] stewardIds, ObjectIdentifier stewardId) {
        for (ObjectIdentifier existingId : stewardIds) {
            if (existingId.equals(stewardId))
                return true;
        }

        return false;
    }
}

/*
 * Builds one JSON object that describes a repository object's attributes. The entity is loaded
 * first to learn its type id. Every attribute listed for the object is then written under its
 * type's display name, followed by a stewardIds array and extra keys chosen by that type id: data
 * profiling settings, a naming standard, or a logical data mapping. Any service or JSON failure
 * inside the try is wrapped in CommandFaultException. The public static getNamingStandard helper
 * supplies the naming standard block and works with the services' own session id rather than the
 * request session.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.integrationserver.DataProfilingParameters;
import MITI.server.services.notification.impl.ImportNotification;
import MITI.server.services.repository.Repository;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.models.UINamingStandard;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetContentAttributes extends AbstractJsonAuthenticatedAction {
    /**
     * Writes keys in a fixed order: attributes, stewards, profiling settings, then the naming
     * standard or logical mapping.
     */
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters requestParameters, MMServices services, SessionHandle session, MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        // The same parameter is read twice: the string form goes to
        // RepositoryFacade.getLogicalMapping, and the parsed identifier goes to the repository and
        // authorization calls.
        String objectIdString = requestParameters.getString("objectId");
        // Both parameter reads sit outside the try, so a RequestParameterException from parsing
        // propagates as is instead of becoming a CommandFaultException.
        ObjectIdentifier objectId = requestParameters.getObjectIdentifier("objectId");
        Repository repo = services.getRepository();
        RepositoryFacade repositoryFacade = new RepositoryFacade(services);

        try {
            // The entity is fetched only for its type id, which decides below which of the
            // type-specific blocks are written.
            Entity entity = repo.getMirEntity(session, objectId, null);
            int entityTypeId = entity.getEntityType().getId();

            JSONStringer js = new JSONStringer();
            // This object stays open until the final endObject call, so every key below, including
            // nested objects, must be written between the two.
            js.object();

            // Keys come from display names, and JSONStringer rejects a key repeated in the same
            // object with a JSONException, which reaches the caller as CommandFaultException.
            Collection<Attribute> attributes = repo.listMirAttributes(session, objectId);
            for (Attribute attribute : attributes) {
                // Attributes of type 515 are not written raw: their value is parsed by
                // ImportNotification, and its three flags are written as a nested object under the
                // same display name.
                if (attribute.getType().getId() == 515) {
                    ImportNotification importNotification = new ImportNotification(attribute.getValue());
                    js.key(attribute.getType().getDisplayName());
                    js.object();
                    js.key("completesButThereAreNoChanges").value(importNotification.isCompletesButThereAreNoChanges());
                    js.key("failsForAnyReason").value(importNotification.isFailsForAnyReason());
                    js.key("succeedsBringingChanges").value(importNotification.isSucceedsBringingChanges());
                    js.endObject();
                } else
                    js.key(attribute.getType().getDisplayName()).value(attribute.getValue());
            }

            // Each steward's id is serialized to a string, and with no stewards the key still
            // appears with an empty array.
            Grantee[] stewards = services.getAuthorization().getStewards(session, objectId);
            js.key("stewardIds").array();
            for (Grantee g : stewards) {
                js.value(ObjectIdentifierHelper.serializeObjectIdentifier(g.getId()));
            }
            js.endArray();

            // For types 308 and 350 the three profiling keys are always written; if no parameters
            // are stored, the fixed defaults false, 1000 and 10 are used instead.
            if (entityTypeId == 308 || entityTypeId == 350) {
                DataProfilingParameters dataProfilingParameters = services.getIntegrationServer().getDataProfilingParameters(session, objectId);
                if (dataProfilingParameters != null) {
                    js.key("enableDataProfiling").value(dataProfilingParameters.isEnabled());
                    js.key("profilingRowCount").value(dataProfilingParameters.getProfilingRowCount());
                    js.key("sampleRowCount").value(dataProfilingParameters.getSampleRowCount());
                } else {
                    js.key("enableDataProfiling").value(false);
                    js.key("profilingRowCount").value(1000);
                    js.key("sampleRowCount").value(10);
                }
            }

            // This chain is exclusive, so an entity of type 350 gets a naming standard but never a
            // logical mapping, while it has already received the profiling block above.
            if (entityTypeId == 350) {
                UINamingStandard ns = getNamingStandard(services, objectId);
                // The key is left out entirely when the helper finds no naming standard or no
                // category.
                if (ns != null)
                    js.key("namingStandard").value(AppHelper.createJson(ns, UINamingStandard.keys));
            } else if (entityTypeId == 338) { // Logical Data Model Version
                // A version node passes true to getLogicalMapping, while the folder case below
                // passes false; both write the same three fields.
                UIMIRObject ldm = repositoryFacade.getLogicalMapping(objectIdString, true);
                if (ldm != null) {
                    js.key("logicalDataMapping").object();
                    js.key("entityId").value(ldm.objectId);
                    js.key("name").value(ldm.objectName);
                    js.key("displayType").value(ldm.objectType);
                    js.endObject();
                }
            } else if (entityTypeId == 31) { // Folder
                // check if this folder is a Logical Data Model version node and retrieve corresponding
                // Logical Data Model root
                Entity parentEntity = repo.getParentMirEntity(session, objectId, new AttributeType[0]);
                if (parentEntity.getEntityType().getId() == 338) { // Logical Data Model Version
                    UIMIRObject ldm = repositoryFacade.getLogicalMapping(objectIdString, false);
                    if (ldm != null) {
                        js.key("logicalDataMapping").object();
                        js.key("entityId").value(ldm.objectId);
                        js.key("name").value(ldm.objectName);
                        js.key("displayType").value(ldm.objectType);
                        js.endObject();
                    }
                }
            }

            js.endObject();

            return js.toString();
        } catch (WebServiceException | AuthException | JSONException | ListObjectException
                | AuthenticationException | AuthorizationException | ServiceException | LicenseException e) {
            // Each checked failure from the services or the JSON writer is wrapped, so the client
            // never receives partial JSON.
            throw new CommandFaultException(e);
        }
    }

    /**
     * Returns null when no naming standards are stored or they have no category. Otherwise it
     * resolves the category's version, the version's parent, which supplies the glossary name, and
     * the category entity itself, and copies their names and serialized ids into a
     * UINamingStandard.
     */
    public static UINamingStandard getNamingStandard(
            MMServices services, ObjectIdentifier objectId)
            throws
            WebServiceException, AuthException, ListObjectException,
            AuthenticationException, AuthorizationException, ServiceException, LicenseException {

        NamingStandards namingStandards = services.getPhysicalDataModel().getNamingStandards(services.getSessionId(), objectId);

        if (null == namingStandards || namingStandards.getCategory() == null)
            return null;

        Repository repository = services.getRepository();

        // The version is derived from the category id, and both entity lookups below depend on it.
        ObjectIdentifier versionId = repository.getVersionId(services.getSessionId(), namingStandards.getCategory());

        Entity versionEntity = repository.getTechnicalEntity(services.getSessionId(), versionId, null);
        Entity glossaryEntity = repository.getParentTechnicalEntity(services.getSessionId(), versionId);

        Entity categoryEntity = repository.getTechnicalEntity(services.getSessionId(), namingStandards.getCategory(), null);

        // The constructor takes glossary name, serialized version id, category name, serialized
        // category id, then prefixes and suffixes, each flattened to a string by
        // NamingStandards.toString.
        UINamingStandard ns = new UINamingStandard(
                glossaryEntity.getName(),
                ObjectIdentifierHelper.serializeObjectIdentifier(versionId),
                categoryEntity.getName(),
                ObjectIdentifierHelper.serializeObjectIdentifier(categoryEntity.getId()),
                NamingStandards.toString(namingStandards.getPrefixes()),
                NamingStandards.toString(namingStandards.getSuffixes()));

        // These fields are not covered by the constructor, so they are assigned afterwards.
        ns.glossaryVersionName = versionEntity.getName();
        ns.capitalize = namingStandards.isCapitalize();
        ns.commonPrefix = namingStandards.isCommonPrefix();
        ns.supervisedLearning = namingStandards.isSupervisedLearning();

        return ns;
    }
}

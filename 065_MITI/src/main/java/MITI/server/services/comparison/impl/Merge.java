/*
 * Applies the merge actions from a comparison to a target physical data model, copying or deleting
 * objects, references and diagram layout taken from a source model. merge sorts the actions by
 * class and runs them in a fixed order: object deletes, reference deletes, object creation,
 * reference creation, then property updates. Creation goes through mapSrcObject. It resolves or
 * creates the destination counterpart of a source object, recursing through parents and
 * dependents, and records each new pair in the shared Matches object so later steps find it. Most
 * ServiceException failures are logged and that step is skipped, while authentication,
 * authorization and license errors propagate to the caller.
 */
package MITI.server.services.comparison.impl;

import MITI.MIRException;
import MITI.comparison.complete.Matches;
import MITI.comparison.complete.Relationship;
import MITI.messages.MIRComparisonImpl.CMPRSN;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.DiagramRelationship;
import MITI.sdk.diagrams.Shape;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.server.constants.AttributeConstant;
import MITI.server.constants.EntityConstant;
import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.comparison.merge.CreateObjectAction;
import MITI.server.services.comparison.merge.CreateReferenceAction;
import MITI.server.services.comparison.merge.DeleteObjectAction;
import MITI.server.services.comparison.merge.DeleteReferenceAction;
import MITI.server.services.comparison.merge.MergeAction;
import MITI.server.services.comparison.merge.SetObjectPropertiesAction;
import MITI.server.services.documenter.RelationshipOperation;
import MITI.server.services.documenter.pdm.PdmConstants;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.database.DbRelationship;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static MITI.server.constants.PhysicalDataModelConstants.*;
import static MITI.server.services.documenter.pdm.PdmConstants.REFERENCE;
import static MITI.server.services.documenter.pdm.PdmConstants.RELATIONSHIP_DESTINATION_ENTITY;
import static MITI.server.services.documenter.pdm.PdmConstants.RELATIONSHIP_KEY;
import static MITI.server.services.documenter.pdm.PdmConstants.RELATIONSHIP_SOURCE_ENTITY;
import static MITI.server.services.documenter.pdm.PdmConstants.SYNONYM_FOR_OBJECT;

/**
 * Holds one merge between a fixed source model and a fixed target model. The Matches object is
 * read and updated by every call, so objects created for one action are found when later actions
 * refer to them.
 */
public class Merge {
    /**
     * Repository service, used here to read source objects, their attributes, parents and
     * technical relationships.
     */
    private Repository repoService;
    /**
     * Physical data model service that performs the writes on the target model: create, delete,
     * attributes, keys, domains and diagram text. It is also used to read source diagrams and
     * relationship operations.
     */
    private PhysicalDataModel pdmService;
    /**
     * Lookup between source objects and their destination counterparts. mapSrcObject adds each
     * object it creates, and getSrcEntity caches source entities fetched from the repository.
     */
    private Matches matches;
    /**
     * Model ids used to reject objects from another model. A null id makes every check for that
     * side fail, so actions that check that side are skipped.
     */
    private ObjectIdentifier srcModelId;
    private ObjectIdentifier dstModelId;

    /**
     * Takes the repository and physical data model services from the given Services. The matches
     * reference is stored as given, so entries added during the merge are visible to whoever holds
     * the same object.
     */
    public Merge(Services services, Matches matches, ObjectIdentifier srcModelId, ObjectIdentifier dstModelId) {
        this.repoService = services.getRepository();
        this.pdmService = services.getPhysicalDataModel();
        this.matches = matches;
        this.srcModelId = srcModelId;
        this.dstModelId = dstModelId;
    }

    /**
     * Consumes the given list. Each getActionsByType call removes the actions it returns, and the
     * create reference actions produced while creating objects are appended to the list. After
     * return, only actions of classes not handled here remain. Relationship deletes run in their
     * own pass before other object deletes. Key columns are added before other references, diagram
     * references come after all other references, and attribute updates run last.
     */
    public void merge(SessionHandle session, List<MergeAction> actions) throws AuthenticationException, AuthorizationException, LicenseException {

        // Process delete object actions...

        List<DeleteObjectAction> deleteObjectActions = getActionsByType(actions, DeleteObjectAction.class);

        // Process relationships first...

        for (DeleteObjectAction deleteObjectAction : getActionsByEntityType(deleteObjectActions, PhysicalDataModelConstants.RELATIONSHIP))
            mergeDeleteObject(session, deleteObjectAction);

        // Process the remaining delete object actions...

        for (DeleteObjectAction deleteObjectAction : deleteObjectActions)
            mergeDeleteObject(session, deleteObjectAction);

        // Process other delete actions...

        Map<ObjectIdentifier, List<DeleteReferenceAction>> deleteReferenceActionMap = mapActions(getActionsByType(actions, DeleteReferenceAction.class));
        // Delete reference actions are grouped by the id of each action's object. Each group is
        // applied with the parent object of its first action, and the HashMap gives the groups no
        // defined order.
        for (Map.Entry<ObjectIdentifier, List<DeleteReferenceAction>> i : deleteReferenceActionMap.entrySet()) {
            List<DeleteReferenceAction> list = i.getValue();
            mergeDeleteReferences(session, list.get(0).getParentObject(), list);
        }

        // Create new objects...

        for (CreateObjectAction createObjectAction : getActionsByType(actions, CreateObjectAction.class))
            actions.addAll(mergeCreateObject(session, createObjectAction));

        // Process other create actions...

        List<CreateReferenceAction> createReferenceActions = getActionsByType(actions, CreateReferenceAction.class);

        // By this point the list also holds the reference actions collected while creating
        // objects. getActionsByEntityType removes what it returns, so after these three calls
        // createReferenceActions keeps only the other types and no action is applied twice.
        List<CreateReferenceAction> primaryKeyActions = getActionsByEntityType(createReferenceActions, PhysicalDataModelConstants.PRIMARY_KEY);
        List<CreateReferenceAction> candidateKeyActions = getActionsByEntityType(createReferenceActions, PhysicalDataModelConstants.CANDIDATE_KEY);
        List<CreateReferenceAction> diagramActions = getActionsByEntityType(createReferenceActions, PhysicalDataModelConstants.DIAGRAM);

        // Add columns to keys first, then the other references and the diagrams last...

        mergeCreateReferences(session, primaryKeyActions);
        mergeCreateReferences(session, candidateKeyActions);
        // Covers every group whose object is neither a key nor a diagram, for example domains and
        // relationships. These run before the diagram groups.
        mergeCreateReferences(session, createReferenceActions);
        mergeCreateReferences(session, diagramActions);

        // Process update object actions...

        List<SetObjectPropertiesAction> updateActions = getActionsByType(actions, SetObjectPropertiesAction.class);
        // Property updates are applied after every delete and create above. For relationships,
        // mapping the column pairs can itself create missing destination columns.
        for (SetObjectPropertiesAction updateAction : updateActions)
            mergeUpdateObject(session, updateAction);
    }

    /**
     * Groups actions by the id of getObject(), keeping input order inside each group. Example:
     * actions on objects A, B, A give {A: [1st, 3rd], B: [2nd]}. Being a HashMap, the result
     * iterates its groups in no defined order.
     */
    private static <T extends MergeAction> Map<ObjectIdentifier, List<T>> mapActions(List<T> actions) {
        Map<ObjectIdentifier, List<T>> actionMap = new HashMap<>();
        for (T action : actions) {
            ObjectIdentifier parentObjectId = action.getObject().getId();
            List<T> actionList = actionMap.get(parentObjectId);
            if (actionList == null) {
                actionList = new ArrayList<>();
                actionMap.put(parentObjectId, actionList);
            }
            actionList.add(action);
        }
        return actionMap;
    }

    /**
     * Moves every action whose class is clazz or a subclass of it out of actions and into a new
     * list, keeping their order, so the caller's list shrinks. Example: [CreateObjectAction,
     * DeleteObjectAction, CreateObjectAction] with CreateObjectAction.class returns both creates
     * and leaves [DeleteObjectAction].
     */
    private static <T extends MergeAction> List<T> getActionsByType(List<MergeAction> actions, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        for (Iterator<MergeAction> i = actions.iterator(); i.hasNext();) {
            MergeAction action = i.next();
            if (clazz.isAssignableFrom(action.getClass()))
            {
                try {
                    T tmpAction = clazz.cast(action);
                    // Removing through the iterator is what allows the list being scanned to
                    // change without a ConcurrentModificationException.
                    i.remove();
                    list.add(tmpAction);
                } catch (ClassCastException ignored) {
                }
            }
        }
        return list;
    }

    /**
     * Uses the same move-out pattern as getActionsByType, but matches on the entity type id of
     * each action's object. The selected actions leave the caller's list, so a later pass over
     * that list does not process them again.
     */
    private static <T extends MergeAction> List<T> getActionsByEntityType(List<T> actions, EntityConstant entityType) {
        List<T> list = new ArrayList<>();
        for (T action : actions) {
            if (action.getObject().getEntityType().getId() == entityType.getId())
                list.add(action);
        }
        // Removal waits until after the loop because removing inside a for-each over the same list
        // would throw ConcurrentModificationException.
        actions.removeAll(list);
        return list;
    }

    // --------------------------------------------------------------------------------------------
    //
    // Merge functions
    //
    // --------------------------------------------------------------------------------------------

    private void mergeDeleteObject(SessionHandle session, DeleteObjectAction action) throws AuthenticationException, AuthorizationException, LicenseException {

        // Check a parameters...

        Entity dstEntity = action.getTargetObject();
        // The target object is deleted only if it belongs to the target model. A failed delete is
        // logged and the merge goes on with the next action.
        ObjectIdentifier dstId = dstEntity.getId();
        if (!checkObjectInTargetModel(dstEntity))
            return;

        // Process action...

        try {
            pdmService.delete(session, dstId);
        } catch (ServiceException e) {
            CMPRSN.ERR_CANNOT_DELETE_OBJECT.log(e, dstId.toString());
        }
    }

    /**
     * Matches on system type, not on attribute id, so any attribute whose type shares attrType's
     * system type counts. An empty collection gives false.
     */
    private boolean hasAttribute(Collection<Attribute> attributeList, AttributeType attrType) {
        for (Attribute attr : attributeList) {
			if (attr.getType().getSystemType() == attrType.getSystemType())
				return true;
		}

        return false;
    }

    /**
     * Writes the action's attributes onto the existing target counterpart of the source object.
     * Both objects must pass their model checks, otherwise nothing happens. For relationships, the
     * column map is then derived again and translated to destination columns.
     */
    private void mergeUpdateObject(SessionHandle session, SetObjectPropertiesAction action) throws AuthenticationException, AuthorizationException, LicenseException {

        // Check a parameters...

        Entity srcEntity = action.getSourceObject();
        Entity dstEntity = action.getTargetObject();
        ObjectIdentifier srcId = srcEntity.getId();
        ObjectIdentifier dstId   = dstEntity.getId();
        if (!checkObjectInSourceModel(srcEntity) || !checkObjectInTargetModel(dstEntity))
            return;

        // Process action - attributes...

        Collection<Attribute> attrList = action.getAttributes();

        // If type length, type scale or type change and the object is a primary key column, view column or column, then...

        boolean isTypeOrLengthScale = hasAttribute(attrList, AttributeSystemType.TYPE_NAME)
                || hasAttribute(attrList, AttributeSystemType.TYPE_LENGTH)
                || hasAttribute(attrList, AttributeSystemType.TYPE_SCALE);

        // When type name, length or scale change on a column, primary key column or view column,
        // any domain bound to it is cleared before setAttributes writes the new values. If the
        // domain lookup fails, the clear is skipped but the attributes are still set.
        if (isTypeOrLengthScale && checkType(dstEntity, PhysicalDataModelConstants.COLUMN, PhysicalDataModelConstants.PRIMARY_KEY_COLUMN, PhysicalDataModelConstants.VIEW_COLUMN)) {
            Entity dstDomain = null;
            try {
                dstDomain = pdmService.getDomain(session, dstId);
            } catch (ServiceException e) {
                CMPRSN.ERR_CANNOT_SET_OBJECT_PROPERTIES.log(e, dstId.toString());
            }

            // If the object has a domain, remove it...

            if (dstDomain != null) {
                try {
                    pdmService.setDomain(session, dstId, null);
                } catch (ServiceException e) {
                    CMPRSN.ERR_CANNOT_SET_OBJECT_PROPERTIES.log(e, dstId.toString());
                }
            }
        }

        // A null attribute collection is passed on as a null array, so setAttributes is still
        // called.
        Attribute[] attrs = attrList != null ? attrList.toArray(new Attribute[attrList.size()]) : null;
        try {
            pdmService.setAttributes(session, dstId, attrs, "Merged from another model.");
        } catch (ServiceException e) {
            CMPRSN.ERR_CANNOT_SET_OBJECT_PROPERTIES.log(e, dstId.toString());
        }

        // Process action - extended properties...

        if (checkType(dstEntity, PhysicalDataModelConstants.RELATIONSHIP)) {
            try {
                // getStringValue returns an empty string, not null, when the attribute is absent.
                // That makes the isEmpty test below the one that detects a missing column map.
                String columnMap = getStringValue(attrList, PhysicalDataModelConstants.COLUMN_MAP);
                // Falls back to the source object's OPERATION system attribute when the map is
                // missing or starts with a non-digit. For example, a value starting with '3' is
                // kept, while one starting with a letter is replaced. isEmpty is tested first
                // because isTextExpression reads charAt(0), which throws on an empty string.
                if (columnMap == null || columnMap.isEmpty() || isTextExpression(columnMap)) {
                    Attribute attr = repoService.getSystemAttribute(session, srcId, AttributeSystemType.OPERATION.getSystemType());
                    if (attr != null)
                        columnMap = attr.getValue();
                }

                ColumnPair[] mapArray = null;
                if (columnMap != null) {
                    // The parsed pairs still hold source column ids; they are translated to
                    // destination ids just below.
                    Collection<ColumnPair> pairs = ColumnPair.parseOperation(srcModelId, srcModelId, columnMap);
                    mapArray = pairs.toArray(new ColumnPair[pairs.size()]);
                }
                // Each pair is translated to destination columns, creating any not yet mapped.
                // Pairs where either side cannot be mapped are dropped, and the relationship
                // operation is written only when at least one pair survives.
                mapArray = mapSrcColumnPairs(session, mapArray);
                if (mapArray.length > 0)
                    pdmService.setRelationshipOperation(session, dstId, mapArray);

            } catch (ServiceException e) {
                CMPRSN.ERR_CANNOT_SET_OBJECT_PROPERTIES.log(e, dstId.toString());
            }
        }
    }

    /**
     * True when the first character is not a digit. The string must be non-empty, since charAt(0)
     * throws on an empty string.
     */
    private static boolean isTextExpression(String columnMap) {
        return !Character.isDigit(columnMap.charAt(0));
    }

    /**
     * Creates the destination counterpart of the action's source object, using the action's
     * attributes and dependents. Returns the create reference actions gathered along the way; a
     * source object from another model yields an empty list.
     */
    private List<MergeAction> mergeCreateObject(SessionHandle session, CreateObjectAction action) throws AuthenticationException, AuthorizationException, LicenseException {

        // Check a parameters...

        List<MergeAction> createReferenceActions = new ArrayList<>();
        Entity srcEntity = action.getSourceObject();
        Collection<Attribute> attrList = action.getAttributes();
        Relationship[] relArray = action.getDependents();
        if (!checkObjectInSourceModel(srcEntity))
            return createReferenceActions;

        // Process action - create dst object...

        boolean withChildren = action.getWithChildren();
        mapSrcObject(session, srcEntity, attrList, withChildren, relArray, createReferenceActions);

        return createReferenceActions;
    }

    /**
     * Applies the delete reference actions that share one target parent, dispatching on the
     * parent's type: key, domain, relationship or diagram. Children outside the target model or of
     * an unexpected type are skipped, and a parent of any other type is ignored.
     */
    private void mergeDeleteReferences(SessionHandle session, Entity dstEntity, List<DeleteReferenceAction> actions) throws AuthenticationException, AuthorizationException, LicenseException {

        // Check a parameters...

        ObjectIdentifier dstId = dstEntity.getId();
        if (!checkObjectInTargetModel(dstEntity))
            return;

        // Process action...

        if (checkType(dstEntity, PhysicalDataModelConstants.CANDIDATE_KEY, PhysicalDataModelConstants.PRIMARY_KEY)) {
            List<Entity> dstChildList = new ArrayList<>();
            for (DeleteReferenceAction action : actions) {
                Entity dstChild = action.getChildObject();
                if (checkObjectInTargetModel(dstChild) && checkType(dstChild, PhysicalDataModelConstants.COLUMN, PhysicalDataModelConstants.PRIMARY_KEY_COLUMN))
                    dstChildList.add(dstChild);
            }
            ObjectIdentifier[] dstChildIds = getIdentifiers(dstChildList);
            // Key columns are removed in one batch call; when no child qualifies, the service is
            // not called.
            if (dstChildIds.length > 0) {
                try {
                    pdmService.removeKeyColumns(session, dstId, dstChildIds);
                } catch (ServiceException e) {
                    CMPRSN.ERR_CANNOT_REMOVE_KEY_COLUMN.log(e, dstId.toString(), Arrays.toString(dstChildIds));
                }
            }
        }
        else if (checkType(dstEntity, PhysicalDataModelConstants.DOMAIN))
        {
            for (DeleteReferenceAction action : actions) {
                Entity dstChild = action.getChildObject();
                ObjectIdentifier dstChildId = dstChild.getId();
                if (checkObjectInTargetModel(dstChild) && checkType(dstChild, PhysicalDataModelConstants.COLUMN, PhysicalDataModelConstants.PRIMARY_KEY_COLUMN, PhysicalDataModelConstants.VIEW_COLUMN))
                {
                    try {
                        // The domain reference is removed per column by setting that column's
                        // domain to null. A failure is logged for that column and the loop
                        // continues.
                        pdmService.setDomain(session, dstChildId, null);
                    } catch (ServiceException e) {
                        CMPRSN.ERR_CANNOT_REMOVE_COLUMN_DOMAIN.log(e, dstChildId.toString());
                    }
                }
            }
        }
        else if (checkType(dstEntity, PhysicalDataModelConstants.RELATIONSHIP))
        {
            for (DeleteReferenceAction action : actions) {
                Entity dstChild = action.getChildObject();
                ObjectIdentifier dstChildId = dstChild.getId();
                if (checkObjectInTargetModel(dstChild) && checkType(dstChild, PhysicalDataModelConstants.CANDIDATE_KEY, PhysicalDataModelConstants.PRIMARY_KEY))
                {
                    try {
                        // The key child only selects this branch: the relationship's key is set to
                        // null. Several key children in one group therefore clear the same
                        // relationship repeatedly.
                        pdmService.setRelationshipKey(session, dstId, null);
                    } catch (ServiceException e) {
                        CMPRSN.ERR_CANNOT_REMOVE_RELATIONSHIP_KEY.log(e, dstChildId.toString());
                    }
                }
            }
        }
        else if (checkType(dstEntity, PhysicalDataModelConstants.DIAGRAM))
        {
            List<Entity> dstChildList = new ArrayList<>();
            for (DeleteReferenceAction action : actions) {
                Entity dstChild = action.getChildObject();
                if (checkObjectInTargetModel(dstChild) && checkType(dstChild, PhysicalDataModelConstants.TABLE, PhysicalDataModelConstants.VIEW, PhysicalDataModelConstants.RELATIONSHIP))
                    dstChildList.add(dstChild);
            }

            // Update diagram layout...

            ObjectIdentifier[] dstChildIds = getIdentifiers(dstChildList);
            if (dstChildIds.length > 0) {
                try {
                    // The stored diagram text is parsed against the target model, the listed
                    // tables, views and relationships are removed from it, and the text is written
                    // back. Children without an entry on the diagram are ignored.
                    String dstDiagramText = pdmService.loadDiagramString(session, dstId);
                    Diagram dstDiagram = DiagramSerialization.parse(dstModelId.getModelId(), dstDiagramText);
                    for (Entity dstChild : dstChildList) {
                        if (checkType(dstChild, PhysicalDataModelConstants.TABLE, PhysicalDataModelConstants.VIEW))
                        {
                            DiagramEntity dstDiagramEntity = dstDiagram.getEntity(dstChild.getId());
                            if (dstDiagramEntity != null)
                                dstDiagram.removeEntity(dstDiagramEntity);
                        }
                        else if (checkType(dstChild, PhysicalDataModelConstants.RELATIONSHIP))
                        {
                            DiagramRelationship dstDiagramRel = dstDiagram.getRelationship(dstChild.getId());
                            if (dstDiagramRel != null)
                                dstDiagram.removeRelationship(dstDiagramRel);
                        }
                    }
                    // The save is wrapped in lock and unlock calls on the diagram. A
                    // ServiceException or MIRException from any of these steps is logged with the
                    // diagram id and the child ids.
                    pdmService.lockDiagram(session, dstId);
                    pdmService.saveDiagramString(session, dstId, DiagramSerialization.getString(dstDiagram));
                    pdmService.unlockDiagram(session, dstId);

                } catch (ServiceException e) {
                    CMPRSN.ERR_CANNOT_REMOVE_DIAGRAM_REFERENCE.log(e, dstId.toString(), Arrays.toString(dstChildIds));
                } catch (MIRException e) {
                    CMPRSN.ERR_CANNOT_REMOVE_DIAGRAM_REFERENCE.log(e, dstId.toString(), Arrays.toString(dstChildIds));
                }
            }
        }
    }

    /**
     * Groups create reference actions by their object id and applies each group with the parent
     * object of its first action. As on the delete path, the order of the groups is unspecified.
     */
    private void mergeCreateReferences(SessionHandle session, List<CreateReferenceAction> actions) throws AuthenticationException, AuthorizationException, LicenseException {
        Map<ObjectIdentifier, List<CreateReferenceAction>> actionMap = mapActions(actions);
        for (Map.Entry<ObjectIdentifier, List<CreateReferenceAction>> i : actionMap.entrySet()) {
            List<CreateReferenceAction> list = i.getValue();
            mergeCreateReferences(session, list.get(0).getParentObject(), list);
        }
    }

    /**
     * Applies one group of create reference actions. The source parent and each source child are
     * mapped to destination objects, creating them if needed, and are then linked according to the
     * parent's type. Children outside the source model are skipped, and a parent that cannot be
     * mapped ends the call.
     */
    private void mergeCreateReferences(SessionHandle session, Entity srcEntity, List<CreateReferenceAction> actions) throws AuthenticationException, AuthorizationException, LicenseException {

        // Check a parameters...

        ObjectIdentifier srcId = srcEntity.getId();
        if (!checkObjectInSourceModel(srcEntity))
            return;

        // Process action...

        Entity dstEntity = mapSrcObject(session, srcEntity, null, false, null, null);
        if (dstEntity == null)
            return;
        if (checkType(dstEntity, PhysicalDataModelConstants.CANDIDATE_KEY, PhysicalDataModelConstants.PRIMARY_KEY))
        {
            List<Entity> dstChildList = new ArrayList<>();
            for (CreateReferenceAction action : actions) {
                Entity srcChild = action.getChildObject();
                if (checkObjectInSourceModel(srcChild) && checkType(srcChild, PhysicalDataModelConstants.COLUMN, PhysicalDataModelConstants.PRIMARY_KEY_COLUMN))
                {
                    Entity dstChild = mapSrcObject(session, srcChild, null, false, null, null);
                    if (dstChild != null)
                        dstChildList.add(dstChild);
                }
            }
            ObjectIdentifier[] dstChildIds = getIdentifiers(dstChildList);
            if (dstChildIds.length > 0) {
                try {
                    pdmService.addKeyColumns(session, dstEntity.getId(), dstChildIds);
                } catch (ServiceException e) {
                    CMPRSN.ERR_CANNOT_ADD_KEY_COLUMN.log(e, dstEntity.getId().toString(), Arrays.toString(dstChildIds));
                }
            }
        }
        else if (checkType(dstEntity, PhysicalDataModelConstants.DOMAIN))
        {
            for (CreateReferenceAction action : actions) {
                Entity srcChild = action.getChildObject();
                if (!checkObjectInSourceModel(srcChild))
                    continue;

                Entity dstChild = mapSrcObject(session, srcChild, null, false, null, null);
                if (dstChild != null && checkType(dstChild, PhysicalDataModelConstants.COLUMN, PhysicalDataModelConstants.PRIMARY_KEY_COLUMN, PhysicalDataModelConstants.VIEW_COLUMN))
                {
                    try {
                        pdmService.setDomain(session, dstChild.getId(), dstEntity.getId());
                    } catch (ServiceException e) {
                        CMPRSN.ERR_CANNOT_SET_COLUMN_DOMAIN.log(e, dstChild.getId().toString(), dstEntity.getId().toString());
                    }
                }
            }
        }
        else if (checkType(dstEntity, PhysicalDataModelConstants.RELATIONSHIP))
        {
            for (CreateReferenceAction action : actions) {
                Entity srcChild = action.getChildObject();
                if (!checkObjectInSourceModel(srcChild))
                    continue;

                Entity dstChild = mapSrcObject(session, srcChild, null, false, null, null);
                if (dstChild != null && checkType(dstChild, PhysicalDataModelConstants.CANDIDATE_KEY, PhysicalDataModelConstants.PRIMARY_KEY))
                {
                    try {
                        pdmService.setRelationshipKey(session, dstEntity.getId(), dstChild.getId());
                    } catch (ServiceException e) {
                        CMPRSN.ERR_CANNOT_SET_RELATIONSHIP_KEY.log(e, dstEntity.getId().toString(), dstChild.getId().toString());
                    }
                }
            }
        }
        else if (checkType(dstEntity, PhysicalDataModelConstants.DIAGRAM))
        {
            List<Entity> childList = new ArrayList<>();
            for (CreateReferenceAction action : actions) {
                Entity srcChild = action.getChildObject();
                if (checkObjectInSourceModel(srcChild) && checkType(srcChild, PhysicalDataModelConstants.TABLE, PhysicalDataModelConstants.VIEW, PhysicalDataModelConstants.RELATIONSHIP))
                    childList.add(srcChild);
            }

            // Update diagram layout...

            if (childList.size() > 0) {
                try {
                    // The source diagram supplies the layout. The children are mapped first, then
                    // addToDiagram places them on the current destination text, giving a new
                    // diagram whose entries for these children receive the source geometry.
                    String srcDiagramText = pdmService.loadDiagramString(session, srcId);
                    Diagram srcDiagram = DiagramSerialization.parse(srcModelId.getModelId(), srcDiagramText);

                    List<ObjectIdentifier> dstChildIdList = new ArrayList<>();
                    for (Entity srcChild : childList) {
                        Entity dstChild = mapSrcObject(session, srcChild, null, false, null, null);
                        if (dstChild != null)
                            dstChildIdList.add(dstChild.getId());
                    }
                    ObjectIdentifier[] dstChildIds = dstChildIdList.toArray(new ObjectIdentifier[dstChildIdList.size()]);

                    String oldDstDiagramText = pdmService.loadDiagramString(session, dstEntity.getId());
                    Diagram oldDstDiagram = DiagramSerialization.parse(dstModelId.getModelId(), oldDstDiagramText);

                    // Both the old and the new destination text are parsed. The new diagram
                    // carries the added children; the old one is what gets saved once those
                    // additions are merged into it.
                    String newDstDiagramText = pdmService.addToDiagram(session, dstEntity.getId(), oldDstDiagramText, dstChildIds);
                    Diagram newDstDiagram = DiagramSerialization.parse(dstModelId.getModelId(), newDstDiagramText);

                    // Copy layout for new entities...

                    for (Entity srcChild : childList)
                    {
                        // Tables and views are handled in a first pass and relationships in a
                        // second. Children with no source diagram entry, or no destination match,
                        // keep the layout that addToDiagram gave them.
                        if (checkType(srcChild, PhysicalDataModelConstants.TABLE, PhysicalDataModelConstants.VIEW))
                        {
                            Entity dstChild = getDstEntity(srcChild);
                            DiagramEntity srcDiagramEntity = srcDiagram.getEntity(srcChild.getId());
                            if (srcDiagramEntity == null || dstChild == null)
                                continue;
                            DiagramEntity dstDiagramEntity = newDstDiagram.getEntity(dstChild.getId());
                            if (dstDiagramEntity != null)
                                dstDiagramEntity.copyGraphicalInfo(srcDiagramEntity);
                        }
                    }
                    for (Entity srcChild : childList)
                    {
                        if (checkType(srcChild, PhysicalDataModelConstants.RELATIONSHIP))
                        {
                            Entity dstChild = getDstEntity(srcChild);
                            DiagramRelationship srcDiagramRel = srcDiagram.getRelationship(srcChild.getId());
                            if (srcDiagramRel == null || dstChild == null)
                                continue;
                            DiagramRelationship dstDiagramRel = newDstDiagram.getRelationship(dstChild.getId());
                            if (dstDiagramRel != null)
                                dstDiagramRel.copyGraphicalInfo(srcDiagramRel);
                        }
                    }

                    // Merge the new diagram layout into the existing one and save it...

                    mergeSubsetDiagram(newDstDiagram, oldDstDiagram);
                    // oldDstDiagram, which now holds the merged entries, is the diagram saved;
                    // newDstDiagram only served as the source of those entries.
                    pdmService.lockDiagram(session, dstEntity.getId());
                    pdmService.saveDiagramString(session, dstEntity.getId(), DiagramSerialization.getString(oldDstDiagram));
                    pdmService.unlockDiagram(session, dstEntity.getId());

                } catch (ServiceException e) {
                    CMPRSN.ERR_CANNOT_ADD_DIAGRAM_REFERENCE.log(e, dstEntity.getId().toString(), childList.toString());
                } catch (MIRException e) {
                    CMPRSN.ERR_CANNOT_ADD_DIAGRAM_REFERENCE.log(e, dstEntity.getId().toString(), childList.toString());
                }
            }
        }
    }

    /**
     * Copies into dstDiagram each entity of srcDiagram whose id it lacks. It then copies each
     * missing relationship whose two end entities are present in dstDiagram after that first loop.
     * Returns false and changes nothing when the two diagram ids differ; the caller ignores the
     * result. Example: src has T1, T2 and relationship R(T1,T3), and dst has only T3. T1 and T2
     * are added, and R is added because T1 and T3 now both exist.
     */
    private boolean mergeSubsetDiagram(Diagram srcDiagram, Diagram dstDiagram) {
        if (!srcDiagram.getId().equals(dstDiagram.getId()))
            return false;

        for (DiagramEntity srcDiagramEntity : srcDiagram.getEntities()) {
            DiagramEntity dstDiagramEntity = dstDiagram.getEntity(srcDiagramEntity.getId());
            if (dstDiagramEntity == null) {
                dstDiagram.addEntity(srcDiagramEntity);
            }
        }

        for (DiagramRelationship srcDiagramRelationship : srcDiagram.getRelationships()) {
            DiagramRelationship dstDiagramRelationship = dstDiagram.getRelationship(srcDiagramRelationship.getId());
            if (dstDiagramRelationship == null) {
                DiagramEntity fromDiagramEntity = dstDiagram.getEntity(srcDiagramRelationship.getFrom().getEntityId());
                DiagramEntity toDiagramEntity = dstDiagram.getEntity(srcDiagramRelationship.getTo().getEntityId());
                if (fromDiagramEntity != null && toDiagramEntity != null) {
                    dstDiagram.addRelationship(srcDiagramRelationship);
                }
            }
        }

        return true;
    }

    /**
     * True when the entity's type id equals that of any given constant; with no constants it
     * returns false.
     */
    private boolean checkType(Entity entity, EntityConstant... constants) {
        for (EntityConstant constant : constants) {
            if (entity.getEntityType().getId() == constant.getId())
                return true;
        }
        return false;
    }

    // --------------------------------------------------------------------------------------------
    //
    // Auxiliary functions
    //
    // --------------------------------------------------------------------------------------------

    private boolean checkObjectInTargetModel(ObjectIdentifier dstObjectId) {
        // A null object id or a null target model id fails without logging; only a model mismatch
        // is logged.
        if (dstObjectId == null)
            return false;

        if (dstModelId == null)
            return false;

        if (dstObjectId.getModelId() != dstModelId.getModelId()) {
            CMPRSN.ERR_WRONG_TARGET_OBJECT.log(dstObjectId.toString(), dstModelId.toString());
            return false;
        }

        return true;
    }

    private boolean checkObjectInTargetModel(Entity dstObject) {
        return checkObjectInTargetModel(dstObject.getId());
    }

    /**
     * Mirrors the target check for the source model: null ids fail without logging, and a model
     * mismatch is logged.
     */
    private boolean checkObjectInSourceModel(ObjectIdentifier srcObjectId) {
        if (srcObjectId == null)
            return false;

        if (srcModelId == null)
            return false;

        if (srcObjectId.getModelId() != srcModelId.getModelId()) {
            CMPRSN.ERR_WRONG_SOURCE_OBJECT.log(srcObjectId.toString(), srcModelId.toString());
            return false;
        }

        return true;
    }

    private boolean checkObjectInSourceModel(Entity srcObject) {
        return checkObjectInSourceModel(srcObject.getId());
    }

    // Algo:    map src => dst object
    // ------
    // 1. look up an already mapped dst object
    // 2. if not found
    //   1. recursively map the src parent
    //   2. create the dst object under the mapped dst parent
    //   3. copy the src attributes to the dst object
    // 3. optionally map the dependents and collect create reference actions

    private Entity mapSrcObject(SessionHandle session, Entity srcEntity, Collection<Attribute> attrList, boolean withChildren, Relationship[] relArray, List<MergeAction> createRefActions) throws AuthenticationException, AuthorizationException, LicenseException {

        // Check a parameters...

        Entity dstEntity = null;
        // Returns the destination counterpart of srcEntity, or null in these cases: srcEntity is
        // null, its parent cannot be resolved, its attributes cannot be read, its type matches no
        // branch below, or creation fails. Non-null attrList and relArray take precedence over
        // data read from the repository. withChildren also maps dependents, and a non-null
        // createRefActions collects reference actions.
        ObjectIdentifier dstId = null;
        ObjectIdentifier dstParentId = null;
        if (srcEntity == null)
            return dstEntity;

        ObjectIdentifier srcId = srcEntity.getId();

        // Check if a merge destination object exists...

        dstEntity = getDstEntity(srcEntity);
        // An existing mapping skips creation, but the dependent and reference steps at the end
        // still run for it.
        if (dstEntity != null)
            dstParentId = dstEntity.getId();

        // Otherwise, recursively map all src parents...

        else
        {
            // Get and map source parent object to destination one...

            Entity srcParentEntity = matches.getSrcParentEntity(srcEntity);
            // The parent comes from the comparison matches first, and from the repository's
            // technical parent otherwise.
            if (srcParentEntity == null) {
                try {
                    srcParentEntity = repoService.getParentTechnicalEntity(session, srcId);
                } catch (ServiceException e) {
                    CMPRSN.ERR_PARENT_OBJECT_MISSING.log(e, srcId.toString());
                    return dstEntity;
                }
            }
            if (srcParentEntity == null) {
                CMPRSN.ERR_PARENT_OBJECT_MISSING.log(srcId.toString());
                return dstEntity;
            }
            // Recursion climbs until an ancestor already has a destination counterpart, creating
            // each missing level on the way back down. Parents are mapped with no attributes, no
            // children and no action list, so they never queue references.
            Entity dstParentEntity = mapSrcObject(session, srcParentEntity,null,false, null, null);
            if (dstParentEntity == null) {
                // Error: cannot map source parent object
                return dstEntity;
            }
            dstParentId = dstParentEntity.getId();

            // Set source attributes if they is not set...

            if (attrList == null) {
                // Attributes are read only when the caller supplied none. They feed the create
                // call and are later written in full onto the new object.
                try {
                    attrList = repoService.listTechnicalAttributes(session, srcId);
                } catch (ServiceException e) {
                    CMPRSN.ERR_CANNOT_RETRIEVE_OBJECTS.log(e, srcId.toString());
                    return dstEntity;
                }
            }
            if (attrList == null) {
                CMPRSN.ERR_CANNOT_RETRIEVE_OBJECTS.log(srcId.toString());
                return dstEntity;
            }

            // Create the destination object...

            try {
                // Each branch reads from attrList the fields its create call needs. Absent strings
                // arrive as empty strings, absent booleans as false and absent integers as 0.
                if (checkType(srcEntity, SCHEMA)) {
                    String name = getStringValue(attrList, NAME);
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    // A schema is created directly in the target model, so the mapped parent id is
                    // not used for it.
                    dstId = pdmService.createSchema(session, dstModelId, physicalName, name, description);

                    dstEntity = createEntity(dstId, SCHEMA);
                }
                else if (checkType(srcEntity, TABLE)) {
                    String name = getStringValue(attrList, NAME);
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    dstId = pdmService.createTable(session, dstParentId, physicalName, name, description);

                    dstEntity = createEntity(dstId, TABLE);
                }
                else if (checkType(srcEntity, COLUMN, PRIMARY_KEY_COLUMN)) {
                    // Plain columns and primary key columns are both created as plain columns and
                    // recorded with the COLUMN type.
                    String name = getStringValue(attrList, NAME);
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    String dataType = getStringValue(attrList, DATA_TYPE);
                    dstId = pdmService.createColumn(session, dstParentId, physicalName, name, description, dataType);

                    dstEntity = createEntity(dstId, COLUMN);
                }
                else if (checkType(srcEntity, CANDIDATE_KEY, PRIMARY_KEY)) {
                    String name = getStringValue(attrList, NAME);
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    // The primary flag selects both the kind of key created and the type recorded
                    // for it.
                    boolean primary = checkType(srcEntity, PRIMARY_KEY);
                    dstId = pdmService.createIdentifyingKey(session, dstParentId, physicalName, name, description, primary);

                    dstEntity = createEntity(dstId, primary ? PRIMARY_KEY : CANDIDATE_KEY);
                }
                else if (checkType(srcEntity, VIEW)) {
                    String name = getStringValue(attrList, NAME);
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    dstId = pdmService.createView(session, dstParentId, physicalName, name, description);

                    dstEntity = createEntity(dstId, VIEW);
                }
                else if (checkType(srcEntity, VIEW_COLUMN)) {
                    String name = getStringValue(attrList, NAME);
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    String dataType = getStringValue(attrList, DATA_TYPE);
                    dstId = pdmService.createViewColumn(session, dstParentId, physicalName, name, description, dataType);

                    dstEntity = createEntity(dstId, VIEW_COLUMN);
                }
                else if (checkType(srcEntity, SUBJECT_AREA)) {
                    String name = getStringValue(attrList, NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    dstId = pdmService.createSubjectArea(session, dstParentId, name, description);

                    dstEntity = createEntity(dstId, SUBJECT_AREA);
                }
                else if (checkType(srcEntity, DIAGRAM)) {
                    String name = getStringValue(attrList, NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    dstId = pdmService.createDiagram(session, dstParentId, name, description);

                    dstEntity = createEntity(dstId, DIAGRAM);
                    // Once the empty diagram exists, its contents and layout are rebuilt from the
                    // source diagram. A ServiceException or MIRException there reaches the catch
                    // below, and the call returns null.
                    createDiagramLayout(session, srcEntity, dstEntity, createRefActions);
                }
                else if (checkType(srcEntity, DOMAIN)) {
                    String name = getStringValue(attrList, NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    String dataType = getStringValue(attrList, DATA_TYPE);
                    dstId = pdmService.createDomain(session, dstParentId, name, description, dataType);

                    dstEntity = createEntity(dstId, DOMAIN);
                }
                else if (checkType(srcEntity, SYNONYM)) {
                    String name = getStringValue(attrList, NAME);
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    // The synonym's target object comes from relArray or the stored relationships
                    // and is mapped with its children first. Without a mapped target, no synonym
                    // is created.
                    Entity srcObjectEntity = getReferencedObject(session, srcId, relArray, SYNONYM_FOR_OBJECT);
                    if (srcObjectEntity != null) {
                        Entity dstObjectEntity = mapSrcObject(session, srcObjectEntity, null, true, null, createRefActions);
                        if (dstObjectEntity != null) {
                            dstId = pdmService.createSynonym(session, dstParentId, dstObjectEntity.getId(), physicalName, name, description);

                            dstEntity = createEntity(dstId, SYNONYM);
                        }
                    }
                }
                else if (checkType(srcEntity, RELATIONSHIP)) {
                    Entity srcFromEntity, srcToEntity, srcKeyEntity;
                    String name = getStringValue(attrList, NAME);
                    ColumnPair[] pairArray = null;

                    // Get an array of relationships or a relationship operation...

                    if (relArray != null)
                    {
                        // Array of relationships - take the src related objects from the passed relationships...

                        srcFromEntity = getReferencedObject(session, srcId, relArray, RELATIONSHIP_SOURCE_ENTITY);
                        srcToEntity = getReferencedObject(session, srcId, relArray, RELATIONSHIP_DESTINATION_ENTITY);
                        srcKeyEntity = getReferencedObject(session, srcId, relArray, RELATIONSHIP_KEY);

                        String columnMap = getStringValue(attrList, COLUMN_MAP);
                        Collection<ColumnPair> pairs = ColumnPair.parseOperation(srcModelId, srcModelId, columnMap);
                        pairArray = pairs.toArray(new ColumnPair[pairs.size()]);
                    }
                    else
                    {
                        // Relationship operation - read the src related objects from the source model...

                        RelationshipOperation operation = pdmService.getRelationshipOperation(session, srcId);
                        srcFromEntity = operation.getFromEntity();
                        srcToEntity = operation.getToEntity();
                        srcKeyEntity = pdmService.getRelationshipKey(session, srcId);
                        pairArray = operation.getPairs();
                    }

                    // Map src related entities (and columns) to dst entities...

                    if (srcFromEntity != null && srcToEntity != null) {
                        // The ends and the key are mapped with their children and share
                        // createRefActions. The relationship is created only when both ends map,
                        // and the key and column pairs are set only after creation returned an id.
                        Entity dstFromEntity = mapSrcObject(session, srcFromEntity, null, true, null, createRefActions);
                        Entity dstToEntity = mapSrcObject(session, srcToEntity, null, true, null, createRefActions);
                        Entity dstKeyEntity = srcKeyEntity != null ? mapSrcObject(session, srcKeyEntity, null, true, null, createRefActions) : null;
                        ColumnPair[] dstPairArray = mapSrcColumnPairs(session, pairArray);

                        if (dstFromEntity != null && dstToEntity != null) {
                            dstId = pdmService.createRelationship(session, dstParentId, name, dstFromEntity.getId(), dstToEntity.getId());

                            dstEntity = createEntity(dstId, RELATIONSHIP);
                            if (dstId != null) {
                                if (dstKeyEntity != null)
                                    pdmService.setRelationshipKey(session, dstId, dstKeyEntity.getId());

                                if (dstPairArray.length > 0)
                                    pdmService.setRelationshipOperation(session, dstId, dstPairArray);
                            }
                        }
                    }
                }
                else if (checkType(srcEntity, STORED_PROCEDURE)) {
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String name = getStringValue(attrList, NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    String code = getStringValue(attrList, CODE);
                    // A failed stored procedure or function create is logged as information only.
                    // dstEntity stays null, so no mapping is recorded, but the dependent and
                    // reference steps below still run instead of returning through the outer
                    // catch.
                    try {
                        dstId = pdmService.createStoredProcedure(session, dstParentId, name, physicalName, description, code);
                        dstEntity = createEntity(dstId, STORED_PROCEDURE);

                    } catch (ServiceException e) {
                        CMPRSN.INFO_CANNOT_CREATE_OBJECT.log(STORED_PROCEDURE.getEntityType().getDisplayName(), name);
                    }
                }
                else if (checkType(srcEntity, FUNCTION)) {
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String name = getStringValue(attrList, NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    String code = getStringValue(attrList, CODE);
                    try {
                        dstId = pdmService.createFunction(session, dstParentId, name, physicalName, description, code);
                        dstEntity = createEntity(dstId, FUNCTION);

                    } catch (ServiceException e) {
                        CMPRSN.INFO_CANNOT_CREATE_OBJECT.log(FUNCTION.getEntityType().getDisplayName(), name);
                    }
                }
                else if (checkType(srcEntity, TRIGGER)) {
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String name = getStringValue(attrList, NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    String code = getStringValue(attrList, CODE);
                    String triggerType = getStringValue(attrList, TRIGGER_TYPE);
                    boolean fireOnInsert = getBooleanValue(attrList, FIRE_ON_INSERT);
                    boolean fireOnUpdate = getBooleanValue(attrList, FIRE_ON_UPDATE);
                    boolean fireOnDelete = getBooleanValue(attrList, FIRE_ON_DELETE);
                    dstId = pdmService.createTrigger(session, dstParentId, name, physicalName, description, code, triggerType, fireOnInsert, fireOnUpdate, fireOnDelete);
                    dstEntity = createEntity(dstId, TRIGGER);
                }
                else if (checkType(srcEntity, SEQUENCE)) {
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String name = getStringValue(attrList, NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    String dataType = getStringValue(attrList, DATA_TYPE);
                    int length = getIntegerValue(attrList, LENGTH);
                    int scale = getIntegerValue(attrList, SCALE);
                    String startingNumber = getStringValue(attrList, START_VALUE);
                    String incrementBy = getStringValue(attrList, INCREMENT_VALUE);
                    boolean cycle = getBooleanValue(attrList, CYCLE);
                    String minValue = getStringValue(attrList, MINIMUM_VALUE);
                    String maxValue = getStringValue(attrList, MAXIMUM_VALUE);
                    dstId = pdmService.createSequence(session, dstParentId, name, physicalName, description, dataType, length, scale, startingNumber, incrementBy, cycle, minValue, maxValue);
                    dstEntity = createEntity(dstId, SEQUENCE);
                }
                else if (checkType(srcEntity, INDEX)) {
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String name = getStringValue(attrList, NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    boolean clustered = getBooleanValue(attrList, CLUSTERED);
                    boolean unique = getBooleanValue(attrList, UNIQUE);
                    dstId = pdmService.createIndex(session, dstParentId, name, physicalName, description, clustered, unique);

                    dstEntity = createEntity(dstId, INDEX);
                }
                else if (checkType(srcEntity, INDEX_MEMBER)) {
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String name = getStringValue(attrList, NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    Entity srcRefEntity = getReferencedObject(session, srcId, relArray, REFERENCE);
                    // The referenced object is mapped without children or an action list; if it
                    // cannot be mapped, no index member is created.
                    Entity dstRefEntity = mapSrcObject(session, srcRefEntity, null, false, null, null);
                    String sortOrder = getStringValue(attrList, SORT_ORDER);
                    if (dstRefEntity != null) {
                        dstId = pdmService.createIndexMember(session, dstParentId, dstRefEntity.getId(), name, physicalName, description, sortOrder);

                        dstEntity = createEntity(dstId, INDEX_MEMBER);
                    }
                }
                else if (checkType(srcEntity, PARAMETER)) {
                    String physicalName = getStringValue(attrList, PHYSICAL_NAME);
                    String name = getStringValue(attrList, NAME);
                    String description = getStringValue(attrList, DESCRIPTION);
                    String defaultValue = getStringValue(attrList, DEFAULT_VALUE);
                    String kind = getStringValue(attrList, KIND);
                    dstId = pdmService.createParameter(session, dstParentId, name, physicalName, description, defaultValue, kind);
                    dstEntity = createEntity(dstId, PARAMETER);
                }
            } catch (ServiceException e) {
                CMPRSN.ERR_CANNOT_CREATE_OBJECT.log(e, srcId.toString());
                return null;
            } catch (MIRException e) {
                CMPRSN.ERR_CANNOT_CREATE_OBJECT.log(e, srcId.toString());
                return null;
            }
            if (dstEntity != null && dstId != null) {
                // Map src entity to dst entity...

                matches.putDstEntity(srcEntity, dstEntity);

                // Update dst attributes...

                String comment = "Merged from another model.";

                // matches was updated just above, before this write, so a failed setAttributes
                // only logs and the object stays mapped. Every source attribute is written, not
                // only those the create call used.
                Attribute[] attrArray = attrList.toArray(new Attribute[attrList.size()]);
                try {
                    pdmService.setAttributes(session, dstId, attrArray, comment);
                } catch (ServiceException e) {
                    CMPRSN.ERR_CANNOT_SET_OBJECT_PROPERTIES.log(e, dstId.toString());
                }
            }
        }

        // If needed, process dependents (relationships of system type 1)...

        if (withChildren) {
            // Dependents are the source relationships of system type 1. Each is mapped with
            // children and the same action list, so whole subtrees are copied.
            List<MITI.server.services.common.external.Relationship> dependents = listRelationships(session, srcId, 1);
            for (MITI.server.services.common.external.Relationship dependent : dependents) {
                Entity dependentEntity = dependent.getEntity();
                mapSrcObject(session, dependentEntity, null, true, null, createRefActions);
            }
        }

        // Process dependencies (relationships of system type 0)...

        boolean showReferences = true;
        // Domains and diagrams queue no reference actions of their own; diagram contents are
        // handled by createDiagramLayout.
        if (checkType(srcEntity, DOMAIN) || checkType(srcEntity, DIAGRAM))
            showReferences = false;

        if (createRefActions != null && showReferences)
        {
            List<MITI.server.services.common.external.Relationship> dependencies = listRelationships(session, srcId, 0);
            for (MITI.server.services.common.external.Relationship dependency : dependencies) {
                Entity dependencyEntity = dependency.getEntity();
                // Each dependency of system type 0 becomes a create reference action from this
                // source object to the related entity, which merge later applies through
                // mergeCreateReferences. This also runs when the object was already mapped, so
                // repeated calls for one object with a list queue the same references again.
                CreateReferenceAction createReferenceAction = new CreateReferenceAction(srcId, srcEntity.getEntityType().getId(), dependencyEntity.getId(), dependencyEntity.getEntityType().getId(), dependency.getRelationshipType());
                // Add actions to the list of new actions...
                createRefActions.add(createReferenceAction);
            }
        }

        return dstEntity;
    }

    /**
     * Fills a newly created destination diagram from its source. Every table, view or relationship
     * on the source diagram is resolved and mapped with its children, and the mapped ids are added
     * to the destination diagram. The name, diagram-level graphics, per-item layout and free
     * shapes are then copied before the text is saved. Service and parse errors are thrown to the
     * caller.
     */
    private void createDiagramLayout(SessionHandle session, Entity srcDiagramObject, Entity dstDiagramObject, List<MergeAction> createRefActions) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
        // Load diagram as text...

        ObjectIdentifier srcDiagramId = srcDiagramObject.getId();
        ObjectIdentifier dstDiagramId = dstDiagramObject.getId();
        String srcDiagramText = pdmService.loadDiagramString(session, srcDiagramId);

        // Collect the source entities and relationships shown on the diagram...

        Diagram srcDiagram = DiagramSerialization.parse(srcModelId.getModelId(), srcDiagramText);
        List<Entity> srcEntityList = new ArrayList<>();
        for (DiagramEntity diagramEntity : srcDiagram.getEntities()) {
            // Diagram item ids are resolved through getSrcEntity, which checks matches and then
            // the repository; items that cannot be resolved are dropped.
            Entity srcEntity = getSrcEntity(session, diagramEntity.getId());
            if (srcEntity != null)
                srcEntityList.add(srcEntity);
        }
        for (DiagramRelationship diagramRel : srcDiagram.getRelationships()) {
            Entity srcEntity = getSrcEntity(session, diagramRel.getId());
            if (srcEntity != null)
                srcEntityList.add(srcEntity);
        }

        // Create new destination entities...

        List<ObjectIdentifier> dstObjectIdList = new ArrayList<>();
        for (Entity srcEntity : srcEntityList) {
            Entity dstEntity = mapSrcObject(session, srcEntity, null, true, null, createRefActions);
            if (dstEntity != null)
                dstObjectIdList.add(dstEntity.getId());
        }
        ObjectIdentifier[] dstObjectIdArray = dstObjectIdList.toArray(new ObjectIdentifier[dstObjectIdList.size()]);
        String dstDiagramText = pdmService.loadDiagramString(session, dstDiagramId);
        // addToDiagram is skipped when nothing was mapped, which leaves the current destination
        // text as it was loaded.
        if (dstObjectIdArray.length > 0)
            dstDiagramText = pdmService.addToDiagram(session, dstDiagramId, dstDiagramText, dstObjectIdArray);

        Diagram dstDiagram = DiagramSerialization.parse(dstModelId.getModelId(), dstDiagramText);

        // Update dst diagram with src diagram information...

        dstDiagram.setName(srcDiagram.getName());
        // Per-item layout is copied only where both the destination counterpart and its diagram
        // entry exist.
        dstDiagram.copyGraphicalInfo(srcDiagram);
        for (DiagramEntity srcDiagramEntity : srcDiagram.getEntities())
        {
            Entity dstEntity = getDstEntity(getSrcEntity(session, srcDiagramEntity.getId()));
            if (dstEntity == null)
                continue;
            DiagramEntity dstDiagramEntity = dstDiagram.getEntity(dstEntity.getId());
            if (dstDiagramEntity == null)
                continue;
            dstDiagramEntity.copyGraphicalInfo(srcDiagramEntity);
        }
        for (DiagramRelationship srcDiagramRel : srcDiagram.getRelationships())
        {
            Entity dstEntity = getDstEntity(getSrcEntity(session, srcDiagramRel.getId()));
            if (dstEntity == null)
                continue;
            DiagramRelationship dstDiagramRel = dstDiagram.getRelationship(dstEntity.getId());
            if (dstDiagramRel == null)
                continue;
            dstDiagramRel.copyGraphicalInfo(srcDiagramRel);
        }
        // Shapes have no counterpart lookup: each source shape becomes a new destination shape
        // with the same name and graphics.
        for (Shape srcShape : srcDiagram.getShapes())
        {
            Shape dstShape = dstDiagram.createShape();
            dstShape.setName(srcShape.getName());
            dstShape.copyGraphicalInfo(srcShape);
        }

        // Save the diagram as a string...

        pdmService.lockDiagram(session, dstDiagramId);
        // Uses the same lock, save and unlock sequence as the other diagram writes in this class.
        pdmService.saveDiagramString(session, dstDiagramId, DiagramSerialization.getString(dstDiagram));
        pdmService.unlockDiagram(session, dstDiagramId);
    }

    /**
     * Wraps an id in a new Entity carrying the constant's entity type. A null id gives null, so
     * the callers' null checks treat the object as not created.
     */
    private Entity createEntity(ObjectIdentifier objectId, EntityConstant entityConstant) {
        if (objectId == null)
            return null;

        Entity entity = new Entity();
        entity.setId(objectId);
        entity.setEntityType(entityConstant.getEntityType());

        return entity;
    }

    /**
     * Translates source column pairs into destination pairs, keeping input order. Each column id
     * is resolved to a source entity and mapped without children, and a pair survives only if both
     * sides map. Example: from pairs (a1,b1) and (a2,b2), where a2 cannot be mapped, one
     * destination pair results.
     */
    private ColumnPair[] mapSrcColumnPairs(SessionHandle session, ColumnPair[] srcColumnPairArray) throws AuthenticationException, AuthorizationException, LicenseException {

        // Map both columns of each pair...

        List<ColumnPair> dstColumnPairList = new ArrayList<>();
        for (ColumnPair srcColumnPair : srcColumnPairArray) {
            Entity srcFromColumn = getSrcEntity(session, srcColumnPair.getFromColumnId());
            Entity srcToColumn = getSrcEntity(session, srcColumnPair.getToColumnId());
            Entity dstFromColumn = mapSrcObject(session, srcFromColumn, null, false, null, null);
            Entity dstToColumn = mapSrcObject(session, srcToColumn, null, false, null, null);
            if (dstFromColumn != null && dstToColumn != null)
                dstColumnPairList.add(new ColumnPair(dstFromColumn.getId(), dstToColumn.getId()));
        }
        return dstColumnPairList.toArray(new ColumnPair[dstColumnPairList.size()]);
    }

    /**
     * Returns the first related entity whose relationship type id equals dbRel's technical type.
     * It searches relArray first and then the object's stored relationships of system type 0, and
     * returns null if neither has one.
     */
    private Entity getReferencedObject(SessionHandle session, ObjectIdentifier objectId, Relationship[] relArray, DbRelationship dbRel) throws AuthenticationException, AuthorizationException {

        // Search a passed relationship...

        Entity referencedEntity = null;
        if (relArray != null)
        {
            for (Relationship relationship : relArray)
            {
                if (relationship.getRelationshipType().getId() != dbRel.getTechnicalType())
                    continue;
                referencedEntity = relationship.getEntity();
                break;
            }
        }

        // Try find a referenced entity from the list of already existing relationships for the object...

        if (referencedEntity == null) {
            // Stored relationships are consulted only when relArray is null or had no matching
            // entry.
            List<MITI.server.services.common.external.Relationship> relList = listRelationships(session, objectId, 0);
            for (MITI.server.services.common.external.Relationship relationship : relList) {
                if (relationship.getRelationshipType().getId() != dbRel.getTechnicalType())
                    continue;
                referencedEntity = relationship.getEntity();
                break;
            }
        }
        return referencedEntity;
    }

    /**
     * Lists every technical relationship of objectId and keeps those of the given system type;
     * this class uses 0 for dependencies and 1 for dependents. A service failure is logged and
     * yields an empty list, never null.
     */
    private List<MITI.server.services.common.external.Relationship> listRelationships(SessionHandle session, ObjectIdentifier objectId, int systemType) throws AuthenticationException, AuthorizationException {
        List<MITI.server.services.common.external.Relationship> resRelList = new ArrayList<>();
        try {
            MITI.server.services.common.external.Relationship[] relArray = repoService.listAllTechnicalRelationships(session, objectId, null);
            if (relArray != null) {
                for (MITI.server.services.common.external.Relationship relationship : relArray) {
                    if (relationship.getRelationshipType().getSystemType() == systemType)
                    {
                        resRelList.add(relationship);
                    }
                }
            }
        } catch (ServiceException e) {
            CMPRSN.ERR_CANNOT_RETRIEVE_OBJECTS.log(e, objectId.toString());
        }
        return resRelList;
    }

    /**
     * Resolves an object id to an entity, first from matches and then from the repository. A
     * fetched entity is stored in matches so later calls skip the repository, and a lookup failure
     * is logged and gives null.
     */
    private Entity getSrcEntity(SessionHandle session, ObjectIdentifier dstId) throws AuthenticationException, AuthorizationException {
        if (dstId == null)
            return null;

        Entity srcEntity = matches.getSrcEntity(dstId);
        if (srcEntity == null)
        {
            try {
                srcEntity = repoService.getTechnicalEntity(session, dstId,null);
            } catch (ServiceException e) {
                CMPRSN.ERR_CANNOT_RETRIEVE_OBJECTS.log(e, dstId.toString());
            }
            if (srcEntity != null)
                matches.putSrcEntity(srcEntity);
        }
        return srcEntity;
    }

    /**
     * Looks up, in matches, the destination counterpart recorded for the source entity's id.
     */
    private Entity getDstEntity(Entity srcEntity) {
        return matches.getDstEntity(srcEntity.getId());
    }

    // Auxiliary functions...

    private static ObjectIdentifier[] getIdentifiers(List<Entity> entities) {
        // Collects the ids in list order; an empty list gives an empty array, which callers use to
        // skip service calls.
        ObjectIdentifier[] objectIds = new ObjectIdentifier[entities.size()];
        for (int i = 0; i < entities.size(); i++)
            objectIds[i] = entities.get(i).getId();

        return objectIds;
    }

    /**
     * Finds the first attribute whose type id equals the constant's id; a null collection or no
     * match gives null.
     */
    private static Attribute getAttribute(Collection<Attribute> attrList, AttributeConstant attrConstant) {
        if (attrList != null) {
            for (Attribute attribute : attrList)
            {
                if (attribute.getType().getId() == attrConstant.getId())
                    return attribute;
            }
        }
        return null;
    }

    /**
     * An absent attribute reads as an empty string, which is why callers test isEmpty rather than
     * only null.
     */
    private static String getStringValue(Collection<Attribute> attrList, AttributeConstant attrConstant) {
        Attribute attribute = getAttribute(attrList, attrConstant);
        return attribute != null ? attribute.getValue() : "";
    }

    /**
     * An absent attribute reads as false.
     */
    private static boolean getBooleanValue(Collection<Attribute> attrList, AttributeConstant attrConstant) {
        Attribute attribute = getAttribute(attrList, attrConstant);
        return attribute != null ? attribute.toBoolean() : false;
    }

    /**
     * An absent attribute reads as 0; the conversion itself is done by Attribute.toInt.
     */
    private static int getIntegerValue(Collection<Attribute> attrList, AttributeConstant attrConstant) {
        Attribute attribute = getAttribute(attrList, attrConstant);
        return attribute != null ? attribute.toInt() : 0;
    }
}

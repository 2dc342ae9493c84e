/*
 * Glossary service that stores terms and categories as repository entities and provides create,
 * edit, move, delete, link, synonym, search, CSV import and export, versioning and a review
 * workflow. Mutating operations such as createTerm, delete, move and setAttributes first resolve
 * the workflow settings of the object's content, which are cached in the settings map. They then
 * check update and steward permission and, under workflow, that the object is not in the published
 * version, and run their repository changes through ds.executeTransaction. With workflow enabled,
 * category changes made in the editable version are repeated on the same object id inside the
 * published version's root model, so both trees keep the same structure. Workflow commands are
 * checked against the status, role and action tree read from Workflow.xml by init, which must run
 * before any method that needs the workflow.
 */
package MITI.server.services.glossary.impl;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRGlossaryImpl.GLSSR;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRModel;
import MITI.server.services.Services;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.authorization.WorkflowRole;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.glossary.GlossaryEnum;
import MITI.server.services.glossary.GlossaryInternal;
import MITI.server.services.glossary.GlossaryMessage;
import MITI.server.services.glossary.ImportModelStatistics;
import MITI.server.services.glossary.StewardshipEventStatistics;
import MITI.server.services.glossary.StewardshipReportRecord;
import MITI.server.services.glossary.StewardshipStatistics;
import MITI.server.services.glossary.WorkflowReportRecord;
import MITI.server.services.glossary.WorkflowSettings;
import MITI.server.services.glossary.WorkflowStatistics;
import MITI.server.services.glossary.converter.GlossaryConverter;
import MITI.server.services.glossary.converter.GlossaryConverterDefault;
import MITI.server.services.glossary.converter.SapEccGlossaryConverter;
import MITI.server.services.glossary.impl.database.GlossaryDataSource;
import MITI.server.services.glossary.impl.database.statement.GetStewardshipEventStatistics;
import MITI.server.services.glossary.impl.database.statement.GetStewardshipReport;
import MITI.server.services.glossary.impl.database.statement.GetStewardshipStatistics;
import MITI.server.services.glossary.impl.database.statement.GetWorkflowReport;
import MITI.server.services.glossary.impl.database.statement.GetWorkflowStatistics;
import MITI.server.services.glossary.impl.database.statement.MatchStewards;
import MITI.server.services.glossary.impl.io.CsvEntityWriter;
import MITI.server.services.glossary.impl.io.CsvReaderFactory;
import MITI.server.services.glossary.impl.io.CsvRelationshipWriter;
import MITI.server.services.glossary.impl.io.GlossaryEntityReader;
import MITI.server.services.glossary.impl.io.GlossaryRelationshipReader;
import MITI.server.services.glossary.workflow.Workflow;
import MITI.server.services.glossary.workflow.WorkflowAction;
import MITI.server.services.glossary.workflow.WorkflowStatus;
import MITI.server.services.repository.DeleteDependency;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.search.SortOrder;
import MITI.server.services.search.internal.SearchInternal;
import MITI.server.services.search.mql.parsetree.FieldType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;
import MITI.server.services.search.mql.parsetree.SearchFilterNode;
import MITI.util.EscapedStringTokenizer;
import MITI.util.csv.CSVOptions;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class GlossaryImpl extends GlossaryInternal
{

    /**
     * Entry point to the repository, authorization, search and audit services; nearly every method
     * reaches the stored glossary through it.
     */
    private Services services;
    /**
     * Wraps the data source passed to the constructor; every Transaction and every report or
     * steward-matching statement in this class runs through it.
     */
    private GlossaryDataSource ds;
    /**
     * Cache of workflow settings, keyed by the content identifier that getWorkflowSettingsInternal
     * passes in. getWorkflowSettings fills it lazily and setWorkflowSettings replaces entries;
     * nothing here removes them. A skip-list map with no comparator orders keys by their natural
     * ordering, so ObjectIdentifier must be Comparable.
     */
    private ConcurrentMap<ObjectIdentifier, WorkflowSettings> settings = new ConcurrentSkipListMap<ObjectIdentifier, WorkflowSettings>();
    /**
     * Template workflow read by init. getWorkflow clones it before applying per-model feature
     * settings, so the template itself is never changed. It stays null until init has run.
     */
    private Workflow defaultWorkflow;
    
    /**
     * Maps an attribute type id to its enumeration of allowed values and its default.
     * getAttributes uses it to fill empty values and validateFieldValue uses it to reject values
     * outside the enumeration. Attributes with no entry are not restricted.
     */
    private Map<Integer,GlossaryEnum> enums = new HashMap<Integer, GlossaryEnum>();
    {
        // The instance initializer runs before the constructor body, so the three enumerations are
        // present before any method can use them; after that the map is only read.
        enums.put(GlossaryConstants.STATUS, new GlossaryEnum.TermStatus());
        enums.put(GlossaryConstants.TERM__TYPE, new GlossaryEnum.TermType());
        enums.put(GlossaryConstants.STATE, new GlossaryEnum.State());
    }

    public GlossaryImpl(Services services, MIRDataSource ds) throws AuthenticationException,AuthorizationException,ServiceException
    {
        this.services = services;
        // Only the data source is wrapped here; the workflow template is loaded separately by
        // init.
        this.ds = new GlossaryDataSource(ds);
    }

    public void init(final SessionHandle session) throws AuthenticationException,AuthorizationException,ServiceException
    {
        // Loads the workflow definition from the classpath root. Until this runs, getWorkflow
        // fails with a NullPointerException on defaultWorkflow.clone(), and so do
        // getWorkflowActions, checkWorkflowCommand, performWorkflowCommand and getWorkflowReport,
        // which call it.
        defaultWorkflow = WorkflowXmlHandler.deserialize(getClass().getResourceAsStream("/Workflow.xml"));
    }

    @Override
    public ObjectIdentifier proposeTerm(final SessionHandle session, ObjectIdentifier objId, final String name, final String description)
            throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        // Settings are resolved from the content of the original objId. A draft and a published
        // object of the same content share one cache entry, so redirecting objId below does not
        // change them.
        final WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        //if the parent category belongs to the published version, the term is created in the draft model
        if(wfSettings.isWorkflowEnabled() && wfSettings.getId() != null && wfSettings.getId().getObjectId() == objId.getModelId())
            objId = getDevObjectId(session, objId);
        // The write-permission part of the check is switched off here, so only the steward rule
        // applies at this point. createTermInternal repeats the check with write permission
        // required, so the caller still needs update rights on the parent.
        checkObjectEditability(session, objId, false, wfSettings.isStewardsEnabled());
        // A proposal is always stored with status "Candidate", whatever the caller's roles, while
        // createTerm derives the status from getDefaultStatus.
        return createTermInternal(session, objId, name, description, "Candidate");
    }


    @Override
    public ObjectIdentifier createTerm(SessionHandle session, ObjectIdentifier objId, final String name, final String description, final String status) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException
    {
        final WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        // Unlike proposeTerm, the target is not redirected to the draft version, so a parent
        // inside the published version is later rejected by checkGlossaryEditability.
        checkObjectEditability(session, objId, true, wfSettings.isStewardsEnabled());
        // getDefaultStatus decides the stored status. With workflow off it is "Published". With
        // workflow on it is "Draft" for an application admin or a holder of the "Editor" role,
        // otherwise "Candidate" when proposing is enabled, and otherwise it throws.
        return createTermInternal(session, objId, name, description, getDefaultStatus(session, objId, wfSettings));
    }

    /**
     * Shared by proposeTerm and createTerm. It validates the parent, builds the standard term
     * attributes, creates the term under the parent and copies the parent's stewards onto it.
     */
    private ObjectIdentifier createTermInternal(final SessionHandle session, final ObjectIdentifier parentId, final String name, final String description, final String status)
            throws AuthenticationException, AuthorizationException, ServiceException
    {
        // checkGlossaryObject returns the parent's entity type id and throws when the parent is
        // missing or not a glossary type, so a term can only be created under a category.
        int parentType = checkGlossaryObject(session, parentId);
        if(parentType == GlossaryConstants.MODEL)
            throw new ServiceException("Cannot create a term directly under the root.");

        // This reads the same cache entry as the caller, because parentId resolves to the same
        // content.
        final WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, parentId);
        checkObjectEditability(session, parentId, true, wfSettings.isStewardsEnabled());
        // With workflow enabled this throws when the parent lies in the published version's root
        // model; terms may only be created in the editable version.
        checkGlossaryEditability(session, parentId, wfSettings);
        Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>()
        {
            @Override
            protected ObjectIdentifier run(MIRConnection conn) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
            {
                // The sibling-name check runs inside the transaction, immediately before creation.
                // Two children of one parent with exactly equal names are rejected with
                // IllegalNameException.
                checkObjectName(session, parentId, name);
                List<Attribute> attrs = new ArrayList<Attribute>();        
                attrs.add(GlossaryConstants.getAttribute(GlossaryConstants.DESCRIPTION, description));        
                attrs.add(GlossaryConstants.getAttribute(GlossaryConstants.NAME, name));        
                attrs.add(GlossaryConstants.getAttribute(GlossaryConstants.STATUS, status));
                // Every new term gets the type "Business"; getAttributes later keeps only the ids
                // listed in TERM_ATTRIBUTES, in that list's order.
                attrs.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__TYPE, "Business"));
                // State is fixed to "Published" only when workflow is off. With workflow on it is
                // left empty here, so getAttributes fills it with the State enumeration's default.
                if(wfSettings == null || !wfSettings.isWorkflowEnabled())
                {
                    attrs.add(GlossaryConstants.getAttribute(GlossaryConstants.STATE, "Published"));  
                }

                // This calls the private create that takes DbAttribute[], not the public create(…,
                // Attribute[]), so no second status is appended. getAttributes turns the list into
                // one positioned DbAttribute per TERM_ATTRIBUTES id.
                ObjectIdentifier objid = create(session, GlossaryConstants.TERM, name, parentId, getAttributes(attrs.toArray(new Attribute[attrs.size()]), GlossaryConstants.TERM_ATTRIBUTES));                                
                // The new term inherits the parent's stewards. setStewardsInternal also copies
                // them onto the published version when workflow is enabled.
                Grantee[] stewards = services.getAuthorization().getStewards(session, parentId);
                if(stewards != null)
                {
                    ObjectIdentifier[] stewardsIds = new ObjectIdentifier[stewards.length];
                    for(int i=0; i<stewards.length;i++)
                        stewardsIds[i] = stewards[i].getId();

                    // setStewardsInternal runs its own ds.executeTransaction, nested inside this
                    // one.
                    setStewardsInternal(session, objid, stewardsIds);
                }

                return objid;
            }
        };

        return ds.executeTransaction(transaction);
    }
   

    @Override
    public ObjectIdentifier createCategory(SessionHandle session, ObjectIdentifier objId, final String name,
            final String description) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException
    {
        final WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        // The returned type is not used; the call only rejects a parent that is missing or not a
        // glossary object. Unlike createTermInternal, a category may be placed directly under the
        // model root.
        checkGlossaryObject(session, objId);

        checkObjectEditability(session, objId, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, objId, wfSettings);
        
        Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>()
        {
            @Override
            protected ObjectIdentifier run(MIRConnection conn) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
            {
                checkObjectName(session, objId, name);
                // Categories carry only description and name from the caller; any other
                // CATEGORY_ATTRIBUTES entries are filled with enumeration defaults or empty
                // strings by getAttributes.
                ObjectIdentifier ret = create(session, GlossaryConstants.CATEGORY, name, objId, getAttributes(
                        new Attribute[] { GlossaryConstants.getAttribute(GlossaryConstants.DESCRIPTION, description), GlossaryConstants.getAttribute(GlossaryConstants.NAME, name) },                        
                        GlossaryConstants.CATEGORY_ATTRIBUTES));

                // Under workflow, a category created in the editable version is also merged into
                // the published version, so the category tree exists in both and later mirrored
                // moves, renames and deletes find their counterpart.
                if(wfSettings.isWorkflowEnabled())
                {
                    try
                    {
                        // Root model of the published version, whose id is held in the settings.
                        ObjectIdentifier rootId = services.getRepository().getRootModelId(session, wfSettings.getId());                    
                        // The merge is skipped when the new category already sits in the published
                        // root model, since it would be merging into its own version.
                        if(rootId != null && rootId.getModelId() != objId.getModelId())
                        {
                            ((RepositoryInternal)services.getRepository()).mergeEntity(session, ret, wfSettings.getId());
                        }
                    }
                    catch (IllegalNameException e) {new IllegalNameException(e.getMessage(), e);}
                    catch (ServiceException e) {new ServiceException(e.getMessage(), e);}
                }

                // As for terms, the new category inherits its parent's stewards, mirrored to the
                // published version under workflow.
                Grantee[] stewards = services.getAuthorization().getStewards(session, objId);
                if(stewards != null)
                {
                    ObjectIdentifier[] stewardsIds = new ObjectIdentifier[stewards.length];
                    for(int i=0; i<stewards.length;i++)
                        stewardsIds[i] = stewards[i].getId();

                    setStewardsInternal(session, ret, stewardsIds);
                }

                return ret;
            }
        };

        return ds.executeTransaction(transaction);
    }        
    
    @Override
    public boolean isDeletableEntity(SessionHandle session, Entity entity) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Only categories and terms can be deleted; models and any other entity type return false
        // before any permission lookup.
        if(entity.getEntityType().getId() != GlossaryConstants.CATEGORY && entity.getEntityType().getId() != GlossaryConstants.TERM)
            return false;
            
        ObjectIdentifier objId = entity.getId();
        try
        {
            // Update permission is checked on the object's version, not on the object itself.
            ObjectIdentifier vid = services.getRepository().getVersionId(session, objId);
            if(!services.getAuthorization().canUpdateObject(session, vid))
                return false;
        }
        catch (ServiceException e) {throw new ServiceException(e.getMessage(), e);}            
        
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        if(wfSettings != null)
        {
            // Under workflow a term is never deletable here, and a category is deletable only when
            // it has no children through relationship type 0. For example, an empty category
            // passes on to the steward check, while a category holding one term returns false.
            if(wfSettings.isWorkflowEnabled() && (entity.getEntityType().getId() != GlossaryConstants.CATEGORY || listTechnicalRelationships(session, objId, null, new int[] {0}).length > 0))
                return false;
            
            // The final decision needs write permission on the object and, when stewards are
            // enabled, steward or admin rights.
            return canUpdateObject(session, objId, true, wfSettings.isStewardsEnabled());
        }
        
        return true;
    }
    
    @Override
    public void delete(SessionHandle session, final ObjectIdentifier objId) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Permission and published-version checks run before the entity type is examined.
        final WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        checkObjectEditability(session, objId, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, objId, wfSettings);
        
        final int entityType = checkGlossaryObject(session, objId);        
        // The non-empty check applies only to categories under workflow, because their deletion is
        // mirrored to the published version. Without workflow a category with children is passed
        // straight to deleteEntity.
        if(entityType == GlossaryConstants.CATEGORY && wfSettings.isWorkflowEnabled())
        {            
            if(listTechnicalRelationships(session, objId, null, new int[]{0}).length > 0)
                throw new ServiceException("Cannot remove a category that is not empty.");
        }
                        
        Transaction<Void> transaction= new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection conn) throws SQLException, IllegalNameException, ServiceException, AuthenticationException, AuthorizationException, ServiceException
            {                
                // The draft object is deleted first. For categories under workflow, the object
                // with the same object id in the published root model is then deleted too.
                deleteInternal(session, objId);
                if(entityType == GlossaryConstants.CATEGORY && wfSettings.isWorkflowEnabled())
                {
                    ObjectIdentifier rootId = services.getRepository().getRootModelId(session, wfSettings.getId());
                    deleteInternal(session, new ObjectIdentifier(rootId.getModelId(), objId.getObjectId()));
                }
                
                return null;
            }
            // The entity and its parent are read before deleteEntity, because the audit record
            // needs the parent id and the entity after it no longer exists.
            private void deleteInternal(SessionHandle session, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException
            {
                Entity entity = services.getRepository().getTechnicalEntity(session, objId, null);
                Entity parent = services.getRepository().getParentTechnicalEntity(session, objId);
                                
                ((RepositoryInternal)services.getRepository()).deleteEntity(session, objId, null);
                services.getAudit().delete(session, parent.getId(), entity);     
            }
        };
        
        ds.executeTransaction(transaction);
    }

    @Override
    public Collection<DeleteDependency> listDeleteDependencies(SessionHandle session, ObjectIdentifier objId) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Delegates to the repository's business-entity dependency listing and adds no glossary
        // checks.
        return ((RepositoryInternal)services.getRepository()).listBusinessEntityDeleteDependencies(session, objId, null);
    }

    @Override
    public void move(SessionHandle session, final ObjectIdentifier objId, final ObjectIdentifier parentId) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Both the moved object and the new parent must be glossary objects. Editability is
        // checked below only for the moved object.
        final int type = checkGlossaryObject(session, objId);
        checkGlossaryObject(session, parentId);        
        
        final WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        checkObjectEditability(session, objId, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, objId, wfSettings);

        Transaction<Void> transaction = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection conn) throws SQLException, IllegalNameException, ServiceException, AuthenticationException, AuthorizationException, ServiceException
            {
                // For a category under workflow, the move is repeated in the published model with
                // both object ids carried over to its root model id, so the published tree keeps
                // the same shape.
                moveInternal(session, objId, parentId, type);
                if(type == GlossaryConstants.CATEGORY && wfSettings.isWorkflowEnabled())
                {
                    ObjectIdentifier rootId = services.getRepository().getRootModelId(session, wfSettings.getId());
                    moveInternal(session, new ObjectIdentifier(rootId.getModelId(), objId.getObjectId()),  new ObjectIdentifier(rootId.getModelId(), parentId.getObjectId()), type);                    
                }
                
                return null;
            }

            // Performs one move: sibling-name check at the destination, cycle check, then unlink
            // from the old parent and link under the new one with the type's parent-child
            // relationship, and finally the audit entry.
            private void moveInternal(SessionHandle session, ObjectIdentifier objId, ObjectIdentifier parentId, int type) throws AuthenticationException, AuthorizationException, ServiceException, ServiceException
            {                
                Entity entity = services.getRepository().getTechnicalEntity(session, objId, null);                
                // The name is checked against the new parent's children. Moving an object onto its
                // current parent therefore throws, because the object itself matches its own name.
                checkObjectName(session, parentId, entity.getName());
                checkCategoryNewParent(session, entity, parentId);
                
                Entity parent = services.getRepository().getParentTechnicalEntity(session, objId);                
                // The old link is removed before the new one is created, so the entity is never
                // linked under two parents by these calls.
                unlinkEntities(session, parent.getId(), new DbRelationship[] {GlossaryConstants.getRelationship(0, type)}, objId);
                linkEntities(session, parentId, new DbRelationship[] {GlossaryConstants.getRelationship(0, type)}, objId);
                
                services.getAudit().move(session, entity, parent.getId(), parentId);
            }
            
            // Rejects a move of an entity under its own descendant. For example, moving /A under
            // /A/B finds A in the path of B and throws, with the path text built by buildPath.
            private void checkCategoryNewParent(SessionHandle session, Entity movedEntity, ObjectIdentifier parentId) throws AuthenticationException, AuthorizationException, ServiceException
            {
                //check if we try to move a parent in a child
                Entity[] entities  = services.getRepository().getTechnicalEntityPath(session, parentId);                               
                for(Entity e:entities)
                {
                    if(movedEntity.getId().equals(e.getId()))
                    {                        
                        throw new ServiceException(GLSSR.ERR_CSV_RECURSIVE_MOVE.getMessage("Object", buildPath(entities), movedEntity.getName()));
                    }
                }
            }
        };
        
        ds.executeTransaction(transaction);        
    }
    
    @Override
    public boolean isEditableAttribute(SessionHandle session, ObjectIdentifier objId, AttributeType type) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // State and status are never editable through attributes; they change only via workflow
        // commands. A null type skips this test and is judged by the object rules below.
        if(type != null && (type.getId() == GlossaryConstants.STATE || type.getId() == GlossaryConstants.STATUS))
            return false;
        
        // Throws for objects that are not glossary objects, so non-glossary ids raise an error
        // rather than returning false.
        int objectType = checkGlossaryObject(session, objId);
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        if(wfSettings != null)
        {
            if(!canUpdateObject(session, objId, true, wfSettings.isStewardsEnabled()))
                return false;
            
            if(wfSettings.isWorkflowEnabled())
            {
                try
                {
                    // Under workflow, anything inside the published root model is read-only.
                    if(wfSettings.getId() != null && services.getRepository().getRootModelId(session, wfSettings.getId()).getModelId() == objId.getModelId())
                        return false;
                }
                catch (ServiceException e) {throw new ServiceException(e.getMessage(), e);}
                
                // Under workflow a term is editable only while its status is "Draft", and then
                // only for an application admin or a holder of role id 12. Any other status
                // returns false. Categories skip this block and remain editable.
                if(objectType == GlossaryConstants.TERM)
                {
                    String status = null;
                    try
                    {
                        Attribute attr = services.getRepository().getTechnicalAttribute(session, objId, GlossaryConstants.STATUS);
                        // A missing status attribute leaves status null, which is treated like any
                        // status other than "Draft".
                        status = attr!= null? attr.getValue():null;
                    }
                    catch (ServiceException e) {throw new ServiceException(e.getMessage(), e);}
                    
                    if("Draft".equals(status))
                    {
                        if(services.getAuthorization().isApplicationAdmin(session))
                            return true;
                        
                        WorkflowRole[] roles = services.getAuthorization().getWorkflowRoles(session, objId);                    
                        for(WorkflowRole r:roles)
                        {                            
                            //editor role
                            if(r.getId() == 12)                                
                                return true;
                        }
                        return false;
                    }
                    return false;
                }
            }            
        }
        
        // Reached when workflow is off, or for categories under workflow that passed the
        // permission check.
        return true;
    }
    
    @Override
    public void setAttribute(SessionHandle session, final ObjectIdentifier objId, final Attribute attr) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // Single-attribute form of setAttributes, with no audit comment.
        setAttributes(session, objId, new Attribute[]{attr}, null);        
    }
    
    @Override
    public Collection<Attribute> setAttributes(final SessionHandle session, final ObjectIdentifier objId, final Attribute[] attrs, final String comment) throws AuthenticationException, AuthorizationException, ServiceException
    {
        final WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        // Permission and published-version checks run once for the whole batch, before the
        // transaction starts.
        checkObjectEditability(session, objId, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, objId, wfSettings);
        
        Transaction<Collection<Attribute>> transaction = new Transaction<Collection<Attribute>>()
        {
            @Override
            protected Collection<Attribute> run(MIRConnection conn) throws AuthenticationException, AuthorizationException, ServiceException
            {
                Collection<Attribute> ret = new ArrayList<Attribute>();
                // Each attribute is applied on its own. One whose update throws is left out of the
                // returned collection and the audit entry, while the remaining attributes are
                // still applied.
                for(Attribute a:attrs)
                {
                    try
                    {
                        setAttribute(session, objId, a, wfSettings);
                        ret.add(a);
                    }catch (Exception ex){}                    
                }
                // Only the attributes that were actually applied are audited, together with the
                // caller's comment.
                services.getAudit().edit(session, objId, ret, comment);                
                
                return ret;
            }            
        };
        
        return ds.executeTransaction(transaction);
    }
    
    private void setAttribute(SessionHandle session, final ObjectIdentifier objId, final Attribute attr, final WorkflowSettings wfSettings) throws AuthenticationException, AuthorizationException, ServiceException
    {
        //state and status are read-only attributes
        if(attr.getType().getId() == GlossaryConstants.STATE || attr.getType().getId() == GlossaryConstants.STATUS)
            return;
        
        if(attr.getType().getId() == GlossaryConstants.NAME)
        {
            // A rename is checked against the current parent's children. Renaming an object to its
            // own current name therefore throws, because the object itself is one of those
            // children.
            ObjectIdentifier parentId = services.getRepository().getParentTechnicalEntity(session, objId).getId();
            checkObjectName(session, parentId, attr.getValue());
        }

        // Checks, in order, that the object is a glossary object, that the attribute applies to
        // its type, and that enumerated values belong to the enumeration.
        int objectType = checkGlossaryObject(session, objId);
        validateFieldType(session, objectType, attr, objId);
        validateFieldValue(attr.getType().getId(), attr.getValue());

        setInternal(session, objId, objectType, attr);    
        // For a category under workflow, the change is written to the same object id in the
        // published root model as well, keeping both category trees in step. Terms are changed
        // only in the draft.
        if(objectType == GlossaryConstants.CATEGORY && wfSettings.isWorkflowEnabled())
        {
            ObjectIdentifier rootId = services.getRepository().getRootModelId(session, wfSettings.getId());
            setInternal(session, new ObjectIdentifier(rootId.getModelId(), objId.getObjectId()), objectType, attr);
        }        
    }

    @Override
    public void setStewards(SessionHandle session, ObjectIdentifier objId, ObjectIdentifier[] stewardIds) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Only write permission is required here (stewards are not considered), so anyone able to
        // update the object may reassign its stewards.
        checkObjectEditability(session, objId, true, false);
        setStewardsInternal(session, objId, stewardIds);
    }
    
    /**
     * Replaces the stewards of objId. Under workflow the same list is also set on the published
     * counterpart with the same object id, for terms as well as categories.
     */
    private void setStewardsInternal(final SessionHandle session, final ObjectIdentifier objId, final ObjectIdentifier[] stewardIds) throws ServiceException, AuthenticationException, AuthorizationException
    {
        final WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        // Setting stewards inside the published version is refused under workflow, just like other
        // edits.
        checkGlossaryEditability(session, objId, wfSettings);
        Transaction<Void> transaction = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection conn) throws SQLException, IllegalNameException, ServiceException, AuthenticationException, AuthorizationException, ServiceException
            {                
                ((AuthorizationInternal)services.getAuthorization()).setStewards(session, objId, stewardIds);
                if(wfSettings.isWorkflowEnabled())
                {
                    ObjectIdentifier rootId = services.getRepository().getRootModelId(session, wfSettings.getId());
                    ((AuthorizationInternal)services.getAuthorization()).setStewards(session, new ObjectIdentifier(rootId.getModelId(), objId.getObjectId()), stewardIds);                    
                }
                
                return null;
            }            
        };
        
        ds.executeTransaction(transaction);
    }

    public void setInternal(SessionHandle session, ObjectIdentifier objId, int objectType, Attribute attr) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Converts an Attribute to a DbAttribute and stores it without permission or validation
        // checks; callers such as setAttribute, commit and performWorkflowCommand perform those
        // first.
        try
        {
            DbAttribute dbAttr;
            //custom attribute
            if(attr.getType().getSystemType() == 14)
                dbAttr = new DbAttribute(new DbType(attr.getType().getId(), 14), 0, attr.getValue());
            else
                dbAttr = GlossaryConstants.getDbAttribute(attr.getType().getId(), attr.getValue());
            
            setInternalAttribute(session, objId, objectType, dbAttr);
        }
        catch (ServiceException e) {throw new ServiceException(e.getMessage(), e);}
    }

    /**
     * Writes several attributes in one transaction without permission, published-version or
     * state/status checks, and without mirroring categories to the published version. The first
     * invalid attribute throws and stops the batch.
     */
    public void setValues(final SessionHandle session, final ObjectIdentifier objId, final Attribute[] attrs) throws ServiceException, AuthenticationException, AuthorizationException
    {
        Transaction<Void> transaction = new Transaction<Void>(){
            @Override
            protected Void run(MIRConnection conn) throws AuthenticationException, AuthorizationException, ServiceException
            {
                try
                {
                    int objectType = checkGlossaryObject(session, objId);
                    for(Attribute attr:attrs)
                    {
                        // Same type and enumeration validation as setAttribute, applied to each
                        // attribute before it is written.
                        validateFieldType(session, objectType, attr, objId);
                        validateFieldValue(attr.getType().getId(), attr.getValue());

                        DbAttribute dbAttr;
                        //custom attribute
                        if(attr.getType().getSystemType() == 14)
                            dbAttr = new DbAttribute(new DbType(attr.getType().getId(), 14), 0, attr.getValue());
                        else
                            dbAttr = GlossaryConstants.getDbAttribute(attr.getType().getId(), attr.getValue());

                        setInternalAttribute(session, objId, objectType, dbAttr);                       
                    }

                    // All given attributes are audited together, with an empty comment.
                    services.getAudit().edit(session, objId, Arrays.asList(attrs), "");                
                }
                catch(IllegalNameException e){throw new IllegalNameException(e.getMessage(), e);}
                catch(ServiceException e){throw new ServiceException(e.getMessage(), e);}
                
                return null;
            }            
        };
        
        ds.executeTransaction(transaction);        
    }

    @Override
    public void link(SessionHandle session, ObjectIdentifier srcId, ObjectIdentifier dstId, int relType) throws ServiceException, AuthenticationException, AuthorizationException
    {
        int srcType = checkGlossaryObject(session, srcId);
        int dstType = checkGlossaryObject(session, dstId);            
        // Links may only join objects within the same model, that is, within the same glossary
        // version.
        if (srcId.getModelId() != dstId.getModelId())
            throw new ServiceException(GLSSR.ERR_RELATE_ACCROSS_MODELS.getMessage());
        
        // Rejects combinations that checkGlossaryRelationship does not allow, for example a
        // category-to-category reference.
        checkGlossaryRelationship(relType, srcType, dstType);
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, srcId);
        // Permission and published-version checks apply to the source only.
        checkObjectEditability(session, srcId, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, srcId, wfSettings);
        
        linkInternal(session, srcId, dstId, relType, true);
    }
    
    /**
     * Creates a relationship, and its reverse when one is defined, without permission checks. When
     * validate is true an existing identical link is left as is. Synonym relationship types are
     * handed to the synonym methods.
     */
    public void linkInternal(SessionHandle session, final ObjectIdentifier srcId, final ObjectIdentifier dstId, final int relType, final boolean validate) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // A self-link is rejected. When srcId is null this test is skipped.
        if(srcId != null && srcId.equals(dstId))
            throw new ServiceException(GLSSR.ERR_CANNOT_CREATE_SELF_REFERENCE.getMessage());        

        if (relType == GlossaryConstants.TERM__SYNONYM__TERM_ID)
        {
            // Plain synonyms are not a single link: addSynonyms merges the synonym groups of both
            // terms and runs its own checks before the audit entry.
            addSynonyms(session, srcId, dstId);        
            services.getAudit().link(session, srcId, dstId, relType, GlossaryConstants.TERM__SYNONYM__TERM_ID);
            return;
        }
        else if (relType == GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID)
        {                        
            // A preferred-synonym request makes dstId the preferred term of its direct synonyms.
            // setPreferredSynonym writes its own audit entries, so none is written here.
            setPreferredSynonym(session, dstId);
            return;
        }

        Transaction<Void> transaction = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection conn) throws SQLException, IllegalNameException, ServiceException, AuthenticationException, AuthorizationException, ServiceException
            {
                // With validate true and the forward link already present, neither direction is
                // linked again. With validate false the forward link is always created.
                if(!validate || !containsTechnicalRelationships(session, srcId, relType, dstId))
                {
                    linkEntities(session, srcId, GlossaryConstants.getRelationships(new int[]{relType}), dstId);
                    int[] revRelTypes = GlossaryConstants.getReverseRelationships(relType);
                    // Only the first reverse type is used. It is checked for existence even when
                    // validate is false, so the reverse link is not duplicated.
                    if(revRelTypes != null && !containsTechnicalRelationships(session, dstId, revRelTypes[0], srcId))
                            linkEntities(session, dstId, GlossaryConstants.getRelationships(new int[]{revRelTypes[0]}), srcId);
                }                            

                return null;
            }            
        };

        ds.executeTransaction(transaction);        
        int[] revRelTypes = GlossaryConstants.getReverseRelationships(relType);
        // The audit entry records the reverse type, or 0 when the relationship has none.
        services.getAudit().link(session, srcId, dstId, relType, revRelTypes != null? revRelTypes[0]:0);
    }
        
    @Override
    public void unLink(SessionHandle session, final ObjectIdentifier srcId, final ObjectIdentifier dstId, final int relType) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Synonym types are routed before the glossary-object and permission checks below; the
        // synonym methods run their own checks.
        if (relType == GlossaryConstants.TERM__SYNONYM__TERM_ID)
        {
            removeSynonyms(session, srcId, dstId);        
            services.getAudit().unlink(session, srcId, dstId, relType, GlossaryConstants.TERM__SYNONYM__TERM_ID);
            return;
        }
        else if (relType == GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID)
        {
            unsetPreferredSynonym(session, dstId);
            return;
        }

        checkGlossaryObject(session, srcId);
        checkGlossaryObject(session, dstId);
        
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, srcId);
        checkObjectEditability(session, srcId, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, srcId, wfSettings);
        
        Transaction<Void> transaction = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection conn) throws SQLException, IllegalNameException, ServiceException, AuthenticationException, AuthorizationException, ServiceException
            {
                // Inside the transaction the forward link and every reverse type are removed.
                unlinkEntities(session, srcId, GlossaryConstants.getRelationships(new int[]{relType}), dstId);
                int[] revRelTypes = GlossaryConstants.getReverseRelationships(relType);
                if(revRelTypes != null)
                    unlinkEntities(session, dstId, GlossaryConstants.getRelationships(revRelTypes), srcId);                            

                return null;
            }            
        };
        
        ds.executeTransaction(transaction);
        int[] revRelTypes = GlossaryConstants.getReverseRelationships(relType);
        if(revRelTypes != null)
            unlinkEntities(session, dstId, GlossaryConstants.getRelationships(revRelTypes), srcId);
        // The audit entry records the first reverse type, or 0 when none exists.
        services.getAudit().unlink(session, srcId, dstId, relType, revRelTypes != null? revRelTypes[0]:0);
    }

    public void addSynonyms(final SessionHandle session, final ObjectIdentifier srcTerm, final ObjectIdentifier dstTerm) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Both terms are required and must differ; a violation throws IllegalArgumentException
        // rather than ServiceException.
        if(srcTerm == null || dstTerm == null || srcTerm.equals(dstTerm))
            throw new IllegalArgumentException();
        
        checkGlossaryObject(session, srcTerm);
        checkGlossaryObject(session, dstTerm);        
        if(srcTerm.getModelId() != dstTerm.getModelId())
            throw new ServiceException(GLSSR.ERR_RELATE_ACCROSS_MODELS.getMessage());
        
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, srcTerm);
        checkObjectEditability(session, srcTerm, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, srcTerm, wfSettings);
        
        Transaction<Void> transaction = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection conn) throws ServiceException, ServiceException, AuthenticationException, AuthorizationException
            {
                // Collects srcTerm and its direct synonym partners. If dstTerm is already among
                // them, the terms are already synonyms and the call fails.
                List<ObjectIdentifier> srcGroup = new ArrayList<ObjectIdentifier>();
                ObjectIdentifier srcPreferred = initSynonymList(srcTerm, srcGroup);
                if(srcGroup.contains(dstTerm))
                    throw new ServiceException(GLSSR.ERR_WRONG_SYNONYM.getMessage());
                
                List<ObjectIdentifier> dstGroup = new ArrayList<ObjectIdentifier>();
                ObjectIdentifier dstPreferred = initSynonymList(dstTerm, dstGroup);
                // When both groups have a preferred term, the destination group's links to its
                // preferred term are turned into plain synonym links, and the destination is
                // treated as having none. The merged group therefore keeps only the source's
                // preferred term.
                if(dstPreferred != null && srcPreferred != null)
                {
                    for(ObjectIdentifier tid:dstGroup)     
                    {
                        if(tid.equals(dstPreferred))
                            continue;

                        unlinkEntities(session, tid, GlossaryConstants.getRelationships(new int[]{GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID}), dstPreferred);
                        linkEntities(session, tid, GlossaryConstants.getRelationships(new int[]{GlossaryConstants.TERM__SYNONYM__TERM_ID}), dstPreferred);
                    }
                    dstPreferred = null;
                }
                
                
                // Every source member is linked to every destination member in both directions,
                // each link carrying the role of its target. For example, with source {A, P
                // preferred} and destination {B}: A and B become synonyms both ways, P→B is a
                // synonym link and B→P is a preferred link. Links within each group are left
                // untouched.
                for(ObjectIdentifier id1:srcGroup)
                {
                    int id1type = id1.equals(srcPreferred)? GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID:GlossaryConstants.TERM__SYNONYM__TERM_ID;
                    for(ObjectIdentifier id2:dstGroup)
                    {
                        Integer id2type = id2.equals(dstPreferred)? GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID:GlossaryConstants.TERM__SYNONYM__TERM_ID;
                        linkEntities(session, id1, GlossaryConstants.getRelationships(new int[]{id2type}), id2);
                        linkEntities(session, id2, GlossaryConstants.getRelationships(new int[]{id1type}), id1);
                    }
                }
                
                return null;
            }

            // Fills list with id and its direct synonym partners, and returns the group's
            // preferred term. That is the target of a direct preferred link or, failing that, the
            // preferred target of the first partner; it is null when neither exists.
            private ObjectIdentifier initSynonymList(ObjectIdentifier id, List<ObjectIdentifier> list) throws ServiceException, AuthenticationException, AuthorizationException
            {
                ObjectIdentifier preferredId = null;
                // list with business false reads technical relationships and keeps only category,
                // term or system-type -1 targets of the two synonym types.
                Relationship[] rels = list(session, id, new int[]{GlossaryConstants.TERM__SYNONYM__TERM_ID, GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID}, null, false);                                        
                list.add(id);
                if(rels != null)
                {
                    for(Relationship rel:rels)
                    {
                        if(rel.getRelationshipType().getId() == GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID)
                            preferredId = rel.getEntity().getId();
                        list.add(rel.getEntity().getId());                                            
                    }

                    // Example: A is a plain synonym of B only, and B has preferred link B→P. A has
                    // no direct preferred link, so P is taken from B.
                    if(preferredId == null && rels.length > 0)
                    {
                        //no direct preferred synonym: take the one of the first synonym
                        rels = list(session, rels[0].getEntity().getId(), new int[]{GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID}, null, false);
                        if(rels != null && rels.length > 0)                                        
                            preferredId = rels[0].getEntity().getId();
                    }
                }
                return preferredId;
            }            
        };
        
        ds.executeTransaction(transaction);
    }

    
    public void removeSynonyms(final SessionHandle session, ObjectIdentifier term, final ObjectIdentifier removedSynonym) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // All checks apply to removedSynonym. It is detached from every partner while the partners
        // keep their links to each other.
        checkGlossaryObject(session, removedSynonym);
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, removedSynonym);
        checkObjectEditability(session, removedSynonym, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, removedSynonym, wfSettings);
        
        Transaction<Void> transaction = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection conn) throws ServiceException, ServiceException, AuthenticationException, AuthorizationException
            {
                Relationship[] rels = list(session, removedSynonym, new int[]{GlossaryConstants.TERM__SYNONYM__TERM_ID, GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID}, null, false);
                if(rels != null)
                {
                    for(Relationship rl:rels)
                    {
                        // The link from removedSynonym is removed with exactly the type that was
                        // found on it.
                        unlinkEntities(session, removedSynonym, GlossaryConstants.getRelationships(new int[]{rl.getRelationshipType().getId()}), rl.getEntity().getId());                                           
                        // The partner's side is removed for both types, because the reverse link
                        // may carry a different type; a partner may hold a preferred link to
                        // removedSynonym while removedSynonym holds only a synonym link back.
                        unlinkEntities(session, rl.getEntity().getId(), GlossaryConstants.getRelationships(new int[]{GlossaryConstants.TERM__SYNONYM__TERM_ID, GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID}), removedSynonym);
                    }
                }
                
                return null;
            }            
        };
        
        ds.executeTransaction(transaction);
    }

    
    /**
     * Makes term the preferred term of each of its direct plain synonyms. Each synonym first loses
     * any preferred link to another term, then its synonym link to term is replaced by a preferred
     * one, with one audit entry per synonym.
     */
    public void setPreferredSynonym(final SessionHandle session, ObjectIdentifier term) throws ServiceException, AuthenticationException, AuthorizationException
    {
        checkGlossaryObject(session, term);
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, term);
        checkObjectEditability(session, term, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, term, wfSettings);
        
        Transaction<Void> transaction = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection conn) throws ServiceException, ServiceException, AuthenticationException, AuthorizationException
            {
                // Only plain synonym links from term are used; partners already linked to term as
                // preferred are not listed.
                Relationship[] rels = list(session, term, new int[]{GlossaryConstants.TERM__SYNONYM__TERM_ID}, null, false);
                if(rels != null)
                {
                    // The cleanup runs before relinking, so each synonym ends up with term as its
                    // only preferred target.
                    cleanupExistingPreferedSynonyms(session, rels);
                    for(Relationship rel:rels)
                    {
                        unlinkEntities(session, rel.getEntity().getId(), GlossaryConstants.getRelationships(new int[]{GlossaryConstants.TERM__SYNONYM__TERM_ID}), term);
                        linkEntities(session, rel.getEntity().getId(), GlossaryConstants.getRelationships(new int[]{GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID}), term);
                        services.getAudit().link(session, rel.getEntity().getId(), term, GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID, GlossaryConstants.TERM__SYNONYM__TERM_ID);
                    }
                }
                
                return null;
            }
            
            // For each synonym, every preferred link it holds is turned into a plain synonym link
            // to the same target.
            private void cleanupExistingPreferedSynonyms(SessionHandle session, Relationship[] rels) throws ServiceException, AuthenticationException, AuthorizationException, ServiceException
            {
                //a preferred relationship running from a synonym to some other term is reverted to a plain synonym
                for(Relationship r:rels)
                {
                    Relationship[] rs = list(session, r.getEntity().getId(), new int[]{GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID}, null, false);
                    if(rs != null)
                    {                        
                        for(Relationship ri:rs)
                        {
                            unlinkEntities(session, r.getEntity().getId(), GlossaryConstants.getRelationships(new int[]{GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID}), ri.getEntity().getId());
                            linkEntities(session, r.getEntity().getId(), GlossaryConstants.getRelationships(new int[]{GlossaryConstants.TERM__SYNONYM__TERM_ID}), ri.getEntity().getId());
                        }
                    }
                }
            }
        };
        
        ds.executeTransaction(transaction);
    }

    /**
     * Reverses setPreferredSynonym: each direct synonym's preferred link to term becomes a plain
     * synonym link, with one audit entry per synonym.
     */
    public void unsetPreferredSynonym(final SessionHandle session, final ObjectIdentifier term) throws ServiceException, AuthenticationException, AuthorizationException
    {
        checkGlossaryObject(session, term);
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, term);
        checkObjectEditability(session, term, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, term, wfSettings);
        
        Transaction<Void> transaction = new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection conn) throws ServiceException, ServiceException, AuthenticationException, AuthorizationException
            {
                Relationship[] rels = list(session, term, new int[]{GlossaryConstants.TERM__SYNONYM__TERM_ID}, null, false);
                if(rels != null)
                {
                    for(Relationship rel:rels)
                    {                                            
                        unlinkEntities(session, rel.getEntity().getId(), GlossaryConstants.getRelationships(new int[]{GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID}), term);                                           
                        linkEntities(session, rel.getEntity().getId(), GlossaryConstants.getRelationships(new int[]{GlossaryConstants.TERM__SYNONYM__TERM_ID}), term);                                        
                        services.getAudit().unlink(session, rel.getEntity().getId(), term, GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID, GlossaryConstants.TERM__SYNONYM__TERM_ID);                                                    
                    }
                }
                
                return null;
            }           
        };
        
        ds.executeTransaction(transaction);
    }

    
    @Override
    public Entity[] search(SessionHandle session, final ObjectIdentifier parentId, final FilterCriteria fCriteria,
                            final ObjectIdentifier[] stewardIds, final AttributeType[] attrs, final int pageSize, final int pageNumber, boolean business)
                            throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Business search is used only when workflow is enabled for the parent's content;
        // otherwise technical entities are searched even if business is true.
        final boolean isBusiness = business && isWorkflowEnabled(session, parentId);
        // Every exception raised below, including authentication and authorization ones, is
        // rethrown as ServiceException.
        try
        {
            checkGlossaryObject(session, parentId);
            final ObjectIdentifier rootId = services.getRepository().getRootModelId(session, parentId);            
            // Searching from a category restricts results to that category's subtree; searching
            // from the root allows the whole model.
            boolean allowMixed = !parentId.equals(rootId);
            boolean wildcard = false;
            
            SearchText st = fCriteria.getTextFilter().getSearchText();            
            // A search text made of the single word "*" is treated as a wildcard: the text search
            // is skipped and the entities are listed instead.
            if(st.getAnyWords().size() == 1 && st.getAnyWords().contains("*"))
                wildcard = true;

            List<Entity> ret = new ArrayList<Entity>();
            
            if(!wildcard)
            {
                Entity[] entities;
                // The text search always runs from the root model and returns at most the first
                // 1000 hits. Subtree filtering, steward matching and paging below all work on
                // those hits.
                if(isBusiness)
                    entities = services.getSearch().searchBusinessEntities(session, rootId, fCriteria, attrs, Page.first(1000), false);
                else
                    entities = services.getSearch().searchTechnicalEntities(session, rootId, fCriteria, attrs, Page.first(1000), false);
                
                // A null result from the search service ends the search with an empty array,
                // before any filtering.
                if(entities == null)
                    return new Entity[0];
                for(Entity e:entities)                    
                    ret.add(e);
            }
                
            if(allowMixed)
            {
                if(wildcard)
                {
                    // With a wildcard under a category, the result is every category and term
                    // below it, collected depth-first by getEntitiesRecursively.
                    ret = getEntitiesRecursively(session, parentId, null, attrs, isBusiness);                    
                }
                else if(ret.size() > 0)
                {
                    //filtering the result list                
                    Entity[] parents  = services.getRepository().getTechnicalEntityPath(session, parentId);
                    Iterator<Entity> it = ret.iterator();
                    while(it.hasNext())
                    {
                        Entity entity = it.next();
                        Entity[] path  = services.getRepository().getTechnicalEntityPath(session, entity.getId());
                        // A hit is kept only when the parent's full path is a strict prefix of its
                        // own path, so the parent category itself is excluded.
                        if(!startsWithPath(path, parents))
                            it.remove();
                    }
                }
            }
            else if(wildcard)
            {
                // A wildcard at the root lists categories and terms through listBusinessEntities
                // for the root, with no limit.
                Entity[] entities = services.getRepository().listBusinessEntities(session, parentId, null, new int[]{GlossaryConstants.CATEGORY, GlossaryConstants.TERM}, attrs, Page.ALL);
                for(Entity e:entities)                    
                    ret.add(e);
            }
            
            // With steward ids given, only entities that MatchStewards reports for those stewards
            // are kept. An empty result list gives an empty ids array to the statement.
            if(stewardIds != null)
            {
                ObjectIdentifier[] ids = new ObjectIdentifier[ret.size()];
                int i = 0;
                for(Entity e:ret)
                    ids[i++] = e.getId();

                MatchStewards ms = new MatchStewards(ids, stewardIds);
                ds.executeStatement(ms);
                Collection<ObjectIdentifier> matches = ms.getResults();
                Iterator<Entity> it = ret.iterator();
                while(it.hasNext())
                {
                    Entity entity = it.next();
                    if(!matches.contains(entity.getId()))
                        it.remove();
                }
            }
            
            //paging
            if(pageNumber > 0)
            {
                // pageNumber is 1-based and values of 0 or less disable paging. Example: pageSize
                // 20 and pageNumber 3 over 45 results gives indexes 40 to 45, so 5 entities; page
                // 3 over 40 results is empty.
                int fromIndex = (pageNumber-1)*pageSize;
                int toIndex = Math.min(ret.size(), pageNumber*pageSize);
                if(fromIndex >= ret.size())
                    ret.clear();
                else 
                    ret = ret.subList(fromIndex, toIndex);
            }

            return ret.toArray(new Entity[ret.size()]);
        }
        catch(Exception ex){throw new ServiceException(ex.getMessage(), ex);}
    }
            
    
    @Override
    public Entity[] search(SessionHandle session, ObjectIdentifier parentId, final AttributeType[] attrs, String query, SortOrder sort, final int pageSize, final int pageNumber, boolean business)
                            throws AuthenticationException, AuthorizationException, ServiceException
    {
        // Same business rule as the FilterCriteria variant, applied before the query is parsed.
        final boolean isBusiness = business && isWorkflowEnabled(session, parentId);
        try
        {
            checkGlossaryObject(session, parentId);            
            final ObjectIdentifier rootId = services.getRepository().getRootModelId(session, parentId);
            boolean allowMixed = !parentId.equals(rootId);
            boolean wildcard = false;
            
            // The MQL where clause is parsed to find its text filters. More than one text filter
            // is rejected, and no text filter at all counts as a wildcard.
            Node ast = ((SearchInternal)services.getSearch()).parseWhere(query);
            Collection<FilterNode> st_nodes = new ArrayList<FilterNode>();
            ast.getFilters(FieldType.TEXT, st_nodes);
            SearchFilterNode st_node = null;
            if(st_nodes.size() == 1)
                st_node = (SearchFilterNode) st_nodes.iterator().next();
            else if(st_nodes.size() > 1)
                throw new ServiceException("Multiple text filters are not supported.");

            if(st_node != null)
            {
                String text = st_node.getSearchText();
                SearchText st = services.getSearch().parseFilterQuery(session, text);
                // As in the other search, a lone "*" word makes the query a wildcard listing.
                if(st.getAnyWords().size() == 1 && st.getAnyWords().contains("*"))
                    wildcard = true;
            }
            else wildcard = true;

            List<Entity> ret = new ArrayList<Entity>();
            
            if(!wildcard)
            {
                Entity[] entities;
                if(isBusiness)
                    entities = services.getSearch().searchBusinessEntities(session, rootId, attrs, query, SortOrder.RELEVANCE, pageSize, pageNumber);
                else
                    entities = services.getSearch().searchTechnicalEntities(session, rootId, attrs, query, SortOrder.RELEVANCE, pageSize, pageNumber);
                
                if(entities == null)
                    return new Entity[0];
                for(Entity e:entities)                    
                    ret.add(e);
            }
                
            if(allowMixed)
            {
                if(wildcard)
                {
                    ret = getEntitiesRecursively(session, parentId, null, attrs, isBusiness);                    
                }
                else if(ret.size() > 0)
                {
                    //filtering the result list                
                    Entity[] parents  = services.getRepository().getTechnicalEntityPath(session, parentId);
                    Iterator<Entity> it = ret.iterator();
                    while(it.hasNext())
                    {
                        Entity entity = it.next();
                        Entity[] path  = services.getRepository().getTechnicalEntityPath(session, entity.getId());
                        if(!startsWithPath(path, parents))
                            it.remove();
                    }
                }
            }
            else if(wildcard)
            {
                Entity[] entities = services.getRepository().listBusinessEntities(session, parentId, null, new int[]{GlossaryConstants.CATEGORY, GlossaryConstants.TERM}, attrs, Page.ALL);
                for(Entity e:entities)                    
                    ret.add(e);
            }

            // This variant applies no steward filter and no paging of its own.
            return ret.toArray(new Entity[ret.size()]);
        }
        catch(Exception ex){throw new ServiceException(ex.getMessage(), ex);}
    }
    
    @Override
    public void exportCSV(SessionHandle session, ObjectIdentifier[] termIds, String filePath, CSVOptions ops)
                            throws AuthenticationException, AuthorizationException, ServiceException
    {
        // Writing is delegated to CsvEntityWriter; service errors are rewrapped with the same
        // message.
        try{CsvEntityWriter.write(session, services, ds, termIds, filePath, ops);}
        catch(ServiceException ex){throw new ServiceException(ex.getMessage(), ex);}
    }

    @Override
    public void importCSV(SessionHandle session, ObjectIdentifier targetPointId, String filePath, CSVOptions ops) throws AuthenticationException, AuthorizationException, ServiceException
    {
        try
        {            
            WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, targetPointId);
            // Importing requires write and steward rights on the target and, under workflow, a
            // target outside the published version.
            checkObjectEditability(session, targetPointId, true, wfSettings.isStewardsEnabled());
            checkGlossaryEditability(session, targetPointId, wfSettings);
            
            // The relationship reader is created first and handed to CsvReaderFactory.run together
            // with the entity reader, which is told whether workflow is enabled for the target.
            GlossaryRelationshipReader reader = new GlossaryRelationshipReader(session, services, ds, targetPointId, filePath, ops);            
            CsvReaderFactory.run(filePath, reader, new GlossaryEntityReader(session, targetPointId, filePath, services, isWorkflowEnabled(session, targetPointId), ds, ops));
        }
        catch (FileNotFoundException e){throw new ServiceException(e.getMessage(), e);}
        catch (IOException | ServiceException e){throw new ServiceException(e.getMessage(), e);}        
    }
    
    @Override
    public GlossaryMessage[] validateCSV(SessionHandle session, ObjectIdentifier targetPointId, String filePath, CSVOptions ops)
                            throws AuthenticationException, AuthorizationException, ServiceException
    {     
        try
        {            
            WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, targetPointId);
            checkObjectEditability(session, targetPointId, true, wfSettings.isStewardsEnabled());
            checkGlossaryEditability(session, targetPointId, wfSettings);
            
            GlossaryRelationshipReader reader = new GlossaryRelationshipReader(session, services, ds, targetPointId, filePath, ops);
            // Uses the same readers and checks as importCSV but only validates, returning the
            // messages instead of importing.
            return CsvReaderFactory.validate(filePath, reader, new GlossaryEntityReader(session, targetPointId, filePath, services, isWorkflowEnabled(session, targetPointId), ds, ops));
        }
        catch (FileNotFoundException e){throw new ServiceException(e.getMessage(), e);}
        catch (IOException | ServiceException e){throw new ServiceException(e.getMessage(), e);}
    }
    
    @Override
    public void exportRelationshipsToCSV(SessionHandle session, ObjectIdentifier[] termIds, String filePath, CSVOptions ops)
                            throws AuthenticationException, AuthorizationException, ServiceException
    {
        try{CsvRelationshipWriter.write(session, services, ds, termIds, filePath, ops);}
        catch(ServiceException ex){throw new ServiceException(ex.getMessage(), ex);}
    }

    @Override
    public ObjectIdentifier createGlossaryVersion(SessionHandle session, ObjectIdentifier id, String versionName, AttributeValue[] attrValues)
                                                    throws AuthenticationException, AuthorizationException, ServiceException
    {
        try
        {
            // The id must name a MIR entity of type 199 (glossary content, per the comment below);
            // a missing entity and other types are both rejected.
            Entity entity = services.getRepository().getMirEntity(session, id, null);
            //glossary content type
            if(entity == null || entity.getEntityType().getId() != 199)
                throw new ServiceException("Not a glossary content.");
            
            // The new version is linked to its content with relationship 811, and a root MODEL
            // entity named after the content is created in it, carrying the version name as its
            // NAME attribute.
            ObjectIdentifier ret = ((RepositoryInternal)services.getRepository()).createVersion(session, id, versionName, attrValues);
            services.getRepository().link(session, id, ret, (short) 811);
            ((RepositoryInternal)services.getRepository()).createEntity(session, ret, GlossaryConstants.getEntity(GlossaryConstants.MODEL, entity.getName()), new DbAttribute[]{GlossaryConstants.getDbAttribute(GlossaryConstants.NAME, versionName)}, null);            
            
            return ret;
        }
        catch(ServiceException e)
        {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    @Override
    public ObjectIdentifier copyGlossaryVersion(SessionHandle session, ObjectIdentifier id, String versionName, AttributeValue[] attrValues)
    throws AuthenticationException, AuthorizationException, ServiceException
    {
        try
        {
            // Copying is delegated entirely to the repository, with no glossary type check.
            return ((RepositoryInternal)services.getRepository()).copyVersion(session, id, versionName, attrValues);
        }
        catch(ServiceException e)
        {
            throw new ServiceException(e.getMessage(), e);
        }
    }
    
    @Override
    public void revertGlossaryVersion(SessionHandle session, ObjectIdentifier id) throws AuthenticationException, AuthorizationException, ServiceException
    {
        try
        {            
            ModelInfo mil = services.getRepository().getModelInfo(session, id);
            //glossary version type
            if(mil.getType() != 303)
                throw new ServiceException("Not a glossary version.");
            
            // Reverting is refused when the glossary has workflow enabled; the repository performs
            // the revert otherwise.
            if(isWorkflowEnabled(session, mil))
                throw new ServiceException("Cannot revert when workflow is enabled");

            ((RepositoryInternal)services.getRepository()).revertVersion(session, id);            
        }
        catch(ServiceException e)
        {
            throw new ServiceException(e.getMessage(), e);
        }
    }    

    @Override
    public Relationship[] list(SessionHandle session, ObjectIdentifier objectId, int[] relationshipTypeIds, AttributeType[] attributeTypes, boolean business) throws ServiceException, AuthenticationException, AuthorizationException
    {
        try
        {
            Relationship[] relationships;
            // business selects business relationships; otherwise every technical relationship of
            // the object is read, to be filtered below.
            if(business)
                relationships = services.getRepository().listBusinessRelationships(session, objectId, attributeTypes);
            else
                relationships = services.getRepository().listAllTechnicalRelationships(session, objectId, attributeTypes);
            
            List<Relationship> ret = new ArrayList<Relationship>(); 
            // A null type list defaults to parent-child (type 0) and category-to-term references.
            if(relationshipTypeIds == null)
                relationshipTypeIds = new int[]{0, GlossaryConstants.CATEGORY__REFERENCE__TERM_ID};
            
            for(Relationship r:relationships)
            {
                for(int relType:relationshipTypeIds) 
                {
                    if(relType == r.getRelationshipType().getId())
                    {                    
                        // A matching relationship is kept only when its target is a category, a
                        // term or has system type -1; for example a parent-child link to another
                        // entity type is dropped.
                        if(isExposableGlossaryType(r.getEntity().getEntityType().getId()) || r.getEntity().getEntityType().getSystemType() == -1)
                        {
                            ret.add(r);
                        }

                        // Leaving the inner loop after the first matching type means a
                        // relationship is added at most once even if its type appears twice in the
                        // list.
                        break;
                    }
                }
            }

            return ret.toArray(new Relationship[ret.size()]);
        }
        catch (ServiceException e) {throw new ServiceException(e.getMessage(), e);}
    }

    @Override
    public ImportModelStatistics importModel(SessionHandle session, MIRModel model, ObjectIdentifier rootId, ObjectIdentifier[] stewardsIds) throws AuthenticationException, AuthorizationException, ServiceException
    {
        ImportModelStatistics ret = new ImportModelStatistics();
        try
        {
            final WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, rootId);
            // Import requires the same rights as any edit on the root, and under workflow a root
            // outside the published version.
            checkObjectEditability(session, rootId, true, wfSettings.isStewardsEnabled());
            checkGlossaryEditability(session, rootId, wfSettings);
            
            GlossaryConverter conv;
            // Models whose origin is the SAP ERP Central Component profile use the dedicated
            // converter; any other profile uses the default one, which alone gets the statistics
            // counter.
            if(model.getMetadataOrigin().getProfileId() == ProfileIds.SAP_ERP_CENTRAL_COMPONENT__SAP_ERP_CENTRAL_COMPONENT)
            {
                // Both converters share the statistics object's cache, so the returned
                // ImportModelStatistics reflects what they recorded.
                conv = new SapEccGlossaryConverter(services, ds, ret.getCache(), stewardsIds);
            }
            else
            {
                GlossaryConverterDefault c = new GlossaryConverterDefault(services, ds, ret.getCache(), stewardsIds);
                c.setCounter(ret.getCounter());
                conv = c;
            }
            
            conv.convert(session, model, rootId);
        }
        catch (ServiceException e) {throw new ServiceException(e.getMessage(), e);}
        catch (MIRException e) {throw new ServiceException(e.getMessage(), e);}

        return ret;
    }

    @Override
    public CustomAttribute[] listCustomAttributes(SessionHandle session) throws AuthenticationException, AuthorizationException, ServiceException
    {
        CustomAttribute[] ca1 = null;
        CustomAttribute[] ca2 = null;
        try
        {
            ca1 = services.getRepository().listCustomAttributes(session, GlossaryConstants.CATEGORY);
            ca2 = services.getRepository().listCustomAttributes(session, GlossaryConstants.TERM);
            // Concatenates the category list and the term list. copyOf pads ca1 with nulls to the
            // full length and the loop fills the tail backwards; for example 2 and 3 attributes
            // give a length of 5 with ca2 in positions 2 to 4.
            CustomAttribute[] ret = Arrays.copyOf(ca1, ca1.length+ca2.length);
            for(int i = ca2.length-1, j = ret.length-1; i>=0; i--, j--)
                ret[j] = ca2[i];
            
            return ret;
        }
        catch (ServiceException e) {throw new ServiceException(e.getMessage(), e);}
    }

    // -----------------------------
    // WORKFLOW SPECIFIC
    // ------------------------------

    @Override
    public Workflow getWorkflow(SessionHandle session, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // With no model id the unconfigured template clone is returned. For a model with workflow
        // enabled, a clone with feature settings applied is returned; otherwise null.
        Workflow wf = null;
        if(modelId == null || isWorkflowEnabled(session, modelId))
        {
            // A clone is needed because applyWorkflowConfiguration marks actions disabled, and
            // that must not leak into the shared template.
            wf = defaultWorkflow.clone();
            if(modelId != null)
                applyWorkflowConfiguration(session, wf, modelId);
        }
        
        return wf;
    }

    @Override
    public void setWorkflowSettings(final SessionHandle session, final ObjectIdentifier modelId, final WorkflowSettings wfs) throws AuthenticationException, AuthorizationException, ServiceException
    {
        WorkflowSettings settings = getWorkflowSettings(session, modelId);
        
        // Enabling workflow is one-way: once enabled, no further settings change is accepted.
        if(settings.isWorkflowEnabled())
            throw new ServiceException("Cannot change workflow");
        
        // Enabling copies the default version into a read-only version named "Published", links it
        // to the model with relationship 811, stores the serialized settings and records the new
        // version's id in the settings.
        if(wfs.isWorkflowEnabled())
        {
            //creating a published version when workflow gets enabled
            ObjectIdentifier defaultId = services.getRepository().getDefaultVersion(session, modelId);                    
            ObjectIdentifier pubId = ((RepositoryInternal)services.getRepository()).copyVersion(session, defaultId, "Published", null);
            services.getRepository().link(session, modelId, pubId, (short) 811);
            services.getRepository().setVersionReadOnly(session, pubId, true);
            
            //workflow settings attribute
            services.getRepository().set(session, modelId, new AttributeValue[]{new AttributeValue((short) 498, WorkflowSettings.serialize(wfs))});            
            
            wfs.setId(pubId);
        }
        else if(wfs.isStewardsEnabled() != settings.isStewardsEnabled())
        {
            // Without enabling workflow, the settings are only persisted when the steward flag
            // changes; otherwise only the cache is updated.
            services.getRepository().set(session, modelId, new AttributeValue[]{new AttributeValue((short) 498, WorkflowSettings.serialize(wfs))});
        }
        
        settings = wfs;
        // The cache entry is replaced with the caller's object under modelId as given, in every
        // branch.
        this.settings.put(modelId, settings);
    }

    @Override
    public WorkflowSettings getWorkflowSettings(SessionHandle session, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // Cache first; on a miss the settings are rebuilt from attribute 498 and the default
        // version.
        WorkflowSettings wfs = this.settings.get(objId);
        if(wfs == null)
        {
            Attribute attr = services.getRepository().getMirAttribute(session, objId, 498);
            ObjectIdentifier id = services.getRepository().getDefaultVersion(session, objId);
            // Both the attribute and a default version are needed to restore stored settings with
            // their id; if either is missing, a new default WorkflowSettings is used.
            if(attr != null && id != null)
            {
                wfs = WorkflowSettings.deserialize(attr.getValue());
                wfs.setId(id);            
            }
            else
            {
                wfs = new WorkflowSettings();
            }
            
            // putIfAbsent settles a race between concurrent loads: the first stored instance wins
            // and every caller then shares it.
            WorkflowSettings existingWfs = this.settings.putIfAbsent(objId, wfs);
            if(existingWfs != null)
                wfs = existingWfs;
        }
        
        return wfs;
    }
    
    @Override
    public void commit(SessionHandle session, ObjectIdentifier objId) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Commit always treats the object as a term when writing attributes.
        int entityType = GlossaryConstants.TERM;
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        checkObjectEditability(session, objId, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, objId, wfSettings);        
        
        // Root model of the published version, where the counterpart with the same object id
        // lives.
        ObjectIdentifier rootId = services.getRepository().getRootModelId(session, wfSettings.getId());
        Attribute attr = services.getRepository().getTechnicalAttribute(session, objId, GlossaryConstants.STATE);
        // A deprecated term is removed from the published version and only its draft's
        // modification time is updated. Any other term is marked "Published" in the draft and
        // merged into the published version.
        if(attr != null && "Deprecated".equals(attr.getValue()))
        {
            ((RepositoryInternal)services.getRepository()).deleteEntity(session, new ObjectIdentifier(rootId.getModelId(), objId.getObjectId()), null);
            ((RepositoryInternal)services.getRepository()).updateLastModificationTime(session, new ObjectIdentifier[]{objId});
        }
        else
        {
            setInternal(session, objId, entityType, GlossaryConstants.getAttribute(GlossaryConstants.STATE, "Published"));
            ((RepositoryInternal)services.getRepository()).mergeEntity(session, objId, wfSettings.getId());
        } 
    }        

    @Override
    public void revertToCommited(SessionHandle session, ObjectIdentifier objId) throws ServiceException, AuthenticationException, AuthorizationException
    {
        int entityType = GlossaryConstants.TERM;
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        checkObjectEditability(session, objId, true, wfSettings.isStewardsEnabled());
        checkGlossaryEditability(session, objId, wfSettings);
        
        // Reverting merges the published counterpart back into the draft's own version, replacing
        // the draft's content, then resets both state and status to "Published".
        ObjectIdentifier rootId = services.getRepository().getRootModelId(session, wfSettings.getId());
        ObjectIdentifier vid = services.getRepository().getVersionId(session, objId);
        ((RepositoryInternal)services.getRepository()).mergeEntity(session, new ObjectIdentifier(rootId.getModelId(), objId.getObjectId()), vid);
        setInternal(session, objId, entityType, GlossaryConstants.getAttribute(GlossaryConstants.STATE, "Published"));
        setInternal(session, objId, entityType, GlossaryConstants.getAttribute(GlossaryConstants.STATUS, "Published"));
    }
    
    @Override
    public void performWorkflowCommand(final SessionHandle session, final String commandId, final ObjectIdentifier objId, final String comment) throws ServiceException, AuthenticationException, AuthorizationException
    {
        final int entityType = GlossaryConstants.TERM;
        // The command must be offered for the term's current status and state before anything is
        // changed; see checkWorkflowCommand.
        checkWorkflowCommand(session, commandId, objId);
        Transaction<Void> transation= new Transaction<Void>()
        {
            @Override
            protected Void run(MIRConnection conn) throws AuthenticationException, AuthorizationException, ServiceException
            {
                // The command id selects a WorkflowActionMap entry, whose action id picks the
                // branch below and whose audit code is recorded at the end.
                WorkflowMappings.WorkflowActionMap wa = WorkflowMappings.WorkflowActionMap.getWorkflowAction(commandId);
                WorkflowMappings.GlossaryAction action = wa.action;                
                
                // The audit target is normally the term itself; for removal it becomes the parent,
                // since the term no longer exists afterwards.
                ObjectIdentifier affected = objId;
                switch(action.id)
                {
                    case 0: //change status
                        // With auto-publishing, Approve publishes at once: status becomes
                        // "Published", or "Deprecated" when the state is deprecated, and commit
                        // then merges or removes the published copy. Without it, the status is set
                        // to the action's parameter value.
                        if(wa == WorkflowMappings.WorkflowActionMap.Approve && getWorkflowSettingsInternal(session, objId).isAutoPublishingEnabled())
                        {
                            Attribute attr = services.getRepository().getTechnicalAttribute(session, objId, GlossaryConstants.STATE);                    
                            String state = attr!= null && "Deprecated".equals(attr.getValue())? "Deprecated":"Published";

                            setInternal(session, objId, entityType, GlossaryConstants.getAttribute(GlossaryConstants.STATUS, state));
                            commit(session, objId);
                        }
                        else
                        {
                            setInternal(session, objId, entityType, GlossaryConstants.getAttribute(GlossaryConstants.STATUS, action.parameters));
                        }
                        break;
                    case 1: //remove
                        // The parent is read before delete removes the term. delete and the other
                        // public calls below run their own checks and transactions inside this
                        // one.
                        affected = services.getRepository().getParentTechnicalEntity(session, objId).getId();
                        delete(session, objId);
                        break;
                    case 2: //revert to committed
                        revertToCommited(session, objId);
                        break;
                    case 3: //deprecate
                        setInternal(session, objId, entityType, GlossaryConstants.getAttribute(GlossaryConstants.STATE, "Deprecated"));
                        break;
                    case 4: //restore
                    {
                        Attribute attr = services.getRepository().getTechnicalAttribute(session, objId, GlossaryConstants.STATE);                    
                        // Restore applies the same status rule as auto-published approval, then
                        // commits.
                        String state = attr!= null && "Deprecated".equals(attr.getValue())? "Deprecated":"Published";
                        setInternal(session, objId, entityType, GlossaryConstants.getAttribute(GlossaryConstants.STATUS, state));
                        commit(session, objId);
                        break;
                    }
                    case 5: //back to draft
                        setInternal(session, objId, entityType, GlossaryConstants.getAttribute(GlossaryConstants.STATUS, "Draft"));
                        break;
                    default:
                        break;
                }
                
                // The audit code is stored by its ordinal, together with the caller's comment.
                services.getAudit().workflow(session, affected, wa.auditCode.ordinal(), comment);
                return null;
            }            
        };
        
        ds.executeTransaction(transation);
    }
    
    @Override
    public WorkflowStatistics[] getWorkflowStatistics(SessionHandle session, ObjectIdentifier modelId, ObjectIdentifier[] grantees, Long dateFrom)
    throws ServiceException, AuthenticationException, AuthorizationException
    {
        // An id in the repository root model is replaced by its content model id before its model
        // id is passed to the statistics statement.
        if(Repository.ROOT.getModelId() == modelId.getModelId())
            modelId = services.getRepository().getContentModelId(session, modelId);
        GetWorkflowStatistics statement = new GetWorkflowStatistics(modelId.getModelId(), grantees, dateFrom);
        ds.executeStatement(statement);

        List<WorkflowStatistics> ret = statement.getResults();
        return ret.toArray(new WorkflowStatistics[ret.size()]);
    }

    @Override
    public WorkflowReportRecord[] getWorkflowReport(SessionHandle session, ObjectIdentifier modelId, ObjectIdentifier[] grantees, Long dateFrom)
    throws ServiceException, AuthenticationException, AuthorizationException
    {
        if(Repository.ROOT.getModelId() == modelId.getModelId())
            modelId = services.getRepository().getContentModelId(session, modelId);
        //expanding user groups
        Map<ObjectIdentifier, List<ObjectIdentifier>> granteeMap = new HashMap<ObjectIdentifier, List<ObjectIdentifier>>();
        // The requested grantees are replaced by the union of themselves, the groups of each user
        // and the users of each group; granteeMap remembers which ids each grantee expanded to.
        grantees = expandUserGroupIds(session, grantees, granteeMap);
        
        GetWorkflowReport statement = new GetWorkflowReport(modelId.getModelId(), grantees, dateFrom);
        ds.executeStatement(statement);

        // One record per grantee and term comes back from the report statement; the pruning below
        // collapses duplicates from the expansion.
        List<WorkflowReportRecord> results = statement.getResults();
        
        //prunning repeating groups as well as avoiding doubles of [user+user group]
        pruneGranteeRecords(results, granteeMap);
        
        //adding the available actions to have them grouped by status/ role/ state
        Workflow workflow = getWorkflow(session, modelId);
        if(workflow != null)
        {      
            //mapping role ids to display names
            Map<Integer, String> roleMap = new HashMap<Integer, String>();
            // Role ids from the authorization service are mapped to display names, which are then
            // matched against the workflow's role ids.
            WorkflowRole[] roles = services.getAuthorization().listWorkflowRoles(session);
            for(WorkflowRole role:roles)                
                roleMap.put(role.getId(), role.getDisplayName());
            
            Map<String, List<WorkflowReportRecord>> statusMap = new HashMap<String, List<WorkflowReportRecord>>();            
            for(WorkflowReportRecord record:results)
                getList(statusMap, record.getStatus()).add(record);            
            
            for(WorkflowStatus status:workflow.getStatuses())
            {
                List<WorkflowReportRecord> statusList = statusMap.get(status.getId());
                if(statusList == null)
                    continue;
                
                Map<String, List<WorkflowReportRecord>> roleRecordMap = new HashMap<String, List<WorkflowReportRecord>>();
                // Records of one status are grouped by the display name of their role, so a
                // workflow role is found when its id equals that display name.
                for(WorkflowReportRecord record:statusList)                    
                    getList(roleRecordMap, roleMap.get(record.getWorkflowRole())).add(record);
                
                for(MITI.server.services.glossary.workflow.WorkflowRole r:status.getRoles())
                {                    
                    List<WorkflowReportRecord> roleList = roleRecordMap.get(r.getId());
                    if(roleList == null)
                        continue;
                    
                    for(WorkflowReportRecord record:roleList)
                    {
                        // Despite its name, this list collects the actions a record can use: not
                        // disabled, and with an empty condition or one equal to the record's
                        // state, ignoring case.
                        List<WorkflowAction> disabledActions = new LinkedList<WorkflowAction>();
                        for(WorkflowAction a:r.getActions())
                        {
                            if(!a.isDisabled() && (a.getCondition() == null || a.getCondition().isEmpty() || a.getCondition().equalsIgnoreCase(record.getState())))
                                disabledActions.add(a);
                        }            
                        record.setActions(disabledActions.toArray(new WorkflowAction[disabledActions.size()]));                
                    }
                }
            }            
        }
        
        
        // Records whose status or role is not in the workflow are returned without actions.
        return results.toArray(new WorkflowReportRecord[results.size()]);
    }
    
    
    @Override
    public StewardshipReportRecord[] getStewardshipReport(SessionHandle session, ObjectIdentifier modelId, ObjectIdentifier[] grantees, Long dateFrom)
    throws ServiceException, AuthenticationException, AuthorizationException
    {
        if(Repository.ROOT.getModelId() == modelId.getModelId())
            modelId = services.getRepository().getContentModelId(session, modelId);
        GetStewardshipReport statement = new GetStewardshipReport(new int[]{modelId.getModelId()}, grantees, dateFrom);
        ds.executeStatement(statement);

        Collection<StewardshipReportRecord> results = statement.getResults();

        return results.toArray(new StewardshipReportRecord[results.size()]);
    }
    
    @Override
    public StewardshipEventStatistics[] getStewardshipEventStatistics(SessionHandle session, ObjectIdentifier[] modelIds, ObjectIdentifier[] grantees, Long dateFrom)
    throws ServiceException, AuthenticationException, AuthorizationException
    {
        int[] modelIdsInt;
        if(modelIds != null)
        {
            modelIdsInt = new int[modelIds.length];
            for(int i=0; i<modelIds.length;i++)
            {
                ObjectIdentifier oid = modelIds[i];
                // A root-model id contributes its object id, any other id its model id; a null
                // array gives an empty id array to the statement.
                modelIdsInt[i] = Repository.ROOT.getModelId() == oid.getModelId()?oid.getObjectId():oid.getModelId();
            }
        }
        else modelIdsInt = new int[0];
        
        GetStewardshipEventStatistics statement = new GetStewardshipEventStatistics(modelIdsInt, grantees, dateFrom);
        ds.executeStatement(statement);

        Collection<StewardshipEventStatistics> results = statement.getResults();

        return results.toArray(new StewardshipEventStatistics[results.size()]);
    }
    
    
    @Override
    public StewardshipStatistics[] getStewardshipStatistics(SessionHandle session, ObjectIdentifier modelId, ObjectIdentifier[] grantees, Long dateFrom)
    throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Same root-to-content resolution as the other report methods.
        if(Repository.ROOT.getModelId() == modelId.getModelId())
            modelId = services.getRepository().getContentModelId(session, modelId);
        
        GetStewardshipStatistics statement = new GetStewardshipStatistics(new int[]{modelId.getModelId()}, grantees, dateFrom);
        ds.executeStatement(statement);

        Collection<StewardshipStatistics> results = statement.getResults();
        
        return results.toArray(new StewardshipStatistics[results.size()]);
    }
    
    @Override
    public WorkflowAction[] getWorkflowActions(SessionHandle session, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        List<WorkflowAction> ret =  new LinkedList<WorkflowAction>();
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        // No actions are offered without update and steward rights, or when the object lies in the
        // published version; getWorkflow also returns null when workflow is disabled.
        if(canUpdateObject(session, objId, true, wfSettings.isStewardsEnabled()) && isGlossaryEditable(session, objId, wfSettings))
        {
            Workflow wf = getWorkflow(session, objId);
            if(wf != null)
            {
                String status;
                String state;
                try
                {
                    Entity entity = services.getRepository().getTechnicalEntity(session, objId, new AttributeType[]{new AttributeType(GlossaryConstants.STATUS), new AttributeType(GlossaryConstants.STATE)});
                    status = entity.getStringValue(new AttributeType(GlossaryConstants.STATUS));
                    state = entity.getStringValue(new AttributeType(GlossaryConstants.STATE));
                }
                catch (ServiceException e){throw new ServiceException(e.getMessage(), e);}
                
                // Admins see the actions of every role; other users see only roles whose id equals
                // one of their workflow role display names.
                boolean isAdmin = services.getAuthorization().isApplicationAdmin(session);
                Set<String> workflowRoles = new HashSet<String>();
                if(!isAdmin)
                {
                    WorkflowRole[] wfRoles = services.getAuthorization().getWorkflowRoles(session, objId);                
                    for(WorkflowRole r:wfRoles)
                        workflowRoles.add(r.getDisplayName());
                }
                
                for(WorkflowStatus statusO:wf.getStatuses())
                {
                    // Only the first status matching the term's status, ignoring case, is
                    // considered, and then the loop stops.
                    if(statusO.getId().equalsIgnoreCase(status))
                    {
                        for(MITI.server.services.glossary.workflow.WorkflowRole r:statusO.getRoles())
                        {
                            if(isAdmin || workflowRoles.contains(r.getId()))
                            {
                                for(WorkflowAction a:r.getActions())
                                {
                                    // An action is offered when it is not disabled and its
                                    // condition is empty or equals the term's state, ignoring
                                    // case.
                                    if(!a.isDisabled() && (a.getCondition() == null || a.getCondition().isEmpty() || a.getCondition().equalsIgnoreCase(state)))
                                        ret.add(a);
                                }
                            }
                        }
                        break;
                    }
                }
                
                return ret.toArray(new WorkflowAction[ret.size()]);
            }   
        }
        
        return new WorkflowAction[0];
    }
    
    @Override
    public WorkflowAction[] getAllWorkflowActions(SessionHandle session) throws AuthenticationException, AuthorizationException, ServiceException
    {
        List<WorkflowAction> ret =  new LinkedList<WorkflowAction>();
        Set<String> actionIds = new HashSet<String>();
        // Uses the unconfigured template, so only actions disabled in Workflow.xml itself are
        // excluded; each action id is returned once, at its first occurrence.
        Workflow wf = getWorkflow(session, null);        
        if(wf == null)
            return new WorkflowAction[0];
        
        for(WorkflowStatus statusO:wf.getStatuses())
        {
            for(MITI.server.services.glossary.workflow.WorkflowRole r:statusO.getRoles())
            {
                for(WorkflowAction a:r.getActions())
                {
                    if(!a.isDisabled() && actionIds.add(a.getId()))
                        ret.add(a);
                }
            }            
        }
        
        return ret.toArray(new WorkflowAction[ret.size()]);
    }
    
    @Override
    public ObjectIdentifier getPublishedObjectId(SessionHandle session, ObjectIdentifier devId) throws ServiceException, AuthenticationException, AuthorizationException
    {
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, devId);
        if(wfSettings != null && wfSettings.isWorkflowEnabled())
        {
            try
            {
                ObjectIdentifier rootId = services.getRepository().getRootModelId(session, wfSettings.getId());                                   
                // A published counterpart shares the draft's object id inside the published root
                // model. null is returned when workflow is off or that object does not exist.
                ObjectIdentifier published = new ObjectIdentifier(rootId.getModelId(), devId.getObjectId());
                if(((RepositoryInternal)services.getRepository()).exists(published))
                    return published;
            }                
            catch (ServiceException e) {throw new ServiceException(e.getMessage(), e);}
        }
        
        return null;
    }
    
    @Override
    public ObjectIdentifier getDevObjectId(SessionHandle session, ObjectIdentifier publishedId) throws ServiceException, AuthenticationException, AuthorizationException
    {
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, publishedId);
        if(wfSettings != null && wfSettings.isWorkflowEnabled())
        {
            try
            {                
                // Walks from the published object to its version, its content and the content's
                // editable version, then looks for the same object id in that version's root
                // model; null when it is absent or workflow is off.
                ObjectIdentifier vid = services.getRepository().getVersionId(session, publishedId);
                ObjectIdentifier cid = services.getRepository().getContentId(session, vid);
                        
                ObjectIdentifier versionId = services.getRepository().getEditableVersion(session, cid);

                ObjectIdentifier rootId = services.getRepository().getRootModelId(session, versionId);                                   
                ObjectIdentifier dev = new ObjectIdentifier(rootId.getModelId(), publishedId.getObjectId());
                if(((RepositoryInternal)services.getRepository()).exists(dev))
                    return dev;
            }                
            catch (ServiceException e) {throw new ServiceException(e.getMessage(), e);}
        }
        
        return null;
    }
    
    public ObjectIdentifier create(SessionHandle session, final int entityTypeId, String name, ObjectIdentifier parentId, Attribute[] attrs) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException
    {
        // For terms, a status from getDefaultStatus is appended and, without workflow, a
        // "Published" state. getAttributes takes the first value per id, so a status already in
        // attrs wins over the appended one.
        if(entityTypeId == GlossaryConstants.TERM)
        {            
            List<Attribute> attrList = new ArrayList<Attribute>(Arrays.asList(attrs));
            WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, parentId);
            String status = getDefaultStatus(session, parentId, wfSettings);
            attrList.add(GlossaryConstants.getAttribute(GlossaryConstants.STATUS, status));
            if(wfSettings == null || !wfSettings.isWorkflowEnabled())
            {                
                attrList.add(GlossaryConstants.getAttribute(GlossaryConstants.STATE, "Published"));  
            }
            
            attrs = attrList.toArray(new Attribute[attrList.size()]);
        }

        // Categories are mapped through CATEGORY_ATTRIBUTES and every other type through
        // TERM_ATTRIBUTES.
        return create(session, entityTypeId, name, parentId, getAttributes(attrs, entityTypeId == GlossaryConstants.CATEGORY? GlossaryConstants.CATEGORY_ATTRIBUTES:GlossaryConstants.TERM_ATTRIBUTES));
    }
    
    private void pruneGranteeRecords(List<WorkflowReportRecord> records, Map<ObjectIdentifier, List<ObjectIdentifier>> granteeMap)
    {
        // Report records are first grouped by the grantee they were produced for.
        Map<ObjectIdentifier, List<WorkflowReportRecord>> granteeRecordsMap = new HashMap<ObjectIdentifier, List<WorkflowReportRecord>>();            
        for(WorkflowReportRecord record:records)                
            getList(granteeRecordsMap, record.getGranteeId()).add(record);            
        
        //prunning repeating groups as well as avoiding doubles of [user+user group]
        Set<WorkflowReportRecord> result = new HashSet<WorkflowReportRecord>();
        // For each requested grantee, its own records are kept and its terms noted; records of the
        // users or groups it expanded to are added only for terms not yet seen. For example, when
        // user U and U's group G both have a record for term T, U's record is kept and G's is
        // dropped.
        for(Map.Entry<ObjectIdentifier, List<ObjectIdentifier>> e:granteeMap.entrySet())
        {
            Set<ObjectIdentifier> filter = new HashSet<ObjectIdentifier>();            
            List<WorkflowReportRecord> list = granteeRecordsMap.get(e.getKey());
            if(list != null)
            {
                for(WorkflowReportRecord record:list)
                    filter.add(record.getTerm().getId());

                result.addAll(list);
            }
            
            for(ObjectIdentifier gid:e.getValue())                    
            {                        
                list = granteeRecordsMap.get(gid);
                if(list != null)
                {
                    for(WorkflowReportRecord record:list)
                    {
                        if(filter.add(record.getTerm().getId()))
                            result.add(record);
                    }
                }
            }
        }
        
        // Records of ids that are neither keys nor expansion values are dropped. The result comes
        // from a HashSet, so record order is not kept and duplicates are judged by
        // WorkflowReportRecord equality.
        records.clear();
        records.addAll(result);        
    }
    
    private ObjectIdentifier[] expandUserGroupIds(SessionHandle session, ObjectIdentifier[] grantees, Map<ObjectIdentifier, List<ObjectIdentifier>> granteeMap) throws AuthenticationException, AuthorizationException
    {
        Set<ObjectIdentifier> ret = new HashSet<ObjectIdentifier>();
        //expanding user groups
        for(ObjectIdentifier gi:grantees)
        {
            List<ObjectIdentifier> gList = getList(granteeMap, gi);
            UserGroup[] userGroups = services.getAuthorization().listUserGroupsByUser(session, gi);
            // A grantee with groups is treated as a user and expands to its groups; otherwise it
            // is treated as a group and expands to its users.
            if(userGroups != null && userGroups.length > 0)
            {
                for(UserGroup g:userGroups)
                    gList.add(g.getId());
            }
            else
            {
                User[] users = services.getAuthorization().listUsersInGroup(session, gi);
                for(User u:users)
                    gList.add(u.getId());
            }
            ret.add(gi);
            ret.addAll(gList);
        }

        return ret.toArray(new ObjectIdentifier[ret.size()]);
    }
    
    private <T1, T2> List<T2> getList(Map<T1, List<T2>> map, T1 key)
    {
        // Get-or-create: a missing key is given a new empty LinkedList, which is stored before
        // being returned, so callers can append straight away.
        List<T2> val = map.get(key);
        if(val == null)
        {
            val = new LinkedList<T2>();
            map.put(key, val);
        }
        
        return val;
    }
    
    //---------------------------------------------------------------------------------------------------------
    // PRIVATE 
    //--------------------------------------------------------------------------------------------------------
    private void checkWorkflowCommand(SessionHandle session, String commandId, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // Throws unless the workflow offers commandId for the term's current status (exact,
        // case-sensitive match) and state. Any role's action may match; the caller's roles and the
        // action's disabled flag are not consulted here.
        String status;
        String state;
        try
        {
            Entity entity = services.getRepository().getTechnicalEntity(session, objId, new AttributeType[]{new AttributeType(GlossaryConstants.STATUS), new AttributeType(GlossaryConstants.STATE)});
            status = entity.getStringValue(new AttributeType(GlossaryConstants.STATUS));
            state = entity.getStringValue(new AttributeType(GlossaryConstants.STATE));
        }
        catch (ServiceException e){throw new ServiceException(e.getMessage(), e);}
        
        Workflow wf = getWorkflow(session, objId);
        
        WorkflowStatus[] wfss = wf.getStatuses();
        boolean isAllowed = false;
        for(WorkflowStatus wfs:wfss)
        {
            if(wfs.getId().equals(status))
            {
                for(MITI.server.services.glossary.workflow.WorkflowRole r:wfs.getRoles())
                {
                    for(WorkflowAction a:r.getActions())
                    {
                        if(a.getId().equals(commandId))
                        {
                            // A condition matches when it is empty or equals the state, ignoring
                            // case; for example an action with condition "Deprecated" is allowed
                            // only for deprecated terms.
                            if(a.getCondition() == null || a.getCondition().isEmpty() || a.getCondition().equalsIgnoreCase(state))
                            {
                                isAllowed = true;
                                break;
                            }
                        }
                    }
                    
                    if(isAllowed)
                        break;                            
                }
            }
            
            if(isAllowed)
                break;
        }
        
        if(!isAllowed)
            throw new ServiceException("Command: '" + commandId + "' is not compatible with the current term status '" + status + "' and state '" + state + "'");        
    }

    
    private Relationship[] listTechnicalRelationships(SessionHandle session, ObjectIdentifier srcId, AttributeType[] attrTypes, int[] relationshipTypeIds) throws ServiceException, AuthenticationException, AuthorizationException
    {
        List<Relationship> filteredRels = new LinkedList<Relationship>();
        try
        {
            // Unlike list, no entity-type filter is applied, and a relationship is added once for
            // each listed type that matches it.
            Relationship[] rls = services.getRepository().listTechnicalRelationships(session, srcId, attrTypes);
            for(Relationship r:rls)
            {
                for(int relType:relationshipTypeIds) 
                    if(relType == r.getRelationshipType().getId())
                        filteredRels.add(r);
            }
        }
        catch (ServiceException e) {throw new ServiceException(e.getMessage(), e);}

        return filteredRels.toArray(new Relationship[filteredRels.size()]);    
    }
    
    private String buildPath(Entity[] path)
    {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < path.length; i++)
        {
            // Each name is escaped for '/' with '\\' as the escape character, so a slash inside a
            // name cannot be read as a separator.
            sb.append('/').append(EscapedStringTokenizer.escapeChar(path[i].getName(), '/', '\\'));
        }

        // An empty path yields "/".
        return sb.length() > 0? sb.toString():String.valueOf('/');
    }
    
    private void unlinkEntities(SessionHandle session, ObjectIdentifier srcId, DbRelationship[] relationships, ObjectIdentifier dstId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        ((RepositoryInternal)services.getRepository()).unlinkEntities(session, srcId, relationships, dstId);
    }
    
    private void linkEntities(SessionHandle session, ObjectIdentifier srcId, DbRelationship[] relationships, ObjectIdentifier dstId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        ((RepositoryInternal)services.getRepository()).linkEntities(session, srcId, relationships, dstId);
    }
    
    private void setInternalAttribute(SessionHandle session, ObjectIdentifier objId, int objectType, DbAttribute attr) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // A minimal entity with only id and type is enough for the repository's attribute write.
        Entity entity = new Entity();
        entity.setId(objId);
        entity.setEntityType(new EntityType(objectType,0));
        ((RepositoryInternal)services.getRepository()).setAttribute(session, entity, attr);
        //custom attributes are also stored on the content
        if(attr.getSystemType() != null && attr.getSystemType() == 14)
        {
            // Custom attributes (system type 14) are also written on the object's content, found
            // through the object hash; when no content id is mapped, only the object is updated.
            Map<ObjectIdentifier, ContentIdentifier> map = services.getRepository().getObjectsHash(session, new ObjectIdentifier[]{objId});
            ContentIdentifier contentId = map.get(objId);
            if(contentId != null)
            {
                ((RepositoryInternal)services.getRepository()).setContentAttribute(session, contentId.getContentId(), contentId.getHashId(), attr);
            }
        }        
    }
    
    private String getDefaultStatus(SessionHandle session, ObjectIdentifier parent, WorkflowSettings wfSettings) throws AuthenticationException, AuthorizationException, ServiceException
    {                       
        String status = null;        
        // Without workflow every new term is "Published". With workflow an admin gets "Draft", a
        // user with a role displayed as "Editor" gets "Draft", other users get "Candidate" when
        // proposing is enabled, and otherwise creation is refused.
        if(wfSettings != null && wfSettings.isWorkflowEnabled())
        {
            if(services.getAuthorization().isApplicationAdmin(session))
            {
                status = "Draft";
            }
            else
            {
                WorkflowRole[] roles = services.getAuthorization().getWorkflowRoles(session, parent);                    
                for(WorkflowRole wfr:roles)
                {
                    if(wfr.getDisplayName().equals("Editor"))
                    {
                        status = "Draft";
                        break;
                    }
                }

                if(status == null)
                {
                    if(wfSettings.isProposeEnabled())                
                        status = "Candidate";
                    else
                        throw new ServiceException("User cannot propose a term.");
                }
            }
        }
        else status = "Published";
        
        return status;
    }
    
    private void applyWorkflowConfiguration(SessionHandle session, Workflow wf, ObjectIdentifier objId) throws ServiceException, AuthenticationException, AuthorizationException
    {
        WorkflowSettings ws = getWorkflowSettingsInternal(session, objId);
        // Only models with workflow enabled are configured; otherwise the clone is left as loaded.
        if(ws != null && ws.isWorkflowEnabled())
        {
            WorkflowStatus[] wfss = wf.getStatuses();            
            for(WorkflowStatus wfs:wfss)
            {
                for(MITI.server.services.glossary.workflow.WorkflowRole r:wfs.getRoles())
                {                    
                    for(WorkflowAction a:r.getActions())
                    {
                        // An action is disabled when the feature it requires is off or a feature
                        // that excludes it is on; for example, an action tied to auto-publishing
                        // is disabled while that feature is off.
                        WorkflowMappings.WorkflowActionMap wa = WorkflowMappings.WorkflowActionMap.getWorkflowAction(a.getId());
                        //disable actions whose feature setting does not allow them
                        if((wa.setting != null && !ws.isFeatureEnabled(wa.setting)) || (wa.negativeSetting != null && ws.isFeatureEnabled(wa.negativeSetting)))
                            a.setIsDisabled(true);                        
                        
                    }                    
                }            
            }
        }
    }
    
    private boolean startsWithPath(Entity[] path, Entity[] prefix)
    {
        // The path must be strictly longer than the prefix, so the prefix entity itself does not
        // count. Example: prefix [R, A] matches [R, A, T] but not [R, A].
        if(path.length <= prefix.length)
            return false;
        
        for(int i=0; i<prefix.length; i++)
        {
            if(!path[i].getId().equals(prefix[i].getId()))
                return false;
        }

        return true;
    }
    
    private boolean isWorkflowEnabled(SessionHandle session, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        WorkflowSettings wfSettings = getWorkflowSettingsInternal(session, objId);
        return wfSettings != null && wfSettings.isWorkflowEnabled();
    }
    
    private WorkflowSettings getWorkflowSettingsInternal(SessionHandle session, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // Settings are cached per content, so every object in every version of the same glossary
        // content shares one entry.
        ObjectIdentifier cid = services.getRepository().getContentId(session, objId);
        return getWorkflowSettings(session, cid);
    }
    
    /**
     * Collects categories, terms and model-type entities below parentId depth-first in pre-order,
     * descending only into categories. For example, with children A (holding T) and B, the result
     * is A, T, B.
     */
    private List<Entity> getEntitiesRecursively(SessionHandle session, ObjectIdentifier parentId, EntityType entityType, AttributeType[] attrs, boolean isBusiness) throws ServiceException, AuthenticationException, AuthorizationException
    {
        Relationship[] rels;
        if(isBusiness)
        {
            // Group relationships are used only when the entity type given has system type -1; at
            // the top level the type is null, and recursion always passes a category's type.
            if(entityType == null || entityType.getSystemType() != -1)
                rels = services.getRepository().listBusinessRelationships(session, parentId, attrs);
            else                        
                rels = services.getRepository().listBusinessGroupRelationships(session, parentId, entityType, null, attrs, Page.ALL);
        }
        else
        {
            rels = services.getRepository().listAllTechnicalRelationships(session, parentId, attrs);
        }
        
        List<Entity> ret = new ArrayList<Entity>();
        if(rels != null)
        {
            for(Relationship r:rels)
            {
                //containment relationships to models or exposable glossary objects
                if(r.getRelationshipType().getSystemType() == 1 &&
                        (r.getEntity().getEntityType().getSystemType() == -1 || isExposableGlossaryType(r.getEntity().getEntityType().getId())))
                {
                    ret.add(r.getEntity());
                    if(r.getEntity().getEntityType().getId() == GlossaryConstants.CATEGORY)
                        ret.addAll(getEntitiesRecursively(session, r.getEntity().getId(), r.getEntity().getEntityType(), attrs, isBusiness));
                }
            }
        }
        
        return ret;
    }
    
    private boolean containsTechnicalRelationships(SessionHandle session, ObjectIdentifier srcId, int relType, ObjectIdentifier tid) throws ServiceException, AuthenticationException, AuthorizationException
    {
        Relationship[] r = services.getRepository().listAllTechnicalRelationships(session, srcId, null);
        for (Relationship t : r)
        {
            // A relationship counts only when its type matches and its target entity is present
            // and has exactly the given id.
            if(t.getRelationshipType().getId() == relType && t.getEntity() != null && t.getEntity().getId().equals(tid))
                return true;
        }
        
        return false;
    }
    
    private ObjectIdentifier create(SessionHandle session, final int entityTypeId, String name, ObjectIdentifier parentId, DbAttribute[] atts) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException
    {
        try
        {
            if(entityTypeId == GlossaryConstants.CATEGORY)
            {
                GLSSR.STS_CREATING_CATEGORY.log(name);
            }
            
            // Enumerated attribute values are validated before anything is created, so an illegal
            // value aborts creation.
            for(DbAttribute attr:atts)
                validateFieldValue(attr.getTechnicalType(), attr.getValue());

            DbEntity dst = GlossaryConstants.getEntity(entityTypeId, name);
            // The new entity is attached to its parent through the parent-child relationship for
            // its type, and creation is audited with the entity's type and name.
            DbRelationship dr = GlossaryConstants.getRelationship(0, entityTypeId);
            ObjectIdentifier id = ((RepositoryInternal)services.getRepository()).createEntity(session, parentId, dst, atts, new DbRelationship[] { dr });
            services.getAudit().create(session, parentId, id, dst.getTechnicalType(), dst.getName());
            return id;
        }
        catch (IllegalNameException e){throw new IllegalNameException(e.getMessage(), e);}
        catch (ServiceException e){throw new ServiceException(e.getMessage(), e);}
    }    
    
    private void checkGlossaryRelationship(int relationshipType, int srcTypeId, int dstTypeId) throws ServiceException
    {
        // Term-to-term links must use one of TERM_REFERENCES; category-to-term and
        // term-to-category references are allowed only in those directions. Any other combination
        // throws, for example a category-to-category reference.
        if(GlossaryConstants.TERM == srcTypeId && srcTypeId == dstTypeId) //term : term
        {
            for (int r : GlossaryConstants.TERM_REFERENCES)
                if (r == relationshipType)
                    return;
        }
        else if(GlossaryConstants.CATEGORY__REFERENCE__TERM_ID == relationshipType) //category : term
        {
            if (srcTypeId == GlossaryConstants.CATEGORY && dstTypeId == GlossaryConstants.TERM)
                return;
        }
        else if(GlossaryConstants.TERM__REFERENCED_BY__CATEGORY_ID == relationshipType) // term : category
        {
            if (srcTypeId == GlossaryConstants.TERM && dstTypeId == GlossaryConstants.CATEGORY)
                return;
        }

        throw new ServiceException(GLSSR.ERR_NOT_VALID_RELATE_TYPE.getMessage(relationshipType, RepositoryProfiles.getEntityName(srcTypeId), RepositoryProfiles.getEntityName(dstTypeId)));
    }

    
    private boolean isValidGlossaryType(int id)
    {
        // Valid glossary types are those listed in GlossaryConstants.ENTITIES.
        for(int i:GlossaryConstants.ENTITIES)
            if(i == id)
                return true;

        return false;
    }

    private boolean isExposableGlossaryType(int id)
    {
        // Only categories and terms are returned by the listing methods; other valid glossary
        // types, such as the model, are not.
        return id == GlossaryConstants.CATEGORY || id == GlossaryConstants.TERM;
    }
    
    private int checkGlossaryObject(SessionHandle session, ObjectIdentifier id) throws AuthenticationException, AuthorizationException, ServiceException
    {
        int ret = 0;        
        // A missing entity and a non-glossary entity both end in the same
        // ERR_NOT_A_GLOSSARY_OBJECT error.
        Entity e = services.getRepository().getTechnicalEntity(session, id, null);
        if(e != null)
        {
            ret = e.getEntityType().getId();
            if(isValidGlossaryType(ret))
                return ret;
        }

        throw new ServiceException(GLSSR.ERR_NOT_A_GLOSSARY_OBJECT.getMessage(id.toString()));
    }
    
    private boolean canUpdateObject(SessionHandle session, ObjectIdentifier objId, boolean checkWriteAllowded, boolean considerStewards) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // Both parts must hold. Write permission is checked only when asked for, and with stewards
        // considered the user must be a steward of the object or of its content, or an application
        // admin. For example, with stewards enabled, a non-admin who is steward of neither is
        // refused.
        return (!checkWriteAllowded || services.getAuthorization().canUpdateObject(session, objId)) && 
               (!considerStewards || services.getAuthorization().isSteward(session, objId) || services.getAuthorization().isSteward(session, services.getRepository().getContentId(session, objId)) || services.getAuthorization().isApplicationAdmin(session));
    }
    
    private void checkObjectEditability(SessionHandle session, ObjectIdentifier objId, boolean checkWriteAllowded, boolean considerStewards) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // A permission failure is reported as AuthorizationException, whereas a published-version
        // failure is a ServiceException.
        if(!canUpdateObject(session, objId, checkWriteAllowded, considerStewards))
            throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());
    }
    
    private void checkGlossaryEditability(SessionHandle session, ObjectIdentifier objId, WorkflowSettings wfSettings) throws AuthenticationException, AuthorizationException, ServiceException
    {
        if(!isGlossaryEditable(session, objId, wfSettings))
            throw new ServiceException(GLSSR.ERR_NOT_EDITABLE.getMessage());
    }
    
    private boolean isGlossaryEditable(SessionHandle session, ObjectIdentifier objId, WorkflowSettings wfSettings) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // Without settings everything is editable.
        if(wfSettings == null)
            return true;
        
        boolean isEditable = true;        
        if(wfSettings.isWorkflowEnabled())
        {
            // Workflow with no published version id is an inconsistent state and fails loudly
            // rather than allowing edits.
            if(wfSettings.getId() == null)
                throw new ServiceException("Workflow is enabled but published version of the Glossary is not available.");
            
            // With workflow on, an object is editable only outside the published version's root
            // model.
            isEditable = services.getRepository().getRootModelId(session, wfSettings.getId()).getModelId() != objId.getModelId();
        }

        return isEditable;
    }

    private DbAttribute[] getAttributes(Attribute[] attributes, int[] list)
    {
        List<DbAttribute> ret = new ArrayList<DbAttribute>();
        // Produces one DbAttribute per id in list, in list order, with its index as position. Ids
        // absent from attributes get an empty value.
        for(int i=0; i<list.length;i++)
        {
            int id = list[i];
            String v = "";
            if(attributes != null)
            {
                for (Attribute a: attributes)
                {                    
                    if (a.getType().getId() == id)
                    {
                        v = a.getValue();
                        break;
                    }
                }
            }
            
            // A missing or empty value falls back to the enumeration default where one exists; for
            // example a term created without a State gets the State default.
            if(v == null || v.isEmpty())
            {
                GlossaryEnum ge = enums.get(id);
                if(ge != null)
                    v = ge.getDefault();
            }
            
            DbAttribute dbAttribute = GlossaryConstants.getDbAttribute(id, v);
            dbAttribute.setPosition(i);
            ret.add(dbAttribute);
        }

        return ret.toArray(new DbAttribute[ret.size()]);
    }
    
    private void checkObjectName(SessionHandle session, ObjectIdentifier parent, String childName) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Relationship[] rels;
        try{rels = services.getRepository().listAllTechnicalRelationships(session, parent, null);}
        catch (ServiceException e){throw new ServiceException(e.getMessage(), e);}
        
        for(Relationship r:rels)
        {
            //parent-child relationship
            if(r.getRelationshipType().getId() == 0 && childName.equals(r.getEntity().getName()))
                throw new IllegalNameException("An object with name '" + childName + "' already exists.");                
        }
    }
    
    private void validateFieldValue(Integer attrId, String attrValue) throws ServiceException
    {
        // Null or empty values and attributes with no enumeration are accepted; only enumerated
        // attributes are checked against their item list.
        if(attrId != null && attrValue != null && !attrValue.isEmpty())
        {
            GlossaryEnum ge = enums.get(attrId);
            if(ge == null)
                return;

            String[] values = ge.getAllItems();

            for(String v:values)
                if(v.equals(attrValue))
                    return;

            throw new ServiceException("Illegal value '" + attrValue + "' for attribute " + RepositoryProfiles.getProfile(ProfileIds.META_INTEGRATION__GLOSSARY).getAttributeName(attrId) + ".");
        }
    }       
    
    private void validateFieldType(SessionHandle session, int objectTypeId, Attribute attr, ObjectIdentifier objId) throws ServiceException, AuthenticationException, AuthorizationException
    {
        // Models are accepted alongside categories and terms, and are then checked against
        // TERM_ATTRIBUTES below.
        if(objectTypeId != GlossaryConstants.CATEGORY && objectTypeId != GlossaryConstants.TERM && objectTypeId != GlossaryConstants.MODEL)
            throw new ServiceException("Only categories and terms can be edited in a glossary model.");
        
        //custom attribute
        if(attr.getType().getSystemType() == 14)
        {
            try
            {
                CustomAttribute ca = services.getRepository().getCustomAttribute(session, attr.getType().getId());
                // A custom attribute must exist and apply to the object's type; otherwise a
                // ServiceException naming the type is thrown.
                if(ca == null || !ca.appliesTo(objectTypeId))
                    throw new ServiceException("Custom attribute with id '"+attr.getType().getId()+"' is not applicable to the '" + RepositoryProfiles.getProfile(ProfileIds.META_INTEGRATION__GLOSSARY).getEntityName(objectTypeId) + "'");
            }
            catch (ServiceException e) {throw new ServiceException(e.getMessage(), e);}
        }
        else
        {
            // Built-in attributes must belong to CATEGORY_ATTRIBUTES for categories and to
            // TERM_ATTRIBUTES for terms and models.
            int[] flds = objectTypeId == GlossaryConstants.CATEGORY? GlossaryConstants.CATEGORY_ATTRIBUTES:GlossaryConstants.TERM_ATTRIBUTES;        
            for(int i:flds)                        
                if(i == attr.getType().getId())
                    return;

            throw new ServiceException("Attribute '"+RepositoryProfiles.getProfile(ProfileIds.META_INTEGRATION__GLOSSARY).getAttributeName(attr.getType().getId())+"' cannot be set for object type '" + RepositoryProfiles.getProfile(ProfileIds.META_INTEGRATION__GLOSSARY).getEntityName(objectTypeId) + "'.");
        }
    }
}

/*
 * Declares, as an abstract contract with no state and no method bodies, the server-side glossary
 * operations: creating, moving and deleting categories and terms, editing attributes, linking and
 * synonyms, searching, CSV import and export, glossary versions, workflow and stewardship
 * reporting. Every method takes a SessionHandle first and addresses objects by ObjectIdentifier.
 * Every method declares AuthenticationException, AuthorizationException and ServiceException, so
 * callers must handle all three on any call. Subclasses supply all behaviour, and callers work
 * only through these signatures.
 */
package MITI.server.services.glossary;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.workflow.Workflow;
import MITI.server.services.glossary.workflow.WorkflowAction;
import MITI.server.services.repository.DeleteDependency;
import MITI.server.services.search.SortOrder;
import MITI.util.csv.CSVOptions;

import java.util.Collection;

/**
 * Every member is abstract and there are no fields, so an instance is only obtained through a
 * concrete subclass.
 */
public abstract class Glossary {
    /**
     * Returns the identifier of the created object. createCategory, createTerm and proposeTerm are
     * the only methods that also declare IllegalNameException, so a rejected name can be told
     * apart from a general ServiceException.
     */
    public abstract ObjectIdentifier createCategory(SessionHandle sessionToken, ObjectIdentifier parentId, String name, String description)
            throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;

    /**
     * Differs from proposeTerm only by the extra abbreviation argument, and both share the
     * parentId and description parameters.
     */
    public abstract ObjectIdentifier createTerm(SessionHandle sessionToken, ObjectIdentifier parentId, String name, String abbreviation, String description)
            throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;

    public abstract ObjectIdentifier proposeTerm(SessionHandle sessionToken, ObjectIdentifier parentId, String name, String description)
            throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException;

    /**
     * The destination is given as an ObjectIdentifier, the same type used for every other object
     * reference here.
     */
    public abstract void move(SessionHandle sessionToken, ObjectIdentifier objectId, ObjectIdentifier targetFolder)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Takes a whole Entity and answers with a boolean, whereas delete and listDeleteDependencies
     * below take only an ObjectIdentifier.
     */
    public abstract boolean isDeletableEntity(SessionHandle sessionToken, Entity entity)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void delete(SessionHandle sessionToken, ObjectIdentifier objectId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Returns a Collection of DeleteDependency for the same identifier shape that delete accepts.
     */
    public abstract Collection<DeleteDependency> listDeleteDependencies(SessionHandle sessionToken, ObjectIdentifier objectId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Checked per term identifier and AttributeType, the same type used as search and list scope.
     */
    public abstract boolean isEditableAttribute(SessionHandle sessionToken, ObjectIdentifier termId, AttributeType attribute)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void setAttribute(SessionHandle sessionToken, ObjectIdentifier objectId, Attribute attribute)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Unlike setAttribute, it takes an array plus an audit message and returns a Collection of
     * Attribute rather than void.
     */
    public abstract Collection<Attribute> setAttributes(SessionHandle sessionToken, ObjectIdentifier objectId, Attribute[] attributes, String auditMessage)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * The relationship kind is a plain int here, and unLink and list use int values for it as
     * well.
     */
    public abstract void link(SessionHandle sessionToken, ObjectIdentifier termId, ObjectIdentifier entityId, int relationshipType)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void unLink(SessionHandle sessionToken, ObjectIdentifier termId, ObjectIdentifier entityId, int relationshipType)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Both synonym methods take a pair of term identifiers, while the preferred-synonym methods
     * below take a single one.
     */
    public abstract void addSynonyms(SessionHandle sessionToken, ObjectIdentifier leftTermId, ObjectIdentifier rightTermId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void removeSynonyms(SessionHandle sessionToken, ObjectIdentifier leftTermId, ObjectIdentifier rightTermId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void setPreferredSynonym(SessionHandle sessionToken, ObjectIdentifier termId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void unsetPreferredSynonym(SessionHandle sessionToken, ObjectIdentifier termId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * The first search overload takes FilterCriteria and an array of entity-type identifiers. The
     * final modifiers on its parameters bind only this declaration and do not constrain overriding
     * implementations.
     */
    public abstract Entity[] search(SessionHandle sessionToken, ObjectIdentifier context, FilterCriteria filterCriteria, ObjectIdentifier[] entityTypes, final AttributeType[] scope, int mask, int entityIndex, boolean includeSubFolders)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * The second search overload takes a regular-expression String and a SortOrder instead. It
     * keeps the mask, entityIndex and trailing boolean of the first overload but places scope
     * before the pattern.
     */
    public abstract Entity[] search(SessionHandle sessionToken, ObjectIdentifier context, AttributeType[] scope, String regExp, SortOrder order, int mask, int entityIndex, boolean descends)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * The CSV methods all name a file by String and take CSVOptions. Only validateCSV returns
     * results, as an array of GlossaryMessage. The others return nothing.
     */
    public abstract void exportCSV(SessionHandle sessionToken, ObjectIdentifier[] termIds, String fileName, CSVOptions options)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void importCSV(SessionHandle sessionToken, ObjectIdentifier glossary, String fileName, CSVOptions options)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract GlossaryMessage[] validateCSV(SessionHandle sessionToken, ObjectIdentifier folderId, String fileName, CSVOptions options)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void exportRelationshipsToCSV(SessionHandle sessionToken, ObjectIdentifier[] relationshipTypeIds, String fileName, CSVOptions options)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * createGlossaryVersion and copyGlossaryVersion share one signature and both return a new
     * identifier. revertGlossaryVersion takes only an identifier.
     */
    public abstract ObjectIdentifier createGlossaryVersion(SessionHandle sessionToken, ObjectIdentifier glossaryId, String name, AttributeValue[] attributes)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract ObjectIdentifier copyGlossaryVersion(SessionHandle sessionToken, ObjectIdentifier glossaryId, String name, AttributeValue[] attributes)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void revertGlossaryVersion(SessionHandle sessionToken, ObjectIdentifier id)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Returns Relationship objects filtered by an int array of relationship kinds and an attribute
     * scope, plus a flag for including categories.
     */
    public abstract Relationship[] list(SessionHandle sessionToken, ObjectIdentifier termId, final int[] relTypes, final AttributeType[] attributeScope, boolean includeCategories)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Settings are read and written per folder identifier as one WorkflowSettings value.
     */
    public abstract WorkflowSettings getWorkflowSettings(SessionHandle sessionToken, ObjectIdentifier folderId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void setWorkflowSettings(SessionHandle sessionToken, ObjectIdentifier folderId, WorkflowSettings workflowSettings)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * commit and revertToCommited take a dev-side identifier. getPublishedObjectId and
     * getDevObjectId at the end map between dev and published identifiers.
     */
    public abstract void commit(SessionHandle sessionToken, ObjectIdentifier termDevId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void revertToCommited(SessionHandle sessionToken, ObjectIdentifier termDevId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract void setStewards(SessionHandle sessionToken, ObjectIdentifier termId, ObjectIdentifier[] stewards)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract Workflow getWorkflow(SessionHandle sessionToken, ObjectIdentifier termId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * The action is passed as a String, while getWorkflowActions and getAllWorkflowActions return
     * WorkflowAction objects.
     */
    public abstract void performWorkflowCommand(SessionHandle sessionToken, String action, ObjectIdentifier termId, String comment)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * The reporting methods take periodStartTime as a boxed Long, so callers can pass null. How
     * null is treated is left to the implementation.
     */
    public abstract WorkflowStatistics[] getWorkflowStatistics(SessionHandle sessionToken, ObjectIdentifier context, ObjectIdentifier[] roles, Long periodStartTime)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Returns WorkflowReportRecord rows, whose equality depends only on grantee and term identity.
     */
    public abstract WorkflowReportRecord[] getWorkflowReport(SessionHandle sessionToken, ObjectIdentifier context, ObjectIdentifier[] stateNames, Long periodStartTime)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract StewardshipStatistics[] getStewardshipStatistics(SessionHandle sessionToken, ObjectIdentifier context, ObjectIdentifier[] termIds, Long periodStartTime)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Unlike the neighbouring reports, it takes an array of glossary identifiers instead of a
     * single context.
     */
    public abstract StewardshipEventStatistics[] getStewardshipEventStatistics(SessionHandle sessionToken, ObjectIdentifier[] glossaryIds, ObjectIdentifier[] eventTypeIds, Long periodStartTime)
            throws ServiceException, AuthenticationException, AuthorizationException;

    public abstract StewardshipReportRecord[] getStewardshipReport(SessionHandle sessionToken, ObjectIdentifier context, ObjectIdentifier[] stateNames, Long periodStartTime)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract CustomAttribute[] listCustomAttributes(SessionHandle sessionToken)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract WorkflowAction[] getWorkflowActions(SessionHandle sessionToken, ObjectIdentifier termId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    /**
     * Takes no term, unlike getWorkflowActions above.
     */
    public abstract WorkflowAction[] getAllWorkflowActions(SessionHandle sessionToken)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract ObjectIdentifier getPublishedObjectId(SessionHandle sessionToken, ObjectIdentifier devObjectId)
            throws AuthenticationException, AuthorizationException, ServiceException;

    public abstract ObjectIdentifier getDevObjectId(SessionHandle sessionToken, ObjectIdentifier publishedObjectId)
            throws ServiceException, AuthenticationException, AuthorizationException;
}

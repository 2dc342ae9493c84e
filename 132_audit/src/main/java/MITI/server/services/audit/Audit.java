/*
 * Declares the audit service contract as an abstract class with no state or code of its own. A
 * subclass both records events and answers queries about them. Each method takes the caller's
 * SessionHandle first. The recording methods return nothing. The query methods return UsageRecord
 * arrays, a LoginUsage or a collection of AuditEvent. No call order is imposed here; any
 * sequencing is left to the subclass.
 */
package MITI.server.services.audit;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.Collection;

/**
 * Every method declares AuthenticationException, so a subclass may reject any call whose session
 * does not authenticate. Only the steward, role and query methods also declare
 * AuthorizationException.
 */
public abstract class Audit
{
    public abstract void userLogin(SessionHandle session) throws AuthenticationException;
    public abstract void userLogout(SessionHandle session) throws AuthenticationException;
    /**
     * The authentication failure is passed in as data to be recorded, separately from the
     * AuthenticationException this method may throw itself.
     */
    public abstract void failedLogin(SessionHandle session, AuthenticationException reason) throws AuthenticationException;
    public abstract void startOperation(SessionHandle session, ObjectIdentifier object, String operation) throws AuthenticationException;
    public abstract void comment(SessionHandle session, ObjectIdentifier object, String comment) throws AuthenticationException;
    public abstract void create(SessionHandle session, ObjectIdentifier parent, ObjectIdentifier objectID, int type, String objectName) throws AuthenticationException;
    /**
     * The caller passes an Entity snapshot alongside the id, so the record does not depend on
     * looking the object up again.
     */
    public abstract void delete(SessionHandle session, ObjectIdentifier objectID, Entity snapshot) throws AuthenticationException;
    public abstract void move(SessionHandle session, Entity object, ObjectIdentifier oldParent, ObjectIdentifier newParent) throws AuthenticationException;
    public abstract void link(SessionHandle session, ObjectIdentifier objectID, ObjectIdentifier newObjectID, int type, int linkType) throws AuthenticationException;
    public abstract void unlink(SessionHandle session, ObjectIdentifier objectID, ObjectIdentifier unlinkedObjectID, int type, int linkType) throws AuthenticationException;
    /**
     * There are two edit overloads: one takes a raw AttributeValue array, the other a Collection
     * of Attribute plus a free-text comment.
     */
    public abstract void edit(SessionHandle session, ObjectIdentifier objectID, AttributeValue[] changes) throws AuthenticationException;
    public abstract void edit(SessionHandle session, ObjectIdentifier objectID, Collection<Attribute> changes, String comment) throws AuthenticationException;
    /**
     * Adding or removing a steward can be refused for lack of rights, not only for a bad session.
     */
    public abstract void addSteward(SessionHandle session, ObjectIdentifier object, ObjectIdentifier user) throws AuthenticationException, AuthorizationException;
    public abstract void removeSteward(SessionHandle session, ObjectIdentifier object, ObjectIdentifier user) throws AuthenticationException, AuthorizationException;
    public abstract void assign(SessionHandle sessionID, ObjectIdentifier objectID, AttributeType attributeType, ObjectIdentifier assignedItemID, String assignedItemName) throws AuthenticationException;
    public abstract void unassign(SessionHandle sessionID, ObjectIdentifier objectID, AttributeType attributeType, ObjectIdentifier assignedItemID, String assignedItemName) throws AuthenticationException;
    public abstract void configList(SessionHandle sessionID, ObjectIdentifier objectID) throws AuthenticationException;
    public abstract void configTrace(SessionHandle sessionID, ObjectIdentifier objectID) throws AuthenticationException;
    public abstract void workflow(SessionHandle sessionID, ObjectIdentifier objectID, int linkTypeID, String comment) throws AuthenticationException;
    /**
     * The query methods take a date range as two long values, and the top-usage queries also take
     * an int limit on the number of records returned.
     */
    public abstract UsageRecord[] getTopConfigurationUsage(SessionHandle sessionID, long startDate, long endDate, int limit) throws AuthenticationException, AuthorizationException;
    public abstract UsageRecord[] getTopLineageUsage(SessionHandle sessionID, long startDate, long endDate, int limit) throws AuthenticationException, AuthorizationException;
    public abstract LoginUsage getLoginUsage(SessionHandle sessionID, long startDate, long endDate) throws AuthenticationException, AuthorizationException;
    /**
     * A Page argument lets a caller fetch the events for one object in slices rather than all at
     * once.
     */
    public abstract Collection<AuditEvent> listAuditEvents(SessionHandle session, ObjectIdentifier objectID, Page page) throws AuthenticationException, AuthorizationException;
    /**
     * The role is an int code, and grantedTo and grantedOn identify the grantee and the object the
     * role applies on.
     */
    public abstract void grantRole(SessionHandle session, ObjectIdentifier grantedTo, int role, ObjectIdentifier grantedOn) throws AuthenticationException, AuthorizationException;
    public abstract void revokeRole(SessionHandle session, ObjectIdentifier revokedFrom, int role, ObjectIdentifier revokedOn) throws AuthenticationException, AuthorizationException;
}

/*
 * Records audit events for logins, operations, comments, structure changes, links, edits,
 * assignments, workflow transitions and security changes, and reads them back as reports. Each
 * recording method builds a list of AuditEvent objects through buildEvent or one of its wrappers,
 * and the list may be empty. It then passes the list to audit, which gives every event in the
 * batch one timestamp and inserts them one at a time through the AuditDataSource. Read methods
 * first check admin or view rights through services.getAuthorization(), then run a statement
 * object and return its results. Sub-types are stored as database ids or enum ordinals, and
 * getEventSubTypeDescription turns them back into text.
 */
package MITI.server.services.audit.impl;

import MITI.messages.AuditImpl.AUDIT;
import MITI.sdk.MIRElementType;
import MITI.server.services.Services;
import MITI.server.services.audit.Audit;
import MITI.server.services.audit.AuditEvent;
import MITI.server.services.audit.AuditEventType;
import MITI.server.services.audit.AuditObject;
import MITI.server.services.audit.LoginUsage;
import MITI.server.services.audit.UsageRecord;
import MITI.server.services.audit.impl.database.AuditDataSource;
import MITI.server.services.audit.impl.database.statement.GetAuditObjects;
import MITI.server.services.audit.impl.database.statement.GetLoginUsage;
import MITI.server.services.audit.impl.database.statement.GetUsageReport;
import MITI.server.services.audit.impl.database.statement.InsertAuditEvent;
import MITI.server.services.audit.impl.database.statement.ListAuditEvents;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.Roles;
import MITI.server.services.authorization.User;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthenticationValidator;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ConcurrentUsersAuthenticationException;
import MITI.server.services.common.LoggedInAlreadyAuthenticationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.WorkflowConstants;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.database.MIRDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * MITI implementation of audit service.
 */
public class AuditImpl extends Audit
{
	/**
	 * Gives access to the authorization and repository services used for rights checks, grantee
	 * lookups and custom attribute names.
	 */
	private Services services;
	/**
	 * Wraps the MIRDataSource passed to the constructor; every insert and query in this class runs
	 * through its executeStatement.
	 */
	private AuditDataSource ds;
	
	public AuditImpl(Services services, MIRDataSource dataSource)
	{
		this.services = services;
		this.ds = new AuditDataSource(dataSource);
	}

	/*
	 * AUTHENTICATION AUDIT
	 */
	
	@Override
	public void userLogin(SessionHandle sessionHandle) throws AuthenticationException
	{	
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		// A named license or a floating license picks the sub-type; the event is recorded against
		// Repository.ROOT, with no related object and an empty message.
		events.add(buildAuthEvent(sessionHandle, sessionHandle.isNamedLicense() ? AuthenticationSubType.USER_LOGIN_NAMED_LICENSE : AuthenticationSubType.USER_LOGIN_FLOATING_LICENSE, ""));
		
		audit(events);
	}

	@Override
	public void userLogout(SessionHandle sessionHandle) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		// AuthenticationValidator decides whether this is an expired session or an explicit
		// logout; both are recorded against the root.
		events.add(buildAuthEvent(sessionHandle, AuthenticationValidator.isSessionExpired(sessionHandle) ? AuthenticationSubType.USER_SESSION_EXPIRED : AuthenticationSubType.USER_LOGOUT, ""));
		
		audit(events);
	}
	
	@Override
	public void failedLogin(SessionHandle sessionHandle, AuthenticationException exception) throws AuthenticationException
	{
		// Concurrent-user and already-logged-in failures count as license failures, and any other
		// AuthenticationException counts as a plain login failure; the exception's message becomes
		// the event message.
		boolean isLicenseIssue = (exception instanceof ConcurrentUsersAuthenticationException) || (exception instanceof LoggedInAlreadyAuthenticationException);
		
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		events.add(buildAuthEvent(sessionHandle, isLicenseIssue ? AuthenticationSubType.USER_LOGIN_LICENSE_FAILURE : AuthenticationSubType.USER_LOGIN_FAILURE, exception.getMessage()));
		
		audit(events);
	}
	
	/*
	 * OPERATION AUDIT
	 */
	
	@Override
	public void startOperation(SessionHandle sessionHandle, ObjectIdentifier operationRootId, String message) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		events.add(buildOperEvent(sessionHandle, operationRootId, OperationSubType.START, message));
		
		audit(events);
	}
	
	/*
	 * COMMENT AUDIT
	 */
			
	@Override
	public void comment(SessionHandle sessionHandle, ObjectIdentifier identifier, String comment) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		// A null or empty comment adds no event, so audit receives an empty list and writes
		// nothing.
		if (comment != null && !comment.isEmpty())
		{
			events.add(buildEvent(sessionHandle, identifier, AuditEventType.COMMENT, 0, null, comment));
		}
		
		audit(events);
	}
			
	/*
	 * MODIFY AUDIT
	 */
		
	@Override
	public void create(SessionHandle sessionHandle, ObjectIdentifier parentId, ObjectIdentifier childId, int childRepositoryProfileId, String name) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		// The NEW event is recorded on the child, with the parent as the related object and the
		// child's profile id as the sub-type, so it is later described by entity name.
		events.add(buildEvent(sessionHandle, childId, AuditEventType.NEW, childRepositoryProfileId, parentId, name));

		// The parent gets an ADD_CHILD event only when its model id equals the root's model id;
		// only model ids are compared, not object ids.
		if (parentId.getModelId() == Repository.ROOT.getModelId())
		{
			events.add(buildEvent(sessionHandle, parentId, AuditEventType.ADD_CHILD, childRepositoryProfileId, childId, name));
		}
		
		audit(events);
	}
	
	@Override
	public void delete(SessionHandle sessionHandle, ObjectIdentifier parentId, Entity entity) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		// A delete is recorded only as DELETE_CHILD on a parent in the root model; for any other
		// parent the list stays empty and nothing is written.
		if (parentId.getModelId() == Repository.ROOT.getModelId())
		{
			events.add(buildEvent(sessionHandle, parentId, AuditEventType.DELETE_CHILD, entity.getEntityType().getId(), entity.getId(), entity.getName()));
		}
		
		audit(events);
	}
	
	@Override
	public void move(SessionHandle sessionHandle, Entity entity, ObjectIdentifier oldParentId, ObjectIdentifier newParentId) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		events.add(buildEvent(sessionHandle, entity.getId(), AuditEventType.MOVE, entity.getEntityType().getId(), newParentId, ""));
		
		// The paired DELETE_CHILD on the old parent and ADD_CHILD on the new parent are recorded
		// only when the new parent is in the root model; the old parent's model is not checked.
		if (newParentId.getModelId() == Repository.ROOT.getModelId())
		{
		    events.add(buildEvent(sessionHandle, oldParentId, AuditEventType.DELETE_CHILD, entity.getEntityType().getId(), entity.getId(), entity.getName()));
		    events.add(buildEvent(sessionHandle, newParentId, AuditEventType.ADD_CHILD, entity.getEntityType().getId(), entity.getId(), entity.getName()));
		}
		audit(events);
	}

	/*
	 * LINK AUDIT
	 */
	
	@Override
	public void link(SessionHandle sessionHandle, ObjectIdentifier parentId, ObjectIdentifier childId, int parentRepositoryProfileId, int childRepositoryProfileId) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		// The parent side of the link is always recorded; a child profile id of 0 skips the mirror
		// event on the child.
		events.add(buildEvent(sessionHandle, parentId, AuditEventType.LINK, parentRepositoryProfileId, childId, ""));
		
		if (childRepositoryProfileId != 0)
		{
			events.add(buildEvent(sessionHandle, childId, AuditEventType.LINK, childRepositoryProfileId, parentId, ""));
		}
		
		audit(events);
	}

	@Override
	public void unlink(SessionHandle sessionHandle, ObjectIdentifier parentId, ObjectIdentifier childId, int parentRepositoryProfileId, int childRepositoryProfileId) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		// Follows the same pattern as link: the parent event is always recorded, and the child
		// event only for a non-zero child profile id.
		events.add(buildEvent(sessionHandle, parentId, AuditEventType.UNLINK, parentRepositoryProfileId, childId, ""));
		
		if (childRepositoryProfileId != 0)
		{
			events.add(buildEvent(sessionHandle, childId, AuditEventType.UNLINK, childRepositoryProfileId, parentId, ""));
		}
		
		audit(events);
	}

	/*
	 * EDIT AUDIT
	 */
	
	@Override
	public void edit(SessionHandle sessionHandle, ObjectIdentifier id, AttributeValue[] attributeValues) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		// Adds one event per attribute value, in array order, and all of them get the same
		// timestamp in audit.
		for (AttributeValue attributeValue : attributeValues)
		{
			if (attributeValue._isUdp())
			{
				// Custom attribute values carry their numeric attribute id in the name; a name
				// that is not a number throws NumberFormatException before any event is written.
				events.add(buildEvent(sessionHandle, id, AuditEventType.SET_CUSTOM_ATTRIBUTE, Integer.parseInt(attributeValue.getName()), null, attributeValue.getValue()));
			}
			else
			{
				events.add(buildEvent(sessionHandle, id, AuditEventType.SET_ATTRIBUTE, attributeValue.getType(), null, attributeValue.getValue()));
			}
		}
		
		audit(events);
	}

	@Override
	public void edit(SessionHandle ssid, ObjectIdentifier id, Collection<Attribute> attributes, String message) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		// A null or empty attribute collection produces no events at all, and the message is then
		// dropped too, since the comment is added only inside this block.
		if (attributes != null && !attributes.isEmpty())
		{
			for (Attribute attr : attributes)
			{
				// system type 14 marks a custom attribute
				if (attr.getType().getSystemType() == 14)
				{
					if (attr.getValue() == null)
					{
						// A custom attribute with a null value is recorded as a removal with an
						// empty message.
						events.add(buildEvent(ssid, id, AuditEventType.REMOVE_CUSTOM_ATTRIBUTE, attr.getType().getId(), null, ""));
					}
					else
					{
						events.add(buildEvent(ssid, id, AuditEventType.SET_CUSTOM_ATTRIBUTE, attr.getType().getId(), null, attr.getValue()));
					}
				}
				else if (attr.getType().getId() == 0 && attr.getType().getSystemType() != 0)
				{
					// When the type has no id (0) but a non-zero system type, the system type
					// becomes the sub-type; every other attribute uses its type id.
					events.add(buildEvent(ssid, id, AuditEventType.SET_ATTRIBUTE, attr.getType().getSystemType(), null, attr.getValue()));
				}
				else
				{
					events.add(buildEvent(ssid, id, AuditEventType.SET_ATTRIBUTE, attr.getType().getId(), null, attr.getValue()));
				}
			}
			
			// The comment is added after all attribute events, so it shares their timestamp.
			if (message != null && !message.isEmpty())
			{
				events.add(buildEvent(ssid, id, AuditEventType.COMMENT, 0, null, message));
			}
		}
		
		audit(events);
	}

	/*
	 * ASSIGN AUDIT
	 */
	
	@Override
	public void assign(SessionHandle sessionHandle, ObjectIdentifier parentId, AttributeType type, ObjectIdentifier childId, String extraMessage) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		// The attribute's system type is the sub-type, and getEventSubTypeDescription gives a name
		// for only two of its values.
		events.add(buildEvent(sessionHandle, parentId, AuditEventType.ASSIGN, type.getSystemType(), childId, extraMessage));
		
		audit(events);
	}

	@Override
	public void unassign(SessionHandle sessionHandle, ObjectIdentifier parentId, AttributeType type, ObjectIdentifier childId, String extraMessage) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		events.add(buildEvent(sessionHandle, parentId, AuditEventType.UNASSIGN, type.getSystemType(), childId, extraMessage));
		
		audit(events);
	}

	/*
	 * CONFIG AUDIT
	 */
	
	@Override
	public void configList(SessionHandle sessionHandle, ObjectIdentifier seedIdentifier) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();

		// Stores the ordinal of LIST as the sub-type, which getTopConfigurationUsage later filters
		// on.
		events.add(buildConfigEvent(sessionHandle, seedIdentifier, ConfigurationSubType.LIST));
		
		audit(events);
	}
	
	@Override
	public void configTrace(SessionHandle sessionHandle, ObjectIdentifier seedIdentifier) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();

		events.add(buildConfigEvent(sessionHandle, seedIdentifier, ConfigurationSubType.LINEAGE));
		
		audit(events);
	}
	
	@Override
	public void workflow(SessionHandle sessionHandle, ObjectIdentifier identifier, int subTypeId, String message) throws AuthenticationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		
		// subTypeId must be a valid index into WorkflowConstants.WorkflowAuditCode.values(),
		// because the description is later looked up by that position.
		events.add(buildEvent(sessionHandle, identifier, AuditEventType.WORKFLOW_TRANSITION, subTypeId, null, ""));
		
		if (message != null && !message.isEmpty())
		{
			events.add(buildEvent(sessionHandle, identifier, AuditEventType.COMMENT, 0, null, message));
		}
		
		audit(events);
	}
	
	@Override
	public UsageRecord[] getTopConfigurationUsage(SessionHandle ssid, long startTime, long endTime, int max) throws AuthenticationException, AuthorizationException
	{
		// The two usage reports differ only in the configuration sub-type passed to
		// getUsageReport.
		return getUsageReport(ssid, AuditEventType.CONFIGURATION, ConfigurationSubType.LIST, startTime, endTime, max);
	}
	
	@Override
	public UsageRecord[] getTopLineageUsage(SessionHandle ssid, long startTime, long endTime, int max) throws AuthenticationException, AuthorizationException
	{
		return getUsageReport(ssid, AuditEventType.CONFIGURATION, ConfigurationSubType.LINEAGE, startTime, endTime, max);
	}

	/**
	 * Only application admins may run this report; for anyone else it throws
	 * AuthorizationException before touching the database.
	 */
	private UsageRecord[] getUsageReport(SessionHandle ssid, AuditEventType type, ConfigurationSubType subType, long startTime, long endTime, int max) throws AuthenticationException, AuthorizationException
	{
		if (!services.getAuthorization().isApplicationAdmin(ssid))
		{
			throw new AuthorizationException(AUDIT.ERR_NOT_AUTHORIZED.getMessage());
		}
		else
		{
			// Passes enum ordinals, so they must match the values buildConfigEvent stored;
			// reordering the enum constants would make existing rows fall under a different
			// sub-type.
			GetUsageReport stmt = new GetUsageReport(type.ordinal(), subType.ordinal(), startTime, endTime);
	
			ds.executeStatement(stmt);
	
			return stmt.getResults();
		}
	}
	
	@Override
	public LoginUsage getLoginUsage(SessionHandle sessionHandle, long startTime, long endTime) throws AuthenticationException, AuthorizationException
	{
		// Login usage needs security-admin rights, not the application-admin rights the other
		// reports check.
		if (!services.getAuthorization().isSecurityAdmin(sessionHandle))
		{
			throw new AuthorizationException(AUDIT.ERR_NOT_AUTHORIZED.getMessage());
		}
		else
		{
			GetLoginUsage stmt = new GetLoginUsage(startTime, endTime);
	
			ds.executeStatement(stmt);
	
			return stmt.getResult();
		}
	}
	
	/**
	 * Lists events for one object, or for one user or group when the identifier resolves to a
	 * grantee. A first query returns the page of events, and a second batch query fills in object
	 * and user details from the audit index. Attribute messages are masked where the caller lacks
	 * rights.
	 */
	@Override
	public Collection<AuditEvent> listAuditEvents(SessionHandle sessionHandle, ObjectIdentifier identifier, Page page) throws AuthenticationException, AuthorizationException
	{
		// A null identifier is rejected as unauthorized, not as a bad argument.
		if (identifier == null)
		{
			throw new AuthorizationException(AUDIT.ERR_NOT_AUTHORIZED.getMessage());
		}
		
		Collection<Integer> userIds = null;
		
		// If the identifier is a grantee, the query switches to all root events filtered by user
		// ids. For example, a group with members 5 and 9 yields the ids {5, 9}, while a grantee of
		// any other type yields an empty set.
		Grantee grantee = services.getAuthorization().getGrantee(sessionHandle, identifier);
		
		if (grantee != null)
		{
			identifier = Repository.ROOT;
			userIds = new TreeSet<Integer>();
			
			// grantee type 176 is a user, 170 is a group
			if (grantee.getType() == 176)
			{
				userIds.add(grantee.getId().getObjectId());
			}
			else if (grantee.getType() == 170)
			{
				for (User user : services.getAuthorization().listUsersInGroup(sessionHandle, grantee.getId()))
				{
					userIds.add(user.getId().getObjectId());
				}
			}
		}
	
		// Root-wide listings, including every grantee listing, need application-admin rights; any
		// other object needs only view rights on that object.
		if (Repository.ROOT.equals(identifier))
		{
			if (!services.getAuthorization().isApplicationAdmin(sessionHandle))
			{
				throw new AuthorizationException(AUDIT.ERR_NOT_AUTHORIZED.getMessage());
			}
		}
		else if (!services.getAuthorization().canViewObject(sessionHandle, identifier))
		{
			throw new AuthorizationException(AUDIT.ERR_NOT_AUTHORIZED.getMessage());
		}
		
		ListAuditEvents stmt = new ListAuditEvents(identifier, userIds, page);
		
		ds.executeStatement(stmt);
		
		Collection<AuditEvent> events = stmt.getResults();
		
		/*
		 * Get all the audit objects that we need
		 */
		TreeSet<ObjectIdentifier> setOfAllObjectIds = new TreeSet<ObjectIdentifier>();
		
		// Collects each distinct id that needs a lookup; the TreeSet removes duplicates, so each
		// one appears only once in the batch query.
		for (AuditEvent event : events)
		{
			// Users that resolve as grantees get their name here and are not added to the lookup
			// set; any other user id is looked up in the audit index.
			grantee = services.getAuthorization().getGrantee(sessionHandle, event.getUser().getId());
			
			if (grantee != null)
			{
				event.getUser().setName(grantee.getName());
			}
			else
			{
				setOfAllObjectIds.add(event.getUser().getId());
			}
			
			setOfAllObjectIds.add(event.getObject().getId());
			
			if (event.getRelatedObject() != null)
			{
				setOfAllObjectIds.add(event.getRelatedObject().getId());
			}
			
			// The description is computed while objects still hold the bare ids built from the
			// stored rows.
			event.setSubTypeDescription(getEventSubTypeDescription(sessionHandle, event));
		}

		/*
		 * Get all the objects from the audit index
		 */
		GetAuditObjects stmt2 = new GetAuditObjects(setOfAllObjectIds);
		
		// One batch query covers the objects, related objects and users that no grantee resolved.
		ds.executeStatement(stmt2);
		
		TreeMap<ObjectIdentifier, AuditObject> objectMap = new TreeMap<ObjectIdentifier, AuditObject>();
		
		for (AuditObject objRef : stmt2.getResults())
		{
			objectMap.put(objRef.getId(), objRef);
		}
		
		for (AuditEvent event : events)
		{
			AuditObject objRef = objectMap.get(event.getObject().getId());
			
			// An event whose object is not in the index keeps its bare AuditObject, and no masking
			// check runs for it.
			if (objRef != null)
			{
				event.setObject(objRef);
				
				// Masks only SET_ATTRIBUTE messages, replacing the value with "*** HIDDEN ***"
				// when the caller lacks the right the sub-type requires; the stored row is not
				// changed.
				if (event.getType() == AuditEventType.SET_ATTRIBUTE)
				{
					// attribute types 18 and 19 need data view rights, type 8 needs manage rights
					if ((event.getSubType() == 18) || (event.getSubType() == 19))
					{
						if (!services.getAuthorization().canViewObjectData(sessionHandle, objRef.getId()))
						{
							event.setMessage("*** HIDDEN ***");
						}
					}
					else if (event.getSubType() == 8)
					{
						if (!services.getAuthorization().canManageObject(sessionHandle, objRef.getId()))
						{
							event.setMessage("*** HIDDEN ***");
						}
					}
				}
			}
			
			// Users and related objects are replaced only when the index returned them; otherwise
			// they keep the values already set.
			objRef = objectMap.get(event.getUser().getId());
			
			if (objRef != null)
			{
				event.setUser(objRef);
			}
			
			if (event.getRelatedObject() != null)
			{
				objRef = objectMap.get(event.getRelatedObject().getId());
				
				if (objRef != null)
				{
					event.setRelatedObject(objRef);
				}
			}
		}
		
		return events;
	}
	
	/*
	 * SECURITY AUDIT
	 */

	@Override
	public void grantRole(SessionHandle sessionHandle, ObjectIdentifier identifier, int role, ObjectIdentifier granteeId) throws AuthenticationException, AuthorizationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		// The grantee's name goes in the message and its id in the related object; the role number
		// is the sub-type and is later described through Roles.
		Grantee grantee = services.getAuthorization().getGrantee(sessionHandle, granteeId);
		
		events.add(buildEvent(sessionHandle, identifier, AuditEventType.GRANT, role, granteeId, grantee.getName()));
		
		audit(events);
	}

	@Override
	public void revokeRole(SessionHandle sessionHandle, ObjectIdentifier identifier, int role, ObjectIdentifier granteeId) throws AuthenticationException, AuthorizationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		Grantee grantee = services.getAuthorization().getGrantee(sessionHandle, granteeId);
		
		events.add(buildEvent(sessionHandle, identifier, AuditEventType.REVOKE, role, granteeId, grantee.getName()));

		audit(events);
	}

	@Override
	public void addSteward(SessionHandle sessionHandle, ObjectIdentifier identifier, ObjectIdentifier stewardId) throws AuthenticationException, AuthorizationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		Grantee grantee = services.getAuthorization().getGrantee(sessionHandle, stewardId);
		
		// The steward's grantee type is stored as the sub-type, and the description is rebuilt
		// from a fresh grantee lookup.
		events.add(buildEvent(sessionHandle, identifier, AuditEventType.ADD_STEWARD, grantee.getType(), stewardId, grantee.getName()));

		audit(events);
	}

	@Override
	public void removeSteward(SessionHandle sessionHandle, ObjectIdentifier identifier, ObjectIdentifier stewardId) throws AuthenticationException, AuthorizationException
	{
		ArrayList<AuditEvent> events = new ArrayList<AuditEvent>();
		Grantee grantee = services.getAuthorization().getGrantee(sessionHandle, stewardId);
		
		events.add(buildEvent(sessionHandle, identifier, AuditEventType.REMOVE_STEWARD, grantee.getType(), stewardId, grantee.getName()));
		
		audit(events);
	}
	
	/*
	 * PRIVATE METHODS
	 */

	/**
	 * Inserts the given collection of audit events into the persistent store.
	 * 
	 * @param events Audit events to be inserted into the store.
	 * @throws AuthenticationException
	 */
	private synchronized void audit(Collection<AuditEvent> events) throws AuthenticationException
	{
		// One timestamp for the whole batch: for example, an edit with three attributes and a
		// comment yields four rows with the same time.
		long now = System.currentTimeMillis();
		
		/*
		 * For this set of audit events set the time and insert into db.
		 */
		for (AuditEvent event : events)
		{
			event.setTime(now);

			ds.executeStatement(new InsertAuditEvent(event));
		}
	}
	
	/**
	 * Builds a standard audit event object.
	 * 
	 * @param sessionHandle User's session used to get the user id for the event.
	 * @param identifier Subject identifier of the audit event.
	 * @param type Type of audit event.
	 * @param subTypeId Reference to the detail type of the audit event, either a database id or the
	 * ordinal of one of the audit sub-type enumerations.
	 * @param relatedIdentifier Related objects identifier such as the child in a link operation.
	 * @param message Any message to be included with the event.
	 * @return Newly constructed audit event.
	 */
	private AuditEvent buildEvent(SessionHandle sessionHandle, ObjectIdentifier identifier, AuditEventType type, int subTypeId, ObjectIdentifier relatedIdentifier, String message)
	{
		AuditEvent event = new AuditEvent();
		
		event.setObject(new AuditObject(identifier));
		// The acting user is stored as an object in the root model, using the session's user id as
		// its object id.
		event.setUser(new AuditObject(new ObjectIdentifier(Repository.ROOT.getModelId(), sessionHandle.getUserId())));
		event.setType(type);
		event.setSubType(subTypeId);
		// A null related identifier leaves the related object unset, and readers such as
		// listAuditEvents check for that null.
		if (relatedIdentifier != null)
		{
			event.setRelatedObject(new AuditObject(relatedIdentifier));
		}
		event.setMessage(message);
		
		return event;
	}
	
	/**
	 * Builds the standard authentication audit event object.
	 * 
	 * @param sessionHandle User's session.
	 * @param id Authentication detail type.
	 * @param message Message for the event.
	 * @return Custom audit event.
	 */
	private AuditEvent buildAuthEvent(SessionHandle sessionHandle, AuthenticationSubType id, String message)
	{
		// Authentication events are always recorded against the root, with the sub-type's ordinal
		// and no related object.
		return buildEvent(sessionHandle, Repository.ROOT, AuditEventType.AUTHENTICATION, id.ordinal(), null, message);
	}
	
	/**
	 * Builds the standard repository configuration audit event.
	 * 
	 * @param sessionHandle User's session.
	 * @param identifier Applicable object identifier.
	 * @param id Configuration detail type.
	 * @return Constructed audit event.
	 */
	private AuditEvent buildConfigEvent(SessionHandle sessionHandle, ObjectIdentifier identifier, ConfigurationSubType id)
	{
		return buildEvent(sessionHandle, identifier, AuditEventType.CONFIGURATION, id.ordinal(), null, "");
	}
	
	/**
	 * Builds the standard operation audit event.
	 * 
	 * @param sessionHandle User's session.
	 * @param id Operation detail type.
	 * @return Constructed audit event.
	 */
	private AuditEvent buildOperEvent(SessionHandle sessionHandle, ObjectIdentifier operationRootId, OperationSubType id, String message)
	{
		// Operation events carry the operation root as their subject and the START ordinal as the
		// sub-type.
		return buildEvent(sessionHandle, operationRootId, AuditEventType.OPERATION, id.ordinal(), null, message);
	}
	
	/**
	 * Builds the detail description of an audit event, such as entity names, attribute names, and so forth.
	 * 
	 * @param event Audit event object
	 * @return Description of the event sub-type, or an empty string if none is available.
	 */
	private String getEventSubTypeDescription(SessionHandle sessionHandle, AuditEvent event)
	{
		// Maps an event's sub-type back to readable text using the rule for its event type.
		// Lookups that find nothing or throw end in an empty string.
		switch (event.getType())
		{
			/*
			 * Describe repository entities.
			 */
			case NEW:
			case DELETE:
			case ADD_CHILD:
			case DELETE_CHILD:
			case MOVE:
				// For these structure events the sub-type is a repository profile id, so the
				// entity name comes from RepositoryProfiles.
				return RepositoryProfiles.getEntityName(event.getSubType());
	
			/*
			 * Describe attributes.
			 */
			case SET_ATTRIBUTE:
				// For objects outside the root model, a sub-type below 525 is first tried as an
				// AttributeSystemType; if it is not found, or the object is in the root model, the
				// name comes from RepositoryProfiles.getPropertyName.
				if ((event.getObject().getId().getModelId() != Repository.ROOT.getModelId()) && (event.getSubType() < 525))
				{
					AttributeType type = AttributeSystemType.get(event.getSubType());
					
					if (type != null)
					{
						return type.getDisplayName();
					}
				}
				
				return RepositoryProfiles.getPropertyName(event.getSubType());
	
			case SET_CUSTOM_ATTRIBUTE:
			case REMOVE_CUSTOM_ATTRIBUTE:
				try
				{
					// Lookup failures are swallowed and fall through to the empty string, so one
					// bad custom attribute cannot break the whole listing.
					CustomAttribute udp = services.getRepository().getCustomAttribute(sessionHandle, event.getSubType());
					
					if (udp != null)
					{
						return udp.getName();
					}
				}
				catch (AuthenticationException | AuthorizationException | ServiceException e)
				{
					// do nothing
				}
				break;
				
			case LINK:
			case UNLINK:
				return RepositoryProfiles.getRelationshipName(event.getSubType());
	
			case WORKFLOW_TRANSITION:
				// Looks the sub-type up by position and turns underscores into spaces; a sub-type
				// outside the range of values() throws ArrayIndexOutOfBoundsException.
				return WorkflowConstants.WorkflowAuditCode.values()[event.getSubType()].name().replace("_", " ");
	
			case AUTHENTICATION:
				// These three cases also index values() by the stored ordinal, so the enum order
				// must match the ordinal stored when the event was built.
				return AuthenticationSubType.values()[event.getSubType()].getDescription();
	
			case CONFIGURATION:
				return ConfigurationSubType.values()[event.getSubType()].getDescription();
	
			case OPERATION:
				return OperationSubType.values()[event.getSubType()].getDescription();
				
			/*
			 * Describe term and domain assignments and unassignments, which are described manually.
			 */
			case ASSIGN:
			case UNASSIGN:
				// Only sub-types 20 and 21 get a description; any other value falls through to the
				// empty string.
				if (event.getSubType() == 20)
				{
					return AttributeSystemType.TERM_ID.getDisplayName();
				}
				else if (event.getSubType() == 21)
				{
					return AttributeSystemType.DOMAIN_ID.getDisplayName();
				}
				break;

			/*
			 * Describe the steward's grantee type.
			 */
			case ADD_STEWARD:
			case REMOVE_STEWARD:
				try
				{
					// Rebuilds the grantee id in the root model from the related object's object
					// id before looking it up.
					Grantee grantee = services.getAuthorization().getGrantee(sessionHandle, new ObjectIdentifier(Repository.ROOT.getModelId(), event.getRelatedObject().getId().getObjectId()));
					
					if (grantee != null)
					{
						return MIRElementType.getName((short)grantee.getType());
					}
				}
				catch (AuthenticationException | AuthorizationException e)
				{
					// do nothing
				}
				break;
				
			case GRANT:
			case REVOKE:
				// Security roles are checked before workflow roles, so an id that is valid in both
				// is described as a security role.
				int roleId = event.getSubType();
				
				if (Roles.isValidSecurityRole(roleId))
				{
					return Roles.getSecurityRole(roleId).getDisplayName();
				}			
				else if (Roles.isValidWorkflowRole(roleId))
				{
					return Roles.getWorkflowRole(roleId).getDisplayName();
				}
				break;
		}
		
		return "";
	}
}

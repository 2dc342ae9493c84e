package MITI.web.mm.facades;

import MITI.messages.MM.MIRWEB;
import MITI.sdk.MIRAuthenticationMode;
import MITI.server.services.audit.LoginUsage;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.businessview.Property;
import MITI.server.services.businessview.PropertyDataType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ConcurrentUsersAuthenticationException;
import MITI.server.services.common.InvalidUserPasswordException;
import MITI.server.services.common.LoggedInAlreadyAuthenticationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.CustomAttributeValue;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.server.services.repositoryview.TrackedObject;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.UserCredential;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.SimpleException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.common.models.UISearchResult;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.InvalidUserException;
import MITI.web.mm.exceptions.SetValueException;
import MITI.web.mm.models.UIURLOptions;
import MITI.web.mm.models.UIUsageInformation;
import MITI.web.mm.models.UIUser;
import MITI.web.mm.servlets.MMServicesServlet;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides methods for interacting with the Authentication and Authorization backend services 
 */
public class AuthenticationFacade {

    private MMServices services;
    private SessionHandle sessionId;
    private Repository repository;
    private RepositoryView repositoryView;
    private AuthenticationInternal authentication = null;
    private Authorization authorization = null;
    

	/**
	 * The authentication service always comes from the servlet. With null services, the session,
	 * repository, view and authorization stay null, so only methods that need none of them, such
	 * as login, can run.
	 */
	public AuthenticationFacade(MMServices services) {
		this.services = services;
		authentication = (AuthenticationInternal) MMServicesServlet.getServices().getAuthentication();
		if (services != null) {
			this.sessionId = services.getSessionId();
			this.repository = services.getRepository();
			this.repositoryView  = services.getRepositoryView();	
			this.authorization = services.getAuthorization();
		}
	}

	/**
	 * Creates a login session for the provided credentials
	 * 
	 * @param userName the provided user id
	 * @param encryptedPassword the encrypted user password
	 * @param overrideSession passed to the authentication service when a session already exists for this user
	 * @return UserCredential The user name together with the new session
	 * @throws AuthException
	 * @throws WebServiceException
	 * @throws LoggedInAlreadyAuthenticationException
	 */
	public UserCredential login(String userName, String encryptedPassword, boolean overrideSession) throws AuthException, WebServiceException, LoggedInAlreadyAuthenticationException, ConcurrentUsersAuthenticationException {
		SessionHandle sessionId = null;
		try {
			// The browser sends the password encrypted. It is decrypted here because the service
			// takes plain text.
			String password = Helper.decryptJSEncryption(encryptedPassword);
			sessionId = authentication.loginPlainText(userName, password, null, overrideSession);
			return new UserCredential(userName, sessionId);
		} catch(InvalidUserPasswordException ex) {
			// Bad credentials become InvalidUserException with the localized message text instead
			// of the service's own exception.
			throw new InvalidUserException(MIRWEB.ERR_USERNAME_PASSWORD.getText());
		} catch(LoggedInAlreadyAuthenticationException ex) {
			// Rethrown unwrapped so the caller can tell an existing session or a concurrent-user
			// limit apart from other login failures.
			throw ex;
		} catch(ConcurrentUsersAuthenticationException ex) {
			throw ex;
		} catch(AuthenticationException ex) {
			throw new AuthException(ex);
		}
	}

	/**
	 * Returns relevant information related to a MIR Operation given its id.
	 * @param id The id of the operation.
	 * @return operation The MIRObject containing information of this Operation, or null if there is none.
	 * @throws WebServiceException
	 * @throws AuthException
	 * @throws ListObjectException 
	 */
	public UIMIRObject getOperationObject(String id) throws WebServiceException, AuthException, ListObjectException {
		try {
			// id must be a decimal int. For example, "42" works, while "abc" or "" ends in
			// WebServiceException.
			ObjectIdentifier operation = authentication.getOperationObject(sessionId, Integer.parseInt(id));
			// A null from the service means no operation object exists, and null is returned
			// instead of a wrapped object.
			UIMIRObject ret = (operation == null) ? null : new RepositoryFacade(services).getMirObject(operation);
			return ret;
		} catch (NumberFormatException e) {
			throw new WebServiceException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		}
	}


	/**
	 * Returns true if the logged in user is in a business user group
	 * @return
	 * @throws WebServiceException
	 * @throws AuthException
	 */
	public boolean isBusinessUser() throws WebServiceException, AuthException {
		try {
			// Returns true on the first business group. A user with no groups gets false.
			UserGroup[] usersGroups = authorization.listUserGroupsByUser(sessionId, authentication.getUserId(sessionId));
			for (UserGroup userGroup : usersGroups) {
				if (userGroup.isBusiness()) {
					return true;
				}
			}
			return false;
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		}
	}

	/**
	 * Determine whether Authentication Mode is Third Party
	 * @return boolean
	 * @throws WebServiceException
	 * @throws AuthException
	 */
	public boolean is3PartyUser() throws WebServiceException, AuthException {
		String authMode = getAuthenticationMode();
		// 2 = third party authentication mode
		return (MIRAuthenticationMode.parseString(authMode) == 2) ? true : false;
	}

	/**
	 * Lists all the users available in the model together with relevant information about them. Information include, lastUsed, sessionCount, sessionTime, operationCount, operationTime
	 * as long as logged-in users' attributes.
	 * @param operationId The operation id used to get user stats and user activity, or -1 for none
	 * @param inactiveUsers Passed to the authorization service when listing the users.
	 * @return A list of UIUser. May be empty if the authorization service returns no users
	 * @throws AuthException
	 * @throws WebServiceException
	 */
	public List<UIUser> listUsers(int operationId, boolean inactiveUsers) throws AuthException, WebServiceException {

		// Returned empty if the service gives no users.
		ArrayList<UIUser> umlUsers = new ArrayList<UIUser>(1);
		try {
			// Stays empty when operationId is -1, so the usage fields of every user are left
			// unset.
			List<UIUsageInformation> usageInformations = new ArrayList<UIUsageInformation>(1);
			if (operationId != -1) {
				usageInformations = new OperationFacade(services).getUserStat(operationId);
			}
			
			User[] users = authorization.listUsers(sessionId, inactiveUsers);
			if (users == null)
				return umlUsers;
			
			for(User user : users) {
				// The system user is never listed.
				if (Authentication.SYSTEM_USER.equals(user.getId())) {
					continue;
				}
				// The group names are comma-joined in service order, e.g. "Admins,Stewards". The
				// value stays null when the user belongs to no group.
				String groups = null;
				for (UserGroup group: authorization.listUserGroupsByUser(sessionId, user.getId())) {
					if (groups == null) {
						groups = group.getName();
					} else {
						groups += "," + group.getName();
					}
				}

				ArrayList<Property> properties = new ArrayList<Property>(1);
				for(CustomAttributeValue attrVal : user.getValues()) {
					CustomAttribute attr = attrVal.getUdp();
					Property property = new Property();
					property.setName(attr.getName());
					property.setValue(attrVal.getValue());
					String[] possibleValues = attr.getPossibleValues();
					property.setPossibleValues(possibleValues);
					// An attribute with more than one possible value is shown as a choice list.
					// Zero or one possible value gives a free string.
					property.setDataType(possibleValues.length > 1 ? PropertyDataType.ENUM : PropertyDataType.STRING);
					properties.add(property);
				}

				UIUser umlUser = new UIUser(user);
				umlUser.setDistinguishedName(user.getDistinguishedName());
				umlUser.setNamedUser(user.isNamedUser());
				// Every user that is not native is flagged as LDAP.
				umlUser.setLdap(!user.isNativeUser());
				umlUser.setSteward(user.isSteward());
				umlUser.setGroup(groups);
				umlUser.setActiveSessionCount(authentication.getActiveSessionCount(sessionId, user.getId()));
				// Only the first usage entry whose id matches this user is applied.
				for (UIUsageInformation usageInformation:usageInformations) {
					if (usageInformation.getObjId().equals(umlUser.getId())) {
						umlUser.setLastUsed(usageInformation.getLastUsed());
						umlUser.setTotalSessionCount(usageInformation.getSessionCount());
						umlUser.setOperationCount(usageInformation.getOperationCount());
						umlUser.setTotalSessionTime(usageInformation.getTotalSessionTime());
						umlUser.setTotalOperationTime(usageInformation.getTotalOperationTime());
						break;
					}
				}
				umlUser.setProperties(properties);
				umlUsers.add(umlUser);
			}
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
		return umlUsers;
	}

	/**
	 * Binds a bookmark object to the ${CurrentUser} object in the repository 
	 * @param objectid The id of the object that will be associated with the bookmark object.
	 * @param bookmarkName name/description of the bookmark as it appears on the browser.
	 * @param cname A user defined custom name for the bookmark as entered in the browser
	 * @return The id of the newly created bookmark object.
	 * @throws WebServiceException
	 * @throws AuthException
	 */
	public String addBookmark(String objectid, String bookmarkName, String cname) throws WebServiceException, AuthException {
		try {
			// The bookmark is created under the current user's object in the root model. The
			// returned id is serialized for the client.
			ObjectIdentifier bookmarkId = repository.createBookmark(sessionId, new ObjectIdentifier(Repository.ROOT.getModelId(), sessionId.getUserId()), objectid, cname, bookmarkName);
			return ObjectIdentifierHelper.serializeObjectIdentifier(bookmarkId);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		}
	}

	/**
	 * Retrieve a list of all bookmarks bound to the ${CurrentUser} object.
	 * @return A list of MIRObjects. Each MIRObject consists of 3 fields
	 * <br/>1. objectId - The id of the bookmark object.
	 * <br/>2. CName - The user defined custom name of the bookmark object.
	 * <br/>3. objectPath - The path of the bookmarked object as it appears on the browser.
	 * @throws AuthException
	 * @throws WebServiceException
	 */
	public ArrayList<UIMIRObject> getBookmarks() throws AuthException, WebServiceException {
		try {
			ArrayList<UIMIRObject> bookmarks = new ArrayList<UIMIRObject>();
			ObjectDefinition def =
				repository.singleList(sessionId, new ObjectIdentifier(Repository.ROOT.getModelId(), sessionId.getUserId()), new short[] { 1013 },
					new AttributeIdentifier[] { new AttributeIdentifier((short) 442), new AttributeIdentifier((short) 441) }); // 1013=BookmarkObject, 442=path, 441=custom name
			// A missing definition or link list yields an empty result rather than an error.
			if (def != null && def.getLinks() != null) {
				for (LinkedObject obj : def.getLinks()) {
					UIMIRObject umlObj = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(obj.getObject()), obj.getObject().getObjectName(), null);
					umlObj.cName = obj.getObject().getAttributeValueValue((short) 441);
					umlObj.objectPath = obj.getObject().getAttributeValueValue((short) 442);
					
					UIURLOptions urlOpts = new UIURLOptions();
					Helper.getUrlOptions(umlObj.objectPath, urlOpts);

					// Only bookmarks whose URL opens in browse mode on a starting object get
					// resolved to the object they point at.
					if (urlOpts.uStartingObjectId != null && urlOpts.uOpenType.equalsIgnoreCase("browse")) {
						TrackedObject mirObj = repositoryView.getTrackedObject(sessionId, null, urlOpts.uStartingObjectId, (byte) 1);
						// If the tracked object has no current object, the real* fields stay unset
						// and the bookmark is still returned.
						if (mirObj.getObject() != null) {
							umlObj.realObjectId = ObjectIdentifierHelper.serializeObjectIdentifier(mirObj.getObject().getId());
							umlObj.realObjectType = mirObj.getObject().getEntityType().getDisplayName();
							// realObjectName receives the serialized id of the tracked version
							// when one exists, not a display name.
							umlObj.realObjectName = ObjectIdentifierHelper.serializeObjectIdentifier(mirObj.getVersion() != null ? mirObj.getVersion().getId() : null);
						}
					}
						
					bookmarks.add(umlObj);
				}
			}
			return bookmarks;
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		}
	}

	/**
	 * Renames the custom name of the bookmark objects in the repository
	 * @param oldName the current name of the bookmark object before it is renamed
	 * @param newName the new name of the bookmark object
	 * @throws AuthException
	 * @throws WebServiceException
	 * @throws SetValueException
	 * @throws SimpleException
	 */
	public void updateBookmarkGroupName(String oldName, String newName) throws AuthException, WebServiceException, SetValueException, SimpleException {
		// Every bookmark whose custom name equals oldName is renamed, and no match changes
		// nothing. Attribute 441 is the custom name read in getBookmarks.
		RepositoryFacade repFacade = new RepositoryFacade(services);
		List<UIMIRObject> bookmarks = this.getBookmarks();
		for(UIMIRObject bookmark: bookmarks){
			if(bookmark.cName.equals(oldName)){
				repFacade.setAttribute(ObjectIdentifierHelper.getObjectIdentifier(bookmark.objectId), oldName, 441, 0, newName);				
			}
		}
	}

	/**
	 * Provides search utility to search for group dn
	 * @param text The search text to find.
	 * @param baseDN The base DN to use as a starting search location
	 * @return a list of at most 100 matching groups
	 * @throws WebServiceException
	 * @throws AuthException
	 */
	public List<UISearchResult> searchGroupDN(String text, String baseDN) throws WebServiceException, AuthException {
		// Stays empty when the service finds no groups.
		List<UISearchResult> results = new ArrayList<UISearchResult>(0);
		List<String> groups;
		try {
			groups = authentication.searchGroups(sessionId, text, baseDN);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		}
		
		int currentCount = 0;
		// Results keep the service order and stop after 100. For example, 250 matches give the
		// first 100.
		for(String group: groups) {
			// Do not accept more than 100 results
			if (currentCount == 100) {
				break;
			}
			UISearchResult searchResultObject = new UISearchResult();
			// Group search results carry no object id, only the group name.
			searchResultObject.s_objId = "";
			searchResultObject.s_objName = group;
			results.add(searchResultObject);
			currentCount++;
		}
		return results;
	}

	/**
	 * Sets the Authentication mode to either Native, LDAP only, or 3rd Party (Trusted Launcher)
	 * @param authMode The authentication mode to set. Probable values - Native, LDAP only, 3rd Party
	 * @throws WebServiceException
	 * @throws AuthException
	 */
	public void setAuthenticationMode(String authMode) throws WebServiceException, AuthException {
		// The string is converted before the service call, so the service only ever sees the byte
		// form.
		byte parsedAuthMode = MIRAuthenticationMode.parseString(authMode);
		try {
			authentication.setAuthenticationMode(sessionId, parsedAuthMode);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		}
	}	

	/**
	 * Returns the Authentication mode as represented as a string
	 * @return The Authentication mode currently set for MIR. One of Native, LDAP only, or 3rd Party (Trusted Launcher)
	 * @throws WebServiceException
	 * @throws AuthException
	 */
	public static String getAuthenticationMode() throws WebServiceException, AuthException {
		return MIRAuthenticationMode.toString(getByteAuthenticationMode());
	}
	
	
	/**
	 * Returns the Authentication mode as represented as a byte
	 * @return byte The Authentication mode currently set for MIR, or 0 if the services are not available.
	 * @throws WebServiceException
	 * @throws AuthException
	 */
	public static byte getByteAuthenticationMode() throws WebServiceException, AuthException {

		try {
			
			// Lets callers ask for the mode before the services exist. The answer is then 0.
			if (MMServicesServlet.getServices() == null)
					return 0;

			AuthenticationInternal authentication = (AuthenticationInternal) MMServicesServlet.getServices().getAuthentication();
			// A fresh system session is used instead of a caller's session, so this works from a
			// static context and with no user logged in.
			return authentication.getAuthenticationMode(authentication.createSystemSession());
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		}
	}

	/**
	 * Returns the login usage for the provided period
	 * @param from The start of the period. 
	 * @param to The end date of the period
	 * @return Login usage object = int[]{Named Users, Floating Users, Denied Floating Users, Total Denied};
	 * @throws CommandFaultException
	 * @throws AuthException
	 * @throws WebServiceException
	 */
	public int[] getLoginUsage(String from, String to) throws CommandFaultException, WebServiceException, AuthException {
		try {
			// from and to must parse as longs. Any other text is reported as
			// CommandFaultException.
			LoginUsage loginUsage = MMServicesServlet.getServices().getAudit().getLoginUsage(sessionId, Long.parseLong(from), Long.parseLong(to));
			// The order is fixed by callers: named logins, floating logins, floating denials,
			// total denials.
			return new int[]{loginUsage.getNamedUserLogins(), loginUsage.getFloatingUserLogins(), loginUsage.getFloatingUserDenials(), loginUsage.getTotalDenials()};
		} catch (NumberFormatException e) {
			throw new CommandFaultException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		}
	}

}

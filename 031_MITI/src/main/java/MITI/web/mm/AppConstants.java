package MITI.web.mm;

/**
 * Shared names used as session keys, forward names, request parameter names and page URL strings.
 * The values are matched as plain text elsewhere, so renaming a value breaks its readers.
 * STATUS_COMMENT pairs each annotation status label with its numeric code, both held as strings,
 * listed from the highest code down: "Archived" is "3" and "Candidate" is "0".
 */
public class AppConstants {
	/** The session key used to store <code>MITI.web.client.models.SessionInfo</code> 
     *  for HTML and APIs  */
    public static final String USER_SESSION = "UserSession";
    
    /** The name of forwarding string when a session timed out */
    public static final String TIMEOUT_FWD_NAME = "sessionTimeout";
    
    /** The name of forwarding string when session switch to native system */
    public static final String LOGIN_FWD_NATIVE = "loggingInNative";
    
    /** The name of forwarding string when session switch to 3rd party */
    public static final String LOGIN_FWD_3PARTY = "loggingIn3Party";
    
    /** The variable for Login page submits the login name */
    public static final String USER_NAME_FROM_JS = "__username__";

    /** The variable for Login page submits the login password */    
    public static final String USER_PWD_FROM_JS = "ePwd";
    
    /** The variable for Login page submits the option 'force login' */
    public static final String USER_FORCELOGIN_FROM_JS = "forceLogin";

    /** The variable for "Description" obtained from 3rd party SSO Servlet */
    public static final String USER_DESCRIPTION_FROM_3PARTY = "MIRUserDescription";
    
    /** The variable for "Full Name" obtained from 3rd party SSO Servlet */
    public static final String USER_FULLNAME_FROM_3PARTY = "MIRUserName";

    /** The variable for "Email" obtained from 3rd party SSO Servlet */
    public static final String USER_EMAIL_FROM_3PARTY = "MIRUserEmail";
    
    /** The command string for creating a new database */
    public static final String ADMIN_CREATE_DB = "CreateDb";
    
    /** The command string for getting the servers information */
    public static final String ADMIN_GET_HOSTINFO = "HostInfo";

    /** The "tree" representing the URL options the client may send to the server */
    public static final String URL_OPTIONS = "urlOptions";
    
    /** The URL string for admin.html page  */
    public static final String URL_ADMIN = "Admin";
    
    /** The URL string for open.html page  */
    public static final String URL_OPEN = "open";

    /** The URL string for biz.html page  */
    public static final String URL_BIZ = "Explorer";
    
    /** The URL string for search.html page  */
    public static final String URL_SEARCH = "search";
    
    /** The object type "Annotation" */
    public static final String TYPE_ANNOTATION = "Annotation";

    /** The comment string for the Annotation's status  */
    public static final String[][] STATUS_COMMENT = {
    	{"Archived", "3"},
    	{"Rejected", "2"},
    	{"Approved", "1"},
    	{"Candidate", "0"}
    	};
}

/*
 * Answers a logged-in client's request with a single JSON object describing its session, user,
 * group memberships, admin roles, default configurations, server environment, customizations,
 * license limits and any URL-driven UI options. runJsonCommand writes everything through one
 * JSONStringer in a fixed sequence, so each nested object or array it opens is closed before the
 * next top-level key. The URL options come from checkForUrlOptions, which reads the request's
 * referrer and parses its query string with getUrlParameters. Every checked failure from the
 * services, JSON writer, address lookup or URL decoding is rethrown as a CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.license.info.FeatureCode;
import MITI.messages.MM.MIRWEB;
import MITI.sdk.MIRBaseTypeList;
import MITI.server.services.authentication.AuthenticationInternal;
import MITI.server.services.authorization.User;
import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.license.License;
import MITI.server.services.repository.Repository;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.util.VersionInfo;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.config.MetaIntegrationConfiguration;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.auth.AuthHelper;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.AuthenticationFacade;
import MITI.web.mm.models.UIURLOptions;
import MITI.web.mm.servlets.MMServicesServlet;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Returns information about the current session and user, including customizations.
 */
public class GetSessionInfo extends AbstractJsonAuthenticatedAction
{
	/**
	 * Builds the response top-down, and the calls on js must stay balanced: object() at the start,
	 * then the customizations and licenseFeatures objects and the defaultConfigurationContentIds
	 * array, each opened and closed in turn, and endObject() at the end. A missing or extra close
	 * makes JSONStringer throw JSONException, which becomes a CommandFaultException.
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, 
			RequestParameters params, MMServices services, SessionHandle sHandle,
			MMSession session) throws CommandFaultException, RequestParameterException
	{
		// A request without a session is rejected here, before any service or license call is
		// made.
		if (session == null) {
		    throw new CommandFaultException("Please Login to continue");
		}
		
	    AuthenticationFacade facade = new AuthenticationFacade(services);
	    License license = services.getLicense();
	    JSONStringer js = new JSONStringer();
	    try {
    		js.object();
    		// add the userName and sessionId to the result.
    		AuthenticationInternal internal = (AuthenticationInternal) (Object) services.getAuthentication();
    		UserGroup[] usergroups;
            ObjectIdentifier userId = internal.getUserId(sHandle);
    		js.key("sessionId").value(sHandle.getSessionId());
    		js.key("userId").value(ObjectIdentifierHelper.serializeObjectIdentifier(userId));
    		js.key("userName").value(sHandle.getUserName());
    		// A null or empty full name is written as "" for userFullName, and userDisplayName
    		// falls back to the login name; for example, no full name and user name "jdoe" gives
    		// userFullName "" and userDisplayName "jdoe".
    		js.key("userFullName").value(
    		        sHandle.getUserFullName() != null && sHandle.getUserFullName().length() > 0 ?
    		                sHandle.getUserFullName() : "");
    		js.key("userDisplayName").value(
    		        sHandle.getUserFullName() != null && sHandle.getUserFullName().length() > 0 ?
    		                sHandle.getUserFullName() : sHandle.getUserName());

    		// The grantee for the current user's id is cast to User so that its locked and native
    		// flags can be read.
    		User user = (User) services.getAuthorization().getGrantee(sHandle, userId);
    		js.key("userLocked").value(user.isLocked());
    		js.key("userNative").value(user.isNativeUser());
    		
    		List<String> userGroupIds = new ArrayList<String>();
    		// Each group from listUserGroups is written as its serialized object identifier, in
    		// the order the service returns them; no groups gives an empty array.
    		usergroups = services.getAuthorization().listUserGroups(sHandle);
    		for (UserGroup group : usergroups) {
    			userGroupIds.add(ObjectIdentifierHelper.serializeObjectIdentifier(group.getId()));
    		}
    		js.key("userGroupIds").value(new JSONArray(userGroupIds));
    		// isAdmin is true if the session holds either admin role, and the two roles are also
    		// written separately so the client can tell them apart.
    		js.key("isAdmin").value(services.getAuthorization().isApplicationAdmin(sHandle) || 
    				services.getAuthorization().isSecurityAdmin(sHandle));
            js.key("isApplicationAdmin").value(services.getAuthorization().isApplicationAdmin(sHandle));
            js.key("isSecurityAdmin").value(services.getAuthorization().isSecurityAdmin(sHandle));

    		// The session counts as third-party when the facade says so or when the servlet
    		// container reports a non-empty remote user.
    		boolean isRemoteUser = false;
            if (request.getRemoteUser() != null && !request.getRemoteUser().isEmpty())
    			isRemoteUser = true;
    		js.key("thirdParty").value(facade.is3PartyUser() || isRemoteUser);
    		js.key("authenMode").value(AuthenticationFacade.getAuthenticationMode());
    		js.key("sessionTimeout").value(MMServicesServlet.getSessionTimeout());
    		js.key("isTomcat").value(MMServicesServlet.isTomcat());

    		js.key("sessionToken").value(AuthHelper.sessionToToken(sHandle));

    		// get the default configuration to use if configuration control is not licensed
    		Set<ObjectIdentifier> configurations = new TreeSet<>();
    		//Get the default "Published" to show user.
    		if (!services.getLicense().isLicensedFeature(sHandle, FeatureCode.CONFIGURATION_MANAGEMENT.getId())) {
    		    // Without the configuration-management license, the root's entities of type 168
    		    // are listed and the first one named exactly "Published" is chosen, the break
    		    // stopping at that match.
    		    Entity[] entities = services.getRepository().listMirEntities(
    		            sHandle, Repository.ROOT, new int[] { 168 }, null);
    		    for (Entity entity : entities) {
                    if ("Published".equals(entity.getName())) {
                        configurations.add(entity.getId());
                        break;
                    }
                }
    		    // If no entity is named "Published", the first listed entity is used instead; if
    		    // the list is empty, the set stays empty.
    		    if (configurations.size() == 0 && entities.length > 0) {
    		        configurations.add(entities[0].getId());
    		    }
    		} else {
        		// With the license, each of the user's groups adds its default configuration, null
        		// defaults are skipped, and the TreeSet drops duplicates shared by several groups
        		// and keeps the ids in their natural order.
        		UserGroup[] ugs = services.getAuthorization().listUserGroupsByUser(sHandle, userId);
        		for (UserGroup ug : ugs) {
        			ObjectIdentifier id = ug.getDefaultConfiguration();
        			if (id != null)
        				configurations.add(id);
        		}
    		}

    		// The ids are written in the set's iteration order; an empty set still writes an empty
    		// array.
    		js.key("defaultConfigurationContentIds").array();
    		for (ObjectIdentifier id : configurations)
    			js.value(ObjectIdentifierHelper.serializeObjectIdentifier(id));
    		js.endArray();

            js.key("contextRoot").value(request.getContextPath());

            String remoteAddr = request.getRemoteAddr();
            js.key("localMachine").value(remoteAddr);
            // getByName on a literal IP address parses it without a DNS lookup, and
            // isLoopbackAddress is true for 127.x.x.x or ::1, so localEqualsHost means the client
            // connected from the server machine itself.
            boolean localEqHost = InetAddress.getByName(remoteAddr).isLoopbackAddress();
            js.key("localEqualsHost").value(localEqHost);
            
            Calendar cal = Calendar.getInstance();
    		TimeZone tz = cal.getTimeZone();
    		// offset in hours
    		double dOffset = tz.getOffset(cal.getTimeInMillis()) / 3600000.0;
    		js.key("timezoneOffset").value(dOffset);
        	VersionInfo versionInfo = AppHelper.getVersionInfo(request.getServletContext());

        	js.key("productVersion").value(versionInfo.getVersionString());
        	js.key("buildDate").value(versionInfo.getDate());
        	
        	// The repository id sent to the client is the root identifier wrapped with a display
        	// value of 0.
        	DisplayObjectIdentifier doi = new DisplayObjectIdentifier(Repository.ROOT, 0);
        	js.key("repoId").value(ObjectIdentifierHelper.serializeDisplayObjectIdentifier(doi));
        	
        	// Helper.getCustomization writes into the same stringer, so it must be called while
        	// the top-level object is still open and between complete key/value pairs.
        	Helper.getCustomization(js, sHandle);
        	
        	//general customization properties, keys starting with # are skipped
        	Map customMap = MetaIntegrationConfiguration.getProperties();
			// Every configuration property is copied into the customizations object with its raw
			// value, except keys that begin with "#"; for example, "#notes" is left out and
			// "theme" is kept.
			js.key("customizations").object();
			for (Map.Entry entry : (Set<Map.Entry>) customMap.entrySet()) {
				if (!((String) entry.getKey()).startsWith("#")) {
					js.key((String) entry.getKey()).value(entry.getValue());
				}
			}
			js.endObject();
        	
			//license feature codes
			js.key("licenseFeatures").object();
    		List<String> features = new ArrayList<String>();
    		// Each FeatureCode is checked against the license, and only the enum names of the
    		// licensed ones are written.
    		for (FeatureCode code : FeatureCode.values()) {
    			if (license.isLicensedFeature(sHandle, code.getId()))
    				features.add(code.name());
    		}
    		js.key("featureCodes").value(new JSONArray(features));
    		
    		int numNamedUsers = license.getNamedUsers(sHandle);
    		int numConcurrentUsers = license.getConcurrentUsers(sHandle);
    		js.key("maxNamedUsers").value(numNamedUsers);
    		js.key("maxConcurrentUsers").value(numConcurrentUsers);
    		// mixedLicense is true only when both limits are non-zero; for example, 10 named users
    		// and 0 concurrent users gives false.
    		js.key("mixedLicense").value(numNamedUsers != 0 && numConcurrentUsers != 0);
    		
    		// Closes the licenseFeatures object, so licenseCode and expiryDate below are top-level
    		// keys.
    		js.endObject();

    		int oemCode = license.getOEMCode(sHandle);
            js.key("licenseCode").value(oemCode);
            
            // The expiration date is read with the system session rather than the user's, and
            // expiryDate is left out when it is null; otherwise it is the localized message text
            // followed by the date.
            String expDate = license.getExpirationDate(MMServicesServlet.getSystemSession());
            if (expDate != null)
                js.key("expiryDate").value(MIRWEB.MSG_LICENSE_EXPIRES.getText() + expDate);
            
            // The logical base type names are copied into a list, in the order they were returned,
            // so they can be wrapped in a JSONArray.
            List<String> availabledLogicalBaseTypes = new ArrayList<String>();
            String[] baseTypesList =  MIRBaseTypeList.getLogicalNames();
            for (String base : baseTypesList) {
            	availabledLogicalBaseTypes.add(base);
            }
            
            js.key("logicalBaseTypes").value(new JSONArray(availabledLogicalBaseTypes));
            
            //Support for customized url options
            UIURLOptions uiOptions = checkForUrlOptions(request);
            if(uiOptions != null){
            	js.key("urlOptions").value(AppHelper.createJson(uiOptions,UIURLOptions.keys));
            }
    		// Closes the top-level object opened at the start; toString then returns the finished
    		// JSON text.
    		js.endObject();
    		return js.toString();
    	} catch (ServletException | WebServiceException | LicenseException | AuthorizationException | AuthException
			|ServiceException | JSONException | AuthenticationException | UnknownHostException | MalformedURLException | UnsupportedEncodingException  e) {
			// All listed checked exceptions are wrapped the same way, so the caller sees one fault
			// type whatever failed.
			throw new CommandFaultException(e);
		}
	}

	/**
	 * Splits the query string of the given URL into a map, each entry in the map
	 * has a list of one value for the given key, ie String[]
	 */
	protected static Map<String, String[]> getUrlParameters(String url) throws UnsupportedEncodingException {
	    Map<String, String[]> params = new HashMap<>();
	    // The URL is split at every '?', and only the text between the first and second '?' is
	    // treated as the query; with no '?' an empty map is returned.
	    String[] urlParts = url.split("\\?");
	    if (urlParts.length <= 1) {
	        return params;
	    }
	    String query = urlParts[1];
	    // Each '&' part is split at '=' and both halves are URL-decoded as UTF-8, so "+" becomes a
	    // space. For example, "a?x=1&y" gives x -> ["1"] and y -> [""]. Only the text between the
	    // first and second '=' is kept as the value, and a repeated key keeps its last value.
	    for (String param : query.split("&")) {
	        String[] pair = param.split("=");
	        String key = URLDecoder.decode(pair[0], "UTF-8");
	        String value = "";
	        if (pair.length > 1) {
	            value = URLDecoder.decode(pair[1], "UTF-8");
	        }
	        params.put(key, new String[] { value });
	    }
	    return params;
	}
    /**
     * Picks UI options from the referring page. A "tid" parameter loads stored option text from
     * the repository, an "o" parameter reads the options straight from the query as an old-style
     * link, and a path containing "Explorer" marks the business UI. Returns null when none of
     * these applies.
     */
    private static UIURLOptions checkForUrlOptions(HttpServletRequest request) throws MalformedURLException, UnsupportedEncodingException, AuthenticationException, AuthorizationException, ServiceException {
    	URL uri = getReferrer(request);
    	Map<String, String[]> importantHash = getUrlParameters(uri.toString());
    	// "tid" wins over "o": the "o" branch is reached only when there is no tid or the services
    	// are not available.
    	String urlStr = importantHash != null && importantHash.get("tid") != null ? importantHash.get("tid")[0] : null;
    	boolean uBizUI = uri.getPath() != null && uri.getPath().contains("Explorer");
    	
    	UIURLOptions uiOptions = new UIURLOptions();
		boolean found = false;
    	if(urlStr != null && MMServicesServlet.getServices() != null){
    		try{    		
    			// The id is the text after the first '-', or the whole string when there is none,
    			// since indexOf then returns -1. For example, "t-42" reads repository text 42 with
    			// the system session. A non-numeric id is ignored and found stays false.
    			int idx = urlStr.indexOf("-");
    			String id = urlStr.substring(idx + 1);
    			Helper.getUrlOptions(MMServicesServlet.getServices().getRepository().getText(MMServicesServlet.getSystemSession(), Integer.parseInt(id)),uiOptions);
    			found = true;
    		}catch(NumberFormatException e){}
    	}else if(importantHash.get("o") != null){
    		Helper.getUrlOptions(importantHash,uiOptions);
    		uiOptions.isOldLink = true;
    		found = true;
    	}
    	try{
    		uiOptions.uBizUI = uBizUI;
    		// A business-UI page with no parameter string gets the default "z=y&" and counts as
    		// found, even when no tid or "o" was given.
    		if(uiOptions.uBizUI && uiOptions.uParamString == null){
    				uiOptions.uParamString = "z=y&";
    				found = true;
    		}
    		// The options are returned when something was found or either UI flag is set; an
    		// IllegalStateException in this block leads to null instead.
    		if(found || uiOptions.uBizUI || uiOptions.uAdminUI)
    			return uiOptions;
    	}catch(IllegalStateException e){}
    	return null;
    }
    
    
}

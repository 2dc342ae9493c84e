/*
 * Static helpers for the web layer that turn server data into strings a browser page can use: JSON
 * replies for logout and errors, JSON arrays built from selected properties of objects, readable
 * dumps of request parameters, HTML-escaped or filtered text, and display names and paths for
 * repository objects and lineage nodes. There is no instance state; the methods share only the
 * constants declared at the top, such as the error, errorMessage and stackTrace keys that both
 * error builders write. Several methods chain into each other: for example, getLineageNodePath
 * calls processName for each node, which falls back to a type title when a name is blank and then
 * escapes markup.
 */
package MITI.web.common;

import MITI.messages.WebCommon.WBCMN;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIR_Object;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.lineage.LineageNode;
import MITI.util.DateUtil;
import MITI.util.VersionInfo;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.common.models.UIAttribute;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class AppHelper 
{	
	// product defaults
	public static final String PRODUCT_LOGO = "images/MITILogo_260.jpg";
	public static final String PRODUCT_FAVICON = "images/miti.ico";
	public static final String PRODUCT_LOGOURL = "http://www.product.example";
	public static final String PRODUCT_SUPPORTURL = "http://www.product.example/Support";
	public static final String PRODUCT_HEADERBGCOLOR = "#FFFFFF";
	public static final String PRODUCT_HEADERFONTCOLOR = "DimGray";
	
	/**
	 * Built with File.separator, so the folder name ends in the platform separator, for example
	 * "resources/" on Unix and "resources\" on Windows, and callers can append a file name
	 * directly.
	 */
	public static final String MIR_CUSTOMFOLDER = "resources" + File.separator;

	public static final String MIR_GLOSSARY = "Glossary" + File.separator;
	
	// server property names
    public static final String CUSTOM_KEY_HIDEHEADER = "custom_headerHideHeader";
    public static final String CUSTOM_KEY_FULLSCREEN = "custom_headerFullScreen";
    public static final String CUSTOM_KEY_BIZHIDEHEADER = "custom_bizheaderHideHeader";
    public static final String CUSTOM_KEY_BIZFULLSCREEN = "custom_bizheaderFullScreen";
    
    public static final String CUSTOM_KEY_LOGOPATH = "custom_headerLogoPath";
    public static final String CUSTOM_KEY_FAVICON = "custom_appIcon";
    public static final String CUSTOM_KEY_LOGOURL = "custom_headerLogoUrl";    
    public static final String CUSTOM_KEY_TITLE = "custom_headerTitle";
    public static final String CUSTOM_KEY_TITLE2 = "custom_headerTitle2";
    public static final String CUSTOM_KEY_COLOR = "custom_headerColor";
    public static final String CUSTOM_KEY_BGCOLOR = "custom_headerBgColor";
    public static final String CUSTOM_KEY_BGIMAGE = "custom_headerBgImg"; 
    public static final String CUSTOM_KEY_SUPPORTURL = "custom_headerSupportUrl";
    public static final String CUSTOM_KEY_LOGOUTURL = "custom_logoutURL";  
    public static final String CUSTOM_KEY_SHOWSTARTPAGE = "custom_showstartpage";
    public static final String CUSTOM_KEY_STARTPAGEURL = "custom_startpageURL";  
    public static final String CUSTOM_KEY_ABOUTPAGEURL = "custom_aboutpageURL";  

    public static final String CUSTOM_KEY_BIZLOGOPATH = "custom_bizheaderLogoPath";
    public static final String CUSTOM_KEY_BIZLOGOURL = "custom_bizheaderLogoUrl";   
    public static final String CUSTOM_KEY_BIZTITLE = "custom_bizheaderTitle";
    public static final String CUSTOM_KEY_BIZTITLE2 = "custom_bizheaderTitle2";
    public static final String CUSTOM_KEY_BIZCOLOR = "custom_bizheaderColor";
    public static final String CUSTOM_KEY_BIZBGCOLOR = "custom_bizheaderBgColor";
    public static final String CUSTOM_KEY_BIZBGIMAGE = "custom_bizheaderBgImg";
    public static final String CUSTOM_KEY_BIZSUPPORTURL = "custom_bizheaderSupportUrl";    
    public static final String CUSTOM_KEY_BIZLOGOUTURL = "custom_bizlogoutURL"; 
    public static final String CUSTOM_KEY_BIZABOUTPAGEURL = "custom_bizaboutpageURL"; 
    public static final String CUSTOM_KEY_BIZSHOWSTARTPAGE = "custom_bizshowstartpage";
    public static final String CUSTOM_KEY_BIZSTARTPAGEURL = "custom_bizstartpageURL";
    public static final String CUSTOM_KEY_BIZERRORMSG = "custom_bizerrormsg";    
    
    public static final String CUSTOM_KEY_LOGINLOGOPATH = "custom_loginheaderLogoPath";
    public static final String CUSTOM_KEY_LOGINLOGOURL = "custom_loginheaderLogoUrl";   
    public static final String CUSTOM_KEY_LOGINTITLE = "custom_loginheaderTitle";
    public static final String CUSTOM_KEY_LOGINTITLE2 = "custom_loginheaderTitle2";
    public static final String CUSTOM_KEY_LOGINCOLOR = "custom_loginheaderColor";
    public static final String CUSTOM_KEY_LOGINBGCOLOR = "custom_loginheaderBgColor";
    
    public static final String CUSTOM_KEY_DIAGRAMDEFAULT = "custom_diagramdefault";
    public static final String CUSTOM_KEY_BRIDGEDEFAULT = "custom_bridgedefault";
    
    public static final String KEY_AWESOME = "javascriptisawesome";
    public static final String KEY_INHOUSE = "inhouseversion";
    public static final String KEY_LOGLEVEL = "loglevel";
    public static final String KEY_GRAYTHEME = "graytheme";
    
    // OEM details
    public static final String MIR_OEMFOLDER = "OEM";
    public static final String OEM_PROPNAME = ".properties";
    public static final String OEM_KEY_NAME = "oem_name";
    
    // Error key
    public static final String TIMEOUT_LOGOUT = "logoutPage";
    public static final String LOGIN_USER_KICKEDOUT = "gotKickedOut";
    /**
     * These keys are written by createJsonizedError and both appendJsonizedError methods; a reply
     * with ERROR_KEY set to true marks a failed request and carries its text under ERROR_MSG.
     */
    public static final String ERROR_KEY = "error";
    public static final String ERROR_MSG = "errorMessage";
    public static final String ERROR_TYPE = "errorType";
    public static final String ERROR_DEPENDENCY = "ERROR_DEPENDENCY";
    /**
     * The diagnostic text is written under this key on every error reply, and it is empty unless a
     * stack trace was requested.
     */
    private static final String STACK_TRACE = "stackTrace";
    
    // default view names
    public static String VIEW_TYPE_REPO_SIMPLE  = "RepoSimple";
    public static String VIEW_TYPE_MODEL_SIMPLE = "ModelSimple";
    public static String VIEW_TYPE_MODEL_LINEAGE = "ModelLineage";
    public static String VIEW_TYPE_MAPPER_LINEAGE = "MapperLineage";
    public static String VIEW_TYPE_MULTIMODEL_SIMPLE = "MultiModelSimple";
    public static String VIEW_TYPE_MULTIMODEL_LINEAGE = "MultiModelLineage";    
    public static String VIEW_TYPE_MAPPING_SIMPLE = "MappingSimple";
    public static String VIEW_TYPE_DIAGRAM_SIMPLE = "DiagramSimple";
    public static String VIEW_TYPE_CONFIG_BROWSER = "ConfigBrowser"; 
    public static String VIEW_TYPE_GLOSSARY = "GlossarySimple"; 
    
    // Const variables used in common
    public static String CONST_MODEL_DATASTORE = "Data Store";
    public static String CONST_MODEL_CONNECTION = "Connection";
    public static final String CONST_ATTR_NAME_PATH = "Path";
    
    public static final String APP_VERSION = "productVersion";
    
    /**
     * Prefixed to each segment by getLineageNodePath; because the field is not final, reassigning
     * it changes every path built afterwards.
     */
    public static String CONST_UI_PATH_SEPARATOR = "/";
    public static String CONST_UI_DELIMITER = ":::";
    
    public static final String PARAM_OBJECTID = "objectId";
    public static final String PARAM_PROFILE = "profileName";
    
    public static final byte LINEAGE_SOURCE_NODE		= 1;
    public static final byte LINEAGE_DESTINATION_NODE	= 2;    

    public static final String TYPE_CONDITION       = "Condition";
    public static final String TYPE_QUERYJOIN       = "Query Join";
    public static final String TYPE_QUERYLOOKUP     = "Query Lookup"; 
    public static final String TYPE_QUERYFILTER     = "Query Filter";
    
    /**
     * These are the results of getEditType, which maps a Java type name onto one of these edit
     * kinds; EDITTYPE_CHOICE is never returned there.
     */
    public static final String EDITTYPE_STRING = "string";
    public static final String EDITTYPE_NUMBER = "number";
    public static final String EDITTYPE_BOOLEAN = "boolean";
    public static final String EDITTYPE_DATETIME = "datetime";
    public static final String EDITTYPE_CHOICE = "choice";

    /**
     * Builds {"logoutPage": <context path>} and adds "gotKickedOut": true only when the flag is
     * set, so a plain timeout reply lacks that key entirely. If the stringer throws, the exception
     * is logged and the stringer's toString is returned, which org.json gives as null until the
     * object is closed.
     */
    public static String createJsonizedLogout(HttpServletRequest request, boolean gotKickedOut) {
		JSONStringer json = new JSONStringer();
		
		try {
			json.object();
			json.key(TIMEOUT_LOGOUT).value(request.getContextPath()); // logoutURL
			
			if (gotKickedOut) {
				json.key(LOGIN_USER_KICKEDOUT).value(true);
			}
			
			json.endObject();
		} catch (JSONException e) {
			ServerLogUtil.logCriticalError(e);
		}
			
		return json.toString();
	}
    
    public static String createJsonizedError(String errorMessage) {
    	return createJsonizedError(errorMessage, null, null, false);
    }
    
    public static String createJsonizedError(Throwable e) {
    	return createJsonizedError(null, null, e, false);
    }
    
    /**
     * Uses the exception's own message and asks for the parameters and the stack trace; e must not
     * be null, because getMessage is called before any check.
     */
    public static String createJsonizedError(Throwable e, RequestParameters parameters) {
    	return createJsonizedError(e.getMessage(), parameters, e, true);
    }
    
	/**
	 * A non-empty errorMessage wins. Otherwise the exception's message is used, or, if that is
	 * blank, a localized text built from the exception class name; with neither argument the reply
	 * says "Unknown error". The stackTrace key is always written and is empty unless
	 * includeStackTrace is true.
	 */
	public static String createJsonizedError(String errorMessage, RequestParameters parameters, Throwable e, boolean includeStackTrace) {
		JSONStringer json = new JSONStringer();
		
		try {
			json.object();
			json.key(ERROR_KEY).value(true);
			String message = "Unknown error";

			if ((errorMessage == null) || (errorMessage.isEmpty())) {
				if (e != null) {
					message = e.getMessage();
					if ((message == null) || (message.isEmpty())) {
						message = WBCMN.ERR_HANDLE_REQUEST_FAILED.getMessage(e.getClass().getName());
					}
				}
			}
			else
				message = errorMessage;
			
			json.key(ERROR_MSG).value(message);
			
			// The diagnostic block has up to three parts in this order: "Request: ..." when the
			// request string is non-empty, "Parameters:" with parameters.toString(), and "Stack
			// trace:" with the printed trace. For request "getObject" and no exception, it reads
			// "Request: getObject\n\nParameters:\n<params>\n".
			StringBuffer stackTrace = new StringBuffer();
			
			if (includeStackTrace) {
				if (parameters != null) {
					String request = parameters.getRequest();
					
					if ((request != null) && (!request.isEmpty())) {
						stackTrace.append("Request: ").append(parameters.getRequest()).append("\n\n");
					}
					
					stackTrace.append("Parameters:\n");
					stackTrace.append(parameters.toString()).append("\n");
				}
				
				if (e != null) {
					String excStackTrace = getExceptionStackTrace(e);
					stackTrace.append("\nStack trace:\n");
					stackTrace.append(excStackTrace);
				}
			}
			
			json.key(STACK_TRACE).value(stackTrace);
			json.endObject();
		} catch (JSONException je) {
			ServerLogUtil.logCriticalError(je);
		}
			
		return json.toString();
	}
	
	/**
	 * Prints the full trace, including any causes, into an in-memory writer and returns that text;
	 * null gives an empty string rather than an exception.
	 */
	public static String getExceptionStackTrace(Throwable throwable) {
		if (throwable == null) {
			return "";
		}
		
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		throwable.printStackTrace(printWriter);
		
		return writer.toString();
	}
    
	/**
	 * Adds the error keys to an object that the caller has already opened with json.object() and
	 * must close itself; errorMessage must not be null. The replacements turn "a [b]\n\"c\"" into
	 * "a (b)<br/>'c'", so line breaks render as HTML breaks and no square brackets or double
	 * quotes remain in the message.
	 */
	public static JSONStringer appendJsonizedError(JSONStringer json, String errorMessage) throws JSONException {	
		json.key(ERROR_KEY).value(true);
		json.key(ERROR_MSG).value(errorMessage.replace("\n", "<br/>").replace("[", "(").replace("]", ")").replace("\"", "'"));
		
		return json;
	}
	
	/**
	 * Chooses the message like createJsonizedError but without an explicit text: the exception's
	 * message, else the localized class-name text, else "Unknown error" for a null e. It writes
	 * into an object the caller opened and closes, and a JSONException reaches the caller instead
	 * of being logged.
	 */
	public static JSONStringer appendJsonizedError(Throwable e, RequestParameters parameters, boolean includeStackTrace, JSONStringer json) throws JSONException {	
		json.key(ERROR_KEY).value(true);
		
		String errorMessage = "Unknown error";
		
		if (e != null) {
			if ((e.getMessage() == null) || (e.getMessage().isEmpty())) {
				errorMessage = WBCMN.ERR_HANDLE_REQUEST_FAILED.getMessage(e.getClass().getName());
			}
			else {
				errorMessage = e.getMessage();
			}
		}
		
		json.key(ERROR_MSG).value(errorMessage);
		
		StringBuffer stackTrace = new StringBuffer();
		
		if (includeStackTrace) {
			if (parameters != null) {
				String request = parameters.getRequest();
				
				if ((request != null) && (!request.isEmpty())) {
					stackTrace.append("Request: ").append(request).append("\n\n");
				}
				
				stackTrace.append("Parameters:\n");
				stackTrace.append(parameters.toString()).append("\n");
			}
			
			if (e != null) {
				String excStackTrace = getExceptionStackTrace(e);
				stackTrace.append("\nStack trace:\n");
				stackTrace.append(excStackTrace);
			}
		}
		
		json.key(STACK_TRACE).value(stackTrace);
		
		return json;
	}
	
	/**
	 * Each element becomes a JSON object holding only the names in properties, through the
	 * org.json JSONObject(Object, String[]) constructor. The objects are joined with commas inside
	 * brackets, and a null or empty list gives "[]". Finally every single quote gets a backslash
	 * in front, so a value O'Neil appears as O\'Neil.
	 */
	public static String createJson(List<?> objects, String[] properties) {
		StringBuilder sb = new StringBuilder(1024);
		JSONObject json = null; 

		sb.append('[');
		
		for (int i = 0; (objects != null) && (i < objects.size()); ++i) {
    		json = new JSONObject(objects.get(i), properties);
    		sb.append(json.toString());
    		
    		if (i < (objects.size() - 1)) {
    			sb.append(',');
    		}
		}

		sb.append(']');
		
		return sb.toString().replace("'", "\\'");
	}
	
	/**
	 * Copies the collection into an array because a Collection has no index access, then builds
	 * the same bracketed, comma-joined shape with the same single-quote escaping as the List
	 * version.
	 */
	public static String createJson(Collection<?> objects, String[] properties) {
		StringBuilder sb = new StringBuilder(1024);
		JSONObject json = null; 

		sb.append('[');
		
		if (objects != null) {
			Object[] objArray = objects.toArray();

			for (int i = 0; i < objArray.length; ++i) {
				json = new JSONObject(objArray[i], properties);
				sb.append(json.toString());
	    		
	    		if (i < (objects.size() - 1)) {
	    			sb.append(',');
	    		}
			}
		}

		sb.append(']');
		
		return sb.toString().replace("'", "\\'");
	}
	
	/**
	 * Builds the same array as createJson(List), but adds a newline after each separating comma
	 * and leaves single quotes unescaped.
	 */
	public static String createJsonWithLineBreak(List<?> objects, String[] properties) {
		StringBuilder sb = new StringBuilder(1024);
		JSONObject json = null; 

		sb.append('[');
		
		for (int i = 0; (objects != null) && (i < objects.size()); ++i) {
    		json = new JSONObject(objects.get(i), properties);
    		sb.append(json.toString());
    		if (i < (objects.size() - 1)) {
    			sb.append(',');
    			sb.append('\n');
    		}
		}

		sb.append(']');
		
		return sb.toString();
	}

	/**
	 * Wraps one object in a one-element list so the result is always an array, such as
	 * [{"name":"x"}]; null gives "[]" without looking at properties.
	 */
	public static String createJson(Object object, String[] properties) {
		if (object == null)
			return "[]";
		
		ArrayList<Object> list = new ArrayList<Object>(1);
		list.add(object);
		return createJson(list, properties);
	}
	
	/**
	 * Writes each key followed by its values in Arrays.toString form, ending every entry with a
	 * tab, the last one included. Non-null values must be String arrays, as in a servlet parameter
	 * map, or the cast fails; a null value prints the key alone. Each value passes through
	 * stripXSS, so {"id": ["7"]} gives "id[7]\t".
	 */
	public static String paramsToString(Map<String, ? extends Object> map)
	{
		Iterator<String>it = map.keySet().iterator();
		StringBuilder sb = new StringBuilder();
		
		while (it.hasNext())
		{
			String key = it.next();	
			sb.append(key);
			
			if (map.get(key) != null)
			{					
				String[] values = (String[]) map.get(key);
				String[] resultValues = new String[values.length];
				
				for(int i = 0; i < values.length; i++) {
					resultValues[i] = stripXSS(values[i]);
				}				
				sb.append(Arrays.toString(resultValues));
			}
			
			sb.append('\t');
		}
		
		return sb.toString();
	}
	
	/**
	 * Writes one entry per parameter as "key: value", indented by three spaces, or by three &nbsp;
	 * in HTML mode, and separated by "\n" or "<br>". A single value prints bare and several print
	 * as [a, b]. Each array needs at least one element, since values[0] is read, and only HTML
	 * mode passes the values through stripXSS.
	 */
	public static String formatRequestParameters(Map<String, String[]> params, boolean useHtml)
	{
		StringBuilder sb = new StringBuilder();

		int count = params.size();
		  
		for (Map.Entry<String, String[]> param : params.entrySet())
		{
			String key = param.getKey();
			String[] values = param.getValue();
			
			String value;
			
			if (useHtml) {
				String[] resultValues = new String[values.length];				

				for (int i = 0; i < values.length; i++) {
					resultValues[i] = stripXSS(values[i]);
				}
			
				value = (resultValues.length > 1) ? Arrays.toString(resultValues) : resultValues[0]; 
			}
			else {
				value = (values.length > 1) ? Arrays.toString(values) : values[0]; 
			}
	  
			if (useHtml)
				sb.append("&nbsp;&nbsp;&nbsp;");
			else
				sb.append("   ");
			
			sb.append(key);
			sb.append(": ");
			sb.append(value);
		  
			// count starts at the map size and drops once per entry, reaching 0 only at the last
			// one, so no separator follows the final entry.
			if (--count > 0) {				
				if (useHtml)
					sb.append("<br>");
				else
					sb.append("\n");
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Only the display name is HTML-escaped; the value is stored exactly as given.
	 */
	public static void appendUIAttribute(List<UIAttribute> list, String desc_name, String prop_value) {
		UIAttribute prop = new UIAttribute(desc_name);
		prop.prop_dname = AppHelper.escapeForHtml(desc_name);
		prop.prop_value = prop_value;
		list.add(prop);
	}
	
	/**
	 * Prints only when the miti.webdebug system property is set, whatever its value, and the
	 * output goes to standard output rather than the server log.
	 */
	public static void trace(String info) {
		String debug = System.getProperty("miti.webdebug");
		if (debug != null) {
			System.out.println(info);
		}
	}
	
	public static final boolean isEmpty(String str) {
		return (str == null) || (str.length() == 0);
	}
	
	/**
	 * Escape specified string for HTML
	 */
	public static String escapeForHtml(String text)
	{
		// Null and empty input come back unchanged. Besides the usual entities, '#', '%', both
		// quote marks, parentheses, '+', '-' and ';' become numeric references, '\n' becomes <br>
		// and '\r' is dropped, so "a-b\r\n" turns into "a&#045;b<br>".
		if (isEmpty(text))
			return text;
		
		StringBuilder sb = new StringBuilder();
		
		int length = text.length();
		for(int i=0; i<length; i++)
		{
			char ch = text.charAt(i);
			switch(ch)
			{
				case '\n':
					sb.append("<br>");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '&':
					sb.append("&amp;");
					break;
				case '\r':					
					break;
				case '"':
					sb.append("&quot;");
					break;
				case '#':
					sb.append("&#035;");
					break;
				case '%':
					sb.append("&#037;");
					break;
				case '\'':
					sb.append("&#039;");
					break;
				case '(':
					sb.append("&#040;");
					break;
				case ')':
					sb.append("&#041;");
					break;
				case '+':
					sb.append("&#043;");
					break;
				case '-':
					sb.append("&#045;");
					break;
				case ';':
					sb.append("&#059;");
					break;					
				default:
					sb.append(ch);
					break;
			}
		}
		
		return sb.toString();
	}
	
	public static String getMitiType(int mitiTypeInt) {
		// The int is narrowed to short, so codes outside the short range wrap around; for example,
		// 70000 becomes 4464.
		short mitiType = (short) mitiTypeInt;
		return MIRElementType.toString(mitiType);
	}
	
	public static String getSystemType(int type) {
		
		// Codes 1 to 10 and -1 each have a fixed title, and any other code gives "Undefined System
		// Type"; processName(String, EntityType) uses these titles for blank names.
		switch(type) {
		case 1:  return "Class";
		case 2:  return "Attribute";
		case 3:  return "Class Diagram";
		case 4:  return "Connection";
		case 5:  return "Schema";
		case 6:  return "Content";
		case 7:  return "Synonym";
		case 8:  return "Hierarchy";
		case 9:  return "Model";
		case -1:  return "Group";
		case 10:  return "Namespace";
		default: return "Undefined System Type";
		}
	}
	
	/**
	 * Returns true if specified type is a type of object version
	 */
	public static boolean isVersion(short mitiType)
	{
		return MIR_Object.isInstanceOf(mitiType, (short) 31);
	}
	
	/**
	 * Returns true if specified type is a type of content
	 */
	public static boolean isContent(short mitiType)
	{
		return MIR_Object.isInstanceOf(mitiType, (short) 159);
	}
	
	/**
	 * A blank name, or the literal " : ", is replaced by the type title wrapped in underscores,
	 * except that code 72 takes the localized default-schema text. The result, fallback included,
	 * then has <, > and both quote marks escaped, while ampersands are left as they are, unlike in
	 * escapeForHtml.
	 */
	public static String processName(String name, int objectType)
	{
		if ((name == null) || (name.length() == 0) || (name.equalsIgnoreCase(" : ")))
		{
			if (objectType == 72) {
				name = "_" + WBCMN.MSG_DEFAULT_SCHEMA.getText() + "_";
			}
			else {
				name = "_" + getMitiType(objectType) + "_";
			}
		}

		return name.replace("<", "&lt;").
					replace(">", "&gt;").
					replace("\"", "&quot;").
					replace("'", "&#39;");
	}
	
	/**
	 * Applies the same fallback rule keyed on the entity's system type. Type 5, which
	 * getSystemType calls "Schema", gets the localized default-schema text instead, and a null
	 * entity type yields an empty name.
	 */
	public static String processName(String name, EntityType entityType)
	{
		if ((name == null) || (name.length() == 0) || (name.equalsIgnoreCase(" : ")))
		{
			if (entityType != null) {
				if (entityType.getSystemType() == 5) {
					name = "_" + WBCMN.MSG_DEFAULT_SCHEMA.getText() + "_";
				}
				else {
					name = "_" + getSystemType(entityType.getSystemType()) + "_";
				}
			}
			else {
				name = "";
			}
		}

		return name.replace("<", "&lt;").
					replace(">", "&gt;").
					replace("\"", "&quot;").
					replace("'", "&#39;");
	}
	
	/**
	 * Here the caller supplies the fallback title, so a blank name with title "Table" becomes
	 * "_Table_"; escaping is applied only when escapeHtml is true.
	 */
	public static String processName(String name, String entityTypeTitle, boolean escapeHtml) {
		if ((name == null) || (name.length() == 0) || (name.equalsIgnoreCase(" : "))) {
			name = "_" + entityTypeTitle + "_";
		}

		if (escapeHtml) {
			return name.replace("<", "&lt;").
						replace(">", "&gt;").
						replace("\"", "&quot;").
						replace("'", "&#39;");
		}
		
		return name;
	}
	
	/**
	 * The node's entity type must be non-null, since its display name is read for the fallback
	 * title; a null node gives "".
	 */
	public static String processName(LineageNode node) {
		if (node == null)
			return "";
		
		return processName(node.getObjectName(), node.getEntityType().getDisplayName(), true);
	}
	
	/**
	 * Walks from the node up through its parents and prepends "/name" for each node that still has
	 * a parent, so the topmost node is left out. For a chain Root > A > B, calling with B gives
	 * "/A/B", and a node without a parent gives "".
	 */
	public static String getLineageNodePath(LineageNode node) {
		StringBuffer path = new StringBuffer();
		
		while ((node != null) && (node._getParentNode() != null)) {
			path.insert(0, CONST_UI_PATH_SEPARATOR + processName(node));	
			node = node._getParentNode();
		}
		
		return path.toString();
	}
	
	/**
	 * Uses the same fallback as processName(String, int), but without the schema case and without
	 * any escaping, for text that is not placed in HTML.
	 */
	public static String processNameNonHtml(String name, short mitiType)
	{
		if ((name == null) || (name.length() == 0) || (name.equalsIgnoreCase(" : ")))
		{
			name = "_" + getMitiType(mitiType) + "_";
		}

		return name;
	}
	
	/**
	 * Compares against canonical names such as java.lang.Integer. Short and Integer map to number,
	 * String and Byte to string, Boolean to boolean, and MITI.sdk.MIRDate or the bare "Date" to
	 * datetime; any other name, or null, maps to string.
	 */
	public static String getEditType(String stype) {
		String editType = EDITTYPE_STRING;
		if (stype == null)
			return editType;
		
		if (stype.equals(Short.class.getCanonicalName()) || 
			stype.equals(Integer.class.getCanonicalName()))
			editType = EDITTYPE_NUMBER;
		else if (stype.equals(String.class.getCanonicalName()) || 
			stype.equals(Byte.class.getCanonicalName()))
			editType = EDITTYPE_STRING;
		else if (stype.equals(Boolean.class.getCanonicalName()))
			editType = EDITTYPE_BOOLEAN;
		else if (stype.equals("MITI.sdk.MIRDate") || stype.equals("Date"))
			editType = EDITTYPE_DATETIME;

		return editType;
	}
	
	/**
	 * mirDate must not be null, and an empty string is returned as is. Otherwise it is parsed by
	 * DateUtil with the flag true and re-formatted with the flag false, and a ParseException from
	 * the parse reaches the caller.
	 */
	public static String convertUtcToLocal(String mirDate) throws ParseException{
	
		if(mirDate.isEmpty())
			return mirDate;
		
		return DateUtil.formatSimpleDate(DateUtil.parseSimpleDate(mirDate, true).getTime(), false);
	}
	
	/** utility method for jsp pages */
	public static String processTypeName(short objectType)
	{
		// type 308 is displayed under the name of type 218
		if (objectType == 308) {
			return MIRElementType.toString((short) 218); 
		}
		
		return MIRElementType.toString(objectType);
	}
	
	/**
	 * Treats '*' as a wildcard: the pieces between asterisks must occur in the text in order, each
	 * searched for after the end of the previous match, and nothing is anchored to the start or
	 * end. For "alpha_beta" and "al*ta", "al" is found at 0, leaving "pha_beta", where "ta" is
	 * found, so the result is true. A pattern made only of asterisks splits into an empty array
	 * and is then searched for literally.
	 */
	public static boolean matches(String text, String pattern) {
		String[] parts = pattern.split("\\*");
		
		if ((parts == null) || (parts.length == 0)) {
			return (text.indexOf(pattern) >= 0);
		}
		
		for (String item : parts) {
			int ind = text.indexOf(item);
			
			if (ind == -1) {
				return false;
			}
			else {
				// Cutting the text after the match forces the next piece to appear later than this
				// one.
				text = text.substring(ind + item.length());
			}
		}
		
		return true;
	}
	
	/**
	 * Reads the web application's own manifest first. When there is no context or no manifest, or
	 * the manifest cannot be read, it falls back to VersionInfo.loadMitiJar for the jar holding
	 * this class, and an IOException is swallowed so that the fallback runs instead.
	 */
	public static VersionInfo getVersionInfo(ServletContext servletContext) {
		VersionInfo info = null;
		
		if (servletContext != null) {
			InputStream is = servletContext.getResourceAsStream("/META-INF/MANIFEST.MF");
			
			if (is != null) {
				try {
					info = VersionInfo.loadManifest(new Manifest(is));
				} catch (IOException e) {
					// ignore
				}
			}
		}
		
		if (info == null) {
			info = VersionInfo.loadMitiJar(AppHelper.class);
		}
		
		return info;
	}
	
	public static boolean checkFileInTempDir(String file) {
		if (file != null) {			
			File tempDir = new File(System.getProperty("java.io.tmpdir"));	
			File fileStr = new File(file);
			
			try {
				// Both paths are canonicalized before comparing, which resolves ".." segments and
				// symbolic links, so "/tmp/../etc/x" resolves to a path outside "/tmp". The temp
				// directory itself counts as inside, while a null name or a failed
				// canonicalization gives false.
				String tempPath = tempDir.getCanonicalPath();
				String filePath = fileStr.getCanonicalPath();
				// compare whole path components so that a sibling like "/tmpx" does not match "/tmp"
				String tempPrefix = tempPath.endsWith(File.separator) ? tempPath : tempPath + File.separator;
				return filePath.equals(tempPath) || filePath.startsWith(tempPrefix);
			}
			catch (IOException e) {
				return false;
			}			
		}
		
		return false;
	}
	
	/**
	 * null gives "". Angle brackets, ampersands and NUL characters are deleted outright, then a
	 * fixed series of case-insensitive patterns is removed in order: script markers, src
	 * attributes with a quoted value, eval(...) and expression(...) up to the first closing
	 * parenthesis, the javascript: and vbscript: prefixes, and onload up to the next '='. For
	 * example, "x javascript:go" becomes "x go" and "eval(a)b" becomes "b".
	 */
	public static String stripXSS(String value) {
		if (value == null)
			return "";

		String newValue = value.replace("<", "").replace(">", "");
		newValue = newValue.replace("&", "").replaceAll("\0", "");

		Pattern regPattern;
		Matcher matcher;

		regPattern = Pattern.compile("<script>(.*?)</script>",
				Pattern.CASE_INSENSITIVE);
		matcher = regPattern.matcher(newValue);
		newValue = matcher.replaceAll("");
		
		// Matches src, optional line breaks, '=' and a single-quoted value; DOTALL lets the value
		// span lines, and the lazy group stops at the first closing quote.
		regPattern = Pattern
				.compile("src[\r\n]*=[\r\n]*\\\'(.*?)\\\'",
						Pattern.CASE_INSENSITIVE | Pattern.MULTILINE
								| Pattern.DOTALL);
		matcher = regPattern.matcher(newValue);
		newValue = matcher.replaceAll("");
		
		regPattern = Pattern
				.compile("src[\r\n]*=[\r\n]*\\\"(.*?)\\\"",
						Pattern.CASE_INSENSITIVE | Pattern.MULTILINE
								| Pattern.DOTALL);
		matcher = regPattern.matcher(newValue);
		newValue = matcher.replaceAll("");
		
		regPattern = Pattern.compile("</script>", Pattern.CASE_INSENSITIVE);
		matcher = regPattern.matcher(newValue);
		newValue = matcher.replaceAll("");
		
		regPattern = Pattern
				.compile("<script(.*?)>", Pattern.CASE_INSENSITIVE
						| Pattern.MULTILINE | Pattern.DOTALL);
		matcher = regPattern.matcher(newValue);
		newValue = matcher.replaceAll("");
		
		regPattern = Pattern
				.compile("eval\\((.*?)\\)", Pattern.CASE_INSENSITIVE
						| Pattern.MULTILINE | Pattern.DOTALL);
		matcher = regPattern.matcher(newValue);
		newValue = matcher.replaceAll("");
		
		regPattern = Pattern
				.compile("expression\\((.*?)\\)", Pattern.CASE_INSENSITIVE
						| Pattern.MULTILINE | Pattern.DOTALL);
		matcher = regPattern.matcher(newValue);
		newValue = matcher.replaceAll("");
		
		regPattern = Pattern.compile("javascript:", Pattern.CASE_INSENSITIVE);
		matcher = regPattern.matcher(newValue);
		newValue = matcher.replaceAll("");
		
		regPattern = Pattern.compile("vbscript:", Pattern.CASE_INSENSITIVE);
		matcher = regPattern.matcher(newValue);
		newValue = matcher.replaceAll("");
		
		// The lazy match removes "onload" and everything up to the first '=' after it, so "onload
		// =x" becomes "x".
		regPattern = Pattern.compile("onload(.*?)=",
				Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
		matcher = regPattern.matcher(newValue);
		newValue = matcher.replaceAll("");

		return newValue;
	}
}

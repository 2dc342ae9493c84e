/*
 * Static helpers for the web layer. They classify repository element types by numeric code and
 * metaclass ancestry, build small strings, copy UI customization settings from configuration into
 * a JSON stringer, and parse URL query parameters into a UIURLOptions object. They also round-trip
 * Serializable objects through Base64 text. No method keeps state. Some reach shared services
 * through MMServicesServlet.getServices(), which must be initialized first. The string overload of
 * getUrlOptions splits a query string into a parameter map and delegates to the map overload, and
 * fromBase64String reverses toBase64String.
 */
package MITI.web.mm;

import MITI.license.info.OEMCode;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIR_Object;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.repository.Repository;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.util.Base64;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.config.MetaIntegrationConfiguration;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.models.UIURLOptions;
import MITI.web.mm.servlets.MMServicesServlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Every member is static, so callers use the class directly and no instance carries state between
 * calls.
 */
public class Helper
{
  public static final String STR_NO_NAME = "(no name)";
  public static final String _SERVICENAME = "MIMBWebServices";
  public static final String _FILE_SEPARATOR = "/";
  public static final String KEY_TYPEOF_HOST = "host";
  public static final String HOST_ID = "hostId";
  public static final String CONST_GLOSSARY_VERSION = "Glossary Version";
  public static final String CONST_MULTIMODEL_VERSION = "Multi Model Version";
  public static final String CONST_SEMANTICMAPPING_VERSION = "Semantic Mapping Version";
  public static final String CONST_EXTERNAL_CONTENT = "External Content";
  public static final String NAME_SORT_ASC = "ASC";
  public static final String NAME_SORT_DESC = "DESC";
  public static final String CONST_ATTR_NAME = "Name";
  /**
   * Base label that getPathAttrName returns as is or extends with a location suffix, so callers
   * get "Path" or "Path in ...".
   */
  private static final String ATTR_NAME_PATH = "Path";
  public static final String KEY_PROCESSID = "processId";

  /**
   * Request parameter names shared with callers that read or build object links, kept here so both
   * sides use the same spelling.
   */
  public static final String NAME_PARAM_ID = "objId";
  public static final String NAME_PARAM_TYPE = "objType";

  public static final String DIRECTION_IMPORT = "import";
  public static final String DIRECTION_EXPORT = "export";
  public static final String KEY_LICENSETEXT = "licenseText";
  public static final String KEY_LICENSECODE = "licenseCode";
  public static final String KEY_EXPIRYDATE = "expiryDate";
  public static final String KEY_LIMITEDPRODUCT = "limitedProduct";
  public static final String KEY_CURRENT_SESSIONS = "currentSessions";
  public static final String KEY_CURRENT_NAMED = "namedUserCount";
  public static final String KEY_TOTAL_NAMED = "totalNamedCount";
  public static final String KEY_ALLPROFILES = "allProfiles";
  public static final String DBCNX_DEFAULT_DBUSER = "MM";
  public static final String LICENSE_HOSTINFO_FILENAME = "HostInfo.xml";

  public static final String USER_TIMEOUT_PARAM = "miti.session.timeout";
  /**
   * Default paired with USER_TIMEOUT_PARAM when the configuration supplies no value.
   */
  public static final int USER_TIMEOUT_VALUE = 60;
  public static final String SCRIPT_TIMEOUT_PARAM = "miti.script.timeout";
  /**
   * Derived as 60 * 48, which is 2880 in the same unit as USER_TIMEOUT_VALUE, so scripts get 48
   * times the user default.
   */
  public static final int SCRIPT_TIMEOUT_VALUE = 60 * 48;

  public static final String REST_API_CORS = "miti.rest.access-control-allow-origin";

	public static String getMitiType(int elementType)
	{
	    // Pure delegation, so any mapping change belongs in AppHelper and not here.
	    return AppHelper.getMitiType(elementType);
	}

    public static boolean isGlossaryObject(EntityType objectType)
    {
        // True only for the two glossary ids and false for every other entity type; objectType
        // must not be null, since getId is called on it directly.
        return objectType.getId() == GlossaryConstants.TERM || objectType.getId() == GlossaryConstants.CATEGORY;
    }

    public static String getMitiType(EntityType objectType)
    {
        // Glossary terms and categories get fixed labels first; every other entity falls through
        // to AppHelper's name for its system type, not its own id.
        if (objectType.getId() == GlossaryConstants.TERM)
            return "Term";
        else if (objectType.getId() == GlossaryConstants.CATEGORY)
            return "Category";
        else
            return AppHelper.getSystemType(objectType.getSystemType());
    }

    public static String getMitiTypeForTracing(short elementType) {
        // Collapses a type to an ancestor's name: any subclass of metaclass 75 reports 75,
        // otherwise any subclass of 77 reports 77, otherwise the type reports itself. Because 75
        // is tested first, a type under both reports 75. The metaclass lookup result is used
        // without a null check, so elementType must resolve to a known metaclass.
        if (MIRMetaClass.getByElementType(elementType).isSubClassOf((short) 75))
            return MIRElementType.toString((short) 75);
        else if (MIRMetaClass.getByElementType(elementType).isSubClassOf((short) 77))
            return MIRElementType.toString((short) 77);
        else return MIRElementType.toString(elementType);
    }

    public static boolean canTraceLineage(short elementType) {
        // Unknown element types return false here instead of failing on the isSubClassOf calls
        // below.
        if (MIRMetaClass.getByElementType(elementType) == null){
            return false;
        }
        // True for a subclass of 75 that is under neither 94 nor 92, or for any subclass of 77.
        // Example: a type under 75 and 94 fails the first group and is traceable only if it is
        // also under 77.
        return (MIRMetaClass.getByElementType(elementType).isSubClassOf((short) 75) &&
                !MIRMetaClass.getByElementType(elementType).isSubClassOf((short) 94) &&
                !MIRMetaClass.getByElementType(elementType).isSubClassOf((short) 92)) ||
                MIRMetaClass.getByElementType(elementType).isSubClassOf((short) 77);
    }

	public static String getContentPlusVersionName(String name, String versionName)
	{
		// Plain concatenation: "Sales" and "v2" give "Sales (v2)", and a null versionName appears
		// as the text "null".
		return name + " (" + versionName + ")";
	}
	
	public static boolean isVersion (String elementTypeName)
	{
	    // Converts the type name to its short code with MIRElementType.parseString, then applies
	    // the same instance-of test as the short overload.
	    return isVersion(MIRElementType.parseString(elementTypeName));
	}
	
    public static boolean isVersion (short elementType)
    {
        // Uses instance-of on type 31, so subtypes of 31 count as versions too.
        return MIR_Object.isInstanceOf(elementType, (short) 31);
    }

    public static boolean isModel (short elementType)
    {
        // Accepts anything that is an instance of 31 or 218. Every type that passes isVersion
        // therefore also passes isModel.
        return MIR_Object.isInstanceOf(elementType, (short) 31) ||  
               MIR_Object.isInstanceOf(elementType, (short) 218);
    }

    public static boolean isConfiguration(short elementType) {
        // Exact code match only, so subtypes of 169 or 168 are not treated as configurations,
        // unlike the instance-of checks above.
        return (elementType == 169) || (elementType == 168);
    }
    
    public static boolean isMapping(short elementType) {
        // Exact match against four codes. 31 is also the base type for isVersion, but only the
        // exact code counts here, not its subtypes.
        return (elementType == 31) || (elementType == 310)
                || (elementType == 338) || (elementType == 212);
    }

    public static boolean isContent(short elementType) {
        // Instance-of test on 159, so subtypes of 159 are included.
        return MIR_Object.isInstanceOf(elementType, (short) 159);
    }

    public static boolean isRepositoryContent (short elementType)
    {
        // Exact codes only. The list overlaps the other checks: 168 also satisfies
        // isConfiguration, and 310, 338 and 212 also satisfy isMapping.
        return elementType ==  308 ||
               elementType ==  168 || 
               elementType ==  199 || 
               elementType ==  310 || 
               elementType ==  338 || 
               elementType ==  212;
    }

	public static String getMimbServiceUrl (String mimbServicesWebProxyName, MMSession session) throws WebServiceException, AuthException
    {
        // A new facade is built from the session's services on each call. The URL comes from the
        // server for the named web proxy, and its failures surface as WebServiceException or
        // AuthException.
        RepositoryFacade repositoryFacade = new RepositoryFacade(session.getServices());
        return repositoryFacade.getServerUrl(mimbServicesWebProxyName);
    }

    public static boolean isDirectionImport (String directionName)
    {
        // Calls equals on the constant, so a null directionName returns false instead of throwing.
        return Helper.DIRECTION_IMPORT.equals(directionName);
    }

    public static boolean isDirectionExport (String directionName)
    {
        return Helper.DIRECTION_EXPORT.equals(directionName);
    }    

    public static String join(int[] s, String glue) {
        // A null array gives null and an empty array gives "". For example {1, 2, 3} with ","
        // gives "1,2,3", with glue only between elements.
        if(s==null){
            return null;
        }
        StringBuffer tmp = new StringBuffer();
        for (int i = 0; i < s.length; i++) {
            if (i != 0)
                tmp.append(glue);
            tmp.append(s[i]);
        }
        return tmp.toString();
    }
    
    /**
     * Appends key/value pairs to a JSON object that the caller has already opened on js and must
     * close afterwards. Each key is written only when its configuration property is set. Flag keys
     * always get true, whatever text the property holds. Authentication, authorization and license
     * errors from the OEM lookup reach the caller, but JSON errors are only logged.
     */
    public static void getCustomization(JSONStringer js, SessionHandle session) throws AuthorizationException, AuthenticationException, LicenseException {
        try {
            
            // oem
            if (MMServicesServlet.getServices() != null) {
                // The OEM name is added only when the shared services exist and the license maps
                // to an OEM other than NONE, so an uninitialized servlet skips this part.
                OEMCode oem = OEMCode.get(MMServicesServlet.getServices().getLicense().getOEMCode(session));
                if (oem != OEMCode.NONE) {
                    js.key("oem_name").value(oem.toString());
                }
            }

            // miti.mimm.manager.header.hideheader
            Object o = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.header.hideheader");
            // Presence test only: any value, even "false" or an empty string, turns the flag on.
            if (o != null)
                js.key("custom_headerHideHeader").value(true);


            // miti.mimm.explorer.header.hideheader
            o = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.header.hideheader");
            if (o != null)
                js.key("custom_bizheaderHideHeader").value(true);
            
            // miti.mimm.manager.header.fullscreen
            o = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.header.fullscreen");
            if (o != null)
                js.key("custom_headerFullScreen").value(true);

            // miti.mimm.explorer.header.fullscreen
            o = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.header.fullscreen");
            if (o != null)
                js.key("custom_bizheaderFullScreen").value(true);

            // miti.mimm.manager.header.logoimage
            String s = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.header.logoimage");
            // String settings are copied verbatim into the matching custom_ key, so the client
            // receives whatever text is configured.
            if (s != null)
                js.key("custom_headerLogoPath").value(s);

            // miti.mimm.manager.appicon
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.appicon");
            if (s != null)
                js.key("custom_appIcon").value(s);

            // miti.mimm.manager.header.logo.url
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.header.logo.url");
            if (s != null)
                js.key("custom_headerLogoUrl").value(s);

            // miti.mimm.manager.header.fontcolor
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.header.fontcolor");
            if (s != null)
                js.key("custom_headerColor").value(s);

            // miti.mimm.manager.header.bgcolor
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.header.bgcolor");
            if (s != null)
                js.key("custom_headerBgColor").value(s);

            // miti.mimm.manager.header.bgimage
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.header.bgimage");
            if (s != null)
                js.key("custom_headerBgImg").value(s);
            
            // miti.mimm.manager.header.title
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.header.title");
            if (s != null)
                js.key("custom_headerTitle").value(s);

            // miti.mimm.manager.header.title2
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.header.title2");
            if (s != null)
                js.key("custom_headerTitle2").value(s);

            // miti.mimm.manager.header.support.url
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.header.support.url");
            if (s != null)
                js.key("custom_headerSupportUrl").value(s);

            // miti.mimm.manager.logout.url
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.logout.url");
            if (s != null)
                js.key("custom_logoutURL").value(s);

            // miti.mimm.manager.homepage.enable
            o = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.homepage.enable");
            // Enables the manager start page by presence alone; the URL below is optional and
            // written separately.
            if (o != null)
                js.key("custom_showstartpage").value(true);

            // startpageURL
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.manager.homepage.url");
            if (s != null)
                js.key("custom_startpageURL").value(s);

            // miti.mimm.explorer.header.logoimage
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.header.logoimage");
            if (s != null)
                js.key("custom_bizheaderLogoPath").value(s);

            // miti.mimm.explorer.header.logo.url
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.header.logo.url");
            if (s != null)
                js.key("custom_bizheaderLogoUrl").value(s);

            // miti.mimm.explorer.header.fontcolor
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.header.fontcolor");
            if (s != null)
                js.key("custom_bizheaderColor").value(s);

            // miti.mimm.explorer.header.bgcolor
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.header.bgcolor");
            if (s != null)
                js.key("custom_bizheaderBgColor").value(s);

            // miti.mimm.explorer.header.bgimage
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.header.bgimage");
            if (s != null)
                js.key("custom_bizheaderBgImg").value(s);
            
            // miti.mimm.explorer.header.title
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.header.title");
            if (s != null)
                js.key("custom_bizheaderTitle").value(s);

            // miti.mimm.explorer.header.title2
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.header.title2");
            if (s != null)
                js.key("custom_bizheaderTitle2").value(s);

            // miti.mimm.explorer.header.support.url
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.header.support.url");
            if (s != null)
                js.key("custom_bizheaderSupportUrl").value(s);
            
            // miti.mimm.explorer.logout.url
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.logout.url");
            if (s != null)
                js.key("custom_bizlogoutURL").value(s);
            
            // miti.mimm.explorer.homepage.enable
            o = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.homepage.enable");
            // Same presence-only rule as the manager start page, but it writes the explorer's
            // custom_biz key.
            if (o != null)
                js.key("custom_bizshowstartpage").value(true);
            
            // miti.mimm.explorer.homepage.url
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.homepage.url");
            if (s != null)
                js.key("custom_bizstartpageURL").value(s);            
            
            // miti.mimm.explorer.errormessage
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.explorer.errormessage");
            if (s != null)
                js.key("custom_bizerrormsg").value(s);
            
            // miti.mimm.login.header.logoimage
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.login.header.logoimage");
            if (s != null)
                js.key("custom_loginheaderLogoPath").value(s);

            // miti.mimm.login.header.logo.url
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.login.header.logo.url");
            if (s != null)
                js.key("custom_loginheaderLogoUrl").value(s);

            // miti.mimm.login.header.fontcolor
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.login.header.fontcolor");
            if (s != null)
                js.key("custom_loginheaderColor").value(s);

            // miti.mimm.login.header.bgcolor
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.login.header.bgcolor");
            if (s != null)
                js.key("custom_loginheaderBgColor").value(s);
            
            // miti.mimm.login.header.title
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.login.header.title");
            if (s != null)
                js.key("custom_loginheaderTitle").value(s);

            // miti.mimm.login.header.title2
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.login.header.title2");
            if (s != null)
                js.key("custom_loginheaderTitle2").value(s);

            // miti.mimm.aboutpage.url
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.aboutpage.url");
            if (s != null)
                js.key("custom_aboutpageURL").value(s);
            
            // miti.mimm.diagram.default
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.diagram.default");
            // Unlike the other string settings, an empty value is skipped too, so an empty default
            // does not override the client's own choice.
            if (s != null && s.length() > 0)
                js.key("custom_diagramdefault").value(s);

            // miti.mimm.bridge.default
            s = MetaIntegrationConfiguration.getProperty("miti.mimm.bridge.default");
            // Also skipped when empty, for the same reason as the diagram default above.
            if (s != null && s.length() > 0)
                js.key("custom_bridgedefault").value(s);

            // miti.mimm.benice
            o = MetaIntegrationConfiguration.getProperty("miti.mimm.benice");
            // Presence-only flags that send a fixed true value to the client.
            if (o != null)
                js.key("javascriptisawesome").value(true);

            // miti.mimm.inhouseversion
            o = MetaIntegrationConfiguration.getProperty("miti.mimm.inhouseversion");
            if (o != null)
                js.key("inhouseversion").value(true);

            // debugging
            if (MIRLogger.getLogger().getLevel() >= MessageLiteral.DEBUG)
                js.key("loglevel").value(MessageLiteral.convertLevelToText(MessageLiteral.DEBUG));

        } catch (JSONException jex) {
            // The exception is logged and swallowed, so js may hold a partly written object and
            // the caller gets no signal.
            ServerLogUtil.logCriticalError(jex);
        }
    }

    /**
     * Copies the first value of each known parameter into urlOptions and appends "key=value&" to
     * uParamString, so the built string always ends in '&'. Values are copied without URL
     * encoding. A "w" value containing "search" selects the search parameters; anything else,
     * including a missing "w", selects the open parameters. The "zo" and "o" parameters are then
     * added for both.
     */
    public static void getUrlOptions(Map<String, String[]> aParameterMap, UIURLOptions urlOptions){
        String[] paramLiteral;
        paramLiteral = aParameterMap.get("w"); //search&explorer
        if(paramLiteral != null) {
            urlOptions.uOpenType = paramLiteral[0];
            // Appended to whatever uParamString already holds; the open branch below discards it
            // again.
            urlOptions.uParamString += "w="+ urlOptions.uOpenType +"&";
        }
        // paramLiteral still holds the "w" lookup here. The test is a substring match, so any
        // value containing "search" takes this branch.
        if(paramLiteral != null && urlOptions.uOpenType.indexOf("search") >= 0){
            paramLiteral = aParameterMap.get("sp"); //search&explorer
            if(paramLiteral != null){
                urlOptions.scope = paramLiteral[0];
                // Example: w=search and sp=all leave uParamString ending in "w=search&sp=all&".
                urlOptions.uParamString += "sp="+ urlOptions.scope +"&";
            }
            paramLiteral = aParameterMap.get("fw");
            if(paramLiteral != null) {
                urlOptions.fullWords = paramLiteral[0];
                urlOptions.uParamString += "fw="+ urlOptions.fullWords +"&";
            }
            paramLiteral = aParameterMap.get("ew");
            if(paramLiteral != null) {
                urlOptions.exactWords = paramLiteral[0];
                urlOptions.uParamString += "ew="+ urlOptions.exactWords +"&";
            }
            paramLiteral = aParameterMap.get("ow");
            if(paramLiteral != null) {
                urlOptions.anyWords = paramLiteral[0];
                urlOptions.uParamString += "ow="+ urlOptions.anyWords +"&";
            }
            paramLiteral = aParameterMap.get("nw");
            if(paramLiteral != null) {
                urlOptions.notWords = paramLiteral[0];
                urlOptions.uParamString += "nw="+ urlOptions.notWords +"&";
            }
            paramLiteral = aParameterMap.get("ot");
            if(paramLiteral != null) {
                urlOptions.objTypes = paramLiteral[0];
                urlOptions.uParamString += "ot="+ urlOptions.objTypes +"&";
            }
            paramLiteral = aParameterMap.get("at");
            if(paramLiteral != null) {
                urlOptions.attrTypes = paramLiteral[0];
                urlOptions.uParamString += "at="+ urlOptions.attrTypes +"&";
            }
            paramLiteral = aParameterMap.get("udps");
            if(paramLiteral != null) {
                urlOptions.udps = paramLiteral[0];
                urlOptions.uParamString += "udps="+ urlOptions.udps +"&";
            }
            paramLiteral = aParameterMap.get("mo");
            if(paramLiteral != null) {
                urlOptions.objIds = paramLiteral[0];
                urlOptions.uParamString += "mo="+ urlOptions.objIds +"&";
            }
            paramLiteral = aParameterMap.get("s");
            if(paramLiteral != null) {
                urlOptions.uStartingObjectId = paramLiteral[0];
                urlOptions.uParamString += "s="+ urlOptions.uStartingObjectId +"&";
            }
        }else{
            // Resets uParamString to the UI path separator plus "open?", dropping anything
            // appended before, including the "w=" pair.
            urlOptions.uParamString = AppHelper.CONST_UI_PATH_SEPARATOR+"open?";
            // refer comments/declaration of UIURLOptions
            //specified obj to be opened
            paramLiteral = aParameterMap.get("t"); //trace lineage
            if(paramLiteral != null) {
                urlOptions.uOpenObjectType = paramLiteral[0];
                urlOptions.uParamString += "t="+ urlOptions.uOpenObjectType +"&";
            }
            paramLiteral = aParameterMap.get("s"); //trace lineage, cmp, open impacts
            if(paramLiteral != null) {
                urlOptions.uStartingObjectId = paramLiteral[0];
                // Echoes the raw first value instead of the field, which is identical here since
                // the field was just set from it.
                urlOptions.uParamString += "s="+ paramLiteral[0] +"&";
            }
            paramLiteral = aParameterMap.get("st"); //trace lineage, cmp, open impacts
            if(paramLiteral != null) {
                urlOptions.uStartingObjectType = paramLiteral[0];
                urlOptions.uParamString += "st="+ paramLiteral[0] +"&";
            }
            paramLiteral = aParameterMap.get("p2p"); //trace lineage
            if(paramLiteral != null) {
                urlOptions.uP2PId = paramLiteral[0];
                urlOptions.uParamString += "p2p="+ paramLiteral[0] +"&";
            }
            paramLiteral = aParameterMap.get("summarizeIds"); //trace dataflow
            if(paramLiteral != null) {
                urlOptions.uSummarizeId = paramLiteral[0];
                urlOptions.uParamString += "summarizeIds="+ paramLiteral[0] +"&";
            }
            paramLiteral = aParameterMap.get("wtf");
            if(paramLiteral != null) {
                // Presence alone sets the flag, so "wtf=false" still enables it; the value is
                // ignored and "wtf=true" is written back.
                urlOptions.uTraceWithFeatures = true;
                urlOptions.uParamString += "wtf=true&";
            }
            paramLiteral = aParameterMap.get("isShowControlLinks");
            if(paramLiteral != null) {
                // The incoming name differs from the token written back: isShowControlLinks is
                // re-emitted as "wcl". The next four flags are shortened the same way, to sio, so,
                // dfos and seo.
                urlOptions.uShowControlLinks = true;
                urlOptions.uParamString += "wcl=true&";
            }
            paramLiteral = aParameterMap.get("isShowInternalObjects");
            if(paramLiteral != null) {
                urlOptions.uShowInternalObject = true;
                urlOptions.uParamString += "sio=true&";
            }
            paramLiteral = aParameterMap.get("summaryOverview");
            if(paramLiteral != null) {
                urlOptions.uSummaryOverview = true;
                urlOptions.uParamString += "so=true&";
            }
            paramLiteral = aParameterMap.get("dataFlowOverview");
            if(paramLiteral != null) {
                urlOptions.uDataFlowOverview = true;
                urlOptions.uParamString += "dfos=true&";
            }
            paramLiteral = aParameterMap.get("isShowExternalObjects");
            if(paramLiteral != null) {
                urlOptions.uShowExternalObject = true;
                urlOptions.uParamString += "seo=true&";
            }
            paramLiteral = aParameterMap.get("deep");
            if(paramLiteral != null) {
                urlOptions.uDeepTrace = true;
                urlOptions.uParamString += "deep=true&";
            }
            paramLiteral = aParameterMap.get("semanticDefinition");
            if(paramLiteral != null) {
                urlOptions.uSemanticDefinition = true;
                urlOptions.uParamString += "semanticDefinition=true&";
            }
            paramLiteral = aParameterMap.get("semanticUsage");
            if(paramLiteral != null) {
                urlOptions.uSemanticUsage = true;
                urlOptions.uParamString += "semanticUsage=true&";
            }
            paramLiteral = aParameterMap.get("contentDependencies");
            if(paramLiteral != null) {
                urlOptions.uContentDependencies = true;
                urlOptions.uParamString += "contentDependencies=true&";
            }
            paramLiteral = aParameterMap.get("cgrpname");  //run custom report
            if(paramLiteral != null) {
                urlOptions.uCustomReportGroupName = paramLiteral[0];
                urlOptions.uParamString += "cgrpname="+ paramLiteral[0] +"&";
            }
            paramLiteral = aParameterMap.get("crepname"); //run custom report
            if(paramLiteral != null) {
                urlOptions.uCustomReportName = paramLiteral[0];
                urlOptions.uParamString += "crepname="+ paramLiteral[0] +"&";
            }
            paramLiteral = aParameterMap.get("pans"); //run custom report
            if(paramLiteral != null) {
                urlOptions.uPromptAnswers = paramLiteral[0];
                urlOptions.uParamString += "pans="+ paramLiteral[0] +"&";
            }
            paramLiteral = aParameterMap.get("dir");
            if(paramLiteral != null) {
                urlOptions.uTracingDirection = paramLiteral[0];
                urlOptions.uParamString += "dir="+ urlOptions.uTracingDirection +"&";
            }
            paramLiteral = aParameterMap.get("ltype");
            if(paramLiteral != null) {
                urlOptions.uLineageType = paramLiteral[0];
                urlOptions.uParamString += "ltype="+ urlOptions.uLineageType +"&";
            }
    
            paramLiteral = aParameterMap.get("co"); //open business
            if(paramLiteral != null) {
                urlOptions.uCollapsePanel = paramLiteral[0];
                urlOptions.uParamString += "co="+ urlOptions.uCollapsePanel +"&";
            }
    
            paramLiteral = aParameterMap.get("p"); //open business
            if(paramLiteral != null) {
                urlOptions.uProfile = paramLiteral[0];
                urlOptions.uParamString += "p="+ urlOptions.uProfile +"&";
            }
            paramLiteral = aParameterMap.get("cmpt"); //cmp
            if(paramLiteral != null) {
                urlOptions.uCmpType = paramLiteral[0];
                urlOptions.uParamString += "cmpt="+ urlOptions.uCmpType +"&";
            }
            paramLiteral = aParameterMap.get("so"); //open list
            if(paramLiteral != null) {
                urlOptions.selectObj = paramLiteral[0];
                urlOptions.uParamString += "so="+ urlOptions.selectObj +"&";
            }
            paramLiteral = aParameterMap.get("graph"); //dep-cat, lineage
            if(paramLiteral != null) {
                // Boolean.parseBoolean yields true only for "true" in any letter case. The raw
                // text, not the parsed value, is appended.
                urlOptions.graph = Boolean.parseBoolean(paramLiteral[0]);
                urlOptions.uParamString += "graph="+ paramLiteral[0] +"&";
            }
        }
        // On the open branch this is always non-null after the reset. The check matters only for a
        // search branch that started without a string.
        if(urlOptions.uParamString != null){
            //common for impact, column lineage,lineage,multiple/single/group impact and open
            paramLiteral = aParameterMap.get("zo"); //zoom out
            if(paramLiteral != null) {
                // zoom-out and open-object ids are shared by every branch, so they are appended
                // last, after the branch-specific pairs.
                urlOptions.uBizObject = paramLiteral[0];
                urlOptions.uParamString += "zo="+ urlOptions.uBizObject +"&";
            }
            paramLiteral = aParameterMap.get("o");
            if(paramLiteral != null) {
                urlOptions.uOpenObjectId = paramLiteral[0];
                urlOptions.uParamString += "o="+ urlOptions.uOpenObjectId +"&";
            }
    
        }
    }

    /**
     * Turns a raw query string into a map and delegates to the map overload, so both paths build
     * urlOptions the same way. A null or empty string only sets isDeletedLink and leaves every
     * other field untouched.
     */
    public static void getUrlOptions(String searchString, UIURLOptions urlOptions){
        if(searchString != null && searchString.length() > 0){
            // Values are not URL-decoded, and if a key repeats, the later occurrence replaces the
            // earlier one in the map.
            String[] sParamString = searchString.split("&");
            Map<String, String[]> sParamMap = new HashMap<String, String[]>(1);
            //split key/value pairs.
            for(int i=0; i<sParamString.length; i++){
                // Keeps only tokens with '=' after at least one character, so "=x" and bare "flag"
                // tokens are dropped.
                if(sParamString[i].indexOf("=") > 0){
                    String key = sParamString[i].substring(0, sParamString[i].indexOf("="));
                    String[] val = new String[1];
                    // The key ends at the first '=' and the value is the rest, so "a=b=c" maps key
                    // "a" to "b=c", and "a=" gives an empty value.
                    val[0] = sParamString[i].substring(key.length()+1, sParamString[i].length());
                    sParamMap.put(key, val);
                }
            }
            getUrlOptions(sParamMap, urlOptions);
        }else{
            urlOptions.isDeletedLink = true;
        }
    }

    public static String getPathAttrName(String[] objIdStrings) {
        // Only the first id decides the label; the rest of the array is ignored.
        String attrName = ATTR_NAME_PATH;
        if (objIdStrings == null || objIdStrings.length == 0)
            return attrName;
        ObjectDefinition objectDef = ObjectIdentifierHelper.getObjectDefinition(objIdStrings[0]);
        // An id that resolves to no definition falls back to the plain "Path" label.
        if (objectDef == null)
            return attrName;

        // qualify the path attribute name by the kind of the first object
        if(objectDef.getObjectType() == 156){
            // Type 156 gets " in Repository" and type 274 gets " in Configuration". Any instance
            // of 218 gets " in Model". Every other type keeps "Path".
            attrName = attrName + " in Repository";
        } else if(objectDef.getObjectType() == 274){
            attrName = attrName + " in Configuration";
        } else if(MIR_Object.isInstanceOf(objectDef.getObjectType(), (short) 218)){
            attrName = attrName + " in Model";
        }
        return attrName;
    }

    public static ObjectIdentifier getRootModelVersionId(SessionHandle session, DisplayObjectIdentifier rootObjectIdentifier, ObjectIdentifier ancestorId, boolean deep) throws ServiceException, AuthenticationException, AuthorizationException{
        // Repository-level objects map to the constant root id without a service call; all others
        // ask the shared repository service for the version id.
        if(rootObjectIdentifier.isRepositoryObject()){
            return Repository.ROOT;
        }
        return MMServicesServlet.getServices().getRepository().getVersionId(session, rootObjectIdentifier);
    }

    public static String getCommentStatusString(int status){
        // Each STATUS_COMMENT row is read as a label followed by its number as text. A linear scan
        // returns the label of the first row whose number equals status, and "N/A" when none does.
        for(int i=0; i< AppConstants.STATUS_COMMENT.length; i++){
            // Integer.valueOf is unboxed for the == comparison, so numeric values are compared
            // rather than object identity. A non-numeric entry would throw NumberFormatException.
            if(Integer.valueOf(AppConstants.STATUS_COMMENT[i][1]) == status) return AppConstants.STATUS_COMMENT[i][0];
        }
        return "N/A";
    }

    public static int getCommentInt(String comment){
        // Inverse of getCommentStatusString, matching labels case-insensitively. A null or unknown
        // comment returns -1, since equalsIgnoreCase(null) is false.
        for(int i=0; i< AppConstants.STATUS_COMMENT.length; i++){
            if(AppConstants.STATUS_COMMENT[i][0].equalsIgnoreCase(comment)) return Integer.parseInt(AppConstants.STATUS_COMMENT[i][1]);
        }
        return -1;
    }

    public static String decryptJSEncryption(String valueEncoded){
        try {
            // \d* matches from the start of each token, so only leading digits count: "71x" reads
            // as 71, while a token that starts with a non-digit fails.
            Pattern patternMatch = Pattern.compile("\\d*");
            StringBuffer retVal = new StringBuffer();
            int intValue;
            Matcher match;
            // Example: "71%78" splits into 71 and 78, which become 65 and 72 and give "AH". A
            // leading '%' yields an empty first token, which fails to parse.
            String tmpStr[] = valueEncoded.split("%");
            
            // each '%'-separated token holds a character code shifted by 6
            for(int i = 0; i < tmpStr.length; i++){
                match = patternMatch.matcher(tmpStr[i]);
                match.find();
                // An empty match makes parseInt throw. The catch below then returns null for the
                // whole string rather than skipping that token.
                intValue = Integer.parseInt(match.group()) - 6;
                retVal.append((char)intValue);
            }
            return retVal.toString();
        } catch (NumberFormatException e) {
            // Only number-format failures are mapped to null; a null valueEncoded fails at split
            // before this handler applies.
            return null;
        }
    }

    public static String join(List<String> s, String glue) {
        // An empty list gives "". A null element is appended as "null", and a null list fails in
        // the loop.
        StringBuilder tmp = new StringBuilder();
        boolean isFirst = true;
         
        for (String ss: s) {
            if(isFirst)
                isFirst = false;
            else
                tmp.append(glue);
            // Example: ["a", "b", "c"] with "/" gives "a/b/c"; the isFirst flag keeps glue out of
            // the front.
            tmp.append(ss);
        }
        return tmp.toString();
    }


    /** Read the object from Base64 string. */
    public static Object fromBase64String(String s) throws IOException, ClassNotFoundException {
        byte[] object = Base64.decode(s);
        if(object == null){
            // Text that Base64.decode turns into null is reported as a null object instead of an
            // exception.
            return null;
        }
        // Standard Java deserialization. The class of the stored object must be on the classpath,
        // or readObject throws ClassNotFoundException.
        ObjectInputStream ois = new ObjectInputStream( new ByteArrayInputStream(  object ));
        Object o  = ois.readObject();
        ois.close();
        return o;
    }

    /** Write the object to a Base64 string. */
    public static String toBase64String( Serializable o ) throws IOException {
        // Serializes o with standard Java serialization into memory. Reading the result back with
        // fromBase64String needs the same class to be loadable.
        ByteArrayOutputStream baos = new ByteArrayOutputStream( );
        ObjectOutputStream oos = new ObjectOutputStream( baos );
        oos.writeObject( o );
        // Closing the stream flushes its buffered data into baos; reading the bytes before this
        // could lose the end of the object.
        oos.close();
        return new String(Base64.encodeBytes(baos.toByteArray()) );
    }

}

/*
 * Imports a server's content library as a directory-structure model and turns its analysis
 * documents into models linked to the data connections they use. The test, browse and run entry
 * points all first call decodeOptions to turn the options into endpoint URLs. Then login gets
 * session cookies from the manifest endpoint and an OAuth client-credentials token, and keeps both
 * in a shared CookieManager; later SOAP calls and file downloads send these as headers.
 * browseLibrary walks the folder tree through the SOAP library service. It queues documents in
 * libraryObjectsToDownload and registers connections in connectionsByLibraryId. run then downloads
 * queued items into the cache, converts "spotfire.dxp" files with a separate bridge task, links
 * each document to the connections it references, and deletes failed documents and unused
 * connections.
 */
package MITI.bridges.TibcoSpotfire.Server.Import;

import MITI.BiBridgeLib.MIRBiSummarizer;
import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.AdapterType;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelChecksum;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.mimb.MIRSetup;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TSFS;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRRepositoryObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.checksum.DirectoryChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.util.log.MIRLogger;
import MITI.util.rest.RestUtil;

import com.tibco.spotfire.ws.pub._2013._03.library_xsd.LibraryItem;
import com.tibco.spotfire.ws.pub._2013._03.library_xsd.LibraryProperty;
import com.tibco.spotfire.ws.pub._2013._03.library_xsd.LibraryService;
import com.tibco.spotfire.ws.pub._2013._03.library_xsd.LibraryServiceException;
import com.tibco.spotfire.ws.pub._2013._03.library_xsd.LibraryServiceStub;
import com.tibco.spotfire.ws.pub._2013._03.library_xsd.Values_type0;
import com.tibco.spotfire.ws.pub._2013._03.userdir_xsd.UserPrincipal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.Stub;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.context.NamedValue;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class MIRTibcoSpotfireServerImport extends JavaBridge implements ModelTest, MultiModelImport, Browse,
      ModelChecksum {

   private MIRLogger logger = MIRLogger.getLogger();

   /**
    * Null until initializeCache runs; run uses it to find native and converted files keyed by
    * library id and last modification time.
    */
   private MIMBCache  cache   = null;

   /**
    * Replaced by a fresh model on every browseLibrary call; every folder, document and connection
    * content hangs off it, and browse and run return it.
    */
   private MIRDirectoryStructureModel repositoryModel;
   /**
    * Set only in run, so importConnection, which saves through it, can only work during run.
    */
   private MIRMixManager xmiManager;

   /**
    * When false, initializeCache resets both caches, so every item is downloaded and converted
    * again.
    */
   private boolean bo_incrementalImport = true;

   private String bo_serverUrl;
   private String bo_username;
   private String bo_password;

   /**
    * These four endpoints are set only by decodeOptions, each as the server URL with a fixed path
    * appended.
    */
   private String libraryServiceEndpoint;
   private String downloadUrl;
   private String manifestUrl;
   private String oauthTokenUrl;
   /**
    * Created by login; configureServiceSession and run read cookies, XSRF token and authorization
    * header from it, so login must run before either.
    */
   private CookieManager cookieManager;

   /**
    * Keyed by library GUID and filled by browseLibraryConnection; run looks up document store
    * connections here, and a repeated GUID replaces the earlier entry.
    */
   private Map<String, SpotfireLibraryObject> connectionsByLibraryId = new TreeMap<>();
   /**
    * Holds documents (with their store content) and other downloadable items (with null content);
    * the shown code only adds to this list.
    */
   private List<SpotfireLibraryObject> libraryObjectsToDownload = new ArrayList<>();

   /**
    * Sent as the scope parameter of the token request, so the token covers the SOAP library
    * service.
    */
   private static final String LIBRARY_SERVICE_SCOPE = "api.soap.library-service";
   
   // element types loaded when sparse-loading an imported document
   private static final short[] SPARSE_LOADING_ELEMENT_TYPES = { 2, 216 };

   /**
    * Installed as the process-wide default in login, so any HTTP authentication challenge in this
    * JVM, including the token endpoint's, is answered with the configured user and password.
    */
   private class MyAuthenticator extends Authenticator {
      private String username;
      private String password;

      public MyAuthenticator(String username, String password) {
         this.username = username;
         this.password = password;
      }

      @Override
      public PasswordAuthentication getPasswordAuthentication() {
         return new PasswordAuthentication(username, password.toCharArray());
      }
   }

   /**
    * Required options are read with the mandatory flag set; the server URL is checked before any
    * endpoint is derived from it.
    */
   private void decodeOptions(BridgeOptions options) throws MIRException {
      bo_serverUrl = options.getValue(MBI_TSFS.BP_SERVER_URL, true);
      try {
         // The URL object is discarded; building it only makes a malformed server URL fail early
         // with the bridge's invalid-URL message.
         new URL(bo_serverUrl);
      } catch (MalformedURLException e) {
         throw new MIRException(MBI_TSFS.ERR_INVALID_URL.getMessage(bo_serverUrl), e);
      }
      bo_username = options.getValue(MBI_TSFS.BP_LOGIN_USER, true);
      bo_password = options.getValue(MBI_TSFS.BP_LOGIN_PASSWORD, true);
      bo_incrementalImport = options.getBooleanValue(BLIB.BP_INCREMENTAL_IMPORT);

      libraryServiceEndpoint = RestUtil.appendURLPath(bo_serverUrl, "/api/soap/LibraryService");
      downloadUrl = RestUtil.appendURLPath(bo_serverUrl, "/library");
      manifestUrl = RestUtil.appendURLPath(bo_serverUrl, "/manifest");
      oauthTokenUrl = RestUtil.appendURLPath(bo_serverUrl, "/oauth2/token");
   }

   /*
    * This method obtains an access token from the server and stores it as the authorization header of the cookie manager.
    * Errors for authentication, json parsing and request response are logged.
    */
   private void login() throws MIRException{
      /*
       * First we obtain the initial cookies from the server
       *  A GET request to [server URL]/manifest which includes cookies in the Set-Cookie
       *  HTTP response header.  These initial cookies are supplied in the HTTP
       *  request header for all calls to the Library SOAP service
       */
      List<String> initialCookies = getInitialCookies(manifestUrl, logger);
      
      // A new manager per login, so earlier cookies and tokens on this instance are replaced
      // rather than merged.
      cookieManager  = new CookieManager();
      cookieManager.setCookieInfo(initialCookies);
      
      /*
       * Now we request an access token
       */
      URL url = null;
      try {
         url = new URL(oauthTokenUrl);
      } catch (MalformedURLException e) {
         BLIB.DBG_DEBUG.log(logger, e, "URL is invalid: " + oauthTokenUrl);
      }
      // Must be set before the token request so the client-credentials grant can authenticate with
      // the user name and password.
      Authenticator.setDefault(new MyAuthenticator(bo_username, bo_password));
      
      String contentType = "application/x-www-form-urlencoded";
      String encoding = "UTF-8";
      List<RestUtil.Parameter> parameters = new ArrayList<RestUtil.Parameter>();
      // Form-encoded body for the token request: a client-credentials grant limited to the library
      // service scope.
      parameters.add(new RestUtil.Parameter("grant_type", "client_credentials"));
      parameters.add(new RestUtil.Parameter("scope", LIBRARY_SERVICE_SCOPE));
      
      HttpURLConnection connection = null;
      
      String responseContent= null;
      try {
         connection = RestUtil.openConnection(url);
         connection.setUseCaches(false);
         connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; Trident/7.0; rv:11.0) like Gecko");
         // Connecting and reading each time out after 20 seconds.
         connection.setConnectTimeout(20000);
         connection.setReadTimeout(20000);
         InputStream responseStream = RestUtil.callRestApi(connection, contentType, parameters);
         responseContent = RestUtil.readStream(responseStream, encoding);
      } catch (IOException | GeneralSecurityException e) {
         // Failures are only logged, not thrown, so responseContent stays null and the else branch
         // below logs a parse error instead.
         MBI_TSFS.ERROR_AUTHENTICATION.log(logger, e, oauthTokenUrl.toString(), e.getMessage());
      } finally {
         if (connection != null)
            connection.disconnect();
      }
      
      if (responseContent != null) { // parse the json
         JSONParser parser = new JSONParser();
         try {
            Object jsonObj = parser.parse(responseContent);
            if (jsonObj instanceof JSONObject) {
               JSONObject jsonObject = (JSONObject) jsonObj;
               String access_token = (String) jsonObject.get("access_token");
               String token_type = (String) jsonObject.get("token_type");
               
      	       // Builds a header such as "Bearer abc" from the two fields; an absent field
      	       // concatenates as the text null, and a non-object response stores no header here.
      	       cookieManager.setAuthorizationHeaders(token_type + " " + access_token);
            }
         } catch (ParseException e) {
            MBI_TSFS.ERROR_PARSING_AUTHENTICATION_RESPONSE.log(logger, e, responseContent, e.getMessage());
         }
      }
      else { // no response was read
         MBI_TSFS.ERROR_PARSING_AUTHENTICATION_RESPONSE.log(logger, responseContent, "");
      }
   }

   /**
    * Attaches the session headers to every call made through the stub; setOverrideOptions applies
    * them on top of the client's own options.
    */
   private void configureServiceSession(Stub stub, String libraryServiceEndpoint) throws AxisFault {
      ServiceClient client = stub._getServiceClient();
      Options options = new Options();
      List<NamedValue> values = new ArrayList<NamedValue>();
      // The XSRF and authorization lists may be empty, in which case the header is sent with an
      // empty value; only the first entry of each list is used.
      String xsrf = cookieManager.getXsrfToken().isEmpty() ? "" : cookieManager.getXsrfToken().get(0);
      String auth = cookieManager.getAuthorizationHeaders().isEmpty() ? "" : cookieManager.getAuthorizationHeaders().get(0);
      // Requires at least one shared cookie; an empty list makes get(0) throw
      // IndexOutOfBoundsException.
      values.add(new NamedValue("Cookie",cookieManager.getSharedCookie().get(0)));
      values.add(new NamedValue("X-XSRF-TOKEN", xsrf));
      values.add(new NamedValue("Authorization", auth));
      
      options.setProperty("HTTP_HEADERS", values);
      client.setOverrideOptions(options);
   }

   private void browseLibrary() throws MIRException {
      
      String wsdlUrl = libraryServiceEndpoint + "/wsdl"; 

      // Sets the log4j root level to OFF and adds an appender that forwards to the bridge logger;
      // loggers inheriting the root level emit nothing.
      Logger rootLogger = Logger.getRootLogger();
      rootLogger.setLevel(Level.OFF);
      rootLogger.addAppender(new Log4jAppender(MIRLogger.getLogger()));

      URL url = null;
      try {
         url = new URL(wsdlUrl);
      } catch (MalformedURLException e) {
      }

      LibraryService libraryServiceStub = null;

      try {
         // Axis2 configuration comes from axis2/axis2.xml under the setup's Java directory, whose
         // parent folder serves as the repository path; the stub targets the endpoint URL with
         // "/wsdl" appended.
         File dir = MIRSetup.getDefault().getJavaDirectory();
         File axis2ConfigFile = new File(dir, "axis2/axis2.xml");
         ConfigurationContext ctx = ConfigurationContextFactory.createConfigurationContextFromFileSystem(
               axis2ConfigFile.getParent(), axis2ConfigFile.getPath());
         libraryServiceStub = new LibraryServiceStub(ctx, url.toString());
         // Headers must be set before the first SOAP call below.
         this.configureServiceSession((Stub) libraryServiceStub, libraryServiceEndpoint);
      } catch (AxisFault af) {
         throw new MIRException(af);
      }

      repositoryModel = new MIRDirectoryStructureModel();
      repositoryModel.setName(bo_serverUrl);
      repositoryModel.setType((byte) 1);

      // Tags the directory model with the server profile so later steps know what produced it.
      MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
      metadataOrigin.setProfileId(ProfileIds.TIBCO_SPOTFIRE__SERVER);
      repositoryModel.addMetadataOrigin(metadataOrigin);

      MBI_TSFS.STS_BROWSING_LIBRARY.log(logger);

      try {
         // Only a root of type "spotfire.folder" (in any letter case) is walked; any other root
         // leaves the model with no folders.
         LibraryItem libraryItem = libraryServiceStub.getRootItem();
         if (libraryItem.getType().equalsIgnoreCase("spotfire.folder")) {
            browseLibraryFolder(libraryServiceStub, libraryItem, null);
         }
      } catch (LibraryServiceException e) {
         throw new MIRException(e);
      } catch (RemoteException e) {
         throw new MIRException(e);
      }
   }

   private MIRDate convertDate(Calendar calendar){
      return new MIRDate(calendar);
   }

   /**
    * Copies GUID, title, description and type to every element. Creation and modification times
    * and author names are copied only for repository objects and models, with an empty string when
    * a user is null. The repository-object check comes first, so an element of both kinds takes
    * that branch.
    */
   private void setCommonProperties(LibraryItem libraryItem, MIRElement element) {
      String nativeId = libraryItem.getId().getGUID();
      String name = libraryItem.getTitle();
      String description = libraryItem.getDescription();
      Calendar created = libraryItem.getCreated();
      UserPrincipal createdBy = libraryItem.getCreatedBy();
      Calendar modified = libraryItem.getModified();
      UserPrincipal modifiedBy = libraryItem.getModifiedBy();

      element.setName(name);
      element.setDescription(description);
      element.setNativeId(nativeId);
      element.setNativeType(libraryItem.getType());

      if ( element instanceof MIRRepositoryObject ){
         ((MIRRepositoryObject)element).setCreationTime(convertDate(created));
         ((MIRRepositoryObject)element).setLastModificationTime(convertDate(modified));
         ((MIRRepositoryObject)element).setAuthor((createdBy != null) ? createdBy.getDisplayName() : "");
         ((MIRRepositoryObject)element).setModifier((modifiedBy != null) ? modifiedBy.getDisplayName() : "");
      }else if ( element instanceof MIRModel){
         ((MIRModel)element).setCreationTime(convertDate(created));
         ((MIRModel)element).setModificationTime(convertDate(modified));
         ((MIRModel)element).setAuthor((createdBy != null) ? createdBy.getDisplayName() : "");
         ((MIRModel)element).setModifier((modifiedBy != null) ? modifiedBy.getDisplayName() : "");
      }
   }

   /**
    * Depth-first walk that makes one getChildItems call per folder. Folder and document types
    * match in any letter case; the three connection types and the query type must match exactly.
    * Types not matched here are queued for download only if isDownloadable allows them.
    */
   private void browseLibraryFolder(LibraryService libraryServiceStub, LibraryItem libraryItem, MIRFolder parentFolder)
         throws LibraryServiceException, MIRException, RemoteException {
      
      MIRFolder folder = new MIRFolder();
      setCommonProperties(libraryItem, folder);
      if ( parentFolder != null ){
         parentFolder.addFolderContentUniqueName(folder);
      }else{
         // This is the case for the root item
         folder.setName("Library");
         repositoryModel.addFolderContentUniqueName(folder);
      }

      LibraryItem[] libraryItems = libraryServiceStub.getChildItems(libraryItem.getId());
      for (LibraryItem item : libraryItems) {
         String libraryItemType = item.getType();
         if (libraryItemType.equalsIgnoreCase("spotfire.folder")) {
            browseLibraryFolder(libraryServiceStub, item, folder);
         } else if (libraryItemType.equalsIgnoreCase("spotfire.dxp")) {
            MIRStoreContent modelContent = browseLibraryModel(libraryServiceStub, item, folder);
            SpotfireLibraryObject libraryObject = new SpotfireLibraryObject(item, modelContent);
            // Documents carry the document bridge id so run converts them; their store content
            // already sits in the folder tree.
            libraryObject.bridgeId = MBLST.BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT.getBridge_Id();
            libraryObjectsToDownload.add(libraryObject);
         } else if (libraryItemType.equals("spotfire.connectiondatasource")) {
				browseLibraryConnection(libraryServiceStub, item, folder);
         } else if (libraryItemType.equals("spotfire.dataconnection")) {
            browseLibraryConnection(libraryServiceStub, item, folder);
         } else if (libraryItemType.equals("spotfire.datasource")) {
            browseLibraryConnection(libraryServiceStub, item, folder);
         } else if (libraryItemType.equals("spotfire.query")) {
            // queries are not imported
         } else {
            // Check if it is a downloadable type we don't currently import
            if (isDownloadable(item)) {
               // Null content: run downloads such items into the cache but converts and links only
               // "spotfire.dxp" items.
               SpotfireLibraryObject libraryObject = new SpotfireLibraryObject(item, null);
               libraryObjectsToDownload.add(libraryObject);
            }
         }
      }
   }

   // these are non-downloadable types i.e., the types of things we aren't interested in.
   private final static Set<String> nonDownloadableTypes = new HashSet<String>();
   static {
      nonDownloadableTypes.add("spotfire.column");
      nonDownloadableTypes.add("spotfire.datafunction");
      nonDownloadableTypes.add("spotfire.datasource");
      nonDownloadableTypes.add("spotfire.folder");
      nonDownloadableTypes.add("spotfire.join");
      nonDownloadableTypes.add("spotfire.query");
      nonDownloadableTypes.add("spotfire.sbdf");
   }

   /**
    * Any type missing from the set counts as downloadable, including unknown types:
    * "spotfire.sbdf" gives false, while "spotfire.dxp" gives true.
    */
   private boolean isDownloadable(LibraryItem libraryItem) {
      String libraryItemType = libraryItem.getType();
      if (nonDownloadableTypes.contains(libraryItemType)) {
         return false;
      }
      return true;
   }


   /**
    * Creates the document's store content as folder content, or directly under the model when
    * there is no parent.
    */
   private MIRStoreContent browseLibraryModel(LibraryService libraryServiceStub, LibraryItem libraryItem, MIRFolder parentFolder) {
      MIRStoreContent modelContent = new MIRStoreContent();
      setCommonProperties(libraryItem, modelContent);
      if ( parentFolder != null ){
         parentFolder.addFolderContentUniqueName(modelContent);
      }else{
         repositoryModel.addFolderContentUniqueName(modelContent);
      }
      return modelContent;
   }

   /**
    * Scans properties in order and returns the values of the first one whose key equals the name
    * exactly; returns null when the item has no properties, no matching key, or a match with no
    * values.
    */
   private static String[] getProperty(LibraryItem libraryItem, String name){
      LibraryProperty[] properties = libraryItem.getProperties();
      if (properties != null) {
         for (LibraryProperty property : properties) {
            String key = property.getKey();
            Values_type0 values = property.getValues();
            if (key.equals(name)) {
               return values != null ? values.getValue() : null;
            }
         }
      }
      return null;
   }

   /**
    * Connections are stored as connection store contents of the model itself, and the parent
    * folder only references them. Their store model is built later by importConnection, and only
    * when a document uses them.
    */
   private MIRStoreContent browseLibraryConnection(LibraryService libraryServiceStub, LibraryItem libraryItem, MIRFolder parentFolder) throws MIRException {
      MIRStoreContent modelContent = new MIRStoreContent();
      setCommonProperties(libraryItem, modelContent);
      repositoryModel.addConnectionStoreContentUniqueName(modelContent);

      if (parentFolder != null) {
         parentFolder.addReferencedFolderContent(modelContent);
      }

      // save libraryItem and modelContent for importing later...
      SpotfireLibraryObject libraryObject = new SpotfireLibraryObject(libraryItem, modelContent);
      connectionsByLibraryId.put(libraryItem.getId().getGUID(), libraryObject);

      // Add the adapter type property if it exists on the library item
      String[] connectorProps = getProperty(libraryItem, "Spotfire.Connector");
      // Only the first connector value is used; an unknown name is reported and adapterType is not
      // assigned, so importConnection falls back to ODBC.
      if (connectorProps != null && connectorProps.length > 0) {
         String connectorName = connectorProps[0];
         AdapterType adapterType = AdapterType.getAdapterType(connectorName);
         if (adapterType != null) {
            libraryObject.adapterType = adapterType;
         } else {
            AdapterType.complainUnknownType(connectorName);
         }
      }
      return modelContent;
   }

   /**
    * Builds and saves the store model behind a connection content, and run calls it once per
    * connection that a document references. It needs xmiManager to have been set by run.
    */
   private MIRStoreContent importConnection(SpotfireLibraryObject libraryItemWrapper) throws MIRException {

      LibraryItem libraryItem = libraryItemWrapper.libraryItem;
      MIRStoreContent modelContent = libraryItemWrapper.modelContent;

      // we aren't attempting to parse the connection type out. identify the generic type first
      MIRStoreModel storeModel = new MIRStoreModel();
      setCommonProperties(libraryItem, storeModel);
      // assume database
      storeModel.setStoreType((byte) 0); 

      if (libraryItemWrapper.adapterType != null) {
         // A known adapter type fills in data store details; without one, only the system type
         // "ODBC" is set.
         MIRDataTypeLib.setDataStore(storeModel, libraryItemWrapper.adapterType);
      } else {
         storeModel.setSystemType("ODBC");
      }

      modelContent.addModel(storeModel);

      MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
      metadataOrigin.setProfileId(ProfileIds.TIBCO_SPOTFIRE__CONNECTION);
      storeModel.addMetadataOrigin(metadataOrigin);

      // Saves the connection content through the mix manager set in run.
      xmiManager.savePartialModel(modelContent);
      return modelContent;
   }


   private void initializeCache() throws MIRException {

      // These reset flags are set on the class before the cache is constructed, so the cache built
      // below starts empty.
      if (!bo_incrementalImport) {
         MIMBCache.setResetXmiCache(true);
         MIMBCache.setResetNativeCache(true);
      }
      String version = bo_serverUrl;
      // The server URL is passed as the version argument of the cache.
      cache = new MIMBCache("TibcoSpotfireServerImport",version, 1, 1);

   }   

   /**
	 * Send a HTTP GET request to the [server URL]/manifest endpoint and return
	 * the Set-Cookie HTTP response header
	 * 
	 * @param manifetUrl
	 * @param logger
	 * @return A {@link List} of {@link String} cookies from the Set-Cookie response header 
	 */
   private static List<String> getInitialCookies(String manifetUrl, MIRLogger logger) throws MIRException {
   
      List<String> cookies = new ArrayList<>();
      File responseFile = null;
      try {
         HttpURLConnection connection = RestUtil.openConnection(new URL(manifetUrl));
         connection.setRequestMethod("GET");
		   // Cookies are read before the status check, so they are taken even from a failed
		   // response; with no Set-Cookie header the map lookup returns null, and that null is
		   // returned.
		   cookies = connection.getHeaderFields().get("Set-Cookie");
	      String encoding = "UTF-8";
		   if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
		      String responseMessage = connection.getResponseMessage();
		      String errorMessage = "";
		      InputStream errorStream = connection.getErrorStream();
		      if (errorStream != null) {
		         errorMessage = RestUtil.readStream(errorStream, encoding);
		      }
		      // RemoteException is an IOException, so this is caught below and rethrown as a
		      // MIRException carrying the connection error message.
		      throw new RemoteException(responseMessage + ": " + errorMessage);
		   }
		   else {
		      InputStream responseStream = connection.getInputStream();
		      // The manifest body goes to a temporary file that the finally block deletes. Version
		      // and release are logged only when the root tag is "manifest" and it has a
		      // "server-info" child.
		      responseFile = MIRBridgeLib.makeTempFile("SpotfireServerManifest", ".xml");
		      RestUtil.downloadFile(responseStream, responseFile);
		      // If we downloaded the manifest file look for version information
		      if (responseFile.exists()) {
		         MIRDOM dom = new MIRDOM(logger);
		         MIRDOMElement manifestElement = dom.parseFile(responseFile);
		         if (manifestElement.getTagName().equals("manifest")) {
		            MIRDOMElement serverInfo = manifestElement.getFirstElement("server-info");
		            if (serverInfo != null) {
		               String version = serverInfo.getFirstElementValue("version");
		               String release = serverInfo.getFirstElementValue("release");
		               MBI_TSFS.STS_CONNECTED_TO_SERVER.log(logger, version, release);
		            }
		         }
		      }
		   }
   	} catch (MalformedURLException e) {
   	   throw new MIRException(MBI_TSFS.ERR_ERROR_CONNECTING_TO_SERVER.getMessage(manifetUrl, e.getMessage()), e);
   	} catch (IOException e) {
   	   throw new MIRException(MBI_TSFS.ERR_ERROR_CONNECTING_TO_SERVER.getMessage(manifetUrl, e.getMessage()), e);
   	} catch (GeneralSecurityException e) {
   	   throw new MIRException(MBI_TSFS.ERR_ERROR_CONNECTING_TO_SERVER.getMessage(manifetUrl, e.getMessage()), e);
   	} finally {
		   if (responseFile != null && responseFile.exists()) {
		      responseFile.delete();
		   }
		}
	   
		return cookies;
	}

   /**
    * Create a new connection if a connection doesn't already exist on the client content. If a client connection already
    * exists, return it
    * @param storeContent supplier content
    * @param clientContent client content
    * @param connectionName name of a newly created connection
    * @return the existing or new connection
    */
   @SuppressWarnings({ "unchecked", "rawtypes" })
   private MIRConnection createConnection(MIRStoreContent storeContent, MIRStoreContent clientContent, String connectionName) {
      MIRConnection conn = null;
      // Supplier contents are compared by object identity. When a document has two store
      // connections with the same library GUID, the first call creates the link and the second
      // returns it unchanged, keeping the first connection's name.
      for (MIRConnection clientConnection : (SortedSet<MIRConnection>) (SortedSet) clientContent.getClientOfConnections()) {
         if (clientConnection.getSupplierStoreContent() == storeContent) {
            conn = clientConnection;
            break;
         }
      }
      // A new connection links the document as client and the library connection as supplier,
      // which raises the supplier count that run checks.
      if (conn == null) {
         conn = new MIRConnection();
         conn.setName(connectionName);
         conn.setUsage((byte) 0);
         conn.addClientContent(clientContent);
         conn.addSupplierStoreContent(storeContent);
      }
      return conn;
   }

   @Override
   public boolean test(BridgeOptions options) throws MIRException {
      // Returns true unless the URL check or manifest request throws; token failures inside login
      // are only logged.
      decodeOptions(options);
      login();
      return true;
   }

   @Override
   public MIRDirectoryStructureModel browse(String browsePath, BridgeOptions options) throws MIRException {
      // Builds only the directory structure; xmiManager is not set, and no document is downloaded
      // or converted.
      decodeOptions(options);
      initializeCache();
      login();
      browseLibrary();
      return repositoryModel;
   }

   @Override
   @SuppressWarnings({ "unchecked", "rawtypes" })
   public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager xmiManagerCallback) throws MIRException {

      // Stored first so importConnection can save partial models during linking.
      this.xmiManager = xmiManagerCallback;

      decodeOptions(options);

      initializeCache();
      login();
      browseLibrary();

      MBI_TSFS.STS_DOWNLOADING_DOCUMENTS.log(logger);

      // Header values are taken once after login and passed to every download task.
      String cookies = cookieManager.serializeCookies(cookieManager.getSharedCookie());
      String xsrf = cookieManager.getXsrfToken().isEmpty() ? "" : cookieManager.getXsrfToken().get(0);
      String auth = cookieManager.getAuthorizationHeaders().isEmpty() ? "" : cookieManager.getAuthorizationHeaders().get(0);
      // Download library items to cache
      List<FileDownloadTask> downloadTasks = new ArrayList<>();
      for (SpotfireLibraryObject libraryObject : libraryObjectsToDownload) {
         // Cache entries are keyed by id, last modification time and extension, so an item already
         // written with the same modification time is not downloaded again.
         MIMBCacheResourceFile nativeResource = cache.getNativeFile(libraryObject.id, libraryObject.lastModification, libraryObject.fileExtension);
         libraryObject.nativeResource = nativeResource;

         if (!nativeResource.isWritten()) {
            // Each item is fetched from the download endpoint with its library id as the query
            // parameter, for example downloadUrl + "?id=" + id.
            String downloadUrlString = downloadUrl + "?id=" + libraryObject.id;
            URL url = null;
            try {
               url = new URL(downloadUrlString);

               FileDownloadTask task = new FileDownloadTask(nativeResource, url, cookies, xsrf, auth);
               downloadTasks.add(task);
            } catch (MalformedURLException e) {
               // A bad URL is only logged; the item gets no download, so a document in that state
               // later fails the written check and is deleted.
               MBI_TSFS.ERR_INVALID_URL.log(logger, e, downloadUrlString);
            }
         }
      }

      // The same single-thread count is used for both the download pool and the conversion pool.
      int downloadThreads = 1;
      if (downloadTasks.isEmpty() == false) {
         MIRThreadPoolManager downloadThreadPool = new MIRThreadPoolManager("download", downloadThreads, logger);
         downloadThreadPool.invokeTasks(downloadTasks);
         downloadTasks.clear();
      }

      // Import dxp file to corresponding store content model
      MBI_TSFS.STS_IMPORTING_DOCUMENTS.log(logger);
      List<DxpMimbTask> mimbTasks = new ArrayList<>();
      for (SpotfireLibraryObject libraryObject : libraryObjectsToDownload) {
         // A conversion task is created only when no converted file is cached and the native file
         // is non-empty and readable; otherwise mimbTask stays unset.
         if (libraryObject.type.equalsIgnoreCase("spotfire.dxp")) {
            libraryObject.xmiResource = cache.getXmiFile(libraryObject.id, libraryObject.lastModification);
            if (!libraryObject.xmiResource.isWritten()) {
               File nativeFile = libraryObject.getSpecificationFile();
               if (nativeFile != null && nativeFile.length() > 0 && nativeFile.canRead()) {
                  String bridgeSpecification = MBLST.BRIDGE_SPEC_TIBCOSPOTFIREDOCUMENT_IMPORT.getBridge_Id();
                  DxpMimbTask task = new DxpMimbTask(libraryObject.name, libraryObject.id, bridgeSpecification, nativeFile,
                        libraryObject.xmiResource);
                  libraryObject.mimbTask = task; 
                  mimbTasks.add(task);
               }
            }
         }
      }

      if (mimbTasks.isEmpty() == false) {
         MIRThreadPoolManager mimbThreadPool = new MIRThreadPoolManager("mimb", downloadThreads, logger);
         mimbThreadPool.invokeTasks(mimbTasks); 
      }

      Set<MIRStoreContent> failedModels = new HashSet<>();

      // Process the mimb conversion tasks...
      for (SpotfireLibraryObject libraryObject : libraryObjectsToDownload) {
         if (libraryObject.type.equalsIgnoreCase("spotfire.dxp")) {
            // Since && binds tighter than ||, a document fails when its task ran and did not
            // succeed, or when its converted file is not written for any reason, such as a missing
            // native file.
            if (libraryObject.mimbTask != null && libraryObject.mimbTask.isSuccessful() == false || !libraryObject.xmiResource.isWritten()) { 
               failedModels.add(libraryObject.modelContent);
               continue;
            }
            File mimbFile = libraryObject.xmiResource.getFile();
            // The converted file's modification time becomes the model key.
            libraryObject.modelContent.setModelKey(MIRBridgeLib.getLastModificationTime(mimbFile));

            File mirFile = xmiManagerCallback.getFile(libraryObject.modelContent);
            // A copy failure aborts the whole run, unlike conversion failures, which only drop the
            // document.
            if (MIRBridgeLib.copyFile(mimbFile, mirFile) == false)
            {
               throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(mimbFile.getAbsolutePath(), mirFile.getAbsolutePath()));
            }

            MIRStoreModel storeModel= null;
            try {
 					// Loads only the listed element types, enough to read the model's store
 					// connections; on failure the document stays in the model but gets no
 					// connection links.
 					storeModel = (MIRStoreModel) MIRMIXImport.sparseLoad(mimbFile, SPARSE_LOADING_ELEMENT_TYPES);
            } catch (MIRException e) {
               MBI_TSFS.ERROR_LOADING_DOCUMENT.log(e, libraryObject.name, e.toString());
               continue;
            }

				// Create connections to this store content for each store connection
				// that refers to a connection library object.
				SortedSet<MIRStoreConnection> connections = (SortedSet<MIRStoreConnection>) (SortedSet) storeModel.getStoreConnections();
				for (MIRStoreConnection storeConnection : connections) {

					// The stereotype is used as the library GUID key of the referenced connection;
					// an empty value or an unregistered GUID adds no link.
					String libraryId = storeConnection.getStereotype();
					if (!libraryId.isEmpty()) {

						SpotfireLibraryObject linkedLibraryObject = connectionsByLibraryId.get(libraryId);
						if (linkedLibraryObject == null) {
							// connection refers to an unsupported library type
						} else {
							// connection is supported, add supply relationship between store contents
							MIRStoreContent storeContent = linkedLibraryObject.modelContent;
							// A positive supplier count means an earlier document already linked
							// to this connection, and so its store model was already imported.
							boolean alreadyConnected = (storeContent.getSupplierOfConnectionCount() > 0);
							if (!alreadyConnected) {
								importConnection(linkedLibraryObject);
							}
							createConnection(storeContent, libraryObject.modelContent, storeConnection.getName()).setMatchingRule((short) 0);
						}
					}
				}
         }
      }

      // Deleting after the loop removes each failed document's content from the model.
      for (MIRStoreContent missingFile : failedModels) {
         missingFile.delete();
      }
      
      // remove connections that no document uses
      for (SpotfireLibraryObject model : connectionsByLibraryId.values()) {
         if ( model.modelContent.getSupplierOfConnectionCount() <= 0 )
         {
            model.modelContent.delete();
         }
      }
      
      (new MIRBiSummarizer()).run(repositoryModel, this.xmiManager );
      return repositoryModel;
   }

   @Override
   public MixChecksum compute(MIRModel model) throws MIRException {
      // Checksums are computed only for directory-structure models; any other model gives null.
      if (model instanceof MIRDirectoryStructureModel == true) {
         return DirectoryChecksum.compute((MIRDirectoryStructureModel) model);
      } else {
         return null;
      }
   }
}

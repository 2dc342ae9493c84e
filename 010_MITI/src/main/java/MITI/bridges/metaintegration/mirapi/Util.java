/*
 * Talks to a repository server over REST. Each public operation first calls login with plain-text
 * credentials to get an api key, then sends one request with that key in an "api_key" header, then
 * calls logout with the same key. executeBrowse asks the browse operation for either content or
 * configuration objects and turns the JSON tree it gets back into a MIRDirectoryStructureModel,
 * using the recursive createFolderContent. executeTest calls the endpoint that tests the
 * connection and configuration path. The api key is passed along as a local value from call to
 * call and is not stored on the instance.
 */
package MITI.bridges.metaintegration.mirapi;

import MITI.MIRException;
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.sdk.MIRConfigurationContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.server.services.common.RepositoryDirectoryStructure;
import MITI.server.services.common.SessionHandle;
import MITI.util.rest.RestUtil;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.util.List;

public class Util {
	/**
	 * Serves as the root path sent to the browse call and as the joiner between a parent path and
	 * an object name in native ids. For example, parent "/A" and name "B" give "/A/B".
	 */
	private String REPOSITORY_SEPARATOR = "/";
	/**
	 * Size of the char buffer used to read the login response: 10 * 1024 * 1024 = 10,485,760 chars
	 * per read call.
	 */
	private static final int BUF_SIZE = 10 * 1024 * 1024;
	
	private SessionHandle sessionId = null;
	
	public MIRDirectoryStructureModel executeBrowse(String baseUrl, String loginName, String loginPassword, String nodeToBeExpanded, boolean loadOnlySourceModels) throws MIRException {
		try {
			String strPath = REPOSITORY_SEPARATOR;
			URLConnection urlConnection;
			HttpURLConnection conn;
			String charset = "UTF-8";
			String yourSelect;
			// The key returned here is needed for the header on the browse request and for the
			// closing logout.
			String apiKey = login(loginName, loginPassword, RestUtil.appendURLPath(baseUrl, "rest/v1/auth/loginPlainText"));
			
			yourSelect = String.format("repositoryPath=%s", URLEncoder.encode(strPath, charset));
			
			MIRDirectoryStructureModel repository = new MIRDirectoryStructureModel();
			
			String strLoadOnlySourceModels = "";
			// nodeToBeExpanded must equal one of two option labels exactly, and that label picks
			// the object types to request. Any other value returns an empty model and sends no
			// browse request.
			if(nodeToBeExpanded.equals("Repository content path")) {
				// When true, folders are requested along with external content. When false, only
				// external content is requested.
				if(loadOnlySourceModels) {
					strLoadOnlySourceModels = String.format("objectTypes=%s", URLEncoder.encode("external content,folder", charset));
				} else {
					strLoadOnlySourceModels = String.format("objectTypes=%s", URLEncoder.encode("external content", charset));
				}
			} else if(nodeToBeExpanded.equals("Repository configuration path")) {
				strLoadOnlySourceModels = String.format("objectTypes=%s", URLEncoder.encode("configuration", charset));
			} else {
				return repository;
			}
				
			// With the root path, the query reads "repositoryPath=%2F&objectTypes=...". URLEncoder
			// turns "/" into "%2F", commas into "%2C" and spaces into "+".
			urlConnection = RestUtil.openConnection(new URL(RestUtil.appendURLPath(baseUrl, "rest/v1/operations/repositoryBrowse") + "?" + yourSelect + "&" + strLoadOnlySourceModels));
			urlConnection.setRequestProperty("api_key", URLEncoder.encode(apiKey, charset));
			urlConnection.setRequestProperty("Accept-Charset", charset);
	        urlConnection.setRequestProperty("Accept", "application/json");
	        urlConnection.setDoOutput(true);
	        // Only HTTP connections are read. Any other kind returns the model with no name, date
	        // or content.
	        if (urlConnection instanceof HttpURLConnection) {
	            conn = (HttpURLConnection) urlConnection;
	            int statusCode = conn.getResponseCode();
	    		// A status other than 200 fails with the server's reason phrase, and the body is
	    		// not read.
	    		if (statusCode != HttpURLConnection.HTTP_OK) {
	    		    throw new MIRException(conn.getResponseMessage());
	    		}
				InputStream response = urlConnection.getInputStream();
				repository.setName(baseUrl);
				repository.setImportDate(MIRDate.getCurrentDate());
				
				ObjectMapper mapper = new ObjectMapper();
				// The response is an envelope with an error or a result. The untyped result is
				// converted into RepositoryDirectoryStructure with convertValue.
				APIResponseObject directoryStructure = mapper.readValue(response, APIResponseObject.class);
				if(directoryStructure != null && directoryStructure.getError() == null && directoryStructure.getResult() != null) {
					RepositoryDirectoryStructure repositoryDirectoryStructure = mapper.convertValue(directoryStructure.getResult(), new TypeReference<RepositoryDirectoryStructure>() { });
					if(repositoryDirectoryStructure != null && repositoryDirectoryStructure.getLinks() != null) {
						for(RepositoryDirectoryStructure dirStructure : (List<RepositoryDirectoryStructure>) (List) repositoryDirectoryStructure.getLinks()) {
							// A root named "/" passes an empty prefix, so a child "X" gets the id
							// "/X". Any other root name becomes the prefix, as in "/root/X".
							MIRFolderContent folder = createFolderContent(dirStructure, !repositoryDirectoryStructure.getObjectName().equals(REPOSITORY_SEPARATOR) ? repositoryDirectoryStructure.getObjectName() : "");
							// createFolderContent returns null for object types it does not
							// recognise, and those are skipped here.
							if(folder != null) {
								repository.addFolderContent(folder);
							}
						}
					}
				} else if(directoryStructure != null && directoryStructure.getError() != null) {
					throw new MIRException(directoryStructure.getError().getMessage());
				}
				response.close();
	        }
			logout(apiKey, baseUrl);
			return repository;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new MIRException(ex.getMessage());
		}
	}
	
	/**
	 * Maps one node to a folder, model or configuration. It matches either on the type name string
	 * or on the numeric object type. Folders recurse into their links with the path extended by
	 * their own name, so ids build up down the tree, as in "/A", "/A/B", "/A/B/C". Unmatched types
	 * yield null.
	 */
	private MIRFolderContent createFolderContent(RepositoryDirectoryStructure dirStructure, String currentPath) {
		MIRFolderContent result = null;
		
		if((dirStructure.getObjectTypeName() != null && dirStructure.getObjectTypeName().equals(RepositoryDirectoryStructure.ObjectTypeName.FOLDER.toString()))
				|| dirStructure.getObjectType() == 157) {
			MIRFolder folder = new MIRFolder();
			folder.setName(dirStructure.getObjectName());
			folder.setNativeId(currentPath + REPOSITORY_SEPARATOR + dirStructure.getObjectName());
			if(dirStructure.getLinks() != null) {
				for(RepositoryDirectoryStructure childDir : (List<RepositoryDirectoryStructure>) (List) dirStructure.getLinks()) {
					MIRFolderContent childContent = createFolderContent(childDir, currentPath + REPOSITORY_SEPARATOR + dirStructure.getObjectName());
					folder.addFolderContent(childContent);
				}
			}
			result = folder;
		} else if((dirStructure.getObjectTypeName() != null && dirStructure.getObjectTypeName().equals(RepositoryDirectoryStructure.ObjectTypeName.MODEL.toString()))
				|| dirStructure.getObjectType() == 308){
			MIRStoreContent model = new MIRStoreContent();
			model.setName(dirStructure.getObjectName());
			model.setNativeId(currentPath + REPOSITORY_SEPARATOR + dirStructure.getObjectName());
			result = model;
		} else if((dirStructure.getObjectTypeName() != null && dirStructure.getObjectTypeName().equals(RepositoryDirectoryStructure.ObjectTypeName.CONFIGURATION.toString()))
				|| dirStructure.getObjectType() == 168) {
			MIRConfigurationContent configuration = new MIRConfigurationContent();
			configuration.setName(dirStructure.getObjectName());
			configuration.setNativeId(currentPath + REPOSITORY_SEPARATOR + dirStructure.getObjectName());
			result = configuration;
		}
		
		return result;
	}

	/**
	 * Returns true when every step succeeds and throws MIRException otherwise. The attachment file
	 * is checked before any network call, so a missing file fails without logging in.
	 */
	public boolean executeTest(String baseURL, String userName, String userPassword, String originalFileModelMetadata, boolean testConfiguration, String configurationPath, String pathToFile) throws MIRException {
		HttpURLConnection urlConnection = null;
		String query;
		String parameters;
		String apiKey;
		String charset = "UTF-8";
		
		// The check runs only for a non-empty path. A path that is missing or points to a
		// directory fails with ERR_CANT_FIND_ATTACHMENT_FILE, which carries the absolute path.
		if(pathToFile != null && pathToFile.length() > 0) {
			File file = new File(pathToFile);
			if(!file.exists() || !file.isFile()) {
				throw new MIRException(MBC_MIRAPI.ERR_CANT_FIND_ATTACHMENT_FILE.getMessage(file.getAbsolutePath()));
			}
		}
		
		// Null or empty falls back to "/Published", the same text as
		// BP_REPOSITORY_CONFIGURATION_PATH_DEFAULT.
		if(configurationPath == null || configurationPath.length() == 0) {
			configurationPath = "/Published";
		}
		
		try {
			apiKey = login(userName, userPassword, RestUtil.appendURLPath(baseURL, "rest/v1/auth/loginPlainText"));
			
			query = ""; 
			parameters = "";
			// When false, the endpoint URL has no query at all. When true with the default path,
			// it ends in "?testConfigurationPath=true&configurationContentPath=%2FPublished".
			if(testConfiguration) {
				query = String.format("?testConfigurationPath=%s", "true");
				parameters += String.format("&configurationContentPath=%s", URLEncoder.encode(configurationPath, charset));
			}
			
			urlConnection = RestUtil.openConnection(new URL(RestUtil.appendURLPath(baseURL, "rest/v1/operations/repositoryExport/testConnectionAndConfigurationPath") + query + parameters));
			urlConnection.setRequestProperty("api_key", URLEncoder.encode(apiKey, charset));
			RestUtil.callRestApi(urlConnection, "application/x-www-form-urlencoded", null);

			logout(apiKey, baseURL);
		} catch (IOException | GeneralSecurityException ex) {
            ex.printStackTrace();
            throw new MIRException(ex.getMessage());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
		
		return true;
	}
	
	public SessionHandle getSessionId() {
		return sessionId;
	}
	
	/**
	 * Sends the user and password as GET query parameters and returns the whole response body,
	 * untrimmed, as the api key. A status other than 200 raises RemoteException, whose text is the
	 * reason phrase followed by ": " and the error stream body, or by nothing when there is no
	 * error stream.
	 */
	public static String login(String userName, String userPassword, String urlLogin) throws IOException, GeneralSecurityException {
		String key = null;
		String charset = "UTF-8";
		
		String loginName = String.format("user=%s", URLEncoder.encode(userName, charset));
		String password = String.format("password=%s", URLEncoder.encode(userPassword, charset));
		
		HttpURLConnection urlConnection = RestUtil.openConnection(new URL(urlLogin + "?" + loginName + "&" + password));
		urlConnection.setRequestProperty("Accept-Charset", charset);
		urlConnection.setRequestMethod("GET");
		urlConnection.setDoOutput(true);
		if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
	        String details = urlConnection.getResponseMessage();
	        //Check error stream for more info
	        String errorString = "";
	        InputStream errorStream = urlConnection.getErrorStream();
	        if (errorStream != null)
	            errorString = RestUtil.readStream(errorStream, charset);
	        throw new RemoteException(details + ": " + errorString);
	    } else {
			InputStream response = urlConnection.getInputStream();
			char[] buffer = new char[BUF_SIZE];
			StringBuilder out = new StringBuilder();
			Reader in = new InputStreamReader(response, charset);
			// Reads until the reader returns -1, so bodies longer than one buffer are appended in
			// pieces.
			for(;;) {
				int nRead = in.read(buffer, 0, buffer.length);
				if(nRead < 0)
					break;
				out.append(buffer, 0, nRead);
			}
            key = out.toString();
	    }
		return key;
	}
	
	/**
	 * Best effort: an IO or security failure is printed and not thrown, so the caller's result
	 * stands. The try-with-resources block only closes the stream that comes back.
	 */
	public static void logout(String apiKey, String baseURL) {
		HttpURLConnection urlConnection = null;
		try {
			urlConnection = RestUtil.openConnection(new URL(RestUtil.appendURLPath(baseURL, "rest/v1/auth/logout")));
			urlConnection.setRequestProperty("api_key", URLEncoder.encode(apiKey, "UTF-8"));
			try (InputStream response = RestUtil.callRestApi(urlConnection, "application/x-www-form-urlencoded", null)) {
            }
		} catch (IOException | GeneralSecurityException ex) {
			ex.printStackTrace();
		}
	}
}

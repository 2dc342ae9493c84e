/*
 * Talks to the Talend DataPreparation REST service over JAX-RS. login builds a client whose api
 * target may carry the session Authorization header, and every getter goes through doGetData.
 * doGetData sends a GET to a path under api, may write the raw JSON into the configured dump
 * folder, and maps the body with Jackson to the requested type. Failures are logged and show up as
 * null results. login has to run first, because it sets the api target that doGetData needs.
 */
package MITI.bridges.Talend.Import.client;

import MITI.bridges.Talend.Import.MIRTalendDataPreparationImport;
import MITI.bridges.Talend.Import.entity.DatasetMetadata;
import MITI.bridges.Talend.Import.entity.Folder;
import MITI.bridges.Talend.Import.entity.PreparationDetails;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalendDataPreparation.MBI_TALENDDP;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * 
 * Client for the  Talend DataPreparation REST API.
 *
 */
public class DataPreparationClient implements IDataPreparationClient {
	Client client = null;
	/**
	 * Authorization header value taken from the login response; stays null when login is skipped
	 * for an empty username.
	 */
	String autorization = null;
	/**
	 * Base for every GET; when it is null, doGetData returns null without sending anything.
	 */
	WebTarget apiWebTarget = null;
	
	/**
	 * Header name used both to read the token from the login response and to send it on each API
	 * request.
	 */
	final static String AUTHORIZATION = "Authorization";
	
	/**
	 * Adds the stored Authorization value to every request sent through a target this filter is
	 * registered on.
	 */
	public static class AuthFilter  implements ClientRequestFilter {
	    private String authKey;
	    public AuthFilter(String authKey) {
	        this.authKey = authKey;
	    }

	    public void filter(ClientRequestContext requestContext) throws IOException {
	        requestContext.getHeaders().add(AUTHORIZATION, authKey);
	    }
	}
	
	/**
	 * Login to the Talend DataPreparation REST API.
	 * @param url URL.
	 * @param username The account username,
	 * @param password The account password.
	 * @return The data preparation client.
	 */
	public static IDataPreparationClient login(String url, String username, String password) {
		// Stays null, and is returned as null, when the login request does not answer 200.
		DataPreparationClient c = null;
		Client client = ClientBuilder.newBuilder().build();
		WebTarget target = client.target(url);

		// An empty username skips authentication, so requests go to url/api with no Authorization
		// header; a null username throws here.
		if(username.isEmpty()) {
			c = new DataPreparationClient();
			c.apiWebTarget = target.path("api");
			c.client = client;
		}
		else {
			WebTarget loginWebTarget = target.path("login");
			Form form = new Form();
			form.param("username", username);
			form.param("password", password);
			
			// Credentials are sent as a URL-encoded form POST to url/login, e.g.
			// username=u&password=p.
			Response response = loginWebTarget.request().post(Entity.entity(form, MediaType.APPLICATION_FORM_URLENCODED_TYPE) );
			if(response.getStatus() == 200) {
				c = new DataPreparationClient();
				c.client = client;
				// Only a 200 answer is accepted; its Authorization header becomes the token that
				// the AuthFilter adds to all later api calls.
				c.autorization = response.getHeaderString(AUTHORIZATION);
				c.apiWebTarget = target.path("api").register(new AuthFilter(c.autorization));
			}
			else {
				MBI_TALENDDP.ERROR_COULD_NOT_LOGIN.log(Integer.toString(response.getStatusInfo().getStatusCode()), response.getStatusInfo().getReasonPhrase());
			}
		}
		
		return c;
	}

	/**
	 * Shared GET path. Returns the parsed body, or null if there is no api target, the status is
	 * not OK, or the JSON does not map to clazz.
	 */
	private <T> T doGetData(String url, Class<T> clazz) {
		if(apiWebTarget == null) {
			return null;
		}
		
		T v = null;
		BLIB.DBG_DEBUG.log("Sending GET request to '" + url + "'");
		// url is appended to api, e.g. folders/tree becomes GET api/folders/tree with an Accept of
		// application/json.
		Response response = apiWebTarget.path(url).request(MediaType.APPLICATION_JSON_TYPE).get();
		if(response.getStatusInfo().equals(Response.Status.OK)) {
			String responseValue = response.readEntity(String.class);
			
			Path dumpFolder = MIRTalendDataPreparationImport.importOptions.getDumpFolder();
			if(dumpFolder != null) {
				Path dumpFilePath = dumpFolder.resolve(url);
				try {
					Path baseFolder = dumpFolder.toAbsolutePath().normalize();
					// Both paths are normalized first, so an id containing .. that would resolve
					// outside the dump folder is rejected and logged as a dump warning below.
					if(!dumpFilePath.toAbsolutePath().normalize().startsWith(baseFolder)) {
						throw new IOException("Path is outside of the dump folder '" + baseFolder + "'");
					}
					// The url path itself becomes a directory, and response.json inside it is
					// created or overwritten; getBytes uses the platform default charset.
					Files.createDirectories(dumpFilePath);
					Files.write(dumpFilePath.resolve("response.json"), responseValue.getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
				} catch (IOException e) {
					MBI_TALENDDP.WARNING_FAILED_TO_DUMP.log(dumpFilePath.toString(), e.toString());
				}
			}
			
			if(responseValue != null) {
				ObjectMapper objectMapper = new ObjectMapper();
				try {
					v = objectMapper.readValue(responseValue, clazz);
				} catch (IOException e) {
					MBI_TALENDDP.ERROR_READING_RESPONSE_VALUE.log("GET", url, responseValue, e.toString());
					e.printStackTrace();
				}
			}
		}
		else {
			MBI_TALENDDP.ERROR_SERVICE_REQUEST_FAILED.log("GET", url, Integer.toString(response.getStatusInfo().getStatusCode()), response.getStatusInfo().getReasonPhrase());
		}
		return v;
	}
	
	/**
	 * Get the folders on the server.
	 * @return The folder list.
	 */
	@Override
	public Folder getFolders() {
		return doGetData("folders/tree", Folder.class);
	}

	/**
	 * Reads the preparations array of the folder listing and keeps only each entry's id, in array
	 * order; every other property is ignored.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	private static class FolderPreparations {
		FolderPreparations() {}
		
	    List<String> ids = new ArrayList<String>();
	    
	    @JsonProperty("preparations")
	    public void setFolder(List<Map<String, Object>> preparationsIds) {
	    	for(Map<String, Object> preparation: preparationsIds) {
	    		ids.add((String)preparation.get("id"));
	    	}
	    }
	}
	
	/**
	 * Gets the preparation ids of the folder's preparations.
	 * @param folderId The folder id.
	 * @return List of ids.
	 */
	@Override
	public List<String> getFolderPreparationsIds(String folderId) {
		// e.g. folderId f1 gives GET api/folders/f1/preparations; the id list is taken straight
		// from the parsed wrapper.
		return doGetData("folders/" + folderId + "/preparations", FolderPreparations.class).ids;
	}

	/**
	 * Gets the preparation details.
	 * @param preparationId The preparation id.
	 * @return The preparation details.
	 */
	@Override
	public PreparationDetails getPreparationDetails(String preparationId) {
		// e.g. preparationId p1 gives GET api/preparations/p1/details.
		return doGetData("preparations/" + preparationId + "/details", PreparationDetails.class);
	}

	/**
	 * Gets the data set metadata.
	 * @param datasetId The dataset id.
	 * @return The dataset metadata.
	 */
	@Override
	public DatasetMetadata getDatasetMetadata(String datasetId) {
		return doGetData("datasets/" + datasetId + "/metadata", DatasetMetadata.class);
	}
}

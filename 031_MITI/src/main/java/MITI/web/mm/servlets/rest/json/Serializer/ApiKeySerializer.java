/*
 * Serializes API keys to JSON objects holding only their token, either singly or as arrays built
 * from a collection or an array of keys. Null input to either array overload yields an empty JSON
 * array. buildJsonObject swaps in a new object builder on every call.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.v1.auth.ApiKey;

import java.util.Collection;
import java.util.Iterator;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class ApiKeySerializer extends JsonObjectSerializer {
	private static final String TOKEN = "token";

	private static JsonObjectBuilder objectBuilder = null;
	
	public static JsonObject buildJsonObject(ApiKey apiKey) throws AuthenticationException, AuthorizationException, ServiceException {
		objectBuilder = createObjectBuilder();

		objectBuilder =  add(objectBuilder,  TOKEN, apiKey.getToken());
		
		return objectBuilder.build();
	}
	
	/**
	 * Elements follow the collection's iteration order. Each key is serialized on its own by
	 * buildJsonObject, and any exception stops the whole array.
	 */
	public static JsonArray buildJsonArray(Collection<ApiKey> apiKeys) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (apiKeys != null) {
			Iterator<ApiKey> iter = apiKeys.iterator();
			while (iter.hasNext()) {
				ApiKey cs = iter.next();
				
				builder.add(buildJsonObject(cs));
			}
		}
		
		return builder.build();
	}
	
	public static JsonArray buildJsonArray(ApiKey[] cses) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (cses != null) {
			for (ApiKey cs : cses) {
				
				builder.add(buildJsonObject(cs));
			}
		}
		
		return builder.build();
	}
}

/*
 * Serializes connected entities as objects that pair the connection usage name with the entity as
 * serialized by EntitySerializer. Services and session pass unchanged from the array overloads
 * through buildJsonObject to EntitySerializer, and its exceptions propagate. Null input to either
 * array overload yields an empty JSON array.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.web.mm.servlets.rest.v1.configuration.ConnectedEntity;

import java.util.Collection;
import java.util.Iterator;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class ConnectedEntitySerializer extends JsonObjectSerializer {
	private static final String CONNECTION_USAGE = "connectionUsage";
	private static final String ENTITY = "entity";

	private static JsonObjectBuilder objectBuilder = null;

	public static JsonObject buildJsonObject(Services services, SessionHandle session, ConnectedEntity ce) throws AuthenticationException, AuthorizationException, ServiceException {
		objectBuilder = createObjectBuilder();
		
		// getConnectionUsage() must not return null, since its name() is written directly.
		objectBuilder =  add(objectBuilder, CONNECTION_USAGE, ce.getConnectionUsage().name());
		// The nested entity object is built with the same services and session and then added
		// under the entity key.
		objectBuilder =  add(objectBuilder, ENTITY, EntitySerializer.buildJsonObject(services, session, ce.getEntity(), false));
		
		return objectBuilder.build();
	}
	
	/**
	 * Elements follow the collection's iteration order. An exception from any one element aborts
	 * the whole array.
	 */
	public static JsonArray buildJsonArray(Services services, SessionHandle session,Collection<ConnectedEntity> ces) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (ces != null) {
			Iterator<ConnectedEntity> iter = ces.iterator();
			while (iter.hasNext()) {
				ConnectedEntity ce = iter.next();
				
				builder.add(buildJsonObject(services, session, ce));
			}
		}
		
		return builder.build();
	}
	
	public static JsonArray buildJsonArray(Services services, SessionHandle session, ConnectedEntity[] ces) throws AuthenticationException, AuthorizationException, ServiceException {
		JsonArrayBuilder builder = createArrayBuilder();
		
		if (ces != null) {
			for (ConnectedEntity ce : ces) {
				
				builder.add(buildJsonObject(services, session, ce));
			}
		}
		
		return builder.build();
	}
}

/*
 * Serializes relationships as objects that pair the related entity with the relationship type.
 * EntitySerializer renders the entity with the flag true. RelationshipTypeSerializer renders the
 * type as a display name plus REFERENCE or AGGREGATION. Services and the session handle are used
 * only for the entity part. The array overloads serialize each element in order and return [] for
 * null input.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Relationship;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class RelationshipSerializer extends JsonObjectSerializer
{

    private final static String ENTITY = "entity";
    private final static String RELATIONSHIP_TYPE = "relationshipType";

    /**
     * Private to this class, so the nested EntitySerializer and RelationshipTypeSerializer calls
     * cannot overwrite it while this object is being filled.
     */
    private static JsonObjectBuilder objectBuilder = null;
    
    public static JsonObject buildJsonObject(Services services, 
            SessionHandle sessionHandle, Relationship r)
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        objectBuilder = JsonObjectSerializer.createObjectBuilder();
        // Java evaluates the builder argument before EntitySerializer runs, so the entity is added
        // to this call's own builder.
        objectBuilder = add(objectBuilder, ENTITY, 
                EntitySerializer.buildJsonObject(services, sessionHandle, 
                        r.getEntity(), true));
        // RelationshipTypeSerializer returns a finished object built in its own private builder,
        // which is then nested here under relationshipType.
        objectBuilder = 
                add(objectBuilder, RELATIONSHIP_TYPE, 
                        RelationshipTypeSerializer.buildJsonObject(
                                r.getRelationshipType()));
        return objectBuilder.build();
    }
    
    public static JsonArray buildJsonArray(Services services, 
            SessionHandle sessionHandle, Collection<Relationship> relationships) 
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (relationships != null)
        {
            for (Relationship rs : relationships)
            {
                array.add(buildJsonObject(services, sessionHandle, rs));
            }
        }
        return array.build();
    }
    
    public static JsonArray buildJsonArray(Services services, 
            SessionHandle sessionHandle, Relationship[] relationships)
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (relationships != null)
        {
            for (Relationship relationship : relationships)
            {
                array.add(buildJsonObject(services, sessionHandle, relationship));
            }
        }
        return array.build();
    }
}

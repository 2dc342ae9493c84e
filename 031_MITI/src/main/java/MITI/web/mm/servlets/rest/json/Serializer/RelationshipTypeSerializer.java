/*
 * Writes a relationship type as {"name":displayName,"type":kind}, where kind is the name of a
 * RelationshipTypeEnum constant chosen from the numeric system type. The array overloads apply
 * this to each element in order and return [] for null input. buildJsonObject itself declares no
 * checked exceptions.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.RelationshipType;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class RelationshipTypeSerializer extends JsonObjectSerializer
{

    private final static String NAME = "name";
    private final static String TYPE = "type";

    private static JsonObjectBuilder objectBuilder = null;
    
    public static JsonObject buildJsonObject(RelationshipType rt)
    {
        objectBuilder = JsonObjectSerializer.createObjectBuilder();
        objectBuilder = add(objectBuilder, NAME, rt.getDisplayName());
        
        RelationshipTypeEnum rte = null;
        // Only a system type of exactly 1 gives AGGREGATION. Any other value, such as 0 or 2,
        // falls to REFERENCE, so an unexpected value still yields one of the two kinds.
        if(rt.getSystemType() == 1)
        {
            rte = RelationshipTypeEnum.AGGREGATION;
        }
        else
        {
            rte = RelationshipTypeEnum.REFERENCE;
        }
        
        // name() gives the constant's exact spelling, for example "AGGREGATION".
        objectBuilder = add(objectBuilder, TYPE, rte.name());
        
        return objectBuilder.build();
    }
    
    public static JsonArray buildJsonArray(Collection<RelationshipType> rts) 
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (rts != null)
        {
            for (RelationshipType rt : rts)
            {
                array.add(buildJsonObject(rt));
            }
        }
        return array.build();
    }
    
    public static JsonArray buildJsonArray(RelationshipType[] rts)
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (rts != null)
        {
            for (RelationshipType rt : rts)
            {
                array.add(buildJsonObject(rt));
            }
        }
        return array.build();
    }
}

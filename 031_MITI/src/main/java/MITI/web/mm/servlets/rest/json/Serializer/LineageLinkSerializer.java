/*
 * Turns lineage links into JSON objects. Each object holds the link's index, its source and
 * destination node indexes, its bidirectional and summarized flags, its serialized link
 * identifiers and its lineage type. buildJsonObject fills a builder kept in a static field,
 * creating that builder fresh at the start of each call and building it at the end. The two
 * buildJsonArray overloads apply buildJsonObject to every element of a collection or array, in
 * order, and return [] for null input. LineageTreeSerializer uses the array form for a tree's
 * links.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.lineage.LineageLink;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class LineageLinkSerializer extends JsonObjectSerializer
{

    private final static String INDEX = "index";
    private final static String SOURCE_NODE_INDEX = "sourceNodeIndex";
    private final static String DESTINATION_NODE_INDEX = 
            "destinationNodeIndex";
    private final static String BIDIRECTIONAL = "bidirectional";
    private final static String SUMMARIZED = "summarized";
    private final static String LINK_IDS = "linkIds";
    private final static String LINEAGE_TYPE = "lineageType";
    
    /**
     * Reassigned at the start of every buildJsonObject call, so no fields carry over from one link
     * to the next.
     */
    private static JsonObjectBuilder objectBuilder = null;
    
    public static JsonObject buildJsonObject(LineageLink ll)
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        objectBuilder = JsonObjectSerializer.createObjectBuilder();
        objectBuilder = add(objectBuilder, INDEX, ll.getIndex());        
        objectBuilder = add(objectBuilder, SOURCE_NODE_INDEX, 
                ll.getSourceNodeIndex());
        objectBuilder = add(objectBuilder, DESTINATION_NODE_INDEX, 
                ll.getDestinationNodeIndex());
        objectBuilder = add(objectBuilder, BIDIRECTIONAL, ll.isBidirectional());
        objectBuilder = add(objectBuilder, SUMMARIZED, ll.isSummarized());
        // A null or empty identifier array gives linkIds: [] instead of null.
        objectBuilder = add(objectBuilder, LINK_IDS,
                JsonObjectSerializer.buildJsonObjectIdentifierArray(
                        ll.getLinkIds()));
        objectBuilder = add(objectBuilder, LINEAGE_TYPE, ll.getType());
        
        return objectBuilder.build();
    }
    
    public static JsonArray buildJsonArray(Collection<LineageLink> lls)
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (lls != null)
        {
            for (LineageLink ll : lls)
            {
                // Any checked exception from a link's getters propagates at once, so no partial
                // array is returned.
                array.add(buildJsonObject(ll));
            }
        }
        return array.build();
    }
    
    public static JsonArray buildJsonArray(LineageLink[] lineagelinks) 
            throws AuthenticationException, AuthorizationException, 
            ServiceException
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (lineagelinks != null)
        {
            for (LineageLink link : lineagelinks)
            {
                array.add(buildJsonObject(link));
            }
        }
        return array.build();
    }
}

/*
 * Converts lineage nodes to JSON. Each object nests the node's entity form, which EntitySerializer
 * produces from ln.toEntity() with the flag true, next to the node's own index, parent index,
 * child indexes and modifiers. Services and the session handle are only passed through to that
 * EntitySerializer call. No method catches anything, so the declared authentication, authorization
 * and service exceptions reach the caller unchanged. The array overloads map each node in order
 * and return [] for null input.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.lineage.LineageNode;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class LineageNodeSerializer extends JsonObjectSerializer
{

    private final static String NODE = "node";
    private final static String INDEX = "index";
    private final static String PARENT_NODE_INDEX = "parentNodeIndex";
    private final static String CHILD_NODE_INDEXES = "childNodeIndexes";
    private final static String MODIFIERS = "modifiers";
    
    /**
     * Private to this class and separate from the builder fields of the other serializers. It is
     * replaced by a new builder at the start of each buildJsonObject call.
     */
    private static JsonObjectBuilder objectBuilder = null;
    
    public static JsonObject buildJsonObject(Services services, 
            SessionHandle sessionHandle, LineageNode ln)
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        objectBuilder = JsonObjectSerializer.createObjectBuilder();
        // The field is read as the first argument before EntitySerializer runs, and the nested
        // call cannot reach this class's private field. The node key therefore lands in this
        // node's builder.
        objectBuilder = add(objectBuilder, NODE,
                EntitySerializer.buildJsonObject(services, sessionHandle, 
                        ln.toEntity(), true));
        objectBuilder = add(objectBuilder, INDEX, ln.getIndex());
        objectBuilder = add(objectBuilder, PARENT_NODE_INDEX,
                ln.getParentNodeIndex());
        // Child positions are copied as plain numbers. A node with no children, or a null index
        // array, gets childNodeIndexes: [].
        objectBuilder = add(objectBuilder, CHILD_NODE_INDEXES,
                JsonObjectSerializer.buildJsonIntegerArray(
                        ln.getChildNodeIndexes()));
        objectBuilder = add(objectBuilder, MODIFIERS, ln.getModifiers());
        
        return objectBuilder.build();
    }
    
    public static JsonArray buildJsonArray(Services services, 
            SessionHandle sessionHandle, Collection<LineageNode> lns)
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (lns != null)
        {
            for (LineageNode ln : lns)
            {
                array.add(buildJsonObject(services,sessionHandle, ln));
            }
        }
        return array.build();
    }
    
    public static JsonArray buildJsonArray(Services services, 
            SessionHandle sessionHandle, LineageNode[] lineageNodes) 
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (lineageNodes != null)
        {
            for (LineageNode node : lineageNodes)
            {
                array.add(buildJsonObject(services, sessionHandle, node));
            }
        }
        return array.build();
    }
}

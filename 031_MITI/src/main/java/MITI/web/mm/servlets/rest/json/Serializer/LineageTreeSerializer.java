/*
 * Serializes a lineage tree as one object. The object holds a nodes array from
 * LineageNodeSerializer, a links array from LineageLinkSerializer, the root and starting node
 * indexes, and, when the tree has at least one node, a text field taken from the first node's
 * toString. Services and the session handle are needed only for the node part. The array overloads
 * apply this to each tree in order and return [] for null input.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.lineage.LineageTree;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class LineageTreeSerializer extends JsonObjectSerializer
{
    private final static String NODES = "nodes";
    private final static String LINKS = "links";
    private final static String ROOT_NODE_INDEX = "rootNodeIndex";
    private final static String STARTING_NODE_INDEX = "startingNodeIndex";
    private final static String TEXT = "text";
    
    /**
     * This class's own builder, distinct from the private fields in the node and link serializers
     * it calls, so those nested calls leave it untouched.
     */
    private static JsonObjectBuilder objectBuilder = null;
    
    public static JsonObject buildJsonObject(Services services, 
            SessionHandle sessionHandle, LineageTree lt)
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        objectBuilder = JsonObjectSerializer.createObjectBuilder();
        // The nodes array keeps the order of getNodes(), so each position in it matches the
        // indexes carried by nodes and links.
        objectBuilder = add(objectBuilder, NODES, 
                LineageNodeSerializer.buildJsonArray(
                        services, sessionHandle, lt.getNodes()));
        objectBuilder = add(objectBuilder, LINKS, 
                LineageLinkSerializer.buildJsonArray(lt.getLinks()));
        objectBuilder = add(objectBuilder, ROOT_NODE_INDEX, 
                lt.getRootNodeIndex());
        objectBuilder = add(objectBuilder, STARTING_NODE_INDEX, 
                lt.getStartingNodeIndex());
        
        // getNodes() is read again here, so it must return a non-null array or the length check
        // throws. When the tree has no nodes, the text key is left out entirely rather than set to
        // null. For a tree with three nodes, text is nodes[0].toString().
        if (lt.getNodes().length > 0)
        {
            objectBuilder = add(objectBuilder, TEXT, 
                    lt.getNodes()[0].toString());
        }
        
        return objectBuilder.build();
    }
    
    public static JsonArray buildJsonArray(Services services, 
            SessionHandle sessionHandle, Collection<LineageTree> lns)
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (lns != null)
        {
            for (LineageTree ln : lns)
            {
                array.add(buildJsonObject(services,sessionHandle, ln));
            }
        }
        return array.build();
    }
    
    public static JsonArray buildJsonArray(Services services, 
            SessionHandle sessionHandle, LineageTree[] lineageTrees)
            throws AuthenticationException, AuthorizationException,
            ServiceException
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (lineageTrees != null)
        {
            for (LineageTree tree : lineageTrees)
            {
                array.add(buildJsonObject(services, sessionHandle, tree));
            }
        }
        return array.build();
    }
    
}

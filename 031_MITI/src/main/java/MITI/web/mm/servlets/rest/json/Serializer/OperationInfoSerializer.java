/*
 * Describes operations in JSON. Each object carries the operation name, the session id of the
 * operation's session as operationId, whether an abort has been requested, and the operation's
 * object identifier serialized through ObjectIdentifierHelper. The array overloads serialize each
 * element in order and return [] for null input.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.operation.OperationInfo;
import MITI.web.common.ObjectIdentifierHelper;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class OperationInfoSerializer extends JsonObjectSerializer
{
    private final static String OPERATION_NAME = "operationName";
    private final static String OPERATION_ID = "operationId";
    private final static String IS_ABORT_REQUESTED = "isAbortRequested";
    private final static String OPERATION_OBJECT_ID = "operationObjectId";
    
    /**
     * Holds the builder for the object currently being built. buildJsonObject replaces it with a
     * new builder at the start of each call.
     */
    private static JsonObjectBuilder objectBuilder = null;
    
    public static JsonObject buildJsonObject(OperationInfo oi)  
            throws AuthenticationException, AuthorizationException, 
            ServiceException 
    {
        objectBuilder =
                JsonObjectSerializer.createObjectBuilder();
        objectBuilder =
                add(objectBuilder, OPERATION_NAME, oi.getOperationName());
        // operationId is the id of the operation's session, not a separate value.
        // getOperationSession must return non-null, or the chained call throws.
        objectBuilder =
                add(objectBuilder, OPERATION_ID, 
                        oi.getOperationSession().getSessionId());
        objectBuilder =
                add(objectBuilder, IS_ABORT_REQUESTED, 
                        oi.isAbortRequested());
        // The identifier is serialized the same way as in
        // JsonObjectSerializer.buildJsonObjectIdentifierArray, but here it is a single value
        // rather than an array element.
        objectBuilder =
                add(objectBuilder, OPERATION_OBJECT_ID, 
                   ObjectIdentifierHelper.serializeObjectIdentifier(
                           oi.getOperationObjectId()));
        return objectBuilder.build();
    }
    
    public static JsonArray buildJsonArray(Collection<OperationInfo> ois) 
            throws AuthenticationException, AuthorizationException, 
            ServiceException 
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (ois != null) 
        {
            for (OperationInfo oi : ois) 
            {
                array.add(buildJsonObject(oi));
            }
        }
        return array.build();
    }
    
    public static JsonArray buildJsonArray(OperationInfo[] operationInfos)
            throws AuthenticationException, AuthorizationException, 
            ServiceException
    {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (operationInfos != null)
        {
            for (OperationInfo info : operationInfos)
            {
                array.add(buildJsonObject(info));
            }
        }
        return array.build();
    }
}

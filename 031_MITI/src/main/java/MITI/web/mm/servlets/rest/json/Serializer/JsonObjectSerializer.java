/*
 * Builds the javax.json values that the REST servlets send back, either as plain arrays or inside
 * an envelope that always carries both a result key and an error key. Success builders put the
 * payload under result and a JSON null under error. Error builders do the reverse and nest an
 * object holding errorCode, message and details. All builders come from one shared factory, and
 * the subclasses in this package use the protected add helpers to fill their own objects field by
 * field.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Collection;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonBuilderFactory;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class JsonObjectSerializer
{
    private final static String RESULT = "result";
    private final static String ERROR = "error";
    private final static String ERROR_CODE = "errorCode";
    private final static String MESSAGE = "message";
    private final static String DETAILS = "details";
    
    /**
     * Created once with a null configuration map, which gives the default builder settings. Every
     * create method here, and every builder the subclasses request through them, comes from this
     * single instance.
     */
    protected static JsonBuilderFactory factory =
            Json.createBuilderFactory(null);

    public static JsonArrayBuilder createArrayBuilder()
    {
        return factory.createArrayBuilder();
    }
    
    public static JsonObjectBuilder createObjectBuilder()
    {
        return factory.createObjectBuilder();
    }
    
    /**
     * Copies the strings in order into a new array. A null or empty input yields [] rather than
     * null, so the result can be embedded directly. Elements must not be null, because
     * JsonArrayBuilder.add rejects a null string.
     */
    public static JsonArray buildJsonStringArray(String[] strings)
    {
        JsonArrayBuilder jab = JsonObjectSerializer.createArrayBuilder();
        
        if (strings != null && strings.length != 0)
        {
            for (String s : strings)
            {
                jab.add(s);
            }
        }
        
        return jab.build();
    }
    
    /**
     * Collection form of the array version, following the collection's own iteration order. A null
     * or empty collection gives [].
     */
    public static JsonArray buildJsonStringArray(Collection<String> strings)
    {
        JsonArrayBuilder jab = JsonObjectSerializer.createArrayBuilder();
        
        if (strings != null && !strings.isEmpty())
        {
            for (String s : strings)
            {
                jab.add(s);
            }
        }
        
        return jab.build();
    }
    
    /**
     * Each identifier is passed through ObjectIdentifierHelper.serializeObjectIdentifier, and the
     * returned value becomes one array element. The output therefore has one entry per input
     * identifier, in input order.
     */
    public static JsonArray buildJsonObjectIdentifierArray(
            ObjectIdentifier[] oids)
    {
        JsonArrayBuilder jab = JsonObjectSerializer.createArrayBuilder();
        
        if (oids != null && oids.length != 0)
        {
            for (ObjectIdentifier s : oids)
            {
                jab.add(ObjectIdentifierHelper.serializeObjectIdentifier(s));
            }
        }
        
        return jab.build();
    }
    
    /**
     * Primitive ints are added as JSON numbers. For example, {3, 7} becomes [3,7], and null
     * becomes [].
     */
    public static JsonArray buildJsonIntegerArray(int[] integers)
    {
        JsonArrayBuilder jab = JsonObjectSerializer.createArrayBuilder();
        
        if (integers != null && integers.length != 0)
        {
            for (int i : integers)
            {
                jab.add(i);
            }
        }
        
        return jab.build();
    }
    
    /**
     * A null string becomes result: null instead of being passed to the builder, which does not
     * accept a null String. With "ok" the output is {"result":"ok","error":null}.
     */
    public static JsonObject buildNormalResponseFromString(String data)
    {
        JsonObjectBuilder job = JsonObjectSerializer.createObjectBuilder();
        
        if (data != null)
        {
            job.add(RESULT, data);
        }
        else
        {
            job.addNull(RESULT);
        }
        
        job.addNull(ERROR);
        
        return job.build();
    }
    
    /**
     * The Integer is unboxed only when it is non-null, since intValue on null would throw. A null
     * input gives result: null.
     */
    public static JsonObject buildNormalResponseFromInteger(Integer data)
    {
        JsonObjectBuilder job = JsonObjectSerializer.createObjectBuilder();
        
        if (data != null)
        {
            job.add(RESULT, data.intValue());
        }
        else
        {
            job.addNull(RESULT);
        }
        
        job.addNull(ERROR);
        
        return job.build();
    }

    /**
     * Applies the same null rule as the Integer version, for a Boolean.
     */
    public static JsonObject buildNormalResponseFromBoolean(Boolean data)
    {
        JsonObjectBuilder job = JsonObjectSerializer.createObjectBuilder();
        
        if (data != null)
        {
            job.add(RESULT, data.booleanValue());
        }
        else
        {
            job.addNull(RESULT);
        }
        
        job.addNull(ERROR);
        
        return job.build();
    }
    
    /**
     * Wraps an object that is already built as the result. A null input gives result: null.
     */
    public static JsonObject buildNormalResponse(JsonObject object)
    {
        JsonObjectBuilder job = JsonObjectSerializer.createObjectBuilder();
        
        if (object != null)
        {
            job.add(RESULT, object);
        }
        else
        {
            job.addNull(RESULT);
        }
        
        job.addNull(ERROR);
        
        return job.build();
    }
    
    /**
     * Unlike the other success builders, this one has no null branch, so callers pass a built
     * array. buildJsonStringArray is one such source, as it never returns null.
     */
    public static JsonObject buildNormalResponse(JsonArray array)
    {
        JsonObjectBuilder job = JsonObjectSerializer.createObjectBuilder();
      
        job.add(RESULT, array);
        
        job.addNull(ERROR);
        
        return job.build();
    }
    
    /**
     * Chooses the ErrorCode by exact runtime class, so a subclass of AuthenticationException skips
     * the first branch and is reported as SERVER_ERROR. Authentication failures get empty details.
     * UnsupportedEncodingException gets INVALID_PARAMETER with a fixed URLDecoder note. Any other
     * exception gets SERVER_ERROR with its full stack trace as details. The message comes from
     * getMessage and may be null.
     */
    public static JsonObject buildErrorResponse(Exception e)
    {
        String message = e.getMessage();

        ErrorCode errorCode;
        String details = "";
        
        if (e.getClass() == AuthenticationException.class)
        {
            errorCode = ErrorCode.AUTHENTICATION_ERROR;
        }
        else if (e.getClass() == UnsupportedEncodingException.class)
        {
            errorCode = ErrorCode.INVALID_PARAMETER;
            
            details = "URLDecoder error.";
        }
        else
        {
            // printStackTrace writes into this in-memory writer, so the trace text becomes the
            // details string instead of going to standard error.
            StringWriter sw = new StringWriter();
            
            e.printStackTrace(new PrintWriter(sw));
            
            errorCode = ErrorCode.SERVER_ERROR;
            
            details = sw.toString();
        }
        
        return JsonObjectSerializer.buildErrorResponse(errorCode, message,
                details);
    }
    
    /**
     * Produces {"result":null,"error":{"errorCode":...,"message":...,"details":...}}, where
     * errorCode is the constant's name, for example "SERVER_ERROR". details is added directly and
     * so must be non-null, while message goes through the null-tolerant add helper.
     */
    public static JsonObject buildErrorResponse(ErrorCode errorCode, 
            String message, String details)
    {
        JsonObjectBuilder job = JsonObjectSerializer.createObjectBuilder();
        
        job.addNull(RESULT);
        
        JsonObjectBuilder job1 = JsonObjectSerializer.createObjectBuilder();
        
        job1.add(ERROR_CODE, errorCode.name());
        
        // exceptions may carry no message
        add(job1, MESSAGE, message);
        
        job1.add(DETAILS, details);
        
        job.add(ERROR, job1.build());
        
        return job.build();
    }

    /**
     * The add overloads give subclasses one call shape for every value type. Each returns the
     * builder it was given, because JsonObjectBuilder.add returns that same builder, so callers
     * can reassign the result to the same variable.
     */
    protected static JsonObjectBuilder add(JsonObjectBuilder builder, String name, boolean value)
    {
        return builder.add(name, value);
    }
    
    /**
     * This is the only overload that checks for null. It turns a null value into a JSON null so
     * the builder does not throw.
     */
    protected static JsonObjectBuilder add(JsonObjectBuilder builder, String name, String value)
    {
        JsonObjectBuilder job;
        if (value != null)
        {
            job = builder.add(name, value);
        }
        else
        {
            job = addNull(builder, name);
        }
        
        return job;
    }
    
    protected static JsonObjectBuilder add(JsonObjectBuilder builder, String name, int value)
    {
        return builder.add(name, value);
    }
    
    protected static JsonObjectBuilder add(JsonObjectBuilder builder, String name, long value)
    {
        return builder.add(name, value);
    }    

    protected static JsonObjectBuilder add(JsonObjectBuilder builder, String name, JsonObject value)
    {
        return builder.add(name, value);
    }
    
    protected static JsonObjectBuilder add(JsonObjectBuilder builder, String name, JsonArray value)
    {
        return builder.add(name, value);
    }
    
    protected static JsonObjectBuilder addNull(JsonObjectBuilder builder, String name)
    {
        return builder.addNull(name);
    }
    
}

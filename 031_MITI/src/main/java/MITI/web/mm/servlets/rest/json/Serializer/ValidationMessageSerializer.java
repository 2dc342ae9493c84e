/*
 * Converts validation messages into JSON objects holding a code and the message text.
 * buildJsonObject reduces the message level to one of two codes. The buildJsonArray overloads
 * apply it to each element in order and return an empty array for null input.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.search.ValidationMessage;
import MITI.util.text.MessageLiteral;
import MITI.web.mm.servlets.rest.v1.entities.MessageCode;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class ValidationMessageSerializer extends JsonObjectSerializer
{
  private final static String CODE = "code";
  private final static String  MESSAGE = "message";
  
  /**
   * Reset at the start of each buildJsonObject call. The array methods use local builders instead.
   */
  private static JsonObjectBuilder objectBuilder = null;

  // Single object

  public static JsonObject buildJsonObject( ValidationMessage message )  
  {
    objectBuilder = createObjectBuilder();
    
    // Compared by identity with MessageLiteral.ERROR. That level yields the name of
    // MessageCode.ERROR, and every other level, whatever it is, is reported under the name of
    // MessageCode.WARNING.
    if (message.getLevel() == MessageLiteral.ERROR)
    {
      objectBuilder = add( objectBuilder, CODE, MessageCode.ERROR.name() );
    }
    else
    {
      objectBuilder = add( objectBuilder, CODE, MessageCode.WARNING.name() );
    }
    // The text is written as returned by getMessage(), after the code.
    objectBuilder = add( objectBuilder, MESSAGE, message.getMessage() );
    
    return objectBuilder.build();
  }

  // Multiple objects

  public static JsonArray buildJsonArray(Collection<ValidationMessage> messages) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( messages != null)
    {
      for( ValidationMessage message : messages)
      {
        objectBuilder.add( buildJsonObject(message) );
      }
    }    
    return objectBuilder.build();
  }

  public static JsonArray buildJsonArray( ValidationMessage[] messages ) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( messages != null)
    {
      for( ValidationMessage message : messages)
      {
        objectBuilder.add( buildJsonObject(message) );
      }
    }    
    return objectBuilder.build();
  }

}

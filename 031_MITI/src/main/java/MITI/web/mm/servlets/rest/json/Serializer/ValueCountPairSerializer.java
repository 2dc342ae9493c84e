/*
 * Writes value and count pairs as two-field JSON objects, one at a time or as arrays.
 * buildJsonObject reads the pair's public value and count fields. The two buildJsonArray overloads
 * call it for each element in order and give an empty array for null input.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.search.ValueCountPair;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class ValueCountPairSerializer extends JsonObjectSerializer
{
  private final static String VALUE = "value";
  private final static String  COUNT = "count";
  
  /**
   * Reset at each buildJsonObject call. The array methods use a local builder of the same name.
   */
  private static JsonObjectBuilder objectBuilder = null;

  // Single object

  public static JsonObject buildJsonObject( ValueCountPair pair )  
  {
    objectBuilder = createObjectBuilder();
    
    // The fields are read directly and written under value and count, with no other keys added.
    objectBuilder = add( objectBuilder, VALUE, pair.value );
    objectBuilder = add( objectBuilder, COUNT, pair.count );
    
    return objectBuilder.build();
  }

  // Multiple objects

  public static JsonArray buildJsonArray(Collection<ValueCountPair> pairs) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( pairs != null)
    {
      for( ValueCountPair item : pairs)
      {
        objectBuilder.add( buildJsonObject(item) );
      }
    }    
    return objectBuilder.build();
  }

  public static JsonArray buildJsonArray( ValueCountPair[] pairs ) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( pairs != null)
    {
      for( ValueCountPair item : pairs)
      {
        objectBuilder.add( buildJsonObject(item) );
      }
    }    
    return objectBuilder.build();
  }

}

/*
 * Serializes semantic types to JSON objects with their name, id, flags, data type, matching rules
 * and, when one can be resolved, a nested glossary term. buildJsonObject starts a new builder and
 * hands it to buildJsonObjectInternal, which adds every field and returns the builder. Subclasses
 * call the internal method to put their own fields on top of the same builder. The array overloads
 * build one object per element in input order and return an empty array for null input.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

/**
   JSON Object Serializer for Semantic Type
 */
public class SemanticTypeSerializer extends JsonObjectSerializer
{
  private final static String NAME = "name";
  private final static String ID = "id";
  /**
   * Filled from isPersonal(), so this JSON name differs from the getter that supplies it.
   */
  private final static String HIDE_DATA = "hideData";
  private final static String DESCRIPTION = "description";
  private final static String DATA_TYPE = "dataType";
  private final static String REGEXP = "regexp";
  private final static String POSSIBLE_VALUES = "possibleValues";
  private final static String COMPOSITE_TYPES = "compositeTypes";
  private final static String TERM = "term";
  
  /**
   * Reset on every buildJsonObject call. The array methods use a local builder of the same name
   * instead.
   */
  private static JsonObjectBuilder objectBuilder = null;

  // Single STYPE object

  public static JsonObject buildJsonObject( Services services, SessionHandle session, SemanticType semanticType )  
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    objectBuilder = createObjectBuilder();
    objectBuilder = buildJsonObjectInternal(objectBuilder, services, session, semanticType);
    return objectBuilder.build();
  }

  // Multiple STYPES 
  
  public static JsonArray buildJsonArray( Services services, SessionHandle session, Collection<SemanticType> semanticTypes ) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( semanticTypes != null)
    {
      for( SemanticType semanticType : semanticTypes)
      {
        objectBuilder.add( buildJsonObject( services, session, semanticType ) );
      }
    }    
    return objectBuilder.build();
  }
  
  public static JsonArray buildJsonArray( Services services, SessionHandle session, SemanticType[] semanticTypes ) 
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    JsonArrayBuilder objectBuilder = createArrayBuilder();
    if( semanticTypes != null)
    {
      for( SemanticType semanticType : semanticTypes)
      {
        objectBuilder.add( buildJsonObject( services, session, semanticType ) );
      }
    }    
    return objectBuilder.build();
  }

  // Internal
  
  protected static JsonObjectBuilder buildJsonObjectInternal(JsonObjectBuilder builder, Services services, SessionHandle session, SemanticType semanticType)  
    throws AuthenticationException, AuthorizationException, ServiceException
  {
    // Each add returns the builder to keep using, so every result is reassigned. The data type
    // goes out as its display name rather than its constant. Possible values and composite types
    // become JSON string arrays through buildJsonStringArray.
    builder = add( builder, NAME, semanticType.getName() );
    builder = add( builder, ID, semanticType.getId() );
    builder = add( builder, HIDE_DATA, semanticType.isPersonal() );
    builder = add( builder, DESCRIPTION, semanticType.getDescription() );
    builder = add( builder, DATA_TYPE, semanticType.getDataType().getDisplayName() );
    builder = add( builder, REGEXP, semanticType.getRegularExpression() );
    builder = add( builder, POSSIBLE_VALUES, buildJsonStringArray(semanticType.getPossibleValues()) );
    builder = add( builder, COMPOSITE_TYPES, buildJsonStringArray(semanticType.getCompositeTypes()) );

    // Term
    
    Entity glossaryTerm = null;
    // The term is resolved in three steps. First the content id is mapped to a repository object
    // id. Then the entity is fetched with only its description and glossary status attributes.
    // Finally GlossaryTermSerializer turns it into a nested object. If the id maps to nothing or
    // no entity comes back, the term key is left out rather than written.
    if( semanticType.getTermId() != null )
    {
      ContentIdentifier termId = semanticType.getTermId();
      if (termId != null) {
        ObjectIdentifier termObject = MMRestServletBase.getObjectIdFromContentId(services, session, termId);
        if (termObject != null) {
          glossaryTerm = services.getRepository().getTechnicalEntity(
              session, termObject,
              new AttributeType[] { AttributeSystemType.DESCRIPTION,
                  new AttributeType(GlossaryConstants.STATUS) });
          if (glossaryTerm != null) {
            builder = add(builder, TERM, GlossaryTermSerializer
                .buildJsonObject(services, session, glossaryTerm, true));
          }
        }
      }
    }
    // Returned unbuilt so that a caller such as SemanticTypeWithStatusSerializer can append more
    // fields before calling build().
    return builder;
  }
  
}

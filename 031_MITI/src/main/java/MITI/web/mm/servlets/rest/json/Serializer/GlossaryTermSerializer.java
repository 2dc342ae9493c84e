/*
 * Serializes glossary term entities to JSON. Each object holds the name, plus the description and
 * status read from the entity's attributes, then its id and its path from GlossaryFacade. It also
 * gets a references array of related terms fetched from the glossary service. With extended
 * properties it adds labels, stewards and parent id through helpers inherited from
 * EntitySerializer, but not semantic types or term. The object in progress sits in this class's
 * own static builder, which addTermReferences also writes to, so that method only works between
 * createObjectBuilder and build inside buildJsonObject.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.facades.GlossaryFacade;
import MITI.web.mm.servlets.rest.v1.glossary.ReferenceType;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class GlossaryTermSerializer extends EntitySerializer
{

  /**
   * These private keys hide the inherited protected ones of the same names; path, description,
   * status, references and type are specific to terms.
   */
  private static final String ID = "id";

  private static final String NAME = "name";

  private static final String PATH = "path";

  private static final String DESCRIPTION = "description";

  private static final String STATUS = "status";

  private static final String REFERENCES = "references";

  private static final String TYPE = "type";

  /**
   * Attribute types passed to the glossary list call for every related term; only the description
   * ends up in each reference.
   */
  private static final AttributeType TERM_ATTRIBUTES[] = 
    { 
      new AttributeType(GlossaryConstants.DESCRIPTION), 
      new AttributeType(GlossaryConstants.STATUS) 
    };

  /**
   * Separate from EntitySerializer's static builder. addTermReferences reads and writes this field
   * directly instead of taking a builder argument.
   */
  private static JsonObjectBuilder objectBuilder = null;

  // ----------------------------------------------------------------------------------

  public static JsonObject buildJsonObject(Services services, 
                                           SessionHandle session, 
                                           Entity glossaryEntity,
                                           boolean includeExtendedProperties)
                                               throws AuthenticationException
                                                    , AuthorizationException
                                                    , ServiceException
  {
    // A facade is created per call from the session and serves only the path lookup below.
    GlossaryFacade glossaryFacade = new GlossaryFacade(new MMServices(session));
    ObjectIdentifier objectId = glossaryEntity.getId();
    String glossObjectId = ObjectIdentifierHelper.serializeObjectIdentifier(objectId);

    objectBuilder = createObjectBuilder();
    
    objectBuilder = add(objectBuilder, NAME, glossaryEntity.getName());

    // Description and status come from the entity's own attribute values, so they reflect whatever
    // attributes the entity was loaded with.
    objectBuilder = add(objectBuilder, DESCRIPTION, glossaryEntity.getStringValue(new AttributeType(GlossaryConstants.DESCRIPTION)));
    objectBuilder = add(objectBuilder, STATUS, glossaryEntity.getStringValue(new AttributeType(GlossaryConstants.STATUS)));
    
    objectBuilder = add(objectBuilder, ID, glossObjectId);

    try
    {
      objectBuilder = add(objectBuilder, PATH, glossaryFacade.getGlossaryObjectPath(glossObjectId, false));
    } 
    catch (WebServiceException e)
    {
      // The path lookup's WebServiceException is rethrown as a ServiceException carrying only its
      // message, keeping the method's declared exceptions; the original exception is not attached
      // as a cause.
      throw new ServiceException(e.getMessage());
    }

    // Must run after the builder is created above and before build below, because it writes the
    // references key into the shared static builder instead of returning one.
    addTermReferences(services, session, objectId);

    if (includeExtendedProperties)
    {
      // Key order differs from EntitySerializer: labels and stewards come before parentId here.
      objectBuilder = setLabels(objectBuilder, services, session, objectId);
      
      objectBuilder = setStewards(objectBuilder, services, session, objectId);
      
      objectBuilder = setParentId(objectBuilder, services, session, objectId);
    }
    
    return objectBuilder.build();
  }

  // --------------------------------------------------------------------------------------------

  public static JsonArray buildJsonArray(Services services, 
                                         SessionHandle session, 
                                         Collection<Entity> collection,
                                         boolean includeExtendedProperties)
                                               throws AuthenticationException
                                                    , AuthorizationException
                                                    , ServiceException
  {
    JsonArrayBuilder builder = createArrayBuilder();
    
    // A null collection gives an empty array; elements keep iteration order.
    if (collection != null)
    {
      for (Entity entity : collection)
      {
        JsonObject jsonObject = buildJsonObject(services, session, entity, includeExtendedProperties);
        
        builder.add(jsonObject);
      }
    }
    
    return builder.build();
  }

  // --------------------------------------------------------------------------------------------

  public static JsonArray buildJsonArray(Services services, 
                                         SessionHandle session, 
                                         Entity[] collection,
                                         boolean includeExtendedProperties)
                                            throws AuthenticationException
                                                 , AuthorizationException
                                                 , ServiceException
  {
    JsonArrayBuilder builder = createArrayBuilder();
    
    // Same as the collection overload: null input gives an empty array.
    if (collection != null)
    {
      for (Entity entity : collection)
      {
        JsonObject jsonObject = buildJsonObject(services, session, entity, includeExtendedProperties);
        
        builder.add(jsonObject);
      }
    }
    
    return builder.build();
  }

  // --------------------------------------------------------------------------------------------

  private static void addTermReferences(Services services, SessionHandle session, ObjectIdentifier objectId)
  throws ServiceException
  , AuthenticationException
  , AuthorizationException
  {

    // Related terms are requested for the listed relationship type ids, with TERM_ATTRIBUTES as
    // the attribute types.
    Relationship[] relationships = services.getGlossary().list( 
          session
        , objectId
        , new int[] 
            { 
                GlossaryConstants.TERM__SEE_ALSO__TERM_ID
              , GlossaryConstants.TERM__MORE_GENERAL__TERM_ID
              , GlossaryConstants.TERM__MORE_SPECIFIC__TERM_ID
              , GlossaryConstants.TERM__CONTAINS__TERM_ID
              , GlossaryConstants.TERM__CONTAINED_BY__TERM_ID
              , GlossaryConstants.TERM__SYNONYM__TERM_ID
              , GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID
              , GlossaryConstants.TERM__REPRESENTED_BY__TERM_ID
              , GlossaryConstants.TERM__REPRESENTS__TERM_ID
              , GlossaryConstants.TERM__SYNONYM__TERM_ID
              , GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID
            }
          , TERM_ATTRIBUTES 
          , false
    );

    // One object per relationship, in the order returned. The references key is written even when
    // there are none, as an empty array.
    JsonArrayBuilder builder = factory.createArrayBuilder();
    
    for (Relationship rel : relationships)
    {
      Entity entity = rel.getEntity();

      // Each reference carries the related term's name, serialized id and description, then its
      // type.
      JsonObjectBuilder objBuilder = factory.createObjectBuilder();

      objBuilder.add("name", entity.getName());
      objBuilder.add("id", ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId()));
      objBuilder.add("description", entity.getStringValue(new AttributeType(GlossaryConstants.DESCRIPTION)));

      // The relationship type id picks the ReferenceType whose enum name is written as type; for
      // example, a TERM__CONTAINS__TERM_ID relationship gets "CONTAINS". An id outside this chain
      // leaves the reference without a type key.
      if (rel.getRelationshipType().getId() == GlossaryConstants.TERM__SEE_ALSO__TERM_ID)
        objBuilder.add(TYPE, ReferenceType.SEE_ALSO.name());

      else if (rel.getRelationshipType().getId() == GlossaryConstants.TERM__MORE_GENERAL__TERM_ID)
        objBuilder.add(TYPE, ReferenceType.MORE_GENERAL.name());

      else if (rel.getRelationshipType().getId() == GlossaryConstants.TERM__MORE_SPECIFIC__TERM_ID)
        objBuilder.add(TYPE, ReferenceType.MORE_SPECIFIC.name());

      else if (rel.getRelationshipType().getId() == GlossaryConstants.TERM__CONTAINS__TERM_ID)
          objBuilder.add(TYPE, ReferenceType.CONTAINS.name());

      else if (rel.getRelationshipType().getId() == GlossaryConstants.TERM__CONTAINED_BY__TERM_ID)
          objBuilder.add(TYPE, ReferenceType.CONTAINED_BY.name());
    
      else if (rel.getRelationshipType().getId() == GlossaryConstants.TERM__SYNONYM__TERM_ID)
          objBuilder.add(TYPE, ReferenceType.SYNONYM.name());
    
      else if (rel.getRelationshipType().getId() == GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID)
          objBuilder.add(TYPE, ReferenceType.PREFERED_SYNONYM.name());
    
      else if (rel.getRelationshipType().getId() == GlossaryConstants.TERM__REPRESENTED_BY__TERM_ID)
          objBuilder.add(TYPE, ReferenceType.REPRESENTED_BY.name());
    
      else if (rel.getRelationshipType().getId() == GlossaryConstants.TERM__REPRESENTS__TERM_ID)
        objBuilder.add(TYPE, ReferenceType.REPRESENTSD.name());
    
      builder.add(objBuilder.build());
    }
    
    // The array goes into the static builder of the object currently being built, which is why the
    // call order in buildJsonObject matters.
    objectBuilder = add(objectBuilder, REFERENCES, builder.build());
  }
  
}

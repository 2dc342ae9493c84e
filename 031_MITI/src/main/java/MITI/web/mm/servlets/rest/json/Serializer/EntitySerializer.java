/*
 * Turns a repository Entity into a JSON object, and collections or arrays of entities into JSON
 * arrays, for the REST layer. buildJsonObject always writes the id, the entity type (or JSON null)
 * and the name. It adds a filtered attribute array when the entity carries attributes. Only when
 * extended properties are requested does it add up to five more keys, fetched from the repository
 * and authorization services by the entity's id. Each set* helper takes the builder, adds at most
 * one key and returns the builder, which the caller stores back. The array builders call
 * buildJsonObject once per element. The builder in progress lives in a static field shared by
 * every call through this class.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.Services;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.repository.ContentRelationship;
import MITI.server.services.repository.RepositoryInternal;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class EntitySerializer extends JsonObjectSerializer
{

  /**
   * Key names of the produced JSON object, protected so subclass code can reach them.
   */
  protected static final String ID = "id";

  protected static final String NAME = "name";

  protected static final String ENTITY_TYPE = "entityType";

  protected static final String ATTRIBUTES = "attributes";

  protected static final String PARENT_ID = "parentId";

  protected static final String LABELS = "labels";

  protected static final String STEWARDS = "stewards";

  protected static final String TERM = "term";

  protected static final String SEMANTIC_TYPES = "semanticTypes";

  /**
   * Holds the object being built during one buildJsonObject call. It is static, so one builder is
   * shared by every call through this class, and it is replaced at the start of each call.
   * EntityTypeSerializer and GlossaryTermSerializer declare their own fields of the same name, so
   * their calls do not replace this one.
   */
  private static JsonObjectBuilder objectBuilder = null;

  // ----------------------------------------------------------------------------------

  public static JsonObject buildJsonObject(Services services, 
                                           SessionHandle session, 
                                           Entity entity,
                                           boolean includeExtendedProperties)
                                            throws AuthenticationException
                                                 , AuthorizationException
                                                 , ServiceException
  {
    // A fresh builder per call keeps keys from the previous entity out of this one.
    objectBuilder = createObjectBuilder();
    
    ObjectIdentifier id = entity.getId();
    
    // The id is serialized to a string with ObjectIdentifierHelper, the same form used for
    // parentId, so a client can match a parentId against another entity's id.
    objectBuilder = add(objectBuilder, ID, ObjectIdentifierHelper.serializeObjectIdentifier(id));

    if (entity.getEntityType() != null)
    {
      // The type is rendered with its profile-qualified name and without its attribute types
      // (flags true and false), so the nested object holds at most a name key.
      // EntityTypeSerializer keeps its own static builder, so this nested call leaves the entity's
      // builder intact.
      objectBuilder = add(objectBuilder, ENTITY_TYPE, EntityTypeSerializer.buildJsonObject(services, session, entity.getEntityType(), true, false));
    }
    else
    {
      // A missing type is written as an explicit JSON null rather than left out, so the entityType
      // key is always present.
      objectBuilder = addNull(objectBuilder, ENTITY_TYPE);
    }
    
    objectBuilder = add(objectBuilder, NAME, entity.getName());
    
    // When the entity has no attribute collection, the attributes key is left out entirely. A
    // collection whose values are all null or empty still yields the key, holding an empty array.
    if (entity.getAttributes() != null)
    {
      // Display names of system type 3 attributes already kept. For example, with two type 3
      // attributes both named "Owner", the first is kept and the second skipped, while two
      // attributes of any other type with the same name are both kept.
      Set<String> collection = new TreeSet<>();
      List<Attribute> attributes = new ArrayList<>();

      for (MITI.server.services.common.external.Attribute attribute : entity.getAttributes())
      {
        // Attributes with a null or empty value are dropped before the type check, so an empty
        // attribute never claims its display name in the set above.
        if (attribute.getValue() == null || attribute.getValue().isEmpty())
          continue;
        
        // attributes of system type 3 are added only once per display name
        if (attribute.getType().getSystemType() == 3)
        {
          if (!collection.contains(attribute.getType().getDisplayName()))
          {
            attributes.add(attribute);
            collection.add(attribute.getType().getDisplayName());
          }
        }
        else
        {
          attributes.add(attribute);
        }

      }
      
      // The array keeps the entity's attribute order, minus the dropped entries.
      objectBuilder = add(objectBuilder, ATTRIBUTES, AttributeSerializer.buildJsonArray(attributes));
    }
    
    // Each extended property costs at least one service call per entity, so arrays built with this
    // flag make several calls per element. Keys are added in the order of the calls below, and an
    // exception from any of them aborts the whole object.
    if (includeExtendedProperties)
    {
      objectBuilder = setParentId(objectBuilder, services, session, id);

      objectBuilder = setLabels(objectBuilder, services, session, id);
      
      objectBuilder = setStewards(objectBuilder, services, session, id);
      
      objectBuilder = setSemanticTypes(objectBuilder, services, session, id);

      objectBuilder = setTerm(objectBuilder, services, session, id);

    }
    
    return objectBuilder.build();
  }

  // --------------------------------------------------------------------------------------------

  public static JsonArray buildJsonArray(Services services, 
                                         SessionHandle session, 
                                         Collection<Entity> entities, 
                                         boolean includeExtendedProperties)
                                         throws AuthenticationException
                                              , AuthorizationException
                                              , ServiceException
  {
    JsonArrayBuilder builder = createArrayBuilder();
    
    // A null collection gives an empty array; otherwise elements appear in iteration order, each
    // built through buildJsonObject with the same flag.
    if (entities != null)
    {
      for (Entity entity : entities)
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
                                         Entity[] entities,
                                         boolean includeExtendedProperties)
                                            throws AuthenticationException
                                                 , AuthorizationException
                                                 , ServiceException
  {
    JsonArrayBuilder builder = createArrayBuilder();
    
    // Same as the collection overload: null input gives an empty array and array order is kept.
    if (entities != null)
    {
      for (Entity entity : entities)
      {
        JsonObject jsonObject = buildJsonObject(services, session, entity, includeExtendedProperties);
        
        builder.add(jsonObject);
      }
    }
    
    return builder.build();
  }

  // --------------------------------------------------------------------------------------------

  /**
   * Add the id of the parent business entity of this object, or null if there is none
   * 
   * @param builder - json object builder
   * 
   * @param services - Mimir Services instance
   * 
   * @param session - Session instance
   * 
   * @param objectId - object's identifier
   * 
   * @return json object builder
   * 
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  protected static JsonObjectBuilder setParentId(JsonObjectBuilder builder, 
                                                 Services services,
                                                 SessionHandle session, 
                                                 ObjectIdentifier objectId)
  throws AuthenticationException
  , AuthorizationException
  , ServiceException
  {
    // Unlike labels and stewards, parentId is always written, as JSON null when the repository
    // reports no parent business entity.
    Entity parent = services.getRepository().getParentBusinessEntity(session, objectId);

    if (parent != null)
      builder = add(builder, PARENT_ID, ObjectIdentifierHelper.serializeObjectIdentifier(parent.getId()));
    else
      builder = addNull(builder, PARENT_ID);

    return builder;
  }
  
  // --------------------------------------------------------------------------------------------

  /**
   * Add json array of labels for this object
   * 
   * @param builder - json object builder
   * 
   * @param services - Mimir Services instance
   * 
   * @param session - Session instance
   * 
   * @param objectId - object's identifier
   * 
   * @return json object builder
   * 
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  protected static JsonObjectBuilder setLabels(JsonObjectBuilder builder, 
                                               Services services,
                                               SessionHandle session, 
                                               ObjectIdentifier objectId)
  throws AuthenticationException
  , AuthorizationException
  , ServiceException
  {
    // Add labels
    Collection<Label> labels = services.getRepository().getLabels( session, objectId);

    // A null or empty label collection leaves the labels key out rather than writing an empty
    // array, so a missing key means no labels.
    if (labels != null && labels.size() > 0)
    {
      // Add each Label
      JsonArrayBuilder labelBuilder = factory.createArrayBuilder();

      for (Label lab : labels)
      {
        labelBuilder.add(lab.getName());
      }

      builder = add(builder, LABELS, labelBuilder.build());
    }

    return builder;
  }
  
  // --------------------------------------------------------------------------------------------

  /**
   * Add json array of stewards for this object
   * 
   * @param builder - json object builder
   * 
   * @param services - Mimir Services instance
   * 
   * @param session - Session instance
   * 
   * @param objectId - object's identifier
   * 
   * @return json object builder
   * 
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  protected static JsonObjectBuilder setStewards(JsonObjectBuilder builder, 
                                                 Services services,
                                                 SessionHandle session, 
                                                 ObjectIdentifier objectId)
  throws AuthenticationException
  , AuthorizationException
  {
    // Add stewards
    Grantee[] stewards = services.getAuthorization().getStewards( session, objectId);

    // Same rule as labels: no stewards, no key. Each steward contributes only its name.
    // ServiceException is not declared here, so the getStewards call cannot throw it as a checked
    // exception.
    if (stewards != null && stewards.length > 0)
    {
      // Add each steward
      JsonArrayBuilder stewardBuilder = factory.createArrayBuilder();

      for (Grantee steward : stewards)
      {
        stewardBuilder.add(steward.getName());
      }

      builder = add(builder, STEWARDS, stewardBuilder.build());
    }

    return builder;
  }
  
  // --------------------------------------------------------------------------------------------

  /**
   * Add json array of semantic types for this object
   * 
   * @param builder - json object builder
   * 
   * @param services - Mimir Services instance
   * 
   * @param session - Session instance
   * 
   * @param objectId - object's identifier
   * 
   * @return json object builder
   * 
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  private static JsonObjectBuilder setSemanticTypes(JsonObjectBuilder builder, 
                                                    Services services,
                                                    SessionHandle session, 
                                                    ObjectIdentifier objectId)
  throws AuthenticationException
  , AuthorizationException
  , ServiceException
  {
    // Add semantic types
    Map<SemanticType, ?> semanticTypes = services.getRepository().getSemanticTypes( session, objectId);

    if (semanticTypes != null && semanticTypes.size() > 0)
    {
      // Add each semantic type
      JsonArrayBuilder typeBuilder = factory.createArrayBuilder();

      // Only the map's keys are used; values are ignored and the array follows the map's key
      // iteration order.
      for (SemanticType type : semanticTypes.keySet())
      {
        typeBuilder.add(type.getName());
      }

      builder = add(builder, SEMANTIC_TYPES, typeBuilder.build());
    }

    return builder;
  }
  
  // --------------------------------------------------------------------------------------------

  /**
   * Add the name of the glossary term related to this object
   * 
   * @param builder - json object builder
   * 
   * @param services - Mimir Services instance
   * 
   * @param session - Session instance
   * 
   * @param objectId - object's identifier
   * 
   * @return json object builder
   * 
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  private static JsonObjectBuilder setTerm(JsonObjectBuilder builder, 
                                           Services services,
                                           SessionHandle session, 
                                           ObjectIdentifier objectId)
  throws AuthenticationException
  , AuthorizationException
  , ServiceException
  {
    // Find the first content relationship of type 5 and use its destination
    ObjectIdentifier contentId = services.getRepository().getContentId( session, objectId);
    // The cast requires the repository service to be a RepositoryInternal, because getObjectHash
    // and listContentRelationships exist only there; any other implementation raises
    // ClassCastException here.
    HashId hash = ((RepositoryInternal)services.getRepository()).getObjectHash(session, objectId);
    ContentIdentifier glossaryId = null;
    
    Collection<ContentRelationship> ghosts = ((RepositoryInternal)services.getRepository()).listContentRelationships(session, contentId, hash, 5);
    // The loop exits on its first pass, so only the first relationship counts. With an empty list
    // glossaryId stays null and no term key is written.
    for (ContentRelationship cr : ghosts)
    {
      glossaryId = cr.getDstId();
      break;
    }
    
    if (glossaryId != null)
    {
      // get non-ghost oid
      ObjectIdentifier oid = MMRestServletBase.getObjectIdFromContentId(services, session, glossaryId);
      // getObjectIdFromContentId maps the relationship's destination content id back to an object
      // id; a null result means no term key.
      if (oid != null)
      {
        AttributeType[] attributeTypes = 
          {
              AttributeSystemType.DESCRIPTION
            , new AttributeType(GlossaryConstants.STATUS) 
          };
        
        // The term is loaded as a technical entity with the description and status attribute types
        // listed above.
        Entity glossaryTerm = services.getRepository().getTechnicalEntity(session, oid, attributeTypes);

        // A missing term leaves the key out, so, unlike parentId, term is either present with a
        // name or absent.
        if (glossaryTerm != null)
        {
          builder = add(builder, TERM, glossaryTerm.getName());
        }
      }
    }

    return builder;
  }
  
}

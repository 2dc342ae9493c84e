/*
 * Turns an EntityType into a JSON object holding its name, optionally prefixed by its repository
 * profile name. It can also add an array of the type's attribute types, gathered from its MIR
 * profile and from the repository's custom attributes. The array overloads apply the same two
 * flags to every element. The object in progress sits in a static builder field that each
 * buildJsonObject call replaces.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;

import java.util.ArrayList;
import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class EntityTypeSerializer extends JsonObjectSerializer
{
  private static final String NAME = "name";
  
  private static final String ATTRIBUTE_TYPES = "attributeTypes";
  
  /**
   * This class's own static builder, separate from EntitySerializer's, so an entity serialization
   * can nest a type serialization without losing its own keys.
   */
  private static JsonObjectBuilder objectBuilder = null;
  
  // --------------------------------------------------------------------------------------
  
  public static JsonObject buildJsonObject(Services services, 
                                           SessionHandle session, 
                                           EntityType entityType, 
                                           boolean usetProfileName,
                                           boolean addAttributes)
                                               throws AuthenticationException
                                                    , AuthorizationException
                                                    , ServiceException
  {
    objectBuilder = createObjectBuilder();

    String name = null;
    
    // usetProfileName chooses between the plain display name and a name qualified by profile.
    if (!usetProfileName)
    {
      name = entityType.getDisplayName();
    }
    else
    {
      // The profile is found through the profile id derived from the type id. For profile name "P"
      // and display name "Table" the name becomes "P.Table"; with no profile it is just "Table".
      RepositoryProfile profile = RepositoryProfiles.getProfile(MIRProfileId.getProfileId(entityType.getId()));
      name = profile != null ? profile.getProfileName() + "." +entityType.getDisplayName() : entityType.getDisplayName();
    }

    // On the profile path the concatenation always yields a string, so only the plain path can
    // leave the name key out, when the display name is null.
    if (name != null)
    {
      objectBuilder = add(objectBuilder, NAME, name);
    }

    if(addAttributes)
    {
      // Attribute types here are built from names alone: profile ones carry only a display name,
      // custom ones also system type 14.
      Collection<AttributeType> attributeTypes = new ArrayList<>();
      
      MIRProfileEntity profileEntity = MIRProfiler.getProfileEntity(entityType.getId());
      
      // Without a profile entity nothing is collected, yet the attributeTypes key is still
      // written, holding an empty array.
      if (profileEntity != null)
      {
        MIRProfileProperty[] properties = profileEntity.getProfileAttributes();
        
        if (properties != null)
        {
          for (MIRProfileProperty property : properties)
          {
            AttributeType attributeType = new AttributeType();
            attributeType.setDisplayName(property.getName());
            attributeTypes.add(attributeType);
          }
        }

        // Custom attributes are listed by the profile entity's id and follow the profile
        // attributes in the array. A failure here is swallowed, so the profile attributes gathered
        // above are still sent and the caller never sees the error.
        try
        {
          Collection<CustomAttribute> customAttributes = java.util.Arrays.asList(services.getRepository().listCustomAttributes(session, profileEntity.getId()));
          for (CustomAttribute customAttribute : customAttributes)
          {
            AttributeType attributeType = new AttributeType();
            attributeType.setDisplayName(customAttribute.getName());
            attributeType.setSystemType(14);
            attributeTypes.add(attributeType);
          }
          
        }
        catch (ServiceException | AuthenticationException | AuthorizationException ex) 
        {
          // do nothing
        }
      }
      
      JsonArray arrayAttributeTypes = AttributeTypeSerializer.buildJsonArray(attributeTypes);
      
      objectBuilder = add(objectBuilder, ATTRIBUTE_TYPES, arrayAttributeTypes);
    }
    
    return objectBuilder.build();
  }
  
  // --------------------------------------------------------------------------------------------

  public static JsonArray buildJsonArray(Services services, 
                                         SessionHandle session, 
                                         Collection<EntityType> entityTypes, 
                                         boolean usetProfileName,
                                         boolean addAttributes)
                                         throws AuthenticationException
                                              , AuthorizationException
                                              , ServiceException 
  {
    JsonArrayBuilder builder = createArrayBuilder();
    
    if (entityTypes != null)
    {
      for (EntityType entityType : entityTypes)
      {
        // A null collection gives an empty array; elements keep iteration order and share the same
        // two flags.
        JsonObject jsonObject = buildJsonObject(services, session, entityType, usetProfileName, addAttributes);
        
        builder.add(jsonObject);
      }
    }
    
    return builder.build();
  }
  
  // --------------------------------------------------------------------------------------------

  public static JsonArray buildJsonArray(Services services, 
                                         SessionHandle session, 
                                         EntityType[] entityTypes, 
                                         boolean usetProfileName,
                                         boolean addAttributes)
                                        throws AuthenticationException
                                             , AuthorizationException
                                             , ServiceException
  {
    JsonArrayBuilder builder = createArrayBuilder();
    // Same as the collection overload: null input gives an empty array.
    if (entityTypes != null)
    {
      for (EntityType entityType : entityTypes)
      {
        JsonObject jsonObject = buildJsonObject(services, session, entityType, usetProfileName, addAttributes);
        builder.add(jsonObject);
      }
      
    }
    
    return builder.build();
  }
  
}

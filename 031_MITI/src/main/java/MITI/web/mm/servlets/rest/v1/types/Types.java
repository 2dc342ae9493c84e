/*
 * REST endpoints under /types that read the repository profiles and report, as JSON arrays,
 * profile names, entity types, and the attribute and group types of one entity type, plus business
 * view categories. The methods share one pattern: optional authentication from the api_key header,
 * required-parameter checks, URL-decoding, a scan of RepositoryProfiles for the exactly named
 * profile, then building the output. Any failure returns at once as an error Response instead of
 * partial data. listProfiles and listGroupTypes never authenticate, and listEntityTypes
 * authenticates only when attributes are requested.
 */
package MITI.web.mm.servlets.rest.v1.types;

import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileGroup;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.businessview.BusinessAreaCategory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.AttributeTypeSerializer;
import MITI.web.mm.servlets.rest.json.Serializer.EntityTypeSerializer;
import MITI.web.mm.servlets.rest.json.Serializer.JsonObjectSerializer;
import MITI.web.mm.servlets.rest.json.Serializer.RelationshipTypeSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.json.JsonArrayBuilder;
import javax.json.JsonObjectBuilder;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/types")
public class Types extends MMRestServletBase {

    /**
     * Lists every registered profile name without authentication, in the iteration order of the
     * profiles map.
     */
    @GET
    @Path("/listProfiles")
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response listProfiles() {

        List<String> list = new ArrayList<>();
        
        // The cast through the raw Collection lets the map values be iterated as
        // RepositoryProfile; a value of another type would throw ClassCastException inside the
        // loop.
        for (RepositoryProfile profile : (Collection<RepositoryProfile>) (Collection) RepositoryProfiles.getProfiles().values()) {
            list.add(profile.getProfileName());
        }

        return buildNormalResponse(JsonObjectSerializer.buildJsonStringArray(list));
    }

    
    @GET
    @Path("/listEntityTypes")
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response listEntityTypes(@DefaultValue("") @HeaderParam("api_key") String apiKey,
                                    @QueryParam("profileName") String profileName,
                                    @DefaultValue("false") @QueryParam("includeAttributes") boolean includeAttributes) {

        // Stays null unless includeAttributes is true, and that null handle is what the entity
        // type serializer then receives.
        SessionHandle sessionHandle = null;
        
        // authentication is only needed when attributes are included
        
        if (includeAttributes) {
            try {
                // Any exception from userAuthentication, checked or not, becomes the error
                // response.
                sessionHandle = userAuthentication(apiKey);
            }
            catch (Exception e) {
                return buildErrorResponse(e);
            }
        } 
        
        try {
            // Decoding comes after authentication, so a bad api_key is reported before a malformed
            // profile name.
            profileName = urlDecode(profileName);
        }
        catch (IOException e) {
            return buildErrorResponse(e);
        }
        
        JsonArrayBuilder profileArrayBuilder = JsonObjectSerializer.createArrayBuilder();
        
        for (RepositoryProfile profile : (Collection<RepositoryProfile>) (Collection) RepositoryProfiles.getProfiles().values()) {
            
            // A missing or empty profileName keeps every profile; otherwise only the exact,
            // case-sensitive match is kept, and an unmatched name yields an empty array rather
            // than an error.
            if (profileName == null || profileName.isEmpty() || profile.getProfileName().equals(profileName)) {
                
                // profile should be included in the output
                
                JsonObjectBuilder objectBuilder = JsonObjectSerializer.createObjectBuilder();
                
                objectBuilder.add("profileName", profile.getProfileName());
                
                try {
                    // An exception while serializing any one profile discards the profiles already
                    // built and returns only the error.
                    objectBuilder.add("entityTypes", EntityTypeSerializer.buildJsonArray(getServices(),
                                                                                         sessionHandle, 
                                                                                         profile.getEntityTypes(),
                                                                                         false,
                                                                                         includeAttributes));
                }
                catch (AuthenticationException | AuthorizationException | ServiceException e) {
                    return buildErrorResponse(e);
                }

                profileArrayBuilder.add(objectBuilder.build());
            }
        }

        return buildNormalResponse(profileArrayBuilder.build());
    }

    
    @GET
    @Path("/listAttributeTypes")
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response listEntityAttributeTypes(@DefaultValue("") @HeaderParam("api_key") String apiKey,
                                             @QueryParam("profileName") String profileName,
                                             @QueryParam("entityType") String entityType) {

        SessionHandle sessionHandle = null;
        
        // user authentication
        
        try {
            // This endpoint always authenticates, because the session is needed by
            // listCustomAttributes below.
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e) {
            return buildErrorResponse(e);
        }

        // A non-null result from checkRequiredParameter is the error to send, so each check
        // returns it directly; each parameter is checked before it is decoded.
        Response response = null;
        
        // verify profileName parameter is specified
        
        if ((response = checkRequiredParameter("profileName", profileName)) != null)
            return response;
        
        try {
            profileName = urlDecode(profileName);
        }
        catch (IOException e) {
            return buildErrorResponse(e);
        }
        
        // verify entityType parameter is specified

        if ((response = checkRequiredParameter("entityType", entityType)) != null)
            return response;

        try {
            entityType = urlDecode(entityType);
        }
        catch (IOException e) {
            return buildErrorResponse(e);
        }
        
        // entityTypeId keeps 0 when no profile matches, but it is read only after matchedProfile
        // is confirmed non-null.
        RepositoryProfile matchedProfile = null;
        int entityTypeId = 0;

        // find the matching profile

        for (RepositoryProfile profile : (Collection<RepositoryProfile>) (Collection) RepositoryProfiles.getProfiles().values()) {
            
            // The comparison is exact and case-sensitive, unlike the case-insensitive match in
            // ProfileUtil, and the break makes the first matching profile win.
            if (profile.getProfileName().equals(profileName)) {
                
                matchedProfile = profile;
                
                entityTypeId = matchedProfile.getEntityId(entityType); // get id of entity type
                
                break;
            }
        }

        // Example: an unknown profileName gives OBJECT_NOT_FOUND with "No profile is found"; a
        // known profile whose entity type MIRProfiler cannot resolve gives "No entity type is
        // found".
        if (matchedProfile != null) {
            

            // profile entity to store attributes and groups of the entity type
            
            MIRProfileEntity profileEntity = MIRProfiler.getProfileEntity(entityTypeId);
            
            if (profileEntity != null) {
                
                List<AttributeType> types = new ArrayList<>();
                
                // set profile attributes
                
                MIRProfileProperty[] attributes = profileEntity.getProfileAttributes();
                
                // Attributes built into the profile get only a display name; the system type is
                // set only on the custom attributes added next.
                if (attributes != null) {
                    
                    for (MIRProfileProperty attribute : attributes) {
                        
                        AttributeType attributeDeserializer = new AttributeType();
                        attributeDeserializer.setDisplayName(attribute.getName());
                        
                        types.add(attributeDeserializer);
                    }
                }
                
                // set custom attributes

                try {
                    
                    // Custom attributes are looked up by the profile entity's own id and appended
                    // after the built-in ones, so built-in attributes always come first in the
                    // output.
                    for (CustomAttribute customAttribute : getServices().getRepository().listCustomAttributes(sessionHandle, profileEntity.getId())) {
                        
                        AttributeType attributeDeserializer = new AttributeType();
                        attributeDeserializer.setDisplayName(customAttribute.getName());
                        attributeDeserializer.setSystemType(14); // for custom attributes
                        
                        types.add(attributeDeserializer);
                    }
                }
                catch (ServiceException | AuthenticationException | AuthorizationException e) {
                    return buildErrorResponse(e);
                }

                // A serializer failure replaces the whole list with an error Response.
                try {
                    return buildNormalResponse(AttributeTypeSerializer.buildJsonArray(types));
                }
                catch (AuthenticationException | AuthorizationException | ServiceException e) {
                    return buildErrorResponse(e);
                }
            }
            else
                return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, "No entity type is found", "");
        }
        else
            return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, "No profile is found", "");
    }

    
    /**
     * Resolves the profile and entity type the same way as listAttributeTypes, but reads no
     * api_key and creates no session.
     */
    @GET
    @Path("/listGroupTypes")
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response listGroupTypes(@QueryParam("profileName") String profileName,
                                   @QueryParam("entityType") String entityType) {

        Response response = null;
        
        // verify profileName parameter is specified
        
        if ((response = checkRequiredParameter("profileName", profileName)) != null)
            return response;
        
        try {
            profileName = urlDecode(profileName);
        }
        catch (IOException e) {
            return buildErrorResponse(e);
        }
        
        // verify entityType parameter is specified

        if ((response = checkRequiredParameter("entityType", entityType)) != null)
            return response;

        try {
            entityType = urlDecode(entityType);
        }
        catch (IOException e) {
            return buildErrorResponse(e);
        }
        
        RepositoryProfile matchedProfile = null;
        int entityTypeId = 0;

        // find the matching profile

        for (RepositoryProfile profile : (Collection<RepositoryProfile>) (Collection) RepositoryProfiles.getProfiles().values()) {
            
            if (profile.getProfileName().equals(profileName)) {
                
                matchedProfile = profile;

                entityTypeId = matchedProfile.getEntityId(entityType); // get id of entity type
                
                break;
            }
        }

        if (matchedProfile != null) {
            
            // profile entity to store attributes and groups of the entity type

            MIRProfileEntity profileEntity = MIRProfiler.getProfileEntity(entityTypeId);
            
            if (profileEntity != null) {
                
                // Group types come from two sources: the entity's profile groups, then the group
                // names carried by its profile links.
                List<RelationshipType> groupTypes = new ArrayList<>();
                
                // get all group types defined on this entity type
                
                MIRProfileGroup[] groups = profileEntity.getProfileGroups();
                
                if (groups != null) {
                    
                    for (MIRProfileGroup group : groups) {
                        
                        RelationshipType groupType = new RelationshipType();
                        groupType.setDisplayName(group.getName());
                        
                        groupTypes.add(groupType);
                    }
                }

                // get all link types defined on this entity type
                
                MIRProfileLink[] links = profileEntity.getProfileLinks();
                
                if (links != null) {
                    
                    for (MIRProfileLink link : links) {
                        
                        // Links without a group name are skipped; a name already added from a
                        // group or an earlier link is added again, so the array can repeat names.
                        if (link.getGroupName() != null && !link.getGroupName().isEmpty()) {
                            
                            RelationshipType groupType = new RelationshipType();
                            groupType.setDisplayName(link.getGroupName());
                            
                            groupTypes.add(groupType);
                        }
                    }
                }

                try {
                    return buildNormalResponse(RelationshipTypeSerializer.buildJsonArray(groupTypes));
                }
                catch (AuthenticationException | AuthorizationException | ServiceException e) {
                    return buildErrorResponse(e);
                }
            }
            else
                return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, "No entity type is found", "");
        }
        else
            return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, "No profile is found", "");
    }
    

    /**
     * The session from the api_key is passed to getCategories, so a call that fails authentication
     * gets only an error.
     */
    @GET
    @Path("/listCategories")
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response listCategories(@DefaultValue("") @HeaderParam("api_key") String apiKey) {

        SessionHandle sessionHandle = null;
        
        // user authentication
        
        try {
            sessionHandle = userAuthentication(apiKey);
        }
        catch (Exception e) {
            return buildErrorResponse(e);
        }

        List<String> list = new ArrayList<>();

        // A LicenseException from the business view is reported the same way as authentication or
        // service errors.
        try {
            
            // for each category that is not search-only

            List<BusinessAreaCategory> categories = (List<BusinessAreaCategory>) (List) getServices().getBusinessView().getCategories(sessionHandle);
            
            for (BusinessAreaCategory category : categories) {
        
                // Search-only categories are left out; the rest are reported by display name in
                // the order getCategories returns them.
                if (!category.isSearchOnly()) {
        
                    list.add(category.getDisplayName());
                }
            }
        }
        catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e) {
            return buildErrorResponse(e);
        }
        
        return buildNormalResponse(JsonObjectSerializer.buildJsonStringArray(list));
    }
}

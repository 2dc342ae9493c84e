/*
 * Resolves a type name, optionally qualified by a profile name, into the numeric type ids it
 * denotes for a repository context or model. getTypeIds reads the model info, and for a global
 * context it repeats the lookup over each of its contexts, each with that context's own business
 * profile. All results go into one shared sorted set, so the returned ids are unique and
 * ascending.
 */
package MITI.web.mm.servlets.rest.v1.types;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.ArrayUtil;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

public class ProfileUtil {

    /**
     * Selects which profile lookup getTypeId performs.
     */
    public enum Type { Entity, Attribute, Group, Link }
    
    public static int[] getTypeIds(Services services, SessionHandle sessionHandle, ObjectIdentifier contextIdentifier, String types,
                                   Type type)
        throws ServiceException, AuthenticationException, AuthorizationException
    {
        // The TreeSet drops ids that several contexts share and keeps the rest in ascending order
        // for the returned array.
        Set<Integer> typeIds = new TreeSet<Integer>();
        
        ModelInfo info = services.getRepository().getModelInfo(sessionHandle, contextIdentifier);
        
        // A null model info yields an empty array rather than an error.
        if (info != null) {
            
            if (info.getType() == 302) { // global context
                
                // return matching types for each context in the global context
                
                ContextInfo[] globalContextInfoArray = services.getRepository().getContextInfo(sessionHandle, contextIdentifier, true);
        
                for (ContextInfo globalContextInfo : globalContextInfoArray) {
                    
                    // Each ContextInfo is passed where a ModelInfo is expected, so each context
                    // resolves the name against its own profile.
                    getTypeIds(types, typeIds, globalContextInfo, type);
                }
            }            
            else {
                // return matching types for the non-global context/model

                getTypeIds(types, typeIds, info, type);
            }
        }
        
        return ArrayUtil.toIntArray(typeIds);
    }

    /**
     * Adds at most one id, and nothing at all when the model's profile is unknown, when a
     * qualifying profile name differs, or when the lookup gives -1.
     */
    private static void getTypeIds(String types, Collection<Integer> typeIds, ModelInfo modelInfo, Type type) {
        
        RepositoryProfile profile = RepositoryProfiles.getProfile(modelInfo.getBusinessProfileId());
        
        if (profile != null) {
            
            int typeId = -1;
            
            // Types can be profile name and type name separated by a dot, or simply type name.
            // when input is the type name, profile name of current context/model is used.
            
            String[] tokens = types.split("\\.");
            
            // Example: "\"Core\".Table" splits into two tokens; quotes are stripped, "Core" is
            // compared case-insensitively with the profile name, and "Table" is looked up only on
            // a match. Any other token count, such as "a.b.c", is looked up whole, with quotes
            // removed.
            if (tokens.length == 2) {
                
                // profile name and type name
                
                String profileName = tokens[0].replace("\"", "").trim();
                
                if (profile.getProfileName().equalsIgnoreCase(profileName))
                    typeId = getTypeId(profile, tokens[1].replace("\"", "").trim(), type);
            }
            else
                typeId = getTypeId(profile, types.replace("\"", "").trim(), type);
            
            if (typeId != -1)
                typeIds.add(typeId);
        }
    }
    
    /**
     * -1 serves as the "no match" value the caller checks before adding an id.
     */
    private static int getTypeId(RepositoryProfile profile, String typeName, Type type) {
        
        if (type == Type.Entity)
            return profile.getEntityId(typeName);
        else if (type == Type.Attribute)
            return profile.getAttributeId(typeName);
        else if (type == Type.Group)
            return profile.getGroupId(typeName);
        else if (type == Type.Link)
            return profile.getLinkId(typeName);
        
        return -1;
    }
}

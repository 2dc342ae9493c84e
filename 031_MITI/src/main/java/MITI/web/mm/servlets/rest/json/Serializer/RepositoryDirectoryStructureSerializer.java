/*
 * Serializes a repository directory tree recursively. Each entry gives its object name, object
 * type, type name and id. When the entry has links, a links array is built by calling
 * buildJsonArray on them, and that calls buildJsonObject again for every child. Recursion stops at
 * entries whose getLinks returns null. The array overloads keep element order and return [] for
 * null input.
 */
package MITI.web.mm.servlets.rest.json.Serializer;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.RepositoryDirectoryStructure;
import MITI.server.services.common.ServiceException;

import java.util.Collection;

import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

public class RepositoryDirectoryStructureSerializer extends
        JsonObjectSerializer {

    private final static String OBJECT_NAME = "objectName";
    private final static String OBJECT_TYPE = "objectType";
    private final static String OBJECT_TYPE_NAME = "objectTypeName";
    private final static String ID = "id";
    private final static String LINKS = "links";

    /**
     * Shared by every level of the recursion. Each buildJsonObject call overwrites it with a new
     * builder at its start.
     */
    private static JsonObjectBuilder objectBuilder = null;

    public static JsonObject buildJsonObject(RepositoryDirectoryStructure rds) 
            throws AuthenticationException, AuthorizationException,
            ServiceException {
        objectBuilder = JsonObjectSerializer.createObjectBuilder();
        objectBuilder = 
                add(objectBuilder, OBJECT_NAME, rds.getObjectName());
        objectBuilder = 
                add(objectBuilder, OBJECT_TYPE, rds.getObjectType());
        objectBuilder = 
                add(objectBuilder, OBJECT_TYPE_NAME, rds.getObjectTypeName());
        objectBuilder = add(objectBuilder, ID, rds.getId());
        // A null links value leaves the key out altogether, while an empty one gives links: []. A
        // leaf with null links therefore has exactly four keys.
        if(rds.getLinks() != null)
        {
            // Java evaluates the objectBuilder argument before buildJsonArray runs, so the outer
            // builder is captured before the recursive calls overwrite the shared field. Assigning
            // the result puts the outer builder back before the build below. Moving the read after
            // the recursive call would attach the links to a child's builder instead.
            objectBuilder = add(objectBuilder, LINKS, 
                    buildJsonArray(rds.getLinks()));
        }

        return objectBuilder.build();
    }

    public static JsonArray buildJsonArray(
            Collection<RepositoryDirectoryStructure> rdss) 
            throws AuthenticationException, AuthorizationException,
            ServiceException {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (rdss != null) {
            for (RepositoryDirectoryStructure rds : rdss) {
                array.add(buildJsonObject(rds));
            }
        }
        return array.build();
    }

    public static JsonArray buildJsonArray(
            RepositoryDirectoryStructure[] rds) 
            throws AuthenticationException, AuthorizationException,
            ServiceException {
        JsonArrayBuilder array = JsonObjectSerializer.createArrayBuilder();
        if (rds != null) {
            for (RepositoryDirectoryStructure r : rds) {
                array.add(buildJsonObject(r));
            }
        }
        return array.build();
    }
}

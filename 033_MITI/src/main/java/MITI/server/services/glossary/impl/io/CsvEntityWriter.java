/*
 * Exports entities of one model as CSV. write resolves the paths of the selected objects and works
 * out the attribute columns from the model's technical profile plus its custom attributes. It then
 * loads a parent-to-children map and per-object attributes from the database, writes a header, and
 * walks each selected subtree. Every row holds the three predefined columns followed by one cell
 * per attribute column; harmoniseAttributes keeps these cells in the column order fixed by the
 * constructor. The constructor is private, so the call order is driven from write: constructor,
 * writeHeaders, exportCSV for each selected object, then close.
 */
package MITI.server.services.glossary.impl.io;

import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.impl.database.statement.LoadAttributes;
import MITI.server.services.glossary.impl.database.statement.LoadEntities;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVWriter;
import MITI.util.database.CommonDataSource;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class CsvEntityWriter extends CsvEntityBase implements Closeable
{
    private CSVWriter writer = null;

    /**
     * A row buffer reused by writeHeaders and writeObject; each of them clears it first, so their
     * calls must not interleave.
     */
    ArrayList<String> nextLine = new ArrayList<String>();
    Map<Integer, String> entityNames = new HashMap<Integer, String>();
    /**
     * Attribute columns keyed by display name; the insertion order gives the column order.
     */
    LinkedHashMap<String, AttributeType> attributes = new LinkedHashMap<String, AttributeType>();
    
    private CsvEntityWriter(String fileName, List<AttributeType> attrTypes, List<EntityType> entityTypes, CSVOptions options) throws IOException
    {
        writer = new CSVWriter(new OutputStreamWriter(new FileOutputStream(fileName), StandardCharsets.UTF_8), options.getSeparator(), '"', '"');
        
        // Attribute types whose display name equals a predefined column are left out, so no column
        // appears twice. If two types share a display name, the later one replaces the earlier
        // value but keeps the earlier position.
        for (AttributeType attributeType : attrTypes)
            if (!predefinedEntityAttributes.contains(attributeType.getDisplayName()))
                attributes.put(attributeType.getDisplayName(), attributeType);

        for (EntityType entityType : entityTypes)
            entityNames.put(entityType.getId(), entityType.getDisplayName());
    }

    public void writeHeaders()
    {
        nextLine.clear();
        for (String name : predefinedEntityAttributes)
            nextLine.add(name);

        for (AttributeType attrType : attributes.values())
            nextLine.add(attrType.getDisplayName());

        writer.writeNext(nextLine.toArray(new String[nextLine.size()]));
    }

    public void writeObject(String path, Entity entity, Map<Integer, List<Attribute>> attributesMap) throws ServiceException, AuthenticationException, AuthorizationException
    {
        nextLine.clear();
        
        nextLine.add(entityNames.get(entity.getEntityType().getId())); // type
        nextLine.add(path); // path
        // For model 5 and object 42, the id cell is "5#42".
        nextLine.add(Integer.toString(entity.getId().getModelId()) + "#" + Integer.toString(entity.getId().getObjectId())); // technical id

        // This may be null when the object has no attributes; harmoniseAttributes then fills every
        // column with an empty value.
        List<Attribute> attributes = attributesMap.get(entity.getId().getObjectId());
        
        for (Attribute attribute : harmoniseAttributes(entity.getId().getObjectId(), attributes))
            nextLine.add(attribute.getValue());
        
        writer.writeNext(nextLine.toArray(new String[nextLine.size()]));
    }

    /**
     * Returns one Attribute for each entry of the attributes map, in the same order. Source
     * attributes are split into system type 14 and any other system type, then looked up by type
     * id in the matching map, so a column whose type has system type 14 only takes attributes of
     * that system type. If two source attributes share a type id within one map, the later one
     * wins. A column with no value gets an empty string.
     */
    private Attribute[] harmoniseAttributes(int id_s, List<Attribute> src)
    {
        Attribute result[] = new Attribute[attributes.size()];

        Map<Integer, Attribute> customAttributes = new HashMap<Integer, Attribute>();
        Map<Integer, Attribute> technicalAttributes = new HashMap<Integer, Attribute>();
            
        if (src != null)
            for (Attribute attr : src)
            {
                if (attr.getType().getSystemType() == 14)
                    technicalAttributes.put(attr.getType().getId(), attr);
                else
                    customAttributes.put(attr.getType().getId(), attr);
            }
            
        int i = 0;
            
        for (AttributeType attributeType : attributes.values()) 
        {
            Attribute attr;
                
            if (attributeType.getSystemType() == 14)
                attr = technicalAttributes.get(attributeType.getId());
            else
                attr = customAttributes.get(attributeType.getId());
                
            if (attr != null)
                result[i++] = attr;
            else
                result[i++] = new Attribute(attributeType.getId(), "");
        }
        
        return result;
    }

    @Override
    public void close() throws IOException
    {
        writer.close();
    }

    private static List<AttributeType> listCustomAttributes(SessionHandle session, List<EntityType> entityTypes, Services services) throws ServiceException, AuthenticationException, AuthorizationException
    {
        List<AttributeType> result = new LinkedList<AttributeType>();

        for (EntityType entityType : entityTypes)
            for (CustomAttribute customAttribute : services.getRepository().listCustomAttributes(session, entityType.getId()))
            {
                AttributeType type = new AttributeType(customAttribute.getId(), AttributeSystemType.CUSTOM_ATTRIBUTE);
                type.setDisplayName(customAttribute.getName());
                result.add(type);
            }

        return result;
    }
    
    /**
     * Keeps only those attribute types of the repository profile whose display name matches a
     * property name of some entity in the MIR profile. It removes the others from the list
     * returned by getAttributeTypes and returns that same list.
     */
    private static List<AttributeType> listAttributes(MIRProfile profile, RepositoryProfile repositoryProfile)
    {
        List<AttributeType> result = repositoryProfile.getAttributeTypes();
        Set<String> names = new HashSet<String>();

        MIRProfileEntity[] entities = profile.getProfileEntities();
        if (entities != null)
            for (MIRProfileEntity entity : entities)
            {
                MIRProfileProperty properties[] = entity.getProfileAttributes();
                if (properties != null)
                    for (MIRProfileProperty property : properties)
                        names.add(property.getName());
            }

        for (Iterator<AttributeType> iter = result.iterator(); iter.hasNext(); )
            if (!names.contains(iter.next().getDisplayName()))
                iter.remove();
        
        return result;
    }

    public static void write(SessionHandle session, Services services, CommonDataSource<ServiceException> source, ObjectIdentifier oids[], String fileName, CSVOptions options) throws ServiceException, AuthenticationException, AuthorizationException
    {
        CsvEntityWriter writer = null;
        
        try
        {
            // Entries are null for objects that are duplicates or lie under another selected
            // object; the loop below skips them.
            String path[] = CsvIOUtil.preprocessIds(session, services, oids);
            // Object id 1 serves as the model's handle. oids must be non-empty, and preprocessIds
            // checks that all of them come from one model.
            ObjectIdentifier modelHandle = new ObjectIdentifier(oids[0].getModelId(), 1);
            int technicalProfileId = services.getRepository().getModelInfo(session, modelHandle).getTechnicalProfileId();
            RepositoryProfile repositoryProfile = RepositoryProfiles.getProfile(technicalProfileId);
            MIRProfile profile = MIRProfiler.getProfile(technicalProfileId);

            List<AttributeType> attrTypes = listAttributes(profile, repositoryProfile);
            // Custom attributes are added after the profile attributes, so their columns come
            // last.
            attrTypes.addAll(listCustomAttributes(session, repositoryProfile.getEntityTypes(), services));
            
            LoadEntities loadEntitiesQuery = new LoadEntities(modelHandle.getModelId());
            source.executeStatement(loadEntitiesQuery);
            
            Map<Integer, List<Entity>> chidrenByObject = loadEntitiesQuery.getResult();
            
            LoadAttributes loadAttributesQuery = new LoadAttributes(modelHandle.getModelId());
            source.executeStatement(loadAttributesQuery);
            
            Map<Integer, List<Attribute>> attributes = loadAttributesQuery.getResult();
            
            writer = new CsvEntityWriter(fileName, attrTypes, repositoryProfile.getEntityTypes(), options);
            writer.writeHeaders();
            for (int i = 0; i < oids.length; i++)        
                if (path[i] != null)
                    writer.exportCSV(session, services, path[i].substring(0, path[i].length() - 1), oids[i], chidrenByObject, attributes);

            writer.close();
        }
        catch (IOException ex)
        {
            throw new ServiceException(ex.getMessage(), ex);
        }
        finally
        {
            if (writer != null)
                try
                {
                    writer.close();
                }
                catch(IOException ex)
                {
                    throw new ServiceException(ex.getMessage(), ex);
                }
        }
    }

    /**
     * Writes the start object and then its whole subtree depth-first, using two parallel stacks so
     * that each entity stays paired with its own path. The start object is written under its
     * parent's path, and each child is written under the full path of its parent. Children are
     * written in list order as soon as their parent is popped. For path "/A/B", the start object
     * is written with "/A" and its children with "/A/B".
     */
    void exportCSV(SessionHandle session, Services services, String path, ObjectIdentifier objectId, Map<Integer, List<Entity>> chidrenByObject, Map<Integer, List<Attribute>> attributes) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Stack<Entity> stack = new Stack<Entity>();
        Stack<String> pathStack = new Stack<String>();
        
        Entity technicalEntity = services.getRepository().getTechnicalEntity(session, objectId, null);
        stack.push(technicalEntity);
        pathStack.push(path);
        
        String p = CsvIOUtil.substring(path, CsvIOUtil.PATH_SEPARATOR);
        // A top-level object such as "/A" has no parent part, so it gets "/".
        String rootPath = (p.length() == 0) ? "/" : p;
        
        // A start object of system type 9 is not written itself, but its descendants still are.
        if (technicalEntity.getEntityType().getSystemType() != 9)
            writeObject(rootPath, technicalEntity, attributes);

        while (stack.size() > 0)
        {
            Entity entity = stack.pop();
            String currentPath = pathStack.pop();
        
            List<Entity> children = chidrenByObject.get(entity.getId().getObjectId());
            
            if (children != null)
                for (Entity child : children)
                {
                    writeObject(currentPath, child, attributes);
                    stack.push(child);
                    pathStack.push(currentPath + CsvIOUtil.PATH_SEPARATOR + child.getName());
                }
        }        
    }
}

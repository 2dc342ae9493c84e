package MITI.server.services.glossary.converter;

import MITI.MIRException;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRTypeValue;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.glossary.ImportModelStatistics;
import MITI.server.services.glossary.impl.GlossaryImpl;
import MITI.server.services.glossary.impl.database.GlossaryDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class GlossaryConverter {
    Map<MIRElement, ObjectIdentifier> object2GlossaryMap;

    static class GlossaryObjectIdentifier {
        final ObjectIdentifier id;
        String name;
        String originalName;
        final int type;

        GlossaryObjectIdentifier(ObjectIdentifier id, String name, String originalName, int type) {
            this.id = id;
            this.name = name;
            this.originalName = originalName;
            this.type = type;
        }

        GlossaryObjectIdentifier(Entity entity) {
            // For objects loaded from the repository, the original name starts out equal to the
            // current name.
            this(entity.getId(), entity.getName(), entity.getName(), entity.getEntityType().getId());
        }

    }

    /**
     * Cache of the contents of each parent, keyed by object name. Being a TreeMap, it orders its
     * ObjectIdentifier keys by their natural ordering.
     */
    private Map<ObjectIdentifier, Map<String, GlossaryObjectIdentifier>> categories = new TreeMap<>();
    final Services services;
    // store to prevent repeated casting into glossary type
    private final GlossaryImpl glossaryService;
    final GlossaryDataSource ds;
    // stewards to assign to the imported objects
    private final ObjectIdentifier[] stewards;
    // used to count and report imported objects
    ImportModelStatistics.GlossaryObjectCounter counter;

    /**
     * The counter can be set to count the imported objects
     * @param counter the counter
     */
    public void setCounter(ImportModelStatistics.GlossaryObjectCounter counter) {
        this.counter = counter;
    }

    /**
     *
     * @param object2Glossary object to glossary map that stores imported objects if provided
     * @param stewards an array of stewards to assign to the imported objects
     */
    GlossaryConverter(Services services, GlossaryDataSource ds, Map<MIRElement, ObjectIdentifier> object2Glossary, ObjectIdentifier[] stewards) {
        this.services = services;
        this.glossaryService = (GlossaryImpl) (Object) services.getGlossary();
        this.ds = ds;
        this.stewards = stewards;
        // A caller-supplied map is filled in place, so the caller sees every MIR object created
        // here; without one, a private map is used.
        this.object2GlossaryMap = object2Glossary != null ? object2Glossary : new HashMap<>();
    }

    /**
     * Creates object in glossary of given <code>type</code>, sets its name, description and attributes.
     * The object is created under the identifier <code>parent</code>.
     * The optional <code>object</code> argument is used to set the name and description from the MIR object and is added to object2GlossaryMap.
     *
     * @param object the MIR object to use to set the description from and to add the created glossary object to object2GlossaryMap
     * @param parent parent of the created object; nothing is created if it is null
     * @param name optional name to use instead of the MIR object name
     * @param type the type of the object to create
     * @param extraAttributes extra attributes to add to the created object
     * @param unique set to true if the object has to be unique in its parent
     * @return a prepared glossary object descriptor with name and identifier to be used to rename
     * and link to, or null if there is no parent
     * @throws IllegalNameException thrown when the object name attribute is invalid
     * @throws AuthenticationException thrown when the user is not logged in
     * @throws AuthorizationException thrown when the user is not allowed to create the objects
     * @throws ServiceException thrown when there is a fatal error.
     */
    GlossaryObjectIdentifier create(SessionHandle sessionHandle, MIRModelObject object, ObjectIdentifier parent, String name, int type, List<Attribute> extraAttributes, boolean unique) throws IllegalNameException, AuthenticationException, AuthorizationException, ServiceException {
        GlossaryObjectIdentifier result = null;
        // With no parent nothing is created, stored, counted or cached, and null is returned.
        if (parent != null) {
            String description = "";
            if (object != null) {
                if (name == null) {
                    name = object.getName();
                }
                // A type value with an empty name falls back to its value text as the name.
                if (name.isEmpty() && object instanceof MIRTypeValue) {
                    name = ((MIRTypeValue) object).getValue();
                }
                // A non-empty description is preferred over the comment. Otherwise the comment is
                // used as it is, even if it is null or empty.
                if ( object.getDescription() != null && !object.getDescription().isEmpty() ) {
                    description = object.getDescription();
                } else {
                    description = object.getComment();
                }
            }
            ObjectIdentifier identifier;
            // Uniqueness is checked against the cached contents of the parent. Objects created in
            // the repository by other sessions after the cache was loaded are not seen.
            if (unique) {
                name = getUniqueName(sessionHandle, parent, name);
            }
            List<Attribute> attributes = new ArrayList<>();
            // add description
            attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.DESCRIPTION, description));
            // and the friendly name
            attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.NAME, name));
            if (extraAttributes != null) {
                attributes.addAll(extraAttributes);
            }
            // create
            identifier = glossaryService.create(sessionHandle, type, name, parent, attributes.toArray(new Attribute[attributes.size()]));
            if (identifier != null) {
                // and set stewards
                if (stewards != null) {
                    services.getGlossary().setStewards(sessionHandle, identifier, stewards);
                }
            }
            String originalName = null;
            if (object != null) {
                // remember the glossary object created for the MIR object
                object2GlossaryMap.put(object, identifier);
                if (name != object.getName()) {
                    originalName = object.getName();
                }
            }
            // The count is taken for every create call with a parent, whether or not an identifier
            // came back.
            if (counter != null) {
                counter.countEntity(type);
            }
            result = new GlossaryObjectIdentifier(identifier, name, originalName, type);
            // The new object is added to the cache only if its parent is already cached. An
            // uncached parent is loaded in full from the repository on its next lookup anyway.
            Map<String, GlossaryObjectIdentifier> list = categories.get(parent);
            if (list != null) {
                list.put(result.name, result);
            }
            // A category just created has no children, so it gets an empty cached list. Lookups
            // under it then skip the repository round trip.
            if (type == GlossaryConstants.CATEGORY) {
                list = new HashMap<>();
                categories.put(identifier, list);
            }
        }
        return result;
    }

    String getUniqueName(SessionHandle sessionHandle, ObjectIdentifier parent, String name) throws AuthenticationException, AuthorizationException, ServiceException {
        int counter = 0;
        String result = name;
        // This tries "name", then "name 1", "name 2" and so on until no cached object under the
        // parent has that name. For example, if "Sales" and "Sales 1" exist, the result is "Sales
        // 2".
        while (get(sessionHandle, parent, result) != null) {
            result = name + " " + (++counter);
        }
        return result;
    }

    /**
     * Returns the descriptor of the existing object under <code>parent</code> with <code>name</code> and creates a new one if not found.
     * @param sessionHandle the session handle
     * @param parent the parent category of the object
     * @param name the name of the object
     * @param type the type of the object to create if not found
     * @return a prepared glossary object descriptor with name and identifier to be used to rename and link to
     * @throws ServiceException thrown when there is a fatal error.
     * @throws AuthenticationException thrown when the user is not logged in
     * @throws AuthorizationException thrown when the user is not allowed to create the objects
     */

    GlossaryObjectIdentifier getOrCreate(SessionHandle sessionHandle, ObjectIdentifier parent, String name, int type) throws ServiceException, AuthenticationException, AuthorizationException {
        // An existing object under the parent with this exact name is reused. Otherwise a new one
        // is created without uniqueness renaming.
        GlossaryObjectIdentifier result = get(sessionHandle, parent, name);
        if (result == null) {
            result = create(sessionHandle, null,  parent, name, type, null, false);
        }
        return result;
    }

    /**
     * Looks for the object by parent and name in the cached list of categories.
     * If the parent is not cached yet, loads its contained objects from the repository first.
     * @param sessionHandle the session handle
     * @param parent the parent category
     * @param name the name of the object to find
     * @return found object or null if not found
     * @throws ServiceException thrown from the repository service
     * @throws AuthenticationException thrown from the repository service
     * @throws AuthorizationException thrown from the repository service
     */
    GlossaryObjectIdentifier get(SessionHandle sessionHandle, ObjectIdentifier parent, String name) throws ServiceException, AuthenticationException, AuthorizationException {
        GlossaryObjectIdentifier result;
        Map<String, GlossaryObjectIdentifier> list = categories.get(parent);
        // The first lookup under a parent loads its contained objects from the repository. Later
        // lookups and creations under that parent only touch this map. If two contained objects
        // share a name, the one listed last wins.
        if (list == null) {
            list = new HashMap<>();
            categories.put(parent, list);

            for (Relationship r : services.getRepository().listAllTechnicalRelationships(sessionHandle, parent, null)) {
                // relationship type 0 is containment
                if (r.getRelationshipType().getId() == 0) {
                    list.put(r.getEntity().getName(), new GlossaryObjectIdentifier(r.getEntity()));
                }
            }
        }
        result = list.get(name);
        return result;
    }

    /**
     * Links <code>identifier</code> with <code>target</code> of relationship type <code>relationshipType</code>.
     * @param sessionHandle session handle to identify the user
     * @param identifier identifier of the linked object
     * @param target identifier of the object
     * @param relationshipType relation type as in glossary documentation
     */
    void link(SessionHandle sessionHandle, ObjectIdentifier identifier, ObjectIdentifier target, int relationshipType) throws AuthenticationException, AuthorizationException, ServiceException {
        // A null identifier and a link from an object to itself are both ignored. Only links
        // actually requested from the glossary are counted.
        if (identifier != null && !identifier.equals(target)) {
            glossaryService.linkInternal(sessionHandle, identifier, target, relationshipType, false);
            if (counter != null) {
                counter.countRelationship(relationshipType);
            }
        }
    }

    /**
     * Renames the object in glossary and the categories list.
     * @param sessionHandle the session handle
     * @param parent the parent of the object
     * @param identifier the descriptor of the glossary object
     * @param name the new name of the object
     */
    void rename(SessionHandle sessionHandle, ObjectIdentifier parent, GlossaryObjectIdentifier identifier, String name) throws AuthenticationException, AuthorizationException, ServiceException {
        glossaryService.setInternal(sessionHandle, identifier.id, identifier.type, GlossaryConstants.getAttribute(GlossaryConstants.NAME, name));
        // Only the first name is kept as the original name. Repeated renames do not overwrite it,
        // and objects loaded from the repository already hold their name here.
        if (identifier.originalName == null || identifier.originalName.isEmpty()) {
            identifier.originalName = identifier.name;
        }
        // The parent must already be cached, through get, getOrCreate or create under a cached
        // parent or as a category. Otherwise the list is null.
        Map<String, GlossaryObjectIdentifier> list = categories.get(parent);
        // The old key is removed before the new name is stored, so the object is listed under one
        // name only. This must happen before identifier.name is changed.
        list.remove(identifier.name);
        list.put(name, identifier);
        identifier.name = name;
    }

    /**
     * Convert derived type into value text
     * @param entity the MIR entity to convert
     */
    String convertDataType(MIRDerivedType entity) {
        String result = "";
        String dataType = entity.getDataType();
        // The checks below run after this one and replace "Boolean" if the type also matches one
        // of their groups. An unmatched type yields an empty string.
        if ("SQL_BOOLEAN".equals(dataType)) {
            result = "Boolean";
        }
        if (MIRBaseTypeList.isMIRNumeric(dataType)) {
            result = "Number";
        } else if (MIRBaseTypeList.isMIRString(dataType)) {
            result = "String";
        } else if (MIRBaseTypeList.isMIRDate(dataType)) {
            result = "Date";
        } else if (MIRBaseTypeList.isMIRBinary(dataType)) {
            result = "Binary";
        }
        return result;
    }

    public abstract void convert(SessionHandle sessionHandle, MIRModel model, ObjectIdentifier parent) throws AuthenticationException, AuthorizationException, ServiceException, MIRException;

}

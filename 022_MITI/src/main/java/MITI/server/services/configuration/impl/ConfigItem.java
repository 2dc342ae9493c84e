/*
 * Wraps a configuration content so its name, modification time, content type and schemas are
 * fetched through the repository service on demand. The schemas are cached in a case-insensitive
 * name-to-package map, filled by loadSchemas the first time setSchemas or getSchemaByName needs it
 * and cleared by resetSchemas. setContentType should run before any schema lookup, because the
 * stored content type decides whether the map gets any entries.
 */
package MITI.server.services.configuration.impl;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.configuration.ConnectionPackage;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.contents.ContentType;

import java.util.Date;
import java.util.TreeMap;

/**
 * A configuration content whose details are read from the repository.
 */
public class ConfigItem extends ConfigContent {
    /**
     * Service behind every repository lookup in this class; it is set only by the constructor.
     */
    private Repository repoService = null;

    /**
     * Constructs the item with the provided parameters.
     *
     * @param repoService the service to use to query the repository.
     */
    public ConfigItem(Repository repoService, ObjectIdentifier contentId,
            ObjectIdentifier versionId, ObjectIdentifier mmVersionId) {
        super(contentId, versionId, mmVersionId);
        this.repoService = repoService;
    }

    public void setExternalContentId(ObjectIdentifier externalContentId) {
        this.externalContentId = externalContentId;
    }

    public void setVersionId(ObjectIdentifier versionId) {
        this.versionId = versionId;
    }

    public void setMMVersionId(ObjectIdentifier mmVersionId) {
        this.mmVersionId = mmVersionId;
    }

    public void setObjectType(int otyp_id) {
        objectType = otyp_id;
    }

    public void setContentType(SessionHandle handle)
            throws AuthenticationException, AuthorizationException, ServiceException {
        // The model type is looked up by versionId, and 0 is stored when the repository returns no
        // model info.
        ModelInfo modelInfo = repoService.getModelInfo(handle, versionId);
        if (modelInfo != null) {
            contentType = modelInfo.getType();
        } else {
            contentType = 0;
        }
    }

    public void setNativeType(String nativeType) {
        this.nativeType = nativeType;
    }

    public Date getLastModificationTime(SessionHandle handle)
            throws AuthenticationException, AuthorizationException, ServiceException {
        return repoService.getMirEntity(handle, this.versionId,
                new AttributeType[] {new AttributeType(225)}).
                getDateValue(new AttributeType(225));
    }

    public String getName(SessionHandle handle)
            throws AuthenticationException, AuthorizationException, ServiceException {
        // The lookup uses externalContentId, not versionId, so setExternalContentId must have run
        // with a valid identifier first.
        return repoService.getMirEntity(handle, this.externalContentId, null).getName();
    }

    public void setSchemas(SessionHandle handle)
            throws AuthenticationException, AuthorizationException, ServiceException {
        // Only triggers the lazy load; once the map exists, even empty, this does nothing until
        // resetSchemas clears it.
        if (schemaIds == null) {
            loadSchemas(handle);
        }
    }

    public ConnectionPackage getSchemaByName(SessionHandle handle, String name)
            throws AuthenticationException, AuthorizationException, ServiceException {
        // Content of type 204 maps the name directly to a package without an identifier.
        if (contentType == 204) {
            // A new package is built on every call and is never stored in the map, so no
            // repository query happens for this type.
            return new ConnectionPackage(name, null);
        }

        if (schemaIds == null) {
            loadSchemas(handle);
        }

        // The lookup ignores case, so "Sales" and "SALES" find the same entry; it returns null
        // when the name is absent, including when loading added nothing.
        return (ConnectionPackage) schemaIds.get(name);
    }
    
    // Private Methods
    private void loadSchemas(SessionHandle handle)
            throws AuthenticationException, AuthorizationException, ServiceException {
        if (schemaIds != null) {
            return;
        }
        
        // The map is created before the type check, so content that is not a store model keeps an
        // empty, non-null map and is not queried again.
        schemaIds = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        
        // Collect the data packaging entities of store models, except for content types 303 and 204.
        if (ContentType.isStoreModel(contentType) && contentType != 303 &&
                contentType != 204) {

            ObjectIdentifier modelId = repoService.getRootModelId(handle, versionId);
            
            Entity[] entities = repoService.listDataPackagingEntities(handle, modelId, 
                    new int[] { 7 }, 
                    new int[] { 5 }, 
                    null);

            if (entities != null) {
                for (Entity entity : entities) {
                    String name = getPhysicalNameOrName(entity);
                    // Names that differ only in case share one key, so a later entity replaces the
                    // earlier one.
                    schemaIds.put(name, new ConnectionPackage(name, entity.getId()));
                }
            }
        }
    }

    // Returns the physical name of the entity, or its name when the physical name is empty.
    private String getPhysicalNameOrName(Entity entity) {
        String name = entity.getStringValue(AttributeSystemType.PHYSICAL_NAME);
        if (name.isEmpty()) {
            name = entity.getName();
        }
        
        return name;
    }

    public void resetSchemas() {
        // The next setSchemas or getSchemaByName call rebuilds the map from the repository, for
        // example after versionId or contentType has changed.
        schemaIds = null;
    }
}

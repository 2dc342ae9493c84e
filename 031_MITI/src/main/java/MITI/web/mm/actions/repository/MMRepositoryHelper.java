/*
 * Builds UI view objects for repository contents, their versions and configuration contents by
 * reading entities, relationships and model information from the repository service. A content
 * becomes a UIContent carrying its description, native type, path and a writable flag from the
 * authorization service. A version becomes a UIVersion whose version type is derived from the
 * content's entity type, whether it is the content's default version and its read-only flag, plus
 * model details when model info exists. Version lists are ordered development first, then
 * published, then newest first, and getVersions groups them by content name before that.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.MmServices;
import MITI.server.services.businessview.VersionType;
import MITI.server.services.businessview.impl.ExplorerHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.web.mm.MMServices;
import MITI.web.mm.models.entity.UIConfigContent;
import MITI.web.mm.models.entity.UIContent;
import MITI.web.mm.models.entity.UIVersion;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class MMRepositoryHelper {
    /**
     * List the versions.
     * <p>
     * 
     * @param sessionHandle
     *            session handle.
     * @param contentId
     *            content id.
     * @return the list of versions.
     */
    public static List<UIVersion> listContentVersions(SessionHandle sessionHandle, ObjectIdentifier contentId) throws ServiceException,
            AuthenticationException, AuthorizationException {

        // The repository comes from the static MmServices accessor rather than a passed-in
        // MMServices, so only the session handle ties these calls to a user.
        Repository repository = MmServices.getServices().getRepository();
        // Each fetch below names the attribute types whose values are read from its entities
        // afterwards.
        final AttributeType creationTime = new AttributeType(147);
        final AttributeType readOnly = new AttributeType(448);
        final AttributeType lightweight = new AttributeType(464);

        // Get the content.
        Entity mirEntity = repository.getMirEntity(sessionHandle, contentId, new AttributeType[] { lightweight });

        // Get the content type_entity ID.
        final int contentType = mirEntity.getEntityType().getId();

        // Get the default version.
        ObjectIdentifier developmentVersion = repository.getDefaultVersion(sessionHandle, contentId);

        // Get the versions.
        Relationship[] versionsRel = repository.listMirRelationships(sessionHandle, contentId,
                new int[] { 395 }, new AttributeType[] { creationTime, readOnly });

        List<UIVersion> versionsList = new ArrayList<UIVersion>();

        // One UIVersion is built per related version entity and inserted at the front of the list,
        // which reverses the relationship order before sorting; no relationships yields an empty
        // list.
        for (Relationship relationship : versionsRel) {

            // Get the version.
            Entity versionEntity = relationship.getEntity();
            // Read once and used both to derive the version type and to set the read-only flag.
            boolean versionReadOnly = versionEntity.getBooleanValue(readOnly);

            // Create the version UI.
            UIVersion versionUI = new UIVersion(versionEntity.getId(), versionEntity.getName());

            // Set the version properties.
            versionUI.setVersionType(ExplorerHelper.getVersionType(mirEntity.getEntityType().getId(),
                    versionEntity.getId().equals(developmentVersion), versionReadOnly));
            versionUI.setReadOnly(versionReadOnly);
            // Lightweight is read from the content entity, not the version, so every version in
            // the list gets the same value.
            versionUI.setLightweight(mirEntity.getBooleanValue(lightweight));
            // The creation time is kept as epoch milliseconds and drives the newest-first fallback
            // in the sort below.
            versionUI.setCreationTime(versionEntity.getDateValue(creationTime).getTime());

            // Get the model info.
            ModelInfo modelInfo = repository.getModelInfo(sessionHandle, versionEntity.getId());
            // Model fields are filled only when the repository has model info for the version;
            // otherwise they stay at UIVersion's defaults.
            if (modelInfo != null) {
                versionUI.setModelId(new ObjectIdentifier(modelInfo));
                versionUI.setModelType(modelInfo.getType());
                versionUI.setTechnicalProfileId(modelInfo.getTechnicalProfileId());
                versionUI.setBusinessProfileId(modelInfo.getBusinessProfileId());
                versionUI.setMultiModel(modelInfo._isMultiModel());
            }

            // Add the version to list.
            versionsList.add(0, versionUI);
        }

        // Sort the list of versions: Development, Published, Earliest
        Collections.sort(versionsList, new Comparator<UIVersion>() {
            // Ranks in three tiers: a DEVELOPMENT version before anything, then PUBLISHED unless
            // the content type id is 168, then descending creation time. E.g. A published at
            // t=100, B development at t=50 and C of another type at t=200 sort as B, A, C; for
            // content type 168, A loses its tier and the order becomes B, C, A.
            @Override
            public int compare(UIVersion version1, UIVersion version2) {
                // Development version comes first.
                if (version1.getVersionType() == VersionType.DEVELOPMENT) {
                    return -1;
                } else if (version2.getVersionType() == VersionType.DEVELOPMENT) {
                    return 1;
                }
                // Published version comes after development version, except for content type 168.
                else if (version1.getVersionType() == VersionType.PUBLISHED && contentType != 168) {
                    return -1;
                } else if (version2.getVersionType() == VersionType.PUBLISHED && contentType != 168) {
                    return 1;
                } else {
                    // order by most recent.
                    return version1.getCreationTime() > version2.getCreationTime() ? -1 : 1;
                }
            }
        });

        return versionsList;
    }

    /**
     * Gets the content by the content ID.
     * <p>
     * 
     * @param sessionHandle
     *            session handle.
     * @param contentId
     *            content ID.
     * @return the content.
     */
    public static UIContent getContent(SessionHandle sessionHandle, ObjectIdentifier contentId) throws AuthenticationException,
            AuthorizationException, ServiceException {

        Repository repository = MmServices.getServices().getRepository();
        final AttributeType lightweight = new AttributeType(464);
        final AttributeType nativeType = new AttributeType(207);
        final AttributeType description = new AttributeType(65);

        // Get the content.
        Entity mirEntity = contentId != null ? repository.getMirEntity(sessionHandle, contentId, new AttributeType[] { description, nativeType, lightweight })
                : null;

        // Content exists?
        if (mirEntity != null) {

            // Create the content UI.
            UIContent content = new UIContent(mirEntity);
            content.setDescription(mirEntity.getStringValue(description));
            content.setNativeType(mirEntity.getStringValue(nativeType));
            // Path and writable flag each take one more service call for the content.
            content.setPath(RepositoryHelper.getRepositoryObjectPath(sessionHandle, mirEntity.getId()));
            // Writable reflects whether the session's user may update this object, as answered by
            // the authorization service.
            content.setWritable(MmServices.getServices().getAuthorization().canUpdateObject(sessionHandle, mirEntity.getId()));
            return content;
        }

        // Reached for a null contentId, which skips the repository call, or when the repository
        // returns no entity; callers must handle null.
        return null;
    }

    /**
     * Lists the versions.
     * <p>
     * 
     * @param sessionHandle
     *            session handle.
     * @param versionIds
     *            version ids.
     * @return the list of versions.
     */
    public static List<UIVersion> getVersions(SessionHandle sessionHandle, final ObjectIdentifier[] versionIds) throws ServiceException,
            AuthenticationException, AuthorizationException {

        // Each version id costs several repository calls: its parent content, that content's
        // default version, the version itself and its model info.
        Repository repository = MmServices.getServices().getRepository();
        final AttributeType lightweight = new AttributeType(464);
        final AttributeType nativeType = new AttributeType(207);
        final AttributeType description = new AttributeType(65);
        final AttributeType creationTime = new AttributeType(147);
        final AttributeType readOnly = new AttributeType(448);

        List<UIVersion> versions = new ArrayList<UIVersion>();
        Map<ObjectIdentifier, UIContent> contentMap = new HashMap<ObjectIdentifier, UIContent>();

        // versionIds must be non-null; each identifier adds exactly one entry, and its parent
        // entity is treated as its content.
        for (ObjectIdentifier versionId : versionIds) {

            // Get the content.
            Entity contentEntity = repository.getParentMirEntity(sessionHandle, versionId, new AttributeType[] { description, nativeType, lightweight });

            // Get the default version.
            ObjectIdentifier defaultVersionId = repository.getDefaultVersion(sessionHandle, contentEntity.getId());

            // Get the version.
            Entity versionEntity = repository.getMirEntity(sessionHandle, versionId, new AttributeType[] { creationTime, readOnly, description });
            UIVersion uiVersion = new UIVersion(versionEntity.getId(), versionEntity.getName());
            // The version type uses the parent content's entity type id, whether this version
            // equals the content's default version, and the read-only flag.
            uiVersion.setVersionType(ExplorerHelper.getVersionType(contentEntity.getEntityType().getId(), versionEntity.getId().equals(defaultVersionId),
                    versionEntity.getBooleanValue(readOnly)));
            uiVersion.setReadOnly(versionEntity.getBooleanValue(readOnly));
            // As in listContentVersions, lightweight comes from the content entity rather than the
            // version.
            uiVersion.setLightweight(contentEntity.getBooleanValue(lightweight));
            uiVersion.setCreationTime(versionEntity.getDateValue(creationTime).getTime());
            // Unlike listContentVersions, the version's own description is fetched and set as
            // well.
            uiVersion.setDescription(versionEntity.getStringValue(description));

            // Get the model info.
            ModelInfo modelInfo = repository.getModelInfo(sessionHandle, versionId);
            if (modelInfo != null) {
                uiVersion.setModelId(new ObjectIdentifier(modelInfo));
                uiVersion.setModelType(modelInfo.getType());
                uiVersion.setTechnicalProfileId(modelInfo.getTechnicalProfileId());
                uiVersion.setBusinessProfileId(modelInfo.getBusinessProfileId());
                uiVersion.setMultiModel(modelInfo._isMultiModel());
            }

            // Get the content.
            UIContent uiContent = contentMap.get(contentEntity.getId());
            // A new UIContent is built from the parent entity whenever the map holds no entry for
            // that content id.
            if (uiContent == null) {
                uiContent = new UIContent(contentEntity);
                uiContent.setDescription(contentEntity.getStringValue(description));
                uiContent.setNativeType(contentEntity.getStringValue(nativeType));
                uiContent.setPath(RepositoryHelper.getRepositoryObjectPath(sessionHandle, contentEntity.getId()));
                uiContent.setWritable(MmServices.getServices().getAuthorization().canUpdateObject(sessionHandle, contentEntity.getId()));
            }
            // Every version carries its content, which the sort below reads for both the name and
            // the type.
            uiVersion.setContent(uiContent);

            // Add version.
            versions.add(uiVersion);
        }

        // Sort only when there is more than one version.
        if (versions.size() > 1) {
            // Sort the versions: Content Name, Development, Published, Earliest
            Collections.sort(versions, new Comparator<UIVersion>() {
                // Orders first by collated content name, then within one content by the same tiers
                // as listContentVersions, with the type-168 check made on each version's own
                // content. E.g. versions of contents Beta and Alpha come out with all Alpha
                // versions first; inside Alpha a development version leads, then a published one,
                // then the rest newest first.
                @Override
                public int compare(UIVersion version1, UIVersion version2) {

                    // Order by content name.
                    int contentNameComparison = Collator.getInstance().compare(version1.getContent().getName(), version2.getContent().getName());
                    if (contentNameComparison != 0) {
                        return contentNameComparison;
                    }

                    // Development version comes first.
                    if (version1.getVersionType() == VersionType.DEVELOPMENT) {
                        return -1;
                    } else if (version2.getVersionType() == VersionType.DEVELOPMENT) {
                        return 1;
                    }
                    // Published version comes after development version, except for content type 168.
                    else if (version1.getVersionType() == VersionType.PUBLISHED && version1.getContent().getType() != 168) {
                        return -1;
                    } else if (version2.getVersionType() == VersionType.PUBLISHED && version2.getContent().getType() != 168) {
                        return 1;
                    } else {
                        // order by most recent.
                        return version1.getCreationTime() > version2.getCreationTime() ? -1 : 1;
                    }
                }
            });

        }

        return versions;
    }

    /**
     * Gets version.
     * <p>
     * 
     * @param sessionHandle
     *            session handle.
     * @param versionId
     *            version ID.
     * @return the version.
     */
    public static UIVersion getVersion(SessionHandle sessionHandle, ObjectIdentifier versionId) throws ServiceException, AuthenticationException,
            AuthorizationException {

        // Get the version list.
        List<UIVersion> versions = getVersions(sessionHandle, new ObjectIdentifier[] { versionId });

        // Version exists?
        if (versions.size() > 0) {
            // getVersions adds one entry per identifier, so with a single identifier the first
            // entry is the requested version.
            return versions.get(0);
        }

        return null;
    }

    /**
     * Lists configuration contents.
     * <p>
     * 
     * @param services
     *            mm services.
     * @param configurationId
     *            config id.
     * @return the config contents.
     */
    public static List<UIConfigContent> listConfigContents(MMServices services, ObjectIdentifier configurationId) throws AuthenticationException,
            AuthorizationException, ServiceException {

        // List config contents.
        ConfigContent[] contents = services.getConfiguration().listConfigContents(services.getSessionId(), configurationId, true);
        // An empty configuration yields this empty list rather than null.
        List<UIConfigContent> configContentList = new ArrayList<UIConfigContent>();

        // Contents exists?
        if (contents.length > 0) {

            // Get a set of all content and version IDs to be listed.
            Set<ObjectIdentifier> entityIds = new TreeSet<ObjectIdentifier>();
            // Content and version ids go into one TreeSet, so an id shared by several entries is
            // fetched only once in the single getMirEntities call; TreeSet relies on
            // ObjectIdentifier's natural ordering.
            for (ConfigContent content : contents) {
                entityIds.add(content.getExternalContentId());
                entityIds.add(content.getVersionId());
            }

            // Get the content entities.
            AttributeType attributes[] = new AttributeType[] { new AttributeType(207) };
            // Results are indexed by id so each config content can look up both its content entity
            // and its version entity.
            Map<ObjectIdentifier, Entity> entityMap = new TreeMap<ObjectIdentifier, Entity>();
            for (Entity entity : services.getRepository().getMirEntities(services.getSessionId(), entityIds.toArray(new ObjectIdentifier[entityIds.size()]),
                    attributes)) {
                entityMap.put(entity.getId(), entity);
            }

            // Construct the list of UIContents.
            for (ConfigContent content : contents) {
                // Each entry's content and version must be in entityMap and its version must have
                // model info, since those results are dereferenced without null checks.
                UIConfigContent uiConfigContent = new UIConfigContent(content);
                Entity contentEntity = entityMap.get(content.getExternalContentId());
                uiConfigContent.setContentName(contentEntity.getName());
                uiConfigContent.setContentType(contentEntity.getEntityType().getId());
                uiConfigContent.setContentDisplayType(contentEntity.getEntityType().getDisplayName());
                // attributes[0] is the same attribute type requested in the batch fetch, so its
                // value is present on the entity.
                uiConfigContent.setContentNativeType(contentEntity.getStringValue(attributes[0]));
                // Model info here and the root model id below are fetched per entry, adding two
                // repository calls for each config content.
                uiConfigContent.setModelType(services.getRepository().getModelInfo(services.getSessionId(), content.getVersionId()).getType());
                uiConfigContent.setVersionName(entityMap.get(content.getVersionId()).getName());
                // withVersions is set to true for every entry built here.
                uiConfigContent.setWithVersions(true);
                uiConfigContent.setModelId(services.getRepository().getRootModelId(services.getSessionId(), content.getVersionId()));
                configContentList.add(uiConfigContent);
            }
        }

        // Done.
        return configContentList;
    }
}

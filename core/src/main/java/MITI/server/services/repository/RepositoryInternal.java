package MITI.server.services.repository;

import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMixCache;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.UserTag;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.util.Pair;

import java.io.File;
import java.util.Collection;
import java.util.Map;

/**
 * The Repository service with the calls that only the server's own services and operations make:
 * editable content, system objects, backups and restores, object hashes and the model cache.
 */
public abstract class RepositoryInternal extends Repository {
	public abstract Collection<ExternalServer> listServers(SessionHandle session) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void saveServer(SessionHandle session, ExternalServer server) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract Collection<ObjectIdentifier> listFolderContents(SessionHandle session, ObjectIdentifier container) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract Collection<ObjectIdentifier> listVersions(SessionHandle session, ObjectIdentifier contentOrModelId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract boolean exists(ObjectIdentifier object) throws ServiceException;
	public abstract ObjectIdentifier createSystem(SessionHandle sessionId, short objectType, String objectName, AttributeValue[] attributes, ObjectIdentifier parentId) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;
	public abstract ObjectIdentifier createVersion(SessionHandle sessionId, ObjectIdentifier id, String objectName, AttributeValue[] attributes) throws ServiceException, AuthenticationException, AuthorizationException;
	public abstract void deleteSystem(SessionHandle sessionId, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void setSystem(SessionHandle sessionId, ObjectIdentifier objId, AttributeValue[] attributes) throws IllegalNameException, ServiceException, AuthenticationException, AuthorizationException;
	public abstract void linkSystem(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId, short association) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void unlinkSystem(SessionHandle sessionId, ObjectIdentifier objId, ObjectIdentifier targetObjId, short association) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void updateLastModificationTime(SessionHandle sessionId, ObjectIdentifier... objectIds) throws ServiceException, AuthenticationException, AuthorizationException;
	public abstract void saveContent(SessionHandle sessionId, ObjectIdentifier versionId, String fileName, int fileType) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void loadDataProfiling(SessionHandle sessionId, ObjectIdentifier versionId, File file) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
	public abstract void saveContent(SessionHandle sessionHandle, ObjectIdentifier versionId, MIRFolderContentModel model, Map<MIRObject, Pair<ObjectIdentifier, Boolean>> links, MIRMixCache cache) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void backupToPdm(SessionHandle sessionHandle, ObjectIdentifier versionId, String path, BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void backupContent(SessionHandle sessionHandle, ObjectIdentifier contentId, File directory) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void restoreContent(SessionHandle sessionHandle, ObjectIdentifier contentId, File directory, Map<ObjectIdentifier, ObjectIdentifier> objIds) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void backupVersion(SessionHandle sessionHandle, ObjectIdentifier versionId, File directory, BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract Collection<ExternalRelationship> restoreVersion(SessionHandle sessionHandle, ObjectIdentifier versionId, File file, Map<ObjectIdentifier, ObjectIdentifier> objIds) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract ObjectIdentifier[] backupMultiModel(SessionHandle sessionHandle, ObjectIdentifier versionId, File directory, BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract Collection<MIRObject> restoreMultiModel(SessionHandle sessionHandle, ObjectIdentifier versionId, File file) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void deleteModel(SessionHandle sessionHandle, ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract MIRObject restoreContent(SessionHandle sessionHandle, ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract MIRModel restoreModel(SessionHandle sessionHandle, ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void copyContent(SessionHandle sessionHandle, ObjectIdentifier oldVersionId, ObjectIdentifier newVersionId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract ObjectIdentifier copyVersion(SessionHandle handle, ObjectIdentifier versionId, String shortDescription, AttributeValue[] attributes) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void revertVersion(SessionHandle handle, ObjectIdentifier revertVersionId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void addModelInfo(SessionHandle handle, ObjectIdentifier modelId, ModelInfo model) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void reloadModels() throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void updateModelInfoAddModel(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier addModelId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void updateModelInfoRemoveModel(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier rmModelId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void updateModelInfoAddStitching(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier stitchingId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void updateModelInfoRemoveStitching(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier stitchingId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract Collection<UserTag> listUserTags(SessionHandle sessionId, Collection<ObjectIdentifier> objectIds) throws AuthenticationException,AuthorizationException,ServiceException;
	public abstract void reloadAnnotations() throws AuthenticationException,AuthorizationException,ServiceException;
	public abstract void importSemanticTypes(SessionHandle sessionId, File file) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;
	public abstract ObjectIdentifier getObjectByHash(SessionHandle sessionHandle, ObjectIdentifier context, HashId hashId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract Entity getEntityByHash(SessionHandle sessionHandle, ObjectIdentifier context, HashId hashId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract HashId getObjectHash(SessionHandle sessionHandle, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract ObjectIdentifier getObjectByNativeId(SessionHandle sessionHandle, ObjectIdentifier context, String nativeId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract Map<ObjectIdentifier, HashId> hashModel(SessionHandle sessionHandle, ObjectIdentifier context) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract FilterCriteria buildFilterCriteria(SessionHandle handle, ObjectIdentifier scope, FilterCriteria criteria, boolean isBusiness) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract ObjectIdentifier createEntity(SessionHandle sessionId, ObjectIdentifier parentId, DbEntity entity, DbAttribute[] attributes, DbRelationship[] relationships) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void linkEntities(SessionHandle sessionId, ObjectIdentifier srcId, DbRelationship[] link, ObjectIdentifier dstId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void unlinkEntities(SessionHandle sessionId, ObjectIdentifier srcId, DbRelationship[] link, ObjectIdentifier dstId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void createContentRelationship(SessionHandle sessionId, ObjectIdentifier parentId, HashId parentHashId, HashId sourceHashId, int type, ObjectIdentifier defaultTarget, HashId targetHashId, String comment) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void updateContentRelationship(SessionHandle session, ObjectIdentifier entityId, HashId contentHash, int contentType, String comment) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void deleteContentRelationship(SessionHandle session, ObjectIdentifier entityId, HashId contentHash, int contentType) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract Collection<ContentRelationship> listContentRelationships(SessionHandle session, ObjectIdentifier entityId, HashId contentHash, int contentType) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void setAttribute(SessionHandle sessionId, Entity entity, DbAttribute attribute) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void setContentAttribute(SessionHandle sessionId, ObjectIdentifier entityId, HashId contentHash, DbAttribute attribute) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract ObjectIdentifier[] deleteEntity(SessionHandle sessionId, ObjectIdentifier entityId, int[] stitchingTypes) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract Collection<DeleteDependency> listBusinessEntityDeleteDependencies(SessionHandle sessionId, ObjectIdentifier entityId, int[] stitchingTypes) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void mergeEntity(SessionHandle sessionId, ObjectIdentifier entityId, ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;
	public abstract ObjectIdentifier createConnection(SessionHandle sessionId, ObjectIdentifier modelId, ObjectIdentifier connectedContent, int storeType, boolean source) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract void deleteConnection(SessionHandle sessionId, ObjectIdentifier connectionId, boolean onlyUnconnected) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract Collection<Connection> listConnections(SessionHandle sessionId, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract ObjectIdentifier getConnectionFeature(SessionHandle sessionId, ObjectIdentifier connectionId, HashId featureHash) throws AuthenticationException, AuthorizationException, ServiceException;
	public abstract ObjectIdentifier createConnectionFeature(SessionHandle sessionId, ObjectIdentifier modelId, ObjectIdentifier connectionId, String feature, HashId featureHash) throws AuthenticationException, AuthorizationException, ServiceException;
}

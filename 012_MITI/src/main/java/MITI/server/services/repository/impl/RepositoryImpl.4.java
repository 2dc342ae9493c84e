package MITI.server.services.repository.impl;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.lineage.links.Link;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMixCache;
import MITI.server.services.Services;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalRelationship;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.server.services.repository.contents.ContentType;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.serialization.BackupContentReader;
import MITI.server.services.repository.impl.database.serialization.BackupLoader;
import MITI.server.services.repository.impl.database.serialization.BackupReader;
import MITI.server.services.repository.impl.database.serialization.DbBackupContentWriter;
import MITI.server.services.repository.impl.database.serialization.DbBackupWriter;
import MITI.server.services.repository.impl.database.serialization.DbProfileWriter;
import MITI.server.services.repository.impl.database.serialization.ProfileBackupWriter;
import MITI.server.services.repository.impl.database.statement.CopyContent;
import MITI.server.services.repository.impl.database.statement.DeleteModel;
import MITI.server.services.repository.impl.database.statement.RestoreAttachment;
import MITI.server.services.repository.impl.database.statement.RestoreModel;
import MITI.server.services.repository.impl.database.statement.SaveAttachment;
import MITI.server.services.repository.impl.database.statement.SaveModel;
import MITI.server.services.repository.serialization.ModelXmlReader;
import MITI.server.services.repository.serialization.ModelXmlWriter;
import MITI.server.services.search.internal.SearchInternal;
import MITI.util.Pair;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;
import MITI.util.file.FileUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class RepositoryImpl extends RepositoryInternal {
    private RepositoryDataSource ds = null;
    private Services services = null;
    private ModelCache modelCache = null;
    private CustomAttributeCache caCache = null;
    
    public void saveContent(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final MIRFolderContentModel model, final Map<MIRObject, Pair<ObjectIdentifier, Boolean>> links, final MIRMixCache cache) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(versionId);
        checkWriteObject(sessionHandle, versionId);
        
        if (links != null && !links.isEmpty()) {
            final TreeSet<ObjectIdentifier> docIds = new TreeSet<ObjectIdentifier>();
            for (Pair<ObjectIdentifier, Boolean> link : links.values()) {
                docIds.add(link.obj1);
            }
            checkReadObjects(sessionHandle, docIds.toArray(new ObjectIdentifier[docIds.size()]));
        }
        
        // Transaction
        final Transaction<Collection<ObjectIdentifier>> transaction = new Transaction<Collection<ObjectIdentifier>>() {
            @Override
            protected Collection<ObjectIdentifier> run(final MIRConnection connection) throws SQLException, ServiceException, AuthenticationException, AuthorizationException, MIRException {
                // Check content
                final Entity entity = checkContent(sessionHandle, versionId);
                
                // Save content
                final ModelInfo modelInfo = new DbProfileWriter(connection).saveContent(model, links, versionId, ContentType.computeType(model), cache);
                
                // Save cache
                modelCache.addModel(modelInfo, links, cache.getMultiModelFile());
                
                // Migrate content
                final TreeSet<Integer> contentIds = new TreeSet<Integer>();
                final TreeMap<Integer, ObjectIdentifier> repoIds = new TreeMap<Integer, ObjectIdentifier>();
                contentIds.add(entity.getId());
                repoIds.put(entity.getId(), versionId);
                if (links != null) {
                    for (Pair<ObjectIdentifier, Boolean> link : links.values()) {
                        final ContextModelInfo linkedModelInfo = modelCache.getModel(link.obj1);
                        if (linkedModelInfo != null) {
                            if (link.obj2) {
                                contentIds.add(linkedModelInfo.getRepoContentId());
                            }
                            repoIds.put(linkedModelInfo.getRepoContentId(), link.obj1);
                        }
                    }
                }
                services.getDocumenter().migrate(sessionHandle, contentIds, repoIds);
                repoIds.keySet().retainAll(contentIds);
                return repoIds.values();
            }
        };
        for (ObjectIdentifier linkedVersionId : ds.executeTransaction(transaction)) {
            ((SearchInternal)services.getSearch()).addModel(modelCache.getModel(linkedVersionId));
        }
    }
    
    private Entity checkContent(final SessionHandle sessionHandle, final ObjectIdentifier versionId) throws ServiceException, AuthenticationException, AuthorizationException {
        final Entity entity = getParentMirEntity(sessionHandle, versionId);
        if (entity.getEntityType().getId() != 311 && hasContent(sessionHandle, versionId)) {
            throw new ServiceException(REPO.ERR_NON_EMPTY_VERSION.getMessage(versionId.toString()));
        }
        return entity;
    }
    
    public void backupToPdm(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final String path, final BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(versionId);
        checkReadObject(sessionHandle, versionId);
        
        // Transaction
        try {
            final File file = new File(path);
            final ContextModelInfo modelInfo = new ContextModelInfo(modelCache.getModel(versionId));
            if (modelInfo.isCached() && modelInfo._isStoreModel()) {
                final File fullFile = file.isDirectory() ? new File(file, "model.bkp") : file;
                final byte[] model = getModel(sessionHandle, versionId);
                if (model != null) {
                    final ModelXmlReader modelReader = new ModelXmlReader();
                    MIRModel modelObj = modelReader.readModel(versionId.getObjectId(), model);
                    if (modelObj != null) {
                        modelInfo.setType(106);
                        modelInfo.setTechnicalProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                        modelInfo.setBusinessProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                        modelObj.getMetadataOrigin().setProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                        final ProfileBackupWriter writer = new ProfileBackupWriter(modelInfo, fullFile, caCache, options, versionId, modelObj, modelReader.getCache());
                        writer.backupModel();
                    }
                }
            }
        } catch (final MIRException exception) {
            throw new ServiceException(exception.getMessage(), exception);
        }
    }

    public Collection<Link> exportToPdm(final SessionHandle sessionHandle, final File file, final File directory, final BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException {
        // Transaction
        try {
            final ObjectIdentifier versionId = new ObjectIdentifier(0, 0);
            final ContextModelInfo modelInfo = new ContextModelInfo(versionId, 0);
            final ModelXmlReader modelReader = new ModelXmlReader();
            MIRModel model = modelReader.readModel(versionId.getObjectId(), file);
            if (model != null) {
                modelInfo.setType(106);
                modelInfo.setTechnicalProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                modelInfo.setBusinessProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                model.getMetadataOrigin().setProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
                final ProfileBackupWriter writer = new ProfileBackupWriter(modelInfo, directory, caCache, options, versionId, model, modelReader.getCache());
                writer.backupModel();
                return writer.getLinks();
            } else {
                return Collections.emptyList();
            }
        } catch (final MIRException exception) {
            throw new ServiceException(exception.getMessage(), exception);
        }
    }
    
    public void backupContent(final SessionHandle sessionHandle, final ObjectIdentifier contentId, final File directory) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(contentId);
        checkReadObject(sessionHandle, contentId);
        
        // Transaction
        final File contentFile = new File(directory, "content.bkp");
        final Transaction<Void> transaction = new Transaction<Void>() {
            @Override
            protected Void run(final MIRConnection connection) throws AuthenticationException, AuthorizationException, LicenseException, MIRException, ServiceException, SQLException {
                new DbBackupContentWriter(connection, contentId, contentFile).backup();
                return null;
            }
        };
        ds.executeTransaction(transaction);
    }
    
    public void restoreContent(final SessionHandle sessionHandle, final ObjectIdentifier contentId, final File directory, final Map<ObjectIdentifier, ObjectIdentifier> objIds) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(contentId);
        checkReadObject(sessionHandle, contentId);
        
        // Transaction
        final File contentFile = new File(directory, "content.bkp");
        if (contentFile.exists() && contentFile.isFile()) {
            final Transaction<Void> transaction = new Transaction<Void>() {
                @Override
                protected Void run(final MIRConnection connection) throws AuthenticationException, AuthorizationException, LicenseException, MIRException, ServiceException, SQLException {
                    new BackupContentReader(connection, contentId, contentFile, objIds).save();
                    return null;
                }
            };
            ds.executeTransaction(transaction);
        }
    }

    public void backupVersion(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final File directory, final BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(versionId);
        checkReadObject(sessionHandle, versionId);
        
        // Transaction
        final File backupFile = directory.isDirectory() ? new File(directory, "model.bkp") : directory;
        final ContextModelInfo modelInfo = modelCache.getModel(versionId);
        
        final Transaction<Void> transaction = new Transaction<Void>() {
            @Override
            protected Void run(final MIRConnection connection) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, MIRException {
                new DbBackupWriter(connection, modelInfo, backupFile, caCache, options).backupModel();
                return null;
            }
        };
        ds.executeTransaction(transaction);
        
        if (options.backupCache()) {
            final byte[] model = getModel(sessionHandle, versionId);
            if (model != null) {
                final File cacheDir = new File(backupFile.getParentFile(), "cache");
                cacheDir.mkdir();
                FileUtil.writeContent(new File(cacheDir, backupFile.getName()), model);
            }
        }
    }
    
    public Collection<ExternalRelationship> restoreVersion(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final File file, final Map<ObjectIdentifier, ObjectIdentifier> objIds) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(versionId);
        checkReadObject(sessionHandle, versionId);
        final Entity entity = getParentMirEntity(sessionHandle, versionId);
        
        final Grantee[] stewards = entity.getEntityType().getId() == 199 ? services.getAuthorization().listStewards(sessionHandle) : null;
        final File modelFile = file.isDirectory() ? new File(file, "model.bkp") : file;
        
        // Transaction
        final Transaction<Collection<ExternalRelationship>> transaction = new Transaction<Collection<ExternalRelationship>>() {
            @Override
            protected Collection<ExternalRelationship> run(final MIRConnection connection) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException, SQLException {
                final BackupReader reader = new BackupReader(connection, versionId.getObjectId(), modelFile, caCache, stewards, objIds);
                final ModelInfo modelInfo = reader.save();
                
                final File cacheFile = new File(modelFile.getParentFile(), "cache/" + modelFile.getName());
                modelCache.addModel(modelInfo, null, cacheFile);
                return reader.getExternalRelationships();
            }
        };
        final Collection<ExternalRelationship> linkInfos = ds.executeTransaction(transaction);
        if (entity.getEntityType().getId() != 212) {
            ((SearchInternal)services.getSearch()).addModel(this.modelCache.getModel(versionId));
        }
        return linkInfos;
    }
    
    public ObjectIdentifier[] backupMultiModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final File directory, final BackupOptions options) throws AuthenticationException, AuthorizationException, ServiceException {
        final File multiModelFile = new File(directory, "multimodel.bkp");
        
        // Transaction
        final Transaction<ObjectIdentifier[]> transaction = new Transaction<ObjectIdentifier[]>() {
            @Override
            protected ObjectIdentifier[] run(final MIRConnection connection) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, MIRException {
                return new DbBackupWriter(connection, modelCache.getModel(versionId), multiModelFile, caCache, options).backupMultiModel();
            }
        };
        return ds.executeTransaction(transaction);
    }

    public Collection<MIRObject> restoreMultiModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final File file) throws AuthenticationException, AuthorizationException, ServiceException {
        final File multiModelFile = new File(file, "multimodel.bkp");
        if (multiModelFile.exists() && multiModelFile.isFile()) {
            return new BackupLoader(versionId.getObjectId(), multiModelFile).load();
        }
        return null;
    }
    
    public void deleteModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkWriteObject(sessionHandle, versionId);
        
        // Transaction
        final DeleteModel statement = new DeleteModel(getRootModelId(sessionHandle, versionId).getModelId(), true);
        ds.executeStatement(statement);
    }
    
    public void restoreContent(final SessionHandle sessionHandle, final ObjectIdentifier contentId, final String modelFile) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(contentId);
        checkReadObject(sessionHandle, contentId);
        
        // Transaction
        final byte[] model = getModel(sessionHandle, contentId);
        if (model != null) {
            FileUtil.writeContent(new File(modelFile), model);
        }
    }
    
    public MIRObject restoreContent(final SessionHandle sessionHandle, final ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(sessionHandle, versionId);
        return restoreModel(sessionHandle, getVersionId(sessionHandle, versionId));
    }
    
    public void saveModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId, final MIRModel mirModel, final boolean updateDb) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkWriteObject(sessionHandle, versionId);
        final int type = getContentType(sessionHandle, versionId);
        if (type != 106 && type != 401 && type != 402 && type != 403) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(ContentType.getContentTypeName(type)));
        }
        
        // Transaction
        final Transaction<ModelInfo> transaction = new Transaction<ModelInfo>() {
            @Override
            protected ModelInfo run(final MIRConnection connection) throws SQLException, AuthenticationException, AuthorizationException, LicenseException, ServiceException, MIRException {
                final ModelXmlWriter modelWriter = new ModelXmlWriter(versionId.getObjectId());
                final String modelXml = modelWriter.writeModel(mirModel);
                final ModelInfo modelInfo = buildModelInfo(sessionHandle, versionId, type);
                if (type != 106) {
                    executeStatement(new SaveModel(modelInfo, modelXml, null));
                }
                if (updateDb) {
                    executeStatement(new DeleteModel(versionId.getObjectId(), false));
                    new DbProfileWriter(connection).saveContent(mirModel, null, versionId, type, modelWriter.getCache());
                    modelCache.addModel(modelInfo, null, null);
                }
                return modelInfo;
            }
        };
        final ModelInfo modelInfo = ds.executeTransaction(transaction);
        if (type == 106) {
            ((SearchInternal)services.getSearch()).addModel(modelInfo);
        }
        if (updateDb) {
            updateLastModificationTime(sessionHandle, versionId);
        }
    }
    
    public MIRModel restoreModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException {
        MIRModel mirObj = null;
        final byte[] model = getModel(sessionHandle, versionId);
        if (model != null && model.length > 0) {
            final ModelXmlReader modelReader = new ModelXmlReader();
            mirObj = modelReader.readModel(versionId.getObjectId(), model);
        }
        return mirObj;
    }
    
    private byte[] getModel(final SessionHandle sessionHandle, final ObjectIdentifier versionId) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkReadObject(sessionHandle, versionId);
        
        // Transaction
        final ContextModelInfo modelInfo = modelCache.getModel(versionId);
        byte[] result = null;
        if (modelInfo != null) {
            final RestoreModel statement = new RestoreModel(modelInfo.getModelId());
            ds.executeStatement(statement);
            result = statement.getResult();
        }
        return result;
    }
    
    public void copyContent(final SessionHandle sessionHandle, final ObjectIdentifier oldVersionId, final ObjectIdentifier newVersionId) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(oldVersionId);
        short oldType = getObjectType(oldVersionId);
        if (!MIR_Object.isInstanceOf(oldType, (short) 31)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(oldType)));
        }
        checkRepositoryObject(newVersionId);
        short newType = getObjectType(newVersionId);
        if (!MIR_Object.isInstanceOf(newType, (short) 31)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(newType)));
        }
        if (oldType != newType) {
            throw new ServiceException(REPO.ERR_TYPE_MISMATCH.getMessage(MIRElementType.getName(oldType), MIRElementType.getName(newType)));
        }
        checkReadObject(sessionHandle, oldVersionId);
        checkAdminObject(sessionHandle, newVersionId);
        if (hasContent(sessionHandle, newVersionId)) {
            throw new ServiceException(REPO.ERR_NON_EMPTY_VERSION.getMessage(newVersionId.toString()));
        }
        
        // Transaction
        if (getModelInfo(sessionHandle, oldVersionId) != null) {
            final Transaction<ModelInfo> transaction = new Transaction<ModelInfo>() {
                @Override
                protected ModelInfo run(final MIRConnection connection) throws AuthenticationException, AuthorizationException, ServiceException {
                    ds.executeStatement(new CopyContent(oldVersionId, newVersionId));
                    return modelCache.copyModel(oldVersionId, newVersionId);
                }
            };
            final ModelInfo newModelInfo = ds.executeTransaction(transaction);
            ((SearchInternal)services.getSearch()).addModel(newModelInfo);
        }
    }
    
    public ObjectIdentifier saveAttachment(final SessionHandle sessionHandle, final ObjectIdentifier objId, final String name, final String description, final String filepath) throws ServiceException, AuthenticationException, AuthorizationException {
        // Save the attachment
        // Checks
        checkRepositoryObject(objId);
        short type = getObjectType(objId);
        if (MIR_Object.isInstanceOf(type, (short) 31)) {
            // Check the version is not read-only
            if (isVersionReadOnly(sessionHandle, objId)) {
                throw new ServiceException(REPO.ERR_VERSION_NOT_EDITABLE.getMessage());
            }
        } else if (!MIR_Object.isInstanceOf(type, (short) 159)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(type)));
        }
        checkAdminObject(sessionHandle, objId);
        final File file = new File(filepath);
        
        // Transaction
        final Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
            @Override
            protected ObjectIdentifier run(final MIRConnection connection) throws SQLException, ServiceException, AuthenticationException, AuthorizationException {
                final String nameToUse = name != null && !name.isEmpty() ? name : file.getName();
                final AttributeValue[] values = new AttributeValue[] {
                    new AttributeValue((short) 65, description == null ? "" : description),
                    new AttributeValue((short) 256, file.getName()),
                    new AttributeValue((short) 522, String.valueOf(file.length())),
                };
                final ObjectDefinition definition = createInternal(sessionHandle, objId, nameToUse, (short) 160, values);
                ds.executeStatement(new SaveAttachment(definition, file));
                return definition;
            }
        };
        return ds.executeTransaction(transaction);
    }
    
    public void restoreAttachment(final SessionHandle sessionHandle, final ObjectIdentifier attId, final String filepath) throws ServiceException, AuthenticationException, AuthorizationException {
        final File file = new File(filepath);
        final RestoreAttachment statement = new RestoreAttachment(attId, file);
        ds.executeStatement(statement);
    }
    
    public LinkedObject[] listAttachments(final SessionHandle sessionHandle, final ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException {
        // Checks
        checkRepositoryObject(objId);
        final ArrayList<ObjectIdentifier> ids = new ArrayList<ObjectIdentifier>();
        ids.add(objId);
        final short type = getObjectType(objId);
        if (MIR_Object.isInstanceOf(type, (short) 31)) {
            ids.add(getContentId(sessionHandle, objId));
        } else if (!MIR_Object.isInstanceOf(type, (short) 159)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(type)));
        }
        checkReadObject(sessionHandle, objId);
        
        // Transaction
        final ObjectDefinition[] definitions = list(sessionHandle, ids.toArray(new ObjectIdentifier[ids.size()]), new short[] {1014, 400}, new AttributeIdentifier[] {
            new AttributeIdentifier((short) 65),
            new AttributeIdentifier((short) 147),
            new AttributeIdentifier((short) 256),
            new AttributeIdentifier((short) 522),
        });
        ArrayList<LinkedObject> atts = new ArrayList<LinkedObject>();
        if (definitions != null) {
            for (ObjectDefinition definition : definitions) {
                if (definition.getLinks() != null) {
                    for (LinkedObject link : definition.getLinks()) {
                        atts.add(link);
                    }
                }
            }
        }
        return atts.toArray(new LinkedObject[atts.size()]);
    }
}

package MITI.server.services.repository.impl;
import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.server.services.Services;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.CopyContent;
import MITI.server.services.repository.impl.database.statement.DeleteModel;
import MITI.server.services.repository.impl.database.statement.GetModelChecksum;
import MITI.server.services.repository.impl.database.statement.repository.ListModelIds;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.repository.serialization.CustomAttributeSerializer;
import MITI.server.services.search.internal.SearchInternal;
import MITI.util.ArrayUtil;
import MITI.util.database.MIRConnection;
import MITI.util.database.Transaction;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.TreeSet;

public class RepositoryImpl extends RepositoryInternal {
    private RepositoryDataSource    ds                      = null;
    private Services                services                = null;
    private ModelCache              modelCache              = null;
    private CustomAttributeCache    caCache                 = null;

    /* ******************************************************************************** */
    /*// Attachment                                                                   //*/
    /* ******************************************************************************** */
    @Override
    public void moveAttachment(SessionHandle handle, ObjectIdentifier attachmentId, ObjectIdentifier targetId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkRepositoryObject(targetId);
        checkAdminObject(handle, targetId);

        short targetType = getObjectType(targetId);
        if (MIR_Object.isInstanceOf(targetType, (short) 31)) {
            if (isVersionReadOnly(handle, targetId)) throw new ServiceException(REPO.ERR_VERSION_NOT_EDITABLE.getMessage());
        } else if (!MIR_Object.isInstanceOf(targetType, (short) 159)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(targetType)));
        }

        short attachmentType = getObjectType(attachmentId);
        if (attachmentType != 160) throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(attachmentType)));

        moveInternal(handle, attachmentId, targetId);
    }

    /* ******************************************************************************** */
    /*// Bookmark                                                                     //*/
    /* ******************************************************************************** */
    @Override
    public ObjectIdentifier createBookmark(SessionHandle handle, ObjectIdentifier ownerId, String name, String url, String shortDescription) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        checkWriteObject(handle, ownerId);
        return createInternal(
                handle,
                ownerId,
                name,
                (short) 330,
                new AttributeValue[] {
                        new AttributeValue((short) 441, (url != null ? url : "")),
                        new AttributeValue((short) 442, (shortDescription != null ? shortDescription : ""))
                }
                );
    }

    /* ******************************************************************************** */
    /*// Custom Attribute                                                             //*/
    /* ******************************************************************************** */
    @Override
    public void exportCustomAttributes(SessionHandle handle, File file) throws AuthenticationException, AuthorizationException, ServiceException {
        checkApplicationAdminSesion(handle);

        try (   OutputStreamWriter ow = new OutputStreamWriter(new FileOutputStream(file), FileUtil.UTF8)
        ) {
            ow.write("<CustomAttributes>");
            ow.write("\n");
            for (CustomAttribute ca : caCache.list())
                if (!ca.system())
                    ow.write(CustomAttributeSerializer.toXml(ca));
            ow.write("</CustomAttributes>");
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    @Override
    public void importCustomAttributes(SessionHandle handle, File file) throws AuthenticationException, AuthorizationException, ServiceException {
        checkApplicationAdminSesion(handle);

        Collection<CustomAttribute> cas = (Collection<CustomAttribute>) (Collection) CustomAttributeSerializer.fromXml(FileUtil.readContent(file, FileUtil.UTF8));
        for (CustomAttribute ca : cas) {
            if (!caCache.exists(ca.getName())) {
                try {
                    caCache.add(ca);
                } catch (ServiceException e) {
                    // ignored
                }
            }
        }
    }

    @Override
    public CustomAttribute[] listCustomAttributes(SessionHandle handle) throws AuthenticationException, AuthorizationException, ServiceException {
        return caCache.list();
    }

    @Override
    public CustomAttribute[] listCustomAttributes(SessionHandle handle, int entityType) throws AuthenticationException, AuthorizationException, ServiceException {
        return caCache.list(entityType);
    }

    @Override
    public CustomAttribute createCustomAttribute(SessionHandle handle, CustomAttribute ca) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        if (ca.getName().startsWith("system.")) {
            throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());
        } else {
            return createCustomAttributeInternal(handle, ca);
        }
    }

    @Override
    public void createSystemCustomAttribute(SessionHandle handle, String name, int entityType) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        if (!name.startsWith("system.")) name = "system."+name;
        if (!caCache.exists(name)) {
            CustomAttribute ca = new CustomAttribute(0);
            ca.setName(name);
            ca.addScope(RepositoryProfiles.getEntityType(entityType, 0));
            createCustomAttributeInternal(handle, ca);
        }
    }

    private CustomAttribute createCustomAttributeInternal(SessionHandle handle, CustomAttribute ca) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        checkApplicationAdminSesion(handle);

        int id = caCache.add(ca);
        ca.setId(id);

        return ca;
    }

    @Override
    public void deleteCustomAttribute(SessionHandle handle, int id) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        checkApplicationAdminSesion(handle);

        CustomAttribute ca = caCache.get(id);
        if (ca == null) {
            throw new ServiceException(REPO.ERR_UDP_NOT_FOUND.getMessage());
        } else if (ca.system()) {
            throw new ServiceException(REPO.ERR_DELETE_SYSTEM_OBJECT.getMessage());
        }

        caCache.delete(id);
    }

    @Override
    public CustomAttribute getCustomAttribute(SessionHandle handle, int id) throws AuthenticationException, AuthorizationException, ServiceException {
        return caCache.get(id);
    }

    @Override
    public void updateCustomAttribute(SessionHandle handle, CustomAttribute ca) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        checkApplicationAdminSesion(handle);

        CustomAttribute caOld = caCache.get(ca.getId());
        if (caOld == null) throw new ServiceException(REPO.ERR_UDP_NOT_FOUND.getMessage());
        else if (caOld.system()) throw new ServiceException("Cannot update system attribute");

        caCache.update(ca);
    }

    /* ******************************************************************************** */
    /*// Security Services                                                            //*/
    /* ******************************************************************************** */

    private void checkObject(ObjectIdentifier id) throws ServiceException {
        if (id == null) {
            throw new ServiceException(REPO.ERR_NOT_A_REPOSITORY_OBJECT.getMessage(0, 0));
        }
    }

    private void checkObject(ObjectIdentifier[] ids) throws ServiceException {
        if (ids == null || ids.length == 0) {
            throw new ServiceException(REPO.ERR_NOT_A_REPOSITORY_OBJECT.getMessage(0, 0));
        } else {
            for (ObjectIdentifier id : ids) {
                checkObject(id);
            }
        }
    }

    private void checkRepositoryObject(ObjectIdentifier id) throws ServiceException {
        checkObject(id);
        if (id.getModelId() != Repository.ROOT.getModelId()) {
            throw new ServiceException(REPO.ERR_NOT_A_REPOSITORY_OBJECT.getMessage(id.getModelId(), id.getObjectId()));
        }
    }

    private void checkReadObject(SessionHandle handle, ObjectIdentifier id) throws ServiceException, AuthorizationException, AuthenticationException {
        checkObject(id);
        if (!services.getAuthorization().canViewObject(handle, id)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_READ.getMessage());
        }
    }

    private void checkReadObjects(SessionHandle handle, ObjectIdentifier[] ids) throws ServiceException, AuthorizationException, AuthenticationException {
        checkObject(ids);
        if (!services.getAuthorization().canViewObjects(handle, ids)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_READ.getMessage());
        }
    }

    private void checkWriteObject(SessionHandle handle, ObjectIdentifier id) throws ServiceException, AuthorizationException, AuthenticationException {
        checkObject(id);
        if ((id.getModelId() != Repository.ROOT.getModelId()) && (id.getObjectId() < 0)) {
            throw new ServiceException(REPO.ERR_NOT_A_REPOSITORY_OBJECT.getMessage(id.getModelId(), id.getObjectId()));
        }

        if (!services.getAuthorization().canUpdateObject(handle, id)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_WRITE.getMessage());
        }
    }

    private void checkAdminObject(SessionHandle handle, ObjectIdentifier id) throws ServiceException, AuthorizationException, AuthenticationException {
        checkObject(id);
        if (!services.getAuthorization().canManageObject(handle, id)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_ADMINISTER.getMessage());
        }
    }

    private void checkApplicationAdminSesion(SessionHandle handle) throws AuthorizationException, AuthenticationException {
        if (!services.getAuthorization().isApplicationAdmin(handle)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_ADMINISTER.getMessage());
        }
    }

    private void checkSecurityAdminSesion(SessionHandle handle) throws AuthorizationException, AuthenticationException {
        if (!services.getAuthorization().isSecurityAdmin(handle)) {
            throw new AuthorizationException(REPO.ERR_CANNOT_ADMINISTER.getMessage());
        }
    }

    @Override
    public boolean isVersionReadOnly(SessionHandle handle, ObjectIdentifier id) throws ServiceException, AuthenticationException, AuthorizationException {
        checkRepositoryObject(id);
        checkReadObject(handle, id);

        boolean isReadOnly = false;
        ModelInfo model = modelCache.getModel(id);
        if (model != null) {
            isReadOnly = model.isArchived();
        }
        return isReadOnly;
    }

    @Override
    public boolean isEditableVersion(SessionHandle handle, ObjectIdentifier id) throws ServiceException, AuthenticationException, AuthorizationException {
        checkRepositoryObject(id);
        checkReadObject(handle, id);

        boolean isEditable = false;
        ModelInfo model = modelCache.getModel(id);
        if (model != null) {
            isEditable = (model._isEditableModel() && !model.isArchived() && services.getAuthorization().canUpdateObject(handle, id));
        }
        return isEditable;
    }

    @Override
    public void setStewards(SessionHandle handle, ObjectIdentifier id, ObjectIdentifier[] stewardsIds) throws AuthenticationException, AuthorizationException, ServiceException {
        checkRepositoryObject(id);
        checkAdminObject(handle, id);

        ((AuthorizationInternal)services.getAuthorization()).setStewards(handle, id, stewardsIds);
    }

    @Override
    public boolean isLightweightContent(SessionHandle handle, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkRepositoryObject(modelId);
        checkReadObject(handle, modelId);

        boolean isLightweight = false;
        Attribute attr = getMirAttribute(handle, modelId, 464);
        if (attr != null) {
            isLightweight = attr.toBoolean();
        }
        return isLightweight;
    }

    @Override
    public void setVersionReadOnly(SessionHandle handle, ObjectIdentifier modelId, boolean readOnly) throws AuthenticationException, AuthorizationException, ServiceException {
        checkRepositoryObject(modelId);
        checkAdminObject(handle, modelId);

        ModelInfo model = modelCache.getModel(modelId);
        if (model != null) {
            // Read-only models of type 106 or 303 cannot be made editable again
            if (!readOnly && model.isArchived() && (model.getType() == 106 || model.getType() == 303)) {
                throw new ServiceException("Cannot make model non read only");
            }
            if (readOnly ^ model.isArchived()) {
                setInternal(handle, modelId, new Attribute(new AttributeType(448), String.valueOf(readOnly)));
                model.setArchived(readOnly);
            }
        }
    }

    /* ******************************************************************************** */
    /*// Versioning                                                                   //*/
    /* ******************************************************************************** */

    @Override
    public ObjectIdentifier copyVersion(SessionHandle handle, ObjectIdentifier versionId, String shortDescription, AttributeValue[] attributes) throws AuthenticationException, AuthorizationException, ServiceException {
        Entity parent = getParentMirEntity(handle, versionId);
        short parentType = (short)parent.getEntityType().getId();
        if (parentType == 311 || !MIR_Object.isInstanceOf(parentType, (short) 159)) {
            throw new ServiceException(REPO.ERR_INVALID_ELEMENT_TYPE.getMessage(MIRElementType.getName(parentType)));
        }

        AttributeValue[] versionAttributeValues = singleGet(handle, versionId, null).getAttributes();

        // Consolidate original with new
        HashMap<Short, AttributeValue> newAttributeValues = new HashMap<Short, AttributeValue>();
        if (attributes != null) {
            for (AttributeValue av : attributes) {
                newAttributeValues.put(av.getType(), av);
            }
        }
        for (AttributeValue av : versionAttributeValues) {
            if ((!newAttributeValues.containsKey(av.getType())) && (av.getType() != 174)) {
                newAttributeValues.put(av.getType(), av);
            }
        }

        // set editability
        newAttributeValues.get((short) 448).setValue(Boolean.toString(false));

        ObjectIdentifier newVersionId = createVersion(handle, parent.getId(), shortDescription, newAttributeValues.values().toArray(new AttributeValue[newAttributeValues.size()]));
        copyContent(handle, versionId, newVersionId);

        return newVersionId;
    }

    @Override
    public void revertVersion(SessionHandle handle, ObjectIdentifier revertVersionId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkRepositoryObject(revertVersionId);
        checkAdminObject(handle, revertVersionId);

        final ContextModelInfo loadModel = modelCache.getModel(revertVersionId);
        if (!loadModel._isEditableModel()) throw new ServiceException("Only editable models can be reverted");

        final ObjectIdentifier editableModelId = getEditableVersion(handle, loadModel.getRepoContentId());
        final Transaction<Void> t = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection conn) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException, SQLException {
                executeStatement(new DeleteModel(editableModelId.getObjectId(), false));
                executeStatement(new CopyContent(revertVersionId, editableModelId));
                return null;
            }
        };

        ds.executeTransaction(t);

        updateLastModificationTime(handle, editableModelId);
    }

    /* ******************************************************************************** */
    /*// Configuration                                                                //*/
    /* ******************************************************************************** */

    @Override
    public String getSingleConfigurationName() {
        return REPO.SINGLE_CONFIGURATION_NAME.getText();
    }

    /* ******************************************************************************** */
    /*// Model                                                                        //*/
    /* ******************************************************************************** */

    @Override
    public MixChecksum getModelChecksum(SessionHandle handle, ObjectIdentifier modelId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(handle, modelId);

        MixChecksum checksum = null;
        ContextModelInfo modelInfo = modelCache.getModel(modelId);
        if (modelInfo != null) {
            GetModelChecksum st = new GetModelChecksum(modelInfo.getModelId());
            ds.executeStatement(st);
            checksum = st.getResult();
        }

        return checksum;
    }

    @Override
    public Entity[] listModelContents(SessionHandle handle, int[] types, int[] profiles) throws AuthenticationException, AuthorizationException, ServiceException {
        TreeSet<ObjectIdentifier> modelIds = new TreeSet<ObjectIdentifier>();

        // Find the good models
        for (ContextModelInfo cmi : modelCache.list()) {
            if (    (types != null && !ArrayUtil.containsObject(types, cmi.getType())) ||
                    (profiles != null && !ArrayUtil.containsObject(profiles, cmi.getTechnicalProfileId()) && !ArrayUtil.containsObject(profiles, cmi.getBusinessProfileId()))
               ) continue;

            if (cmi.getRepoContentId().equals(cmi.getRootContentId())) {
                modelIds.add(cmi.getRepoContentId());
            }
        }

        if (!modelIds.isEmpty()) {
            Collection<ObjectIdentifier> filteredModeIds = filterViewableObjects(handle, modelIds);
            if (!filteredModeIds.isEmpty()) {
                return getMirEntities(handle,
                        filteredModeIds.toArray(new ObjectIdentifier[filteredModeIds.size()]),
                        new AttributeType[] {
                                new AttributeType(65, 0),
                                new AttributeType(207, 0),
                                new AttributeType(464, 0)
                        });
            }
        }
        return null;
    }

    @Override
    public Collection<ModelInfo> listModels(SessionHandle handle, int[] types, int[] profiles) throws AuthenticationException, AuthorizationException, ServiceException {
        ArrayList<ModelInfo> outModels = new ArrayList<ModelInfo>();
        for (ContextModelInfo mi : modelCache.list()) {
            if (    (types != null && !ArrayUtil.containsObject(types, mi.getType())) ||
                    (profiles != null && !ArrayUtil.containsObject(profiles, mi.getTechnicalProfileId()) && !ArrayUtil.containsObject(profiles, mi.getBusinessProfileId()))
            ) continue;

            checkReadObject(handle, mi);
            outModels.add(new ModelInfo(mi));
        }
        return outModels;
    }

    @Override
    public ModelInfo getModelInfo(SessionHandle handle, ObjectIdentifier id) throws AuthenticationException, AuthorizationException, ServiceException {
        checkObject(id);

        ModelInfo model = null;
        if (id.getModelId() < Repository.ROOT.getModelId()) return null;
        checkReadObject(handle, id);

        ContextModelInfo infos = modelCache.getModel(id);
        if (infos != null) {
            model = new ModelInfo(infos);
        }
        return model;
    }

    @Override
    public void addModelInfo(SessionHandle handle, ObjectIdentifier modelId, ModelInfo model) throws AuthenticationException, AuthorizationException, ServiceException {
        checkWriteObject(handle, modelId);
        if (modelCache.getModel(modelId) == null) {
            model.setModelId(modelId.getObjectId());
            model.setObjectId(1);
            modelCache.addModel(model, null, null);
        }
    }

    @Override
    public void reloadModels() throws AuthenticationException, AuthorizationException, ServiceException {
        ListModelIds st = new ListModelIds();
        ds.executeStatement(st);

        TreeSet<ObjectIdentifier> modelsToBeDeleted = new TreeSet<ObjectIdentifier>();
        modelsToBeDeleted.addAll(modelCache.list());
        modelsToBeDeleted.removeAll(st.getResults());

        for (ObjectIdentifier modelId : modelsToBeDeleted) {
            if (modelId.getModelId() != Repository.ROOT.getModelId()) {
                modelCache.deleteModel(modelId);
                ((SearchInternal)services.getSearch()).deleteModel(modelId);
            }
        }
    }

    @Override
    public void updateModelInfoAddModel(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier addModelId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkWriteObject(handle, modelId);
        checkReadObject(handle, addModelId);

        ContextModelInfo modelInfo = modelCache.getModel(modelId);
        modelInfo.addModelId(getRootModelId(handle, addModelId).getModelId());

        linkEntities(handle, modelId, new DbRelationship[] {new DbRelationship(new DbType(null, Integer.valueOf(2)), 0, null)}, getRootModelId(handle, addModelId));

        modelCache.updateModel(modelInfo);
    }

    @Override
    public void updateModelInfoRemoveModel(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier rmModelId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkWriteObject(handle, modelId);
        checkReadObject(handle, rmModelId);

        ContextModelInfo modelInfo = modelCache.getModel(modelId);
        modelInfo.removeModelId(getRootModelId(handle, rmModelId).getModelId());

        unlinkEntities(handle, modelId, new DbRelationship[] { new DbRelationship(new DbType(null, Integer.valueOf(2)), 0, null) }, rmModelId);

        modelCache.updateModel(modelInfo);
    }

    @Override
    public void updateModelInfoAddStitching(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier stitchingId) throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(handle, modelId);

        ContextModelInfo mi = modelCache.getModel(modelId);
        mi.addStitchingId(stitchingId.getObjectId());
        modelCache.updateModel(mi);
    }

    @Override
    public void updateModelInfoRemoveStitching(SessionHandle handle, ObjectIdentifier modelId, ObjectIdentifier stitchingId) throws AuthenticationException, AuthorizationException, ServiceException {
        updateModelInfoRemoveStitchings(handle, modelId, Collections.singleton(stitchingId));
    }

    private void updateModelInfoRemoveStitchings(SessionHandle handle, ObjectIdentifier modelId, Collection<ObjectIdentifier> stitchingIds) throws AuthenticationException, AuthorizationException, ServiceException {
        checkReadObject(handle, modelId);

        ContextModelInfo mi = modelCache.getModel(modelId);
        for (ObjectIdentifier stitchingId : stitchingIds) mi.removeStitchingId(stitchingId.getObjectId());
        modelCache.updateModel(mi);
    }
}

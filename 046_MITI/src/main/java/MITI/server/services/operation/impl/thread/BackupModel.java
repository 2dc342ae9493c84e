/*
 * Background operation that writes a full backup of one model version into a directory. For a
 * multi-model or a type-302 model, it first backs up the multi-model structure. For a true
 * multi-model, it also writes each member's current version to a file named after the member's
 * model id with a .bkp extension. In every case it ends by backing up the version itself into the
 * directory.
 */
package MITI.server.services.operation.impl.thread;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.backup.BackupOptions;

import java.io.File;
import java.io.IOException;

public class BackupModel extends ModelOperationThread
{
    private File modelDir = null;

    public BackupModel(Services _services, ObjectIdentifier _versionId, File _modelDir) throws IOException, ServiceException
    {
        super(_services, "Backup model version to file", _versionId);

        this.modelDir = _modelDir;
    }

    @Override
    protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException
    {
        SessionHandle _sessionHandle = getOperationSession();
        RepositoryInternal _repository = (RepositoryInternal)services.getRepository();

        // Creates the directory and any missing parents; an existing directory is left as is.
        modelDir.mkdirs();

        ObjectIdentifier _versionId = getOperationObjectId();
        ModelInfo _modelInfo = _repository.getModelInfo(_sessionHandle, _versionId);

        // type 302 is a model collection, backed up like a multi-model
        if(_modelInfo._isMultiModel() || _modelInfo.getType() == 302)
        {
            // Returns the member models, whose ids are used below to locate their current
            // versions.
            ObjectIdentifier[] _models = _repository.backupMultiModel(_sessionHandle, _versionId, modelDir, BackupOptions.FULL);

            // Members are backed up one by one only for a true multi-model; a type-302 model gets
            // just the structure backup above.
            if(_modelInfo._isMultiModel())
            {
                for(ObjectIdentifier _model : _models)
                {
                    _repository.backupVersion(_sessionHandle, _repository.getVersionId(_sessionHandle, _model), new File(modelDir, _model.getModelId() + ".bkp"), BackupOptions.FULL);
                }
            }
        }

        // Runs for every model kind, after any member files are written.
        _repository.backupVersion(_sessionHandle, _versionId, modelDir, BackupOptions.FULL);

        return true;
    }
}

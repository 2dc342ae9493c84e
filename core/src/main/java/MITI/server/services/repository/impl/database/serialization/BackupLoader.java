package MITI.server.services.repository.impl.database.serialization;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFile;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.server.services.common.ServiceException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Reads the backup of a multi-model (its folders, contents and connections), as the model of a
 * version.
 */
public class BackupLoader {
	private int modelId;
	private File file;

	public BackupLoader(int modelId, File file) {
		this.modelId = modelId;
		this.file = file;
	}

	/**
	 * The objects of the multi-model, the model first.
	 */
	public Collection<MIRObject> load() throws ServiceException {
		final ArrayList<MIRObject> objects = new ArrayList<MIRObject>();
		try {
			MIRModel model = MIRModelFile.read(file, modelId, null);
			model.depthTraversal(new MIR_Object.MIRTraversalOperation() {
				@Override
				public boolean traverse(MIRObject object) {
					return true;
				}

				@Override
				public void pre_process(MIRObject object, boolean owned) {
					objects.add(object);
				}

				@Override
				public void post_process(MIRObject object) {
				}
			});
		} catch (MIRException e) {
			throw new ServiceException(e.getMessage(), e);
		}
		return objects;
	}
}

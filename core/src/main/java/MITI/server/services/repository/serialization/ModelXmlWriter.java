package MITI.server.services.repository.serialization;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFile;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRObjectCache;

/**
 * Writes a model to its stored XML form (MIRModelFile). Before writing, each object of the model
 * takes the model id of the writer and, as object id, the number the file gives it (document order
 * from 1, the model), so that the objects saved in the database and the stored text name the
 * same objects by the same ids; getCache() finds them by these ids.
 */
public class ModelXmlWriter {

	private final int modelId;
	private final Cache cache = new Cache();

	public ModelXmlWriter(int modelId) {
		this.modelId = modelId;
	}

	/** The XML text of the model, with the models its contents hold. */
	public String writeModel(MIRModel model) throws MIRException {
		final int[] next = { 1 };
		model.depthTraversal(new MIR_Object.MIRTraversalOperation() {
			@Override
			public boolean traverse(MIRObject object) {
				return true;
			}

			@Override
			public void pre_process(MIRObject object, boolean owned) {
				object.setModelId(modelId);
				object.setObjectId(next[0]++);
				cache.add(object);
			}

			@Override
			public void post_process(MIRObject object) {
			}
		});
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MIRModelFile.write(out, model, true, null, (byte) 0);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** The objects of the models written so far, by model id and object id. */
	public MIRObjectCache getCache() {
		return cache;
	}

	private static final class Cache extends MIRObjectCache {
		void add(MIRObject object) {
			register(object);
		}
	}
}

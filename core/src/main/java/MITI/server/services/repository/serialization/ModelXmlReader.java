package MITI.server.services.repository.serialization;

import java.io.ByteArrayInputStream;
import java.io.File;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFile;
import MITI.sdk.mix.MIRObjectCache;

/**
 * Reads a model stored in the repository (or written by the XML export bridge) in the model file
 * form (MIRModelFile). The objects read take the model id given and their object ids from the
 * file, and are then found through getCache().
 */
public class ModelXmlReader {

	private final Cache cache = new Cache();

	/** Reads the model of the XML text; null or empty text is an error. */
	public MIRModel readModel(int modelId, byte[] content) throws MIRException {
		if (content == null || content.length == 0)
			throw new MIRException("The model content is empty");
		return register(MIRModelFile.read(new ByteArrayInputStream(content), modelId, null));
	}

	/** Reads the model of the file. */
	public MIRModel readModel(int modelId, File file) throws MIRException {
		return register(MIRModelFile.read(file, modelId, null));
	}

	/** The objects of the models read so far, by model id and object id. */
	public MIRObjectCache getCache() {
		return cache;
	}

	private MIRModel register(MIRModel model) throws MIRException {
		cache.add(model);
		return model;
	}

	private static final class Cache extends MIRObjectCache {
		void add(MIRModel model) throws MIRException {
			register(model);
		}
	}
}

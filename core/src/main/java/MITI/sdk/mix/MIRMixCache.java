package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRFolderContentModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFile;
import MITI.sdk.MIRObject;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.File;

/**
 * Reads a model, or a multi-model and the models of its contents as they are asked for, and finds
 * their objects by identifier. The model read first has model id 0; the model of a content has the
 * object id of the content as model id.
 */
public class MIRMixCache extends MIRObjectCache
{
	private final File multiModelFile;

	public MIRMixCache()
	{
		this(null);
	}

	/**
	 * A cache of the multi-model in the file.
	 */
	public MIRMixCache(File multiModelFile)
	{
		this.multiModelFile = multiModelFile;
	}

	public File getMultiModelFile()
	{
		return multiModelFile;
	}

	/**
	 * Reads the model of the file.
	 */
	public MIRModel readFile(File file) throws MIRException
	{
		MIRModel model = MIRModelFile.read(file, 0, null);
		register(model);
		return model;
	}

	/**
	 * Reads the folders and contents of the multi-model, without the models of the contents.
	 */
	public MIRFolderContentModel loadFolderContentModel() throws MIRException
	{
		MIRModel model = readFile(multiModelFile);
		if (!(model instanceof MIRFolderContentModel))
			throw new MIRException("The file " + multiModelFile + " holds no multi-model");
		return (MIRFolderContentModel) model;
	}

	/**
	 * The file of the content's model, beside the multi-model file.
	 */
	public File getFile(MIRContent content)
	{
		return MIRMixManager.getFile(multiModelFile.getAbsoluteFile().getParentFile(), content.getModelKey());
	}

	/**
	 * The content's model, read from its file and given to the content when the content holds none.
	 */
	public MIRModel loadModel(MIRContent content) throws MIRException
	{
		if (content.getModel() != null)
			return content.getModel();
		MIRModel model = MIRModelFile.read(getFile(content), content.getObjectId(), null);
		content.addModel(model);
		register(model);
		return model;
	}

	public ObjectDefinition getObjectDefinition(MIRObject object)
	{
		return new ObjectDefinition(getObjectIdentifier(object), object.getElementType());
	}
}

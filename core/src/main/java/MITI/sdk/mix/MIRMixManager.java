package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFile;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.checksum.DirectoryChecksum;

import java.io.File;

/**
 * Reads and writes a multi-model in a directory: the directory structure model in the
 * multi-model file, and the model of each content in a file of its own, named after the model key
 * of the content (given when the model is first saved). A model on its own is kept in the model
 * file of its directory.
 */
public class MIRMixManager
{
	private static final String MODEL_FILE = "Model.xml";
	private static final String MULTI_MODEL_FILE = "MultiModel.xml";

	private final File directory;
	private final File multiModelFile;
	private int lastKey = 0;

	/**
	 * A manager of the multi-model in the directory, or of the multi-model file given.
	 */
	public MIRMixManager(File file)
	{
		if (file.isDirectory())
		{
			directory = file;
			multiModelFile = getMultiModelFile(file);
		}
		else
		{
			directory = file.getAbsoluteFile().getParentFile();
			multiModelFile = file;
		}
	}

	/**
	 * The model file of the directory: its Model.xml, else, in a directory without a multi-model,
	 * the XML file last written to it (a model kept under the name it was sent with); a file is
	 * its own model file.
	 */
	public static File getModelFile(File file)
	{
		if (!file.isDirectory())
			return file;
		File model = new File(file, MODEL_FILE);
		File[] files = file.listFiles((directory, name) -> name.toLowerCase().endsWith(".xml"));
		if (!model.exists() && !getMultiModelFile(file).exists() && files != null)
			for (File other : files)
				if (other.isFile() && (!model.exists() || other.lastModified() > model.lastModified()))
					model = other;
		return model;
	}

	/**
	 * The multi-model file of the directory; a file is its own multi-model file.
	 */
	public static File getMultiModelFile(File file)
	{
		return file.isDirectory() ? new File(file, MULTI_MODEL_FILE) : file;
	}

	/**
	 * The file of the content's model, giving the content a model key if it has none yet.
	 */
	public File getFile(MIRContent content)
	{
		if (content.getModelKey().isEmpty())
		{
			do
				lastKey++;
			while (getFile(directory, String.valueOf(lastKey)).exists());
			content.setModelKey(String.valueOf(lastKey));
		}
		return getFile(directory, content.getModelKey());
	}

	static File getFile(File directory, String modelKey)
	{
		return new File(directory, "Model" + modelKey + ".xml");
	}

	public MIRModel readFile(File file) throws MIRException
	{
		return MIRModelFile.read(file, 0, null);
	}

	public MIRDirectoryStructureModel loadDirectoryStructure() throws MIRException
	{
		MIRModel model = MIRModelFile.read(multiModelFile, 0, null);
		if (!(model instanceof MIRDirectoryStructureModel))
			throw new MIRException("The file " + multiModelFile + " holds no directory structure model");
		return (MIRDirectoryStructureModel) model;
	}

	/**
	 * Reads the content's model from its file and gives it to the content, in place of the model
	 * the content held.
	 */
	public MIRModel loadModel(MIRContent content) throws MIRException
	{
		MIRModel model = MIRModelFile.read(getFile(content), content.getObjectId(), null);
		if (content.getModel() != null)
			content.removeModel();
		content.addModel(model);
		return model;
	}

	/**
	 * Writes the content's model to its file, which is returned; the content keeps its model.
	 */
	public File saveModel(MIRContent content) throws MIRException
	{
		MIRModel model = content.getModel();
		if (model == null)
			throw new MIRException("The content " + content.getName() + " has no model");
		File file = getFile(content);
		MIRModelFile.write(file, model, true, null);
		return file;
	}

	/**
	 * Writes the content's model as it is so far; the rest may be added to it and saved later.
	 */
	public void savePartialModel(MIRContent content) throws MIRException
	{
		saveModel(content);
	}

	/**
	 * Writes the models the contents hold to their files, then the directory structure model,
	 * without them, and its checksum, to the multi-model file, which is returned.
	 */
	public File saveDirectoryStructure(MIRDirectoryStructureModel model) throws MIRException
	{
		model.depthTraversal(new MIR_Object.MIRTraversalOperation()
		{
			@Override
			public boolean traverse(MIRObject object)
			{
				return !(object instanceof MIRModel) || object == model;
			}

			@Override
			public void pre_process(MIRObject object, boolean owned) throws MIRException
			{
				if (object instanceof MIRContent && ((MIRContent) object).getModel() != null)
					saveModel((MIRContent) object);
			}

			@Override
			public void post_process(MIRObject object)
			{
			}
		});
		MIRModelFile.write(multiModelFile, model, false, DirectoryChecksum.compute(model).toString());
		return multiModelFile;
	}
}

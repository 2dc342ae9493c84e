package MITI.sdk.mix.checksum;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRRepositoryObject;

/**
 * The checksum of a multi-model from its folders, contents and connections: the element type,
 * path and native identity of each, and the modification time and model key of each content, so
 * that a content changed in its tool changes the checksum.
 */
public class DirectoryChecksum extends ModelChecksum
{
	public static MixChecksum compute(MIRDirectoryStructureModel model) throws MIRException
	{
		DirectoryChecksum checksum = new DirectoryChecksum();
		checksum.compute((MIRModel) model);
		return checksum;
	}

	/**
	 * The models of the contents, which have files of their own, do not count.
	 */
	@Override
	protected boolean traverse(MIRObject object)
	{
		return !(object instanceof MIRModel) || object.getParent() == null;
	}

	@Override
	protected String getStructure(MIRObject object)
	{
		StringBuilder b = new StringBuilder();
		b.append(object.getElementType()).append('\n').append(object.getPath(true));
		if (object instanceof MIRRepositoryObject)
			b.append('\n').append(((MIRRepositoryObject) object).getNativeId()).append('\n').append(((MIRRepositoryObject) object).getLastModificationTime());
		if (object instanceof MIRContent)
			b.append('\n').append(((MIRContent) object).getModelKey());
		return b.toString();
	}

	@Override
	protected String getLineage(MIRObject object)
	{
		return null;
	}
}

package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFile;

import java.io.File;

/**
 * Reads a model file.
 */
public final class MIRMIXImport
{
	private MIRMIXImport()
	{
	}

	public static MIRModel load(File file) throws MIRException
	{
		return MIRModelFile.read(file, 0, null);
	}

	/**
	 * Reads only the model and the objects of the element types given, or of types derived from
	 * them, below it.
	 */
	public static MIRModel sparseLoad(File file, short[] elementTypes) throws MIRException
	{
		return MIRModelFile.read(file, 0, elementTypes);
	}
}

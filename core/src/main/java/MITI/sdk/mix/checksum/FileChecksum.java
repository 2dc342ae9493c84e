package MITI.sdk.mix.checksum;

import MITI.MIRException;
import MITI.sdk.MIRModelFile;

import java.io.File;

/**
 * The checksum a model file carries.
 */
public final class FileChecksum
{
	private FileChecksum()
	{
	}

	/**
	 * The checksum written in the file, null when it has none.
	 */
	public static MixChecksum read(File file) throws MIRException
	{
		String value = MIRModelFile.readChecksum(file);
		return value == null ? null : new MixChecksum(value);
	}
}

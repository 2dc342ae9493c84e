package MITI.sdk.mix.checksum;

import MITI.MIRException;
import MITI.sdk.MIRModelFile;

import java.io.File;
import java.io.IOException;

/**
 * The checksum a model file carries.
 */
public final class FileChecksum
{
	private FileChecksum()
	{
	}

	/**
	 * The checksum written in the file, null when it has none; a file that cannot be read as a
	 * model file fails as a file that cannot be read.
	 */
	public static MixChecksum read(File file) throws IOException
	{
		String value;
		try
		{
			value = MIRModelFile.readChecksum(file);
		}
		catch (MIRException e)
		{
			throw new IOException(e.getMessage(), e);
		}
		return value == null ? null : new MixChecksum(value);
	}
}

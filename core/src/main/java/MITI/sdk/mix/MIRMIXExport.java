package MITI.sdk.mix;

import MITI.MIRException;
import MITI.sdk.MIRModelFile;
import MITI.sdk.MIRObject;

import java.io.File;

/**
 * Writes a model, with the models its contents hold, to a model file.
 */
public class MIRMIXExport
{
	private final byte designLevel;

	public MIRMIXExport()
	{
		this((byte) 0);
	}

	/**
	 * An export of one design level: 1 leaves out the objects designed as physical only, 2 those
	 * designed as logical only; 0 writes all.
	 */
	public MIRMIXExport(byte designLevel)
	{
		this.designLevel = designLevel;
	}

	public void run(File file, MIRObject model) throws MIRException
	{
		MIRModelFile.write(file, model, true, null, designLevel);
	}
}

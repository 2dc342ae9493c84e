package MITI.sdk;

/**
 * A flat text file.
 */
public class MIRFlatTextFile extends MIRClassifier
{
	public MIRFlatTextFile()
	{
	}
}

package MITI.sdk;

/**
 * A cube of an OLAP model.
 */
public class MIRCube extends MIRClassifier
{
	public MIRCube()
	{
	}
}

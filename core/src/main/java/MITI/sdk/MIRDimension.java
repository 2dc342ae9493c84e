package MITI.sdk;

/**
 * A dimension of an OLAP model.
 */
public class MIRDimension extends MIRClassifier
{
	public MIRDimension()
	{
	}
}

package MITI.sdk;

/**
 * A data set of a store connection.
 */
public class MIRConnectionDataSet extends MIRClassifier
{
	public MIRConnectionDataSet()
	{
	}
}

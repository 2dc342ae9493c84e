package MITI.sdk;

/**
 * A transformation reading a store.
 */
public class MIRReaderTransformation extends MIRConnectedTransformation
{
	public MIRReaderTransformation()
	{
	}
}

package MITI.sdk;

/**
 * A diagram of classes.
 */
public class MIRClassDiagram extends MIRDiagram
{
	public MIRClassDiagram()
	{
	}
}

package MITI.sdk;

/**
 * A column of a view.
 */
public class MIRSQLViewAttribute extends MIRStructuralFeature
{
	public MIRSQLViewAttribute()
	{
	}
}

/*
 * Stores a view's defining statement as a string and its view type as a byte.
 */
package MITI.sdk;

/**
 * A view.
 */
public class MIRSQLViewEntity extends MIRClassifier
{
	public MIRSQLViewEntity()
	{
	}

	public String getViewStatement()
	{
		return getString("ViewStatement");
	}

	public boolean setViewStatement(String value)
	{
		return set("ViewStatement", value);
	}

	public boolean setViewType(byte value)
	{
		return set("ViewType", value);
	}
}

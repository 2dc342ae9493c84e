package MITI.bridges.Talend.Common.Wrappers;

/**
 * A column of a schema.
 */
public interface IColumn
{
	String getName();

	/** The Talend type of the column (id_String, id_Integer ...). */
	String getType();

	/** The type of the column in its data store, empty when unknown. */
	String getSourceType();

	int getLength();

	int getPrecision();

	boolean isKey();

	boolean isNullable();

	String getComment();

	String getDefaultValue();

	String getPattern();
}

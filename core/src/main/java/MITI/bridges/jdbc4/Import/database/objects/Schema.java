package MITI.bridges.jdbc4.Import.database.objects;

import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/**
 * A database schema of a catalog (the catalog is null for the database connected to). Two
 * schemas are equal when their catalog and name are.
 */
public class Schema extends DbObject
{
	private static final long serialVersionUID = 5530947012811694325L;

	private String _catalogName = null;
	private String _comment = null;
	private boolean _isSystem = false;
	private int _featuresCount = 0;
	private Set<String> _dependentSchemas = new TreeSet<String>();

	public Schema(String catalog, String name)
	{
		super(getNameString(name));
		_catalogName = getNameString(catalog);
	}

	public String getCatalogName()
	{
		return _catalogName;
	}

	public String getComment()
	{
		return _comment;
	}

	public void setComment(String comment)
	{
		_comment = comment;
	}

	public boolean isSystem()
	{
		return _isSystem;
	}

	public void setSystem(boolean isSystem)
	{
		_isSystem = isSystem;
	}

	/**
	 * The number of columns of the schema's tables and views.
	 */
	public int getFeaturesCount()
	{
		return _featuresCount;
	}

	public void setFeaturesCount(int count)
	{
		_featuresCount = count;
	}

	/**
	 * The names of the schemas this schema's objects refer to.
	 */
	public Set<String> getDependentShemas()
	{
		return _dependentSchemas;
	}

	public void addDependentSchema(String name)
	{
		_dependentSchemas.add(name);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof Schema))
			return false;
		Schema other = (Schema) o;
		return Objects.equals(_catalogName, other._catalogName) && Objects.equals(getName(), other.getName());
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(_catalogName, getName());
	}
}

/*
 * Base of data types: typed access to the data type name, native type, length, scale and user-type
 * flag. It also gives counts and lists of linked features, arguments, array types and operations
 * returning the type, plus an identity link. getActualType walks a chain of derived types down to
 * a concrete one.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * A data type.
 */
public abstract class MIRType extends MIRNamespaceElement
{
	protected MIRType()
	{
	}

	public boolean addIdentity(MIRIdentity value)
	{
		return addLink("Identity", value);
	}

	public int getArgumentCount()
	{
		return getLinkCount("Argument");
	}

	public int getArrayTypeCount()
	{
		return getLinkCount("ArrayType");
	}

	public String getDataType()
	{
		return getString("DataType");
	}

	public int getFeatureCount()
	{
		return getLinkCount("Feature");
	}

	public <T> Iterator<T> getFeatureIterator()
	{
		return getLinkIterator("Feature");
	}

	public SortedSet<MIRFeature> getFeatures()
	{
		return getLinks("Feature");
	}

	public MIRIdentity getIdentity()
	{
		return (MIRIdentity) getLink("Identity");
	}

	public int getLength()
	{
		return getInt("Length");
	}

	public String getNativeDataType()
	{
		return getString("NativeDataType");
	}

	public int getReturnTypeOfOperationCount()
	{
		return getLinkCount("ReturnTypeOfOperation");
	}

	public int getScale()
	{
		return getInt("Scale");
	}

	public boolean getUserDataType()
	{
		return getBoolean("UserDataType");
	}

	public boolean setDataType(String value)
	{
		return set("DataType", value);
	}

	public boolean setLength(int value)
	{
		return set("Length", value);
	}

	public boolean setNativeDataType(String value)
	{
		return set("NativeDataType", value);
	}

	public boolean setScale(int value)
	{
		return set("Scale", value);
	}

	/**
	 * The type values take: for a derived type, the concrete type it is derived from, followed to
	 * the end of the chain; for any other type, the type itself.
	 */
	public MIRType getActualType()
	{
		MIRType type = this;
		// Stops at a non-derived type or at a derived type with no concrete base, so such a
		// derived type is its own actual type. For example, D1 derived from D2, derived from
		// INTEGER, gives INTEGER.
		while (type instanceof MIRDerivedType && ((MIRDerivedType) type).getDerivedFromConcreteType() != null)
			type = ((MIRDerivedType) type).getDerivedFromConcreteType();
		return type;
	}
}

package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

/**
 * What the store connection of a component is: its system type (the data store), its store type
 * and the native type of the metadata it is.
 */
public interface IConnectionProperties
{
	String getSystemType();

	byte getStoreType();

	String getNativeType();
}

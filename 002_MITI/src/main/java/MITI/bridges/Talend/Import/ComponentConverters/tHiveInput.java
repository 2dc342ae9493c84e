/*
 * Converts a Hive input component into a database reader whose connection properties come from a
 * Hive connection. It is optionally built with a custom driver name that is passed to the base
 * reader.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tHiveConnection;

public class tHiveInput extends GenericDatabaseReader
{
	public tHiveInput(String customDriver)
	{
		super(customDriver);
	}
	
	public tHiveInput()
	{
		//Create without custom driver
	}

    @Override
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter)
    {
    	return new tHiveConnection(converter);
    }
}

package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.RedShiftConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader for tRedshiftInput components; only the connection type differs from the generic reader.
 */
public class tRedShiftInput extends GenericDatabaseReader {

    public tRedShiftInput() {
    }

    /**
     * Gives the transformations the component name as native type.
     */
    public tRedShiftInput(String componentName) {
        super(componentName);
    }

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new RedShiftConnection(converter);
    }
}

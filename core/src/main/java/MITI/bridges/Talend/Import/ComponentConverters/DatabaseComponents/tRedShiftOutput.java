package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.RedShiftConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer for tRedshiftOutput components; only the connection type differs from the generic writer.
 */
public class tRedShiftOutput extends GenericDatabaseWriter {

    public tRedShiftOutput() {
    }

    /**
     * Gives the transformations the component name as native type.
     */
    public tRedShiftOutput(String componentName) {
        super(componentName);
    }

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new RedShiftConnection(converter);
    }
}

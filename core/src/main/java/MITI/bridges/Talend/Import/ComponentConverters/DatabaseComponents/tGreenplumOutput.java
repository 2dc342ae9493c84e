package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.GreenplumConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer for tGreenplumOutput components; only the connection type differs from the generic writer.
 */
public class tGreenplumOutput extends GenericDatabaseWriter {

    public tGreenplumOutput() {
    }

    /**
     * Gives the transformations the component name as native type.
     */
    public tGreenplumOutput(String componentName) {
        super(componentName);
    }

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new GreenplumConnection(converter);
    }
}

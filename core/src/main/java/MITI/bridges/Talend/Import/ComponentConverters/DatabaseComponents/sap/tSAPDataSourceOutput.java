package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SAPConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer of a DataSource of SAP BW. The SAP connection is that of the component, and the DATASOURCE parameter names the object it
 * writes.
 */
public class tSAPDataSourceOutput extends GenericDatabaseWriter {

	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
		return new SAPConnection(converter) {
			@Override
			public String getTableName() {
				if (_node.isParameterExists("DATASOURCE"))
					return _node.getParameter("DATASOURCE").getValue();
				return super.getTableName();
			}

		};
	}
}

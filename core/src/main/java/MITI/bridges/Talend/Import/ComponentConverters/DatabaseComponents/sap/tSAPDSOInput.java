package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SAPConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader of a DataStore object of SAP BW. The SAP connection is that of the component, and the DSO_NAME parameter names the object it
 * reads.
 */
public class tSAPDSOInput extends GenericDatabaseReader {

	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
		return new SAPConnection(converter) {
			@Override
			public String getTableName() {
				if (_node.isParameterExists("DSO_NAME"))
					return _node.getParameter("DSO_NAME").getValue();
				return super.getTableName();
			}

		};
	}
}

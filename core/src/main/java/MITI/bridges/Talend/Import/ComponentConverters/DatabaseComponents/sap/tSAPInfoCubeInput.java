package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SAPConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * Reader of an InfoCube of SAP BW. The SAP connection is that of the component, and the INFOCUBE_NAME parameter names the object it
 * reads.
 */
public class tSAPInfoCubeInput extends GenericDatabaseReader {

	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
		return new SAPConnection(converter) {
			@Override
			public String getTableName() {
				if (_node.isParameterExists("INFOCUBE_NAME"))
					return _node.getParameter("INFOCUBE_NAME").getValue();
				return super.getTableName();
			}

		};
	}
}

package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SAPConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * Writer of IDocs to SAP. The SAP connection is that of the component, and the IDOC_TYPE parameter names the object it
 * writes.
 */
public class tSAPIDocOutput extends GenericDatabaseWriter {

	/** The schema of the IDoc types, sent and received. */
	public static final String IDOC_SCHEMA_NAME = "IDOC";

	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
		return new SAPConnection(converter) {
			@Override
			public String getTableName() {
				if (_node.isParameterExists("IDOC_TYPE"))
					return _node.getParameter("IDOC_TYPE").getValue();
				return super.getTableName();
			}

			@Override
			public String getSchema() {
				return IDOC_SCHEMA_NAME;
			}
		};
	}
}

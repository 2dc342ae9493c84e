/*
 * Imports an SAP IDoc receiver node as a generic database reader, with connection properties
 * supplied by the nested ReceiverConnection.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;
import MITI.bridges.Talend.Import.DirectoryProcessor;

public class tSAPIDocReceiver extends GenericDatabaseReader {
	public static class ReceiverConnection extends AbstractConnectionProperties {

		public ReceiverConnection(AbstractComponentConverter converter) {
			super(converter);
		}

		@Override
		protected PropertyMap getPropertyMap() {
			PropertyMap map = new PropertyMap();
			map.Server = new Property("SERVERADDRESS", Property.Scope.Node);
			map.Port = new Property("SERVERPORT", Property.Scope.Node);
			// Server and port come from SERVERADDRESS and SERVERPORT, and the IDOC_TYPE parameter
			// is read as the table name.
			map.Table = new Property("IDOC_TYPE", Property.Scope.Node);
			return map;
		}

		@Override
		public String getSchema() {
			// Returns the same static schema name that tSAPIDocOutput holds, so changing that
			// field moves the tables of both components.
			return tSAPIDocOutput.IDOC_SCHEMA_NAME;
		}
		
		@Override
		protected int getConnectionNameMask() {
			return 5;
		}

		@Override
		public String getSystemType() {
			// Typed as SAP_BW, with the SAP folder type name as native type.
			return "SAP_BW";
		}

		@Override
		public String getNativeType() {
			return DirectoryProcessor.TalendFolderType.Sap.toString();
		}
	}

	@Override
	protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
		// Each call builds a new ReceiverConnection bound to the given converter.
		return new ReceiverConnection(converter);
	}
}

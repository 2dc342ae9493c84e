/*
 * Imports an SAP data source receiver node as a generic database reader whose connection
 * properties come from the nested ReceiverConnection.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.sap;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;
import MITI.bridges.Talend.Import.DirectoryProcessor;

public class tSAPDataSourceReceiver extends GenericDatabaseReader {
	public static class ReceiverConnection extends AbstractConnectionProperties {

		public ReceiverConnection(AbstractComponentConverter converter) {
			super(converter);
		}

		@Override
		protected PropertyMap getPropertyMap() {
			// Server and port come from the node's SERVERADDRESS and SERVERPORT parameters, and
			// the DATASOURCE parameter is read as the table name.
			PropertyMap map = new PropertyMap();
			map.Server = new Property("SERVERADDRESS", Property.Scope.Node);
			map.Port = new Property("SERVERPORT", Property.Scope.Node);
			map.Table = new Property("DATASOURCE", Property.Scope.Node);
			return map;
		}

		@Override
		protected int getConnectionNameMask() {
			return 5;
		}

		@Override
		public String getSystemType() {
			// Connections built here are typed as SAP_BW, with the SAP folder type name as native
			// type.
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

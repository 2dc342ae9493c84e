package MITI.bridges.marklogic.bridge;

import MITI.MIRException;
import MITI.bridges.json.database.common.IJsonDocumentsLoader;

/**
 * The MarkLogic import (MarkLogicImport): the JSON documents of the top level directories asked
 * for, read through MarkLogic's REST API, become one store model each.
 */
public class MarkLogicImportBridge extends ImportBridge {

	@Override
	protected IJsonDocumentsLoader getDatabaseImporter() throws MIRException {
		return new MarkLogicImporter(options);
	}

	@Override
	protected boolean testConnection() {
		return new MarkLogicImporter(options).testConnection();
	}
}

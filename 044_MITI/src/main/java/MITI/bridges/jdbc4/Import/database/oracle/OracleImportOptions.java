/*
 * Extends the shared import options with two flags read from the parsed miscellaneous string, and
 * both flags are set again on each setMiscellaneous call.
 */
package MITI.bridges.jdbc4.Import.database.oracle;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

public class OracleImportOptions extends ImportOptions {

	private static final long serialVersionUID = 8293847526429846633L;
	private boolean isImportDbLinkSynonymFeatures;
	private boolean isDatabaseNameInClusterMode;

	public OracleImportOptions(String name, String localizationName) {
		super(name, localizationName);
	}
	
	@Override
	public void setMiscellaneous(String miscellaneous) throws MIRException {
		super.setMiscellaneous(miscellaneous);
		
		// Runs after the superclass call has taken the new string; only whether each key maps to a
		// non-null value matters, never the value itself.
		isImportDbLinkSynonymFeatures = miscOptionsMap.get("-sl")!=null;
		isDatabaseNameInClusterMode = miscOptionsMap.get("-v$database.name") != null;
	}
	
	public boolean isImportDbLinkSynonymFeatures() {
		return isImportDbLinkSynonymFeatures;
	}

	public boolean isDatabaseNameInClusterMode() {
		return isDatabaseNameInClusterMode;
	}
}

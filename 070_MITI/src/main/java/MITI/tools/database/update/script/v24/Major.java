/*
 * Entry script for schema version 24; it supplies no update list of its own and names Minor00 as
 * its next script.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.MajorUpdateScript;
import MITI.tools.database.update.script.UpdateScript;

import java.util.List;

/**
 * MIR database schema upgrade script to version 24.
 */
public class Major extends MajorUpdateScript {

	/**
	 * @{inheritDoc}.
	 */
	@Override
	protected List<Class<? extends UpdateScript>> listUpdates() {
		return null;
	}

    /**
     * @{inheritDoc}.
     */
    @Override
	protected Class<? extends UpdateScript> nextScript() {
		// Minor00 creates the roles table that Minor01 fills.
		return Minor00.class;
	}

}

/*
 * Links the v26 update chain to its first step: nextScript returns Minor00.class, and listUpdates
 * returns null rather than a list of scripts.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.MajorUpdateScript;
import MITI.tools.database.update.script.UpdateScript;

import java.util.List;

/**
 * Version specific groups database update scripts
 */
public class Major extends MajorUpdateScript {

	@Override
	protected Class<? extends UpdateScript> nextScript() {
		return Minor00.class;
	}

	@Override
	protected List<Class<? extends UpdateScript>> listUpdates() {
		return null;
	}

}

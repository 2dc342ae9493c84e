/*
 * Declares the v21 major step: listUpdates returns null rather than a list, and nextScript hands
 * on to Minor01.
 */
package MITI.tools.database.update.script.v21;

import MITI.tools.database.update.script.MajorUpdateScript;
import MITI.tools.database.update.script.UpdateScript;

import java.util.List;

public class Major extends MajorUpdateScript {

	@Override
	protected List<Class<? extends UpdateScript>> listUpdates() {
		return null;
	}

	@Override
	protected Class<? extends UpdateScript> nextScript() {
        return Minor01.class;
	}
}

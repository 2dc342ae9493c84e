/*
 * Defines the version-27 major step: listUpdates builds a new one-element list holding Minor00,
 * and nextScript returns the Minor03 class.
 */
package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.MajorUpdateScript;
import MITI.tools.database.update.script.UpdateScript;

import java.util.ArrayList;
import java.util.List;

public class Major extends MajorUpdateScript {

    @Override
    protected List<Class<? extends UpdateScript>> listUpdates() {
        List<Class<? extends UpdateScript>> ret = new ArrayList<>();

        ret.add(Minor00.class);

        return ret;
    }

    @Override
    protected Class<? extends UpdateScript> nextScript() {
        return Minor03.class;
    }
}

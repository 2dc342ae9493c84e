package MITI.tools.database.update.script.v22;

import MITI.tools.database.update.script.MajorUpdateScript;
import MITI.tools.database.update.script.UpdateScript;

import java.util.List;

/**
 * Top class for update of MIR 2.1 database schema to MIR 2.2 database schema.
 */
public class Major extends MajorUpdateScript {

    @Override
    protected List<Class<? extends UpdateScript>> listUpdates() {
        // This class lists no updates of its own.
        return null;
    }

    /**
     * The v22 upgrade chain begins with Minor00.
     */
    @Override
    protected Class<? extends UpdateScript> nextScript() {
        return Minor00.class;
    }
}

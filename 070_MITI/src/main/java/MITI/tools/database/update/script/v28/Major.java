/*
 * Begins the v28 update scripts by naming Minor00 as the next script to run, and returns null as
 * its list of updates.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.MajorUpdateScript;
import MITI.tools.database.update.script.UpdateScript;

import java.util.List;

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

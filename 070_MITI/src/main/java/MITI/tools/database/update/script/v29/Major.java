/*
 * Starts the version 29 chain: nextScript hands on to Minor00, and listUpdates supplies no list of
 * its own.
 */
package MITI.tools.database.update.script.v29;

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

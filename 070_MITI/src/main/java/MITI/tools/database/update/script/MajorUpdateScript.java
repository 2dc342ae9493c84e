package MITI.tools.database.update.script;

import java.sql.SQLException;
import java.util.List;
import java.util.TreeSet;

/**
 * A major update script is an entry-point to a set of Minor update scripts
 * which are then executed in order of their from-version.
 *
 */
public abstract class MajorUpdateScript extends UpdateScript {
  /** Constructor. */
  protected MajorUpdateScript() {
    // The base constructor has already set the from-version and a to-version of major+1.0; this
    // replaces that to-version with the from-version of the next script.
    toVersion = getScript(nextScript()).getFromDbVersion();
  }

  /** @return A list of update scripts to run. */
  protected abstract List<Class<? extends UpdateScript>> listUpdates();

  /** @return The next update script, whose from-version becomes this script's to-version. */
  protected abstract Class<? extends UpdateScript> nextScript();

  private UpdateScript getScript(Class<? extends UpdateScript> cls) {
    try {
      return cls.newInstance();
    }
    catch (InstantiationException | IllegalAccessException e) {
      return null;
    }
  }

  /**
   * Returns null, not an empty set, when there are no updates. Scripts with equal from-versions
   * count as equal, so only the first is kept.
   */
  private TreeSet<UpdateScript> getUpdateScripts() {
    TreeSet<UpdateScript> retVal = null;
    List<Class<? extends UpdateScript>> updates = listUpdates();
    if (updates != null && !updates.isEmpty()) {
      retVal = new TreeSet<>();
      for (Class<? extends UpdateScript> cls : updates) {
        retVal.add(getScript(cls));
      }
    }
    return retVal;
  }

  /** {@inheritDoc} */
  @Override
  protected void update() throws SQLException {
    TreeSet<UpdateScript> scripts = getUpdateScripts();
    if (scripts != null) {
      for (UpdateScript script : scripts) {
        script.run(this);
      }
    }
  }

}

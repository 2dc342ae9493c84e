/*
 * Finds update script classes by reflection: it builds class names from version numbers, counting
 * up from a fixed start, and returns the classes in the order they must run.
 */
package MITI.tools.database.update;

import MITI.tools.database.update.script.MajorUpdateScript;
import MITI.tools.database.update.script.UpdateScript;

import java.util.ArrayList;

public abstract class UpdateFile
{
  private static final int MAJOR = 20;
  private static final int MINOR = 12;

  public UpdateFile()
  {
    super();
  }

  /**
   * Tries each minor script of the current major until one is missing, then tries the next major's
   * Major class and restarts minors at 00; it stops at the first missing Major. For example, if
   * v20.Minor12, v20.Minor13 and v21.Major exist but v21.Minor00 and v22.Major do not, the result
   * is those three classes in that order.
   */
  public static ArrayList<Class<? extends UpdateScript>> loadUpdaters()
  {
    ArrayList<Class<? extends UpdateScript>> list = new ArrayList<Class<? extends UpdateScript>>();

    int major = MAJOR;
    int minor = MINOR;
    while (true)
    {
      Class<? extends UpdateScript> minorUpdaterCls = loadMinor(major, minor++);
      if (minorUpdaterCls == null)
      {
        ++major;
        minor = 0;
        Class<? extends MajorUpdateScript> majorUpdaterCls = loadMajor(major);
        if (majorUpdaterCls == null)
          break;
        list.add(majorUpdaterCls);
        continue;
      }
      list.add(minorUpdaterCls);
    }
    return list;
  }

  private static Class<? extends UpdateScript> loadMinor(int major, int minor)
  {
    try
    {
      // Both numbers are zero-padded to two digits, so major 20 with minor 3 gives
      // script.v20.Minor03; a missing class comes back as null.
      return Class.forName("MITI.tools.database.update.script.v" + String.format("%02d", major) + ".Minor" + String.format("%02d", minor)).asSubclass(UpdateScript.class);
    }
    catch (ClassNotFoundException er)
    {
      return null;
    }
  }

  private static Class<? extends MajorUpdateScript> loadMajor(int major)
  {
    try
    {
      return Class.forName("MITI.tools.database.update.script.v" + String.format("%02d", major) + ".Major").asSubclass(MajorUpdateScript.class);
    }
    catch (ClassNotFoundException er)
    {
      return null;
    }
  }
}

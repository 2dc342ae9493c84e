/*
 * Count of search hits for one object type, with nested children that form a per-type breakdown
 * tree. Instances sort by type name, ignoring case, and toString passes this object and keys to
 * AppHelper.createJson.
 */
package MITI.web.mm.models;

import MITI.web.common.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class UISearchStatistic implements Comparable<UISearchStatistic> {
  public static String[] keys = new String[] { "s_objType", "s_objTypeName", "s_objCount", "profile", "pEntityType", "mitiType", "nativeType", "statType", "children" };

  public List<UISearchStatistic> children = new ArrayList<>();
  public int s_objCount;
  public String s_objType;
  public String profile;
  public String s_objTypeName;
  public String pEntityType;
  public String mitiType;
  public String nativeType;
  public int statType;

  public int compareTo(UISearchStatistic other) {
    return s_objTypeName.compareToIgnoreCase(other.s_objTypeName);
  }
  
  public String toString() {
    return AppHelper.createJson(this, keys);
  }
}

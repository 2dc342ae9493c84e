/*
 * Proposed link between a connection schema and a store schema, keeping each side's id and name,
 * an ignore flag and a list of candidate possibilities.
 */
package MITI.web.mm.models;

import java.util.ArrayList;

public class UIStitchingRule {
  public static String[] keys = new String[] { "connectionSchemaId", "connectionSchemaName", "storeSchemaId", "storeSchemaName", "ignore", "possibilities" };

  public String connectionSchemaId;
  public String connectionSchemaName;
  public String storeSchemaId;
  public String storeSchemaName;
  public boolean ignore;
  public ArrayList<UIPossibility> possibilities;

  public UIStitchingRule(String connectionSchemaId, String connectionSchemaName, String storeSchemaId, String storeSchemaName) {
    this.connectionSchemaId = connectionSchemaId;
    this.connectionSchemaName = connectionSchemaName;
    this.storeSchemaId = storeSchemaId;
    this.storeSchemaName = storeSchemaName;
    // Starts empty with room for one entry; ignore stays false until set.
    this.possibilities = new ArrayList<UIPossibility>(1);
  }
}

/*
 * Renames the default name of scheduler import tasks. It finds each meta class in model -1 with
 * class definition 177 whose attribute 269 equals 'Import model(s)', closes that query, and then
 * updates each one to 'Import new model(s)'.
 */
package MITI.tools.database.update.script.v29;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Script 29.33 : Update scheduler import task default name
 */
public class Minor33 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      ArrayList<Integer> schedules = new ArrayList<>();
      // The match is made with util.compare against the exact old text, so names that users have
      // edited are left alone.
      String query = "SELECT class_id FROM mir_meta_attribute WHERE model_id=-1 AND class_definition_id=177 AND " +
          "attribute_definition_id=269 AND util.compare(val, 'Import model(s)')=0";
      DBUTL.MSG_EXECUTING_SQL.log(query);
      Statement stmt = getConnection().createStatement();
      ResultSet rs = stmt.executeQuery(query);
      while (rs.next())
      {
         schedules.add(rs.getInt(1));
      }
      DbUtil.close(rs);
      DbUtil.close(stmt);
      
      // One UPDATE runs per class id. Rows already renamed no longer match the SELECT, so a
      // repeated run finds nothing to change.
      for (int schedule : schedules)
      {
        updateSchedule(schedule);
      }
   }
   private void updateSchedule(int schedule) throws SQLException
   {
      executeStatement("UPDATE mir_meta_attribute SET val='Import new model(s)' WHERE model_id=-1 AND class_id=" + String.valueOf(schedule) + " AND attribute_definition_id=269");
   }
}

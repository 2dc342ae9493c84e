/*
 * Rewrites the flag values of attribute type 1000002 to '1' or '0' in every model whose model_type
 * is 302. It collects the model ids first, closes that query, and then issues one UPDATE per
 * model.
 */
package MITI.tools.database.update.script.v29;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Script 29.23 : Converts the 'true'/other flag values of attribute type 1000002 in category models to '1'/'0'
 */
public class Minor23 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      // Ids are gathered into a list so the SELECT is closed before the updates run.
      List<Integer> models = new ArrayList<>();
      String query = "SELECT m.model_id FROM model_info m WHERE m.model_type=302";
      DBUTL.MSG_EXECUTING_SQL.log(query);
      Statement stmt = getConnection().createStatement();
      ResultSet rs = stmt.executeQuery(query);
      while (rs.next())
      {
         models.add(rs.getInt(1));
      }
      DbUtil.close(rs);
      DbUtil.close(stmt);
      
      for (int model : models)
      {
        updateModel(model);
      }
   }
   private void updateModel(int model) throws SQLException
   {
      // Only a value equal to 'true' becomes '1'; every other value becomes '0'. Because a value
      // that is already '1' does not equal 'true', running this a second time would turn it into
      // '0'. The update must therefore run only once.
      executeStatement("UPDATE attribute " +
            "SET val=(CASE WHEN util.compare(val,'true')=0 THEN '1' ELSE '0' END) " +
            "WHERE model_id=" + String.valueOf(model) + " AND attribute_type=1000002");
   }
}

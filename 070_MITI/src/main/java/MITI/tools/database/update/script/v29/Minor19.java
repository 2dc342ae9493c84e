/*
 * Adds a computed category type attribute to every entity of system type 4 in each model whose
 * model_type is 302. It first collects the matching model ids, then runs one INSERT ... SELECT per
 * model while logging progress. The inserted value is picked from the entity's name, else from the
 * type of a configuration model linked to the entity's source object, else from the source
 * object's store type, falling back to 0.
 */
package MITI.tools.database.update.script.v29;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Script 29.19 : Sets the category type attribute of the entities of every category model,
 * derived from the semantic connection name, the configuration model type or the store type
 */
public class Minor19 extends UpdateScript
{
   @Override
   protected boolean isLongRunning()
   {
      return true;
   }
   @Override
   protected void update() throws SQLException
   {
      // The model ids are read fully and the statement is closed before any insert runs, so no
      // result set is still open while the updates execute.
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

      // The counter starts at 1, so progress is reported as 1 of n up to n of n.
      int index = 1;
      for (int model : models)
      {
         logModelProgress(index++, models.size());
         updateModel(model);
      }
   }
   private void updateModel(int model) throws SQLException
   {
      // The CASE checks run in order: the three connection names, then configuration_model_type,
      // then store_type. An entity named 'Logical Semantic Connection' whose store type is 'File'
      // therefore gets 102, not 105. An unknown store type, or no match at all, yields 0. Under
      // PostgreSQL the integer result is cast to VARCHAR before util.toClob. In the inner query,
      // sc.val is converted to an integer object id that is looked up in m.dst_model_id, both for
      // the store type attribute and for the relationship to object 1 that names the configuration
      // model.
      String query = 
            "INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val) " +
            "SELECT o.model_id, o.object_id, NULL, 1000010, 1000010, 7, " +
            " util.toClob((CASE WHEN (util.compare(o.object_name, 'Physical Semantic Connection') = 0) THEN " + String.valueOf(101) +
            "                   WHEN (util.compare(o.object_name, 'Logical Semantic Connection') = 0) THEN " + String.valueOf(102) +
            "                   WHEN (util.compare(o.object_name, 'Glossary Semantic Connection') = 0) THEN " + String.valueOf(303) +
            "                   WHEN (o.configuration_model_type IS NOT NULL) THEN o.configuration_model_type" +
            "                   WHEN (o.store_type IS NOT NULL) THEN " +
            "                        (CASE WHEN (util.compare(o.store_type,'Relational') = 0) THEN " + String.valueOf(101) +
            "                              WHEN (util.compare(o.store_type,'Logical') = 0) THEN " + String.valueOf(102) +
            "                              WHEN (util.compare(o.store_type,'Olap') = 0) THEN " + String.valueOf(103) +
            "                              WHEN (util.compare(o.store_type,'Report') = 0) THEN " + String.valueOf(104) +
            "                              WHEN (util.compare(o.store_type,'File') = 0) THEN " + String.valueOf(105) +
            "                              ELSE 0 END)" +
            "                    ELSE 0 END)" + (getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL ? "::VARCHAR" : "") +
            ") FROM " +
            "    (SELECT e.model_id, e.object_id, e.object_name, sc.val, m.dst_model_id, " +
            "            (SELECT s.val " +
            "              FROM attribute s " +
            "              WHERE s.model_id=m.dst_model_id AND s.object_id=util.toInteger(sc.val) AND (s.system_type=" + 9 + " OR s.attribute_type=4000003)) AS store_type, " +
            "             (SELECT mi.model_type " +
            "              FROM relationship r " +
            "              INNER JOIN model_info mi ON (mi.model_id=r.dst_model_id) " +
            "              WHERE r.src_model_id=m.dst_model_id AND r.dst_object_id=1 AND r.src_object_id=util.toInteger(sc.val) AND r.system_type=" + 2 + ") AS configuration_model_type " +
            "     FROM entity e " +
            "      INNER JOIN relationship c ON (c.dst_model_id = e.model_id AND c.dst_object_id = e.object_id AND c.system_type=" + 1 + ") " +
            "      INNER JOIN relationship m ON (c.src_model_id = m.src_model_id AND c.src_object_id = m.src_object_id AND m.system_type=" + 2 + ") " +
            "      INNER JOIN attribute sc ON (sc.model_id=e.model_id AND sc.object_id=e.object_id AND sc.attribute_type = 1000004) " +
            "      WHERE e.model_id = " + String.valueOf(model) + " AND e.system_type=" + 4 +
            ") o";
      
      executeStatement(query);
   }
}

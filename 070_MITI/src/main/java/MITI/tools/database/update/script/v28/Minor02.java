/*
 * update reads the ids of all matching models into a list, closes that query, and then migrates
 * each model with updateModel. updateModel runs INSERT ... SELECT statements for one model, each
 * filtered by the model id written into the SQL text. It ends by deleting the model's rows from
 * mir_meta_association, mir_meta_attribute and mir_meta_class, so the inserts must stay before
 * those deletes. isLongRunning reports true.
 */
package MITI.tools.database.update.script.v28;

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
 * Moves the models of types 401, 402 and 403 from the mir_meta tables
 * into the entity, attribute and relationship tables.
 */
public class Minor02 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    List<Integer> ids = new ArrayList<Integer>();
    String sql = "SELECT model_id FROM model_info WHERE model_type IN (401,402,403)";
    DBUTL.MSG_EXECUTING_SQL.log(sql);
    Statement stmt = getConnection().createStatement();
    ResultSet rs = stmt.executeQuery(sql);
    while (rs.next()) {
      ids.add(rs.getInt(1));
    }
    DbUtil.close(rs);
    DbUtil.close(stmt);

    // Models are migrated one at a time; when no model matches, this loop does nothing.
    for (int id : ids) {
      updateModel(id);
    }
  }

  private void updateModel(int id) throws SQLException {
    // entityTypes
    executeStatement("INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name)" +
        "SELECT model_id, class_id, 9, 4000001, 4000001, object_name" +
        "	FROM mir_meta_class" +
        "	WHERE model_id=" + String.valueOf(id) + " AND class_definition_id IN (210,258)");
    // Class 216 rows become a second entity kind with system_type 4, while classes 210 and 258
    // above get system_type 9.
    executeStatement("INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name)" +
        "SELECT model_id, class_id, 4, 4000002, 4000002, object_name" +
        "	FROM mir_meta_class" +
        "	WHERE model_id=" + String.valueOf(id) + " AND class_definition_id IN (216)");
    // Attribute 174 becomes the position 0 attribute for all three class kinds that were copied as
    // entities.
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT model_id, class_id, 1, 4000001, 4000001, 0, val" +
        "	FROM mir_meta_attribute" +
        "	WHERE model_id=" + String.valueOf(id) + " AND attribute_definition_id=174 AND class_definition_id IN (210,216,258)");

    String emptyAttribute;
    // Oracle stores an empty string as NULL, so NULL is written directly there; other databases
    // get an empty string literal.
    if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
      emptyAttribute = "NULL";
    } else {
      emptyAttribute = "''";
    }
    // SQL Server spells these functions LEN and SUBSTRING, while the others use LENGTH and SUBSTR.
    String lengthFunction = getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "LEN" : "LENGTH";
    String subFunction = getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "SUBSTRING" : "SUBSTR";
    // Keeps the characters from position 5 up to, but not including, the last one. For 'abcdefgh',
    // with length 8, it takes 3 characters and gives 'efg'. A value whose length is not above 0
    // takes the ELSE branch.
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT model_id, class_id, NULL, 4000002, 4000002, 10, (CASE WHEN " + lengthFunction + "(val) > 0 " +
        "THEN " + subFunction + "(val, 5, " + lengthFunction + "(val)-5) " +
        "ELSE " + emptyAttribute + " END)" +
        "	FROM mir_meta_attribute" +
        "	WHERE model_id=" + String.valueOf(id) + " AND attribute_definition_id=317 AND class_definition_id IN (216)");
    // util.toInteger turns the stored value into a number that picks a name; any value outside 0
    // to 4 gets an empty string.
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT model_id, class_id, 9, 4000003, 4000003, 20, " +
        "	CASE util.toInteger(val)" +
        "		WHEN 0 THEN 'Relational'" +
        "		WHEN 1 THEN 'Olap'" +
        "		WHEN 2 THEN 'File'" +
        "		WHEN 3 THEN 'Logical'" +
        "		WHEN 4 THEN 'Report'" +
        "		ELSE ''" +
        "	END" +
        "	FROM mir_meta_attribute" +
        "	WHERE model_id=" + String.valueOf(id) + " AND attribute_definition_id=339 AND class_definition_id IN (216)");
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT model_id, class_id, NULL, 4000004, 4000004, 30, val" +
        "	FROM mir_meta_attribute" +
        "	WHERE model_id=" + String.valueOf(id) + " AND attribute_definition_id=207 AND class_definition_id IN (216)");
    // Associations 735 and 733 that have this model as source become relationships of two types,
    // all with system_type 1 and position 0.
    executeStatement("INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)" +
        "SELECT from_model_id, from_class_id, to_model_id, to_class_id, 1, 0, 4000001, 4000001, 0" +
        "	FROM mir_meta_association" +
        "	WHERE from_model_id=" + String.valueOf(id) + " AND association_definition_id=735");
    executeStatement("INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)" +
        "SELECT from_model_id, from_class_id, to_model_id, to_class_id, 1, 0, 4000002, 4000002, 0" +
        "	FROM mir_meta_association" +
        "	WHERE from_model_id=" + String.valueOf(id) + " AND association_definition_id=733");
    // The deletes come last because every insert above reads these tables; associations are
    // removed when this model is at either end.
    executeStatement("DELETE FROM mir_meta_association WHERE from_model_id=" + String.valueOf(id) + " OR to_model_id=" + String.valueOf(id));
    executeStatement("DELETE FROM mir_meta_attribute WHERE model_id=" + String.valueOf(id));
    executeStatement("DELETE FROM mir_meta_class WHERE model_id=" + String.valueOf(id));
  }

  @Override
  protected boolean isLongRunning() {
    return true;
  }

}

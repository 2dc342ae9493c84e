/*
 * update selects the matching models and decides once whether the database is Oracle before
 * version 12. For each model it builds a diagram string with getDiagram and passes it to
 * updateModel. updateModel writes entity rows first, then attribute rows, some of which read the
 * entity and attribute rows just written, then relationship rows. Only after that does it delete
 * the model's old rows and derive search_entity from the new entity and attribute rows. The
 * diagram string is stored last, and only when it is not empty. Later statements read rows written
 * or kept by earlier ones, so the order of steps must be kept.
 */
package MITI.tools.database.update.script.v28;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves the models of type 302 from the mir_meta tables into the entity,
 * attribute, relationship, search_entity and diagram tables.
 */
public class Minor04 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    List<Integer> ids = new ArrayList<Integer>();
    // The inner join keeps only type 302 models whose mir_meta_class holds a class with id 1;
    // other models are left untouched.
    String sql = "SELECT m.model_id FROM model_info m INNER JOIN mir_meta_class c ON (c.model_id=m.model_id AND c.class_id=1) WHERE m.model_type=302";
    DBUTL.MSG_EXECUTING_SQL.log(sql);
    Statement stmt = getConnection().createStatement();
    ResultSet rs = stmt.executeQuery(sql);
    while (rs.next()) {
      ids.add(rs.getInt(1));
    }
    DbUtil.close(rs);
    DbUtil.close(stmt);

    // This flag selects the SQL form used for the position 30 attribute in updateModel, and it is
    // read once from the JDBC metadata for all models.
    boolean oracleOldProfile = getDatabaseType() == MIRDataSource.DatabaseType.ORACLE && getConnection().getMetaData().getDatabaseMajorVersion() < 12;
    for (int id : ids) {
      // getDiagram runs before updateModel, which deletes the mir_meta_attribute rows that
      // getDiagram reads.
      updateModel(id, getDiagram(id), oracleOldProfile);
    }
  }

  /**
   * Joins the model's attribute 206 values into one string with one entry per row: the class id, a
   * colon, the value in double quotes and a U+2028 line separator. For example, class 5 with value
   * ab gives 5:"ab" followed by U+2028. With no rows the result is empty.
   */
  private String getDiagram(int id) throws SQLException {
    StringBuilder diagram = new StringBuilder();
    Statement stmt = getConnection().createStatement();
    ResultSet rs = stmt.executeQuery("SELECT class_id, val FROM mir_meta_attribute WHERE model_id=" + String.valueOf(id) + " AND attribute_definition_id=206");
    while (rs.next()) {
      diagram.append(rs.getInt(1)).append(":\"").append(rs.getString(2)).append("\"\u2028");
    }
    DbUtil.close(rs);
    DbUtil.close(stmt);
    return diagram.toString();
  }

  /**
   * The id and diagram come from update, and oracleOldProfile only chooses between the two SQL
   * forms of the position 30 attribute.
   */
  private void updateModel(int id, String diagram, boolean oracleOldProfile) throws SQLException {
    // entityTypes
    executeStatement("INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name)" +
        "SELECT model_id, class_id, 9, 1000004, 1000004, object_name" +
        "	FROM mir_meta_class" +
        "	WHERE model_id=" + String.valueOf(id) + " AND class_definition_id=274");
    // Each class kind gets its own entity and business type, and system_type differs per kind; it
    // is NULL for class 157.
    executeStatement("INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name)" +
        "SELECT model_id, class_id, NULL, 1000003, 1000003, object_name" +
        "	FROM mir_meta_class" +
        "	WHERE model_id=" + String.valueOf(id) + " AND class_definition_id=157");
    // The name is found through outer joins: association 811 from the class, then association 395
    // into the same target, then attribute 174 on that association's source. If any link is
    // missing, COALESCE falls back to the class's object_name. Several matches give several entity
    // rows.
    executeStatement("INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name)" +
        "SELECT c.model_id, c.class_id, 6, 1000002, 1000002, COALESCE(a.val, c.object_name)" +
        "	FROM mir_meta_class c" +
        "		LEFT OUTER JOIN mir_meta_association r ON (r.from_model_id=c.model_id AND r.from_class_id=c.class_id AND r.association_definition_id=811)" +
        "		LEFT OUTER JOIN mir_meta_association v ON (v.to_model_id=r.to_model_id AND v.to_class_id=r.to_class_id AND v.association_definition_id=395)" +
        "		LEFT OUTER JOIN mir_meta_attribute a ON (a.model_id=v.from_model_id AND a.class_id=v.from_class_id AND a.attribute_definition_id=174)" +
        "	WHERE c.model_id=" + String.valueOf(id) + " AND c.class_definition_id IN (199,212,308,310,311,338)");
    executeStatement("INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name)" +
        "SELECT model_id, class_id, 4, 1000001, 1000001, object_name" +
        "	FROM mir_meta_class" +
        "	WHERE model_id=" + String.valueOf(id) + " AND class_definition_id=213");

    // attributes
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT model_id, object_id, 1, 1000001, 1000001, 0, object_name" +
        "	FROM entity" +
        "	WHERE model_id=" + String.valueOf(id));
    // This uses the same join chain as the name above, but with inner joins and attribute 65. Only
    // classes where every link exists get a position 10 attribute with system_type 7, and
    // search_entity later reads it as the description.
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT c.model_id, c.class_id, 7, 1000009, 1000009, 10, a.val" +
        "	FROM mir_meta_class c" +
        "		INNER JOIN mir_meta_association r ON (r.from_model_id=c.model_id AND r.from_class_id=c.class_id AND r.association_definition_id=811)" +
        "		INNER JOIN mir_meta_association v ON (v.to_model_id=r.to_model_id AND v.to_class_id=r.to_class_id AND v.association_definition_id=395)" +
        "		INNER JOIN mir_meta_attribute a ON (a.model_id=v.from_model_id AND a.class_id=v.from_class_id AND a.attribute_definition_id=65)" +
        "	WHERE c.model_id=" + String.valueOf(id) + " AND c.class_definition_id IN (199,212,308,310,311,338)");
    // The target class id of each association 1032 becomes the value.
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT from_model_id, from_class_id, NULL, 1000008, 1000008, 20, to_class_id" +
        "	FROM mir_meta_association" +
        "	WHERE from_model_id=" + String.valueOf(id) + " AND association_definition_id=1032");
    // Every class 213 gets 'true' when any association 989 points at it, and 'false' otherwise.
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT c.model_id, c.class_id, NULL, 1000002, 1000002, 10, " +
        "	CASE WHEN EXISTS (SELECT * FROM mir_meta_association l WHERE l.to_model_id=c.model_id AND l.to_class_id=c.class_id AND l.association_definition_id=989) " +
        "THEN 'true' ELSE 'false' END" +
        "	FROM mir_meta_class c" +
        "	WHERE c.model_id=" + String.valueOf(id) + " AND c.class_definition_id=213");
    // The inner join drops associations 971 whose source class row is absent.
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT l.from_model_id, l.from_class_id, NULL, 1000003, 1000003, 20, l.to_class_id" +
        "	FROM mir_meta_association l" +
        "		INNER JOIN mir_meta_class c ON (c.model_id=l.from_model_id AND c.class_id=l.from_class_id)" +
        "	WHERE l.from_model_id=" + String.valueOf(id) + " AND l.association_definition_id=971");
    // Oracle before 12 gets the form with correlated EXISTS subqueries instead of a derived table
    if (oracleOldProfile) {
      // Correlated EXISTS form. From the source of the class's association 813 and its
      // associations 811, it searches data_packaging of the model named by the target class id. It
      // wants an object that is an entity with system_type 4 or has a system_type 10 attribute,
      // and whose system_type 2 attribute value equals the class name; when that value is empty,
      // the entity name must match instead. The found id is stored, or an empty CLOB when none is
      // found. The subquery is used as a single value, so it must find at most one row.
      executeStatement(
          "INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
              "SELECT c.model_id, c.class_id, NULL, 1000004, 1000004, 30, COALESCE(" +
              "	(SELECT " + (getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL ? "cast(d.dst_object_id AS TEXT)" : "util.toClob(d.dst_object_id)") +
              "		FROM mir_meta_association v" +
              "			INNER JOIN data_packaging d ON (d.model_id=v.to_class_id AND d.src_object_id=1 AND d.link_type=7)" +
              "			LEFT OUTER JOIN attribute a1 ON (a1.model_id=d.model_id AND a1.object_id=d.dst_object_id AND a1.object_id!=1 AND a1.system_type=2)" +
              "		WHERE v.from_model_id=p.from_model_id AND v.from_class_id=p.from_class_id AND v.association_definition_id=811" +
              "			AND (EXISTS (SELECT * FROM attribute a WHERE a.model_id=d.model_id AND a.object_id=d.dst_object_id AND a.system_type = " + 10 +
              ")" +
              "			  OR EXISTS (SELECT * FROM entity e WHERE e.model_id=d.model_id AND e.object_id=d.dst_object_id AND e.system_type = " + 4 +
              "))" +
              "			AND ((util.compare(a1.val,'')!=0 AND util.compare(c.object_name, a1.val)=0) OR " +
              "				 (util.compare(a1.val,'') =0 AND util.compare(c.object_name, (SELECT o.object_name FROM entity o WHERE o.model_id=d.model_id AND o.object_id=d.dst_object_id)) = 0))" +
              "	), util.toClob(''))" +
              "	FROM mir_meta_class c" +
              "		INNER JOIN mir_meta_association p ON (p.to_model_id=c.model_id AND p.to_class_id=c.class_id AND p.association_definition_id=813)" +
              "	WHERE c.model_id=" + String.valueOf(id) + " AND c.class_definition_id=213");
    } else {
      // Derived-table form. t first keeps packaged entities that have system_type 4 or carry a
      // system_type 10 attribute, and then the outer join to a1 compares names as above.
      // PostgreSQL casts the id to text, while other databases convert it with util.toClob.
      executeStatement(
          "INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
              "SELECT c.model_id, c.class_id, NULL, 1000004, 1000004, 30, COALESCE(" +
              "	(SELECT " + (getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL ? "cast(e.object_id AS TEXT)" : "util.toClob(e.object_id)") +
              "		FROM (" +
              "			SELECT e.model_id, e.object_id" +
              "			FROM mir_meta_association v" +
              "				INNER JOIN data_packaging d ON (d.model_id=v.to_class_id AND d.src_object_id=1 AND d.link_type=7)" +
              "				INNER JOIN entity e ON (e.model_id=d.model_id AND e.object_id=d.dst_object_id)" +
              "				LEFT OUTER JOIN attribute a ON (a.model_id=d.model_id AND a.object_id=d.dst_object_id AND a.system_type = " + 10 +
              ")" +
              "			WHERE v.from_model_id=p.from_model_id AND v.from_class_id=p.from_class_id AND v.association_definition_id=811" +
              "				AND (a.model_id IS NOT NULL OR e.system_type=" + 4 + ")" +
              "		) t" +
              "			INNER JOIN entity e ON (e.model_id=t.model_id AND e.object_id=t.object_id)" +
              "			LEFT OUTER JOIN attribute a1 ON (a1.model_id=t.model_id AND a1.object_id!=1 AND a1.object_id=t.object_id AND a1.system_type=" +
              2 + ")" +
              "		WHERE (util.compare(a1.val, '')!=0 AND util.compare(c.object_name, a1.val)=0) OR " +
              "(util.compare(a1.val,'')=0 AND util.compare(c.object_name, e.object_name)=0)" +
              "	), util.toClob(''))" +
              "	FROM mir_meta_class c" +
              "		INNER JOIN mir_meta_association p ON (p.to_model_id=c.model_id AND p.to_class_id=c.class_id AND p.association_definition_id=813)" +
              "	WHERE c.model_id=" + String.valueOf(id) + " AND c.class_definition_id=213");
    }
    // Attribute 392 becomes a direction name: '2' gives 'Source Destination', '1' gives
    // 'Destination', and any other value gives 'Source'.
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT model_id, class_id, NULL, 1000005, 1000005, 40, " +
        "CASE WHEN util.compare(val,'2')=0 THEN 'Source Destination' WHEN util.compare(val,'1')=0 THEN 'Destination' ELSE 'Source' END" +
        "	FROM mir_meta_attribute" +
        "	WHERE model_id=" + String.valueOf(id) + " AND attribute_definition_id=392");
    // Attributes 430 and 446 are copied unchanged, at positions 50 and 60.
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT model_id, class_id, NULL, 1000006, 1000006, 50, val" +
        "	FROM mir_meta_attribute" +
        "	WHERE model_id=" + String.valueOf(id) + " AND attribute_definition_id=430");
    executeStatement("INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
        "SELECT model_id, class_id, NULL, 1000007, 1000007, 60, val" +
        "	FROM mir_meta_attribute" +
        "	WHERE model_id=" + String.valueOf(id) + " AND attribute_definition_id=446");

    // relationships
    executeStatement("INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)" +
        "SELECT l.from_model_id, l.from_class_id, l.to_model_id, l.to_class_id, 1, 0, 0, 0, 0" +
        "	FROM mir_meta_association l" +
        "		INNER JOIN mir_meta_class s ON (s.model_id=l.from_model_id AND s.class_id=l.from_class_id)" +
        "		INNER JOIN mir_meta_class d ON (d.model_id=l.to_model_id AND d.class_id=l.to_class_id)" +
        "	WHERE l.from_model_id=" + String.valueOf(id) + " AND l.association_definition_id IN (890,893,813)");
    // Association 912 gets system_type 0, where 890, 893 and 813 above get 1. Both statements need
    // the source and target classes to exist in mir_meta_class.
    executeStatement("INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)" +
        "SELECT l.from_model_id, l.from_class_id, l.to_model_id, l.to_class_id, 0, 0, 0, 0, 0" +
        "	FROM mir_meta_association l" +
        "		INNER JOIN mir_meta_class s ON (s.model_id=l.from_model_id AND s.class_id=l.from_class_id)" +
        "		INNER JOIN mir_meta_class d ON (d.model_id=l.to_model_id AND d.class_id=l.to_class_id)" +
        "	WHERE l.from_model_id=" + String.valueOf(id) + " AND l.association_definition_id=912");
    // Association 811 points instead to object 1 of the model whose id is the association's target
    // class id, the same pairing that the position 30 lookups use in data_packaging. It gets
    // system_type 2 and null relationship and business types.
    executeStatement("INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)" +
        "SELECT l.from_model_id, l.from_class_id, l.to_class_id, 1, 2, 0, NULL, NULL, 0" +
        "	FROM mir_meta_association l" +
        "		INNER JOIN mir_meta_class s ON (s.model_id=l.from_model_id AND s.class_id=l.from_class_id)" +
        "		INNER JOIN mir_meta_class d ON (d.model_id=l.to_model_id AND d.class_id=l.to_class_id)" +
        "	WHERE l.from_model_id=" + String.valueOf(id) + " AND l.association_definition_id=811");

    // remove the old data, then generate search_entity and diagram
    executeStatement("DELETE FROM search_entity WHERE model_id=" + String.valueOf(id));
    executeStatement("DELETE FROM mir_lineage_link WHERE model_id=" + String.valueOf(id));
    executeStatement("DELETE FROM data_packaging WHERE model_id=" + String.valueOf(id));
    // The mir_meta deletes follow every insert that reads those tables; associations are removed
    // when this model is at either end.
    executeStatement("DELETE FROM mir_meta_association WHERE from_model_id=" + String.valueOf(id) + " OR to_model_id=" + String.valueOf(id));
    executeStatement("DELETE FROM mir_meta_attribute WHERE model_id=" + String.valueOf(id));
    executeStatement("DELETE FROM mir_meta_class WHERE model_id=" + String.valueOf(id));
    // Built from the entity rows written above. name is object_name and physicalName is an empty
    // string. description is the system_type 7 attribute value, or an empty CLOB when the entity
    // has none.
    executeStatement("INSERT INTO search_entity(model_id, object_id, entity_type, business_type, name, physicalName, description, udps, comments, others)" +
        "SELECT e.model_id, e.object_id, e.entity_type, e.business_type, e.object_name, '', COALESCE((SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=7), util.toClob(''))" +
        ", NULL, NULL, NULL" +
        "	FROM entity e" +
        "	WHERE e.model_id=" + String.valueOf(id));
    // An empty string means getDiagram found no attribute 206, so no diagram row is written.
    if (!diagram.isEmpty()) {
      // The diagram is stored for object 1 with is_editable 1 and edit_level 0, and the text goes
      // in as a bound parameter.
      PreparedStatement pstmt = getConnection().prepareStatement("INSERT INTO diagram (model_id, object_id, is_editable, edit_level, diagram) VALUES (?,?,?,0,?)");
      pstmt.setInt(1, id);
      pstmt.setInt(2, 1);
      pstmt.setInt(3, 1);
      pstmt.setString(4, diagram.toString());
      pstmt.executeUpdate();
      DbUtil.close(pstmt);
    }
  }

  @Override
  protected boolean isLongRunning() {
    return true;
  }

}

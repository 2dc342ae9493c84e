/*
 * Processes each meta class in model -1 whose attribute definition 466 holds a serialized object
 * identifier. It reads and deserializes those values into a class-id map, skipping any that
 * deserialize to null. For each entry it then inserts association definition 1130 links from the
 * class to the classes that aggregate the referenced entity's model, and finally overwrites the
 * attribute with the serialized hash id of the object id.
 */
package MITI.tools.database.update.script.v29;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.sdk.util.HashUtil;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.TreeMap;

/**
 * Script 29.26 : For each meta class referencing an object through attribute definition 466
 * <ul>
 * <li>Create the missing associations to the aggregating classes
 * <li>Replace the serialized object identifier with its hash id
 * </ul>
 */
public class Minor26 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      // The TreeMap processes classes in ascending class_id order. If a class had two 466 rows,
      // the later row read would overwrite the earlier one in the map.
      Map<Integer, ObjectIdentifier> classMap = new TreeMap<>();
      
      String query = "SELECT class_id, val FROM mir_meta_attribute WHERE model_id=-1 AND attribute_definition_id=466";
      DBUTL.MSG_EXECUTING_SQL.log(query);
      Statement stmt = getConnection().createStatement();
      ResultSet rs = stmt.executeQuery(query);
      while (rs.next())
      {
         int classId = rs.getInt(1);
         // Values that deserialize to null are left out of the map, so their attribute row is
         // never rewritten.
         ObjectIdentifier id = ObjectIdentifier.deserialize(rs.getString(2));
         if(id != null)
            classMap.put(classId, id);
      }
      DbUtil.close(rs);
      DbUtil.close(stmt);

      for (Map.Entry<Integer, ObjectIdentifier> entry : classMap.entrySet())
      {
         updateNamingStandards(entry.getKey(), entry.getValue());
      }
   }
   /**
    * Runs two statements for one class: the association insert, then the value rewrite. Both are
    * keyed by classId and by the model and object ids from the identifier.
    */
   private void updateNamingStandards(int classId, ObjectIdentifier id) throws SQLException
   {
      // create the missing associations
      String query = "INSERT INTO mir_meta_association(from_model_id, from_class_id, association_definition_id, to_model_id, to_class_id, is_aggregation)" +
            "	SELECT -1, " + String.valueOf(classId) + ", 1130, c.from_model_id, c.from_class_id, 0" +
            "	FROM entity e" +
            "		INNER JOIN mir_meta_association c ON (c.to_model_id=-1 AND c.to_class_id=e.model_id AND c.is_aggregation=1) " +
            "	WHERE e.model_id=" + String.valueOf(id.getModelId()) + " AND e.object_id=" + String.valueOf(id.getObjectId());
      // If no entity exists for the identifier's model and object ids, the join yields no rows and
      // no association is added. For a model id of 42, every aggregation pointing at class 42 in
      // model -1 yields one 1130 link from classId to that aggregation's source class, with
      // is_aggregation set to 0.
      executeStatement(query);
      
      // replace the object identifier with its hash id
      HashId hashId = new HashId(HashId.HashType.OBJECT_ID, HashUtil.hash(id.getObjectId()));
      // The hash is computed from the object id alone, and its serialized form is embedded as a
      // string literal in the UPDATE.
      query = "UPDATE mir_meta_attribute SET val='" + hashId.serialize() + "' " +
            "WHERE model_id=-1 AND class_id=" + String.valueOf(classId) + " AND attribute_definition_id=466";
      executeStatement(query);
   }
}

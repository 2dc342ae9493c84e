/*
 * Splits the flat file metadata into descriptor classes as the step from 20.16 to 20.17. First it
 * adds the definitions for 325, 326 and their abstract parent 327, adds two associations to 327
 * and moves twelve attribute definitions onto these classes. Then it reads every object of class
 * definition 206, 208 or 209. Objects of 209 only lose their values for those twelve attributes.
 * Each 206 or 208 object is retyped to 209, gets a new descriptor child object and hands its
 * attribute values to that child. Definitions 206 and 208 are removed last.
 */
package MITI.tools.database.update.script.v20;

import MITI.server.services.common.mir.ObjectDefinition;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <b>METADATA CHANGE: </b>Introduces the flat file descriptor classes and moves the flat file attributes to them.
 *
 */
public class Minor16 extends UpdateScript {
  /** {@inheritDoc} */
  @Override
  protected void update() throws SQLException {
    // Classes 325 and 326 name 327 as their parent, and 327 is abstract with parent 0, so the loop
    // below creates descriptor objects only of class 325 or 326.
    executeStatement("INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES (325, 327, 0, 'DelimitedFileDescriptor')");
    executeStatement("INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES (326, 327, 0, 'FixedWidthFileDescriptor')");
    executeStatement("INSERT INTO MIR_DEFINITION_CLASS (CLASS_DEFINITION_ID, PARENT_CLASS_DEFINITION_ID, IS_ABSTRACT, NAME) VALUES (327, 0, 1, 'FlatFileDescriptor')");

    // Association 1005 from class 209 to 327 is the one the loop uses to attach each new
    // descriptor object to its file object.
    executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1002, 220, 327, '')");
    executeStatement("INSERT INTO MIR_DEFINITION_ASSOCIATION (ASSOCIATION_DEFINITION_ID, FROM_CLASS_DEFINITION_ID, TO_CLASS_DEFINITION_ID, TO_ROLE_NAME) VALUES (1005, 209, 327, '')");

    // Attributes 321-323 move to class 325 and 324-325 move to class 326. The other seven move to
    // their shared parent 327. These twelve ids are the same ones listed in the per-object
    // statements below.
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=325 WHERE ATTRIBUTE_DEFINITION_ID=321");
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=325 WHERE ATTRIBUTE_DEFINITION_ID=322");
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=325 WHERE ATTRIBUTE_DEFINITION_ID=323");
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=326 WHERE ATTRIBUTE_DEFINITION_ID=324");
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=326 WHERE ATTRIBUTE_DEFINITION_ID=325");
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=327 WHERE ATTRIBUTE_DEFINITION_ID=326");
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=327 WHERE ATTRIBUTE_DEFINITION_ID=327");
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=327 WHERE ATTRIBUTE_DEFINITION_ID=328");
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=327 WHERE ATTRIBUTE_DEFINITION_ID=329");
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=327 WHERE ATTRIBUTE_DEFINITION_ID=396");
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=327 WHERE ATTRIBUTE_DEFINITION_ID=397");
    executeStatement("UPDATE MIR_DEFINITION_ATTRIBUTE SET CLASS_DEFINITION_ID=327 WHERE ATTRIBUTE_DEFINITION_ID=399");

    // Read the flat file instances:
    ArrayList<ObjectDefinition> indexList = new ArrayList<>();
    // All matching rows are read into the list first, so this statement is closed before the loop
    // changes the same table.
    PreparedStatement selectStmt = getConnection().prepareStatement("SELECT model_id, class_id, class_definition_id FROM mir_meta_class WHERE class_definition_id IN (206,208,209)");
    try {
      ResultSet rst = selectStmt.executeQuery();
      try {
        while (rst.next()) {
          int modelId = rst.getInt(1);
          int classId = rst.getInt(2);
          short classDefId = rst.getShort(3);
          indexList.add(new ObjectDefinition(modelId, classId, classDefId));
        }
      }
      finally {
        DbUtil.close(rst);
      }
    }
    finally {
      DbUtil.close(selectStmt);
    }


    // For each record found, check whether the older "HostFile" maps to an instance or otherwise
    HashMap<Integer, Integer> classIdMap = new HashMap<>();
    for (ObjectDefinition index : indexList) {
      short classDefId = index.getObjectType();

      if (classDefId == 209) {
        // Old HostFile: only clean up unused attributes
        executeStatement("DELETE FROM MIR_META_ATTRIBUTE WHERE MODEL_ID=" + index.getModelId() +
            " AND CLASS_ID=" + index.getObjectId() +
            " AND ATTRIBUTE_DEFINITION_ID IN (321,322,323,324,325,326,327,328,329,396,397,399)");
      }
      else {
        // Old Delimited file or Fixed width file
        Integer maxClassId = classIdMap.get(index.getModelId());
        // The highest class id of a model is only queried for the first converted object in that
        // model. Example: if model 5 has MAX(class_id)=40, its first two converted files get
        // descriptor ids 41 and 42.
        if (maxClassId == null) {
          PreparedStatement selectClass = getConnection().prepareStatement("SELECT MAX(class_id) FROM mir_meta_class WHERE model_id=" + index.getModelId());
          try {
            ResultSet rstClass = selectClass.executeQuery();
            try {
              // MAX returns one row, and since this model holds at least the row just read, the
              // value is a real id.
              rstClass.next();
              maxClassId = rstClass.getInt(1);
            }
            finally {
              DbUtil.close(rstClass);
            }
          }
          finally {
            DbUtil.close(selectClass);
          }

        }
        Integer newClassId = maxClassId + 1;
        // The stored value is the last id used, so the next object in the same model takes the id
        // after it.
        classIdMap.put(index.getModelId(), newClassId);

        // HostFile instance
        executeStatement("UPDATE MIR_META_CLASS SET CLASS_DEFINITION_ID=209 WHERE MODEL_ID=" + index.getModelId() + " AND CLASS_ID=" + index.getObjectId());

        // New Instance for Delimited/FixedWidth:
        int newClassDefId = -1;
        // 206 becomes 325 and 208 becomes 326. The -1 default is never used, because the select
        // returns only 206, 208 or 209, and 209 is handled above.
        if (classDefId == 206) newClassDefId = 325;
        else if (classDefId == 208) newClassDefId = 326;
        executeStatement("INSERT INTO MIR_META_CLASS (MODEL_ID, CLASS_ID, CLASS_DEFINITION_ID) VALUES (" + index.getModelId() + ", " + newClassId + ", " + newClassDefId + ")");
        // The new descriptor is aggregated under the original object by association 1005, which
        // runs from class 209, the type the original was just given.
        executeStatement("INSERT INTO MIR_META_ASSOCIATION (FROM_MODEL_ID, FROM_CLASS_ID, ASSOCIATION_DEFINITION_ID, TO_MODEL_ID, TO_CLASS_ID, IS_AGGREGATION) VALUES (" +
            index.getModelId() + ", " + index.getObjectId() + ", " + 1005 + "," + index.getModelId() + ", " +
            newClassId + ", " + 1 + ")");

        // Flat file properties:
        executeStatement("INSERT INTO MIR_META_ATTRIBUTE (MODEL_ID, CLASS_ID, ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, VAL) VALUES (" +
        		index.getModelId() + ", " + newClassId + ", 174, " + newClassDefId + ", '')");
        // After attribute 174 is inserted with an empty value, the object's existing values for
        // the twelve moved attributes are repointed to the descriptor object.
        executeStatement("UPDATE MIR_META_ATTRIBUTE SET CLASS_ID=" +
            newClassId + " WHERE MODEL_ID=" + index.getModelId() + " AND CLASS_ID=" + index.getObjectId() +
            " AND ATTRIBUTE_DEFINITION_ID IN (321,322,323,324,325,326,327,328,329,396,397,399)");

      }
    }
    // Remove old basic definitions:
    executeStatement("DELETE FROM MIR_DEFINITION_CLASS WHERE CLASS_DEFINITION_ID=206");
    // Definitions 206 and 208 are removed only after the loop has retyped all their objects to
    // 209.
    executeStatement("DELETE FROM MIR_DEFINITION_CLASS WHERE CLASS_DEFINITION_ID=208");
  }
}

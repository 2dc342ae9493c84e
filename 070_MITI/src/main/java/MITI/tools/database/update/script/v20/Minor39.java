/*
 * Changes the search tables' schema and fills the new columns, with one DDL branch for Oracle and
 * one for every other database type. Each branch drops the search indexes, adds entity_type and
 * simple to both search tables, entity_type and object_name to mir_meta_class and can_search to
 * mir_definition_default, rebuilds the indexes, then copies object_name from attribute 174. The
 * shared tail drops ref_model_id, removes search rows for attributes 287 and 288, and seeds
 * entity_type from class_definition_id.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor39 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
      // The NOT NULL columns with DEFAULT(0) added below can go onto tables that already hold
      // rows, each existing row taking 0.
      executeDDL("ALTER TABLE mir_search_attribute DROP CONSTRAINT pk_search_attribute");
      executeDDL("DROP INDEX idx_search_attribute");
      executeDDL("DROP INDEX idx_search_ref_reverse");
      executeDDL("DROP INDEX idx_search_text");
      executeDDL("ALTER TABLE mir_meta_class ADD entity_type INTEGER");
      executeDDL("ALTER TABLE mir_meta_class ADD object_name CLOB");
      executeDDL("ALTER TABLE mir_search_temp ADD entity_type INTEGER");
      executeDDL("ALTER TABLE mir_search_temp ADD simple NUMBER(1) DEFAULT(0) NOT NULL");
      executeDDL("ALTER TABLE mir_search_attribute ADD entity_type INTEGER");
      executeDDL("ALTER TABLE mir_search_attribute ADD simple NUMBER(1) DEFAULT(0) NOT NULL");
      executeDDL("ALTER TABLE mir_definition_default ADD can_search NUMBER(1) DEFAULT(0) NOT NULL");
      // On Oracle this index is UNIQUE, so duplicate key rows in mir_search_attribute make it
      // fail; the other branch builds it non-unique.
      executeDDL("CREATE UNIQUE INDEX idx_search_attribute ON MIR_SEARCH_ATTRIBUTE (MODEL_ID, CLASS_ID, ATTRIBUTE_DEFINITION_ID, REF_CLASS_ID)");
      // The text index that follows needs ENTITY_TYPE to exist for its FILTER BY clause, so it
      // comes after the ALTERs; inside the PL/SQL literal the doubled quotes stand for single
      // quotes.
      executeDDL("CREATE INDEX idx_search_ref_reverse ON MIR_SEARCH_ATTRIBUTE (MODEL_ID, REF_CLASS_ID)");
      // Falls back to an index without FILTER BY when the first form fails
      executeDDL(
          "DECLARE" +
          " BEGIN" +
          "   EXECUTE IMMEDIATE('" +
          "   CREATE INDEX IDX_SEARCH_TEXT ON MIR_SEARCH_ATTRIBUTE (VAL) INDEXTYPE IS CTXSYS.CONTEXT" +
          "     FILTER BY MODEL_ID, ATTRIBUTE_DEFINITION_ID, ENTITY_TYPE" +
          "     PARAMETERS(''MEMORY 100m SYNC(ON COMMIT)'')" +
          "'); EXCEPTION WHEN OTHERS THEN" +
          "   EXECUTE IMMEDIATE('" +
          "   CREATE INDEX IDX_SEARCH_TEXT ON MIR_SEARCH_ATTRIBUTE (VAL) INDEXTYPE IS CTXSYS.CONTEXT" +
          "     PARAMETERS(''MEMORY 100m SYNC(ON COMMIT)'')" +
          "'); END;");

      // The correlated subquery touches every mir_meta_class row: a class with no attribute-174
      // row gets NULL, one with a single such row gets its val.
      executeStatement("UPDATE mir_meta_class c " +
          "SET object_name=(" +
          "SELECT a.val " +
          "FROM mir_meta_attribute a " +
          "WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=174" +
          ")");
    } else {
      executeDDL("DROP INDEX idx_search_temp_attribute ON mir_search_temp");
      executeDDL("DROP INDEX idx_search_attribute ON mir_search_attribute");
      executeDDL("DROP INDEX idx_search_ref_reverse ON mir_search_attribute");
      executeDDL("ALTER TABLE mir_meta_class ADD entity_type INTEGER");
      executeDDL("ALTER TABLE mir_meta_class ADD object_name NVARCHAR(MAX)");
      executeDDL("ALTER TABLE mir_search_temp ADD entity_type INTEGER");
      executeDDL("ALTER TABLE mir_search_temp ADD simple TINYINT DEFAULT(0) NOT NULL");
      executeDDL("ALTER TABLE mir_search_attribute ADD entity_type INTEGER");
      executeDDL("ALTER TABLE mir_search_attribute ADD simple TINYINT DEFAULT(0) NOT NULL");
      executeDDL("ALTER TABLE mir_definition_default ADD can_search TINYINT DEFAULT(0) NOT NULL");
      executeDDL("CREATE INDEX idx_search_attribute ON MIR_SEARCH_ATTRIBUTE (MODEL_ID, CLASS_ID, ATTRIBUTE_DEFINITION_ID, REF_CLASS_ID)");
      executeDDL("CREATE INDEX idx_search_ref_reverse ON MIR_SEARCH_ATTRIBUTE (MODEL_ID, REF_CLASS_ID)");

      // The join updates only classes that have an attribute-174 row; the rest keep the NULL the
      // new column started with.
      executeStatement("UPDATE c SET c.object_name=a.val " +
          "FROM mir_meta_class c " +
          "INNER JOIN mir_meta_attribute a " +
          "ON (a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=174)");
    }
    // ref_model_id is dropped only after the indexes are rebuilt, and none of the rebuilt indexes
    // lists it.
    executeDDL("ALTER TABLE mir_search_temp DROP COLUMN ref_model_id");
    executeDDL("ALTER TABLE mir_search_attribute DROP COLUMN ref_model_id");

    executeStatement("UPDATE mir_meta_class SET entity_type=class_definition_id");
    executeStatement("DELETE FROM mir_search_temp WHERE attribute_definition_id IN (287, 288)");
    executeStatement("UPDATE mir_search_temp SET entity_type=class_definition_id");
    executeStatement("DELETE FROM mir_search_attribute WHERE attribute_definition_id IN (287, 288)");
    executeStatement("UPDATE mir_search_attribute SET entity_type=class_definition_id");
    // can_search becomes 1 only where both lists agree, so attribute 174 in class definition 2
    // gets 1 while in class definition 69 it keeps 0.
    executeStatement("UPDATE mir_definition_default SET can_search=1 WHERE attribute_definition_id IN (50,65,67,103,106,174,187,206,301,304,305,306,307,310)" +
        " AND class_definition_id NOT IN (1,69,71,103,104,107,110,111,112,114,115,117,118,134)");

  }
}

/*
 * Replaces annotation and annotated_object with three tables. object_cache keeps a next id per
 * type, tag_model_object links tags to model objects, and tag_content_object links tags to a
 * content id and an object hash. The tables are created with each database's binary type for
 * hash_id, the labels and comments foreign keys are dropped, and the rows are copied across before
 * the old tables are dropped.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor07 extends UpdateScript {
  @Override
  protected void update() throws SQLException {
    // Only Oracle drops seq_annotation_id. Otherwise the branches differ only in the hash_id type.
    if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
      executeDDL("DROP SEQUENCE seq_annotation_id");
      executeDDL("CREATE TABLE object_cache (" +
                 "\ttype INTEGER NOT NULL," +
                 "\tid INTEGER NOT NULL," +
                 "\tCONSTRAINT pk_object_cache PRIMARY KEY (type))");
      executeDDL("CREATE TABLE tag_content_object (" +
                 "\ttag_id INTEGER NOT NULL," +
                 "\ttag_type INTEGER NOT NULL," +
                 "\tcontent_id INTEGER NOT NULL," +
                 "\thash_id RAW(20) NOT NULL," +
                 "\tCONSTRAINT pk_tag_content_object PRIMARY KEY (tag_id, tag_type, content_id, hash_id))");
      executeDDL("CREATE TABLE tag_model_object (" +
                 "\tmodel_id INTEGER NOT NULL," +
                 "\tobject_id INTEGER NOT NULL," +
                 "\ttag_id INTEGER NOT NULL," +
                 "\ttag_type INTEGER NOT NULL," +
                 "\tCONSTRAINT pk_tag_model_object PRIMARY KEY (model_id, object_id, tag_id, tag_type))");
    }
    else if (getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) {
      executeDDL("CREATE TABLE object_cache (" +
                 "\ttype INTEGER NOT NULL," +
                 "\tid INTEGER NOT NULL," +
                 "\tCONSTRAINT pk_object_cache PRIMARY KEY (type))");
      executeDDL("CREATE TABLE tag_content_object (" +
                 "\ttag_id INTEGER NOT NULL," +
                 "\ttag_type INTEGER NOT NULL," +
                 "\tcontent_id INTEGER NOT NULL," +
                 "\thash_id BYTEA NOT NULL," +
                 "\tCONSTRAINT pk_tag_content_object PRIMARY KEY (tag_id, tag_type, content_id, hash_id))");
      executeDDL("CREATE TABLE tag_model_object (" +
                 "\tmodel_id INTEGER NOT NULL," +
                 "\tobject_id INTEGER NOT NULL," +
                 "\ttag_id INTEGER NOT NULL," +
                 "\ttag_type INTEGER NOT NULL," +
                 "\tCONSTRAINT pk_tag_model_object PRIMARY KEY (model_id, object_id, tag_id, tag_type))");
    }
    else if (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
      executeDDL("CREATE TABLE object_cache (" +
                 "\ttype INTEGER NOT NULL," +
                 "\tid INTEGER NOT NULL," +
                 "\tCONSTRAINT pk_object_cache PRIMARY KEY (type))");
      executeDDL("CREATE TABLE tag_content_object (" +
                 "\ttag_id INTEGER NOT NULL," +
                 "\ttag_type INTEGER NOT NULL," +
                 "\tcontent_id INTEGER NOT NULL," +
                 "\thash_id VARBINARY(20) NOT NULL," +
                 "\tCONSTRAINT pk_tag_content_object PRIMARY KEY (tag_id, tag_type, content_id, hash_id))");
      executeDDL("CREATE TABLE tag_model_object (" +
                 "\tmodel_id INTEGER NOT NULL," +
                 "\tobject_id INTEGER NOT NULL," +
                 "\ttag_id INTEGER NOT NULL," +
                 "\ttag_type INTEGER NOT NULL," +
                 "\tCONSTRAINT pk_tag_model_object PRIMARY KEY (model_id, object_id, tag_id, tag_type))");
    }
    // Created once after the branches, since the statement is the same on every database.
    executeDDL("CREATE INDEX idx_tag_model_object ON tag_model_object (tag_id, tag_type)");
    // Runs on every database type, before the old tables are dropped at the end.
    executeDDL("ALTER TABLE labels DROP CONSTRAINT fk_labels");
    executeDDL("ALTER TABLE comments DROP CONSTRAINT fk_comments");
    // Stores one past the highest id of each type; for example ids 5, 9 and 12 of type 2 give the
    // row (2, 13). A type with no annotations gets no row.
    executeStatement("INSERT INTO object_cache (type, id) SELECT a.type, MAX(a.id)+1 FROM annotation a GROUP BY a.type");
    // Copies every annotation-to-object link, with the annotation's id and type as tag_id and
    // tag_type.
    executeStatement("INSERT INTO tag_model_object (tag_id, tag_type, model_id, object_id) SELECT a.id, a.type, o.model_id, o.object_id FROM annotated_object o INNER JOIN annotation a ON (a.id=o.annotation_id)");
    // For each link outside model -1, the content id is the from_class_id of the aggregation
    // association whose to_class_id is the object's model. The hash is the object's one with the
    // highest hash_type, so an object with types 0, 1 and 2 adds its type-2 hash. Inner joins drop
    // links with no hash or association, and GROUP BY merges duplicate rows that the primary key
    // would reject.
    executeStatement("INSERT INTO tag_content_object (tag_id, tag_type, content_id, hash_id)" +
                     "\tSELECT a.id, a.type, l.from_class_id, h.hash_id" +
                     "\tFROM annotated_object o" +
                     "\t\tINNER JOIN annotation a ON (a.id=o.annotation_id)" +
                     "\t\tINNER JOIN object_id_hash h ON (h.model_id=o.model_id AND h.object_id=o.object_id)" +
                     "\t\tINNER JOIN mir_meta_association l ON (l.to_model_id=-1 AND l.to_class_id=o.model_id AND l.is_aggregation=1)" +
                     "\tWHERE o.model_id != -1 AND h.hash_type=(SELECT MAX(i.hash_type) FROM object_id_hash i WHERE i.model_id=o.model_id AND i.object_id=o.object_id)" +
                     "\tGROUP BY a.id, a.type, l.from_class_id, h.hash_id");
    // Dropped last, because both copies above read from these tables.
    executeDDL("DROP TABLE annotated_object");
    executeDDL("DROP TABLE annotation");
  }
}

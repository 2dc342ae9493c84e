/*
 * Registers the default for attribute 443 on class definition 98 and, on Oracle and SQL Server
 * only, creates the annotation tables. MIR_ANNOTATION holds each annotation and
 * MIR_ANNOTATED_OBJECT attaches it to meta classes through foreign keys to both tables. Other
 * database types get only the first insert.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor47 extends UpdateScript {

  @Override
  protected void update() throws SQLException {
    // This insert goes through executeStatementIgnoreError, so an error from it, such as an
    // existing (98, 443) row, leaves the rest of the script to run.
    executeStatementIgnoreError("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (98, 443, 0);");

    if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
      executeStatement("CREATE TABLE MIR_ANNOTATION ( " +
          "	ID INTEGER NOT NULL, " +
          "	TYPE INTEGER NOT NULL, " +
          "	USER_ID INTEGER, " +
          "	USER_NAME CLOB, " +
          "	CREATION_TIME DATE NOT NULL, " +
          "	MODIFICATION_TIME DATE NOT NULL, " +
          "	TEXT CLOB, " +
          "	CONSTRAINT PK_ANOT PRIMARY KEY (ID) " +
          ")" );
      // The primary key lets an annotation attach to a given object once, while one annotation can
      // attach to many objects.
      executeStatement("CREATE TABLE MIR_ANNOTATED_OBJECT ( " +
          "	ANNOTATION_ID INTEGER NOT NULL, " +
          "	MODEL_ID INTEGER NOT NULL, " +
          "	CLASS_ID INTEGER NOT NULL, " +
          "	USER_ID INTEGER, " +
          "	USER_NAME CLOB, " +
          "	CREATION_TIME DATE NOT NULL, " +
          "	CONSTRAINT PK_ANOT_OBJ PRIMARY KEY (ANNOTATION_ID, MODEL_ID, CLASS_ID), " +
          "	CONSTRAINT FK_ANOT FOREIGN KEY (ANNOTATION_ID) REFERENCES MIR_ANNOTATION, " +
          "	CONSTRAINT FK_ANOT_OBJ FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS " +
          ")");
      // IDX_ANOT_OBJECT leads with MODEL_ID, serving lookups by model that the primary key, led by
      // ANNOTATION_ID, does not.
      executeStatement("CREATE INDEX IDX_ANOT_OBJECT ON MIR_ANNOTATED_OBJECT (MODEL_ID, ANNOTATION_ID)");
      executeStatement("CREATE SEQUENCE SEQ_ANNOTATION_ID START WITH 1 INCREMENT BY 1");
      // Before each insert the trigger overwrites :NEW.ID with the next sequence value, so rows
      // get 1, 2, 3 and on, whatever ID the insert supplied.
      executeStatement("CREATE OR REPLACE TRIGGER TRG_NEW_ANNOTATION BEFORE INSERT ON MIR_ANNOTATION REFERENCING NEW AS NEW FOR EACH ROW " +
          "BEGIN " +
          "	SELECT SEQ_ANNOTATION_ID.nextval INTO :NEW.ID FROM dual; " +
          "END;");
      // This trigger numbers MIR_TEXT_CACHE rows from SEQ_TEXT_CACHE the same way; both must
      // already exist.
      executeStatement("CREATE OR REPLACE TRIGGER TRG_NEW_TEXT BEFORE INSERT ON MIR_TEXT_CACHE REFERENCING NEW AS NEW FOR EACH ROW " +
          "BEGIN " +
          "	SELECT SEQ_TEXT_CACHE.nextval INTO :NEW.ID FROM dual; " +
          "END;");
    } else if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
      // SQL Server numbers IDs with IDENTITY(1,1) instead, and here TEXT is NOT NULL while the
      // Oracle column allows NULL.
      executeStatement("CREATE TABLE MIR_ANNOTATION ( " +
          "	ID INTEGER IDENTITY(1,1) NOT NULL, " +
          "	TYPE INTEGER NOT NULL, " +
          "	USER_ID INTEGER, " +
          "	USER_NAME NVARCHAR(MAX), " +
          "	CREATION_TIME DATETIME NOT NULL, " +
          "	MODIFICATION_TIME DATETIME NOT NULL, " +
          "	TEXT NVARCHAR(MAX) NOT NULL, " +
          "	CONSTRAINT PK_ANOT PRIMARY KEY (ID) " +
          ")" );
      executeStatement("CREATE TABLE MIR_ANNOTATED_OBJECT ( " +
          "	ANNOTATION_ID INTEGER NOT NULL, " +
          "	MODEL_ID INTEGER NOT NULL, " +
          "	CLASS_ID INTEGER NOT NULL, " +
          "	USER_ID INTEGER, " +
          "	USER_NAME NVARCHAR(MAX), " +
          "	CREATION_TIME DATETIME NOT NULL, " +
          "	CONSTRAINT PK_ANOT_OBJ PRIMARY KEY (ANNOTATION_ID, MODEL_ID, CLASS_ID), " +
          "	CONSTRAINT FK_ANOT FOREIGN KEY (ANNOTATION_ID) REFERENCES MIR_ANNOTATION, " +
          "	CONSTRAINT FK_ANOT_OBJ FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS " +
          ")");
      executeStatement("CREATE INDEX IDX_ANOT_OBJECT ON MIR_ANNOTATED_OBJECT (MODEL_ID, ANNOTATION_ID)");
    }
  }
}

/*
 * Replaces the annotation storage with comment and label storage. Both annotation tables are
 * dropped on every database, and then the Oracle or SQL Server branch creates MIR_COMMENT,
 * MIR_LABEL, MIR_LABELED_PATH and MIR_LABELED_OBJECT with their indexes. The two branches build
 * the same tables and keys. They differ in text and date column types and in how IDs are
 * generated: Oracle uses sequences plus one trigger, and SQL Server uses IDENTITY columns.
 * Statements run in order, so each table exists before a later foreign key names it, and for any
 * other database type only the drops run.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Drops the annotation tables and creates the comment and label tables.
 */
public class Minor52 extends UpdateScript {
    /**
     * {@inheritDoc}
     */
    @Override
    protected void update() throws SQLException {
        // The drops run for every database type. mir_annotated_object goes first, so any reference
        // it holds to mir_annotation is gone before mir_annotation is dropped.
        executeStatement("DROP TABLE mir_annotated_object");
        executeStatement("DROP TABLE mir_annotation");
        // The annotation ID sequence is dropped only on Oracle, the one branch that works with
        // sequences.
        if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
        	executeStatement("DROP SEQUENCE seq_annotation_id");
        }
        if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
        	// CLOB holds unbounded text here, where SQL Server uses NVARCHAR(MAX). ID has no
        	// default and no trigger fills it, so inserts must supply it. The foreign key names no
        	// columns, so it binds (MODEL_ID, CLASS_ID) to the primary key of MIR_META_CLASS,
        	// which must be a matching two-column key.
        	executeStatement("CREATE TABLE MIR_COMMENT (" +
                            " 	ID INTEGER NOT NULL," +
                            " 	STATUS INTEGER NOT NULL," +
                            " 	IMPORTANCE INTEGER NOT NULL," +
                            " 	USER_ID INTEGER," +
                            " 	USER_NAME CLOB," +
                            " 	CREATION_TIME DATE NOT NULL," +
                            " 	MODIFICATION_TIME DATE NOT NULL," +
                            " 	TEXT CLOB," +
                            " 	MODEL_ID INTEGER NOT NULL," +
                            " 	CLASS_ID INTEGER NOT NULL," +
                            " 	CONSTRAINT PK_COMMENT PRIMARY KEY (ID)," +
                            " 	CONSTRAINT FK_COMMENT_CLASS FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS" +
                            " )"
        	);
        	executeStatement("CREATE INDEX IDX_COMMENT_OBJECT ON MIR_COMMENT (MODEL_ID, CLASS_ID)");
        	// MIR_LABEL is created before MIR_LABELED_PATH and MIR_LABELED_OBJECT because both
        	// declare foreign keys to it.
        	executeStatement("CREATE TABLE MIR_LABEL (" +
                    " 	ID INTEGER NOT NULL," +
                    " 	TYPE INTEGER NOT NULL," +
                    " 	NAME CLOB," +
                    " 	CONSTRAINT PK_LABEL PRIMARY KEY (ID)" +
                    " )"
            );
            executeStatement("CREATE INDEX IDX_LABEL ON MIR_LABEL (ID, TYPE)");
            // Each path row belongs to one label through LABEL_ID. As in MIR_COMMENT, ID has no
            // default here, so inserts must supply it.
            executeStatement("CREATE TABLE MIR_LABELED_PATH (" +
                                    " 	ID INTEGER NOT NULL," +
                                    " 	LABEL_ID INTEGER NOT NULL," +
                                    " 	CONTENT_ID INTEGER NOT NULL," +
                                    " 	OBJECT_PATH CLOB," +
                                    " 	CONSTRAINT PK_LABELED_PATH PRIMARY KEY (ID)," +
                                    " 	CONSTRAINT FK_LABELED_PATH_LABEL FOREIGN KEY (LABEL_ID) REFERENCES MIR_LABEL" +
                                    " )"
            );
            executeStatement("CREATE INDEX IDX_LABELED_PATH ON MIR_LABELED_PATH (LABEL_ID, CONTENT_ID)");
            // The primary key allows each label at most once per model and class pair, and PATH_ID
            // ties that pairing to a row in MIR_LABELED_PATH. The table has no ID column of its
            // own, so no sequence serves it.
            executeStatement("CREATE TABLE MIR_LABELED_OBJECT (" +
                            " 	LABEL_ID INTEGER NOT NULL," +
                            " 	PATH_ID INTEGER NOT NULL," +
                            " 	MODEL_ID INTEGER NOT NULL," +
                            " 	CLASS_ID INTEGER NOT NULL," +
                            " 	CONSTRAINT PK_LABELED_OBJECT PRIMARY KEY (LABEL_ID, MODEL_ID, CLASS_ID)," +
                            " 	CONSTRAINT FK_LABELED_OBJECT_LABEL FOREIGN KEY (LABEL_ID) REFERENCES MIR_LABEL," +
                            " 	CONSTRAINT FK_LABELED_OBJECT_PATH FOREIGN KEY (PATH_ID) REFERENCES MIR_LABELED_PATH," +
                            " 	CONSTRAINT FK_LABELED_OBJECT_CLASS FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS" +
                            " )"
                
            );
            executeStatement("CREATE INDEX IDX_LABELED_OBJECT ON MIR_LABELED_OBJECT (MODEL_ID, LABEL_ID)");
            // The sequences start at 1 and step by 1, matching the IDENTITY(1,1) columns of the
            // SQL Server branch.
            executeStatement("CREATE SEQUENCE seq_comment_id START WITH 1 INCREMENT BY 1");
            executeStatement("CREATE SEQUENCE seq_label_id START WITH 1 INCREMENT BY 1");
            executeStatement("CREATE SEQUENCE seq_path_id START WITH 1 INCREMENT BY 1");
            // On every insert into mir_label the trigger writes the next seq_label_id value into
            // ID, replacing any ID the caller passed. CREATE OR REPLACE also succeeds when the
            // trigger already exists.
            executeStatement("CREATE OR REPLACE TRIGGER trg_new_label BEFORE INSERT ON mir_label" +
                    " REFERENCING NEW AS NEW" +
                    " FOR EACH ROW" +
                    " BEGIN" +
                    " 	SELECT seq_label_id.NEXTVAL INTO :NEW.ID FROM DUAL;" +
                    " END;");
        }  else if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
        	// IDENTITY(1,1) makes SQL Server assign IDs 1, 2, 3 and so on, so inserts leave ID
        	// out. DATETIME and NVARCHAR(MAX) take the place of Oracle's DATE and CLOB.
        	executeStatement("CREATE TABLE MIR_COMMENT (" +
                    " 	ID INTEGER IDENTITY(1,1) NOT NULL," +
                    " 	STATUS INTEGER NOT NULL," +
                    " 	IMPORTANCE INTEGER NOT NULL," +
                    " 	USER_ID INTEGER," +
                    " 	USER_NAME NVARCHAR(MAX)," +
                    " 	CREATION_TIME DATETIME NOT NULL," +
                    " 	MODIFICATION_TIME DATETIME NOT NULL," +
                    " 	TEXT NVARCHAR(MAX)," +
                    " 	MODEL_ID INTEGER NOT NULL," +
                    " 	CLASS_ID INTEGER NOT NULL," +
                    " 	CONSTRAINT PK_COMMENT PRIMARY KEY (ID)," +
                    " 	CONSTRAINT FK_COMMENT_CLASS FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS" +
                    " )"
            );
        	executeStatement("CREATE INDEX IDX_COMMENT_OBJECT ON MIR_COMMENT (MODEL_ID, CLASS_ID)");
        	 // This table is created before the two labeled tables, whose foreign keys point at
        	 // it.
        	 executeStatement("CREATE TABLE MIR_LABEL (" +
                     " 	ID INTEGER IDENTITY(1,1) NOT NULL," +
                     " 	TYPE INTEGER NOT NULL," +
                     " 	NAME NVARCHAR(MAX) NOT NULL," +
                     " 	CONSTRAINT PK_LABEL PRIMARY KEY (ID)" +
                     " )"
             );
        	 	executeStatement("CREATE INDEX IDX_LABEL ON MIR_LABEL (ID, TYPE)");
        	 	executeStatement("CREATE TABLE MIR_LABELED_PATH (" +
                         " 	ID INTEGER IDENTITY(1,1) NOT NULL," +
                         " 	LABEL_ID INTEGER NOT NULL," +
                         " 	CONTENT_ID INTEGER NOT NULL," +
                         " 	OBJECT_PATH NVARCHAR(MAX)," +
                         " 	CONSTRAINT PK_LABELED_PATH PRIMARY KEY (ID)," +
                         " 	CONSTRAINT FK_LABELED_PATH_LABEL FOREIGN KEY (LABEL_ID) REFERENCES MIR_LABEL" +
                         " )"
                 );
             	executeStatement("CREATE INDEX IDX_LABELED_PATH ON MIR_LABELED_PATH (LABEL_ID, CONTENT_ID)");
             	executeStatement("CREATE TABLE MIR_LABELED_OBJECT (" +
                         " 	LABEL_ID INTEGER NOT NULL," +
                         " 	PATH_ID INTEGER NOT NULL," +
                         " 	MODEL_ID INTEGER NOT NULL," +
                         " 	CLASS_ID INTEGER NOT NULL," +
                         " 	CONSTRAINT PK_LABELED_OBJECT PRIMARY KEY (LABEL_ID, MODEL_ID, CLASS_ID)," +
                         " 	CONSTRAINT FK_LABELED_OBJECT_LABEL FOREIGN KEY (LABEL_ID) REFERENCES MIR_LABEL," +
                         " 	CONSTRAINT FK_LABELED_OBJECT_PATH FOREIGN KEY (PATH_ID) REFERENCES MIR_LABELED_PATH," +
                         " 	CONSTRAINT FK_LABELED_OBJECT_CLASS FOREIGN KEY (MODEL_ID, CLASS_ID) REFERENCES MIR_META_CLASS" +
                         " )"
                 );
                 executeStatement("CREATE INDEX IDX_LABELED_OBJECT ON MIR_LABELED_OBJECT (MODEL_ID, LABEL_ID)");
        }
        
    }
}

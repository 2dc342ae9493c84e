/*
 * Adds a data_packaging index, drops the old comment and label tables, and builds a shared
 * annotation schema. annotation holds the id and type. labels and comments reuse an annotation id
 * as their own key and cascade on its deletion. annotated_object ties an annotation and an
 * annotation_path to one model object, once per object and annotation. Tables are created after
 * the tables they reference. Oracle draws ids from sequences through triggers, while other
 * databases use IDENTITY columns.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * 2.3.30 Annotations
 */
public class Minor30 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// add index for data packaging
		executeDDL("CREATE INDEX idx_data_packaging ON data_packaging (model_id, link_type, dst_object_id)");

		// drop mir_comment
		executeDDL("DROP TABLE mir_comment");

		// drop old labels tables
		executeDDL("DROP TABLE mir_labeled_object");
		executeDDL("DROP TABLE mir_labeled_path");
		executeDDL("DROP TABLE mir_label");

		// Only ORACLE is tested; every other type runs the IDENTITY-based statements.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			// drop sequences from oracle, sql server tables have defined inserted id
			executeDDL("DROP SEQUENCE seq_label_id");
			// seq_path_id is dropped here and later created again under the same name, so
			// annotation_path ids restart at 1.
			executeDDL("DROP SEQUENCE seq_path_id");
			executeDDL("DROP TRIGGER trg_new_label");

			// create annotations table
			executeDDL("CREATE TABLE annotation ("+
			"	id		INTEGER NOT NULL,"+
			"	type	INTEGER NOT NULL,"+
			"	CONSTRAINT pk_annotation PRIMARY KEY (id))");

			// create annotation path table
			executeDDL("CREATE TABLE annotation_path ("+
			"	id			INTEGER NOT NULL,"+
			"	content_id	INTEGER NOT NULL,"+
			"	object_path	CLOB,"+
			"	CONSTRAINT pk_annotation_path PRIMARY KEY (id))");
			// Lists the paths of one content_id in id order.
			executeDDL("CREATE INDEX idx_annotation_path ON annotation_path (content_id, id)");

			// create annotated object table
			executeDDL("CREATE TABLE annotated_object ("+
			"	annotation_id	INTEGER NOT NULL,"+
			"	path_id			INTEGER NOT NULL,"+
			"	model_id		INTEGER NOT NULL,"+
			"	object_id		INTEGER NOT NULL,"+
			"	CONSTRAINT pk_annotated_object PRIMARY KEY (model_id, object_id, annotation_id),"+
			"	CONSTRAINT fk_annotated_annotation FOREIGN KEY (annotation_id) REFERENCES annotation,"+
			"	CONSTRAINT fk_annotated_path FOREIGN KEY (path_id) REFERENCES annotation_path)");

			// create table for labels
			executeDDL("CREATE TABLE labels ("+
			"	id		INTEGER NOT NULL,"+
			"	name	CLOB,"+
			"	CONSTRAINT pk_labels PRIMARY KEY (id),"+
			"	CONSTRAINT fk_labels FOREIGN KEY (id) REFERENCES annotation ON DELETE CASCADE)");

			// create table for comments
			executeDDL("CREATE TABLE comments ("+
			"	id					INTEGER NOT NULL,"+
			"	status				INTEGER NOT NULL,"+
			"	importance			INTEGER NOT NULL,"+
			"	user_id				INTEGER,"+
			"	user_name			CLOB,"+
			"	creation_time		DATE NOT NULL,"+
			"	modification_time	DATE NOT NULL,"+
			"	text				CLOB,"+
			"	CONSTRAINT pk_comments PRIMARY KEY (id),"+
			"	CONSTRAINT fk_comments FOREIGN KEY (id) REFERENCES annotation ON DELETE CASCADE)");

			// create a sequence and trigger for annotation
			executeDDL("CREATE SEQUENCE seq_annotation_id START WITH 1 INCREMENT BY 1");
			// Every insert gets its id overwritten with the next sequence value, so any
			// caller-supplied id is ignored; the first annotation gets 1, the next 2.
			executeDDL("CREATE OR REPLACE TRIGGER trg_new_annotation BEFORE INSERT ON annotation "+
			"REFERENCING NEW AS new FOR EACH ROW BEGIN "+
			"	SELECT seq_annotation_id.NEXTVAL INTO :new.id FROM dual;"+
			"END;");

			// create a sequence and trigger for path
			executeDDL("CREATE SEQUENCE seq_path_id START WITH 1 INCREMENT BY 1");
			// Numbers annotation_path rows the same way from the recreated seq_path_id.
			executeDDL("CREATE OR REPLACE TRIGGER trg_new_path BEFORE INSERT ON annotation_path "+
			"REFERENCING NEW AS new FOR EACH ROW BEGIN "+
			"	SELECT seq_path_id.NEXTVAL INTO :new.id FROM dual; "+
			"END;");

		} else { // MS SQL
			// create annotations table
			executeDDL("CREATE TABLE annotation ("+
			"	id		INTEGER NOT NULL IDENTITY(1,1),"+
			"	type	INTEGER NOT NULL,"+
			"	CONSTRAINT pk_annotation PRIMARY KEY (id))");

			// create annotation path table
			executeDDL("CREATE TABLE annotation_path ("+
			"	id			INTEGER NOT NULL IDENTITY(1,1),"+
			"	content_id	INTEGER NOT NULL,"+
			"	object_path	NVARCHAR(MAX),"+
			"	CONSTRAINT pk_annotation_path PRIMARY KEY (id))");
			// No sequence or trigger is needed here, since IDENTITY(1,1) assigns the ids.
			executeDDL("CREATE INDEX idx_annotation_path ON annotation_path (content_id, id)");

			// create annotated object table
			executeDDL("CREATE TABLE annotated_object ("+
			"	annotation_id	INTEGER NOT NULL,"+
			"	path_id			INTEGER NOT NULL,"+
			"	model_id		INTEGER NOT NULL,"+
			"	object_id		INTEGER NOT NULL,"+
			"	CONSTRAINT pk_annotated_object PRIMARY KEY (model_id, object_id, annotation_id),"+
			"	CONSTRAINT fk_annotated_annotation FOREIGN KEY (annotation_id) REFERENCES annotation,"+
			"	CONSTRAINT fk_annotated_path FOREIGN KEY (path_id) REFERENCES annotation_path)");

			// create table for labels
			executeDDL("CREATE TABLE labels ("+
			"	id		INTEGER NOT NULL,"+
			"	name	NVARCHAR(MAX),"+
			"	CONSTRAINT pk_labels PRIMARY KEY (id),"+
			"	CONSTRAINT fk_labels FOREIGN KEY (id) REFERENCES annotation ON DELETE CASCADE)");

			// create table for comments
			executeDDL("CREATE TABLE comments ("+
			"	id					INTEGER NOT NULL,"+
			"	status				INTEGER NOT NULL,"+
			"	importance			INTEGER NOT NULL,"+
			"	user_id				INTEGER,"+
			"	user_name			NVARCHAR(MAX),"+
			"	creation_time		DATE NOT NULL,"+
			"	modification_time	DATE NOT NULL,"+
			"	text				NVARCHAR(MAX),"+
			"	CONSTRAINT pk_comments PRIMARY KEY (id),"+
			"	CONSTRAINT fk_comments FOREIGN KEY (id) REFERENCES annotation ON DELETE CASCADE)");
		}
	}

}

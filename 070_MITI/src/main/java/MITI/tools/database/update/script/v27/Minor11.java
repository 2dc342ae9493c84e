/*
 * Replaces mir_audit_event with a new audit_event table whose id is generated by the database.
 * After the per-database CREATE TABLE, rows with the eight listed codes are copied: AUDIT_I0100
 * and AUDIT_I0101 get type 13 and the others type 11, while sub_type comes from a per-code CASE
 * defaulting to 0, so AUDIT_I0101 and AUDIT_I0113 both get 0. related_id is set to NULL and
 * message to an empty string. The old table is dropped only after the copy, and the two indexes
 * are built last.
 */
package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Refactor the audit event table
 */
public class Minor11 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		
		// Each branch defines the same nine columns and differs only in how id is filled (a
		// sequence-fed trigger on Oracle, SERIAL on PostgreSQL, IDENTITY on SQL Server) and in the
		// time and text types; the shared INSERT below relies on one of these branches having
		// created the table.
		if(getDatabaseType() == MIRDataSource.DatabaseType.ORACLE){
			//create the new audit event table
			executeDDL("CREATE TABLE audit_event ("
					+ "\tid \t\t\t\tINTEGER NOT NULL,"
					+ "\tmodel_id\t\tINTEGER NOT NULL,"
					+ "\tobject_id   \tINTEGER NOT NULL,"
					+ "\tuser_id\t\t\tINTEGER NOT NULL,"
					+ "\ttime\t\t\tDATE NOT NULL,"
					+ "\ttype\t\t\tINTEGER NOT NULL,"
					+ "\tsub_type\t\tINTEGER,"
					+ "\trelated_id\t\tINTEGER,"
					+ "\tmessage\t\t\tCLOB,"
					+ "\tCONSTRAINT pk_audit PRIMARY KEY (id))");
			// remove the old sequence and trigger
			executeDDL("DROP SEQUENCE seq_audit_event");
			// The old sequence and trigger are dropped first, so that CREATE OR REPLACE below
			// binds the name trg_new_audit_event to the new table.
			executeDDL("DROP TRIGGER trg_new_audit_event");
			// add new sequence and trigger
			executeDDL("CREATE SEQUENCE seq_audit_id START WITH 1 INCREMENT BY 1");
			// The trigger fills :NEW.id from seq_audit_id for each inserted row, which lets the
			// copy below leave out the id column on Oracle.
			executeDDL("CREATE OR REPLACE TRIGGER trg_new_audit_event "
					+ "BEFORE INSERT ON audit_event REFERENCING NEW AS NEW FOR EACH ROW "
					+ "BEGIN "
					+ "\tSELECT seq_audit_id.nextval INTO :NEW.id FROM dual; "
					+ "END;");
			
		}else if(getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL){
			//create the new audit event table
			executeDDL("CREATE TABLE audit_event ("
					+ "\tid \t\t\t\tSERIAL NOT NULL,"
					+ "\tmodel_id\t\tINTEGER NOT NULL,"
					+ "\tobject_id   \tINTEGER NOT NULL,"
					+ "\tuser_id\t\t\tINTEGER NOT NULL,"
					+ "\ttime\t\t\tTIMESTAMP NOT NULL,"
					+ "\ttype\t\t\tINTEGER NOT NULL,"
					+ "\tsub_type\t\tINTEGER,"
					+ "\trelated_id\t\tINTEGER,"
					+ "\tmessage\t\t\tTEXT,"
					+ "\tCONSTRAINT pk_audit PRIMARY KEY (id))");
			
		}else if(getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER){
			//create the new audit event table
			executeDDL("CREATE TABLE audit_event ("
					+ "\tid \t\t\t\tINTEGER IDENTITY(1,1) NOT NULL,"
					+ "\tmodel_id\t\tINTEGER NOT NULL,"
					+ "\tobject_id   \tINTEGER NOT NULL,"
					+ "\tuser_id\t\t\tINTEGER NOT NULL,"
					+ "\ttime\t\t\tDATETIME NOT NULL,"
					+ "\ttype\t\t\tINTEGER NOT NULL,"
					+ "\tsub_type\t\tINTEGER,"
					+ "\trelated_id\t\tINTEGER,"
					+ "\tmessage\t\t\tNVARCHAR(MAX),"
					+ "\tCONSTRAINT pk_audit PRIMARY KEY (id))");
		}
		
		// copy relevant elements (AUDIT_I0100, AUDIT_I0101, AUDIT_I0113, AUDIT_I0114, AUDIT_I0118, AUDIT_E0119, AUDIT_E0120, AUDIT_I0121)
		executeStatement("INSERT INTO audit_event(model_id, object_id, user_id, time, type, sub_type, related_id, message) "
				+ " SELECT model_id, object_id, user_id, time, "
				
					+ "\tCASE WHEN code IN ('AUDIT_I0100', 'AUDIT_I0101') THEN 13 ELSE 11 END,"
					
					+ "\tCASE code"
					+ "\t\tWHEN 'AUDIT_I0100' THEN 1"
					+ "\t\tWHEN 'AUDIT_I0114' THEN 3"
					+ "\t\tWHEN 'AUDIT_I0118' THEN 1"
					+ "\t\tWHEN 'AUDIT_E0119' THEN 5"
					+ "\t\tWHEN 'AUDIT_E0120' THEN 2"
					+ "\t\tWHEN 'AUDIT_I0121' THEN 4"
					+ "\t\tELSE 0"
					+ "\tEND,"
					
				+ "\tNULL, " // related ID
				+ "\t'' "  // empty message
				+ " FROM mir_audit_event "
				+ " WHERE code IN ('AUDIT_I0100', 'AUDIT_I0101', 'AUDIT_I0113', 'AUDIT_I0114', 'AUDIT_I0118', 'AUDIT_E0119', 'AUDIT_E0120', 'AUDIT_I0121')");
		
		// remove old table
		executeDDL("DROP TABLE mir_audit_event");
		
		// define index
		executeDDL("CREATE INDEX idx_audit_object ON audit_event (model_id, object_id, type)");
		// Both indexes are created after the bulk copy, so the INSERT does not have to maintain
		// them row by row.
		executeDDL("CREATE INDEX idx_audit_user ON audit_event (user_id, type)");
	}

	
}

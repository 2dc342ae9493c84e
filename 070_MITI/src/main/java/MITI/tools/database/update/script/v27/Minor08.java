package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Create the custom attribute table and remove the old custom attribute constraint and index
 */
public class Minor08 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// Only Oracle, PostgreSQL and SQL Server are handled; any other database type runs
		// nothing. Oracle fills custom_attribute.id through a sequence and a BEFORE INSERT
		// trigger, while PostgreSQL uses SERIAL and SQL Server IDENTITY(1,1).
		if(getDatabaseType() == MIRDataSource.DatabaseType.ORACLE){
			// New Oracle custom attribute table
			executeDDL("CREATE TABLE custom_attribute ("
					+ "\tid\t\t\t\t\tINTEGER NOT NULL,"
					+ "\tname\t\t\t\tVARCHAR2(255),"
					+ "\tuser_group_id\t\tINTEGER,"
					+ "\txml\t\t\t\t\tCLOB,"
					+ "\tCONSTRAINT pk_custom_attribute PRIMARY KEY (id))");
			// add sequence for custom attributes
			executeDDL("CREATE SEQUENCE seq_cust_att_id START WITH 1 INCREMENT BY 1");
			// add trigger for new custom attribute ID
			executeDDL("CREATE OR REPLACE TRIGGER trg_new_cust_att "
					+ "BEFORE INSERT ON custom_attribute REFERENCING NEW AS new FOR EACH ROW "
					+ "BEGIN "
					+ "\tSELECT seq_cust_att_id.NEXTVAL INTO :new.id FROM dual; "
					+ "END;");
			// remove constraint and index on custom attributes
			executeDDL("ALTER TABLE mir_custom_attribute DROP CONSTRAINT fk_cust_udp");
			// The constraint is dropped before the index it may rely on.
			executeDDL("DROP INDEX idx_cust_att");
			
		}else if(getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL){
			// New PostgreSQL custom attribute table
			executeDDL("CREATE TABLE custom_attribute ("
					+ "\tid\t\t\t\t\tSERIAL NOT NULL,"
					+ "\tname\t\t\t\tVARCHAR(255),"
					+ "\tuser_group_id\t\tINTEGER,"
					+ "\txml\t\t\t\t\tTEXT,"
					+ "\tCONSTRAINT pk_custom_attribute PRIMARY KEY (id))");
			// remove constraint and index on custom attributes
			executeDDL("ALTER TABLE mir_custom_attribute DROP CONSTRAINT fk_cust_udp");
			executeDDL("DROP INDEX idx_cust_att");
			
		}else if(getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER){
			// New SQLSERVER custom attribute table
			executeDDL("CREATE TABLE custom_attribute ("
					+ "\tid\t\t\t\t\tINTEGER NOT NULL IDENTITY(1,1),"
					+ "\tname\t\t\t\tNVARCHAR(255),"
					+ "\tuser_group_id\t\tINTEGER,"
					+ "\txml\t\t\t\t\tNVARCHAR(MAX),"
					+ "\tCONSTRAINT pk_custom_attribute PRIMARY KEY (id))");
			// remove constraint and index on custom attributes
			executeDDL("ALTER TABLE mir_custom_attribute DROP CONSTRAINT fk_cust_udp");
			// SQL Server needs the index name qualified with its table; Oracle and PostgreSQL take
			// the bare name.
			executeDDL("DROP INDEX mir_custom_attribute.idx_cust_att");
		}
	}
}

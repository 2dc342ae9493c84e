/*
 * Adds a mandatory business_id column to mir_context and creates the MIR_EXT_ENTITY,
 * MIR_EXT_PROPERTY and MIR_EXT_LINK tables with their indexes. Column text types and the
 * short-name index differ between the Oracle branch and the other branch; the rest runs for every
 * database. The entity table is created before the other two because both reference it by foreign
 * key.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor16 extends UpdateScript
{

	@Override
	protected void update() throws SQLException
	{
		executeDDL("ALTER TABLE mir_context ADD business_id INTEGER");
		// Existing rows get 0 here so that the NOT NULL change that follows can succeed on a
		// populated table.
		executeStatement("UPDATE mir_context SET business_id=0");
		
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			executeDDL("ALTER TABLE mir_context MODIFY business_id INTEGER NOT NULL");
			
			executeDDL("CREATE TABLE MIR_EXT_ENTITY("
					+ "	MODEL_ID		INTEGER NOT NULL,"
					+ "	OBJECT_ID		INTEGER NOT NULL,"
					+ "	SYSTEM_TYPE		INTEGER,"
					+ "	ENTITY_ID		INTEGER NOT NULL,"
					+ "	BUSINESS_ID		INTEGER,"
					+ "	OBJECT_NAME		CLOB,"
					+ "	CONSTRAINT PK_EXT_ENTITY PRIMARY KEY (MODEL_ID, OBJECT_ID)"
					+ ")");
			
			// Oracle indexes a CAST of the CLOB name to VARCHAR2(10), not the CLOB column itself.
			executeDDL("CREATE INDEX IDX_EXT_ENTITY ON MIR_EXT_ENTITY (MODEL_ID, BUSINESS_ID, CAST (OBJECT_NAME AS VARCHAR2(10)))");
			
			// This table has no primary key, so several rows may share one (MODEL_ID, OBJECT_ID)
			// entity.
			executeDDL("CREATE TABLE MIR_EXT_PROPERTY("
					+ "	MODEL_ID		INTEGER NOT NULL,"
					+ "	OBJECT_ID		INTEGER NOT NULL,"
					+ "	SYSTEM_TYPE		INTEGER,"
					+ "	PROPERTY_ID		INTEGER,"
					+ "	BUSINESS_ID		INTEGER,"
					+ "	POSITION		INTEGER NOT NULL,"
					+ "	VAL				CLOB,"
					+ "	CONSTRAINT FK_EXT_ENTITY FOREIGN KEY (MODEL_ID, OBJECT_ID) REFERENCES MIR_EXT_ENTITY"
					+ ")");
		}
		else
		{
			executeDDL("ALTER TABLE mir_context ALTER COLUMN business_id INTEGER NOT NULL");
			
			// Here the first 10 characters are kept in the computed SHORT_NAME column, which the
			// index below uses.
			executeDDL("CREATE TABLE MIR_EXT_ENTITY("
					+ "	MODEL_ID		INTEGER NOT NULL,"
					+ "	OBJECT_ID		INTEGER NOT NULL,"
					+ "	SYSTEM_TYPE		INTEGER,"
					+ "	ENTITY_ID		INTEGER NOT NULL,"
					+ "	BUSINESS_ID		INTEGER,"
					+ "	OBJECT_NAME		VARCHAR(MAX),"
					+ "	SHORT_NAME AS CAST(OBJECT_NAME AS VARCHAR(10)),"
					+ "	CONSTRAINT PK_EXT_ENTITY PRIMARY KEY (MODEL_ID, OBJECT_ID)"
					+ ")");
			
			executeDDL("CREATE INDEX IDX_EXT_ENTITY ON MIR_EXT_ENTITY (MODEL_ID, BUSINESS_ID, SHORT_NAME)");
			
			executeDDL("CREATE TABLE MIR_EXT_PROPERTY("
					+ "	MODEL_ID		INTEGER NOT NULL,"
					+ "	OBJECT_ID		INTEGER NOT NULL,"
					+ "	SYSTEM_TYPE		INTEGER,"
					+ "	PROPERTY_ID		INTEGER,"
					+ "	BUSINESS_ID		INTEGER,"
					+ "	POSITION		INTEGER NOT NULL,"
					+ "	VAL				VARCHAR(MAX),"
					+ "	CONSTRAINT FK_EXT_ENTITY FOREIGN KEY (MODEL_ID, OBJECT_ID) REFERENCES MIR_EXT_ENTITY"
					+ ")");
		}

		// These indexes follow either branch, since MIR_EXT_PROPERTY must already exist.
		executeDDL("CREATE INDEX IDX_EXT_PROPERTY_P ON MIR_EXT_PROPERTY (MODEL_ID, OBJECT_ID, PROPERTY_ID)");
		executeDDL("CREATE INDEX IDX_EXT_PROPERTY_S ON MIR_EXT_PROPERTY (MODEL_ID, SYSTEM_TYPE, OBJECT_ID)");
		executeDDL("CREATE INDEX IDX_EXT_PROPERTY_B ON MIR_EXT_PROPERTY (MODEL_ID, BUSINESS_ID, OBJECT_ID)");
		
		// Each link row points at two entities, a source and a destination, each by model id and
		// object id.
		executeDDL("CREATE TABLE MIR_EXT_LINK("
				+ "	SRC_MODEL_ID	INTEGER NOT NULL,"
				+ "	SRC_OBJECT_ID	INTEGER NOT NULL,"
				+ "	DST_MODEL_ID	INTEGER NOT NULL,"
				+ "	DST_OBJECT_ID	INTEGER NOT NULL,"
				+ "	SYSTEM_TYPE		INTEGER NOT NULL,"
				+ "	GROUP_ID		INTEGER NOT NULL,"
				+ "	LINK_ID			INTEGER,"
				+ "	BUSINESS_ID		INTEGER,"
				+ "	POSITION		INTEGER NOT NULL,"
				+ "	CONSTRAINT FK_SRC_EXT_ENTITY FOREIGN KEY (SRC_MODEL_ID, SRC_OBJECT_ID) REFERENCES MIR_EXT_ENTITY,"
				+ "	CONSTRAINT FK_DST_EXT_ENTITY FOREIGN KEY (DST_MODEL_ID, DST_OBJECT_ID) REFERENCES MIR_EXT_ENTITY"
				+ ")");
		
		// One index leads with the source; the other leads with the destination and system type.
		executeDDL("CREATE INDEX IDX_EXT_LINK ON MIR_EXT_LINK (SRC_MODEL_ID, SRC_OBJECT_ID, GROUP_ID, POSITION)");
		executeDDL("CREATE INDEX IDX_EXT_LINK_REV ON MIR_EXT_LINK(DST_MODEL_ID, DST_OBJECT_ID, SYSTEM_TYPE)");
	}
}

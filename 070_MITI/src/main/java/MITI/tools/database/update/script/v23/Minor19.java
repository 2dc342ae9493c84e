/*
 * Creates table DATA_PACKAGING, keyed by model, source object and destination object, with a
 * SMALLINT LINK_TYPE; the same statement runs on every database type.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor19 extends UpdateScript
{

	@Override
	protected void update() throws SQLException
	{
		executeDDL("CREATE TABLE DATA_PACKAGING ("
				+ "	MODEL_ID		INTEGER NOT NULL,"
				+ "	SRC_OBJECT_ID	INTEGER NOT NULL,"
				+ "	DST_OBJECT_ID	INTEGER NOT NULL,"
				+ "	LINK_TYPE		SMALLINT NOT NULL,"
				+ "	CONSTRAINT PK_DATA_PACKAGING PRIMARY KEY (MODEL_ID, SRC_OBJECT_ID, DST_OBJECT_ID)"
				+ ")");
	}
}

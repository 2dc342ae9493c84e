package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * 2.3.22. Change Primary Key on DATA_PACKAGING
 * - add LINK_TYPE to the primary key on DATA_PACKAGING table
 */
public class Minor22 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// modify PK on DATA_PACKAGING
		executeDDL("ALTER TABLE DATA_PACKAGING DROP CONSTRAINT PK_DATA_PACKAGING");
		// The drop must come first because the name is reused; rows unique under the old key stay
		// unique, since LINK_TYPE only widens it.
		executeDDL("ALTER TABLE DATA_PACKAGING ADD CONSTRAINT PK_DATA_PACKAGING PRIMARY KEY (MODEL_ID, SRC_OBJECT_ID, DST_OBJECT_ID, LINK_TYPE)");
	}

}

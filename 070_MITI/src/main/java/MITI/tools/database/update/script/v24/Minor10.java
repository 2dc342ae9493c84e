/*
 * Strips a bracketed model prefix from the system_type 8 attribute values of system_type 11
 * entities, leaving the bare number.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor10 extends UpdateScript {

    /**
     * @{inheritDoc}
     */
    @Override
	protected void update() throws SQLException {
    	String statement = "MERGE INTO attribute a USING entity e ON (e.model_id=a.model_id AND e.object_id=a.object_id AND e.system_type=11 AND a.system_type=8) WHEN MATCHED THEN UPDATE SET val=";
    	if(getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
    		// Removes ']' and then the '[model_id,' prefix of the row's own model, so '[5,123]'
    		// with model 5 gives '123'.
    		statement += "REPLACE(REPLACE(a.val, ']', ''), '[' + CAST(a.model_id AS VARCHAR(MAX)) + ',', '');";
    	} else {
    		// The regex keeps only the digits after the comma, so '[5,123]' also becomes '123'.
    		statement += "REGEXP_REPLACE(a.val, '[[[:digit:]]{1,},([[:digit:]]{1,})]', '\\1')";
    	}
    	executeStatement(statement);
	}

}

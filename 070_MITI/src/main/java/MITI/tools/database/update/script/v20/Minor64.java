/*
 * Changes the value 'Data Modeling' to 'Data Modeling Repository' for attribute definition 207 on
 * class definition 308, matching rows where util.compare returns 0.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor64 extends UpdateScript {

        @Override
        protected void update() throws SQLException {

                executeStatement("UPDATE mir_meta_attribute SET val='Data Modeling Repository' WHERE class_definition_id=308 and attribute_definition_id=207 and util.compare(val,'Data Modeling') = 0");

        }

}

/*
 * Creates the roles table, which links a model object, a role id and a user group.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor00 extends UpdateScript {

    /**
     * @{inheritDoc}
     */
    @Override
	protected void update() throws SQLException {
    	// The four-column primary key allows each (model, object, role, user group) combination
    	// only once, so inserting the same combination again fails.
    	executeDDL("CREATE TABLE roles ("
    			+ "\tmodel_id INTEGER NOT NULL,"
    			+ "\tobject_id INTEGER NOT NULL,"
    			+ "\trole_id INTEGER NOT NULL,"
    			+ "\tuser_group_id INTEGER NOT NULL,"
    			+ "\tCONSTRAINT pk_roles PRIMARY KEY (model_id, object_id, role_id, user_group_id)"
    			+ ")");
	}

}

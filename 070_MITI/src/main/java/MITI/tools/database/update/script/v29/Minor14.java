/*
 * For every class in model -1 whose class definition is 308, 347, 350 or 353, inserts a meta
 * attribute with definition 519 and an empty CLOB value.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor14
        extends UpdateScript
{
    @Override
    protected void update()
            throws SQLException
    {
        executeStatement( 
                "INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val)"
                    + "\tSELECT c.model_id, c.class_id, 519, c.class_definition_id, util.toClob('') FROM mir_meta_class c WHERE c.model_id=-1 AND c.class_definition_id IN (308,347,350,353)" );
    }
}

/*
 * Sets attribute definition 382 of model -1 to MetaIntegrationXml where util.compare(val,'')
 * returns 0; any other value is left unchanged.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * Fill empty values of repository meta attribute 382 with 'MetaIntegrationXml'.
 */
public class Minor24 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		String sql = "UPDATE mir_meta_attribute SET val=util.toClob('MetaIntegrationXml') "+
		 	"WHERE model_id=-1 AND attribute_definition_id=382 AND util.compare(val,'')=0";
		executeStatement(sql);
	}
}

/*
 * Changes how search text is split into words. On SQL Server, the full-text index switches to
 * computed copies of name and physicalName in which underscores become spaces. On PostgreSQL, the
 * trigger function switches its text search configuration from english to simple.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Remove the '_' characters in SQL Server names to enable word searching.
 */
public class Minor06 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// The PostgreSQL branch only replaces the trigger function, so rows already stored keep
		// their english vectors until an insert or update fires the trigger again.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {

			// add & remove text index columns
			executeDDL("ALTER TABLE search_entity ADD name2 AS REPLACE(name, '_', ' '), physicalName2 AS REPLACE(physicalName, '_', ' ')");
			// The computed columns name2 and physicalName2 are added first so the index can switch
			// to them; for example, 'CUSTOMER_ID' is indexed as 'CUSTOMER ID', two words.
			executeDDL("ALTER FULLTEXT INDEX ON search_entity DROP (name, physicalName)");
			executeDDL("ALTER FULLTEXT INDEX ON search_entity ADD (name2 Language 0X0, physicalName2 Language 0X0)");
		} //
		else if (getDatabaseType().equals(MIRDataSource.DatabaseType.POSTGRESQL)) {
			// update to_tsvector locale
			executeDDL("CREATE OR REPLACE FUNCTION search_entity_ft_trigger() RETURNS trigger " //
					+ "	AS $$ " //
					+ "	BEGIN " //
					+ "		new.text_weighted :=  " //
					+ "	setweight(to_tsvector('simple',coalesce(new.name, '')), 'A') ||  " //
					+ "								setweight(to_tsvector('simple',coalesce(new.physicalName,'')), 'B') ||  " //
					+ "								setWeight(to_tsvector('simple',coalesce(new.description,'')), 'C'); " //
					+ "		new.text_weighted_udps := " //
					+ "	setweight(to_tsvector('simple',coalesce(new.udps::TEXT, '')), 'D'); " //
					+ "		new.text_weighted_comments :=" //
					+ "	setweight(to_tsvector('simple',coalesce(new.comments::TEXT, '')), 'D'); " //
					+ "		return new; " //
					+ "	END " //
					+ "	$$ language plpgsql");
		}
	}
}

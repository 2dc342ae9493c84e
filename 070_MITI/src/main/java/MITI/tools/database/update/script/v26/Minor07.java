package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Adds an others column to search_entity and includes it in full-text search. Only Oracle, SQL
 * Server and PostgreSQL are handled. Any other database type leaves the schema unchanged.
 */
public class Minor07 extends UpdateScript {
   @Override
   protected void update() throws SQLException {
      if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
         // Updating search_entity table and adding new field for raw XML data
         executeDDL("ALTER TABLE search_entity ADD others CLOB");
         // Updating the CTX index: adding others to the datastore columns, refreshing the index datastore, then adding a zone section for the "others" content
         executeCall("{ call CTX_DDL.SET_ATTRIBUTE('search_entity_ds', 'columns', 'name, physicalName, description, udps, comments, others') }");
         // REPLACE METADATA takes the new column list without a full rebuild. Rows already indexed
         // are not reindexed by this step.
         executeDDL("ALTER INDEX idx_search_test parameters('REPLACE METADATA DATASTORE search_entity_ds')");
         // The zone section lets searches target the others content on its own. It needs the
         // datastore change above to have been applied first.
         executeDDL("ALTER INDEX idx_search_test parameters('ADD ZONE SECTION others TAG other')");
      }
      else if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
         // Updating search_entity table and adding new field for raw XML data
         executeDDL("ALTER TABLE search_entity ADD others XML");
         // Adding others field to full text index
         executeDDL("ALTER FULLTEXT INDEX ON search_entity ADD (others Language 0X0)");
      }
      else if (getDatabaseType().equals(MIRDataSource.DatabaseType.POSTGRESQL)) {
         // Updating search_entity table and adding new field for raw XML data
         executeDDL("ALTER TABLE search_entity ADD COLUMN others XML");
         // Both columns must exist before the trigger function is replaced. The function reads
         // new.others and assigns new.text_weighted_others on every row it processes. coalesce
         // turns NULL into an empty tsvector, and others gets the lowest weight, 'D', like udps
         // and comments.
         executeDDL("ALTER TABLE search_entity ADD COLUMN text_weighted_others TSVECTOR");

         // Replacing the trigger function so that it also produces the indexing field for the others content
         executeDDL(  "CREATE OR REPLACE FUNCTION search_entity_ft_trigger() RETURNS trigger " +
                   "\tAS $$ " +
                   "\tBEGIN " +
                   "\t\tnew.text_weighted :=  " +
                   "\tsetweight(to_tsvector('simple',coalesce(new.name, '')), 'A') ||  " +
                   "\t\t\t\t\t\t\t\tsetweight(to_tsvector('simple',coalesce(new.physicalName,'')), 'B') ||  " +
                   "\t\t\t\t\t\t\t\tsetWeight(to_tsvector('simple',coalesce(new.description,'')), 'C'); " +
                   "\t\tnew.text_weighted_udps := \tsetweight(to_tsvector('simple',coalesce(new.udps::TEXT, '')), 'D'); " +
                   "\t\tnew.text_weighted_comments :=\tsetweight(to_tsvector('simple',coalesce(new.comments::TEXT, '')), 'D'); " +
                   "\t\tnew.text_weighted_others :=\tsetweight(to_tsvector('simple',coalesce(new.others::TEXT, '')), 'D'); " +
                   "\t\treturn new; " +
                   "\tEND " +
                   "\t$$ language plpgsql");

         // Adding the new index on others field
         executeDDL("CREATE INDEX idx_search_entity_text_others ON search_entity USING gin(text_weighted_others)");
      }
   }
}

/*
 * On Oracle only, drops and recreates the Oracle Text section group search_entity_sg as a basic
 * section group with six zone sections that map names to tags. It then rebuilds
 * idx_search_entity_text with parallel degree 4 so the index uses the new group. The group must be
 * complete before the rebuild, which is why the rebuild comes last.
 */
package MITI.tools.database.update.script.v27;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor02 extends UpdateScript {
	
   @Override
   protected void update() throws SQLException {
      if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
         // The old group is dropped so that the create call below can use the same name.
         executeCall("{ call CTX_DDL.DROP_SECTION_GROUP ('search_entity_sg') }");
         
         executeCall("{ call CTX_DDL.CREATE_SECTION_GROUP ('search_entity_sg', 'basic_section_group') }");
         executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'name', 'name') }");
         executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'physicalName', 'physicalName') }");
         executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'description', 'description') }");
         executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'udps', 'udp') }");
         executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'comments', 'comment') }");
         executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'others', 'other') }");
         
         executeDDL("ALTER INDEX idx_search_entity_text REBUILD PARAMETERS ('REPLACE SECTION GROUP search_entity_sg') PARALLEL 4");
      }
   }
}

/*
 * Inserts attribute 522 into each meta class in model -1 with class definition 160. The attribute
 * holds the length of that class's attachment data, converted to text.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Script 29.34 : Store the attachment data length as attribute definition 522
 */
public class Minor34 extends UpdateScript
{
   @Override
   protected void update() throws SQLException
   {
      // SQL Server uses LEN, while the others use LENGTH. PostgreSQL wraps the number with TEXT,
      // while the others use util.toClob.
      final String lengthFunction = getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "LEN" : "LENGTH";
      final String toTextFunction = getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL ? "TEXT" : "util.toClob";
      
      // When a class has no mir_attachment row, the subquery yields NULL and COALESCE turns it
      // into 0. That class gets a length of '0' rather than a null value.
      String query = "INSERT INTO mir_meta_attribute(model_id, class_id, attribute_definition_id, class_definition_id, val)" +
            "SELECT c.model_id, c.class_id, 522, c.class_definition_id, " + 
            toTextFunction + "(COALESCE((SELECT " + lengthFunction + "(data) FROM mir_attachment a WHERE a.model_id=c.model_id AND a.class_id=c.class_id), 0))" +
            "	FROM mir_meta_class c WHERE c.model_id=-1 AND c.class_definition_id=160";
      executeStatement(query);
   }
}

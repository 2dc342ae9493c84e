/*
 * Makes sure the one-column table mir_cache_D exists and, when it is empty, inserts the single row
 * 'x'. Only the column type differs between Oracle and other databases.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Creates the mir_cache_D table if needed and makes sure it holds one row.
 */
public class Minor56 extends UpdateScript {
    /**
     * {@inheritDoc}
     */
    @Override
    protected void update() throws SQLException {
         PreparedStatement ps = null;
         ResultSet rs = null;
         try {
             if (this.getDatabaseType() == MIRDataSource.DatabaseType.ORACLE){
                 // Creation errors are ignored, so the script also passes when the table already
                 // exists.
                 executeStatementIgnoreError("CREATE TABLE mir_cache_D(i varchar(1) null)");
             } else{
                executeStatementIgnoreError("CREATE TABLE mir_cache_D(i NVARCHAR(1) null)");
             }

            ps = getConnection().prepareStatement("SELECT COUNT(*) FROM mir_cache_D");
            rs = ps.executeQuery();
            // The insert runs only when COUNT(*) is 0, so running the script again adds no second
            // row.
            if (rs.next() && rs.getInt(1) == 0) {
                executeStatement("INSERT INTO mir_cache_d VALUES('x')");
            }
         } finally {
            DbUtil.close(rs);
            DbUtil.close(ps);
         }
    }
}

/*
 * Reads the binary data of one attachment, keyed by the identifier's model id and object id, and
 * writes it to the given file. The data comes back through an output parameter that is bound to
 * the file and filled from each result row.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.DbUtil;
import MITI.util.database.Parameter;
import MITI.util.database.Statement;

import java.io.File;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

/**
 * Restore file attachment statement.
 */ 
public class RestoreAttachment extends Statement<Void> {
  // owner object
  private ObjectIdentifier fileAttachmentId = null;
  
  // destination file
  private File file = null;
   
  public RestoreAttachment(ObjectIdentifier fileAttachmentId, File file) {
    this.fileAttachmentId = fileAttachmentId;
    this.file = file;
  }
  
  @Override
  protected void buildSql() throws SQLException {
    setSql("SELECT data FROM mir_attachment WHERE model_id=? AND class_id=?");
    // output parameters
    createOutputParameter(Types.LONGVARBINARY, null).setFile(file);
    setInt(fileAttachmentId.getModelId());
    // The object id is matched against class_id, the same column that SaveAttachment writes it to.
    setInt(fileAttachmentId.getObjectId());
  }
  
  @Override
  protected void createStatement() throws SQLException {
    stmt =  db.prepareStatement(getSql());
  }
  
  @Override
  protected void executeStatement() throws SQLException {
    rs = stmt.executeQuery();
  }
  
  @Override
  protected void processResults() throws SQLException {
    try {
      // Each row is passed to every output parameter; if no row matches, getValues is never
      // called.
      while (rs.next()) {
        for (Parameter outputParameter : (List<Parameter>) (List) getOutputParameters()) {
          outputParameter.getValues(rs);
        }
      }
    } finally {
      // Closes the result set even when reading a row throws.
      DbUtil.close(rs);
    }
  }

}

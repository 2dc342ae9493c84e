/*
 * Inserts an attachment row whose data comes from the given file, keyed by the identifier's model
 * id, with its object id stored as class_id.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.io.File;
import java.sql.SQLException;

/**
 * Save file attachment statement.
 */
public class SaveAttachment extends Update {
  // owner object
  private ObjectIdentifier fileAttachmentId = null;
  
  // source file
  private File file = null;
  
  public SaveAttachment(ObjectIdentifier fileAttachmentId, File file) {
    this.fileAttachmentId = fileAttachmentId;
    this.file = file;
  }
  
  @Override
  protected void buildSql() throws SQLException {
    setSql("INSERT INTO mir_attachment(model_id, class_id, data) VALUES (?, ?, ?)");
    setInt(fileAttachmentId.getModelId());
    setInt(fileAttachmentId.getObjectId());
    // The third placeholder takes the file's contents as the data column.
    setFile(file);
  }
}

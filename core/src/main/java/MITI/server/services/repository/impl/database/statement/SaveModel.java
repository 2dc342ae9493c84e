/*
 * Stores a model's XML as UTF-8 bytes in its model_cache row along with an optional checksum. It
 * extends Upsert, which is given separate update and insert statements that write the same data.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.sdk.mix.checksum.MixChecksum;
import MITI.server.services.repository.ModelInfo;
import MITI.util.database.Upsert;
import MITI.util.file.FileUtil;

import java.sql.SQLException;
import java.sql.Types;

/**
 * Keeps the text of a model (its XML) as its cached copy, with a checksum when given.
 */
public class SaveModel extends Upsert {
  private ModelInfo modelInfo;
  private String modelXml;
  private MixChecksum checksum;

  public SaveModel(ModelInfo modelInfo, String modelXml, MixChecksum checksum) {
    this.modelInfo = modelInfo;
    this.modelXml = modelXml;
    this.checksum = checksum;
  }

  /**
   * Binds the checksum as text, or as a VARCHAR null when none was given, so an update clears any
   * earlier checksum instead of keeping it.
   */
  private void setChecksum() throws SQLException {
    if (checksum != null)
      setString(checksum.toString());
    else
      setNullValue(Types.VARCHAR);
  }

  @Override
  public void buildUpdateSql() throws SQLException {
    setSql("UPDATE model_cache SET checksum=?, model=? WHERE model_id=?");
    setChecksum();
    // Placeholders bind in order: checksum, model bytes, then the model id for the WHERE clause.
    setBytes(modelXml.getBytes(FileUtil.UTF8));
    setInt(modelInfo.getModelId());
  }

  @Override
  public void buildInsertSql() throws SQLException {
    setSql("INSERT INTO model_cache (model_id, checksum, model) VALUES (?,?,?)");
    // Here the model id comes first to match the column list, so the binding order differs from
    // the update.
    setInt(modelInfo.getModelId());
    setChecksum();
    setBytes(modelXml.getBytes(FileUtil.UTF8));
  }
}

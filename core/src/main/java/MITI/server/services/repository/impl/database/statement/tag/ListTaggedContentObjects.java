package MITI.server.services.repository.impl.database.statement.tag;

import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * The objects of contents (content and hash) that have a tag, and that are not rejected.
 */
public class ListTaggedContentObjects extends Query<ContentIdentifier> {
  private int tagId;
  private int tagType;

  public ListTaggedContentObjects(int tagId, int tagType) {
    this.tagId = tagId;
    this.tagType = tagType;
  }

  public Collection<ContentIdentifier> getResults() {
    return results;
  }

  private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.BYTES);

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  /**
   * The hash of a tagged content object was made of its id in an editable model, of its native
   * id, or of its path; which one is not kept, so it is read as the hash of an object id when it
   * has the length of one.
   */
  @Override
  protected ContentIdentifier processRow(Row row) throws SQLException {
    byte[] hash = row.getBytes(1);
    HashId.HashType type = hash != null && hash.length == 4 ? HashId.HashType.OBJECT_ID : HashId.HashType.NATIVE_ID;
    return new ContentIdentifier(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(0)), new HashId(type, hash));
  }

  @Override
  protected void buildSql() throws SQLException {
    setSql("SELECT content_id, hash_id FROM tag_content_object WHERE tag_id=? AND tag_type=? AND COALESCE(status, 0)<>2 ORDER BY content_id");
    setInt(tagId);
    setInt(tagType);
  }
}

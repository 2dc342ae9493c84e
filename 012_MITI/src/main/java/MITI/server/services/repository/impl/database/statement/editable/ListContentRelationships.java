package MITI.server.services.repository.impl.database.statement.editable;

import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ContentRelationship;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Retrieves the content relationships from the database for the specified
 * content
 */
public class ListContentRelationships extends
    Query<ContentRelationship> {

  private ObjectIdentifier contentId;

  private HashId hashId;

  private int type;

  public ListContentRelationships(ObjectIdentifier contentId, HashId hashId,
      int type) {
    this.contentId = contentId;
    this.hashId = hashId;
    this.type = type;
  }

  public Collection<ContentRelationship> getResults() {
    return results;
  }

  /**
   * The row definition used to read the result set
   */
  private final static RowDef ROW = new RowDef(new ColumnDef[] {ColumnDef.INT, // src_content_id
      ColumnDef.BYTES, // src_hash_id
      ColumnDef.INT, // dst_content_id
      ColumnDef.BYTES, // dst_hash_id
      ColumnDef.INT, // system_type
      ColumnDef.STRING}); // val

  @Override
  protected RowDef getRowDefinition() {
    return ROW;
  }

  /**
   * Converts the current row of the result set into a content relationship.
   * 
   * @param row
   *          Current row of the result set
   * @throws SQLException
   *           if the row cannot be read
   */
  @Override
  protected ContentRelationship processRow(Row row) throws SQLException {
    // Only object ids are stored, so both ends take the model id of Repository.ROOT. The source
    // hash is read as a technical path hash and the target hash as an object id hash. Column
    // indexes follow ROW.
    ObjectIdentifier srcContentId =
        new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(0));
    HashId srcHash = 
        new HashId(HashId.HashType.TECHNICAL_PATH, row.getBytes(1));
    
    ObjectIdentifier dstContentId =
        new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(2));
    HashId dstHash = 
        new HashId(HashId.HashType.OBJECT_ID, row.getBytes(3));
    
    // Columns 4 and 5 are the system type and the value.
    return new ContentRelationship(new ContentIdentifier(srcContentId, srcHash), new ContentIdentifier(dstContentId,dstHash), row.getInt(4), row.getString(5));
    
  }

  @Override
  public void buildSql() throws SQLException {
    String sql =
        "SELECT src_content_id, src_hash_id, dst_content_id, dst_hash_id, system_type, val FROM content_relationship"
            + " WHERE src_content_id=?";

    setInt(contentId.getObjectId());

    // With a hash, only relationships from that hash in this content are listed, and a type of 0
    // means any system type.
    if (hashId != null) {
      // map content 
      sql += " AND src_hash_id=?";

      setBytes(hashId.getHash());
      
      if (type != 0) {
        sql += " AND system_type=?";
        setInt(type);
      }
    } else {
      // impact of content
      sql += " OR dst_content_id=?";
      // Without a hash, rows where this content is either source or target are listed, so the id
      // is bound twice.
      setInt(contentId.getObjectId());
    }

    setSql(sql);
  }
}

package MITI.server.services.repository.impl.database.statement.editable;

import MITI.lineage.links.Link;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Links two entities of a model for lineage: a link of the data packaging (type 7, 20, 21 or 22)
 * with its flags, or a lineage link of its mapping type, which no map object stands for (object
 * 0 of the model).
 */
public class CreateLineageLink extends Update {

  private ObjectIdentifier srcId;
  private ObjectIdentifier dstId;
  private byte type;
  private int flags;

  public CreateLineageLink(ObjectIdentifier srcId, ObjectIdentifier dstId, byte type, int flags) {
    this.srcId = srcId;
    this.dstId = dstId;
    this.type = type;
    this.flags = flags;
  }

  static boolean isDataPackaging(byte type) {
    return type == Link.CHILD || type == Link.REFERENCE || type == Link.SYNONYM || type == Link.DEFAULT_ATTRIBUTE;
  }

  @Override
  public void buildSql() throws SQLException {
    if (isDataPackaging(type)) {
      setSql("INSERT INTO data_packaging (model_id, src_object_id, dst_object_id, link_type, flags) VALUES (?,?,?,?,?)");
      setInt(srcId.getModelId());
      setInt(srcId.getObjectId());
      setInt(dstId.getObjectId());
      setInt(type);
      setInt(flags);
    } else {
      setSql("INSERT INTO mir_lineage_link (from_model_id, from_object_id, to_model_id, to_object_id, model_id, object_id, mapping_type) VALUES (?,?,?,?,?,0,?)");
      setInt(srcId.getModelId());
      setInt(srcId.getObjectId());
      setInt(dstId.getModelId());
      setInt(dstId.getObjectId());
      setInt(srcId.getModelId());
      setInt(type);
    }
  }
}

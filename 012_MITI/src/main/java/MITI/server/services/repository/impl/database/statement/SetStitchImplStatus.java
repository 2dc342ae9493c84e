/*
 * Sets the text of attribute definition 402 in model -1 to the given status. It does this for
 * every class that the stitch is linked to through association 975, where the stitch is the
 * source, or through association 974, where the stitch is the target.
 */
package MITI.server.services.repository.impl.database.statement;

import MITI.sdk.MIRStitchingImplStatus;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * Set the stitching implemented flag.
 */
public class SetStitchImplStatus extends Update {
  // stitch id
  private ObjectIdentifier modelId;
  // flag to set
  private MIRStitchingImplStatus status;

  public SetStitchImplStatus(ObjectIdentifier modelId, MIRStitchingImplStatus status) {
    this.modelId = modelId;
    this.status = status;
  }
  
  @Override
  protected void buildSql() throws SQLException {
    // The two EXISTS branches cover both link directions, so a class linked either way is updated.
    setSql("UPDATE mir_meta_attribute "
        + " SET val=util.toClob(?) "
        + " WHERE model_id=-1 AND attribute_definition_id=402 AND (EXISTS ( "
        + "\t\tSELECT * "
        + "\t\tFROM mir_meta_association l "
        + "\t\tWHERE l.from_model_id = -1 and l.from_class_id=? AND l.association_definition_id=975 AND l.to_model_id=model_id AND l.to_class_id=class_id) "
        + "\t\tOR EXISTS ( "
        + "\t\tSELECT * "
        + "\t\tFROM mir_meta_association l "
        + "\t\tWHERE l.to_model_id = -1 and l.to_class_id=? AND l.association_definition_id=974 AND l.from_model_id=model_id AND l.from_class_id=class_id))" );
    
    // The status is stored as its string form.
    setString(String.valueOf(status));
    setInt(modelId.getModelId());
    // Both EXISTS placeholders take the identifier's model id, not its object id.
    setInt(modelId.getModelId());
  }
  
}

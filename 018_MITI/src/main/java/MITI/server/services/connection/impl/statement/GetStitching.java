/*
 * Loads one stitching by its model and class id, and QueryStitching.processRow turns each row into
 * a StitchingImpl, so getResult yields that stitching or null when nothing matches.
 */
package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;

public class GetStitching extends QueryStitching {
	private ObjectIdentifier stitchingId;

	public GetStitching(ObjectIdentifier stitchingId) {
		this.stitchingId = stitchingId;
	}
	
	protected void buildSql() throws SQLException {
		// Both joins are inner joins, so a stitching that lacks either association produces no
		// row. The c join supplies the client version columns and the s join the supplier version
		// columns, in the order processRow reads them.
		String s="SELECT o.model_id, o.class_id, o.object_name"
					+"	,(SELECT util.toInteger(a.val) FROM mir_meta_attribute a WHERE a.model_id=o.model_id AND a.class_id=o.class_id AND a.attribute_definition_id=402)"
					+"	,(SELECT util.toInteger(a.val) FROM mir_meta_attribute a WHERE a.model_id=o.model_id AND a.class_id=o.class_id AND a.attribute_definition_id=491)"
					+"	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=o.model_id AND a.class_id=o.class_id AND a.attribute_definition_id=424)"
					+"	, c.from_model_id, c.from_class_id, s.to_model_id, s.to_class_id"
					+"	FROM mir_meta_class o"
					+"		INNER JOIN mir_meta_association c ON (c.to_model_id=o.model_id AND c.to_class_id=o.class_id AND c.association_definition_id=975)"
					+"		INNER JOIN mir_meta_association s ON (s.from_model_id=o.model_id AND s.from_class_id=o.class_id AND s.association_definition_id=974)"
					+"	WHERE o.model_id=? AND o.class_id=?";	
		// The two values follow the order of the two ? markers.
		setInt(stitchingId.getModelId());
		setInt(stitchingId.getObjectId());	
		setSql(s);
	}
	
}

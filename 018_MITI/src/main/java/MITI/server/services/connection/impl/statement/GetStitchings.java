/*
 * Lists stitchings, optionally narrowed by client version, supplier version or both, and reuses
 * QueryStitching's row layout and mapping. With both ids null, every stitching found through the
 * two associations is returned.
 */
package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;

public class GetStitchings extends QueryStitching {
	private ObjectIdentifier clientId;
	private ObjectIdentifier supplierId;

	public GetStitchings(ObjectIdentifier clientId, ObjectIdentifier supplierId) {
		super();
		this.clientId = clientId;
		this.supplierId = supplierId;
	}
	
	
	protected void buildSql() throws SQLException {
		// The query starts from the association rows rather than the class, yet selects the same
		// ten columns in the same order as GetStitching, so the shared processRow reads both.
		String s="SELECT o.model_id, o.class_id, o.object_name"
					+"	,(SELECT util.toInteger(a.val) FROM mir_meta_attribute a WHERE a.model_id=o.model_id AND a.class_id=o.class_id AND a.attribute_definition_id=402)"
					+"	,(SELECT util.toInteger(a.val) FROM mir_meta_attribute a WHERE a.model_id=o.model_id AND a.class_id=o.class_id AND a.attribute_definition_id=491)"
					+"	,(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=o.model_id AND a.class_id=o.class_id AND a.attribute_definition_id=424)"
					+"	, c.from_model_id, c.from_class_id, s.to_model_id, s.to_class_id"
					+"	FROM mir_meta_association c"
					+"		INNER JOIN mir_meta_association s ON (s.from_model_id=c.to_model_id AND s.from_class_id=c.to_class_id AND s.association_definition_id=974)"
					+"		INNER JOIN mir_meta_class o ON (o.model_id=s.from_model_id AND o.class_id=s.from_class_id)"
					+"	WHERE c.association_definition_id=975";
		// Each filter appends its clause and its two values together, which keeps the values
		// aligned with the ? markers. For example, passing only supplierId adds just the
		// s.to_model_id and s.to_class_id clause and its two values.
		if(clientId!=null) {
			s+=" AND c.from_model_id=? AND c.from_class_id=?";
			setInt(clientId.getModelId());
			setInt(clientId.getObjectId());			
		}
		if(supplierId!=null) {
			s+=" AND s.to_model_id=? AND s.to_class_id=?";
			setInt(supplierId.getModelId());
			setInt(supplierId.getObjectId());
		}
		setSql(s);
	}
}

package MITI.server.services.configuration.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;

/**
 * Returns the stitchings from client metamodel to supplier metamodel
 * 
 */
public class GetClientMmStitchings extends GetStitchings {

	/** Id of the client objects */
	private ObjectIdentifier[] clientIds = null;

	/** Id of the supplier object */
	private ObjectIdentifier supplierId = null;

	/**
	 * Constructor
	 * 
	 * @param clientIds Id of the client objects
	 * @param supplierId Id of the supplier object
	 */
	public GetClientMmStitchings(ObjectIdentifier[] clientIds, ObjectIdentifier supplierId) {
		// The query walks from each client class over association 975 and then 974. It keeps a row
		// only where the class reached at the end equals supplierId.
		this.clientIds = clientIds;
		this.supplierId = supplierId;
	}

	/** @see MITI.util.database.Query#buildSql() */
	@Override
	protected void buildSql() throws SQLException {
		// @formatter:off
		String sql = //
		"SELECT s.model_id, s.class_id, t.from_model_id, t.from_class_id, f.to_model_id, f.to_class_id, s.object_name," + // 
		"\t(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=s.model_id AND a.class_id=s.class_id AND a.attribute_definition_id=424) " +
		"FROM " + objIdTable("o", clientIds) + "" + //
		"\tINNER JOIN mir_meta_association t ON (t.from_model_id=o.model_id AND t.from_class_id=o.object_id AND t.association_definition_id=975) " + //
		"\tINNER JOIN mir_meta_association f ON (f.from_model_id=t.to_model_id AND f.from_class_id=t.to_class_id AND f.association_definition_id=974) " + //
		"\tINNER JOIN mir_meta_class s ON (s.model_id=f.from_model_id AND s.class_id=f.from_class_id) " +
		"WHERE f.to_model_id=? AND f.to_class_id=?";
		// @formatter:on

		setInt(supplierId.getModelId());
		// Model id must be bound before object id, to match f.to_model_id and f.to_class_id in
		// that order.
		setInt(supplierId.getObjectId());

		setSql(sql);
	}
}

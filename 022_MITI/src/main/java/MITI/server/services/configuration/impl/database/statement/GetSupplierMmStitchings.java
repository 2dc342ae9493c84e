package MITI.server.services.configuration.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;

/**
 * Returns the stitchings from client metamodel to supplier metamodel
 * 
 */
public class GetSupplierMmStitchings extends GetStitchings {

	/** Id of the client object */
	private ObjectIdentifier clientId = null;

	/** Id of the supplier objects */
	private ObjectIdentifier[] supplierIds = null;

	/**
	 * Constructor
	 * 
	 * @param clientId Id of the client object
	 * @param supplierIds Id of the supplier objects
	 */
	public GetSupplierMmStitchings(ObjectIdentifier clientId, ObjectIdentifier[] supplierIds) {
		// The query walks from each supplier class back over association 974 and then 975. It
		// keeps a row only where the starting client class equals clientId.
		this.clientId = clientId;
		this.supplierIds = supplierIds;
	}

	/** @see MITI.util.database.Query#buildSql() */
	@Override
	protected void buildSql() throws SQLException {
		// @formatter:off
		String sql = //
		"SELECT s.model_id, s.class_id, t.from_model_id, t.from_class_id, f.to_model_id, f.to_class_id, s.object_name," + // 
		"\t(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=s.model_id AND a.class_id=s.class_id AND a.attribute_definition_id=424) " +
		"FROM " + objIdTable("o", supplierIds) + "" + //
		"\tINNER JOIN mir_meta_association f ON (f.to_model_id=o.model_id AND f.to_class_id=o.object_id AND f.association_definition_id=974) " + //
		"\tINNER JOIN mir_meta_association t ON (t.to_model_id=f.from_model_id AND t.to_class_id=f.from_class_id AND t.association_definition_id=975) " + //
		"\tINNER JOIN mir_meta_class s ON (s.model_id=f.from_model_id AND s.class_id=f.from_class_id) " +
		"WHERE t.from_model_id=? AND t.from_class_id=?";
		// @formatter:on

		setInt(clientId.getModelId());
		// Model id must be bound before object id, to match t.from_model_id and t.from_class_id in
		// that order.
		setInt(clientId.getObjectId());

		setSql(sql);
	}
}

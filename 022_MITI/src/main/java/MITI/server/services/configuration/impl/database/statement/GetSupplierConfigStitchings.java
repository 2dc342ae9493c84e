/*
 * Finds the stitchings that link configuration content of the given supplier objects back to one
 * client, walking the chain in the reverse direction of GetClientConfigStitchings. The SQL starts
 * from objIdTable over supplierIds and follows the meta association and the relationship chain sm,
 * c, cm, cv to the client side. It keeps rows whose client class cc matches clientId. The
 * stitching id, name and rule are attributes of c's source object, with -1 as the model part of
 * the stitching id. All joins are inner, so a supplier without the full chain yields no row.
 */
package MITI.server.services.configuration.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigurationConstants;
import MITI.server.services.connection.Stitching;

import java.sql.SQLException;
import java.util.List;

/**
 * Returns the stitchings from client configuration content to supplier configuration
 * 
 */
public class GetSupplierConfigStitchings extends GetConfigStitchings {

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
	public GetSupplierConfigStitchings(ObjectIdentifier clientId, ObjectIdentifier[] supplierIds) {
		this.clientId = clientId;
		// Kept as given; buildSql turns it into the in-query table that the join walk starts from.
		this.supplierIds = supplierIds;
	}

	/** @see MITI.util.database.Query#buildSql() */
	@Override
	protected void buildSql() throws SQLException {

		// @formatter:off
		String sql = //
		"\tSELECT -1, (SELECT util.toInteger(a.val) FROM attribute a WHERE a.model_id = c.src_model_id AND a.object_id = c.src_object_id AND a.attribute_type = " + ConfigurationConstants.STITCHING_ID_ID + "), " + //
		"\t\tcc.from_model_id, cc.from_class_id, sv.from_model_id, sv.from_class_id, " + //
		"\t\t(SELECT a.val FROM attribute a WHERE a.model_id=c.src_model_id AND a.object_id=c.src_object_id AND a.system_type=1), " + //
		"\t\t(SELECT a.val FROM attribute a WHERE a.model_id=c.src_model_id AND a.object_id=c.src_object_id AND a.attribute_type=" + ConfigurationConstants.RULE_ID + ") " + //
		"\tFROM " + objIdTable("o", supplierIds) + "" + //
		"\t\tINNER JOIN mir_meta_association sv ON (sv.from_model_id=o.model_id AND sv.from_class_id=o.object_id AND sv.association_definition_id=395) " + //
		"\t\tINNER JOIN relationship sm ON (sm.dst_model_id=sv.to_class_id AND sm.dst_object_id=1 AND sm.system_type=2) " + //
		"\t\tINNER JOIN relationship c ON (c.dst_model_id=sm.src_model_id AND c.dst_object_id=sm.src_object_id AND c.system_type=0) " + //
		"\t\tINNER JOIN relationship cm ON (cm.dst_model_id=c.src_model_id AND cm.dst_object_id=c.src_object_id AND cm.system_type=1) " + //
		"\t\tINNER JOIN relationship cv ON (cv.src_model_id=cm.src_model_id AND cv.src_object_id=cm.src_object_id AND cv.system_type=2) " + //
		"\t\tINNER JOIN mir_meta_association cc ON (cc.to_model_id=-1 AND cc.to_class_id=cv.dst_model_id AND cc.association_definition_id=395) " + //
		"\t\tWHERE cc.from_model_id=? AND cc.from_class_id=?";
		// @formatter:on

		setInt(clientId.getModelId());
		// Fills the two ? placeholders in order: the client model id for cc.from_model_id, then
		// the object id for cc.from_class_id.
		setInt(clientId.getObjectId());

		setSql(sql);
	}

	/** @see MITI.server.services.configuration.impl.database.statement.GetConfigStitchings#getResults(boolean) */
	@Override
	public List<Stitching> getResults() {
		// Groups by supplier id rather than client id. Within one supplier and name, the row with
		// the highest stitching object id is kept.
		return getResults(false);
	}
}

/*
 * Finds the stitchings that link configuration content of the given client objects to one
 * supplier, as a query whose rows GetStitchings maps. The SQL starts from objIdTable over
 * clientIds and follows the meta association and the relationship chain cm, c, sm, sv to the
 * supplier side. It keeps rows whose supplier class sc matches supplierId. The stitching id, name
 * and rule are read as attributes of c's destination object, with -1 as the model part of the
 * stitching id. getResults then thins the mapped rows to one per client and name through
 * GetConfigStitchings.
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
public class GetClientConfigStitchings extends GetConfigStitchings {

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
	public GetClientConfigStitchings(ObjectIdentifier[] clientIds, ObjectIdentifier supplierId) {
		// Kept as given; buildSql reads it to build the in-query table of client ids that the join
		// walk starts from.
		this.clientIds = clientIds;
		this.supplierId = supplierId;
	}

	/** @see MITI.util.database.Query#buildSql() */
	@Override
	protected void buildSql() throws SQLException {

		// @formatter:off
		String sql = //
		"\tSELECT -1, (SELECT util.toInteger(a.val) FROM attribute a WHERE a.model_id = c.dst_model_id AND a.object_id = c.dst_object_id AND a.attribute_type = " + ConfigurationConstants.STITCHING_ID_ID + "), " + //
		"\t\tcv.from_model_id, cv.from_class_id, sc.from_model_id, sc.from_class_id, " + //
		"\t\t(SELECT a.val FROM attribute a WHERE a.model_id=c.dst_model_id AND a.object_id=c.dst_object_id AND a.system_type=1), " + //
		"\t\t(SELECT a.val FROM attribute a WHERE a.model_id=c.dst_model_id AND a.object_id=c.dst_object_id AND a.attribute_type=" + ConfigurationConstants.RULE_ID + ") " +
		"\tFROM " + objIdTable("o", clientIds) + "" + //
		"\t\tINNER JOIN mir_meta_association cv ON (cv.from_model_id=o.model_id AND cv.from_class_id=o.object_id AND cv.association_definition_id=395) " + //
		"\t\tLEFT OUTER JOIN relationship cm ON (cm.dst_model_id = cv.to_class_id AND cm.dst_object_id = 1 AND cm.system_type =2) " + //
		"\t\tINNER JOIN relationship c ON (c.src_model_id=cm.src_model_id AND c.src_object_id=cm.src_object_id AND c.system_type=1) " + //
		"\t\tINNER JOIN relationship sm ON (sm.src_model_id=c.dst_model_id AND sm.src_object_id=c.dst_object_id AND sm.system_type=0) " + //
		"\t\tLEFT OUTER JOIN relationship sv ON (sv.src_model_id=sm.dst_model_id AND sv.src_object_id=sm.dst_object_id AND sv.system_type=2) " + //
		"\t\tINNER JOIN mir_meta_association sc ON (sc.to_model_id=-1 AND sc.to_class_id=sv.dst_model_id AND sc.association_definition_id=395) " + //
		"\tWHERE sc.from_model_id=? AND sc.from_class_id=? ";
		// @formatter:on

		setInt(supplierId.getModelId());
		// The two setInt calls fill the two ? placeholders in the WHERE clause in order: the model
		// id for sc.from_model_id first, then the object id for sc.from_class_id.
		setInt(supplierId.getObjectId());

		setSql(sql);
	}

	/** @see MITI.server.services.configuration.impl.database.statement.GetConfigStitchings#getResults(boolean) */
	@Override
	public List<Stitching> getResults() {
		// Groups by client id. If one client has two rows with the same name and stitching object
		// ids 5 and 9, only the row with 9 is returned.
		return getResults(true);
	}
}

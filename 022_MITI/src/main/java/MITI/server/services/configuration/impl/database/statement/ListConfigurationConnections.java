/*
 * Lists the connection entities of one configuration version and maps each row to a
 * ConfigurationConnection. The SQL picks entities with system_type 4 in the model whose id is the
 * version's object id. These are inner-joined to their stitching id attribute, so entities without
 * one are left out. Usage, type, client and supplier ends, stitching rule, store connection id,
 * matching rule and content type are read through correlated subqueries. processRow reads the
 * columns by index in ROW's order and sets optional parts only when their column is non-zero or
 * non-empty.
 */
package MITI.server.services.configuration.impl.database.statement;

import MITI.sdk.MIRConnectionUsageType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.configuration.ConfigurationConstants;
import MITI.server.services.configuration.impl.ConfigurationConnection;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.List;

/**
 * Each instance is bound to one configuration version and one repository service for its whole
 * run.
 */
public class ListConfigurationConnections extends Query<ConfigurationConnection> {
	/**
	 * Handed to every ConfigurationConnection built in processRow.
	 */
	Repository repoService;
	/**
	 * Only its object id is used: as the SQL parameter and as the model part of the connection,
	 * client and supplier ids.
	 */
	private ObjectIdentifier configVersion;

	/**
	 * Column positions must match the order of the SELECT list in buildSql, because processRow
	 * reads columns by index, not by name.
	 */
	private static final RowDef ROW = new RowDef(/* 0) */ColumnDef.INT("connectionObjectId"), //
			/* 1) */ColumnDef.STRING("name"), //
			/* 2) */ColumnDef.STRING("connectionUsage"), //
			/* 3) */ColumnDef.INT("connectionType"), //
			/* 4) */ColumnDef.INT("clientObjectId"), //
			/* 5) */ColumnDef.INT("supplierObjectId"), //
			/* 6) */ColumnDef.INT("stitchingObjectId"), //
			/* 7) */ColumnDef.STRING("stitchingRule"), //
			/* 8) */ColumnDef.INT("storeConnectionId"), //
			/* 9) */ColumnDef.INT("matchingRule"),
			/* 10) */ColumnDef.INT("connectionContentType")); //

	public ListConfigurationConnections(Repository repoService, ObjectIdentifier configVersion) {
		this.repoService = repoService;
		this.configVersion = configVersion;
	}

	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected ConfigurationConnection processRow(Row row) throws SQLException {
		// Both ids pair the version's object id with a row value; for example, object id 17 and
		// connectionObjectId 250 give (17, 250).
		ConfigurationConnection e = new ConfigurationConnection(repoService, new ObjectIdentifier(configVersion.getObjectId(), row.getInt(0)), row.getString(1), new ObjectIdentifier(configVersion.getObjectId(), row.getInt(4)));
		e.setConnectionUsage(MIRConnectionUsageType.parseString(row.getString(2)));
		// A zero in the supplier column leaves the supplier content id unset.
		if (row.getInt(5) != 0) {
			e.setSupplierConfigContentId(new ObjectIdentifier(configVersion.getObjectId(), row.getInt(5)));
		}
		if (row.getInt(6) != 0) {
			// Unlike the other ids, the stitching id is placed in the root model rather than the
			// version's model.
			e.setStitchingId(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(6)));
		}
		// An empty rule string leaves the stitching rule unset instead of being deserialized.
		if (!row.getString(7).isEmpty()) {
			e.setStitchingRule(StitchingRule.deserialize(row.getString(7)));
		}

		e.setConnectionInternalType(row.getInt(3)); // connection internal type

		// Data belonging to model endpoint
		e.setModelConnectionId(row.getInt(8)); // store connection id
		// The cast to short holds matching rules only within the short range; larger values would
		// wrap.
		e.setMatchingRule((short) row.getInt(9));

		// Connection content type
		e.setContentType(row.getInt(10));

		return e;
	}

	@Override
	protected void buildSql() throws SQLException {
		// The stitching rule comes from attribute definition 424 of the class named by the
		// stitching id value in model -1. Every other subquery reads attributes or relationship
		// ends of the entity itself.
		setSql(" SELECT e.object_id AS connectionObjectId, e.object_name AS name, " + "\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=" + ConfigurationConstants.USAGE_ID + ") AS connectionUsage, " + "\t(SELECT util.toInteger(a.val) FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=" + ConfigurationConstants.CONNECTION_TYPE_ID + ") As connectionType, "
				+ "\t(SELECT c.src_object_id FROM relationship c WHERE c.dst_model_id = e.model_id AND c.dst_object_id = e.object_id AND c.system_type = 1) AS clientObjectId," + "\t(SELECT s.dst_object_id FROM relationship s WHERE s.src_model_id = e.model_id AND s.src_object_id = e.object_id AND s.system_type = 0) AS supplierObjectId, "
				+ "\tutil.toInteger(st.val) AS stitchingObjectId, " + "\t(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=-1 AND a.class_id=util.toInteger(st.val) AND a.attribute_definition_id=424) AS stitchingRule, "
				+ "\t(SELECT util.toInteger(a.val) FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND attribute_type = " + ConfigurationConstants.MODEL_CONNECTION_ID_ID + ") AS storeConnectionId, "
				+ "\t(SELECT util.toInteger(a.val) FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND attribute_type = " + ConfigurationConstants.MATCHING_RULE_ID + ") AS matchingRule, " + "\t(SELECT util.toInteger(a.val) FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=" + ConfigurationConstants.CONTENT_TYPE_ID
				+ ") AS connectionContentType " + " FROM entity e " + " INNER JOIN attribute st ON (st.model_id=e.model_id AND st.object_id=e.object_id AND st.attribute_type = " + ConfigurationConstants.STITCHING_ID_ID + ") " + " WHERE e.model_id = ? AND e.system_type=4");

		// Binds the only placeholder, e.model_id, to the version's object id.
		setInt(configVersion.getObjectId());
	}

	/**
	 * @return resulting configuration connections
	 */
	public List<ConfigurationConnection> getResults() {
		return results;
	}
}

/*
 * Lists the content entities of one configuration version, with their versions and external
 * content classes, and maps each row to a ConfigItem. The SQL takes entities with system_type 6 in
 * the model named by the version's object id and follows their system_type 2 relationship to a
 * version model. From there it reaches the meta class through an association whose target is that
 * model in model -1. Inner joins drop any content that lacks either link. The native type and the
 * metamodel version come from correlated subqueries.
 */
package MITI.server.services.configuration.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.impl.ConfigItem;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.List;

/**
 * Database query to fetch list of configuration contents and their versions by configuration
 * 
 */
public class ListConfigurationContents extends Query<ConfigItem> {
	// Repository service
	private Repository repoService = null;

	/**
	 * Only its object id is used: as the SQL parameter and as the model part of each content id.
	 */
	private ObjectIdentifier configVersion;

	/**
	 * Positions must follow the SELECT list in buildSql, because processRow reads columns by
	 * index.
	 */
	private static final RowDef ROW = new RowDef(/* 0) */ColumnDef.INT("contentObjectId"), //
			/* 1) */ColumnDef.STRING("nativeType"), //
			/* 2) */ColumnDef.INT("versioinModelId"), //
			/* 3) */ColumnDef.INT("versionObjectId"), //
			/* 4) */ColumnDef.INT("externalContentModelId"), //
			/* 5) */ColumnDef.INT("externalContentObjectId"), //
			/* 6) */ColumnDef.INT("extCntClassDefinitionId"), //
			/* 7) */ColumnDef.INT("mmVersionId")); //

	public ListConfigurationContents(Repository repoService, ObjectIdentifier configVersion) {
		this.repoService = repoService;
		this.configVersion = configVersion;
	}

	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected ConfigItem processRow(Row row) throws SQLException {
		// The content id pairs the version's object id with column 0; the version id is columns 2
		// and 3; the external content id is columns 4 and 5.
		ConfigItem front = new ConfigItem(repoService, new ObjectIdentifier(configVersion.getObjectId(), row.getInt(0)), new ObjectIdentifier(row.getInt(2), row.getInt(3)), new ObjectIdentifier(row.getInt(4), row.getInt(5)));
		front.setNativeType(row.getString(1));
		front.setObjectType(row.getInt(6));
		// A zero in the metamodel version column leaves it unset; otherwise it is placed in the
		// root model.
		if (row.getInt(7) != 0) {
			front.setMMVersionId(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(7)));
		}
		return front;
	}

	@Override
	protected void buildSql() throws SQLException {
		// The root model id is written into the SQL text as a literal, so column 2 holds the same
		// value on every row.
		setSql("\tSELECT e.object_id AS contentObjectId, " + "\t(SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=c.model_id AND a.class_id=c.class_id AND a.attribute_definition_id=207) AS nativeType, " + "\t" + Repository.ROOT.getModelId() + " AS versionModelId, r.dst_model_id AS versionObjectId, "
				+ "\tc.model_id AS externalContentModelId, c.class_id AS externalContentObjectId, c.class_definition_id AS extCntClassDefinitionId, " + "\t(SELECT m.dst_model_id FROM relationship m WHERE m.src_model_id=e.model_id AND m.src_object_id=e.object_id AND m.system_type=4) AS mmVersionId "
				+ "\tFROM  entity e " + "\tINNER JOIN relationship r ON (r.src_model_id = e.model_id AND r.src_object_id = e.object_id AND r.system_type = 2) " + "\tINNER JOIN mir_meta_association l ON (l.to_model_id = -1 AND l.to_class_id = r.dst_model_id AND l.association_definition_id = 395) "
				+ "\tINNER JOIN mir_meta_class c ON (c.model_id = l.from_model_id AND c.class_id = l.from_class_id) " + "\tWHERE e.model_id = ? AND e.system_type = 6");

		// Binds e.model_id, the only placeholder.
		setInt(configVersion.getObjectId());
	}

	/**
	 * @return resulting configuration contents
	 */
	public List<ConfigItem> getResults() {
		// Returns the inherited list itself, not a copy.
		return results;
	}
}

/*
 * Fills the roles table from existing metadata with one recursive insert for role 2 with
 * permission 'vu' and another for role 3 with 'vua'. buildStatement assembles the query text, and
 * the database type decides the order of its parts.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor01 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		executeStatement(buildStatement(2, "vu"));
		executeStatement(buildStatement(3, "vua"));
	}

	private String buildStatement(int roleId, String perm) {
		String insertPrefix = "INSERT INTO roles (model_id, object_id, role_id, user_group_id)";
		// Anchor rows start at associations 890 from model -1, class -1 and reach a role and a
		// permission value through associations 462 and 433 and attribute 266. The recursive part
		// follows associations 893 downward, but only from rows whose permission differs from
		// perm, so descent stops below a match.
		String withClause = "WITH o(model_id, class_id, parent_id, role_id, perm) AS ("
			+ "\tSELECT l.to_model_id, l.to_class_id, l.from_class_id, r.from_class_id, p.val"
			+ "\t\tFROM mir_meta_association l"
			+ "\t\t\tINNER JOIN mir_meta_association a ON (a.from_model_id=l.to_model_id AND a.from_class_id=l.to_class_id AND a.association_definition_id=462)"
			+ "\t\t\tINNER JOIN mir_meta_association r ON (r.to_model_id=a.to_model_id AND r.to_class_id=a.to_class_id AND r.association_definition_id=433)"
			+ "\t\t\tINNER JOIN mir_meta_attribute p ON (p.model_id=a.to_model_id AND p.class_id=a.to_class_id AND p.attribute_definition_id=266)"
			+ "\t\tWHERE l.from_model_id=-1 and l.from_class_id=-1 AND l.association_definition_id=890"
			+ "\tUNION ALL"
			+ "\tSELECT o.model_id, l.to_class_id, o.class_id, o.role_id, p.val"
			+ "\t\tFROM o"
			+ "\t\t\tINNER JOIN mir_meta_association l ON (l.from_model_id=o.model_id AND l.from_class_id=o.class_id AND l.association_definition_id=893)"
			+ "\t\t\tINNER JOIN mir_meta_association a ON (a.from_model_id=l.to_model_id AND a.from_class_id=l.to_class_id AND a.association_definition_id=462)"
			+ "\t\t\tINNER JOIN mir_meta_association r ON (r.to_model_id=a.to_model_id AND r.to_class_id=a.to_class_id AND r.association_definition_id=433 AND r.from_model_id=-1 AND r.from_class_id=o.role_id)"
			+ "\t\t\tINNER JOIN mir_meta_attribute p ON (p.model_id=a.to_model_id AND p.class_id=a.to_class_id AND p.attribute_definition_id=266)"
			+ "\t\tWHERE util.compare(o.perm, '" + perm + "') != 0)";
		// Keeps only rows whose permission equals perm. The constant roleId fills role_id and the
		// query's role_id fills user_group_id; for (2, "vu") this gives model_id, class_id, 2,
		// role_id.
		String selectClause = "SELECT model_id, class_id, " + roleId + ", role_id FROM o WHERE util.compare(o.perm, '" + perm + "') = 0";
		// Oracle needs INSERT before the WITH clause, while the other databases take the WITH
		// clause first.
		if(getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			return insertPrefix + " " + withClause + " " + selectClause;
		}
		return withClause + " " + insertPrefix + " " + selectClause;
	}

}

/*
 * Renames the MIR_EXT_* tables to entity, attribute and relationship, along with their id columns,
 * constraints and indexes, and rebuilds the entity short name at 15 characters instead of 10.
 * Oracle uses ALTER ... RENAME statements; the other branch calls sp_rename through executeDDL
 * with a second argument of true. Tables are renamed first, so later statements refer to them by
 * their new names.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor17 extends UpdateScript
{

	@Override
	protected void update() throws SQLException
	{
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE))
		{
			// Rename tables
			executeDDL("ALTER TABLE mir_ext_entity RENAME TO entity");
			executeDDL("ALTER TABLE mir_ext_property RENAME TO attribute");
			executeDDL("ALTER TABLE mir_ext_link RENAME TO relationship");

			// Rename columns
			executeDDL("ALTER TABLE entity RENAME COLUMN entity_id TO entity_type");
			executeDDL("ALTER TABLE entity RENAME COLUMN business_id TO business_type");
			// Oracle names this column attribute_type directly; the other branch uses
			// property_type, which Minor18 renames again.
			executeDDL("ALTER TABLE attribute RENAME COLUMN property_id TO attribute_type");
			executeDDL("ALTER TABLE attribute RENAME COLUMN business_id TO business_type");
			executeDDL("ALTER TABLE relationship RENAME COLUMN group_id TO group_type");
			executeDDL("ALTER TABLE relationship RENAME COLUMN link_id TO relationship_type");
			executeDDL("ALTER TABLE relationship RENAME COLUMN business_id TO business_type");

			// Rename constraints
			executeDDL("ALTER TABLE entity RENAME CONSTRAINT pk_ext_entity TO pk_entity");
			// The foreign key constraints keep their columns; only their names change.
			executeDDL("ALTER TABLE attribute RENAME CONSTRAINT fk_ext_entity TO fk_entity");
			executeDDL("ALTER TABLE relationship RENAME CONSTRAINT fk_src_ext_entity TO fk_src_entity");
			executeDDL("ALTER TABLE relationship RENAME CONSTRAINT fk_dst_ext_entity TO fk_dst_entity");

			// Add short name virtual column and add object id to index
			executeDDL("ALTER TABLE entity ADD (short_name AS (CAST(object_name AS VARCHAR2(15))))");
			// Oracle had no short_name column, and the old index held the CAST expression, so the
			// index is dropped and rebuilt on the virtual column added above, with object_id
			// appended.
			executeDDL("DROP INDEX idx_ext_entity");
			executeDDL("CREATE INDEX idx_entity ON entity (model_id, business_type, short_name, object_id)");

			// Rename indexes
			executeDDL("ALTER INDEX idx_ext_property_p RENAME TO idx_att_att_type");
			executeDDL("ALTER INDEX idx_ext_property_s RENAME TO idx_att_sys_type");
			executeDDL("ALTER INDEX idx_ext_property_b RENAME TO idx_att_biz_type");
			executeDDL("ALTER INDEX idx_ext_link RENAME TO idx_rel_grp");
			executeDDL("ALTER INDEX idx_ext_link_rev RENAME TO idx_rel_sys");
		}
		else
		{
			// Rename tables
			executeDDL("sp_rename 'mir_ext_entity', 'entity'", true);
			executeDDL("sp_rename 'mir_ext_property', 'attribute'", true);
			executeDDL("sp_rename 'mir_ext_link', 'relationship'", true);

			// Rename columns
			executeDDL("sp_rename 'entity.entity_id', 'entity_type', 'COLUMN'", true);
			executeDDL("sp_rename 'entity.business_id', 'business_type', 'COLUMN'", true);
			executeDDL("sp_rename 'attribute.property_id', 'property_type', 'COLUMN'", true);
			executeDDL("sp_rename 'attribute.business_id', 'business_type', 'COLUMN'", true);
			executeDDL("sp_rename 'relationship.group_id', 'group_type', 'COLUMN'", true);
			executeDDL("sp_rename 'relationship.link_id', 'relationship_type', 'COLUMN'", true);
			executeDDL("sp_rename 'relationship.business_id', 'business_type', 'COLUMN'", true);

			// Rename constraints
			executeDDL("sp_rename 'pk_ext_entity', 'pk_entity'", true);
			// Constraint names are passed without a table prefix, unlike the column and index
			// renames.
			executeDDL("sp_rename 'fk_ext_entity', 'fk_entity'", true);
			executeDDL("sp_rename 'fk_src_ext_entity', 'fk_src_entity'", true);
			executeDDL("sp_rename 'fk_dst_ext_entity', 'fk_dst_entity'", true);

			// Change short name column and add object_id to index
			executeDDL("DROP INDEX entity.idx_ext_entity");
			// The index is dropped first because SQL Server will not drop a column that an index
			// still uses; the computed column is then recreated at 15 characters.
			executeDDL("ALTER TABLE entity DROP COLUMN short_name");
			executeDDL("ALTER TABLE entity ADD short_name AS CAST(object_name AS VARCHAR(15))");
			// Only model_id and business_type are key columns here; object_id and short_name are
			// stored as included columns.
			executeDDL("CREATE INDEX idx_entity ON entity (model_id, business_type) INCLUDE (object_id, short_name)");

			// Rename indexes
			executeDDL("sp_rename 'attribute.idx_ext_property_p', 'idx_att_att_type', 'INDEX'", true);
			// Index renames take the table.index form and the 'INDEX' object type.
			executeDDL("sp_rename 'attribute.idx_ext_property_s', 'idx_att_sys_type', 'INDEX'", true);
			executeDDL("sp_rename 'attribute.idx_ext_property_b', 'idx_att_biz_type', 'INDEX'", true);
			executeDDL("sp_rename 'relationship.idx_ext_link', 'idx_rel_grp', 'INDEX'", true);
			executeDDL("sp_rename 'relationship.idx_ext_link_rev', 'idx_rel_sys', 'INDEX'", true);
		}
	}
}

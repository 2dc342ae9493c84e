/*
 * Builds and decodes a dependency query for a set of objects. buildSql seeds a common table
 * expression o with the given identifiers and can grow it by following association links. It then
 * unions the forward branches, the backward branches or both, as the flags select. The outer query
 * drops the placeholder row and, with exclusive set, any row whose destination lies in o.
 * processRow turns each six-column row into a Dependency.
 */
package MITI.server.services.repository.impl.database.statement.repository;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Dependency;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * <p>
 * Title: ListDependencies
 * </p>
 * <p>
 * Description: Query used to collect all dependencies of a given model.
 * </p>
 */
public class ListDependencies extends Query<Dependency> {
  private Collection<ObjectIdentifier> objIds = null;
  private boolean recursive = false;
  private boolean forward = false;
  private boolean backward = false;
  private boolean exclusive = false;

  public ListDependencies(Collection<ObjectIdentifier> objIds, boolean recursive, boolean forward, boolean backward, boolean exclusive) {
    this.objIds = objIds;
    this.recursive = recursive;
    this.forward = forward;
    this.backward = backward;
    this.exclusive = exclusive;
  }

  /**
   * Gets results of the query.
   * 
   * @return results of the query
   */
  public Collection<Dependency> getResults() {
    return results;
  }

  /**
   * Six INT columns in the order of the outer SELECT: source model and object, link type, reverse
   * flag, destination model and object.
   */
  private static final RowDef ROW = new RowDef(new ColumnDef[] {
    ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT
  });

  protected RowDef getRowDefinition() {
    return ROW;
  }

  protected Dependency processRow(Row row) throws SQLException {
    Dependency dependency = new Dependency();

    dependency.setSrcContent(new Entity());
    dependency.getSrcContent().setId(new ObjectIdentifier(row.getInt(0), row.getInt(1))); //source entity's id

    // Codes 811, 1120 and 1036 pick the type, and any other code leaves it unset. A row (7, 12,
    // 1120, 1, -1, 40) gives source (7, 12), MAPPING_MODEL, reverse true and destination (-1, 40).
    int type = row.getInt(2);
    if (type == 811) {
      dependency.setType(Dependency.DependencyType.CONFIGURATION_MODEL);
    }
    else if (type == 1120) {
      dependency.setType(Dependency.DependencyType.MAPPING_MODEL);
    }
    else if (type == 1036) {
      dependency.setType(Dependency.DependencyType.PDM_GLOSSARY);
    }

    dependency.setReverse(row.getInt(3) == 1);

    dependency.setDstContent(new Entity());
    dependency.getDstContent().setId(new ObjectIdentifier(row.getInt(4), row.getInt(5))); //destination entity's id

    return dependency;
  }

  protected void buildSql() throws SQLException {
    String sql = 
      "WITH " 
      + (recursive ? getRecursiveKeyword() : "")
      + "o(model_id, object_id) AS ("
      + objIdTable("", objIds.toArray(new ObjectIdentifier[objIds.size()]));

    // With recursive set, each row of o is joined to its outgoing associations of definition 893
    // or 395, and their targets are added to o, so chains of such links are followed from the
    // seeds.
    if (recursive) {
      sql += "	UNION ALL	SELECT l.to_model_id, l.to_class_id FROM o INNER JOIN mir_meta_association l ON (l.from_model_id=o.model_id AND l.from_class_id=o.object_id AND l.association_definition_id IN (893,395))";        
    }

    // The placeholder row below lets every optional branch begin with UNION ALL. With neither
    // forward nor backward set, only it is selected, and the final WHERE turns that into an empty
    // result.
    sql += ") SELECT t.src_model_id, t.src_object_id, t.link_type, t.reverse, t.dst_model_id, t.dst_object_id FROM (";

    // Start with a bogus row as we use 'union all' in sub-queries below
    sql += "(SELECT 0 AS src_model_id, 0 AS src_object_id, 0 AS link_type, 0 AS reverse, 0 AS dst_model_id, 0 AS dst_object_id" + getFromDual() + ")";

    // Forward rows carry reverse 0 and destination model -1. The first branch takes the
    // system_type 2 relationship whose source model is o's object id and prefers the destination
    // of a matching system_type 4 relationship. The second branch follows a 395 link into o back
    // to its source and reports that source's 1120 or 1036 links, using the link definition as the
    // type.
    if (forward) {
      //Sub-entities/system configs and implementations
      sql += "	UNION ALL (" +
        "		SELECT o.model_id, o.object_id, 811, 0, -1, COALESCE(r2.dst_model_id, r1.dst_model_id)" +
        "		FROM o" +
        "			INNER JOIN relationship r1 ON (r1.src_model_id=o.object_id AND r1.system_type=2)" +
        "			INNER JOIN model_info m ON (m.model_id=r1.src_model_id AND m.model_type=302)" +
        "			LEFT OUTER JOIN relationship r2 ON (r2.src_model_id=r1.src_model_id AND r2.src_object_id=r1.src_object_id AND r2.system_type=4)" +
        "	) UNION ALL (" +
        "		SELECT o.model_id, o.object_id, l2.association_definition_id, 0, -1, l2.to_class_id" +
        "		FROM o" +
        "			INNER JOIN mir_meta_association l1 ON (l1.to_model_id=o.model_id AND l1.to_class_id=o.object_id AND l1.association_definition_id=395)" +
        "			INNER JOIN mir_meta_association l2 ON (l2.from_model_id=l1.from_model_id AND l2.from_class_id=l1.from_class_id AND l2.association_definition_id IN (1120,1036))" +
        "	)";
    }

    // Backward rows mirror this with reverse 1. They cover system_type 2 or 4 relationships ending
    // at o's object id with dst_object_id 1, and 1120 or 1036 links that point at the source of
    // o's 395 link.
    if (backward) {
      //Upstream entities
      sql += "	UNION ALL (" +
        "		SELECT o.model_id, o.object_id, 811, 1, -1, r.src_model_id" +
        "		FROM o" +
        "			INNER JOIN relationship r ON (r.dst_model_id=o.object_id AND r.dst_object_id=1 AND r.system_type=2)" +
        "			INNER JOIN model_info m ON (m.model_id=r.src_model_id AND m.model_type=302)" +
        "	) UNION ALL (" +
        "		SELECT o.model_id, o.object_id, 811, 1, -1, COALESCE(r2.src_model_id, r1.src_model_id)" +
        "		FROM o" +
        "			INNER JOIN relationship r1 ON (r1.dst_model_id=o.object_id AND r1.dst_object_id=1 AND r1.system_type=4)" +
        "			INNER JOIN model_info m ON (m.model_id=r1.src_model_id AND m.model_type=302)" +
        "			LEFT OUTER JOIN relationship r2 ON (r2.src_model_id=r1.src_model_id AND r2.src_object_id=r1.src_object_id AND r2.system_type=2)" +
        "	) UNION ALL (" +
        "		SELECT o.model_id, o.object_id, l2.association_definition_id,  1, -1, l2.from_class_id" +
        "		FROM o" +
        "			INNER JOIN mir_meta_association l1 ON (l1.to_model_id=o.model_id AND l1.to_class_id=o.object_id AND l1.association_definition_id=395)" +
        "			INNER JOIN mir_meta_association l2 ON (l2.to_model_id=l1.from_model_id AND l2.to_class_id=l1.from_class_id AND l2.association_definition_id IN (1120,1036))" +
        "	)";
    }

    // Filter out the bogus row
    sql += ") t WHERE t.src_model_id != 0";

    // Drops rows whose destination pair matches a row of o, so links between the given or reached
    // objects are left out.
    if (exclusive) {
      sql += " AND NOT EXISTS (SELECT * FROM o WHERE o.model_id=t.dst_model_id AND o.object_id=t.dst_object_id)";
    }

    setSql(sql);
  }
}

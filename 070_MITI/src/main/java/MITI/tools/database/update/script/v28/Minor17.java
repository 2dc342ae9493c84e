/*
 * Rebuilds the semantic_links table in a new layout and moves every stored link into it. update()
 * renames the old table, creates the new one with column types for Oracle, SQL Server or
 * PostgreSQL, and then calls processModel once for each model of type 403. processModel reads that
 * model's old rows into paired source and destination lists and finds the connected source and
 * destination models. It inserts one new row per pair through prepareId, then fills the
 * object_native_id and object_path lookup tables for the connected models and their related
 * classes. All SQL is built per dialect through the small helpers near the end, which share the
 * connection given by UpdateScript.
 */
package MITI.tools.database.update.script.v28;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.sdk.MIRElementType;
import MITI.sdk.util.HashUtil;
import MITI.sdk.util.PathUtil;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Update script whose update() performs the whole migration in one call; each private method below
 * opens and closes its own statements on the shared connection.
 */
public class Minor17 extends UpdateScript {

	@Override
	protected boolean isLongRunning() {
		// Returns true because the migration runs several queries for every model and for every
		// old link row, so its run time grows with the number of stored links.
		return true;
	}

	@Override
	protected void update() throws SQLException {
		// Each dialect branch renames the table to semantic_links_old and recreates semantic_links
		// with unbounded text columns for ids and binary columns for their hashes; the old columns
		// stay readable through the renamed table until the final DROP.
		if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
			executeDDL("ALTER TABLE semantic_links RENAME TO semantic_links_old");
			executeDDL("CREATE TABLE semantic_links ( " +
					" model_id INTEGER NOT NULL, " +
					" src_object_id CLOB, " +
					" src_object_id_hash RAW(20), " +
					" src_object_id_type INTEGER, " +
					" src_content_native_id CLOB, " +
					" src_content_native_id_hash RAW(20), " +
					" dst_object_id CLOB, " +
					" dst_object_id_hash RAW(20), " +
					" dst_object_id_type INTEGER, " +
					" dst_content_native_id CLOB, " +
					" dst_content_native_id_hash RAW(20))");
		} else if (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
			executeDDL("sp_rename 'semantic_links', 'semantic_links_old'", true);
			executeDDL("CREATE TABLE semantic_links ( " +
					" model_id INTEGER NOT NULL, " +
					" src_object_id NVARCHAR(MAX), " +
					" src_object_id_hash BINARY(20), " +
					" src_object_id_type INTEGER, " +
					" src_content_native_id NVARCHAR(MAX), " +
					" src_content_native_id_hash BINARY(20), " +
					" dst_object_id NVARCHAR(MAX), " +
					" dst_object_id_hash BINARY(20), " +
					" dst_object_id_type INTEGER, " +
					" dst_content_native_id NVARCHAR(MAX), " +
					" dst_content_native_id_hash BINARY(20))");
		} else if (getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) {
			executeDDL("ALTER TABLE semantic_links RENAME TO semantic_links_old");
			executeDDL("CREATE TABLE semantic_links ( " +
					" model_id integer NOT NULL, " +
					" src_object_id text, " +
					" src_object_id_hash bytea, " +
					" src_object_id_type integer, " +
					" src_content_native_id text, " +
					" src_content_native_id_hash bytea, " +
					" dst_object_id text, " +
					" dst_object_id_hash bytea, " +
					" dst_object_id_type integer, " +
					" dst_content_native_id text, " +
					" dst_content_native_id_hash bytea)");
		}
		// Both indexes start with model_id, then the content hash, the id type and the object hash
		// of one end of the link, so each end has its own composite index.
		executeDDL("CREATE INDEX idx_semantic_links_src ON semantic_links (model_id, src_content_native_id_hash, src_object_id_type, src_object_id_hash)");
		executeDDL("CREATE INDEX idx_semantic_links_dst ON semantic_links (model_id, dst_content_native_id_hash, dst_object_id_type, dst_object_id_hash)");

		// Ids of models of type 303 or 106. prepareId hashes the numeric object_id for link ends
		// in these models, and processModel skips the lookup backfill when a connected model is
		// one of them.
		Set<Integer> specialModelIds = new HashSet<>();
		String query = "SELECT model_id FROM model_info WHERE "
				+ "model_type = " + 303 + " OR "
				+ "model_type = " + 106 + "";
		Statement statement = getConnection().createStatement();
		ResultSet resultSet = executeQuery(statement, query);
		while (resultSet.next()) {
			specialModelIds.add(resultSet.getInt(1));
		}
		DbUtil.close(resultSet);
		DbUtil.close(statement);

		// The ids are collected and the statement closed before the loop, so processModel can open
		// its own statements without a result set still being open.
		List<Integer> modelIdList = new ArrayList<>();
		query = "SELECT model_id FROM model_info WHERE model_type = " + 403;
		statement = getConnection().createStatement();
		resultSet = executeQuery(statement, query);
		while (resultSet.next()) {
			modelIdList.add(resultSet.getInt(1));
		}
		DbUtil.close(resultSet);
		DbUtil.close(statement);

		for (Integer modelId : modelIdList) {
			processModel(modelId, specialModelIds);
		}
		// Reached only after every processModel call returns without an exception, so the old
		// table remains if any model fails.
		executeDDL("DROP TABLE semantic_links_old");
	}

	/**
	 * Migrates the old link rows of one model and then backfills the lookup tables of the models
	 * those links connect.
	 */
	private void processModel(int modelId, Set<Integer> specialModelIds) throws SQLException {
		// Both lists are filled in the same loop, so position i in srcIds and in dstIds always
		// comes from the same old row; the insert loop below depends on this pairing.
		List<SemanticObjectId> srcIds = new LinkedList<>();
		List<SemanticObjectId> dstIds = new LinkedList<>();
		String selectQuery = "SELECT "
				+ " src_model_id, src_object_id, src_object_path, src_object_native_id, src_content_native_id, "
				+ " dst_model_id, dst_object_id, dst_object_path, dst_object_native_id, dst_content_native_id "
				+ " FROM semantic_links_old WHERE model_id = " + modelId;
		Statement statement = getConnection().createStatement();
		ResultSet resultSet = executeQuery(statement, selectQuery);
		while (resultSet.next()) {
			// Under JDBC, getInt returns 0 for a SQL NULL, so a link end with no stored model or
			// object id gets 0 in those fields.
			srcIds.add(new SemanticObjectId(resultSet.getInt(1), resultSet.getInt(2), resultSet.getString(3), resultSet.getString(4), resultSet.getString(5)));
			dstIds.add(new SemanticObjectId(resultSet.getInt(6), resultSet.getInt(7), resultSet.getString(8), resultSet.getString(9), resultSet.getString(10)));
		}
		DbUtil.close(resultSet);
		DbUtil.close(statement);

		// A value of 0 means no connection model was found; processConnection and
		// processAdjecentVersions both return at once for values of 0 or less.
		int srcModelId = 0, dstModelId = 0;
		// Finds each entity of system type 4 in this model, joined to its
		// MappingConstants_CONNECTION attribute and to the relationship that points at it;
		// relationship_type tells whether the attribute value names the source or the destination
		// model.
		String attributeQuery = "SELECT a.val, relationship_type FROM entity e "
				+ "INNER JOIN attribute a ON e.model_id = a.model_id AND e.object_id = a.object_id AND a.attribute_type = " + MappingConstants_CONNECTION + " "
				+ "INNER JOIN relationship r ON r.dst_model_id = e.model_id AND r.dst_object_Id = e.object_Id "
				+ "WHERE e.model_id = " + modelId + " AND e.system_type = " + 4;
		statement = getConnection().createStatement();
		resultSet = executeQuery(statement, attributeQuery);
		// If several rows match, the last one read sets each side's model id.
		while (resultSet.next()) {
			if (resultSet.getInt(2) == MappingConstants_SOURCE) {
				String val = resultSet.getString(1);
				try {
					// An empty value gives 0. A value such as "42" gives 42. A non-numeric value
					// such as "abc" is caught below and leaves the previous value in place.
					srcModelId = val.isEmpty() ? 0 : Integer.valueOf(val);
				} catch (NumberFormatException e) {
					// ignore nonnumerical model ids
				}
			} else {
				// Any relationship_type other than MappingConstants_SOURCE is treated as the
				// destination side.
				String val = resultSet.getString(1);
				try {
					dstModelId = val.isEmpty() ? 0 : Integer.valueOf(val);
				} catch (NumberFormatException e) {
					// ignore nonnumerical model ids
				}
			}
		}
		DbUtil.close(resultSet);
		DbUtil.close(statement);

		// Each map is keyed by native id string, is built once per side, and is shared by
		// prepareId and processConnection for that side.
		Map<String, ObjectIdentifier> srcNatives = getNativeIds(srcModelId);
		Map<String, ObjectIdentifier> dstNatives = getNativeIds(dstModelId);
		String insertSql = "INSERT INTO semantic_links (model_id, "
				+ "   src_object_id, src_object_id_hash, src_object_id_type, src_content_native_id, src_content_native_id_hash, "
				+ "   dst_object_id, dst_object_id_hash, dst_object_id_type, dst_content_native_id, dst_content_native_id_hash) "
				+ " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		Iterator<SemanticObjectId> itSrcIds = srcIds.iterator();
		Iterator<SemanticObjectId> itDstIds = dstIds.iterator();
		// One insert per old row. The two lists have the same length, so both iterators run out
		// together. A new statement is prepared and closed for each row.
		while (itSrcIds.hasNext() && itDstIds.hasNext()) {
			PreparedStatement preparedStatement = prepareStatement(insertSql);
			preparedStatement.setInt(1, modelId);
			// Parameter 1 is model_id. A shift of 1 places the five source values in parameters 2
			// to 6, and a shift of 6 places the destination values in parameters 7 to 11.
			prepareId(preparedStatement, itSrcIds.next(), srcModelId, 1 /* source */, srcNatives, specialModelIds);
			prepareId(preparedStatement, itDstIds.next(), dstModelId, 6 /* destination */, dstNatives, specialModelIds);
			preparedStatement.execute();
			DbUtil.close(preparedStatement);
		}
		// Lookups are not backfilled for a connected model that is in the special set.
		if (!specialModelIds.contains(srcModelId)) {
			processConnection(srcModelId, srcIds, srcNatives);
			processAdjecentVersions(srcModelId, srcIds);
		}
		if (!specialModelIds.contains(dstModelId)) {
			processConnection(dstModelId, dstIds, dstNatives);
			processAdjecentVersions(dstModelId, dstIds);
		}
	}

	/**
	 * Finds the other class ids that share a from-side class with this model through association
	 * definition 395 under Repository_ROOT. It then backfills lookups in each of them using the
	 * same link ends and that class's own native ids.
	 */
	private void processAdjecentVersions(int modelId, List<SemanticObjectId> ids) throws SQLException {
		// Skips the query when no connection model was resolved for this side.
		if (modelId <= 0) {
			return;
		}
		List<Integer> classIds = new LinkedList<>();
		String query = " SELECT v.to_class_id FROM mir_meta_association c "
				+ " INNER JOIN mir_meta_association v ON c.from_model_id = v.from_model_id AND c.from_class_id = v.from_class_id "
				+ "AND v.association_definition_id = " + 395 + " AND v.to_class_id <> c.to_class_id "
				+ " WHERE c.to_model_id = " + Repository_ROOT + " AND c.to_class_id = " + modelId + " AND c.association_definition_id = " + 395;
		Statement statement = getConnection().createStatement();
		ResultSet resultSet = executeQuery(statement, query);
		while (resultSet.next()) {
			classIds.add(resultSet.getInt(1));
		}
		DbUtil.close(resultSet);
		DbUtil.close(statement);
		for (Integer adjecentModelId : classIds) {
			if (adjecentModelId != null) {
				Map<String, ObjectIdentifier> natives = getNativeIds(adjecentModelId);
				processConnection(adjecentModelId, ids, natives);
			}
		}
	}

	/**
	 * Writes five parameters starting at fieldsShift+1: path, object id hash, id type, content
	 * native id and content hash. The object hash is chosen by priority. For a special model it is
	 * the numeric object_id. Otherwise it is the native id if that is non-empty. Otherwise it is
	 * the path itself. For example, a path "p" with native id "n" in an ordinary model stores
	 * hash("n") with type NATIVE_ID.
	 */
	private void prepareId(PreparedStatement preparedStatement, SemanticObjectId id, int modelId, int fieldsShift,
			Map<String, ObjectIdentifier> nativeIds, Set<Integer> specialModelIds) throws SQLException {

		byte[] objectIdHash = null;
		byte[] contentIdHash;
		int objectIdType = 0;

		// set object path
		preparedStatement.setString(fieldsShift + 1, id.object_path);

		// With no path there is no object hash; objectIdType then stays 0 but is written as NULL
		// further down.
		if (id.object_path != null && id.object_path.length() > 0) {
			if (specialModelIds.contains(id.model_id)) {
				objectIdHash = HashUtil.hash(id.object_id);
				objectIdType = HashId.HashType.OBJECT_ID.ordinal();
			} else if (id.object_native_id != null && !id.object_native_id.isEmpty()) {
				objectIdHash = HashUtil.hash(id.object_native_id);
				objectIdType = HashId.HashType.NATIVE_ID.ordinal();
			} else {
				objectIdHash = HashUtil.hash(id.object_path);
				objectIdType = HashId.HashType.TECHNICAL_PATH.ordinal();
			}
		}

		// set object id hash
		preparedStatement.setBytes(fieldsShift + 2, objectIdHash);

		// The content hash is worked out independently of the object hash and is always written to
		// the last parameter, or NULL when the content id is empty.
		contentIdHash = id.content_native_id == null || id.content_native_id.length() <= 0 ? null : HashUtil.hash(id.content_native_id);

		// When an object hash exists, the content native id column is left NULL and only its hash
		// is kept.
		if (objectIdHash != null) {
			// set object id type
			preparedStatement.setInt(fieldsShift + 3, objectIdType);
			// set content native id
			preparedStatement.setString(fieldsShift + 4, null);
		} else {
			// set object id type
			preparedStatement.setNull(fieldsShift + 3, Types.INTEGER);
			// Object 1 of this side's model is the fallback root whose technical path is used when
			// the link end names only an object native id.
			ObjectIdentifier objectIdentifier = new ObjectIdentifier(modelId, 1);
			String contentPath = null;
			// If the content id is not found in nativeIds, getTechnicalEntityPath receives null
			// and returns null, so the raw content native id is written instead.
			if (id.content_native_id != null && id.content_native_id.length() > 0) {
				contentPath = getTechnicalEntityPath(nativeIds.get(id.content_native_id));
			} else if (id.object_native_id != null && !id.object_native_id.isEmpty()) {
				contentPath = getTechnicalEntityPath(objectIdentifier);
			}
			// set content native id, preferring the content's technical path
			preparedStatement.setString(fieldsShift + 4, contentPath != null && !contentPath.isEmpty() ? contentPath : id.content_native_id);
		}
		preparedStatement.setBytes(fieldsShift + 5, contentIdHash);
	}

	/**
	 * Backfills object_native_id and object_path for the link ends that point into one model.
	 * Content native ids are resolved first so that object ids can be looked up in the content's
	 * own model.
	 */
	private void processConnection(int modelId, List<SemanticObjectId> ids, Map<String, ObjectIdentifier> nativeIds) throws SQLException {
		if (modelId <= 0) {
			return;
		}

		// Output map filled by getContentNativeIds with the resolved content entity for each
		// content native id that could be resolved.
		Map<String, ObjectIdentifier> contentIds = new HashMap<>();
		Map<String, Map<String, ObjectIdentifier>> contentMaps = getContentNativeIds(ids, nativeIds, contentIds);

		// insertIfNotExist wraps the insert so that a (model_id, object_id) pair already present
		// is skipped. As a result, links that repeat an object, or a model reached through both a
		// side and an adjacent class, do not create duplicate rows.
		String nativeIdsInsertQuery = insertIfNotExist(
				"WITH cte (model_id, object_id, id_hash) AS (SELECT ?, ?, ? " + getFromDual() + ")",
				" INSERT INTO object_native_id (model_id, object_id, id_hash)",
				" SELECT * FROM cte c WHERE NOT EXISTS(SELECT * FROM object_native_id n "
						+ "WHERE n.model_id = c.model_id AND n.object_id = c.object_id)");
		String pathsInsertQuery = insertIfNotExist(
				"WITH cte(model_id, object_id, technical_hash, business_hash) AS (SELECT ?, ?, ?, ? " + getFromDual() + ")",
				" INSERT INTO object_path(model_id, object_id, technical_hash, business_hash)",
				" SELECT * FROM cte c WHERE NOT EXISTS(SELECT * FROM object_path p "
						+ "WHERE p.model_id = c.model_id AND p.object_id = c.object_id)");

		// process content natives
		for (String content : contentIds.keySet()) {
			// Only resolved content ids are iterated, but the row is written for the content's own
			// entity from nativeIds, with the hash of the content string.
			ObjectIdentifier id = nativeIds.get(content);
			if (id != null) {
				PreparedStatement statement = prepareStatement(nativeIdsInsertQuery);
				statement.setInt(1, id.getModelId());
				statement.setInt(2, id.getObjectId());
				statement.setBytes(3, HashUtil.hash(content));
				statement.execute();
				DbUtil.close(statement);
			}
		}

		// Each link end takes one of two routes. With a native id it gets an object_native_id row.
		// With only a path it gets an object_path row. An end with neither is skipped.
		for (SemanticObjectId semanticObject : ids) {
			if (semanticObject.object_native_id != null && semanticObject.object_native_id.length() > 0) {
				ObjectIdentifier id = null;
				if (semanticObject.content_native_id != null && semanticObject.content_native_id.length() > 0) {
					// When a content id is present, the native id is looked up only in the
					// contained model's map; an unresolved content gives an empty map and
					// therefore no row.
					Map<String, ObjectIdentifier> objectIds = contentMaps.get(semanticObject.content_native_id);
					id = objectIds != null ? objectIds.get(semanticObject.object_native_id) : null;
				} else {
					id = nativeIds.get(semanticObject.object_native_id);
				}
				if (id != null) {
					PreparedStatement statement = prepareStatement(nativeIdsInsertQuery);
					statement.setInt(1, id.getModelId());
					statement.setInt(2, id.getObjectId());
					statement.setBytes(3, HashUtil.hash(semanticObject.object_native_id));
					statement.execute();
					DbUtil.close(statement);
				}
			} else if (semanticObject.object_path != null && semanticObject.object_path.length() > 0) {
				ObjectIdentifier contentId = null;
				if (semanticObject.content_native_id != null && semanticObject.content_native_id.length() > 0) {
					contentId = contentIds.get(semanticObject.content_native_id);
				} else {
					// Without a content id, object 1 of the connection model is used as the root
					// under which the technical path is resolved.
					contentId = new ObjectIdentifier(modelId, 1);
				}
				// look up business paths already stored for this technical path
				Map<Integer, byte[]> pathsLookUps = getBusinessPathLookupsByTechnicalPath(HashUtil.hash(semanticObject.object_path));
				// Skips the end when its content could not be resolved, or when object_path
				// already has a row for this technical path in the content's model.
				if (contentId == null || pathsLookUps.get(contentId.getModelId()) != null) {
					continue;
				}
				ObjectIdentifier technicalId = getTechnicalEntityByPath(contentId, semanticObject.object_path);
				if (technicalId != null) {
					byte[] businessPathHash = null;
					// A path already stored for another model reuses that model's business hash,
					// so both ends of a link share one business path value.
					if (pathsLookUps.size() > 0) {
						// if path is already stored, take the first business path for source and
						// for destination in the same store
						businessPathHash = pathsLookUps.values().iterator().next();
					} else {
						// calculate business path per each store
						String businessPath = getObjectBusinessPath(contentId, technicalId);
						// When no business path can be built, the row is still inserted with a
						// NULL business hash.
						businessPathHash = businessPath != null ? HashUtil.hash(businessPath) : null;
					}
					PreparedStatement statement = prepareStatement(pathsInsertQuery);
					statement.setInt(1, technicalId.getModelId());
					statement.setInt(2, technicalId.getObjectId());
					statement.setBytes(3, HashUtil.hash(semanticObject.object_path));
					statement.setBytes(4, businessPathHash);
					statement.execute();
					DbUtil.close(statement);
				}
			}
		}
	}

	/**
	 * Returns a map from model_id to the business hash for every object_path row with this
	 * technical hash; if one model has several rows, the last one read wins.
	 */
	private Map<Integer, byte[]> getBusinessPathLookupsByTechnicalPath(byte[] technicalPathHash) throws SQLException {
		Map<Integer, byte[]> pathsLookUps = new HashMap<>();
		PreparedStatement preparedStatement = prepareStatement("SELECT model_id, business_hash FROM object_path WHERE technical_hash = ?");
		preparedStatement.setBytes(1, technicalPathHash);
		ResultSet resultSet = preparedStatement.executeQuery();
		while (resultSet.next()) {
			pathsLookUps.put(resultSet.getInt(1), resultSet.getBytes(2));
		}
		DbUtil.close(resultSet);
		DbUtil.close(preparedStatement);
		return pathsLookUps;
	}	

	/**
	 * For each distinct non-empty content native id, resolves the content entity through
	 * getContentId and loads the native ids of the model it points to. An unresolved content maps
	 * to an empty map, which also marks it as seen so it is not queried again.
	 */
	private Map<String, Map<String, ObjectIdentifier>> getContentNativeIds(List<SemanticObjectId> ids, Map<String, ObjectIdentifier> nativeIds,
			Map<String, ObjectIdentifier> contentIds) throws SQLException {
		Map<String, Map<String, ObjectIdentifier>> contentMaps = new HashMap<>();
		for (SemanticObjectId id : ids) {
			String content = id.content_native_id;
			if (content != null && content.length() > 0 && contentMaps.get(content) == null) {
				ObjectIdentifier contentId = getContentId(nativeIds.get(content));
				if (contentId != null) {
					contentIds.put(content, contentId);
				}
				contentMaps.put(content, contentId != null ? getNativeIds(contentId.getModelId()) : new HashMap<String, ObjectIdentifier>());
			}
		}
		return contentMaps;
	}

	/**
	 * Follows the relationship of system type 2 leading out of the given entity; if there are
	 * several, the last row read is returned, and null is returned when none exist.
	 */
	private ObjectIdentifier getContentId(ObjectIdentifier id) throws SQLException {
		if (id == null) {
			return null;
		}
		ObjectIdentifier result = null;
		String query = "SELECT r.dst_model_id, r.dst_object_id FROM relationship r "
				+ "WHERE r.src_model_id = " + id.getModelId() + " AND r.src_object_id = " + id.getObjectId() + " "
				+ "AND r.system_type = " + 2;
		Statement statement = getConnection().createStatement();
		ResultSet resultSet = executeQuery(statement, query);
		while (resultSet.next()) {
			result = new ObjectIdentifier(resultSet.getInt(1), resultSet.getInt(2));
		}
		DbUtil.close(resultSet);
		DbUtil.close(statement);
		return result;
	}

	/**
	 * Maps each non-empty system-type-4 attribute value in the model to its owning object; a value
	 * repeated within the model keeps the last object read.
	 */
	private Map<String, ObjectIdentifier> getNativeIds(int modelId) throws SQLException {
		Map<String, ObjectIdentifier> ids = new HashMap<>();
		String query = "SELECT model_id, object_id, val FROM attribute "
				+ "WHERE model_id=" + modelId + " AND system_type=" + 4 + " AND util.compare(val, '') <> 0";
		Statement statement = getConnection().createStatement();
		ResultSet resultSet = executeQuery(statement, query);
		while (resultSet.next()) {
			ids.put(resultSet.getString(3), new ObjectIdentifier(resultSet.getInt(1), resultSet.getInt(2)));
		}
		DbUtil.close(resultSet);
		DbUtil.close(statement);
		return ids;
	}

	/**Looks for the entity matching the technical path under the given root entity. */
	private ObjectIdentifier getTechnicalEntityByPath(ObjectIdentifier id, String path) throws SQLException {
		// Matches the path level by level. CTE p holds one bound row per path element as (level,
		// entity type, name). CTE t starts at the given root entity if it matches level 1, then
		// follows relationships of system type 1 to a child that matches the next level. The final
		// select keeps rows at the last level, and the last such row read is returned.
		ObjectIdentifier entity = null;
		if (path == null) return entity;
		Entity[] entityPath = PathUtil.deserializeEntityPathFromString(path);
		if (entityPath == null) return entity;
		// drop general group entities from the path
		List<Entity> correctPath = new ArrayList<>();
		for (Entity element: entityPath) {
			if (element.getEntityType().getSystemType() != -1) {
				correctPath.add(element);
			}
		}
		// A path made up only of general groups leaves nothing to match, and p would have no rows.
		if(correctPath.isEmpty()){
			return null;
		}
		entityPath = correctPath.toArray(new Entity[correctPath.size()]);
		// getRecursiveKeyword adds RECURSIVE only for PostgreSQL.
		StringBuilder query = new StringBuilder("WITH " + getRecursiveKeyword() + " p(lvl, entity_type, object_name) AS (");
		for (int i = 0; i < entityPath.length; ++i) {
			if (i != 0) {
				query.append(" UNION ALL ");
			}
			query.append("SELECT ?, ?, ? " + getFromDual());
		}
		query.append("), t(model_id, object_id, entity_type, system_type, object_name, src_object_id, lvl) AS ("
				+ "SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name, 0 AS src_object_id, 1 AS lvl"
				+ "	FROM entity e"
				+ "		INNER JOIN p ON (p.lvl=1)"
				+ "	WHERE e.model_id=? AND e.object_id=? AND e.entity_type=p.entity_type AND util.compare(e.object_name, p.object_name)=0"
				+ "UNION ALL "
				+ "SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name, r.src_object_id, t.lvl+1"
				+ "	FROM t"
				+ "		INNER JOIN relationship r ON (r.src_model_id=t.model_id AND r.src_object_id=t.object_id)"
				+ "		INNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id)"
				+ "		INNER JOIN p ON (p.lvl=t.lvl+1)"
				+ "	WHERE r.relationship_type IS NOT NULL AND r.system_type=" + 1
				+ "		AND e.entity_type=p.entity_type AND util.compare(e.object_name, p.object_name)=0"
				+ ")"
				+ "SELECT t.model_id, t.object_id, t.entity_type, t.system_type, t.object_name"
				+ "	FROM t"
				+ "	WHERE t.lvl=?");
		PreparedStatement preparedStatement = prepareStatement(query.toString());
		// Parameters are bound in placeholder order: three per level, then root model, root object
		// and depth. For a 3-element path that gives 9 level parameters followed by 3 more, 12 in
		// all.
		int index = 1;
		for (int i = 0; i < entityPath.length; ++i) {
			preparedStatement.setInt(index++, 1 + i);
			preparedStatement.setInt(index++, entityPath[i].getEntityType().getId());
			preparedStatement.setString(index++, entityPath[i].getName());
		}
		preparedStatement.setInt(index++, id.getModelId());
		preparedStatement.setInt(index++, id.getObjectId());
		preparedStatement.setInt(index++, entityPath.length);
		ResultSet resultSet = preparedStatement.executeQuery();
		while (resultSet.next()) {
			entity = new ObjectIdentifier(resultSet.getInt(1), resultSet.getInt(2));
		}
		DbUtil.close(resultSet);
		DbUtil.close(preparedStatement);
		return entity;
	}

	/**
	 * Looks for business path for entity. Returns null if the technical object id is null.
	 */
	private String getObjectBusinessPath(ObjectIdentifier contentId, ObjectIdentifier technicalObjectId) throws SQLException {
		// Climbs from the technical object through relationships of system type 1 that have a
		// business_type. It stays within the same model, the content model, or a model linked to
		// it by association 811 under Repository_ROOT. A row reached with a non-zero group_type
		// yields one group entry and then the same object again as a plain entity. For example, T
		// with parent P under group G gives rows T at rank 0, group G at rank 1 and P at rank 2,
		// and these are output as P, G, T.
		if (technicalObjectId == null) return null;
		StringBuilder query = new StringBuilder(
				"WITH " + getRecursiveKeyword() + " t(model_id, object_id, group_type, rnk) AS ("
						+ "	SELECT ?, ?, 0, 0 " + getFromDual()
						+ " UNION ALL ");
		// The outer-join form folds both steps into one recursive arm; the other form uses two
		// UNION ALL arms with an inner join.
		if (supportsCteOuterJoin()) {
			// Recursive CTE with outer join (Oracle, PostgreSQL)
			query.append(
					"	SELECT COALESCE(r.src_model_id, t.model_id), COALESCE(r.src_object_id, t.object_id), COALESCE(r.group_type, 0), t.rnk+1"
							+ "		FROM t"
							+ "			LEFT OUTER JOIN relationship r ON (t.group_type=0 AND r.dst_model_id=t.model_id AND r.dst_object_id=t.object_id AND r.system_type="
							+ 1 + " AND r.business_type IS NOT NULL)"
							+ "		WHERE t.group_type!=0 OR (r.group_type IS NOT NULL AND (r.src_model_id=r.dst_model_id OR r.src_model_id=? OR EXISTS ("
							+ "			SELECT *"
							+ "				FROM mir_meta_association c"
							+ "				WHERE c.to_model_id=" + Repository_ROOT + " AND c.to_class_id=r.src_model_id AND c.association_definition_id="
							+ 811 + " AND c.from_model_id=?"
							+ "			)))");
		} else {
			query.append(
					"	SELECT t.model_id, t.object_id, 0, t.rnk+1"
							+ "		FROM t"
							+ "		WHERE t.group_type!=0 UNION ALL "
							+ "	SELECT r.src_model_id, r.src_object_id, r.group_type, t.rnk+1"
							+ "		FROM t"
							+ "			INNER JOIN relationship r ON (r.dst_model_id=t.model_id AND r.dst_object_id=t.object_id AND r.system_type="
							+ 1 + " AND r.business_type IS NOT NULL)"
							+ "		WHERE t.group_type=0 AND (r.src_model_id=r.dst_model_id OR r.src_model_id=? OR EXISTS ("
							+ "			SELECT *"
							+ "				FROM mir_meta_association c"
							+ "				WHERE c.to_model_id=" + Repository_ROOT + " AND c.to_class_id=r.src_model_id AND c.association_definition_id="
							+ 811 + " AND c.from_model_id=?"
							+ "			))");
		}
		// For group rows, the group type replaces the entity's business type and system type -1 is
		// returned, which buildEntity turns into a group entry; ORDER BY rnk DESC puts the
		// outermost ancestor first.
		query.append(
				")"
						+ "SELECT e.model_id, ABS(e.object_id), "
						+ "CASE WHEN t.group_type = 0 THEN e.business_type ELSE t.group_type END, "
						+ "CASE WHEN t.group_type = 0 THEN e.system_type ELSE " + -1 + " END, e.object_name"
						+ "	FROM t"
						+ "		INNER JOIN entity e ON (e.model_id=t.model_id AND ABS(e.object_id)=t.object_id AND e.business_type IS NOT NULL"
						+ " AND (e.entity_type=0 OR e.object_id>0))"
						+ "	WHERE t.rnk>=?"
						+ "	ORDER BY t.rnk DESC");
		PreparedStatement preparedStatement = prepareStatement(query.toString());
		// Parameters 3 and 4 both receive the content model id for the two placeholders in the
		// recursive arm; parameter 5 is the minimum rank, 0, so every row is kept.
		preparedStatement.setInt(1, technicalObjectId.getModelId());
		preparedStatement.setInt(2, technicalObjectId.getObjectId());
		preparedStatement.setInt(3, contentId.getModelId());
		preparedStatement.setInt(4, contentId.getModelId());
		preparedStatement.setInt(5, 0);
		ResultSet resultSet = preparedStatement.executeQuery();
		List<Entity> path = new LinkedList<>();
		while (resultSet.next()) {
			path.add(buildEntity(resultSet.getInt(1), resultSet.getInt(2), resultSet.getString(5), resultSet.getInt(3), resultSet.getInt(4)));
		}
		DbUtil.close(resultSet);
		DbUtil.close(preparedStatement);
		return PathUtil.serializeEntityPathToString(path.toArray(new Entity[path.size()]), true);
	}

	/**
	 * Returns the serialized technical path of the entity, ordered from the
	 * outermost group down to the entity itself.
	 *
	 * The method returns null if the id is null.
	 */
	private String getTechnicalEntityPath(ObjectIdentifier id) throws SQLException {
		// Runs the same upward walk as getObjectBusinessPath. It follows relationships that have a
		// relationship_type and stays inside the entity's own model. It reports entity_type
		// instead of business_type, and applies no filter on object id sign.
		if (id == null) {
			return null;
		}
		StringBuilder query = new StringBuilder(
				"WITH " + getRecursiveKeyword() + " t(model_id, object_id, group_type, rnk) AS ("
						+ "	SELECT ?, ?, 0, 0 " + getFromDual()
						+ " UNION ALL ");
		if (supportsCteOuterJoin()) {
			// Recursive CTE with outer join (Oracle, PostgreSQL)
			query.append(
					"	SELECT COALESCE(r.src_model_id, t.model_id), COALESCE(r.src_object_id, t.object_id), COALESCE(r.group_type, 0), t.rnk+1"
							+ "		FROM t"
							+ "			LEFT OUTER JOIN relationship r ON (t.group_type=0 AND r.dst_model_id=t.model_id AND r.dst_object_id=t.object_id AND r.system_type="
							+ 1 + " AND r.relationship_type IS NOT NULL)"
							+ "		WHERE t.group_type!=0 OR (r.group_type IS NOT NULL AND r.src_model_id=r.dst_model_id)");
		} else {
			query.append(
					"	SELECT t.model_id, t.object_id, 0, t.rnk+1"
							+ "		FROM t"
							+ "		WHERE t.group_type!=0 UNION ALL "
							+ "	SELECT r.src_model_id, r.src_object_id, r.group_type, t.rnk+1"
							+ "		FROM t"
							+ "			INNER JOIN relationship r ON (r.dst_model_id=t.model_id AND r.dst_object_id=t.object_id AND r.system_type="
							+ 1 + " AND r.relationship_type IS NOT NULL)"
							+ "		WHERE t.group_type=0 AND r.src_model_id=r.dst_model_id");
		}
		query.append(
				")"
						+ "SELECT e.model_id, e.object_id, "
						+ "CASE WHEN t.group_type = 0 THEN e.entity_type ELSE t.group_type END, "
						+ "CASE WHEN t.group_type = 0 THEN e.system_type ELSE " + -1 + " END, e.object_name"
						+ "	FROM t"
						+ "		INNER JOIN entity e ON (e.model_id=t.model_id AND e.object_id=t.object_id)"
						+ "	ORDER BY t.rnk DESC");
		PreparedStatement preparedStatement = prepareStatement(query.toString());
		preparedStatement.setInt(1, id.getModelId());
		preparedStatement.setInt(2, id.getObjectId());
		ResultSet resultSet = preparedStatement.executeQuery();
		LinkedList<Entity> path = new LinkedList<>();
		while (resultSet.next()) {
			path.add(buildEntity(resultSet.getInt(1), resultSet.getInt(2), resultSet.getString(5), resultSet.getInt(3), resultSet.getInt(4)));
		}
		DbUtil.close(resultSet);
		DbUtil.close(preparedStatement);
		return PathUtil.serializeEntityPathToString(path.toArray(new Entity[path.size()]), true);
	}

	/** Builds new entity and substitutes general group's name with general group's display name. */
	private static Entity buildEntity(int modelId, int objectId, String name, int entityType, int systemType) {
		// System type -1 marks a group, and its display name also replaces the entity name. Types
		// below 357 take their display name from MIRElementType and, when the system type is 0,
		// take it from the profile. Types from 357 upward take their name from RepositoryProfiles.
		Entity entity = new Entity();
		entity.setId(new ObjectIdentifier(modelId, objectId));
		entity.setName(name);
		EntityType entityType2 = new EntityType();
		entityType2.setId(entityType);
		entityType2.setSystemType(systemType);
		if (systemType == -1) {
			entityType2.setDisplayName(RepositoryProfiles.getGroupName(entityType));
			entity.setName(entityType2.getDisplayName());
		} else {
			if (entityType < 357) {
				if (systemType == 0) {
					// system type is not set, take it from the profile
					entityType2.setSystemType(RepositoryProfiles.getEntitySystemType(entityType));
				}
				entityType2.setDisplayName(MIRElementType.toString((short)entityType));
			} else {
				entityType2.setDisplayName(RepositoryProfiles.getEntityName(entityType));
			}
		}
		entity.setEntityType(entityType2);
		return entity;
	}

	private PreparedStatement prepareStatement(String query) throws SQLException {
		// Logs the SQL before preparing it; the caller must close the returned statement.
		DBUTL.MSG_EXECUTING_SQL.log(query);
		return getConnection().prepareStatement(query);
	}

	private ResultSet executeQuery(Statement statement, String query) throws SQLException {
		// Logs the SQL and runs it on the caller's statement, which the caller closes together
		// with the result set.
		DBUTL.MSG_EXECUTING_SQL.log(query);
		return statement.executeQuery(query);
	}

	private String insertIfNotExist(String withStatement, String insertStatement, String selectStatement) {
		// Oracle puts INSERT before the WITH clause, so it gets "INSERT ... WITH cte ... SELECT";
		// other databases get "WITH cte ... INSERT ... SELECT".
		if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
			return insertStatement + withStatement + selectStatement;
		}
		return withStatement + insertStatement + selectStatement;
	}

	private String getRecursiveKeyword() {
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.POSTGRESQL)) {
			return "RECURSIVE ";
		}
		return "";
	}

	private String getFromDual() {
		// Oracle needs FROM DUAL for a SELECT of constants; the other dialects accept a SELECT
		// with no FROM clause.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			return " FROM DUAL ";
		}
		return "";
	}

	private boolean supportsCteOuterJoin() {
		// Oracle and PostgreSQL use the single-arm recursive form with LEFT OUTER JOIN; any other
		// database gets the two-arm inner-join form.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE) || getDatabaseType().equals(MIRDataSource.DatabaseType.POSTGRESQL)) {
			return true;
		}
		return false;
	}

	/**
	 * One end of an old link row, as read from semantic_links_old; fields are taken as read, so
	 * the strings may be null or empty.
	 */
	private static class SemanticObjectId {
		final String object_path;
		final String object_native_id;
		final String content_native_id;
		final int model_id;
		final int object_id;
		private SemanticObjectId(int modelId, int objectId, String objectPath, String objectNativeId, String contentNativeId) {
			object_path = objectPath;
			object_native_id = objectNativeId;
			content_native_id = contentNativeId;
			model_id = modelId;
			object_id = objectId;
		}
	}

	/**
	 * Used as to_model_id in the mir_meta_association lookups.
	 */
	private static final int Repository_ROOT = -1;
	/**
	 * Compared with relationship_type to pick the source side of a connection.
	 */
	private static final int MappingConstants_SOURCE = 4000001;
	/**
	 * The attribute_type whose value holds a connected model's id.
	 */
	private static final int MappingConstants_CONNECTION = 4000002;
}

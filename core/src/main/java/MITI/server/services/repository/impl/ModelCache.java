package MITI.server.services.repository.impl;

import MITI.MIRException;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.checksum.FileChecksum;
import MITI.sdk.mix.checksum.MixChecksum;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.util.Pair;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;
import MITI.util.database.Update;
import MITI.util.database.Upsert;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * The models of the repository (model_info), kept in memory by model id: their information, the
 * contents holding their versions, the models they hold and their stitchings. A repository object
 * stands for the model of its version (a content stands for none: its versions are found through
 * it); the repository root for the repository model itself.
 */
public class ModelCache {

	private RepositoryDataSource ds;
	private final TreeMap<Integer, ContextModelInfo> models = new TreeMap<Integer, ContextModelInfo>();

	public ModelCache(RepositoryDataSource ds) throws ServiceException {
		this.ds = ds;
		LoadModels statement = new LoadModels(null);
		ds.executeStatement(statement);
		synchronized (models) {
			for (ContextModelInfo info : statement.getModels())
				models.put(info.getModelId(), info);
		}
	}

	/**
	 * The model of an object, null when the object stands for no model of the cache.
	 */
	public ContextModelInfo getModel(ObjectIdentifier id) {
		if (id == null)
			return null;
		synchronized (models) {
			if (id.getModelId() != Repository.ROOT.getModelId())
				return models.get(id.getModelId());
			if (id.getObjectId() == Repository.ROOT.getObjectId())
				return models.get(Repository.ROOT.getModelId());
			return models.get(id.getObjectId());
		}
	}

	public Collection<ContextModelInfo> list() {
		synchronized (models) {
			return new ArrayList<ContextModelInfo>(models.values());
		}
	}

	/**
	 * The versions of a content (or of the content of a model or version) that have a model, the
	 * latest first.
	 */
	public Collection<ObjectIdentifier> listVersions(ObjectIdentifier contentOrModelId) {
		ObjectIdentifier contentId = contentOrModelId;
		if (contentOrModelId.getModelId() != Repository.ROOT.getModelId() || models.containsKey(contentOrModelId.getObjectId())) {
			ContextModelInfo model = getModel(contentOrModelId);
			contentId = model != null ? model.getRepoContentId() : null;
		}
		ArrayList<ObjectIdentifier> versions = new ArrayList<ObjectIdentifier>();
		if (contentId != null) {
			synchronized (models) {
				for (ContextModelInfo model : models.descendingMap().values())
					if (contentId.equals(model.getRepoContentId()))
						versions.add(new ObjectIdentifier(Repository.ROOT.getModelId(), model.getModelId()));
			}
		}
		return versions;
	}

	/**
	 * Keeps a model: its information, the models it holds (the versions the objects of a
	 * multi-model are linked to) and its file, when given, as its cached copy.
	 */
	public void addModel(ModelInfo info, Map<MIRObject, Pair<ObjectIdentifier, Boolean>> links, File file) throws ServiceException {
		ContextModelInfo model = new ContextModelInfo(info);
		if (links != null)
			for (Pair<ObjectIdentifier, Boolean> link : links.values())
				if (link.obj1 != null)
					model.addModelId(link.obj1.getObjectId());
		byte[] content = file != null ? FileUtil.readContent(file) : null;
		if (content != null) {
			MixChecksum checksum = null;
			try {
				checksum = FileChecksum.read(file);
			} catch (IOException e) {
				// a file whose checksum cannot be read
			}
			ds.executeStatement(new SaveModelCache(model.getModelId(), checksum != null ? checksum.toString() : null, content));
			model.setCached(true);
		}
		save(model);
	}

	public void updateModel(ContextModelInfo info) throws ServiceException {
		save(new ContextModelInfo(info));
	}

	/**
	 * Gives a new version the model of another, with its cached copy.
	 */
	public ModelInfo copyModel(ObjectIdentifier oldVersionId, ObjectIdentifier newVersionId) throws ServiceException {
		ContextModelInfo old = getModel(oldVersionId);
		ContextModelInfo model = new ContextModelInfo(old);
		model.setModelId(newVersionId.getObjectId());
		ds.executeStatement(new CopyModelCache(old.getModelId(), model.getModelId()));
		save(model);
		return getModel(newVersionId);
	}

	/**
	 * Forgets the model of the object.
	 */
	public void deleteModel(ObjectIdentifier id) {
		ContextModelInfo model = getModel(id);
		if (model != null) {
			synchronized (models) {
				models.remove(model.getModelId());
			}
		}
	}

	/**
	 * A new object id in the model of the object: one past the last one given, and past the
	 * objects the model holds.
	 */
	public ObjectIdentifier getNextObjectId(ObjectIdentifier id) throws ServiceException {
		// a version stands for its model: the root object of a new model is the model's first
		ContextModelInfo model = getModel(id);
		int modelId = model != null ? model.getModelId() : id.getModelId();
		NextObjectId statement = new NextObjectId(modelId);
		ds.executeStatement(statement);
		return new ObjectIdentifier(modelId, statement.getResult());
	}

	public boolean isGlossary(ObjectIdentifier id) {
		ContextModelInfo model = getModel(id);
		return model != null && model.getType() == 303;
	}

	/**
	 * Whether the object is one of the repository model (kept in the mir_meta tables).
	 */
	public boolean isMirObject(ObjectIdentifier id) {
		ContextModelInfo model = getModel(id.getModelId() == Repository.ROOT.getModelId() ? Repository.ROOT : id);
		return model != null && model.getType() == 305;
	}

	private void save(ContextModelInfo model) throws ServiceException {
		ds.executeStatement(new SaveModelInfo(model));
		LoadModels statement = new LoadModels(model.getModelId());
		ds.executeStatement(statement);
		synchronized (models) {
			for (ContextModelInfo loaded : statement.getModels())
				models.put(loaded.getModelId(), loaded);
		}
	}

	private static String toText(Collection<Integer> ids) {
		StringBuilder sb = new StringBuilder();
		for (Integer id : ids) {
			if (sb.length() > 0)
				sb.append(',');
			sb.append(id);
		}
		return sb.toString();
	}

	/**
	 * Models by their information, with the contents holding their versions and the state of
	 * their versions (archived: attribute 448, traceable: 428); all models or one.
	 */
	private static class LoadModels extends Query<Object[]> {
		private Integer modelId;
		private ArrayList<ContextModelInfo> loaded = new ArrayList<ContextModelInfo>();

		LoadModels(Integer modelId) {
			this.modelId = modelId;
		}

		ArrayList<ContextModelInfo> getModels() {
			return loaded;
		}

		private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING,
				ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.INT, ColumnDef.INT);

		@Override
		protected RowDef getRowDefinition() {
			return ROW;
		}

		@Override
		protected Object[] processRow(Row row) throws SQLException {
			ContextModelInfo model = new ContextModelInfo(new ModelInfo(new ObjectIdentifier(row.getInt(0), row.getInt(0) == Repository.ROOT.getModelId() ? Repository.ROOT.getObjectId() : 1)));
			model.setType(row.getInt(1));
			model.setTechnicalProfileId(row.getInt(2));
			model.setBusinessProfileId(row.getInt(3));
			for (int column = 4; column <= 5; column++) {
				String text = row.getString(column);
				if (text != null) {
					for (String id : text.split(",")) {
						if (!id.trim().isEmpty()) {
							if (column == 4)
								model.addModelId(Integer.parseInt(id.trim()));
							else
								model.addStitchingId(Integer.parseInt(id.trim()));
						}
					}
				}
			}
			model.setCached(row.getInt(6) != 0);
			model.setSaved(row.getInt(7) != 0);
			model.setArchived("true".equalsIgnoreCase(row.getString(8)));
			model.setTraceable(row.isNullValue(9) || "true".equalsIgnoreCase(row.getString(9)));
			if (!row.isNullValue(10)) {
				model.setRepoContentId(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(10)));
				model.setRootContentId(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(11)));
			}
			loaded.add(model);
			return null;
		}

		@Override
		protected void buildSql() throws SQLException {
			// c: the content holding the version of each model, then the contents holding the
			// versions that hold those contents, up to the top
			String sql = "WITH " + getRecursiveKeyword() + "c(model_id, content_id, lvl) AS ("
					+ "SELECT l.to_class_id, l.from_class_id, 0 FROM mir_meta_association l WHERE l.to_model_id=-1 AND l.association_definition_id=395"
					+ " UNION ALL SELECT c.model_id, v.from_class_id, c.lvl+1 FROM c"
					+ " INNER JOIN mir_meta_association p ON (p.to_model_id=-1 AND p.to_class_id=c.content_id AND p.is_aggregation=1)"
					+ " INNER JOIN mir_meta_association v ON (v.to_model_id=-1 AND v.to_class_id=p.from_class_id AND v.association_definition_id=395)"
					+ " WHERE c.lvl<100)"
					+ " SELECT m.model_id, m.model_type, m.technical_id, m.business_id, m.model_ids, m.stitching_ids, COALESCE(m.cached, 0), COALESCE(m.saved, 0)"
					+ ", (SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=-1 AND a.class_id=m.model_id AND a.attribute_definition_id=448)"
					+ ", (SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=-1 AND a.class_id=m.model_id AND a.attribute_definition_id=428)"
					+ ", (SELECT MIN(c.content_id) FROM c WHERE c.model_id=m.model_id AND c.lvl=0)"
					+ ", (SELECT MIN(c.content_id) FROM c WHERE c.model_id=m.model_id AND c.lvl=(SELECT MAX(x.lvl) FROM c x WHERE x.model_id=m.model_id))"
					+ " FROM model_info m";
			if (modelId != null) {
				sql += " WHERE m.model_id=?";
				setInt(modelId);
			}
			setSql(sql + " ORDER BY m.model_id");
		}
	}

	/**
	 * Keeps the information of a model.
	 */
	private static class SaveModelInfo extends Upsert {
		private ContextModelInfo model;

		SaveModelInfo(ContextModelInfo model) {
			this.model = model;
		}

		@Override
		public void buildUpdateSql() throws SQLException {
			setSql("UPDATE model_info SET model_type=?, technical_id=?, business_id=?, model_ids=?, stitching_ids=?, cached=?, saved=? WHERE model_id=?");
			setInt(model.getType());
			setInt(model.getTechnicalProfileId());
			setInt(model.getBusinessProfileId());
			setString(toText(model.getModelIds()));
			setString(toText(model.getStitchingIds()));
			setInt(model.isCached() ? 1 : 0);
			setInt(model.isSaved() ? 1 : 0);
			setInt(model.getModelId());
		}

		@Override
		public void buildInsertSql() throws SQLException {
			setSql("INSERT INTO model_info (model_id, model_type, technical_id, business_id, model_ids, stitching_ids, object_id, cached, saved) VALUES (?,?,?,?,?,?,0,?,?)");
			setInt(model.getModelId());
			setInt(model.getType());
			setInt(model.getTechnicalProfileId());
			setInt(model.getBusinessProfileId());
			setString(toText(model.getModelIds()));
			setString(toText(model.getStitchingIds()));
			setInt(model.isCached() ? 1 : 0);
			setInt(model.isSaved() ? 1 : 0);
		}
	}

	/**
	 * Keeps the file of a model as its cached copy, with its checksum.
	 */
	private static class SaveModelCache extends Upsert {
		private int modelId;
		private String checksum;
		private byte[] content;

		SaveModelCache(int modelId, String checksum, byte[] content) {
			this.modelId = modelId;
			this.checksum = checksum;
			this.content = content;
		}

		@Override
		public void buildUpdateSql() throws SQLException {
			setSql("UPDATE model_cache SET checksum=?, model=? WHERE model_id=?");
			if (checksum != null)
				setString(checksum);
			else
				setNullValue(Types.VARCHAR);
			setBytes(content);
			setInt(modelId);
		}

		@Override
		public void buildInsertSql() throws SQLException {
			setSql("INSERT INTO model_cache (model_id, checksum, model) VALUES (?,?,?)");
			setInt(modelId);
			if (checksum != null)
				setString(checksum);
			else
				setNullValue(Types.VARCHAR);
			setBytes(content);
		}
	}

	private static class CopyModelCache extends Update {
		private int oldModelId;
		private int newModelId;

		CopyModelCache(int oldModelId, int newModelId) {
			this.oldModelId = oldModelId;
			this.newModelId = newModelId;
		}

		@Override
		protected void buildSql() throws SQLException {
			setSql("INSERT INTO model_cache (model_id, checksum, model) SELECT ?, checksum, model FROM model_cache WHERE model_id=?");
			setInt(newModelId);
			setInt(oldModelId);
		}
	}

	/**
	 * Takes the next object id of a model: one past the last given, and past the objects it
	 * holds (those of the repository model are classes, those of a stored model entities).
	 */
	private static class NextObjectId extends Update {
		private int modelId;
		private int next;

		NextObjectId(int modelId) {
			this.modelId = modelId;
		}

		int getResult() {
			return next;
		}

		@Override
		protected RowDef getRowDefinition() {
			return new RowDef(ColumnDef.INT("object_id"));
		}

		@Override
		protected Object processRow(Row row) throws SQLException {
			next = row.getInt(0);
			return null;
		}

		@Override
		protected void buildSql() throws SQLException {
			setSql("UPDATE model_info SET object_id=GREATEST(COALESCE(object_id, 0),"
					+ " (SELECT COALESCE(MAX(c.class_id), 0) FROM mir_meta_class c WHERE c.model_id=?),"
					+ " (SELECT COALESCE(MAX(e.object_id), 0) FROM entity e WHERE e.model_id=?))+1"
					+ " WHERE model_id=?");
			setInt(modelId);
			setInt(modelId);
			setInt(modelId);
		}
	}
}

package MITI.server.services.repository.impl;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.mir.CreateCustomAttribute;
import MITI.server.services.repository.impl.database.statement.mir.ListCustomAttributes;
import MITI.server.services.repository.impl.database.statement.mir.UpdateCustomAttribute;
import MITI.util.database.Update;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The custom attributes of the repository, kept in memory by id and by name (names are unique).
 * Deleting one deletes the values objects had for it.
 */
public class CustomAttributeCache {

	private RepositoryDataSource ds;
	private ModelCache modelCache;
	private final Map<Integer, CustomAttribute> byId = new TreeMap<Integer, CustomAttribute>();
	private final Map<String, CustomAttribute> byName = new HashMap<String, CustomAttribute>();

	public CustomAttributeCache(RepositoryDataSource ds, ModelCache modelCache) throws ServiceException {
		this.ds = ds;
		this.modelCache = modelCache;
		ListCustomAttributes statement = new ListCustomAttributes();
		ds.executeStatement(statement);
		synchronized (byId) {
			for (CustomAttribute ca : statement.getResults())
				put(ca);
		}
	}

	private void put(CustomAttribute ca) {
		byId.put(ca.getId(), ca);
		byName.put(ca.getName(), ca);
	}

	/**
	 * Adds a custom attribute under a name no other has.
	 *
	 * @return its id
	 */
	public int add(CustomAttribute ca) throws ServiceException {
		synchronized (byId) {
			if (byName.containsKey(ca.getName()))
				throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());
			CreateCustomAttribute statement = new CreateCustomAttribute(ca);
			ds.executeStatement(statement);
			CustomAttribute added = new CustomAttribute(ca);
			added.setId(statement.getResult());
			put(added);
			return added.getId();
		}
	}

	public void update(CustomAttribute ca) throws ServiceException {
		synchronized (byId) {
			CustomAttribute old = byId.get(ca.getId());
			CustomAttribute other = byName.get(ca.getName());
			if (other != null && other.getId() != ca.getId())
				throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());
			ds.executeStatement(new UpdateCustomAttribute(ca));
			if (old != null)
				byName.remove(old.getName());
			put(new CustomAttribute(ca));
		}
	}

	/**
	 * Deletes a custom attribute and the values of the repository objects and model objects for
	 * it.
	 */
	public void delete(final int id) throws ServiceException {
		synchronized (byId) {
			ds.executeStatement(new Update() {
				@Override
				protected void buildSql() throws SQLException {
					setSql("DELETE FROM mir_custom_attribute WHERE udp_id=?");
					setInt(id);
				}
			});
			ds.executeStatement(new Update() {
				@Override
				protected void buildSql() throws SQLException {
					setSql("DELETE FROM attribute WHERE system_type=14 AND attribute_type=?");
					setInt(id);
				}
			});
			ds.executeStatement(new Update() {
				@Override
				protected void buildSql() throws SQLException {
					setSql("DELETE FROM custom_attribute WHERE id=?");
					setInt(id);
				}
			});
			CustomAttribute old = byId.remove(id);
			if (old != null)
				byName.remove(old.getName());
		}
	}

	public boolean exists(String name) {
		synchronized (byId) {
			return byName.containsKey(name);
		}
	}

	/**
	 * A copy of the custom attribute of the name, null when there is none.
	 */
	public CustomAttribute get(String name) {
		synchronized (byId) {
			CustomAttribute ca = byName.get(name);
			return ca != null ? new CustomAttribute(ca) : null;
		}
	}

	public CustomAttribute get(int id) {
		synchronized (byId) {
			CustomAttribute ca = byId.get(id);
			return ca != null ? new CustomAttribute(ca) : null;
		}
	}

	/**
	 * Copies of all custom attributes, by id.
	 */
	public CustomAttribute[] list() {
		synchronized (byId) {
			ArrayList<CustomAttribute> list = new ArrayList<CustomAttribute>();
			for (CustomAttribute ca : byId.values())
				list.add(new CustomAttribute(ca));
			return list.toArray(new CustomAttribute[list.size()]);
		}
	}

	/**
	 * Copies of the custom attributes that apply to an entity type, by id.
	 */
	public CustomAttribute[] list(int entityType) {
		synchronized (byId) {
			ArrayList<CustomAttribute> list = new ArrayList<CustomAttribute>();
			for (CustomAttribute ca : byId.values())
				if (ca.appliesTo(entityType))
					list.add(new CustomAttribute(ca));
			return list.toArray(new CustomAttribute[list.size()]);
		}
	}
}

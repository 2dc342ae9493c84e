/*
 * Reads the "system.weburl" custom attribute values from the repository and keeps a viewer for
 * each object that has one and for each bridge. The constructor loads every object; refresh
 * reloads one. The two lookup methods read the maps under the lock on byObject. load runs its
 * query outside that lock and takes the lock only to fill the maps. Nothing is ever loaded while
 * no custom attribute has that name.
 */
package MITI.server.services.repository.impl;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.viewers.ExternalViewer;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The external viewers of the repository objects: the address an object has as its
 * "system.weburl" custom attribute, for the bridge of the object (its attribute 382). A viewer is
 * found by the object, or by the bridge (the one set last for a bridge).
 */
public class ExternalViewerCache {

	private static final String WEB_URL = "system.weburl";

	private RepositoryDataSource ds;
	private CustomAttributeCache caCache;
	private final Map<ObjectIdentifier, ExternalViewer> byObject = new TreeMap<ObjectIdentifier, ExternalViewer>();
	private final Map<String, ExternalViewer> byBridge = new HashMap<String, ExternalViewer>();

	public ExternalViewerCache(RepositoryDataSource ds, CustomAttributeCache caCache) throws ServiceException {
		this.ds = ds;
		this.caCache = caCache;
		load(null);
	}

	public ExternalViewer get(ObjectIdentifier objectId) {
		synchronized (byObject) {
			return objectId != null ? byObject.get(objectId) : null;
		}
	}

	/**
	 * The viewer of a bridge, null when no object of that bridge has one.
	 */
	public ExternalViewer get(String bridgeId) {
		synchronized (byObject) {
			return bridgeId != null ? byBridge.get(bridgeId) : null;
		}
	}

	/**
	 * Reads the viewer of an object again.
	 */
	public void refresh(ObjectIdentifier objectId) throws ServiceException {
		// Only the object's own entry is dropped, so an object whose address is now empty or gone
		// has no viewer after the reload. A bridge entry changes only when a reloaded row names
		// that bridge.
		synchronized (byObject) {
			byObject.remove(objectId);
		}
		load(objectId);
	}

	private void load(ObjectIdentifier objectId) throws ServiceException {
		CustomAttribute ca = caCache.get(WEB_URL);
		// Without the custom attribute no object can have an address, so both maps stay as they
		// are.
		if (ca == null)
			return;
		ListViewers statement = new ListViewers(ca.getId(), objectId);
		ds.executeStatement(statement);
		synchronized (byObject) {
			// Each array holds the object id, the address, the bridge id (attribute 382) and the
			// object name, in that order.
			for (Object[] viewer : statement.viewers) {
				String url = (String) viewer[1];
				String bridgeId = (String) viewer[2];
				if (url == null || url.isEmpty())
					continue;
				ExternalViewer ev = new ExternalViewer(url, (String) viewer[3], bridgeId, bridgeId);
				byObject.put((ObjectIdentifier) viewer[0], ev);
				// Rows come sorted by class id, so of several objects of one bridge the one with
				// the highest class id is kept for it.
				if (bridgeId != null && !bridgeId.isEmpty())
					byBridge.put(bridgeId, ev);
			}
		}
	}

	private static class ListViewers extends Query<Object> {
		private int udpId;
		private ObjectIdentifier objectId;
		private java.util.ArrayList<Object[]> viewers = new java.util.ArrayList<Object[]>();

		ListViewers(int udpId, ObjectIdentifier objectId) {
			this.udpId = udpId;
			this.objectId = objectId;
		}

		/**
		 * Model id, class id, address, bridge id and object name, the order processRow reads them
		 * in.
		 */
		private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING);

		@Override
		protected RowDef getRowDefinition() {
			return ROW;
		}

		@Override
		protected Object processRow(Row row) throws SQLException {
			viewers.add(new Object[] { new ObjectIdentifier(row.getInt(0), row.getInt(1)), row.getString(2), row.getString(3), row.getString(4) });
			return null;
		}

		@Override
		protected void buildSql() throws SQLException {
			String sql = "SELECT u.model_id, u.class_id, u.val"
					+ ", (SELECT a.val FROM mir_meta_attribute a WHERE a.model_id=u.model_id AND a.class_id=u.class_id AND a.attribute_definition_id=382)"
					+ ", (SELECT c.object_name FROM mir_meta_class c WHERE c.model_id=u.model_id AND c.class_id=u.class_id)"
					+ " FROM mir_custom_attribute u WHERE u.udp_id=?";
			setInt(udpId);
			// With no object, every object that has the attribute is listed.
			if (objectId != null) {
				sql += " AND u.model_id=? AND u.class_id=?";
				setInt(objectId.getModelId());
				setInt(objectId.getObjectId());
			}
			setSql(sql + " ORDER BY u.class_id");
		}
	}
}

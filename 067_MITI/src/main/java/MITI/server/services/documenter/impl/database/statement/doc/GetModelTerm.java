/*
 * Finds the term linked to one model object through a lineage link and returns it as a single
 * ConnectionFeature. buildSql binds the object's model and object ids and joins the link's source
 * through a data_packaging row to two system_type 6 attributes. processRow turns each row into an
 * identifier plus a ContentIdentifier rooted in the repository root model, and getResult keeps
 * only the first row.
 */
package MITI.server.services.documenter.impl.database.statement.doc;

import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ConnectionFeature;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Get Linked term of model (using Lineage Link model.tag -> ApplicationModel -> Model)
 */
public class GetModelTerm extends Query<ConnectionFeature> {
	
	/**
	 * Model object whose incoming lineage links are searched; buildSql reads it, so it must not be
	 * null by then.
	 */
	private ObjectIdentifier objId;
	
	public GetModelTerm(ObjectIdentifier objId) {
		this.objId = objId;
	}
	
	public ConnectionFeature getResult() {
		// Returns null when no row matched. When several links match, the first row in result
		// order wins, and the SQL has no ORDER BY.
		return !results.isEmpty() ? results.get(0) : null;
	}

	private static final RowDef ROW = new RowDef(new ColumnDef[]{ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING});

	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected ConnectionFeature processRow(Row row) throws SQLException {
		ObjectIdentifier identifier = new ObjectIdentifier(row.getInt(0), row.getInt(1));
		
		// Column 2 is the source attribute's value, converted to an integer in SQL and used as an
		// object id inside the root model.
		ObjectIdentifier rootIdentifier = new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(2));
		
		// Column 3 holds a serialized hash id, which HashId.deserialize restores.
		HashId id = HashId.deserialize(row.getString(3));
		
		return new ConnectionFeature(identifier,  new ContentIdentifier(rootIdentifier, id));
	}

	@Override
	protected void buildSql() throws SQLException {
		
		
		String sql = "SELECT h.model_id, h.object_id, util.toInteger(c.val), h.val"+
				"\tFROM mir_lineage_link l"+
				"\t\tINNER JOIN data_packaging p ON (p.model_id=l.from_model_id AND p.dst_object_id=l.from_object_id AND p.link_type=7)"+
				"\t\tINNER JOIN attribute c ON (c.model_id=p.model_id AND c.object_id=p.src_object_id AND c.system_type=6)"+
				"\t\tINNER JOIN attribute h ON (h.model_id=p.model_id AND h.object_id=p.dst_object_id AND h.system_type=6)"+
				"\tWHERE l.to_model_id=? AND l.to_object_id=? AND l.mapping_type=1";
		
		// Binds the model id and then the object id, matching the order of the two ? markers in
		// the WHERE clause.
		setInt(objId.getModelId());
		setInt(objId.getObjectId());
		setSql(sql);
	}

}

package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.SemanticLink;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * A query that retrieves semantic links.
 */
public class GetSemanticLinks extends Query<SemanticLink>{

	/**
	 * Model whose semantic links are read. It is bound as the only parameter.
	 */
	private int modelId;

	/**
	 * Constructor
	 * 
	 * @param modelId the model id to search in
	 */
	public GetSemanticLinks(int modelId){
		this.modelId = modelId;
	}

	/** The row definition: STRING, BYTES, INT, STRING, BYTES, INT */ 
	private static RowDef ROW = new RowDef(new ColumnDef[]{ColumnDef.STRING, ColumnDef.BYTES, ColumnDef.INT, ColumnDef.STRING, ColumnDef.BYTES, ColumnDef.INT});

	/**
	 * Get the row definition: STRING, BYTES, INT, STRING, BYTES, INT
	 * 
	 * @see MITI.util.database.Query#getRowDefinition()
	 */
	protected RowDef getRowDefinition(){
		return ROW;
	}

	/**
	 * Process the data row.
	 * 
	 * @param row the data row of type: STRING, BYTES, INT, STRING, BYTES, INT
	 * @return the semantic link
	 * @see MITI.util.database.Query#processRow(MITI.util.database.Row)
	 */
	protected SemanticLink processRow(Row row) throws SQLException{
		SemanticLink link = new SemanticLink();
		link.setSrcObjectString(row.getString(0));
		// The stored hash bytes of both ends are wrapped as NATIVE_ID hashes.
		link.setSrcObjectId(new HashId(HashId.HashType.NATIVE_ID, row.getBytes(1)));
		// Only the object part of each content id is stored. The model part always comes from the
		// repository root.
		link.setSrcContentId(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(2)));
		link.setDstObjectString(row.getString(3));
		link.setDstObjectId(new HashId(HashId.HashType.NATIVE_ID, row.getBytes(4)));
		link.setDstContentId(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(5)));
		return link;
	}

	/**
	 * @return The fetched semantic links.
	 */
    public SemanticLink[] getResults() {
    	return results.toArray(new SemanticLink[results.size()]);
    }

	/**
	 * Building PreparedStatement by building the SQL statement that retrieves semantic links for the given model.
	 * 
	 * @see MITI.util.database.Query#buildSql()
	 */
	protected void buildSql() throws SQLException{
		// Links missing either object path are excluded, so every result has both a source string
		// and a destination string.
		String sql = "SELECT s.src_object_path, s.src_object_hash_id, s.src_content_id, s.dst_object_path, s.dst_object_hash_id, s.dst_content_id"
					+"	FROM semantic_link s"
					+"	WHERE s.model_id=? AND s.src_object_path IS NOT NULL AND s.dst_object_path IS NOT NULL";
		setInt(modelId);
		setSql(sql);
	}
}

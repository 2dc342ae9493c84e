package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * A query that retrieves entities with native IDs.
 */
public class GetEntitiesWithNativeId extends Query<Entity>{
	/**
	 * Model whose entities are searched. It is bound as the only parameter.
	 */
	private int modelId;

	/**
	 * Constructor
	 * 
	 * @param modelId the model id to search in
	 */
	public GetEntitiesWithNativeId(int modelId){
		this.modelId = modelId;
	}

	/** The row definition: INT, INT, INT, INT, STRING, STRING */ 
	private static RowDef ROW = new RowDef(new ColumnDef[]{ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING});

	/**
	 * Get the row definition: INT, INT, INT, INT, STRING, STRING
	 * 
	 * @see MITI.util.database.Query#getRowDefinition()
	 */
	protected RowDef getRowDefinition(){
		return ROW;
	}

	/**
	 * Process the data row.
	 * 
	 * @param row the data row of type: INT, INT, INT, INT, STRING, STRING
	 * @return an entity containing the row's info
	 * @see MITI.util.database.Query#processRow(MITI.util.database.Row)
	 */
	protected Entity processRow(Row row) throws SQLException{
		Entity entity = new Entity();
		entity.setId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		// Entity type is resolved from both the entity_type and system_type columns together.
		entity.setEntityType(RepositoryProfiles.getEntityType(row.getInt(2),row.getInt(3)));		
		entity.setName(row.getString(4));
		// The system type 4 attribute value becomes the NATIVE_ID attribute. Each row builds its
		// own entity, so an object with several such attributes appears several times.
		entity.addAttribute(new Attribute(AttributeSystemType.NATIVE_ID, row.getString(5)));
		return entity;
	}

	/**
	 * @return The fetched entities.
	 */
    public Entity[] getResults() {
    	return results.toArray(new Entity[results.size()]);
    }

	/**
	 * Building PreparedStatement by building the SQL statement that retrieves entities with native IDs.
	 * 
	 * @see MITI.util.database.Query#buildSql()
	 */
	protected void buildSql() throws SQLException{
		// The inner join excludes entities that have no system type 4 attribute.
		String sql = "SELECT a.model_id, a.object_id, e.entity_type, e.system_type, e.object_name, a.VAL FROM attribute a INNER JOIN entity e ON a.model_id=e.model_id AND a.object_id=e.object_id WHERE a.system_type=4 AND a.model_id=?";
		setSql(sql);
		setInt(modelId);
	}
}

package MITI.server.services.configuration.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Reads deployment configuration diagram from repository
 *
 */
public class GetDiagram  extends Query<String> {

	/** Configuration version of the diagram */
	private ObjectIdentifier configVersionId;
	
	/** 
	 * Constructor
	 *
	 * @param configVersionId Configuration version id of the diagram 
	 */
	public GetDiagram(ObjectIdentifier configVersionId)
	{
		this.configVersionId=configVersionId;
	}
	
	/* (non-Javadoc)
	 * @see MITI.util.database.Query#getRowDefinition()
	 */
	@Override
	protected RowDef getRowDefinition() {
		return new RowDef(ColumnDef.STRING);
	}

	/* (non-Javadoc)
	 * @see MITI.util.database.Query#processRow(MITI.util.database.Row)
	 */
	@Override
	protected String processRow(Row row) throws SQLException {
		return row.getString(0);
	}

	/* (non-Javadoc)
	 * @see MITI.util.database.Query#buildSql()
	 */
	@Override
	protected void buildSql() throws SQLException {
		// The configuration version's object id is bound as model_id. The diagram row is the one
		// with object id 1 in that model.
		setSql("SELECT diagram FROM diagram WHERE model_id = ? AND object_id = 1");
		setInt(configVersionId.getObjectId());
	}
	
	/**
	 * @return Resulting configuration diagram
	 */
	public String getResult()
	{
		// Zero rows, or more than one row, give an empty string, not null or an error.
		if (results.size()==1) 
		{
			return results.get(0);
		}
		
		return "";
	}
}

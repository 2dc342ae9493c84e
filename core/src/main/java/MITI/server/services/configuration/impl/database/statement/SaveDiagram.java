package MITI.server.services.configuration.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Statement;

import java.sql.SQLException;

/**
 * Writes the diagram of a configuration version: the row of object 1 in the model whose id is the
 * version's object id, the row GetDiagram reads.
 */
public class SaveDiagram extends Statement<Void> {
	private final ObjectIdentifier configVersionId;
	private final String diagram;

	public SaveDiagram(ObjectIdentifier configVersionId, String diagram) {
		this.configVersionId = configVersionId;
		this.diagram = diagram;
	}

	@Override
	protected void buildSql() throws SQLException {
		setSql("INSERT INTO diagram (model_id, object_id, is_editable, edit_level, diagram) VALUES (?, 1, 1, 0, ?)"
				+ " ON CONFLICT (model_id, object_id) DO UPDATE SET diagram = EXCLUDED.diagram");
		setInt(configVersionId.getObjectId());
		setString(diagram);
	}
}

/*
 * Checks a password against the value stored for a user: the query returns a row only when
 * util.compare reports a match, and getResult turns that into a boolean.
 */
package MITI.server.services.authentication.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class ValidateUserPassword extends Query<Integer> {
	private ObjectIdentifier userId;
	private String password;

	public ValidateUserPassword(ObjectIdentifier userId, String password) {
		super();
		this.userId = userId;
		this.password = password;
	}

	/**
	 * True when any row came back; the selected value itself is never inspected.
	 */
	public boolean getResult() {
		return !results.isEmpty();
	}

	private static RowDef ROW = new RowDef(new ColumnDef[] {
			ColumnDef.INT,	// 0
			});

	
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}
	
	@Override
	protected Integer processRow(Row row) throws SQLException {
		return row.getInt(0);
	}

	@Override
	protected void buildSql() throws SQLException {
		// The user identifier's model id binds to model_id and its object id binds to class_id,
		// followed by the password, in placeholder order.
		setSql("SELECT 1 FROM mir_meta_attribute a WHERE a.model_id=? AND a.class_id=? AND a.attribute_definition_id=265 AND util.compare(a.val,?)=0"); 
		setInt(userId.getModelId());
		setInt(userId.getObjectId());
		setString(password);
	}
	
	
}

/*
 * Calls the stored function system.createSession and returns the integer it gives back; the
 * constructor only stores the arguments, and buildSql binds them in placeholder order.
 */
package MITI.server.services.authentication.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.database.Call;

import java.sql.SQLException;
import java.sql.Types;

public class CreateSession extends Call {
	
	private int userId;
	private int parentSessionId;
	private String operationType;
	private ObjectIdentifier repositoryObjectId;

	public CreateSession(int userId, int parentSessionId, String operationType, ObjectIdentifier repositoryObjectId) {
		super();
		this.userId = userId;
		this.parentSessionId = parentSessionId;
		this.operationType = operationType;
		this.repositoryObjectId = repositoryObjectId;
	}

	/**
	 * Yields 0 when the number of collected results is not exactly one.
	 */
	public Integer getResult() {
		if (results != null && results.size() == 1)
			return (Integer)results.get(0);
		else
			return 0;
	}

	@Override
	public void buildSql() throws SQLException {
		setSql("{ ? = call system.createSession(?, ?, ?, ?) }");
		
		// Return value
		createOutputParameter(Types.INTEGER, null);

		
		// A user id of -1 and a parent id of 0 or below are sent as NULL, and a null object falls
		// back to Repository.ROOT.
		if (userId == -1)
			setNullValue(Types.INTEGER);
		else
			setInt(userId);
		
		if (parentSessionId > 0)
			setInt(parentSessionId);
		else
			setNullValue(Types.INTEGER);
		
		setString(operationType);
		
		if (repositoryObjectId != null)
			setObjIdRecord(repositoryObjectId);
		else
			setObjIdRecord(Repository.ROOT);
	}

}

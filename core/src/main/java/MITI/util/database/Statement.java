package MITI.util.database;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.types.ObjIdRecord;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A SQL statement run on a connection: a subclass builds its SQL and its parameters in
 * buildSql(), in the order of the '?' placeholders, and reads what it returns in
 * processResults().
 * <p>
 * execute() runs buildSql, createStatement, bindParameters, executeStatement and processResults
 * in this order, and closes the statement at the end.
 *
 * @param <T> the type of the results
 */
public abstract class Statement<T>
{
	protected MIRConnection db;
	protected PreparedStatement stmt;
	protected ResultSet rs;
	protected ArrayList<T> results = new ArrayList<T>();

	private String sql;
	private final List<Parameter> parameters = new ArrayList<Parameter>();
	private final List<Parameter> outputParameters = new ArrayList<Parameter>();

	/**
	 * Sets the SQL (setSql) and the parameters.
	 */
	protected abstract void buildSql() throws SQLException;

	protected void setSql(String sql)
	{
		this.sql = sql;
	}

	protected String getSql()
	{
		return sql;
	}

	/**
	 * Runs this statement on a connection.
	 */
	public void execute(MIRConnection db) throws SQLException
	{
		this.db = db;
		results.clear();
		long start = System.currentTimeMillis();
		try
		{
			buildSql();
			createStatement();
			bindParameters();
			long executeStart = System.currentTimeMillis();
			executeStatement();
			long executeTime = System.currentTimeMillis() - executeStart;
			processResults();
			if (MIRLogger.getLogger().getLevel() >= MessageLiteral.DEBUG)
			{
				DBUTL.DBG_TIME_PROCESS_RES.log(Long.toString(System.currentTimeMillis() - start), Long.toString(executeTime),
						Integer.toString(getNumResults()), toString());
			}
		}
		finally
		{
			close();
		}
	}

	protected void createStatement() throws SQLException
	{
		stmt = db.prepareStatement(getSql());
	}

	/**
	 * Binds the input parameters and registers the output parameters of a call, numbering them in
	 * the order they were set. The output parameters of any other statement are its result
	 * columns, numbered from 1 in the order they were created.
	 */
	protected void bindParameters() throws SQLException
	{
		boolean call = stmt instanceof CallableStatement;
		int in = 0;
		int out = 0;
		for (Parameter p : parameters)
		{
			if (p.isOutput())
			{
				if (call)
				{
					p.setPosition(++in);
					p.register((CallableStatement) stmt);
				}
				else
				{
					p.setPosition(++out);
				}
			}
			else
			{
				p.setPosition(++in);
				p.bind(stmt);
			}
		}
	}

	protected void executeStatement() throws SQLException
	{
		stmt.execute();
	}

	protected void processResults() throws SQLException
	{
	}

	protected int getNumResults()
	{
		return results.size();
	}

	/**
	 * Closes the JDBC statement and forgets the parameters, so that the statement can be built
	 * again.
	 */
	public void close()
	{
		DbUtil.close(rs);
		DbUtil.close(stmt);
		rs = null;
		stmt = null;
		for (Parameter p : parameters)
		{
			p.close();
		}
		parameters.clear();
		outputParameters.clear();
	}

	private Parameter addParameter(int sqlType, String dbType, Object value, boolean output) throws SQLException
	{
		Parameter p = db.getMIRDataSource().createParameter();
		p.init(db, sqlType, dbType, value, output);
		parameters.add(p);
		if (output)
			outputParameters.add(p);
		return p;
	}

	/**
	 * Adds an output parameter: the next placeholder of a call, or the next result column.
	 */
	protected Parameter createOutputParameter(int sqlType, String dbType) throws SQLException
	{
		return addParameter(sqlType, dbType, null, true);
	}

	protected List<Parameter> getOutputParameters()
	{
		return outputParameters;
	}

	protected void setInt(int value) throws SQLException
	{
		addParameter(Types.INTEGER, null, Integer.valueOf(value), false);
	}

	protected void setLong(long value) throws SQLException
	{
		addParameter(Types.BIGINT, null, Long.valueOf(value), false);
	}

	protected void setString(String value) throws SQLException
	{
		addParameter(Types.VARCHAR, null, value, false);
	}

	/**
	 * @param time milliseconds since the epoch
	 */
	protected void setTimestamp(long time) throws SQLException
	{
		addParameter(Types.TIMESTAMP, null, Long.valueOf(time), false);
	}

	protected void setBytes(byte[] value) throws SQLException
	{
		addParameter(Types.VARBINARY, null, value, false);
	}

	/**
	 * The content of a file.
	 */
	protected void setFile(File file) throws SQLException
	{
		addParameter(Types.LONGVARBINARY, null, null, false).setFile(file);
	}

	protected void setNullValue(int sqlType) throws SQLException
	{
		addParameter(sqlType, null, null, false);
	}

	protected void setObjIdRecord(ObjectIdentifier id) throws SQLException
	{
		addParameter(Types.STRUCT, null, null, false).setStruct(toRecord(id));
	}

	private static ObjIdRecord toRecord(ObjectIdentifier id)
	{
		ObjIdRecord record = new ObjIdRecord();
		record.setModelId(id.getModelId());
		record.setObjectId(id.getObjectId());
		return record;
	}

	/**
	 * A table of (model_id, object_id) rows, one for each id, given as one array parameter; as a
	 * subquery named alias, or a bare parenthesized query for an empty alias.
	 */
	protected String objIdTable(String alias, ObjectIdentifier[] ids) throws SQLException
	{
		ObjIdRecord[] records = new ObjIdRecord[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			records[i] = toRecord(ids[i]);
		}
		addParameter(Types.ARRAY, null, null, false).setArray(ObjIdRecord.class, records);
		String table = getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL ? "UNNEST(?)" : "TABLE(?)";
		return "(SELECT model_id, object_id FROM " + table + ")" + (alias.length() > 0 ? " " + alias : "");
	}

	protected String objIdTable(String alias, Collection<ObjectIdentifier> ids) throws SQLException
	{
		return objIdTable(alias, ids.toArray(new ObjectIdentifier[ids.size()]));
	}

	/**
	 * The values as a comma separated list, for an IN list; NULL (which matches nothing) for no
	 * values.
	 */
	protected String toList(int[] values)
	{
		if (values.length == 0)
			return "NULL";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++)
		{
			if (i > 0)
				sb.append(",");
			sb.append(values[i]);
		}
		return sb.toString();
	}

	protected String toList(short[] values)
	{
		int[] ints = new int[values.length];
		for (int i = 0; i < values.length; i++)
		{
			ints[i] = values[i];
		}
		return toList(ints);
	}

	/**
	 * A condition that the column holds one of the values; false for no values, true when none are
	 * given (null).
	 */
	protected String inList(String column, int[] values)
	{
		return values == null ? "1=1" : values.length == 0 ? "1=0" : column + " IN (" + toList(values) + ")";
	}

	protected String inList(String column, Collection<? extends Number> values)
	{
		int[] ints = new int[values.size()];
		int i = 0;
		for (Number n : values)
		{
			ints[i++] = n.intValue();
		}
		return inList(column, ints);
	}

	/**
	 * A condition that the text column holds the value (exactly), or contains it; the value is a
	 * parameter.
	 */
	protected String match(String column, String value, boolean exact) throws SQLException
	{
		if (exact)
		{
			setString(value);
			return "util.compare(" + column + ", ?)=0";
		}
		setString("%" + value + "%");
		return column + " LIKE ?";
	}

	private MIRDataSource.DatabaseType getDatabaseType()
	{
		return db.getMIRDataSource().getDatabaseType();
	}

	/**
	 * What a SELECT without a table needs after its values.
	 */
	protected String getFromDual()
	{
		return getDatabaseType() == MIRDataSource.DatabaseType.ORACLE ? " FROM DUAL" : "";
	}

	/**
	 * What a recursive WITH needs after WITH.
	 */
	protected String getRecursiveKeyword()
	{
		return getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL ? "RECURSIVE " : "";
	}

	/**
	 * Whether the recursive part of a WITH may join the recursive table to another with an outer
	 * join.
	 */
	protected boolean supportsCteOuterJoin()
	{
		return getDatabaseType() != MIRDataSource.DatabaseType.SQLSERVER;
	}

	protected String getConcatOperator()
	{
		return getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "+" : "||";
	}

	/**
	 * The clauses of a MERGE that update the matched rows, and delete those of them that meet the
	 * condition.
	 */
	protected String getMergeDelete(String update, String condition)
	{
		if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE)
			return update + " DELETE WHERE " + condition;
		return "WHEN MATCHED AND " + condition + " THEN DELETE " + update;
	}

	protected String getMergeTerminator()
	{
		return getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? ";" : "";
	}

	/**
	 * The join hint between INNER and JOIN for a join that should be a nested loop.
	 */
	protected String getLoopJoinHint()
	{
		return getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER ? "LOOP" : "";
	}

	/**
	 * The SQL and its input values.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(String.valueOf(sql));
		String separator = " [";
		for (Parameter p : parameters)
		{
			if (!p.isOutput())
			{
				sb.append(separator).append(p.toString());
				separator = ", ";
			}
		}
		if (!separator.equals(" ["))
			sb.append("]");
		return sb.toString();
	}
}

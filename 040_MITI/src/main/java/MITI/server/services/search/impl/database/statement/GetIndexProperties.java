/*
 * Base query that reads property rows for the objects of one model and hands them to a
 * SearchIndexWriter object by object. Subclasses supply the SQL in buildSql. processResults walks
 * the result set and gathers IndexProperty values while the object id stays the same. It calls
 * writer.index for the group whenever the id changes, and once more after the last row. This
 * relies on the SQL returning each object's rows contiguously, which is why the subclasses order
 * by object id.
 */
package MITI.server.services.search.impl.database.statement;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.impl.lucene.IndexProperty;
import MITI.server.services.search.impl.lucene.SearchIndexWriter;
import MITI.util.database.ColumnDef;
import MITI.util.database.DbUtil;
import MITI.util.database.Parameter;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public abstract class GetIndexProperties extends Query<IndexProperty>
{
	private SearchIndexWriter writer;
	protected int modelId;
	protected int objectId;
	private int count = 0;
	
	public GetIndexProperties(SearchIndexWriter writer, int modelId, int objectId)
	{
		this.writer = writer;
		this.modelId = modelId;
		this.objectId = objectId;
	}

	private static final RowDef ROW = new RowDef(new ColumnDef[] {
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.STRING,
			ColumnDef.STRING});

	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}

	/**
	 * results holds only the current object's group, so the number of rows turned into properties
	 * is reported from count instead.
	 */
	@Override
	protected int getNumResults()
	{
		return count;
	}

	@Override
	protected void processResults()
			throws SQLException
	{
		try
		{
			results = new ArrayList<IndexProperty>();
			// With no result set or no output parameters, nothing is indexed and results stays
			// empty.
			if (rs == null || getOutputParameters().isEmpty()) return;
	
			ObjectIdentifier id = null;
			RowDef def = getRowDefinition();
			while (rs.next())
			{
				Row r = new Row(def);
				for (Parameter p : (List<Parameter>) (List) getOutputParameters())
					r.addValue(p.getValue(rs));
	
				// Column 0 is the object id. For example, ids 7, 7, 5 index the two properties of
				// object 7 when the row for 5 arrives, and index object 5 after the loop.
				int objectId = r.getInt(0);
				if (id == null)
					id = new ObjectIdentifier(modelId, objectId);
				else if (!(id.getObjectId() == objectId))
				{
					// A new object starts: index the properties collected for the previous one
					try
					{
						writer.index(id, results);
					}
					catch (AuthenticationException | AuthorizationException | ServiceException e)
					{
						// Writer failures are wrapped in SQLException to fit this method's
						// signature.
						throw new SQLException(e);
					}
					// results is reused for each object, so it is cleared only after writer.index
					// has returned for the previous group.
					results.clear();
					id = new ObjectIdentifier(modelId, objectId);
				}
	
				IndexProperty ip = processRow(r);
				if (ip != null)
					results.add(ip);
			}
	
			try
			{
				// id stays null when no row was read, so an empty result set makes no index call.
				if (id != null)
				{
					writer.index(id, results);
				}
			}
			catch (AuthenticationException | AuthorizationException | ServiceException e)
			{
				throw new SQLException(e);
			}
		}
		finally
		{
			// The result set is closed even when indexing fails.
			DbUtil.close(rs);
		}
	}

	@Override
	protected IndexProperty processRow(Row r)
			throws SQLException
	{
		// Columns 1 to 4 become the property. The object id in column 0 serves only for grouping.
		count++;
		return new IndexProperty(r.getInt(1), r.getInt(2), r.getString(3), r.getString(4));
	}

}

/*
 * Connects to an SAP system through JCo and serves two kinds of reads: table reads through
 * RFC_READ_TABLE, whose delimited rows are split into string arrays, and BAPI calls, whose result
 * table comes back as maps of field name to string value. connect stores the logon in a static map
 * that a destination data provider reads, builds a client for the fixed destination and makes it
 * the current one. Named requests are then registered on that client with setRequest. The static
 * getDataFromSapBW runs them on whichever client was connected last, so requests must be set after
 * that client's connect.
 */
package MITI.bridges.sap.bw.Import.jco;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWContainers.ResponseProcessor;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.messages.MIRSapBw.MBI_SAPBW;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoTable;
import com.sap.conn.jco.ext.DestinationDataProvider;
import com.sap.conn.jco.ext.Environment;

/**
 * The client of the SAP BW system through SAP JCo. Tables are read with the function module
 * RFC_READ_TABLE, the BAPIs called by name. The data requests of the containers are answered by
 * the query set for each (with the long texts of the objects, when a text query is set, joined
 * by the objects' names), on the client connected last.
 */
public class JCoClientWrapper implements IDBCaller
{
	/**
	 * This is the key of the logon in _logons and the destination name JCo is asked for; every
	 * connect reuses it, so a new logon replaces the previous one.
	 */
	private static final String DESTINATION = "MIMB_SAP_BW";
	private static final String DELIMITER = "|";
	/**
	 * Shared between connect and the registered data provider, both of which lock it while reading
	 * or writing.
	 */
	private static final Map<String, Properties> _logons = new HashMap<String, Properties>();
	/**
	 * Set by each connect and cleared only by close on that same client; getDataFromSapBW reads it
	 * once into a local.
	 */
	private static JCoClientWrapper _current;

	private final JCoDestination _destination;
	/**
	 * Each entry is {query, textQuery}; the text query slot may be null.
	 */
	private final Map<String, SQLQuery[]> _requests = new HashMap<String, SQLQuery[]>();

	private JCoClientWrapper(final JCoDestination destination)
	{
		_destination = destination;
	}

	/** Connects to the system with the logon given; the client answers the containers' requests. */
	public static synchronized JCoClientWrapper connect(final String host, final String systemNumber, final String client, final String user,
		final String password, final String language) throws MIRException
	{
		final Properties logon = new Properties();
		logon.setProperty(DestinationDataProvider.JCO_ASHOST, host);
		logon.setProperty(DestinationDataProvider.JCO_SYSNR, systemNumber);
		logon.setProperty(DestinationDataProvider.JCO_CLIENT, client);
		logon.setProperty(DestinationDataProvider.JCO_USER, user);
		logon.setProperty(DestinationDataProvider.JCO_PASSWD, password);
		logon.setProperty(DestinationDataProvider.JCO_LANG, language);
		synchronized(_logons)
		{
			_logons.put(DESTINATION, logon);
		}
		// A provider is registered only when none is registered yet; it reads _logons on each
		// lookup, so a later connect only has to replace the map entry.
		if(!Environment.isDestinationDataProviderRegistered())
			Environment.registerDestinationDataProvider(new DestinationDataProvider()
			{
				public Properties getDestinationProperties(final String destinationName)
				{
					synchronized(_logons)
					{
						return _logons.get(destinationName);
					}
				}
			});
		try
		{
			_current = new JCoClientWrapper(JCoDestinationManager.getDestination(DESTINATION));
		}
		catch(final JCoException e)
		{
			throw new MIRException(MBI_SAPBW.ERR_CALL_FAILED.getMessage(DESTINATION, e.getMessage()), e);
		}
		return _current;
	}

	/** Sets the query answering the request, and the query of the texts of its objects (or null). */
	public void setRequest(final String requestName, final SQLQuery query, final SQLQuery textQuery)
	{
		_requests.put(requestName, new SQLQuery[] {query, textQuery});
	}

	/** Hands the rows of the request, read from the system connected last, to the processor. */
	public static void getDataFromSapBW(final String requestName, final ResponseProcessor processor) throws MIRException
	{
		final JCoClientWrapper client = _current;
		// Having no current client and asking for an unknown request name both end in
		// ERR_UNKNOWN_REQUEST.
		final SQLQuery[] queries = client == null ? null : client._requests.get(requestName);
		if(queries == null)
			throw new MIRException(MBI_SAPBW.ERR_UNKNOWN_REQUEST.getMessage(requestName));
		final Map<String, String> texts = new HashMap<String, String>();
		// Texts are keyed by the trimmed first field; with duplicate keys the last row read wins,
		// and a row of one field maps to an empty text.
		if(queries[1] != null)
			for(final String[] row: client.select(queries[1]))
				texts.put(row[0].trim(), row.length > 1 ? row[1].trim() : "");
		for(final String[] row: client.select(queries[0]))
		{
			if(queries[1] == null)
			{
				processor.launch(row);
				continue;
			}
			// The row is copied into an array one longer than the main query's fields, cut to that
			// width, with the text last: fields {A, B} and row ["X ", "1"] give ["X ", "1", text
			// of "X"], or "" when no text row matched.
			final String[] values = new String[queries[0].getFields().length + 1];
			System.arraycopy(row, 0, values, 0, Math.min(row.length, values.length - 1));
			final String text = texts.get(row[0].trim());
			values[values.length - 1] = text == null ? "" : text;
			processor.launch(values);
		}
	}

	public List<String[]> select(final SQLQuery query) throws MIRException
	{
		final JCoFunction function = getFunction("RFC_READ_TABLE");
		function.getImportParameterList().setValue("QUERY_TABLE", query.getTable());
		function.getImportParameterList().setValue("DELIMITER", DELIMITER);
		final JCoTable options = function.getTableParameterList().getTable("OPTIONS");
		for(final String line: query.getWhereClauseLines())
		{
			// Each WHERE line goes into its own OPTIONS row, in the order the query returns them.
			options.appendRow();
			options.setValue("TEXT", line);
		}
		final JCoTable fields = function.getTableParameterList().getTable("FIELDS");
		for(final String field: query.getFields())
		{
			fields.appendRow();
			fields.setValue("FIELDNAME", field);
		}
		execute(function);
		final JCoTable data = function.getTableParameterList().getTable("DATA");
		final List<String[]> rows = new ArrayList<String[]>();
		for(int i = 0; i < data.getNumRows(); i++)
		{
			data.setRow(i);
			// The delimiter is escaped because split takes a regex and a bare | is alternation.
			// The limit -1 keeps trailing empty fields, so "A|B|" gives ["A", "B", ""]. Values are
			// not trimmed here.
			rows.add(data.getString("WA").split("\\" + DELIMITER, -1));
		}
		return rows;
	}

	public Collection<Map<String, Object>> callBapi(final String bapiName, final Map<String, Object> parameters, final String tableName) throws MIRException
	{
		final JCoFunction function = getFunction(bapiName);
		// Parameters are set by name in the map's iteration order; an empty map calls the function
		// without setting any import parameter.
		for(final Map.Entry<String, Object> parameter: parameters.entrySet())
			function.getImportParameterList().setValue(parameter.getKey(), parameter.getValue());
		execute(function);
		final JCoTable table = function.getTableParameterList().getTable(tableName);
		final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for(int i = 0; i < table.getNumRows(); i++)
		{
			table.setRow(i);
			final Map<String, Object> row = new LinkedHashMap<String, Object>();
			// Each field is read as a string and keyed by its metadata name, in metadata order; a
			// result table with no rows gives an empty list.
			for(int f = 0; f < table.getMetaData().getFieldCount(); f++)
				row.put(table.getMetaData().getName(f), table.getString(table.getMetaData().getName(f)));
			rows.add(row);
		}
		return rows;
	}

	/** Ends the connection: no request is answered after it. */
	public void close()
	{
		// Closing a client that is no longer current leaves the current one untouched.
		if(_current == this)
			_current = null;
	}

	private JCoFunction getFunction(final String name) throws MIRException
	{
		// A null from the repository means no function of that name, and it becomes
		// ERR_FUNCTION_NOT_FOUND.
		final JCoFunction function = _destination.getRepository().getFunction(name);
		if(function == null)
			throw new MIRException(MBI_SAPBW.ERR_FUNCTION_NOT_FOUND.getMessage(name));
		return function;
	}

	private void execute(final JCoFunction function) throws MIRException
	{
		try
		{
			function.execute(_destination);
		}
		catch(final JCoException e)
		{
			// The message names the function, so a failure in select or callBapi tells which
			// module failed.
			throw new MIRException(MBI_SAPBW.ERR_CALL_FAILED.getMessage(function.getName(), e.getMessage()), e);
		}
	}
}

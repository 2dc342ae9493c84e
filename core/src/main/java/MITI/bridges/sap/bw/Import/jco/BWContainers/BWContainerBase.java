package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.messages.MIRSapBw.MBI_SAPBW;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A container of the SAP BW objects of one type, read from the system by their names: first their
 * base data, then their details.
 */
public abstract class BWContainerBase<T extends BWObject>
{
	protected BWContainerBase(final IDBCaller dbCaller)
	{
		_dbCaller = dbCaller;
	}

	/** Reads the objects' base data. */
	protected abstract void queryBaseData() throws MIRException;

	/** Reads the details of the objects. */
	protected abstract void queryDetails(final Collection<T> items, final boolean doUseDBMapping) throws MIRException;

	/** The latest change of the objects on the system. */
	protected abstract String queryLatestModificationDate() throws MIRException;

	/** Reads the objects from the system, with their details when asked for. */
	public void load(final boolean withDetails) throws MIRException
	{
		queryBaseData();
		if(withDetails)
			queryDetails(getItems(), false);
	}

	/** The language of the texts read (SAP's one-letter code). */
	public void setLanguage(final String language)
	{
		_lng = language;
	}

	public Collection<T> getItems()
	{
		return new ArrayList<T>(_items.values());
	}

	public T getItem(final String name)
	{
		return _items.get(name);
	}

	protected void addItem(final T item)
	{
		_items.put(item.getName(), item);
	}

	protected void throwUnimplementedException() throws MIRException
	{
		throw new MIRException(MBI_SAPBW.ERR_NOT_SUPPORTED.getMessage(getClass().getSimpleName()));
	}

	/** The rows of the BAPI's table, the BAPI called with the parameters. */
	protected Collection<?> getDataFromSapViaBapi(final String bapiName, final Map<String, Object> parameters, final String tableName) throws MIRException
	{
		return _dbCaller.callBapi(bapiName, parameters, tableName);
	}

	protected final IDBCaller _dbCaller;
	protected String _lng = "E";
	protected boolean _isImportCompleted = false;
	private final Map<String, T> _items = new LinkedHashMap<String, T>();
}

/*
 * Loads InfoSources and, as details, their communication fields. queryBaseData makes one
 * BWInfoSource per INFOSOURCE row and records its application as a dependency. queryDetails then
 * reads INFOSOURCE_FIELDS rows and attaches each field to an InfoSource already loaded, so it
 * relies on the base pass having run. Modification-date lookup is not supported. The getQuery
 * methods describe the active-version RSKSNEW, RSKSNEWT and RSKSFIELDNEW selections, the text one
 * filtered by the language held in _lng.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoSource;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.JCoClientWrapper;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;
import MITI.messages.MIRSapBw.MBI_SAPBW;

import java.util.Collection;

/** SAP BW object container: InfoSource.
 * BWInfoSource objects are in-memory representation of InfoSources on BW server which have been successfully imported.
 */
public class BWInfoSources extends BWContainerBase<BWInfoSource>
{
	public BWInfoSources(final IDBCaller dbCaller)
	{
		super(dbCaller);
	}

	/**
	 * Queries needed data, details are not resolved
	 * @throws MIRException
	 */
	@Override
	protected void queryBaseData() throws MIRException
	{
		//initialize info souces list
		initInfoSources();
	}

	/**
	 * items and doUseDBMapping are not used; fields are read for every InfoSource held.
	 */
	protected void queryDetails(final Collection<BWInfoSource> items, final boolean doUseDBMapping) throws MIRException
	{
		//InfoSource communication fields
		queryInfoSourceCommunicationFields();
	}

	@Override
	protected String queryLatestModificationDate() throws MIRException
	{
		throwUnimplementedException();
		return null;
	}
	//read InfoSources
	private void initInfoSources() throws MIRException
	{
		JCoClientWrapper.getDataFromSapBW("INFOSOURCE" , new ResponseProcessor()
			{
				public void launch(final String[] valArray) throws MIRException
				{
					// Columns by position: 0 name, 1 application, 2 timestamp, 3 system timestamp,
					// 4 long text.
					final String infoSource       = tryGetValue(valArray, 0),
					applName           = tryGetValue(valArray, 1),
					modificationDate  = tryGetValue(valArray, 2),
					sysModificationDate = tryGetValue(valArray, 3),
					longDescription = tryGetValue(valArray, 4);

					final BWInfoSource currInfoSource = new BWInfoSource(infoSource);
					currInfoSource.setLastModification(modificationDate);
					currInfoSource.setLastSystemModification(sysModificationDate);
					currInfoSource.setLongDescription(longDescription);
					// The application is kept by name only, as an APPLICATION dependency.
					currInfoSource.getDependents().add(new BWObjectDependency(applName, BWObjectType2.APPLICATION.getStrValue()));

					// No existence check precedes addItem, so each row produces a new object.
					addItem(currInfoSource);
				}
			});
	}

	//read InfoSource communication fields
	private void queryInfoSourceCommunicationFields() throws MIRException
	{
		JCoClientWrapper.getDataFromSapBW("INFOSOURCE_FIELDS" , new ResponseProcessor()
			{
				public void launch(final String[] valArray) throws MIRException
				{
					final String infoSourceName = tryGetValue(valArray, 0);
					final String infoObjectName = tryGetValue(valArray, 1);
					final String fieldPosition = tryGetValue(valArray, 2);
					final String fieldName = tryGetValue(valArray, 3);
					final String fieldDatatime = tryGetValue(valArray, 4);
					final String fieldLenght = tryGetValue(valArray, 5);
					final String fieldConvessionRoutine = tryGetValue(valArray, 6);
					final String fieldDecimalPlaces = tryGetValue(valArray, 7);

					final BWInfoSource currInfoSource = getItem(infoSourceName);
					// Fields of InfoSources that were not loaded are dropped without a warning.
					if(currInfoSource == null) return;
					final BWInfoSource.InfoSourceField infoSourceField = new BWInfoSource.InfoSourceField();
					infoSourceField.setName(fieldName);
					// Integer.valueOf needs a decimal string; an empty or non-numeric position
					// throws NumberFormatException out of launch.
					infoSourceField.setPosition(Integer.valueOf(fieldPosition));
					// Only the InfoObject name is trimmed; the other values are stored as read.
					infoSourceField.setInfoObject(infoObjectName.trim());
					infoSourceField.setDatatype(fieldDatatime);
					infoSourceField.setLength(fieldLenght);
					infoSourceField.setDecimalPlaces(fieldDecimalPlaces);
					infoSourceField.setConversionRoutine(fieldConvessionRoutine);

					//not unique name of field
					if(!currInfoSource.getCommunicationFields().add(infoSourceField))
						MBI_SAPBW.WRN_FIELD_IS_DUPLICATED.log(infoObjectName, infoSourceName);
				}
			});
	}

	public SQLQuery getQuery_initInfoSources() throws MIRException
	{
		final String fields[]      = {"ISOURCE","APPLNM", "TIMESTMP", "CONTTIMESTMP"},
			conditions    = "OBJVERS EQ 'A'";
		final SQLQuery query   =  new SQLQuery("RSKSNEW", fields);
		query.addWhereClauseItem(new WhereClauseItem(conditions, false, 0, true));

		return query;
	}
	//initialization of info source description
	public SQLQuery getQuery_initInfoSourceTexts() throws MIRException
	{
		final String fields[]      = {"ISOURCE","TXTLG"},
			conditions    = String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng);
		final SQLQuery query   =  new SQLQuery("RSKSNEWT", fields);
		query.addWhereClauseItem(new WhereClauseItem(conditions, false, 0, true));

		return query;
	}

	//read InfoSource communication fields
	public SQLQuery getQuery_queryInfoSourceCommunicationFields() throws MIRException
	{
		final String fields[]      = {"ISOURCE","IOBJNM", "POSIT", "FIELDNM", "DATATYPE", "LENG", "CONVEXIT", "DECIMALS"},
			conditions    = "OBJVERS EQ 'A'";
		final SQLQuery query   =  new SQLQuery("RSKSFIELDNEW", fields);
		query.addWhereClauseItem(new WhereClauseItem(conditions, false, 0, true));

		return query;
	}
}

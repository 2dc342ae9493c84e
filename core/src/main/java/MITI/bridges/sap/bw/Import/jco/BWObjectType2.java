package MITI.bridges.sap.bw.Import.jco;

/**
 * The types of the SAP BW objects, each with the code that names it in a dependency.
 */
public enum BWObjectType2
{
	INFOAREA("AREA"),
	INFOCUBE("CUBE"),
	HYBRIDPROVIDER("HYBR"),
	INFOSET("ISET"),
	INFOSOURCE("ISRC"),
	INFOOBJECT("IOBJ"),
	DATASTOREOBJECT("ODSO"),
	APPLICATION("APCO");

	private final String _strValue;

	private BWObjectType2(final String strValue)
	{
		_strValue = strValue;
	}

	public String getStrValue()
	{
		return _strValue;
	}
}

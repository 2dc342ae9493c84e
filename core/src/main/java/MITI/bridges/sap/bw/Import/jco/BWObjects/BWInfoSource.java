/*
 * Holds an InfoSource read from the SAP BW system together with its communication fields, each a
 * bag of attributes set one by one. The fields live in an insertion-ordered set whose identity is
 * the field name alone.
 */
package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An InfoSource: its single dependent is its application, and it has communication fields,
 * unique by name.
 */
public class BWInfoSource extends BWObject
{
	public BWInfoSource(final String name)
	{
		super(name, BWObjectType2.INFOSOURCE);
	}

	public Set<InfoSourceField> getCommunicationFields() { return _communicationFields; }

	/**
	 * Iteration follows insertion order. Adding a field whose name is already present keeps the
	 * earlier field and returns false.
	 */
	private final Set<InfoSourceField> _communicationFields = new LinkedHashSet<InfoSourceField>();

	/** A communication field; fields of the same name are equal. */
	public static class InfoSourceField
	{
		public String getName() { return _name; }

		public void setName(final String name) { _name = name; }

		public Integer getPosition() { return _position; }

		public void setPosition(final Integer position) { _position = position; }

		public String getInfoObject() { return _infoObject; }

		public void setInfoObject(final String infoObject) { _infoObject = infoObject; }

		public void setDatatype(final String datatype) { _datatype = datatype; }

		public void setLength(final String length) { _length = length; }

		public void setDecimalPlaces(final String decimalPlaces) { _decimalPlaces = decimalPlaces; }

		public void setConversionRoutine(final String conversionRoutine) { _conversionRoutine = conversionRoutine; }

		@Override
		public boolean equals(final Object other)
		{
			// Only the name counts, so the name must be set before the field goes into a set; a
			// null name throws NullPointerException here and in hashCode.
			return other instanceof InfoSourceField && _name.equals(((InfoSourceField) other)._name);
		}

		@Override
		public int hashCode()
		{
			return _name.hashCode();
		}

		private String _name;
		private Integer _position;
		private String _infoObject;
		private String _datatype;
		private String _length;
		private String _decimalPlaces;
		private String _conversionRoutine;
	}
}

/*
 * Holds further tag names, for model queries, report data stores, report data items and
 * visualizations, as public String fields. The constructor fills them by position from an array.
 * MDD11 lists the 46 default spellings in the order the constructor reads them, so passing MDD11
 * sets every field to its default.
 */
package MITI.bridges.cognos.reportstudio.Import.CR;

//
// CR 11 extension
//
public class CR11
{
	// model query and its data items (modQuery, modDataItems, modDataItem)
	public String e_modQuery;
	public String e_modDataItems;
	public String e_modDataItem;
	public String e_modDefinition;
	public String e_modAttribute;
	public String a_refModelItem;
	// report data stores (version 5)
	public String e_reportDataStores;
	public String e_reportDataStore;
	public String e_dsSource;
	public String e_dsV5Query;
	public String e_dsV5Edges;
	public String e_dsV5Edge;
	public String e_dsV5Levels;
	public String e_dsV5Level;
	public String e_dsV5LevelItem;
	public String e_dsV5FactEdge;
	public String e_dsV5Facts;
	public String e_dsV5Fact;
	// report data items
	public String a_name;
	public String a_refQuery;
	public String a_refDataItem;
	// vizualization control
	public String e_vizControl;
	public String e_vcDataSets;
	public String e_vcDataSet;
	public String e_vcSlots;
	public String e_vcSlotData;
	public String e_vcSlotDsColumns;
	public String e_vcSlotDsColumn;
	public String a_idDataSet;
	public String a_refDataStore;
	public String a_idSlot;
	public String a_refDsColumn;
	// viz
	public String e_viz;
	public String e_vizDataSets;
	public String e_vizDataSet;
	public String e_vizCategories;
	public String e_vizCategoryEdge;
	public String e_vizCategoryLevels;
	public String e_vizCategoryLevel;
	public String e_vizCategoryField;
	public String e_vizCategoryDataItems;
	public String e_vizCategoryDataItem;
	public String e_vizValues;
	public String e_vizValue;
	public String e_vizDefaultMeasure;
	public String a_idField;

	/**
	 * Each index maps to the field assigned at the same step of the constructor. For example,
	 * name[18] "name" becomes a_name, name[21] "vizControl" becomes e_vizControl, and name[45]
	 * "idField" becomes a_idField. When adding a tag, change this array and the constructor
	 * together at the same position.
	 */
	public static final String[] MDD11 = {
		"modQuery",				// model query and its data items (modQuery, modDataItems, modDataItem)
		"modDataItems",
		"modDataItem",
		"modDefinition",
		"modAttribute",
		"refModelItem",
		"reportDataStores",		// report data stores (version 5)
		"reportDataStore",
		"dsSource",
		"dsV5Query",
		"dsV5Edges",
		"dsV5Edge",
		"dsV5Levels",
		"dsV5Level",
		"dsV5LevelItem",
		"dsV5FactEdge",
		"dsV5Facts",
		"dsV5Fact",
		"name",					// report data items
		"refQuery",
		"refDataItem",
		"vizControl",			// vizualization control
		"vcDataSets",
		"vcDataSet",
		"vcSlots",
		"vcSlotData",
		"vcSlotDsColumns",
		"vcSlotDsColumn",
		"idDataSet",
		"refDataStore",
		"idSlot",
		"refDsColumn",
		"viz",					// viz
		"vizDataSets",
		"vizDataSet",
		"vizCategories",
		"vizCategoryEdge",
		"vizCategoryLevels",
		"vizCategoryLevel",
		"vizCategoryField",
		"vizCategoryDataItems",
		"vizCategoryDataItem",
		"vizValues",
		"vizValue",
		"vizDefaultMeasure",
		"idField"};

	/**
	 * Consumes name[0] through name[45]. An array with fewer than 46 entries throws
	 * ArrayIndexOutOfBoundsException before the last fields are set, and any extra entries are
	 * ignored.
	 */
	public CR11(String[] name)
	{
		// Shared cursor for all 46 reads; the statement order below must match the order of MDD11.
		int i = 0;

		e_modQuery = name[i++];			// model query and its data items (modQuery, modDataItems, modDataItem)
		e_modDataItems = name[i++];
		e_modDataItem = name[i++];
		e_modDefinition = name[i++];
		e_modAttribute = name[i++];
		a_refModelItem = name[i++];
		e_reportDataStores = name[i++];	// report data stores (version 5)
		e_reportDataStore = name[i++];
		e_dsSource = name[i++];
		e_dsV5Query = name[i++];
		e_dsV5Edges = name[i++];
		e_dsV5Edge = name[i++];
		e_dsV5Levels = name[i++];
		e_dsV5Level = name[i++];
		e_dsV5LevelItem = name[i++];
		e_dsV5FactEdge = name[i++];
		e_dsV5Facts = name[i++];
		e_dsV5Fact = name[i++];
		// report data items
		a_name = name[i++];
		a_refQuery = name[i++];
		a_refDataItem = name[i++];
		// vizualization control
		e_vizControl = name[i++];
		e_vcDataSets = name[i++];
		e_vcDataSet = name[i++];
		e_vcSlots = name[i++];
		e_vcSlotData = name[i++];
		e_vcSlotDsColumns = name[i++];
		e_vcSlotDsColumn = name[i++];
		a_idDataSet = name[i++];
		a_refDataStore = name[i++];
		a_idSlot = name[i++];
		a_refDsColumn = name[i++];
		// viz
		e_viz = name[i++];
		e_vizDataSets = name[i++];
		e_vizDataSet = name[i++];
		e_vizCategories = name[i++];
		e_vizCategoryEdge = name[i++];
		e_vizCategoryLevels = name[i++];
		e_vizCategoryLevel = name[i++];
		e_vizCategoryField = name[i++];
		e_vizCategoryDataItems = name[i++];
		e_vizCategoryDataItem = name[i++];
		e_vizValues = name[i++];
		e_vizValue = name[i++];
		e_vizDefaultMeasure = name[i++];
		a_idField = name[i++];
	}
}

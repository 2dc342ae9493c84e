/*
 * Holds the tag names for report application elements as public String fields, so code can refer
 * to a tag through a field instead of a literal. The constructor copies the names by position from
 * an array. MDD10 supplies the default spellings in exactly the order the constructor reads them.
 */
package MITI.bridges.cognos.reportstudio.Import.CR;

//
// CR application tag names
//
public class CR10
{
	// application properties
	public String e_appDataDropDownList;
	public String e_appListItemDefinition;
	public String e_appListItemLabel;
	public String e_appOnSelectSetVariableValues;
	public String e_appSetVariableValueToDataItemValue;
	// application variables and filter
	public String e_appProperties;
	public String e_appVariables;
	public String e_appVariable;
	public String a_refAppVariable;
	public String e_appContainerFilter;
	public String e_appCondition;
	public String e_appConditionDataItemComparison;
	public String a_operator;
	// application sections
	public String e_appDeck;
	public String e_appCardDefinition;
	public String e_appCardLabel;
	public String e_appContainerSelect;
	public String e_appCards;
	public String e_appCard;
	public String e_appRadioButtonGroup;
	public String e_appDataDeck;
	public String e_appCardValues;
	public String e_appCardValue;
	public String e_appVariableValues;
	public String e_appVariableValue;

	/**
	 * Each entry lands in the field assigned at the same step of the constructor. For example,
	 * index 13 "appDeck" goes to e_appDeck and index 24 "appVariableValue" goes to
	 * e_appVariableValue. Reordering, inserting or removing an entry without matching the
	 * constructor shifts every later field.
	 */
	public static final String[] MDD10 = {
		"appDataDropDownList",
		"appListItemDefinition",
		"appListItemLabel",
		"appOnSelectSetVariableValues",
		"appSetVariableValueToDataItemValue",
		"appProperties",
		"appVariables",
		"appVariable",
		"refAppVariable",
		"appContainerFilter",
		"appCondition",
		"appConditionDataItemComparison",
		"operator",
		"appDeck",
		"appCardDefinition",
		"appCardLabel",
		"appContainerSelect",
		"appCards",
		"appCard",
		"appRadioButtonGroup",
		"appDataDeck",
		"appCardValues",
		"appCardValue",
		"appVariableValues",
		"appVariableValue" };

	/**
	 * Reads name[0] through name[24] in sequence, so the array needs at least 25 entries. A
	 * shorter array throws ArrayIndexOutOfBoundsException partway through, leaving the later
	 * fields unset, and entries past index 24 are ignored.
	 */
	public CR10(String[] name)
	{
		// Running cursor: each assignment reads name[i] and then advances it, so the order of the
		// statements below is the whole mapping.
		int i = 0;

		e_appDataDropDownList = name[i++];
		e_appListItemDefinition = name[i++];
		e_appListItemLabel = name[i++];
		e_appOnSelectSetVariableValues = name[i++];
		e_appSetVariableValueToDataItemValue = name[i++];
		// application variables and filter
		e_appProperties = name[i++];
		e_appVariables = name[i++];
		e_appVariable = name[i++];
		a_refAppVariable = name[i++];
		e_appContainerFilter = name[i++];
		e_appCondition = name[i++];
		e_appConditionDataItemComparison = name[i++];
		a_operator = name[i++];
		// application sections
		e_appDeck = name[i++];
		e_appCardDefinition = name[i++];
		e_appCardLabel = name[i++];
		e_appContainerSelect = name[i++];
		e_appCards = name[i++];
		e_appCard = name[i++];
		e_appRadioButtonGroup = name[i++];
		e_appDataDeck = name[i++];
		e_appCardValues = name[i++];
		e_appCardValue = name[i++];
		e_appVariableValues = name[i++];
		e_appVariableValue = name[i++];
	}
}

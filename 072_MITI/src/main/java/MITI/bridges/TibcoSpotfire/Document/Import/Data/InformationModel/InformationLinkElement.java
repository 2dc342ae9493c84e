package MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.Dictionary;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.GenericList;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.KeyValuePair;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemGuid;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemString;
import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains all of the information for an InformationLinkElement
 * 
 *
 */
public class InformationLinkElement extends InformationModelElement {
	private String guid;
	private String name;
	private String description;
	private Map<String, String> properties = new HashMap<String, String>();
	private String parentId;
	private String path;
	private List<ElementReference> elementReferences = new ArrayList<ElementReference>();
	private List<InformationLinkSql> sql = new ArrayList<InformationLinkSql>();
	private SystemGuid joinDataSourceId;
	private List<Parameter> staticFilters = new ArrayList<Parameter>();
	private List<Parameter> promptableFilters = new ArrayList<Parameter>();

	/**
	 * Creates a new InformationLinkElement
	 */
	public InformationLinkElement() {
		
	}

	/* (non-Javadoc)
	 * @see MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject#parse(MITI.bridges.dom.MIRDOMElement, MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil)
	 */
	@Override
	public void parse(MIRDOMElement element, DOMUtil utils) {
		super.parse(element, utils);
		// id and parentId are read through the GUID helper, while name, description and path are
		// read as plain field strings.
		guid = utils.getGuidStringValue(element, "id");
		parentId = utils.getGuidStringValue(element, "parentId");
		name = utils.getFieldStringValue(element, "name");
		description = utils.getFieldStringValue(element, "description");
		
		MIRDOMElement propertiesElement = utils.getChildFieldObject(element, "properties");
		if (propertiesElement != null){
			String type = utils.getObjectType(propertiesElement);
			// The type name is checked by substring. For a type name such as
			// "System.Collections.Generic.Dictionary`2[[System.String, ...],[System.String,
			// ...]]", the first bracket checks the key type and "],[" checks the value type. Any
			// other type is reported through errorParsingKeyValuePairs, and properties stays
			// empty.
			if (type.contains("System.Collections.Generic.Dictionary`2") && type.contains("[[System.String") && type.contains("],[System.String")){
				Dictionary<SystemString, SystemString> dictionary = new Dictionary<SystemString, SystemString>();
				dictionary.parse(propertiesElement, utils);
				
				for (KeyValuePair<SystemString, SystemString> pair : dictionary.getKeyValuePairs()){
					// Pairs with a null key or a null value are skipped. If a key repeats, the
					// later value replaces the earlier one in the map.
					if (pair.getKey() != null && pair.getValue() != null) 
					properties.put(pair.getKey().getValue(), pair.getValue().getValue());
				}
			}
			else {
				utils.errorParsingKeyValuePairs(propertiesElement);
			}
		}
		
		path = utils.getFieldStringValue(element, "path");
		
		MIRDOMElement elementReferencesElement = utils.getChildFieldObject(element, "elementReferences");
		if (elementReferencesElement != null){
			String type = utils.getObjectType(elementReferencesElement);
			// The check is a substring match, so any type name containing both parts passes. On a
			// mismatch the error is reported and elementReferences keeps its earlier value, which
			// is an empty list by default.
			if (type.contains("System.Collections.Generic.List`1") && type.contains("Spotfire.Dxp.Data.InformationModel.ElementReference")){
				GenericList<ElementReference> list = new GenericList<ElementReference>();
				list.parse(elementReferencesElement, utils);
				// The field is replaced by whatever list the parsed GenericList returns, not
				// merged with the earlier one.
				elementReferences = list.getItems();
			}
			else {
				utils.errorParsingObjectType(elementReferencesElement);
			}
		}
		
		MIRDOMElement sqlElement = utils.getChildFieldObject(element, "sql");
		if (sqlElement != null){
			String type = utils.getObjectType(sqlElement);
			// Same rule as elementReferences, but the item type must mention InformationLinkSql.
			if (type.contains("System.Collections.Generic.List`1") && type.contains("Spotfire.Dxp.Data.InformationModel.InformationLinkSql")){
				GenericList<InformationLinkSql> list = new GenericList<InformationLinkSql>();
				list.parse(sqlElement, utils);
				sql = list.getItems();
			}
			else {
				utils.errorParsingObjectType(sqlElement);
			}
		}
		
		MIRDOMElement joinDataSourceIdElement = utils.getChildFieldObject(element, "joinDataSourceId");
		if (joinDataSourceIdElement != null){
			// joinDataSourceId stays null when the field is absent. An element of a type other
			// than SystemGuid throws ClassCastException at this cast.
			joinDataSourceId = (SystemGuid)utils.parseObject(joinDataSourceIdElement);
		}
		
		MIRDOMElement staticFiltersElement = utils.getChildFieldObject(element, "staticFilters");
		if (staticFiltersElement != null){
			String type = utils.getObjectType(staticFiltersElement);
			// Static and promptable filters both expect a List of Parameter and follow the same
			// substring check and error path.
			if (type.contains("System.Collections.Generic.List`1") && type.contains("Spotfire.Dxp.Data.InformationModel.Parameter")){
				GenericList<Parameter> list = new GenericList<Parameter>();
				list.parse(staticFiltersElement, utils);
				staticFilters = list.getItems();
			}
			else {
				utils.errorParsingObjectType(staticFiltersElement);
			}
		}
		
		MIRDOMElement promptableFiltersElement = utils.getChildFieldObject(element, "promptableFilters");
		if (promptableFiltersElement != null){
			String type = utils.getObjectType(promptableFiltersElement);
			if (type.contains("System.Collections.Generic.List`1") && type.contains("Spotfire.Dxp.Data.InformationModel.Parameter")){
				GenericList<Parameter> list = new GenericList<Parameter>();
				list.parse(promptableFiltersElement, utils);
				promptableFilters = list.getItems();
			}
			else {
				utils.errorParsingObjectType(promptableFiltersElement);
			}
		}

	}

	/**
	 * @return the guid of the InformationLinkElement
	 */
	public String getGuid() {
		return guid;
	}	

	/**
	 * Sets the guid of the InformationLinkElement
	 * 
	 * @param guid is the String object containing the guid of the InformationLinkElement
	 */
	public void setGuid(String guid) {
		this.guid = guid;
	}
	
	/**
	 * @return the name of the InformationLinkElement
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Sets the name of the InformationLinkElement
	 * 
	 * @param name is the String object containing the name of the InformationLinkElement
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the description of the InformationLinkElement
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Sets the description of the InformationLinkElement
	 * 
	 * @param description is the String object containing the description of the InformationLinkElement
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * @return the parentId of the InformationLinkElement
	 */
	public String getParentId() {
		return parentId;
	}
	
	/**
	 * Sets the parentId of the InformationLinkElement
	 * 
	 * @param parentId is the String object containing the parentId of the InformationLinkElement
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * @return the path of the InformationLinkElement
	 */
	public String getPath() {
		return path;
	}
	
	/**
	 * Sets the path of the InformationLinkElement
	 * 
	 * @param path is the String object containing the path of the InformationLinkElement
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * @return the list of ElementReferences of the InformationLinkElement
	 */
	public List<ElementReference> getElementReferences() {
		// Returns the list held by this object, not a copy.
		return elementReferences;
	}
	
	/**
	 * Sets the ElementReferences of the InformationLinkElement
	 * 
	 * @param elementReferences is the list of ElementReferences of the InformationLinkElement
	 */
	public void setElementReferences(List<ElementReference> elementReferences) {
		this.elementReferences = elementReferences;
	}

	/**
	 * @return the list of InformationLinkSql of the InformationLinkElement
	 */
	public List<InformationLinkSql> getSql() {
		return sql;
	}
	
	/**
	 * Sets the InformationLinkSql the InformationLinkElement
	 * 
	 * @param sql is the list of InformationLinkSql of the InformationLinkElement
	 */
	public void setSql(List<InformationLinkSql> sql) {
		this.sql = sql;
	}

	/**
	 * @return the JoinDataSourceId of the InformationLinkElement
	 */
	public SystemGuid getJoinDataSourceId() {
		return joinDataSourceId;
	}
	
	/**
	 * Sets the JoinDataSourceId of the InformationLinkElement
	 * 
	 * @param joinDataSourceId is the SystemGuid object containing the JoinDataSourceId of the InformationLinkElement
	 */
	public void setJoinDataSourceId(SystemGuid joinDataSourceId) {
		this.joinDataSourceId = joinDataSourceId;
	}

	/**
	 * @return the list of StaticFilters of the InformationLinkElement
	 */
	public List<Parameter> getStaticFilters() {
		return staticFilters;
	}
	
	/**
	 * Sets the StaticFilters of the InformationLinkElement
	 * 
	 * @param staticFilters is the list of StaticFilters of the InformationLinkElement
	 */

	public void setStaticFilters(List<Parameter> staticFilters) {
		this.staticFilters = staticFilters;
	}	
	
	/**
	 * @return the list of PromptableFilters of the InformationLinkElement
	 */
	public List<Parameter> getPromptableFilters() {
		return promptableFilters;
	}

	/**
	 * Sets the PromptableFilters of the InformationLinkElement
	 * 
	 * @param promptableFilters is the list of PromptableFilters of the InformationLinkElement
	 */
	public void setPromptableFilters(List<Parameter> promptableFilters) {
		this.promptableFilters = promptableFilters;
	}
}

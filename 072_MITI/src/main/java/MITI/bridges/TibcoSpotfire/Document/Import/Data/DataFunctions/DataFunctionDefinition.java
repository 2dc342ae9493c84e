package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions;

import MITI.MIRException;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all of the information for a DataFunctionDefinition
 * 
 *
 */
public class DataFunctionDefinition extends SystemObject {

	/**
	 * Raw XML text of the definition as read by parse; the fields below stay unset until parseData
	 * reads this text.
	 */
	private String data;
	private String description;
	private String script;
	private String managedDataConnectionId;
	private String virtualJoinViewId;
	private String promptCollectionId;
	private String assignedFilterParameters;
	private String assignedNamedParameters;
	/**
	 * Both argument lists start empty and parseData appends to them, so each call to parseData
	 * adds its arguments again.
	 */
	private List<Argument> inputArguments = new ArrayList<Argument>();
	private List<Argument> outputResults = new ArrayList<Argument>();
	private String serviceType;
	private String informationLinkId;
	
	/**
	 * Contains all of the information for a DataFunction Argument
	 * 
	 *
	 */
	public class Argument {
		private String name;
		private String description;
		private String displayName;
		private String isOptional;
		private String argumentType;
		private String columnIds;
		private String columnNames;
		private String filterRelation;
		private List<String> allowedTypes = new ArrayList<String>();
		private String parameterType;
		
		/**
		 * Creates a new DataFunction Argument
		 * 
		 * @param element is the MIRDOMElement object that represents the DataFunction Argument
		 */
		public Argument(MIRDOMElement element){
			name = element.getFirstElementValue("Name");
			description = element.getFirstElementValue("Description");
			displayName = element.getFirstElementValue("DisplayName");
			isOptional = element.getFirstElementValue("IsOptional");
			argumentType = element.getFirstElementValue("ArgumentType");
			
			// The column, filter and parameter-type fields are read only when
			// ImplementationSpecificInformation is present. Otherwise they stay null.
			MIRDOMElement implementationSpecificInformationElement = element.getFirstElement("ImplementationSpecificInformation");
			if (implementationSpecificInformationElement != null){
				columnIds = implementationSpecificInformationElement.getFirstElementValue("ColumnIds");
				columnNames = implementationSpecificInformationElement.getFirstElementValue("ColumnNames");
				filterRelation = implementationSpecificInformationElement.getFirstElementValue("FilterRelation");
				parameterType = implementationSpecificInformationElement.getFirstElementValue("ParameterType");
			}
			
			MIRDOMElement allowedTypesElement = element.getFirstElement("AllowedTypes");
			if (allowedTypesElement != null){
				// The cast through the raw List lets the returned list be iterated as
				// MIRDOMElement. An entry of another type would throw ClassCastException here.
				for (MIRDOMElement dataTypeElement : (List<MIRDOMElement>) (List) allowedTypesElement.getElements("DataType")){
					// The DataType values keep their document order, and repeated types are kept
					// as repeats.
					allowedTypes.add(dataTypeElement.getValue());
				}
			}	
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		public String getIsOptional() {
			return isOptional;
		}
		
		public void setIsOptional(String isOptional) {
			this.isOptional = isOptional;
		}
		
		public String getArgumentType() {
			return argumentType;
		}
		
		public void setArgumentType(String argumentType) {
			this.argumentType = argumentType;
		}
		
		public String getColumnIds() {
			return columnIds;
		}
		
		public void setColumnIds(String columnIds) {
			this.columnIds = columnIds;
		}
		
		public String getColumnNames() {
			return columnNames;
		}
		
		public void setColumnNames(String columnNames) {
			this.columnNames = columnNames;
		}
		
		public String getFilterRelation() {
			return filterRelation;
		}
		
		public void setFilterRelation(String filterRelation) {
			this.filterRelation = filterRelation;
		}
		
		public List<String> getAllowedTypes() {
			return allowedTypes;
		}
		
		public void setAllowedTypes(List<String> allowedTypes) {
			this.allowedTypes = allowedTypes;
		}
		
		public String getParameterType() {
			return parameterType;
		}
		
		public void setParameterType(String parameterType) {
			this.parameterType = parameterType;
		}
	}
	
	/**
	 * Creates a new DataFunctionDefinition
	 */
	public DataFunctionDefinition() {
		
	}

	/* (non-Javadoc)
	 * @see MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject#parse(MITI.bridges.dom.MIRDOMElement, MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil)
	 */
	@Override
	public void parse(MIRDOMElement element, DOMUtil utils) {
		// Only the Data string is stored here. The nested definition inside it is read later by
		// parseData, which needs a logger to build its own MIRDOM.
		super.parse(element, utils);
		data = utils.getFieldStringValue(element, "Data");
	}

	/**
	 * Parses the data of the DataFunctionDefinition
	 * 
	 * @param log is the MIRLogger object where messages are logged
	 * @throws MIRException
	 * <ul>
	 * <li>if invalid XML is detected</li>
	 * <li>if an error occurs creating the MIRDOMElement object</li>
	 * </ul>
	 */
	public void parseData(MIRLogger log) throws MIRException {
		// Requires data to have been set first, by parse or by setData.
		MIRDOM domUtil = new MIRDOM(log);
		MIRDOMElement element = domUtil.parseString(data);
		
		// Only a root element named FunctionDefinition is read, and the match is case-sensitive.
		// Any other root leaves every field unchanged and reports nothing.
		if(element.getTagName().equals("FunctionDefinition")) {
			description = element.getFirstElementValue("Description");
			
			MIRDOMElement implementationSpecificInformationElement = element.getFirstElement("ImplementationSpecificInformation");
			if (implementationSpecificInformationElement != null){
				// Each "_x09" sequence in the stored script becomes a tab character; for example
				// "a_x09b" becomes "a", a tab, then "b".
				script = implementationSpecificInformationElement.getFirstElementValue("script").replace("_x09", "\t");
				managedDataConnectionId = implementationSpecificInformationElement.getFirstElementValue("ManagedDataConnectionId");
				virtualJoinViewId = implementationSpecificInformationElement.getFirstElementValue("VirtualJoinViewId");
				promptCollectionId = implementationSpecificInformationElement.getFirstElementValue("PromptCollectionId");
				informationLinkId = implementationSpecificInformationElement.getFirstElementValue("InformationLinkId");
				assignedFilterParameters = implementationSpecificInformationElement.getFirstElementValue("AssignedFilterParameters");
				assignedNamedParameters = implementationSpecificInformationElement.getFirstElementValue("AssignedNamedParameters");
			}
			
			MIRDOMElement inputArgumentsElement = element.getFirstElement("InputArguments");
			if (inputArgumentsElement != null){
				// Each InputArgument child becomes one Argument, in document order. Children with
				// other tag names are ignored.
				for (MIRDOMElement inputArgument : (List<MIRDOMElement>) (List) inputArgumentsElement.getElements("InputArgument")){
					Argument argument = new Argument(inputArgument);
					inputArguments.add(argument);
				}
			}
			
			MIRDOMElement outputResultsElement = element.getFirstElement("OutputResults");
			if (outputResultsElement != null){
				// Output results use the same Argument class as inputs, so they carry the same
				// name, type and column fields.
				for (MIRDOMElement outputResult : (List<MIRDOMElement>) (List) outputResultsElement.getElements("OutputResult")){
					Argument argument = new Argument(outputResult);
					outputResults.add(argument);
				}
			}
			
			MIRDOMElement serviceTypeElement = element.getFirstElement("ServiceType");
			if (serviceTypeElement != null){
				// Only the DisplayName child of ServiceType is kept, not the ServiceType element
				// itself.
				serviceType = serviceTypeElement.getFirstElementValue("DisplayName");
			}
		}
	}

	/**
	 * @return the data of the DataFunctionDefinition
	 */
	public String getData() {
		return data;
	}
	
	/**
	 * Sets the data of the DataFunctionDefinition
	 * 
	 * @param data is the String object containing data contained by the DataFunctionDefinition
	 */
	public void setData(String data) {
		this.data = data;
	}

	/**
	 * @return the description of the DataFunctionDefinition
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the description of the DataFunctionDefinition
	 * 
	 * @param description is the String object containing the DataFunctionDefinition's description
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * @return the script of the DataFunctionDefinition
	 */
	public String getScript() {
		return script;
	}
	
	/**
	 * Sets the script of the DataFunctionDefinition
	 * 
	 * @param script is the String object containing the DataFunctionDefinition's script
	 */
	public void setScript(String script) {
		this.script = script;
	}

	/**
	 * @return the ManagedDataConnectionId of the DataFunctionDefinition
	 */
	public String getManagedDataConnectionId() {
		return managedDataConnectionId;
	}
	
	/**
	 * Sets the ManagedDataConnection ID of the DataFunctionDefinition
	 * 
	 * @param managedDataConnectionId is the String object containing the DataFunctionDefinition's ManagedDataConnection ID
	 */
	public void setManagedDataConnectionId(String managedDataConnectionId) {
		this.managedDataConnectionId = managedDataConnectionId;
	}

	/**
	 * @return the VirtualJoinViewId of the DataFunctionDefinition
	 */
	public String getVirtualJoinViewId() {
		return virtualJoinViewId;
	}
	
	/**
	 * Sets the VirtualJoinView ID of the DataFunctionDefinition
	 * 
	 * @param virtualJoinViewId is the String object containing the DataFunctionDefinition's VirtualJoinView ID
	 */
	public void setVirtualJoinViewId(String virtualJoinViewId) {
		this.virtualJoinViewId = virtualJoinViewId;
	}

	/**
	 * @return the PromptCollectionId of the DataFunctionDefinition
	 */
	public String getPromptCollectionId() {
		return promptCollectionId;
	}
	
	/**
	 * Sets the PromptCollection ID of the DataFunctionDefinition
	 * 
	 * @param promptCollectionId is the String object containing the DataFunctionDefinition's PromptCollection ID
	 */
	public void setPromptCollectionId(String promptCollectionId) {
		this.promptCollectionId = promptCollectionId;
	}

	/**
	 * @return the AssignedFilterParameters of the DataFunctionDefinition
	 */
	public String getAssignedFilterParameters() {
		return assignedFilterParameters;
	}
	
	/**
	 * Sets the AssignedFilterParameters of the DataFunctionDefinition
	 * 
	 * @param assignedFilterParameters is the String object containing the AssignedFilterParemeters of the DataFunctionDefinition
	 */
	public void setAssignedFilterParameters(String assignedFilterParameters) {
		this.assignedFilterParameters = assignedFilterParameters;
	}

	/**
	 * @return the AssignedNamedParameters of the DataFunctionDefinition
	 */
	public String getAssignedNamedParameters() {
		return assignedNamedParameters;
	}
	
	/**
	 * Sets the AssignedNamedParameters of the DataFunctionDefinition
	 * 
	 * @param assignedNamedParameters is the String object containing the AssignedNamedParemeters of the DataFunctionDefinition
	 */
	public void setAssignedNamedParameters(String assignedNamedParameters) {
		this.assignedNamedParameters = assignedNamedParameters;
	}

	/**
	 * @return the list of InputArguments of the DataFunctionDefinition
	 */
	public List<Argument> getInputArguments() {
		// Returns the list held by this object, not a copy, so changes made by the caller show up
		// here and in getInputArgument.
		return inputArguments;
	}
	
	/**
	 * Sets the InputArguments of the DataFunctionDefinition
	 * 
	 * @param inputArguments is the List of InputArguments of the DataFunctionDefinition
	 */
	public void setInputArguments(List<Argument> inputArguments) {
		this.inputArguments = inputArguments;
	}
	
	/**
	 * Returns the InputArgument with the specified name, otherwise null is returned if the no InputArgument is found
	 * 
	 * @param name is the String object containing the name of desired InputArgument
	 * @return the InputArgument with the specified name, or null if an InputArgument with the specified name is not found
	 */
	public Argument getInputArgument(String name) {
		// Returns the first argument whose name matches, compared case-sensitively. A null name
		// matches nothing, but an argument whose own name is null makes this throw
		// NullPointerException.
		for(Argument inputArgument : inputArguments) {
			if(inputArgument.getName().equals(name)) {
				return inputArgument;
			}
		}
		
		return null;
	}

	/**
	 * @return the list of OutputResults of the DataFunctionDefinition
	 */
	public List<Argument> getOutputResults() {
		// Returns the list held by this object, not a copy.
		return outputResults;
	}

	/**
	 * Sets the OutputResults of the DataFunctionDefinition
	 * 
	 * @param outputResults is the List of OutputResults of the DataFunctionDefinition
	 */
	public void setOutputResults(List<Argument> outputResults) {
		this.outputResults = outputResults;
	}
	
	/**
	 * @return the ServiceType DisplayName of the DataFunctionDefinition
	 */
	public String getServiceType() {
		return serviceType;
	}
	
	/**
	 * Sets the ServiceType of the DataFunctionDefinition
	 * 
	 * @param serviceType is the String object containing the ServiceType of the DataFunctionDefinition
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * @return the InformationLinkId of the DataFunctionDefinition
	 */
	public String getInformationLinkId() {
		return informationLinkId;
	}
	
	/**
	 * Sets the InformationLinkId of the DataFunctionDefinition
	 * 
	 * @param informationLinkId is the String object containing the InformationLinkId of the DataFunctionDefinition
	 */
	public void setInformationLinkId(String informationLinkId) {
		this.informationLinkId = informationLinkId;
	}
}

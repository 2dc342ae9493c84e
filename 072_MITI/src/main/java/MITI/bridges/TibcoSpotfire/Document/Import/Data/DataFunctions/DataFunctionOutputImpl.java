package MITI.bridges.TibcoSpotfire.Document.Import.Data.DataFunctions;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.MapperReference;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Contains all of the information for a DataFunctionOutputImpl DocumentNode
 * 
 *
 */
public class DataFunctionOutputImpl extends DocumentNode {
	private String inputSelectionReference;
	private MapperReference reference;
	
	/**
	 * Creates a new DataFunctionOutputImpl DocumentNode
	 */
	public DataFunctionOutputImpl() {
		
	}

	/* (non-Javadoc)
	 * @see MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode#parse(MITI.bridges.dom.MIRDOMElement, MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil)
	 */
	@Override
	public void parse(MIRDOMElement element, DOMUtil utils) {
		super.parse(element, utils);
		
		if (utils.getChildFieldObject(element, "Transformations") != null){
	
		}
		// Kept as the raw field string; nothing here resolves it to the object it names.
		inputSelectionReference = utils.getFieldStringValue(element, "InputSelectionReference");
		
		if (utils.getChildFieldObject(element, "TransformationNotifications") != null){

		}
		
		// The reference stays null when the Reference field is absent.
		MIRDOMElement referenceElement = utils.getChildFieldObject(element, "Reference");
		if(referenceElement != null) {
			// The parsed object is cast to MapperReference, so a Reference element of any other
			// type throws ClassCastException.
			reference = (MapperReference)utils.parseObject(referenceElement);
		}
	}
	
	/**
	 * @return the MapperReference of the DataFunctionOutputImpl DocumentNode
	 */
	public MapperReference getReference() {
		return reference;
	}

	/**
	 * Sets the MapperReference of the DataFunctionOutputImpl DocumentNode
	 * 
	 * @param reference is the MapperReference of the DataFunctionOutputImpl DocumentNode
	 */
	public void setReference(MapperReference reference) {
		this.reference = reference;
	}
	
	/**
	 * @return the InputSelectionReference of the DataFunctionOutputImpl DocumentNode
	 */
	public String getInputSelectionReference() {
		return inputSelectionReference;
	}
	
	/**
	 * Sets the InputSelectionReference of the DataFunctionOutputImpl DocumentNode
	 * 
	 * @param inputSelectionReference is the String object containing the InputSelectionReference of the DataFunctionOutputImpl DocumentNode
	 */
	public void setInputSelectionReference(String inputSelectionReference) {
		this.inputSelectionReference = inputSelectionReference;
	}

}

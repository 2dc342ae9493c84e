package MITI.bridges.TibcoSpotfire.Document.Import.Data.ConversionExpressions;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Contains all of the information for a ChangeDataTypeConversion
 * 
 *
 */
public class ChangeDataTypeConversion extends ConversionExpression {

	/* (non-Javadoc)
	 * @see MITI.bridges.TibcoSpotfire.Document.Import.Data.ConversionExpressions.ConversionExpression#parse(MITI.bridges.dom.MIRDOMElement, MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil)
	 */
	@Override
	public void parse(MIRDOMElement element, DOMUtil utils) {
		// Adds no fields of its own, so everything this conversion holds comes from the
		// ConversionExpression parse.
		super.parse(element, utils);
	}

}

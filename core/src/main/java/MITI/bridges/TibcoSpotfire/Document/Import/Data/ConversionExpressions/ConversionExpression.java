package MITI.bridges.TibcoSpotfire.Document.Import.Data.ConversionExpressions;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An expression converting the values of a column.
 */
public abstract class ConversionExpression extends SystemObject
{
}

package MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A reference to an element of the information model.
 */
public class ElementReference extends SystemObject
{
}

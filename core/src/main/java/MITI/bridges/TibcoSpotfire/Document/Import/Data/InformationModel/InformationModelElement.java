package MITI.bridges.TibcoSpotfire.Document.Import.Data.InformationModel;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An element of the information model.
 */
public abstract class InformationModelElement extends SystemObject
{
}

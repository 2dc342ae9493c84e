package MITI.bridges.TibcoSpotfire.Document.Import.Framework.ApplicationModel;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * An operation on the document an action runs.
 */
public abstract class DocumentOperation extends SystemObject
{
}

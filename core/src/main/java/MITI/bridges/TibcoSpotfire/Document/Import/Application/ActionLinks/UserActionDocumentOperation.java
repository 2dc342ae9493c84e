package MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.ApplicationModel.DocumentOperation;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Runs a user action.
 */
public class UserActionDocumentOperation extends DocumentOperation
{
}

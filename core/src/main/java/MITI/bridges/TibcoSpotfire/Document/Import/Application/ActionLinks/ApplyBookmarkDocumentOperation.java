package MITI.bridges.TibcoSpotfire.Document.Import.Application.ActionLinks;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.ApplicationModel.DocumentOperation;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Applies a bookmark.
 */
public class ApplyBookmarkDocumentOperation extends DocumentOperation
{
}

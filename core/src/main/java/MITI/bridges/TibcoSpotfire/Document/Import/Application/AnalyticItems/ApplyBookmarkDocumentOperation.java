package MITI.bridges.TibcoSpotfire.Document.Import.Application.AnalyticItems;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.ApplicationModel.DocumentOperation;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Applies a bookmark (analytic items).
 */
public class ApplyBookmarkDocumentOperation extends DocumentOperation
{
}

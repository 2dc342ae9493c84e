package MITI.bridges.TibcoSpotfire.Document.Import.Application.Predictives;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.VisualContent;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The summary of a predictive model.
 */
public class PredictiveModelSummaryArea extends VisualContent
{
}

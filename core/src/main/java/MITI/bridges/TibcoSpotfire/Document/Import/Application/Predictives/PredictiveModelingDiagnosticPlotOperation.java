package MITI.bridges.TibcoSpotfire.Document.Import.Application.Predictives;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.ApplicationModel.DocumentOperation;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Shows a diagnostic plot of a predictive model.
 */
public class PredictiveModelingDiagnosticPlotOperation extends DocumentOperation
{
}

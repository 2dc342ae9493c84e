package MITI.bridges.TibcoSpotfire.Document.Import.Application.Predictives;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.VisualContent;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The list of the diagnostic visuals of a predictive model.
 */
public class DiagnosticVisualizationsListArea extends VisualContent
{
}

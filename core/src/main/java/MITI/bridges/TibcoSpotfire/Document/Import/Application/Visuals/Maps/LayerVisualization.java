package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Maps;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.TrellisVisualization;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The visualization of a layer of a map chart.
 */
public abstract class LayerVisualization extends TrellisVisualization
{
}

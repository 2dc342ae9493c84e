package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Tables;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.Visualization;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A visualization made as a table.
 */
public abstract class TableBase extends Visualization
{
}

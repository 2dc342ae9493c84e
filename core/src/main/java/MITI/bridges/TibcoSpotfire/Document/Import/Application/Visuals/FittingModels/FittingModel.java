package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.FittingModels;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A curve fitted to a visualization.
 */
public abstract class FittingModel extends DocumentNode
{
}

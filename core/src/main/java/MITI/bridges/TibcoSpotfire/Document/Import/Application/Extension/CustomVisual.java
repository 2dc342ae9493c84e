package MITI.bridges.TibcoSpotfire.Document.Import.Application.Extension;

import MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals.VisualContent;
import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A visual made by an extension.
 */
public class CustomVisual extends VisualContent
{
}

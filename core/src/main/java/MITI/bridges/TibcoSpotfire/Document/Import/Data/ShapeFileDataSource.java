package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Import.FileDataSource;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A shape file.
 */
public class ShapeFileDataSource extends FileDataSource
{
}

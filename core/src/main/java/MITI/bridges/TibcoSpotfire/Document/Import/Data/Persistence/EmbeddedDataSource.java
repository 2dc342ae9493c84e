package MITI.bridges.TibcoSpotfire.Document.Import.Data.Persistence;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataSource;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Data embedded in the document.
 */
public class EmbeddedDataSource extends DataSource
{
}

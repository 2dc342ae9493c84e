package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A producer of columns that filters the rows of others.
 */
public abstract class FilteredColumnProducer extends DataColumnProducer
{
}

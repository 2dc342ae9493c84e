package MITI.bridges.TibcoSpotfire.Document.Import.Data.OnDemand;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers.ExternalColumnProducer;
import MITI.bridges.dom.MIRDOMElement;

/**
 * Columns of data on demand.
 */
public class DataOnDemandColumnProducer extends ExternalColumnProducer
{
}

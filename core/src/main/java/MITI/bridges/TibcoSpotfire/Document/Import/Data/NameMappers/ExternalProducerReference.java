package MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.MapperReference;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A table a data function fills.
 */
public class ExternalProducerReference extends MapperReference
{
}

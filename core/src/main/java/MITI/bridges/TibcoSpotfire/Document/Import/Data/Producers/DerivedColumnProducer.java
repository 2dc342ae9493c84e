/*
 * Base for producers whose columns come from an expression: its parse adds the optional Mapper
 * child, a NameMapper, after the common producer fields, and the calculated and hierarchy
 * subclasses call it before reading their own children.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.Producers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumnProducer;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.NameMapper;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A column computed from others: the names its expression uses.
 */
public abstract class DerivedColumnProducer extends DataColumnProducer
{
  private NameMapper mapper;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement mapperElement = context.getChildFieldObject(element, "Mapper");
    // Without a Mapper child the mapper stays null.
    if (mapperElement != null)
      mapper = (NameMapper) context.parseObject(mapperElement);
  }

  public NameMapper getMapper()
  {
    return mapper;
  }
}

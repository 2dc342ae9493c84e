/*
 * Resolves a name in an expression to a managed document property, parsed from the Property child
 * field after the base reference has read its fields. QualifiedNameMapper keeps a list of these.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data.NameMappers;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties.ManagedDataProperty;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.MapperReference;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A document property an expression names.
 */
public class PropertyReference extends MapperReference
{
  /**
   * Null when the element has no Property field.
   */
  private ManagedDataProperty property;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement propertyElement = context.getChildFieldObject(element, "Property");
    if (propertyElement != null)
      property = (ManagedDataProperty) context.parseObject(propertyElement);
  }

  public ManagedDataProperty getProperty()
  {
    return property;
  }
}

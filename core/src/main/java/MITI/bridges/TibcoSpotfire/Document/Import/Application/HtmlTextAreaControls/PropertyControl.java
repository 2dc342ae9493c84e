/*
 * Reads a text-area control bound to a document property. It keeps the RenderType string, the
 * DataProperty child parsed as the ManagedDataProperty it sets, and the ValueProvider child, whose
 * concrete kind (column names, column values, fixed values or a numerical range) supplies the
 * choices.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.HtmlTextAreaControls;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties.ManagedDataProperty;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A control setting a document property.
 */
public class PropertyControl extends HtmlTextAreaControl
{
  private String renderType = "";
  private ManagedDataProperty dataProperty;
  /**
   * ValueProvider is abstract, so a non-null value is one of its subclasses; the field is null
   * when the element has no ValueProvider child.
   */
  private ValueProvider valueProvider;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    renderType = context.getFieldStringValue(element, "RenderType");
    MIRDOMElement dataPropertyElement = context.getChildFieldObject(element, "DataProperty");
    if (dataPropertyElement != null)
      dataProperty = (ManagedDataProperty) context.parseObject(dataPropertyElement);
    MIRDOMElement valueProviderElement = context.getChildFieldObject(element, "ValueProvider");
    if (valueProviderElement != null)
      valueProvider = (ValueProvider) context.parseObject(valueProviderElement);
  }

  public String getRenderType()
  {
    return renderType;
  }

  public ManagedDataProperty getDataProperty()
  {
    return dataProperty;
  }

  public ValueProvider getValueProvider()
  {
    return valueProvider;
  }
}

/*
 * Reads the fields every data visualization shares: the data it shows, an expression for its
 * description, and whether that description is displayed. It runs after VisualContent has read the
 * type id and before subclass fields such as axes.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.Expressions.PreprocessorNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A visualization of data.
 */
public abstract class Visualization extends VisualContent
{
  private VisualizationData data;
  private PreprocessorNode descriptionExpression;
  private boolean showDescription;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataElement = context.getChildFieldObject(element, "Data");
    if (dataElement != null)
      data = (VisualizationData) context.parseObject(dataElement);
    MIRDOMElement descriptionExpressionElement = context.getChildFieldObject(element, "DescriptionExpression");
    if (descriptionExpressionElement != null)
      descriptionExpression = (PreprocessorNode) context.parseObject(descriptionExpressionElement);
    // Boolean.parseBoolean ignores case, so a value of "True" gives true. A missing field gives ""
    // and so false.
    showDescription = context.getFieldBooleanValue(element, "ShowDescription");
  }

  public VisualizationData getData()
  {
    return data;
  }

  public PreprocessorNode getDescriptionExpression()
  {
    return descriptionExpression;
  }

  public boolean isShowDescription()
  {
    return showDescription;
  }
}

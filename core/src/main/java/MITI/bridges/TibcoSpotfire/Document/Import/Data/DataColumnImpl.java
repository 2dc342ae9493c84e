/*
 * Base for the ways a column is made: reads the column's property container. Subclasses such as
 * the calculated and calculation columns read their producer after it.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataProperties.DataPropertyContainer;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * How a column is made, with its properties.
 */
public abstract class DataColumnImpl extends DocumentNode
{
  private DataPropertyContainer dataPropertyContainer;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataPropertyContainerElement = context.getChildFieldObject(element, "DataPropertyContainer");
    // Null when the DataPropertyContainer field is missing or Null, so callers of
    // getDataPropertyContainer must check it.
    if (dataPropertyContainerElement != null)
      dataPropertyContainer = (DataPropertyContainer) context.parseObject(dataPropertyContainerElement);
  }

  public DataPropertyContainer getDataPropertyContainer()
  {
    return dataPropertyContainer;
  }
}

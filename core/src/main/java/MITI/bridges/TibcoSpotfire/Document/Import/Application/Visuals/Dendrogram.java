/*
 * Reads the data table a dendrogram refers to from its optional DataTableReference field.
 * DendrogramPruning holds a Dendrogram and reaches the table through getDataTableReference.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application.Visuals;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataTable;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A dendrogram of a heat map.
 */
public class Dendrogram extends DocumentNode
{
  /**
   * Null when the field is absent; a parsed object that is not a DataTable makes the cast throw
   * ClassCastException.
   */
  private DataTable dataTableReference;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataTableReferenceElement = context.getChildFieldObject(element, "DataTableReference");
    if (dataTableReferenceElement != null)
      dataTableReference = (DataTable) context.parseObject(dataTableReferenceElement);
  }

  public DataTable getDataTableReference()
  {
    return dataTableReference;
  }
}

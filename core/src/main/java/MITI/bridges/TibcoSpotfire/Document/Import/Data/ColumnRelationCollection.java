/*
 * Reads the document's column relations from the ColumnRelationNodes array into a list that starts
 * empty and is never null.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The column relations of the document.
 */
public class ColumnRelationCollection extends DocumentNode
{
  private List<ColumnRelationNode> columnRelationNodes = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement columnRelationNodesElement = context.getChildFieldObject(element, "ColumnRelationNodes");
    if (columnRelationNodesElement != null)
      context.parseArray(columnRelationNodesElement, columnRelationNodes);
  }

  public List<ColumnRelationNode> getColumnRelationNodes()
  {
    return columnRelationNodes;
  }
}

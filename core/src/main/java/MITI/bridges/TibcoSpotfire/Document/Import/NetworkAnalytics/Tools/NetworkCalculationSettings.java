package MITI.bridges.TibcoSpotfire.Document.Import.NetworkAnalytics.Tools;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Data.DataColumn;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.dom.MIRDOMElement;

/**
 * The settings of a network calculation.
 */
public class NetworkCalculationSettings extends DocumentNode
{
  private DataColumn idColumn;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement idColumnElement = context.getChildFieldObject(element, "IdColumn");
    if (idColumnElement != null)
      idColumn = (DataColumn) context.parseObject(idColumnElement);
  }

  public DataColumn getIdColumn()
  {
    return idColumn;
  }
}

/*
 * Holds the tables of the document in two lists, each filled by DOMUtil.parseArray: the DataTables
 * and the Zombies.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.IZombieHolder;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The tables of the document, and the tables removed from it.
 */
public class DataTableCollection extends DocumentNode
{
  private List<DataTable> dataTables = new ArrayList<>();
  /**
   * Typed as IZombieHolder, so its entries are not DataTable by type.
   */
  private List<IZombieHolder> zombies = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dataTablesElement = context.getChildFieldObject(element, "DataTables");
    if (dataTablesElement != null)
      context.parseArray(dataTablesElement, dataTables);
    MIRDOMElement zombiesElement = context.getChildFieldObject(element, "Zombies");
    // Either list stays empty when its element is missing, and the two reads do not depend on each
    // other.
    if (zombiesElement != null)
      context.parseArray(zombiesElement, zombies);
  }

  public List<DataTable> getDataTables()
  {
    return dataTables;
  }

  public List<IZombieHolder> getZombies()
  {
    return zombies;
  }
}

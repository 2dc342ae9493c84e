/*
 * Reads a table's columns from the Items array and its removed columns from the Zombies array,
 * into two separate lists that are never null.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Data;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.IZombieHolder;
import MITI.bridges.dom.MIRDOMElement;
import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a table, and the columns removed from it.
 */
public class DataColumnCollection extends DocumentNode
{
  private List<DataColumn> items = new ArrayList<>();
  private List<IZombieHolder> zombies = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement != null)
      context.parseArray(itemsElement, items);
    MIRDOMElement zombiesElement = context.getChildFieldObject(element, "Zombies");
    if (zombiesElement != null)
      context.parseArray(zombiesElement, zombies);
  }

  public List<DataColumn> getItems()
  {
    return items;
  }

  public List<IZombieHolder> getZombies()
  {
    return zombies;
  }
}

/*
 * Reads a dictionary element into key-value pairs kept in document order. parse resolves the
 * element through the DOMUtil, then for each Item child reads the first child element of its Key
 * and of its Value as objects and adds them as one pair. getKeyValuePairs hands out the live list.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A System.Collections.Generic.Dictionary`2: its entries in document order, each {@code Item}
 * holding a {@code Key} and a {@code Value}.
 */
public class Dictionary<K, V extends SystemObject> extends SystemObject
{
  private List<KeyValuePair<K, V>> keyValuePairs = new ArrayList<>();

  @Override
  @SuppressWarnings("unchecked")
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    // When resolve gives null the dictionary keeps no entries, though its type name has already
    // been read.
    MIRDOMElement entries = context.resolve(element);
    if (entries == null)
      return;
    for (MIRDOMElement item : entries.getElements("Item"))
    {
      // These casts are unchecked, so a key or value of an unexpected class only fails later,
      // where a caller uses it.
      K key = (K) parseEntryPart(item.getFirstElement("Key"), context);
      V value = (V) parseEntryPart(item.getFirstElement("Value"), context);
      keyValuePairs.add(new KeyValuePair<K, V>(key, value));
    }
  }

  private static SystemObject parseEntryPart(MIRDOMElement part, DOMUtil context)
  {
    // A missing Key or Value, or one with no child element, gives a null half of the pair rather
    // than skipping the Item.
    if (part == null || part.getElementCount() == 0)
      return null;
    return context.parseObject(part.getElement(0));
  }

  public List<KeyValuePair<K, V>> getKeyValuePairs()
  {
    return keyValuePairs;
  }
}

/*
 * Turns the Items dictionary of an annotation collection into a list of key and annotation pairs.
 * The dictionary is first parsed generically as SystemObject pairs, then each pair whose value is
 * an Annotation is kept with its key turned into a string.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.Application;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel.DocumentNode;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.Dictionary;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.KeyValuePair;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotations of a visual, by their key (the Items dictionary).
 */
public class AnnotationCollection extends DocumentNode
{
  /**
   * A list rather than a map, so two pairs with the same key string are both kept, in the order
   * getKeyValuePairs yields them.
   */
  private List<KeyValuePair<String, Annotation>> items = new ArrayList<>();

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement itemsElement = context.getChildFieldObject(element, "Items");
    if (itemsElement == null)
      return;
    Dictionary<SystemObject, SystemObject> dictionary = new Dictionary<>();
    dictionary.parse(itemsElement, context);
    // Values of any other type are skipped; a null key becomes the string "null" through
    // String.valueOf.
    for (KeyValuePair<SystemObject, SystemObject> pair : dictionary.getKeyValuePairs())
      if (pair.getValue() instanceof Annotation)
        items.add(new KeyValuePair<String, Annotation>(String.valueOf(pair.getKey()), (Annotation) pair.getValue()));
  }

  public List<KeyValuePair<String, Annotation>> getItems()
  {
    return items;
  }
}

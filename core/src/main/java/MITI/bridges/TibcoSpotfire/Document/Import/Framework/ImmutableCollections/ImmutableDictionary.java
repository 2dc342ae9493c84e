package MITI.bridges.TibcoSpotfire.Document.Import.Framework.ImmutableCollections;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic.Dictionary;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A Spotfire.Dxp.Framework.ImmutableCollections.ImmutableDictionary`2: the dictionary it wraps is
 * its Dictionary field.
 */
public class ImmutableDictionary<K, V extends SystemObject> extends SystemObject
{
  private Dictionary<K, V> dictionary;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement dictionaryElement = context.getChildFieldObject(element, "Dictionary");
    if (dictionaryElement != null)
    {
      dictionary = new Dictionary<K, V>();
      dictionary.parse(dictionaryElement, context);
    }
  }

  /** The wrapped dictionary; null when the document gives none. */
  public Dictionary<K, V> getDictionary()
  {
    return dictionary;
  }
}

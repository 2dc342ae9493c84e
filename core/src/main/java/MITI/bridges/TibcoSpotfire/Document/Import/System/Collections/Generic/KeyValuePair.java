/*
 * An immutable pair from a dictionary Item. Either half may be null when the Item lacks that part
 * or the part has no child element.
 */
package MITI.bridges.TibcoSpotfire.Document.Import.System.Collections.Generic;

import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;

/**
 * An entry of a dictionary.
 */
public class KeyValuePair<K, V extends SystemObject> extends SystemObject
{
  private final K key;
  private final V value;

  public KeyValuePair(K key, V value)
  {
    this.key = key;
    this.value = value;
  }

  public K getKey()
  {
    return key;
  }

  public V getValue()
  {
    return value;
  }
}

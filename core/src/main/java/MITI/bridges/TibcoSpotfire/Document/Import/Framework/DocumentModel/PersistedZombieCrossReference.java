package MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * A reference to a node, or to what was kept of it once removed.
 */
public class PersistedZombieCrossReference extends SystemObject
{
  private SystemObject value;
  private KeyedZombieHolder zombieHolder;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement valueElement = context.getChildFieldObject(element, "Value");
    if (valueElement != null)
      value = (SystemObject) context.parseObject(valueElement);
    MIRDOMElement zombieHolderElement = context.getChildFieldObject(element, "ZombieHolder");
    if (zombieHolderElement != null)
      zombieHolder = (KeyedZombieHolder) context.parseObject(zombieHolderElement);
  }

  public SystemObject getValue()
  {
    return value;
  }

  public KeyedZombieHolder getZombieHolder()
  {
    return zombieHolder;
  }
}

package MITI.bridges.TibcoSpotfire.Document.Import.Framework.DocumentModel;

import MITI.bridges.TibcoSpotfire.Document.Import.DOMUtil;
import MITI.bridges.TibcoSpotfire.Document.Import.System.SystemObject;
import MITI.bridges.dom.MIRDOMElement;

/**
 * What remains of a removed node (its Zombie field), under its key.
 */
public class KeyedZombieHolder extends SystemObject implements IZombieHolder
{
  private SystemObject zombie;

  @Override
  public void parse(MIRDOMElement element, DOMUtil context)
  {
    super.parse(element, context);
    MIRDOMElement zombieElement = context.getChildFieldObject(element, "Zombie");
    if (zombieElement != null)
      zombie = context.parseObject(zombieElement);
  }

  public SystemObject getZombie()
  {
    return zombie;
  }
}

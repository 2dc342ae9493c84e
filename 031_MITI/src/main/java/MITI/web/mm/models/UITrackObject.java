/*
 * Flat record of three related objects: the tracked object, its version and its content, each held
 * as a name, a serialized id and a type string. Each setter fills one group from an Entity or an
 * ObjectDefinition. A null argument returns early and leaves that group as it was. matchLevel is
 * never set here.
 */
package MITI.web.mm.models;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.Helper;

public class UITrackObject {
  public static String[] keys = new String[] { "name", "id", "type", "vName", "vId", "vType", "cName", "cId", "cType", "matchLevel" };

  public String name;
  public String id;
  public String type;
  public String vName;
  public String vId;
  public String vType;
  public String cName;
  public String cId;
  public String cType;
  public byte matchLevel;

  public UITrackObject() {
  }

  public void setContent(Entity e) {
    if (e == null) return;
    cName = e.getName();
    // An Entity is wrapped in DisplayObjectIdentifier before serializing, and its type comes from
    // the entity type's display name.
    cId = ObjectIdentifierHelper.serializeObjectIdentifier(new DisplayObjectIdentifier(e));
    cType = e.getEntityType().getDisplayName();
  }

  public void setContent(ObjectDefinition e) {
    if (e == null) return;
    cName = e.getObjectName();
    // An ObjectDefinition is serialized directly, and its type is mapped from its object type
    // through Helper.getMitiType.
    cId = ObjectIdentifierHelper.serializeObjectIdentifier(e);
    cType = Helper.getMitiType(e.getObjectType());
  }

  public void setVersion(Entity e) {
    if (e == null) return;
    vName = e.getName();
    vId = ObjectIdentifierHelper.serializeObjectIdentifier(new DisplayObjectIdentifier(e));
    vType = e.getEntityType().getDisplayName();
  }

  public void setVersion(ObjectDefinition e) {
    if (e == null) return;
    vName = e.getObjectName();
    vId = ObjectIdentifierHelper.serializeObjectIdentifier(e);
    vType = Helper.getMitiType(e.getObjectType());
  }

  public void setObject(Entity e) {
    if (e == null) return;
    name = e.getName();
    id = ObjectIdentifierHelper.serializeObjectIdentifier(new DisplayObjectIdentifier(e));
    type = e.getEntityType().getDisplayName();
  }
}

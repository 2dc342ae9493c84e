/*
 * Tree or list entry for a repository object, adding store, version, permission and lifecycle
 * flags to the fields inherited from UIDisplayObject. Identity rests on storeModelId alone: equals
 * and hashCode both use it, so two entries with the same storeModelId collapse into one in a
 * HashSet or HashMap. compareObj orders entries by element-type priority first and by text after
 * that.
 */
package MITI.web.mm.models;

import MITI.sdk.MIRElementType;
import MITI.server.services.businessview.VersionType;
import MITI.web.common.models.UIDisplayObject;

public class UIRepoDisplayObject extends UIDisplayObject {
  /**
   * Field names that describe this object, including inherited ones such as objectId, text and
   * canView. A field added below is not listed until its name is added here.
   */
  public static String[] keys = new String[] { "storeModelId", "objectId", "text", "mitiType", "leaf", "instanceOf", "pDisplayName", "pIconName", "linkName", "iconName",
      "refPath", "refNode", "nativeId", "elementType", "cName", "objectPath", "modelElementType", "nativeType", "isDeletable", "cType", "defVersion", "defaultId", "latestId",
      "canView", "canUpdate", "canAdmin", "canSecure", "isLatest", "isImmutable", "isArchived", "modelType", "versionType", "createTime", "isInternal", "isLightweight",
      "Version", "isVersion", "isWorkflowEnabled" };

  public String storeModelId;
  public boolean isArchived;
  public boolean isInternal;
  public boolean isLightweight;
  public int modelType;
  public VersionType versionType;
  public String cName;
  public boolean isVersion;
  public boolean isWorkflowEnabled;
  public long createTime;
  public boolean defVersion;
  public String defaultId;
  public String latestId;
  public boolean canUpdate;
  public boolean canAdmin;
  public boolean canSecure;

  // Element types 195 and 205 sort before all others, in that order
  public int compareObj(UIDisplayObject rhs) {
    // Entries of the same type fall back to case-insensitive text order. When the types differ,
    // take this as 205 and rhs as 195: the first check fails, the rhs check matches and returns 1.
    if (mitiType.equals(rhs.mitiType)) {
      return text.compareToIgnoreCase(rhs.text);
    } else {
      if (MIRElementType.parseString(mitiType) == 195) {
        return -1;
      } else if (MIRElementType.parseString(rhs.mitiType) == 195) {
        return 1;
      } else if (MIRElementType.parseString(mitiType) == 205) {
        return -1;
      } else if (MIRElementType.parseString(rhs.mitiType) == 205) {
        return 1;
      } else
        return text.compareToIgnoreCase(rhs.text);
    }
  }

  public UIRepoDisplayObject() {
    isArchived = false;
    isInternal = false;
    isLightweight = false;
    isVersion = false;
  }

  /**
   * Both methods dereference storeModelId, so it must be set before the entry is compared or
   * hashed.
   */
  public boolean equals(Object obj) {
    UIRepoDisplayObject other = (UIRepoDisplayObject) obj;
    return storeModelId.equals(other.storeModelId);
  }
  
  public int hashCode() {
    return storeModelId.hashCode();
  }
  
  public void setPermission(boolean view, boolean update, boolean admin, boolean secure) {
    this.canView=view;
    this.canUpdate=update;
    this.canAdmin=admin;
    this.canSecure=secure;
  }
}

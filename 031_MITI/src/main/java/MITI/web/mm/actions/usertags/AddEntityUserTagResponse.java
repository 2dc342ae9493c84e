/*
 * A bean carrying the result of adding a user tag to one entity; both add actions build it and
 * serialize it to JSON through JsonUtil.
 */
package MITI.web.mm.actions.usertags;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.mm.models.entity.UIUserTag;

public class AddEntityUserTagResponse {
    private ObjectIdentifier entityId;
    private int tagType;
    /**
     * The number of the entity's tags of tagType, read after the add, so it already includes
     * userTag.
     */
    private int count;
    /**
     * The added tag with its author's display name already set, or an empty name when the author
     * is not a User.
     */
    private UIUserTag userTag;


    public AddEntityUserTagResponse(ObjectIdentifier entityId, int tagType, int count, UIUserTag userTag) {
        this.entityId = entityId;
        this.tagType = tagType;
        this.count = count;
        this.userTag = userTag;
    }

    public ObjectIdentifier getEntityId() {
        return entityId;
    }

    public void setEntityId(ObjectIdentifier entityId) {
        this.entityId = entityId;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public UIUserTag getUserTag() {
        return userTag;
    }

    public void setUserTag(UIUserTag userTag) {
        this.userTag = userTag;
    }
}

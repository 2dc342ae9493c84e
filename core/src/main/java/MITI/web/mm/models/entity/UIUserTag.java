/*
 * Copies a user tag's id, type, text, author id and times in the constructor. The author's name is
 * not taken from the UserTag: userName stays null until setUserName is called, so a caller that
 * shows the name has to set it separately from userId.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.UserTag;

/**
 * A tag a user put on an object (comment, endorsement, certification, warning ...): its type,
 * text, author and times.
 */
public class UIUserTag {
    private int id;
    /**
     * The tag kind is kept as the int from UserTag.getType, and nothing here maps it to comment,
     * endorsement and so on.
     */
    private int type;
    private String text;
    private ObjectIdentifier userId;
    /**
     * This is the only field with a setter, the one value a caller adds after construction.
     */
    private String userName;
    private long creationTime;
    private long modificationTime;

    public UIUserTag(UserTag tag) {
        this.id = tag.getId();
        this.type = tag.getType();
        this.text = tag.getText();
        this.userId = tag.getUserId();
        this.creationTime = tag.getCreationTime();
        this.modificationTime = tag.getModificationTime();
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public ObjectIdentifier getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public long getModificationTime() {
        return modificationTime;
    }
}

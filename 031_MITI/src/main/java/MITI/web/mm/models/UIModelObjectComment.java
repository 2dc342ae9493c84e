/*
 * Adds the commented object's id, text, types, profile and icon fields to a user note. The
 * constructors delegate to UIUserNote, and keys also lists fields that are not declared here, such
 * as position.
 */
package MITI.web.mm.models;

/**
 * Class for displaying comments at object level
 */

public class UIModelObjectComment extends UIUserNote {

    public static String[] keys = {"userId", "userName", "noteId", "noteValue", "isEditable", "email", "createTime", "modifiedTime", "objectId", "text", "mitiType", "entityType", "pProfile", "pIconName", "position"};

    public String objectId;
    public String text;
    public String mitiType;
    public String entityType;
    public String pProfile = null;

    public UIModelObjectComment() {
    }

    public UIModelObjectComment(int userId, String userName, String noteId, String noteValue, String email) {
        super(userId, userName, noteId, noteValue, email);
    }
}

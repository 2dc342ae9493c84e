/*
 * User note with its author, text, edit flag and times, ordered by position.
 */
package MITI.web.mm.models;

public class UIUserNote implements Comparable<UIUserNote> {
  public static String[] keys = new String[] { "position", "userId", "userName", "noteId", "noteValue", "isEditable", "email", "createTime", "modifiedTime", "objectName" };

  public int position;
  public String userId;
  public String userName;
  public String noteId;
  public String noteValue;
  public boolean isEditable = false;
  public String email;
  public String createTime;
  public String modifiedTime;
  public String objectName;

  public UIUserNote() {
  }

  /**
   * Leaves email, createTime, modifiedTime and objectName null and isEditable false.
   */
  public UIUserNote(int position, String userId, String userName, String noteId, String noteValue) {
    this.position = position;
    this.userId = userId;
    this.userName = userName;
    this.noteId = noteId;
    this.noteValue = noteValue;
  }

  public int compareTo(UIUserNote note) {
    // Negating the ascending result sorts notes by position from highest to lowest, so positions
    // 1, 3, 2 sort as 3, 2, 1.
    return -Integer.valueOf(this.position).compareTo(Integer.valueOf(note.position));
  }

}

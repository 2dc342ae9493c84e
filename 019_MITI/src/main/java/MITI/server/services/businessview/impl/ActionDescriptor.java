/*
 * Holds an action type and a top-level flag; both are set only in the constructor, since no
 * setters exist.
 */
package MITI.server.services.businessview.impl;

public class ActionDescriptor {

    private String type;
    private boolean topLevel = true;

    public ActionDescriptor(String type, boolean topLevel) {
        this.type = type;
        this.topLevel = topLevel;
    }

    public String getType() {
        return type;
    }

    public boolean isTopLevel() {
        return topLevel;
    }

}

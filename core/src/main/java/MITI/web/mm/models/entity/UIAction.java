package MITI.web.mm.models.entity;

import MITI.server.services.businessview.BusinessAction;

/**
 * An action offered on a business entity: its type, the name it is shown under and whether it
 * is offered at the top level.
 */
public class UIAction {
    private String type;
    private String displayName;
    private boolean topLevel;

    public UIAction(BusinessAction action) {
        this.type = action.getType();
        this.displayName = action.getDisplayName();
        this.topLevel = action.isTopLevel();
    }

    public String getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isTopLevel() {
        return topLevel;
    }
}

/*
 * Records where a join relationship comes from: the context text taken from the relationship at
 * construction, and a context entity that stays null until setContextEntity is called.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.relationship.JoinRelationship;

public class UIJoinRelationshipOrigin {

    private UIStableEntity contextEntity;
    private String context;

    public UIJoinRelationshipOrigin(JoinRelationship jr) {
        this.context = jr.getContext();
    }

    public UIStableEntity getContextEntity() {
        return contextEntity;
    }

    public void setContextEntity(UIStableEntity contextEntity) {
        this.contextEntity = contextEntity;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}

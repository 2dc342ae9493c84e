/*
 * Extends UIEntity with the context entities, actions, workflow actions and edit/delete flags of a
 * BusinessEntity. The constructor first hands the entity to UIEntity and copies its stable id. It
 * then wraps each context entity in UIStableEntity and each action in UIAction, keeping source
 * order. Workflow actions are stored as the array the entity returns.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.businessview.BusinessAction;
import MITI.server.services.businessview.BusinessEntity;
import MITI.server.services.common.external.Entity;

import java.util.ArrayList;
import java.util.List;

public class UIBusinessEntity extends UIEntity {
    
    /**
     * Stays null when the source has no context entities, which readers can tell apart from an
     * empty array.
     */
    private UIStableEntity[] contextEntities = null;
    private String[] workflowActions;
    private List<UIAction> actions = new ArrayList<>();
    private boolean modelEditable = false;
    private boolean deletable = false;

    public UIBusinessEntity(BusinessEntity businessEntity) {
        super(businessEntity);
        setStableId(businessEntity.getStableId());
        if(businessEntity.getContextEntities() != null){
            // The array is sized to the source length and filled by a running index, so order is
            // kept; three context entities land at indices 0, 1 and 2.
            this.contextEntities  = new UIStableEntity[businessEntity.getContextEntities().length];
            int idx = 0;
            for (Entity entity : businessEntity.getContextEntities()) {
                this.contextEntities[idx] = new UIStableEntity(entity);
                idx++;
            }
        }
        // getActions() is iterated without a null check, so it must return a non-null array or
        // collection.
        for (BusinessAction action : businessEntity.getActions()) {
            actions.add(new UIAction(action));            
        }
        this.workflowActions = businessEntity.getWorkflowActions();
        this.modelEditable = businessEntity.isModelEditable();
        this.deletable = businessEntity.isDeletable();
    }
    
    /**
     * Leaves contextEntities null, actions an empty list and both flags false.
     */
    public UIBusinessEntity(){
        
    }

    public UIStableEntity[] getContextEntities() {
        return contextEntities;
    }   

    /**
     * Returns the live list with no setter, so callers change actions by adding to or removing
     * from this list.
     */
    public List<UIAction> getActions() {
        return actions;
    }    

    public String[] getWorkflowActions() {
        return workflowActions;
    }

    public void setWorkflowActions(String[] workflowActions) {
        this.workflowActions = workflowActions;
    }

    public boolean isModelEditable() {
        return modelEditable;
    }

    public void setModelEditable(boolean modelEditable) {
        this.modelEditable = modelEditable;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }    
}

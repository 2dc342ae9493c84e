/*
 * Holds a source and a target UIBaseEntity as one pair. Neither the constructors nor the setters
 * check anything, so either side may be null. The two-argument constructor fills both sides at
 * once, while the no-arg one leaves both null.
 */
package MITI.web.mm.models.entity;

public class UIColumnPair {
    private UIBaseEntity sourceEntity;
    private UIBaseEntity targetEntity;
    
    public UIColumnPair(){
        
    }
    
    public UIColumnPair(UIBaseEntity sourceEntity, UIBaseEntity targetEntity){
        this.sourceEntity = sourceEntity;
        this.targetEntity = targetEntity;
    }

    public UIBaseEntity getSourceEntity() {
        return sourceEntity;
    }

    public void setSourceEntity(UIBaseEntity sourceEntity) {
        this.sourceEntity = sourceEntity;
    }    

    public UIBaseEntity getTargetEntity() {
        return targetEntity;
    }

    public void setTargetEntity(UIBaseEntity targetEntity) {
        this.targetEntity = targetEntity;
    }
}

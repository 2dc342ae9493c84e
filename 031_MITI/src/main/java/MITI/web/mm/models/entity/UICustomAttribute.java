/*
 * Web view of a custom attribute definition. The converting constructor copies the id, name,
 * description, data type, default value and system flag. It wraps each scope entity type in
 * UIEntityType and copies each possible value into this object's own list. scopeDisplayType and
 * grantee are never set by it and stay null until their setters are called.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.EntityType;

import java.util.ArrayList;
import java.util.List;

public class UICustomAttribute {
    private int id;
    /**
     * The three strings start empty rather than null for no-arg instances. The converting
     * constructor replaces them with whatever the attribute returns.
     */
    private String name = "";
    private String description = "";
    private String scopeDisplayType;
    /**
     * STRING is the data type a no-arg instance reports until setDataType is called.
     */
    private CustomAttribute.DataType dataType = CustomAttribute.DataType.STRING;
    private String defaultValue = "";
    private List<UIEntityType> scopes = new ArrayList<>();
    private List<String> possibleValues = new ArrayList<>();
    private UIGrantee grantee;
    private boolean system;
    
    public UICustomAttribute(CustomAttribute customAttribute) {
        this.id = customAttribute.getId();
        this.name = customAttribute.getName();
        this.description = customAttribute.getDescription();
        this.dataType = customAttribute.getDataType();
        this.defaultValue = customAttribute.getDefaultValue();
        // getScopes() is iterated without a null check, so it must return a non-null value.
        for (EntityType scope : customAttribute.getScopes()) {
            this.scopes.add(new UIEntityType(scope));
        }
        // A null set of possible values leaves the list empty rather than null.
        if(customAttribute.getPossibleValues() != null){
            // Values are added one by one to the list made here, so editing this list later does
            // not touch the attribute's own values.
            for (String possibleValue : customAttribute.getPossibleValues()) {
                this.possibleValues.add(possibleValue);
            }
        }
        this.system = customAttribute.system();
    }    
    
    public UICustomAttribute(){
        
    }
    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }    

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<UIEntityType> getScopes() {
        return scopes;
    }

    public String getScopeDisplayType() {
        return scopeDisplayType;
    }

    public void setScopeDisplayType(String scopeDisplayType) {
        this.scopeDisplayType = scopeDisplayType;
    }        

    public CustomAttribute.DataType getDataType() {
        return dataType;
    }

    public void setDataType(CustomAttribute.DataType dataType) {
        this.dataType = dataType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public List<String> getPossibleValues() {
        return possibleValues;
    }

    /**
     * Replaces the owned list with the caller's list, which from then on is shared with the
     * caller.
     */
    public void setPossibleValues(List<String> possibleValues) {
        this.possibleValues = possibleValues;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public UIGrantee getGrantee() {
        return grantee;
    }

    public void setGrantee(UIGrantee grantee) {
        this.grantee = grantee;
    }        
}

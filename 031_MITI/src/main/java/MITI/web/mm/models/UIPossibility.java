package MITI.web.mm.models;

import MITI.web.common.json.JsonUtil;

/**
 * Class for passing possibilities of same type dependent upon source path of those
 * e.g. potential tables that are existing in db
 */
public class UIPossibility {
    
    public String possibleId;
    public String possibleType;
    public String possibleName;

    public UIPossibility(String possibleId, String possibleName, String possibleType) {
        this.possibleId = possibleId;
        this.possibleName = possibleName;
        this.possibleType = possibleType;
    }
    
    /**
     * Hands only id and name to JsonUtil as a two-element array; possibleType is left out of this
     * form.
     */
    @Override
    public String toString() {
        return (JsonUtil.serializeToJson(new String[] {possibleId, possibleName}));
    }
}

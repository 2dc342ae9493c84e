/*
 * Holds a related term's id, relation type, name and preferred flag.
 */
package MITI.web.mm.models;

import MITI.web.common.AppHelper;

/**
 * Class to wrap related terms 
 */
public class UIRelatedTerm implements Comparable<UIRelatedTerm>{
    
    public static String[] keys = {"id", "rType", "name", "isPref"}; 
    
    public String id;
    public String rType;
    public String name;
    public boolean isPref;

    public UIRelatedTerm(String id, String rType, String name, boolean isPref) {
        this.id = id;
        this.rType = rType;
        this.name = name;
        this.isPref = isPref;
    }

    @Override
    public int compareTo(UIRelatedTerm o) {
        // Orders terms by name, ignoring case, so the name must be non-null. Since equals is not
        // overridden, "Tax" and "tax" compare as 0, and a TreeSet keeps only one of them.
        return this.name.compareToIgnoreCase(o.name);
    }

    @Override
    public String toString() {
        // The fields named in keys decide what AppHelper.createJson writes.
        return AppHelper.createJson(this, keys);
    }
}

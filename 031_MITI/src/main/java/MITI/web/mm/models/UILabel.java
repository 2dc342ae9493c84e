/*
 * A name and value pair with an optional int id; the two-argument constructor leaves id at 0.
 */
package MITI.web.mm.models;

/**
 * Simple tuple to wrap name-value pair
 */
public class UILabel {

    public static String[] keys = {"name", "value", "id"};
    
    public String name;
    public String value;
    public int id;

    public UILabel(String name, String value) {
        this.name = name;
        this.value = value;
    }
    
    public UILabel(String name, String value, int id) {
        this.name = name;
        this.value = value;
        this.id = id;
    }
}

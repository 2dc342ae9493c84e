package MITI.web.mm.models.entity;

/**
 * A name and a value as the pages send them, e.g. one import parameter of a bridge.
 */
public class UINameValuePair {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Extends PropertyDescriptor with a string value and a debug flag; the value stays null and the
 * flag false until set.
 */
package MITI.server.services.businessview;

public class Property extends PropertyDescriptor
{
    private String value;
    private boolean debug;

    public String getValue()
    {
        return this.value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}

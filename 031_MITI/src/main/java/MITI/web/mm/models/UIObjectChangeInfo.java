/*
 * Records one attribute-level change on one object in one version: the old value, id and type, and
 * the new value, id and type. There is no explicit constructor, so callers fill the public fields
 * directly, and etlChange defaults to false.
 */
package MITI.web.mm.models;

/**
 * Class for differencing objects at attribute level
 */

public class UIObjectChangeInfo {

    public static String[] keys = {"changeId", "vName", "vId", "vType", "oName", "oSchema", "oId", "oType", "oIconName", "mitiType", "showLineage",
        "attrName", "attrFrom", "attrFromId", "attrFromType", "attrTo", "attrToId", "attrToType", "etlChange"};

    public String vId;
    public String vName;
    public String vType;
    public String oId;
    public String oName;
    public String oSchema;
    public String oType;
    public String oIconName;
    public String mitiType;
    public boolean showLineage;
    public String attrName;
    public String attrFrom;
    public String attrFromId;
    public String attrFromType;
    public String attrTo;
    public String attrToId;
    public String attrToType;
    public boolean etlChange = false;
    public String changeId;
}

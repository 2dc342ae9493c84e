/*
 * Keeps application-wide caches for the MIMB servlet, each in its own Hashtable keyed by an id
 * string: full, import and export bridge lists, import and export parameter objects, and import
 * and export info strings, plus one view-names JSON string shared by all ids. Each getter or
 * setter reads or writes one map directly, and a missing id yields null. Because Hashtable rejects
 * null keys and values, passing a null id or value to these methods throws NullPointerException.
 */
package MITI.web.mimb;

import MITI.server.services.repository.profiles.ProfilesWatcher;
import MITI.web.common.models.BridgeInfo;
import MITI.web.common.models.BridgeListData;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * A MIMBApplication contains application-wide information for the MIMB web
 * servlet.
 */
public class MIMBApplication {

    private Hashtable<String, List<BridgeListData>> hashFullBridgeList = null;
    private Hashtable<String, List<BridgeInfo>> hashImportBridgeList = null;
    private Hashtable<String, List<BridgeInfo>> hashExportBridgeList = null;

    private Hashtable<String, Object> hashBridgeExportParams = null;
    private Hashtable<String, Object> hashBridgeImportParams = null;

    private Hashtable<String, String> hashImportBridgeInfo = null;
    private Hashtable<String, String> hashExportBridgeInfo = null;

    private String viewNamesJSON = null;

    /**
     * Constructs a new MIMBApplication
     */
    public MIMBApplication() {
        // All maps are created here, so the getters never see a null map.
        hashFullBridgeList = new Hashtable<String, List<BridgeListData>>();
        hashImportBridgeList = new Hashtable<String, List<BridgeInfo>>();
        hashExportBridgeList = new Hashtable<String, List<BridgeInfo>>();

        hashBridgeImportParams = new Hashtable<String, Object>();
        hashBridgeExportParams = new Hashtable<String, Object>();

        hashImportBridgeInfo = new Hashtable<String, String>();
        hashExportBridgeInfo = new Hashtable<String, String>();

        // Constructing an instance also starts ProfilesWatcher, and every new instance calls start
        // again.
        ProfilesWatcher.start();
    }

    public ArrayList<BridgeListData> getFullBridgeList(String id) {
        // The stored List is cast to ArrayList, so a caller that stored another List type gets a
        // ClassCastException here.
        return (ArrayList<BridgeListData>) hashFullBridgeList.get(id);
    }

    public void setFullBridgeList(String id, List<BridgeListData> list) {
        hashFullBridgeList.put(id, list);
    }

    public ArrayList<BridgeInfo> getImportBridgeList(String id) {
        return (ArrayList<BridgeInfo>) hashImportBridgeList.get(id);
    }

    public void setImportBridgeList(String id, List<BridgeInfo> list) {
        hashImportBridgeList.put(id, list);
    }

    public ArrayList<BridgeInfo> getExportBridgeList(String id) {
        return (ArrayList<BridgeInfo>) hashExportBridgeList.get(id);
    }

    public void setExportBridgeList(String id, List<BridgeInfo> list) {
        hashExportBridgeList.put(id, list);
    }

    public Object getBridgeImportParams(String id) {
        return hashBridgeImportParams.get(id);
    }

    public void setBridgeImportParams(String id, Object obj) {
        hashBridgeImportParams.put(id, obj);
    }

    public void removeBridgeImportParams(String id) {
        hashBridgeImportParams.remove(id);
    }

    public Object getBridgeExportParams(String id) {
        return hashBridgeExportParams.get(id);
    }

    public void setBridgeExportParams(String id, Object obj) {
        hashBridgeExportParams.put(id, obj);
    }

    public void removeBridgeExportParams(String id) {
        hashBridgeExportParams.remove(id);
    }

    /**
     * The literal is the receiver of equals, so a null type does not throw; any type other than
     * "import" or "export" stores nothing.
     */
    public void setBridgeInfo(String id, String data, String type) {
        if ("import".equals(type)) {
            hashImportBridgeInfo.put(id, data);
        } else if ("export".equals(type)) {
            hashExportBridgeInfo.put(id, data);
        }
    }

    /**
     * This returns null both for an unknown type and for an id that has not been set.
     */
    public String getBridgeInfo(String id, String type) {
        if ("import".equals(type)) {
            return hashImportBridgeInfo.get(id);
        } else if ("export".equals(type)) {
            return hashExportBridgeInfo.get(id);
        }
        return null;
    }

    public void setViewNames(String view) {
        // A single value overwritten by each call, not kept per id.
        viewNamesJSON = view;
    }

    public String getViewNames() {
        return viewNamesJSON;
    }
}

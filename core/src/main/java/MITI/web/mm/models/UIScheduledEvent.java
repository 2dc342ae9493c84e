package MITI.web.mm.models;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A scheduled event as the schedule page lists it: the event, the object it runs on, its
 * schedule (as the page's JSON) and when it last succeeded.
 */
public class UIScheduledEvent {
    private ObjectIdentifier id;
    private String name;
    private ObjectIdentifier objId;
    private String objName;
    private String objType;
    private long lastSuccessExecutedTime;
    private String schedule;

    public UIScheduledEvent(ObjectIdentifier event) {
        this.id = new ObjectIdentifier(event);
    }

    public ObjectIdentifier getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null when the event runs on no object.
     */
    public ObjectIdentifier getObjId() {
        return objId;
    }

    public void setObjId(ObjectIdentifier objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    /**
     * 0 when no successful run is known.
     */
    public long getLastSuccessExecutedTime() {
        return lastSuccessExecutedTime;
    }

    public void setLastSuccessExecutedTime(long lastSuccessExecutedTime) {
        this.lastSuccessExecutedTime = lastSuccessExecutedTime;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }
}

package MITI.web.mm.models;

import MITI.server.services.common.mir.SessionInfo;

/**
 * One run of an operation in an object's history: the session, its type, times and status, and
 * the object or connection it ran on. The object name starts as the operation's type.
 */
public class UIEventHistory {
    private int operationId;
    private String type;
    private long startTime;
    private long endTime;
    private short status;
    private int userId;
    private String objName;
    private String connFrom;
    private String connTo;

    public UIEventHistory(SessionInfo session) {
        this.operationId = session.getSessionId();
        this.type = session.getType();
        this.startTime = session.getStartTime();
        this.endTime = session.getEndTime();
        this.status = session.getStatus();
        this.userId = session.getUserId();
        this.objName = session.getType();
    }

    public int getOperationId() {
        return operationId;
    }

    public String getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * 0 while the operation runs.
     */
    public long getEndTime() {
        return endTime;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getConnFrom() {
        return connFrom;
    }

    public void setConnFrom(String connFrom) {
        this.connFrom = connFrom;
    }

    public String getConnTo() {
        return connTo;
    }

    public void setConnTo(String connTo) {
        this.connTo = connTo;
    }
}

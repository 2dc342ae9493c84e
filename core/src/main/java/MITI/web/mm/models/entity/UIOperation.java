package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.SessionInfo;

/**
 * An operation run on a content: its session, type, times, status and the entity it ran on.
 */
public class UIOperation {
    private int operationId;
    private String type;
    private long startTime;
    private long endTime;
    private short status;
    private int userId;
    private UIBaseEntity entity;

    public UIOperation(SessionInfo info) {
        this.operationId = info.getSessionId();
        this.type = info.getType();
        this.startTime = info.getStartTime();
        this.endTime = info.getEndTime();
        this.status = info.getStatus();
        this.userId = info.getUserId();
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

    public int getUserId() {
        return userId;
    }

    /**
     * Null when the operation has no main object.
     */
    public UIBaseEntity getEntity() {
        return entity;
    }

    public void setEntity(UIBaseEntity entity) {
        this.entity = entity;
    }
}

package MITI.server.services.log;

import MITI.server.services.common.LogEvent;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The <SessionStatistics> class represents session and operation statistics of a specific user.
 */
public class SessionStatistics {
    /**
     * Creates a new instance of <SessionStatistics> class.
     */
    public SessionStatistics() {
    }

    /**
     * Returns the user id for this object.
     */
    public ObjectIdentifier getUserId() {
        return userId;
    }

    /**
     * Sets the user id for this object.
     */
    public void setUserId(ObjectIdentifier userId) {
        this.userId = userId;
    }

    /**
     * Returns the session count
     */
    public int getSessionCount() {
        return sessionCount;
    }

    /**
     * Sets the session count.
     */
    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    /**
     * Returns the total session time.
     */
    public long getTotalSessionTime() {
        return totalSessionTime;
    }

    /**
     * Sets the total session time.
     */
    public void setTotalSessionTime(long totalSessionTime) {
        this.totalSessionTime = totalSessionTime;
    }

    /**
     * Returns the operation count.
     */
    public int getOperationCount() {
        return operationCount;
    }

    /**
     * Sets the operation count.
     */
    public void setOperationCount(int operationCount) {
        this.operationCount = operationCount;
    }

    /**
     * Gets the total operation time.
     */
    public long getTotalOperationTime() {
        return totalOperationTime;
    }

    /**
     * Sets the total operation time.
     */
    public void setTotalOperationTime(long totalOperationTime) {
        this.totalOperationTime = totalOperationTime;
    }

    /**
     * Gets the time of the last login of the user.
     */
    public long getLastLogin() {
        return lastLogin;
    }

    /**
     * Sets the time of the last login of the user.
     */
    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }

    /**
     * Returns a string version of this object.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Starts with Object's class name and hash code, because userId is never printed. A fresh
        // object yields "<identity> sessionCount=0; totalSessionTime=0(sec); operationCount=0;
        // totalOperationTime=0(sec)".
        sb.append(super.toString());
        // Zero is the unset default, so a record with no login set leaves out the lastLogin field
        // instead of formatting time zero.
        if (lastLogin > 0) {
            sb.append(" lastLogin=").append(LogEvent.formatLogEventTime(lastLogin)).append(';');
        }
        sb.append(" sessionCount=").append(sessionCount).append(';');
        // Both totals are labelled as seconds, and the setters store values unconverted, so
        // callers must pass seconds.
        sb.append(" totalSessionTime=").append(totalSessionTime).append("(sec);");
        sb.append(" operationCount=").append(operationCount).append(';');
        sb.append(" totalOperationTime=").append(totalOperationTime).append("(sec)");
        return sb.toString();
    }

    /**
     * Null until setUserId is called.
     */
    private ObjectIdentifier userId; // user id object
    private int sessionCount = 0;
    private long totalSessionTime = 0;
    private int operationCount = 0;
    private long totalOperationTime = 0;
    private long lastLogin = 0;
}

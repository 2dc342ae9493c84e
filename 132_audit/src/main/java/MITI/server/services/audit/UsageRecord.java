/*
 * Describes one entry in the top-usage rankings returned by Audit.getTopConfigurationUsage and
 * getTopLineageUsage. It pairs an object's id and name with session and operation counts and a
 * last-used time, all set through plain setters.
 */
package MITI.server.services.audit;

import MITI.server.services.common.mir.ObjectIdentifier;

public class UsageRecord
{
    private ObjectIdentifier id;
    private String name;
    /**
     * Counts are ints and are stored exactly as given, with no validation or aggregation in this
     * class.
     */
    private int sessionCount;
    private int operationCount;
    /**
     * lastUsed is a bare long, taken in the same form as the long date range passed to the usage
     * queries.
     */
    private long lastUsed;
    
    public ObjectIdentifier getId()
    {
        return id;
    }
    
    public void setId(ObjectIdentifier id)
    {
        this.id = id;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public int getSessionCount()
    {
        return sessionCount;
    }
    
    public void setSessionCount(int sessionCount)
    {
        this.sessionCount = sessionCount;
    }
    
    public int getOperationCount()
    {
        return operationCount;
    }
    
    public void setOperationCount(int operationCount)
    {
        this.operationCount = operationCount;
    }
    
    public long getLastUsed()
    {
        return lastUsed;
    }
    
    public void setLastUsed(long lastUsed)
    {
        this.lastUsed = lastUsed;
    }
}

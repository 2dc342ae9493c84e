/*
 * Holds one audit log entry as plain mutable fields and turns it into a readable sentence.
 * getDisplayText picks a format from the event type, using subType to choose among special cases
 * for links and unlinks. The fields subTypeDescription, message, object and relatedObject are
 * combined differently per case, so which ones must be set depends on the type.
 */
package MITI.server.services.audit;

public class AuditEvent
{
    /**
     * The timestamp is stored as a bare long with no unit or conversion applied here.
     */
    private long time;
    private AuditObject user;
    private AuditObject object;
    private AuditEventType type;
    /**
     * subType is a numeric code that getDisplayText reads only for LINK and UNLINK events.
     */
    private int subType;
    private String subTypeDescription;
    private AuditObject relatedObject;
    private String message;
    
    public long getTime()
    {
        return time;
    }
    
    public void setTime(long time)
    {
        this.time = time;
    }
    
    public AuditObject getUser()
    {
        return user;
    }

    public void setUser(AuditObject user)
    {
        this.user = user;
    }

    public AuditObject getObject()
    {
        return object;
    }

    public void setObject(AuditObject object)
    {
        this.object = object;
    }

    public AuditEventType getType()
    {
        return type;
    }

    public void setType(AuditEventType type)
    {
        this.type = type;
    }

    public int getSubType()
    {
        return subType;
    }

    public void setSubType(int subType)
    {
        this.subType = subType;
    }

    public String getSubTypeDescription()
    {
        return subTypeDescription;
    }

    public void setSubTypeDescription(String subTypeDescription)
    {
        this.subTypeDescription = subTypeDescription;
    }
    
    public AuditObject getRelatedObject()
    {
        return relatedObject;
    }
    
    public void setRelatedObject(AuditObject relatedObject)
    {
        this.relatedObject = relatedObject;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
    
    /**
     * type must be set before this is called, because a switch on a null enum throws
     * NullPointerException.
     */
    public String getDisplayText()
    {
        switch(type)
        {
            case ADD_CHILD:
            case DELETE_CHILD:
                // Example: ADD_CHILD with message "Orders" and subTypeDescription "Table" gives
                // "Added child Orders (Table)".
                return type.getText() + " " + message + " (" + subTypeDescription + ")";
            case NEW:
            case DELETE:
                return type.getText() + " " + message + " (" + subTypeDescription + ")";
            case COMMENT:
                return message;
            case SET_ATTRIBUTE:
            case SET_CUSTOM_ATTRIBUTE:
                return subTypeDescription + " was changed to '" + message + "'";
            case REMOVE_CUSTOM_ATTRIBUTE:
                return subTypeDescription + " was removed";
            case ASSIGN:
            case UNASSIGN:
                return type.getText() + " " + message + " (" + subTypeDescription + ")";
            case GRANT:
            case REVOKE:
                // Example: GRANT with description "Editor" and message "staff" gives "Granted
                // security role (Editor) to staff"; REVOKE swaps "to" for "from".
                return type.getText() + " (" + subTypeDescription + ") " + (type == AuditEventType.GRANT? "to " : "from ") + message;
            case ADD_STEWARD:
            case REMOVE_STEWARD:
                return type.getText() + " " + subTypeDescription + " " + message;
            case LINK:
                // Codes 454 and 453 build the same user/group sentence with object and
                // relatedObject swapped, and codes 455 and 456 do the same for
                // group/configuration. Both objects must therefore be set for these codes.
                if(subType == 454)
                    return "Added user " + object.getName() + " into group " + relatedObject.getName();
                else if(subType == 453)
                    return "Added user " + relatedObject.getName() + " into group " + object.getName();
                else if(subType == 455)
                    return "Assigned group " + object.getName() + " to configuration " + relatedObject.getName();
                else if(subType == 456)
                    return "Assigned group " + relatedObject.getName() + " to configuration " + object.getName();
                else if((subType / 1000000 == 2) && (relatedObject != null))
                    return subTypeDescription + ": " + relatedObject.getName();
                else
                    return subTypeDescription + (message.isEmpty()? "":": " + message);
            // Mirrors the LINK branch with the same codes and checks, producing "Removed" or
            // "Unassigned" wording instead.
            case UNLINK:
                if(subType == 454)
                    return "Removed user " + object.getName() + " from group " + relatedObject.getName();
                else if(subType == 453)
                    return "Removed user " + relatedObject.getName() + " from group " + object.getName();
                else if(subType == 455)
                    return "Unassigned group " + object.getName() + " from configuration " + relatedObject.getName();
                else if(subType == 456)
                    return "Unassigned group " + relatedObject.getName() + " from configuration " + object.getName();
                else if((subType / 1000000 == 2) && (relatedObject != null))
                    return subTypeDescription + ": " + relatedObject.getName();
                else
                    return subTypeDescription + (message.isEmpty()? "":": " + message);
            // This covers MOVE, WORKFLOW_TRANSITION, AUTHENTICATION, OPERATION and CONFIGURATION.
            // An empty message yields just the description, with no trailing colon.
            default:
                return subTypeDescription + (message.isEmpty()? "":": " + message);
        }
    }
}

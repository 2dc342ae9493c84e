/*
 * Event that starts a named user-defined script on a main object through the operation service,
 * using an operation type supplied by the subclass and optional parameters. EventQueue calls
 * execute on its worker thread and logs the returned int with MSG_STARTED_EVENT. Any of the four
 * checked service failures is rethrown as EventException carrying the original message and cause.
 */
package MITI.server.events;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.ScriptDoesNotExistException;

/**
 * Linked user-defined scripts. 
 */
public abstract class UserDefinedScriptEvent extends OperationEvent {

    private String scriptName = null;

    /**
     * The check comes after super because Java requires the superclass call first. A null or empty
     * name throws IllegalArgumentException, so a constructed instance always has a non-empty name.
     */
    protected UserDefinedScriptEvent(SessionHandle sid, ObjectIdentifier oid, String scriptName) {
        super(sid, oid);
        this.scriptName = scriptName;
        if (scriptName == null || scriptName.length() == 0) {
            throw new IllegalArgumentException("Script name is empty."); //$NON-NLS-1$
        }
    }
        
    protected abstract String getOperationType();

    /**
     * Null by default; subclasses override this to pass operation parameters.
     */
    protected OperationParameters getParameters() {
        return null;
   }
	
    @Override
    public int execute(final Services services) throws EventException {
        try {
            return services.getOperation().startUserDefinedScript(getSessionId(), getMainObjectId(), getOperationType(), scriptName, getParameters());
        } catch (ScriptDoesNotExistException e) {
            throw new EventException(e.getMessage(), e);
        } catch (ServiceException e) {
            throw new EventException(e.getMessage(), e);
        } catch (AuthenticationException e) {
            throw new EventException(e.getMessage(), e);
        } catch (AuthorizationException e) {
            throw new EventException(e.getMessage(), e);
        }
    }
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // For example, type X with script s and no main object gives "X event (s)"; when a main
        // object exists, " for " and its text are appended.
        sb.append(getOperationType()).append(" event (").append(scriptName).append(")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if (getMainObjectId() != null) {
            sb.append(" for ").append(getMainObjectId().toString()); //$NON-NLS-1$
        }
        
        return sb.toString();
    }
}

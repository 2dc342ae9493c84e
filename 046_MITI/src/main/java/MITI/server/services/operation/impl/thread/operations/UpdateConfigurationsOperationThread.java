/*
 * Runs as a schedulable server operation that brings auto-updating configurations up to date, one
 * entity per processEntity call. For an entity of type 169, it reads attribute 341 of that entity
 * through the repository. If that value is true, it starts a configuration update operation and
 * waits for it to finish. Each outcome is logged and added to one of two instance counters, which
 * printLog later reports.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.LogException;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;

public class UpdateConfigurationsOperationThread extends SchedulableServerOperationThread {			
	private final static String OPER_NAME = "Update configurations";
	private final static String OPER_DESC = "Update the configurations, which have the 'auto update' set, to use the latest or published version of the models";
	// Entity type ids this script applies to
	private static final ServerScriptDefinition SCRIPT_DEFINITION = UserDefinedServerScriptList.build(OPER_NAME, OPER_DESC, UpdateConfigurationsOperationThread.class.getName(), new short[] {156, 157, 168, 169}, new String[] {"Schedule", "OnDemand", "AdminMenu"});

	/**
	 * Every instance returns the same static definition built once when the class loads.
	 */
	protected ServerScriptDefinition getDefinition() {
		return SCRIPT_DEFINITION;
	}
	private Services services = null;
	/**
	 * Counts entities whose update finished with true; failedCount counts those that returned
	 * false or threw. Neither is reset, so both total every processEntity call made on this
	 * instance.
	 */
	private int updatedCount = 0;
	private int failedCount = 0;

    public UpdateConfigurationsOperationThread(Services services, ObjectIdentifier oper, OperationParameters params ) {
        super(services, OPER_NAME, oper);
        this.services = services;              
    }
    
    @Override
    protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
    	// Counters are logged as strings, with the success count first and then the failure count.
    	OPER.MSG_UPDATE_CONFIGURATION_SUCCEEDED_COUNT.log(String.valueOf(updatedCount));
    	OPER.MSG_UPDATE_CONFIGURATION_FAILED_COUNT.log(String.valueOf(failedCount));
    }

	@Override
    protected boolean processEntity(Entity e) throws AuthenticationException, AuthorizationException, ServiceException {
    	// Stays true for entities of other types and for entities that are skipped, so only an
    	// attempted update can report failure.
    	boolean ret = true;    	
    	if (e.getEntityType().getId() == 169 ) {
  
    		OPER.MSG_UPDATING_CONFIGURATION_VERSION.log(e.toString());    		
    		// Auto update attribute of the configuration
    		Attribute a = services.getRepository().getMirAttribute(getOperationSession(), e.getId(), 341);
    		// A missing attribute (null) and a false value are treated alike: nothing is started
    		// and the skip is logged.
    		if (a != null && a.toBoolean()) {
        		String excMessage = "";
    			try {
    	    		// The boolean returned by waitOperationCompletion for the started operation
    	    		// becomes this entity's result.
    	    		ret = waitOperationCompletion(services.getOperation().startConfigurationUpdate(getOperationSession(), e.getId()));
    			} catch(AuthenticationException | AuthorizationException | LogException | ServiceException ex) {
    				ret = false;
    				excMessage = ex.getMessage();
    			}
        		if (ret) {
        			updatedCount++;
        			OPER.MSG_UPDATE_CONFIGURATION_SUCCEEDED.log(e.toString());
        		} else {
        			failedCount++;
        			OPER.ERR_UPDATE_CONFIGURATION_FAILED.log(e.toString(), excMessage);
        		}
        	}
    		else {
    			OPER.MSG_CONFIGURATION_NOT_AUTO_UPDATE.log(e.toString());
    		}
    	}
    	
    	return ret;
    }
}

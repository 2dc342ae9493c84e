/*
 * For entities of type 310 or 338, finds their relationships of type 395 and starts an
 * upgrade-mapping operation on each related entity. Each operation is awaited before the next one
 * starts, so upgrades run one at a time. Every result is logged against the source entity. No
 * counters are kept, so printLog has nothing to report.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.messages.MIROperationImpl.OPER;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.log.LogException;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;

public class UpgradeMappingOperationThread extends SchedulableServerOperationThread {
	/**
	 * The operation name and description are both the same text that the constructor passes as the
	 * operation name.
	 */
	private final static ServerScriptDefinition SCRIPT_DEFINITION =
		UserDefinedServerScriptList.build(
			"Upgrade a Logical or Physical mapping to the Data Mapping",
			"Upgrade a Logical or Physical mapping to the Data Mapping",
			UpgradeMappingOperationThread.class.getName(),
			new short[] {
				156, 
				157,
				310,
				338 },
			new String[] { "Menu", "AdminMenu" });

	private Services services;

    public UpgradeMappingOperationThread(Services services, ObjectIdentifier oper, OperationParameters params ) {
        super(services, "Upgrade a Logical or Physical mapping to the Data Mapping", oper);
        this.services = services;
    }

	@Override
	protected ServerScriptDefinition getDefinition() {
		return SCRIPT_DEFINITION;
	}

	@Override
    protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
    }

    @Override
    protected boolean processEntity(Entity e) throws AuthenticationException, AuthorizationException, ServiceException {
    	// Stays true for other entity types and when the entity has no matching relationships.
    	boolean ret = true;
    	if (e.getEntityType().getId() == 310 
    			|| e.getEntityType().getId() == 338 ) {
			/* Get the related data mapping entities */
			Relationship[] rels = services.getRepository().listMirRelationships(
				getOperationSession(), e.getId(), 
				new int[] { 395 }, null
			);
        	// Declared outside the loop, so a message from an earlier failed relationship is still
        	// logged if a later one returns false without throwing.
        	String excMessage = "";
			/* for each, launch an operation */
			for (Relationship rel : rels) {
    			// A failure on one related entity is caught here, so the loop continues with the
    			// remaining relationships.
    			try {
    	    		ret = waitOperationCompletion(services.getOperation().startUpgradeMapping(getOperationSession(), rel.getEntity().getId()));
    			} catch(AuthenticationException | AuthorizationException | LogException | ServiceException ex) {
    				ret = false;
    				excMessage = ex.getMessage();
    			}
        		if (ret) {
        			// Both log calls name e, the source entity, so several related upgrades
        			// produce lines with the same name.
        			OPER.MSG_UPDATE_MAPPING_SUCCEEDED.log(e.toString());
        		} else {
                    OPER.ERR_UPDATE_MAPPING_FAILED.log(e.toString(), excMessage);
        		}
			}
    	}
    	// Holds only the last relationship's outcome: a failure followed by a success returns
    	// true.
    	return ret;
    }
}

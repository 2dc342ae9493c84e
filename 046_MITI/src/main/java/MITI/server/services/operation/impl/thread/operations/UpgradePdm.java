/*
 * For entities of type 350, lists every stored version of that entity through the internal
 * repository interface. It then upgrades the physical data model for each version in turn. A
 * LicenseException raised along the way is rethrown as a ServiceException so that processEntity
 * keeps its declared exceptions. printLog is empty because nothing is tallied.
 */
package MITI.server.services.operation.impl.thread.operations;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.OperationParameters;
import MITI.server.services.operation.impl.ServerScriptDefinition;
import MITI.server.services.operation.impl.UserDefinedServerScriptList;
import MITI.server.services.repository.RepositoryInternal;

import java.util.Collection;

public class UpgradePdm extends SchedulableServerOperationThread
{
	private final static String OPER_NAME = "Upgrade physical data model";
	private final static String OPER_DESC = "Upgrade physical data model";
	private static final ServerScriptDefinition SCRIPT_DEFINITION =
		UserDefinedServerScriptList.build(
			OPER_NAME,
			OPER_DESC,
			UpgradePdm.class.getName(),
			new short[] {156, 157, 350 },
			new String[] {"Schedule", "OnDemand", "Menu", "AdminMenu"});
	/**
	 * Every instance shares one static definition.
	 */
	protected ServerScriptDefinition getDefinition() { return SCRIPT_DEFINITION; }

	private Services services = null;

    public UpgradePdm(Services services, ObjectIdentifier oper, OperationParameters params ) {
        super(services, OPER_NAME, oper);
        this.services = services;              
    }
    
    @Override
    protected void printLog() throws AuthenticationException, AuthorizationException, ServiceException {
    }

	@Override
    protected boolean processEntity(Entity e) throws AuthenticationException, AuthorizationException, ServiceException {
		try {
			// Never reassigned, so the method returns true whenever it completes; failures surface
			// only as exceptions.
			boolean ret = true;    	
			if (e.getEntityType().getId() == 350 ) {
				// listVersions is reached by casting the repository to RepositoryInternal, and its
				// result is cast to a collection of ObjectIdentifier.
				for (ObjectIdentifier oi : (Collection<ObjectIdentifier>) ((RepositoryInternal) services.getRepository()).listVersions(getOperationSession(), e.getId())) {
					// The versions are upgraded in sequence, so an exception on one version stops
					// the remaining ones.
					services.getPhysicalDataModel().upgrade(getOperationSession(), oi);
				}
			}
			return ret;
		} catch (LicenseException e1) {
			// The original message and cause are kept in the wrapping exception.
			throw new ServiceException(e1.getMessage(), e1);
		}
    }
}

/*
 * Supplies the inherited log facade with a log client obtained through a MimbFacade connected to
 * the encoded MIMB URL. The parent starts with no client. The constructor initializes the MIMB
 * client and takes its log client. Any failure is logged with the URL and is not rethrown, so log
 * is not assigned here.
 */
package MITI.web.mm.facades;

import MITI.messages.MM.MIRWEB;
import MITI.util.log.MIRLogger;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.LogFacade;
import MITI.web.mm.MMSession;
import MITI.web.mm.exceptions.CommandFaultException;

import java.rmi.RemoteException;

/**
 * 
 * <p>
 * {@link MimbLogFacade} A facade wrapper around MimbServices to streamline the business methods of obtaining logs from MIMB.
 * </p>
 * 
 */
public class MimbLogFacade extends LogFacade {

	public MimbLogFacade(MMSession session, String encodedMimbUrl) {
		super(session.getServices().getSessionId(), null);
		
		try {
			MimbFacade facade = new MimbFacade(session.getServices());
			facade.initMimbClient(encodedMimbUrl);
			log = facade.getLogClient();
		} catch (WebServiceException | RemoteException | CommandFaultException | MimbException e) {
			MIRLogger.getLogger().log(MIRWEB.ERR_APPLICATION_EXCEPTION.generateLogEvent(e, getClass().getName(), encodedMimbUrl, ""));
		}
	}
}

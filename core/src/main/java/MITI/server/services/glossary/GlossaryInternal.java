package MITI.server.services.glossary;

import MITI.sdk.MIRModel;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;

/** Glossary operations used inside the server only. */
public abstract class GlossaryInternal extends Glossary {

	/**
	 * Imports a model into the glossary under rootId: its packages become categories and its
	 * elements terms, with the given stewards (may be null).
	 */
	public abstract ImportModelStatistics importModel(SessionHandle session, MIRModel model, ObjectIdentifier rootId,
			ObjectIdentifier[] stewardIds) throws AuthenticationException, AuthorizationException, ServiceException;
}

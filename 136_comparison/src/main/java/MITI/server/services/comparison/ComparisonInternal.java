/*
 * Extends the abstract comparison service with one more abstract operation that compares two
 * models given as files instead of identifiers, using concrete comparison options.
 */
package MITI.server.services.comparison;

import MITI.comparison.complete.CompareOptionsImpl;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;

import java.io.File;

/**
 * A concrete subclass must implement the three inherited operations and this file-based overload,
 * which returns no result.
 */
public abstract class ComparisonInternal extends Comparison {

	/*
	 * Compare two models given as files
	 */
	
	public abstract void compareModels(SessionHandle session, File orig, File vers, CompareOptionsImpl options)
			throws AuthenticationException, AuthorizationException, ServiceException;
}

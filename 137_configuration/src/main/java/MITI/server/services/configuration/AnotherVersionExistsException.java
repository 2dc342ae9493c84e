/*
 * Service error that Configuration.createFolderContent declares; both constructors pass the
 * message and optional cause straight to ServiceException.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.ServiceException;

public class AnotherVersionExistsException extends ServiceException{

	private static final long	serialVersionUID	= 1L;

	public AnotherVersionExistsException(String message) {
		super(message);
	}

	public AnotherVersionExistsException(String message, Throwable cause) {
		super(message, cause);
	}


}

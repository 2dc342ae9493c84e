package MITI.server.services.repository;

import MITI.server.services.common.ServiceException;

/**
 * Objects cannot be deleted because other contents depend on them.
 */
public class DeleteDependenciesException extends ServiceException {
	private static final long serialVersionUID = 1L;

	public DeleteDependenciesException(String message) {
		super(message);
	}
}

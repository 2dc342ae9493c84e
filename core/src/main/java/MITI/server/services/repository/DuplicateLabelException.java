package MITI.server.services.repository;

import MITI.server.services.common.ServiceException;

/**
 * A label of that name already exists.
 */
public class DuplicateLabelException extends ServiceException {
	private static final long serialVersionUID = 1L;

	public DuplicateLabelException(String message) {
		super(message);
	}
}

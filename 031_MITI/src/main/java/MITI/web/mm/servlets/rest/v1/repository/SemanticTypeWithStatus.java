/*
 * Extends SemanticType with a TagStatus that callers can read and replace; the constructor passes
 * the given type's id and the type itself to the SemanticType constructor.
 */
package MITI.web.mm.servlets.rest.v1.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.common.tag.global.SemanticType;

public class SemanticTypeWithStatus extends SemanticType {

	/**
	 * The constructor stores any value given, null included.
	 */
	private TagStatus status;

	public SemanticTypeWithStatus(SemanticType type, TagStatus status) throws ServiceException, AuthenticationException, AuthorizationException {
		super(type.getId(), type);
		this.status = status;
	}

	public TagStatus getStatus() {
		return this.status;
	}

	public void setStatus(TagStatus status) {
		this.status = status;
	}
}

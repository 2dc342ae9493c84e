/*
 * Looks up and validates metamodel links between element types, throwing ServiceException with a
 * repository message whenever no suitable link exists or a supplied link does not fit. All four
 * methods are static and stateless and read link type codes, owner classes and destination classes
 * from the MIR metamodel. The aggregation lookup and check accept only link type 3. The reference
 * lookup rejects types 2 and 3, and the reference check accepts only type 0.
 */
package MITI.server.services.repository.impl;

import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.server.services.common.ServiceException;

public class RepositoryDBUtil {

	/**
	 * Scans every link of the owner's meta class for a type 3 link whose destination class is a
	 * superclass of validDestType; when several match, the last one scanned is returned.
	 */
	public static MIRMetaLink getAggregationLink(short ownerType, short validDestType) throws ServiceException {
		MIRMetaLink singleAggrLink = null;
		MIRMetaClass ownerMetaClass = MIRMetaClass.getByElementType(ownerType);
		for (byte i = 0; i < ownerMetaClass.getLinkCount(); i++) {
			MIRMetaLink link = ownerMetaClass.getLink(i);
			if (link.getType() == 3 && link.getDestinationMetaClass().isSuperClassOf(validDestType)) {
				if (singleAggrLink != null) { // two aggregation links with valid destination found
					REPO.ERR_MULTIPLE_AGGREGATION_LINKS.getMessage(MIRElementType.getName(ownerType),
							MIRElementType.getName(validDestType), singleAggrLink.getName(), link.getName());
				}
				singleAggrLink = link;
			}
		}

		// An owner with no matching link is reported as an error instead of returning null.
		if (singleAggrLink == null) {
			throw new ServiceException(REPO.ERR_NO_AGGREGATION_LINK.getMessage(MIRElementType.getName(validDestType), 
					ownerMetaClass.getName()));
		}
		return singleAggrLink;
	}

	/**
	 * Resolves the link for an association type code, refusing unknown codes as well as links of
	 * type 2 or 3.
	 */
	public static MIRMetaLink getReferenceLink(short associationType) throws ServiceException {
		final MIRMetaLink link = MIRMetaLink.getByAssociationType(associationType);
		if (link == null) {
			throw new ServiceException(REPO.ERR_INVALID_ASSOCIATION_TYPE.getMessage(String.valueOf(associationType)));
		}
		final int type = link.getType();
		if (type == 2 || type == 3) {
			throw new ServiceException(REPO.ERR_AGGREGATION_LINK.getMessage());
		}
		return link;
	}

	public static void checkAggregationLink(final short ownerType, final MIRMetaLink link, final short validDestType) throws ServiceException {
		if (link == null) {
			throw new ServiceException(REPO.ERR_INVALID_ASSOCIATION_TYPE.getMessage(""));
		}
		if (link.getType() != 3) {
			throw new ServiceException(REPO.ERR_INVALID_ASSOCIATION_TYPE.getMessage(link.getName()));
		}
		// Both ends must fit: the link's owner class has to be a superclass of ownerType, and its
		// destination class a superclass of validDestType.
		if (!link.getOwner().isSuperClassOf(ownerType) || !link.getDestinationMetaClass().isSuperClassOf(validDestType)) {
			throw new ServiceException(REPO.ERR_INVALID_LINK_TYPE.getMessage(link.getName(), MIRElementType.getName(ownerType), MIRElementType.getName(validDestType)));
		}
	}

	public static void checkReferenceLink(final short ownerType, final MIRMetaLink link, final short validDestType) throws ServiceException {
		if (link == null) {
			throw new ServiceException(REPO.ERR_INVALID_ASSOCIATION_TYPE.getMessage(""));
		}
		// Same null and end checks as checkAggregationLink, but the link must have type 0 instead
		// of 3.
		if (link.getType() != 0) {
			throw new ServiceException(REPO.ERR_INVALID_ASSOCIATION_TYPE.getMessage(link.getName()));
		}
		if (!link.getOwner().isSuperClassOf(ownerType) || !link.getDestinationMetaClass().isSuperClassOf(validDestType)) {
			throw new ServiceException(REPO.ERR_INVALID_LINK_TYPE.getMessage(link.getName(), MIRElementType.getName(ownerType), MIRElementType.getName(validDestType)));
		}
	}
}

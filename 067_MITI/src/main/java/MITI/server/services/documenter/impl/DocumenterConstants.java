/*
 * Shared constants for the documenter implementation: two DbType values for classifiers and
 * features, and attribute constants built from the matching AttributeSystemType values.
 */
package MITI.server.services.documenter.impl;

import MITI.server.constants.AttributeConstant;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.repository.database.DbType;

public class DocumenterConstants {
	//DbTypes
	public static final DbType CLASSIFIER = new DbType(null, 1);
	/**
	 * getEntity accepts an entity when its type id equals a DbType's technical type, or its system
	 * type equals the DbType's system type.
	 */
	public static final DbType FEATURE = new DbType(null, 2);
	
	//System attributes
	public static final AttributeConstant NAME = AttributeConstant.build(AttributeSystemType.NAME);
	public static final AttributeConstant DESCRIPTION = AttributeConstant.build(AttributeSystemType.DESCRIPTION);
	public static final AttributeConstant PHYSICAL_NAME = AttributeConstant.build(AttributeSystemType.PHYSICAL_NAME);
	public static final AttributeConstant OPERATION = AttributeConstant.build(AttributeSystemType.OPERATION);
	public static final AttributeConstant EXTERNAL_ID = AttributeConstant.build(AttributeSystemType.EXTERNAL_ID);
	public static final AttributeConstant TYPE_DATATYPE = AttributeConstant.build(AttributeSystemType.TYPE_DATATYPE);
}

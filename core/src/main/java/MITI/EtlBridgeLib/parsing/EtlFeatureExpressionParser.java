package MITI.EtlBridgeLib.parsing;

import MITI.EtlBridgeLib.DesignTreeProcessor;

/**
 * Parses the expressions of the feature maps of an ELT statement of a runtime (SQL expressions of
 * the database the statement runs in) into the source columns they read.
 */
public class EtlFeatureExpressionParser extends MappingExpressionParser
{
	public EtlFeatureExpressionParser(DesignTreeProcessor aProcessor, int aParserType, int aDbType)
	{
		super(aProcessor, aParserType, aDbType);
	}
}

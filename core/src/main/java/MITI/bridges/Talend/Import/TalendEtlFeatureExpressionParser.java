package MITI.bridges.Talend.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parsing.EtlFeatureExpressionParser;

/**
 * Parses the expressions of the ELT components of a Talend job (tELTMap and the like), SQL of the
 * database the statement runs in, into the columns they read.
 */
public class TalendEtlFeatureExpressionParser extends EtlFeatureExpressionParser
{
	public TalendEtlFeatureExpressionParser(DesignTreeProcessor aProcessor, int aParserType, int aDbType)
	{
		super(aProcessor, aParserType, aDbType);
	}
}

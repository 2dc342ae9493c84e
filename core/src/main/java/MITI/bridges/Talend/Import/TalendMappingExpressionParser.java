package MITI.bridges.Talend.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parsing.MappingExpressionParser;
import MITI.sdk.MIRElementNode;

import java.util.List;

/**
 * Parses the Java expressions of the maps of a Talend job (tMap and the like) into the columns
 * they read: a method called on a column (row1.name.toUpperCase()) reads the column; a name
 * starting with a routine of the project (StringHandling.UPCASE(...)) reads none.
 */
public class TalendMappingExpressionParser extends MappingExpressionParser
{
	public TalendMappingExpressionParser(DesignTreeProcessor aProcessor, int aParserType, int aDbType)
	{
		super(aProcessor, aParserType, aDbType);
	}

	@Override
	protected List<String> getColumnName(List<String> aName, boolean aCalled)
	{
		List<String> column = aCalled ? aName.subList(0, aName.size() - 1) : aName;
		if (column.isEmpty())
			return null;
		MIRElementNode node = new MIRElementNode();
		node.setName(column.get(0));
		return imvProcessor.isNamespaceName(node) ? null : column;
	}
}

package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRTransformation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A tRunJob component: the job it runs is embedded by the job processor, so it makes no
 * transformation of its own. It gives the values it passes to the context of that job.
 */
public class tRunJob extends AbstractComponentConverter
{
	@Override
	protected MIRTransformation createMirTransformation(INodeType node)
	{
		return null;
	}

	@Override
	protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
	{
	}

	/**
	 * The context variables the component sets in the job it runs, with the expressions of their
	 * values (its CONTEXTPARAMS table: a name then a value each row), in order.
	 */
	public static Map<String, String> readContextParameters(INodeType node)
	{
		Map<String, String> parameters = new LinkedHashMap<String, String>();
		if (!node.isParameterExists("CONTEXTPARAMS"))
			return parameters;
		String name = null;
		List<INodeParameter> values = node.getParameter("CONTEXTPARAMS").getSubElementsByTagName("elementValue");
		for (INodeParameter value : values)
		{
			String ref = value.getAttribute("elementRef");
			if (ref.equals("PARAM_NAME_COLUMN"))
				name = value.getValue();
			else if (ref.equals("PARAM_VALUE_COLUMN") && name != null)
			{
				parameters.put(name, value.getValue());
				name = null;
			}
		}
		return parameters;
	}
}

package MITI.EtlBridgeLib.parameterProcessor;

/**
 * A parameter written between a start and an end mark (#name#), or after a start mark alone up
 * to the first separator (when the end mark is empty). A separator met before the end mark means
 * the start mark began no parameter.
 */
public class MIRSimpleParameterFinder extends MIRParameterFinder
{
	protected final String imvStartParam;
	protected final String imvEndParam;
	protected final String imvSeparators;

	public MIRSimpleParameterFinder(String startParam, String endParam, String separators)
	{
		imvStartParam = startParam;
		imvEndParam = endParam == null ? "" : endParam;
		imvSeparators = separators == null ? "" : separators;
	}

	@Override
	public String findParameter(String sourceCode, Positions position)
	{
		int from = Math.max(position.start, 0);
		while (sourceCode != null && imvStartParam != null && !imvStartParam.isEmpty())
		{
			int start = sourceCode.indexOf(imvStartParam, from);
			if (start < 0)
				break;
			int i = start + imvStartParam.length();
			int end = -1;
			while (i < sourceCode.length())
			{
				if (!imvEndParam.isEmpty() && sourceCode.startsWith(imvEndParam, i))
				{
					end = i + imvEndParam.length();
					break;
				}
				if (imvSeparators.indexOf(sourceCode.charAt(i)) >= 0)
					break;
				i++;
			}
			if (end < 0 && imvEndParam.isEmpty())
				end = i;
			int nameLength = end - start - imvStartParam.length() - imvEndParam.length();
			if (end > 0 && nameLength > 0)
			{
				position.start = start;
				position.end = end;
				return sourceCode.substring(start, end);
			}
			from = start + 1;
		}
		position.start = -1;
		position.end = -1;
		return "";
	}
}

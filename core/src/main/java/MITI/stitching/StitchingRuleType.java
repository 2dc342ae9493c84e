/*
 * Names a stitching matching rule number for messages through one switch; rules 3 and 4 share one
 * name.
 */
package MITI.stitching;

/**
 * The names of the matching rules of a stitching, for messages.
 */
public class StitchingRuleType
{
	private StitchingRuleType()
	{
	}

	public static String getName(short rule)
	{
		switch (rule) {
		case 1:
			return "Database (by schema)";
		case 2:
			return "File";
		case 3:
		case 4:
			return "Database (by schema matching)";
		case 6:
			return "Native id";
		case 7:
			return "MicroStrategy";
		case 11:
			return "Documenter";
		case 12:
			return "Semantic";
		case 14:
			return "Data mapping";
		case 15:
			return "Hash id";
		// Any unlisted number, such as 5, comes back as "Rule 5".
		default:
			return "Rule " + rule;
		}
	}
}

package MITI.EtlBridgeLib.parameterProcessor;

/**
 * Finds the parameters written in the text of an ETL design (expressions, SQL, names), so that
 * the post-processor can put their values in place.
 */
public abstract class MIRParameterFinder
{
	/**
	 * Where to look and what was found: the search starts at start; a parameter found spans
	 * start (included) to end (excluded). Both are -1 when none is found.
	 */
	public static class Positions
	{
		public int start;
		public int end;

		public Positions(int start)
		{
			this.start = start;
			this.end = start;
		}
	}

	/**
	 * The first parameter of the text at or after the start of the position (as written, or its
	 * name as a finder gives it), with its extent in the position; "" when there is none.
	 */
	public abstract String findParameter(String sourceCode, Positions position);
}

package MITI.stitching.base;

import MITI.server.services.common.mir.StitchingRule;

/**
 * How a stitching matches objects: the user's stitching rule (default schema, ignored and mapped
 * schemas), the matching rule and how the case of names is compared.
 */
public class StitchingOptions
{
	/**
	 * The case the supplier keeps names in (the model's case type): names are compared exactly for
	 * MIXED, ignoring case for UPPER and LOWER.
	 */
	public enum MatchCase
	{
		MIXED, UPPER, LOWER;

		/** The match case of the case type; MIXED for an unknown one. */
		public static MatchCase getByType(byte type)
		{
			return type >= 0 && type < values().length ? values()[type] : MIXED;
		}
	}

	private final StitchingRule stitchingRule;
	private final short matchingRule;
	private final MatchCase matchCase;

	public StitchingOptions(StitchingRule stitchingRule, short matchingRule, MatchCase matchCase)
	{
		this.stitchingRule = stitchingRule != null ? stitchingRule : new StitchingRule();
		this.matchingRule = matchingRule;
		this.matchCase = matchCase != null ? matchCase : MatchCase.MIXED;
	}

	public StitchingRule getStitchingRule()
	{
		return stitchingRule;
	}

	public short getMatchingRule()
	{
		return matchingRule;
	}

	public MatchCase getMatchCase()
	{
		return matchCase;
	}
}

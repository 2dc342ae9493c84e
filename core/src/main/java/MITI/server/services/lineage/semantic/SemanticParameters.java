package MITI.server.services.lineage.semantic;

/**
 * How a semantic lookup goes: where definitions and usages are looked for (directly linked
 * objects, objects reached through lineage, both or none), whether only glossary terms count,
 * the order of ranked results, whether usages are followed backwards and whether classifications
 * count.
 */
public class SemanticParameters {
	/** Where semantic objects are looked for. */
	public enum LookupType {
		NONE, DIRECT, REMOTE, BOTH
	}

	private final LookupType definitionLookup;
	private final LookupType usageLookup;
	private final boolean glossaryOnly;
	private final boolean descending;
	private final boolean reverseUsages;
	private final boolean classifications;

	public SemanticParameters(LookupType definitionLookup, LookupType usageLookup, boolean glossaryOnly, boolean descending,
			boolean reverseUsages, boolean classifications) {
		this.definitionLookup = definitionLookup;
		this.usageLookup = usageLookup;
		this.glossaryOnly = glossaryOnly;
		this.descending = descending;
		this.reverseUsages = reverseUsages;
		this.classifications = classifications;
	}

	public LookupType getDefinitionLookup() {
		return definitionLookup;
	}

	public LookupType getUsageLookup() {
		return usageLookup;
	}

	public boolean isGlossaryOnly() {
		return glossaryOnly;
	}

	public boolean isDescending() {
		return descending;
	}

	public boolean isReverseUsages() {
		return reverseUsages;
	}

	public boolean isClassifications() {
		return classifications;
	}
}

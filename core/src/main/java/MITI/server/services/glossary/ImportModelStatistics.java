package MITI.server.services.glossary;

import java.util.HashMap;
import java.util.Map;

import MITI.sdk.MIRElement;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Result of importing a model into a glossary: the glossary object created for each model
 * element, and the counts of the created objects.
 */
public class ImportModelStatistics {

	/** Counts of the glossary objects and term relationships created by an import. */
	public static class GlossaryObjectCounter {
		public int categories;
		public int terms;
		public int termRelationships_Aggregation;
		public int termRelationships_Association;
		public int termRelationships_Generalization;

		/** Counts an object of the given glossary entity type; other types are not counted. */
		public void countEntity(int type) {
			if (type == GlossaryConstants.CATEGORY)
				categories++;
			else if (type == GlossaryConstants.TERM)
				terms++;
		}

		/**
		 * Counts a relationship of the given glossary relationship type. Containment counts as
		 * aggregation, more general/specific as generalization, the other links between terms
		 * as association; a category reference is not a term relationship.
		 */
		public void countRelationship(int type) {
			if (type == GlossaryConstants.TERM__CONTAINS__TERM_ID || type == GlossaryConstants.TERM__CONTAINED_BY__TERM_ID)
				termRelationships_Aggregation++;
			else if (type == GlossaryConstants.TERM__MORE_GENERAL__TERM_ID || type == GlossaryConstants.TERM__MORE_SPECIFIC__TERM_ID)
				termRelationships_Generalization++;
			else if (type != GlossaryConstants.CATEGORY__REFERENCE__TERM_ID && type != GlossaryConstants.TERM__REFERENCED_BY__CATEGORY_ID)
				termRelationships_Association++;
		}
	}

	private final Map<MIRElement, ObjectIdentifier> cache = new HashMap<MIRElement, ObjectIdentifier>();
	private final GlossaryObjectCounter counter = new GlossaryObjectCounter();

	/** The glossary object created for each imported model element (filled by the converter). */
	public Map<MIRElement, ObjectIdentifier> getCache() {
		return cache;
	}

	public GlossaryObjectCounter getCounter() {
		return counter;
	}
}

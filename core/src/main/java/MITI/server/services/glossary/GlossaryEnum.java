package MITI.server.services.glossary;

/**
 * Fixed value lists of the glossary attributes that only take known values: the workflow status
 * of a term, its publication state and its type.
 */
public abstract class GlossaryEnum {

	/** All values the attribute accepts, in display order. */
	public abstract String[] getAllItems();

	/** The value an attribute takes when it is created without one. */
	public abstract String getDefault();

	/** Workflow status of a term (attribute GlossaryConstants.STATUS). */
	public static class TermStatus extends GlossaryEnum {
		public static final String[] STATUSES = { "Candidate", "Draft", "UnderReview", "PendingApproval", "Approved", "Published",
				"Deprecated" };

		@Override
		public String[] getAllItems() {
			return STATUSES;
		}

		@Override
		public String getDefault() {
			return "Published";
		}

		/**
		 * The display name of a status value: the words of the stored value are separated,
		 * "PendingApproval" gives "Pending Approval". Null stays null.
		 */
		public static String getName(String status) {
			if (status == null)
				return null;
			StringBuilder sb = new StringBuilder(status.length() + 4);
			for (int i = 0; i < status.length(); i++) {
				char c = status.charAt(i);
				if (i > 0 && Character.isUpperCase(c) && Character.isLowerCase(status.charAt(i - 1)))
					sb.append(' ');
				sb.append(c);
			}
			return sb.toString();
		}
	}

	/** Type of a term (attribute GlossaryConstants.TERM__TYPE). */
	public static class TermType extends GlossaryEnum {
		public static final String[] TYPES = { "Business", "Domain", "Entity", "Attribute", "Possible Value" };

		@Override
		public String[] getAllItems() {
			return TYPES;
		}

		@Override
		public String getDefault() {
			return "Business";
		}
	}

	/** Publication state of a term (attribute GlossaryConstants.STATE). */
	public static class State extends GlossaryEnum {
		public static final String[] STATES = { "Published", "Deprecated" };

		@Override
		public String[] getAllItems() {
			return STATES;
		}

		@Override
		public String getDefault() {
			return "Published";
		}
	}
}

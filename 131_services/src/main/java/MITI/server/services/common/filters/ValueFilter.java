package MITI.server.services.common.filters;

import MITI.MIRException;

/**
 * Filter on specific value, support various operator
 * 
 */
public abstract class ValueFilter<T> extends Filter<T> {

	/**
	 * Each NOT_ operator negates its base. The is* helpers group a base with its negation, so a
	 * check like isEquals covers both forms.
	 */
	public enum Operator {
		/**
		 * Equals
		 */
		EQUALS, NOT_EQUALS, STARTS_WITH, NOT_STARTS_WITH, ENDS_WITH, NOT_ENDS_WITH, CONTAINS, NOT_CONTAINS, IN, NOT_IN,

		/**
		 * Attribute exists
		 */
		EXISTS, NOT_EXISTS;

		public boolean isNot() {
			return this == NOT_EQUALS || this == NOT_EXISTS || this == NOT_STARTS_WITH || this == NOT_ENDS_WITH || this == NOT_CONTAINS
					|| this == NOT_IN;
		}

		public boolean isEquals() {
			return this == EQUALS || this == NOT_EQUALS;
		}

		public boolean isExists() {
			return this == EXISTS || this == NOT_EXISTS;
		}

		public boolean isLike() {
			return this == STARTS_WITH || this == ENDS_WITH || this == CONTAINS || this == NOT_STARTS_WITH || this == NOT_ENDS_WITH
					|| this == NOT_CONTAINS;
		}

		public boolean isStartsWith() {
			return this == STARTS_WITH || this == NOT_STARTS_WITH;
		}

		public boolean isEndsWith() {
			return this == ENDS_WITH || this == NOT_ENDS_WITH;
		}

		public boolean isContains() {
			return this == CONTAINS || this == NOT_CONTAINS;
		}

		public boolean isIn() {
			return this == IN || this == NOT_IN;
		}
	}

	/**
	 * EQUALS by default, so a filter left at its defaults needs a value to pass validation.
	 */
	private Operator op = Operator.EQUALS;
	private String value;

	protected ValueFilter() {
	}

	@SafeVarargs
	protected ValueFilter(T... ids) {
		super(ids);
	}

	@Override
	protected void validate() throws MIRException {
		// Keeps the base rule, so every value filter needs at least one id.
		super.validate();

		// if operator is equal, starts with, ends with or contains, must specify a value
		if ((op.isEquals() || op.isLike()) && value == null)
			invalidFilter("value must be specified for equal, starts with, ends with or contains operator");

		// if operator is exists, must not specified a value
		if (op.isExists() && value != null)
			invalidFilter("value should not be specified for exist operator");
	}

	/**
	 * Operator to perform filtering
	 */
	public Operator getOperator() {
		return op;
	}

	public void setOperator(Operator op) {
		this.op = op;
	}

	/**
	 * Value or text to be used to filter.
	 */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Subclasses override exactly one of these three flags. A filter with none set is a plain
	 * value filter.
	 */
	public boolean isCustomAttribute() {
		return false;
	}

	public boolean isUdp() {
		return false;
	}

	public boolean isSystem() {
		return false;
	}
}

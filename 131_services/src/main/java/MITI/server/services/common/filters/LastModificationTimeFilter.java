/*
 * Range filter on last modification time: the Long.MIN_VALUE and Long.MAX_VALUE defaults mean an
 * unbounded side, and validate requires at least one bound to be set and min not above max.
 */
package MITI.server.services.common.filters;

import MITI.MIRException;

public class LastModificationTimeFilter extends Filter<Integer> {

	/**
	 * Min value of last modification time. Default to Long.MIN_VALUE
	 */
	private long minValue = Long.MIN_VALUE;

	/**
	 * Max value of last modification time. Default to Long.MAX_VALUE
	 */
	private long maxValue = Long.MAX_VALUE;

	public LastModificationTimeFilter() {
		super();
	}

	public LastModificationTimeFilter(long minValue, long maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	/**
	 * Does not call super.validate, so the empty id set is accepted. Example: minValue 100 with
	 * maxValue 50 fails the second check, while setting only maxValue to 50 passes.
	 */
	@Override
	protected void validate() throws MIRException {
		if (minValue == Long.MIN_VALUE && maxValue == Long.MAX_VALUE)
			invalidFilter("Either min value or max value must be specified for last modification time filter.");
		if (minValue > maxValue)
			invalidFilter("Min value cannot be greater than max value for last modification time filter.");

	}

	public long getMinValue() {
		return minValue;
	}

	public void setMinValue(long minValue) {
		this.minValue = minValue;
	}

	public long getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}
}

package MITI.dataquality;

/**
 * A bar of a histogram: how many values fell from its lower to its upper bound.
 */
public class HistogramItem<T> {
	private final long value;
	private final T lower;
	private final T upper;

	public HistogramItem(long value, T lower, T upper) {
		this.value = value;
		this.lower = lower;
		this.upper = upper;
	}

	public long getValue() {
		return value;
	}

	public T getLower() {
		return lower;
	}

	public T getUpper() {
		return upper;
	}
}

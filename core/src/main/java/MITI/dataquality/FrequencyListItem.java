package MITI.dataquality;

/**
 * A value and how often it was found.
 */
public class FrequencyListItem<T> {
	private final T key;
	private final long value;

	public FrequencyListItem(T key, long value) {
		this.key = key;
		this.value = value;
	}

	public T getKey() {
		return key;
	}

	public long getValue() {
		return value;
	}
}

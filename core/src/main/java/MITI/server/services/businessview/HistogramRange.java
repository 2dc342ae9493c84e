package MITI.server.services.businessview;

/**
 * A range of a histogram of profiled values: its bounds and how many values fall in it.
 */
public class HistogramRange {
	private Object lower;
	private Object upper;
	private long count;

	public HistogramRange(Object lower, Object upper, long count) {
		this.lower = lower;
		this.upper = upper;
		this.count = count;
	}

	public Object getLower() {
		return lower;
	}

	public void setLower(Object lower) {
		this.lower = lower;
	}

	public Object getUpper() {
		return upper;
	}

	public void setUpper(Object upper) {
		this.upper = upper;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}
}

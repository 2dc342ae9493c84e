package MITI.statistics;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A counter that threads may change at the same time.
 */
public class AtomicCounter
{
	private final AtomicLong value = new AtomicLong();

	public void increment(int by)
	{
		value.addAndGet(by);
	}

	public void decrement(int by)
	{
		value.addAndGet(-by);
	}

	public long value()
	{
		return value.get();
	}
}

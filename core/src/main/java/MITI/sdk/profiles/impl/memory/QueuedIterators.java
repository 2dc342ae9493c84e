package MITI.sdk.profiles.impl.memory;

import MITI.MIRException;
import MITI.sdk.profiles.ProfileLink;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the links of a queue of iterators, one after the other. Before an iterator is started
 * loadNextIterator gets it, and once it is exhausted iteratorComplete gets it. An iterator may add
 * others to the queue. A MIRException of the two is thrown wrapped in an IllegalStateException.
 */
public abstract class QueuedIterators implements Iterator<ProfileLink>
{
	private final ArrayDeque<Iterator<ProfileLink>> queue = new ArrayDeque<Iterator<ProfileLink>>();
	private Iterator<ProfileLink> current;

	protected void addIterator(Iterator<ProfileLink> iterator)
	{
		queue.add(iterator);
	}

	protected abstract void loadNextIterator(Iterator<ProfileLink> nextIterator) throws MIRException;

	protected abstract void iteratorComplete(Iterator<ProfileLink> completedIterator) throws MIRException;

	@Override
	public boolean hasNext()
	{
		try
		{
			while (true)
			{
				if (current == null)
				{
					current = queue.poll();
					if (current == null)
						return false;
					loadNextIterator(current);
				}
				if (current.hasNext())
					return true;
				Iterator<ProfileLink> completed = current;
				current = null;
				iteratorComplete(completed);
			}
		}
		catch (MIRException e)
		{
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	@Override
	public ProfileLink next()
	{
		if (!hasNext())
			throw new NoSuchElementException();
		return current.next();
	}
}

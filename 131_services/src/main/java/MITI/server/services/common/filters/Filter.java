/*
 * Base for all filters: subclasses feed ids into one sorted, duplicate-free TreeSet, callers read
 * it through a read-only view, and validate reports problems by throwing through invalidFilter.
 */
package MITI.server.services.common.filters;

import MITI.MIRException;
import MITI.messages.MMCore.MMCORE;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * Base filter class. It stores Ids and perform validation on them.
 */
public abstract class Filter<T> {
	/**
	 * filtered Ids
	 */
	private TreeSet<T> ids = new TreeSet<T>();

	protected Filter() {
	}

	protected Filter(Collection<T> ids) {
		if (ids != null) {
			this.ids.addAll(ids);
		}
	}

	@SafeVarargs
	protected Filter(T... ids) {
		if (ids != null) {
			for (T id : ids) {
				addId(id);
			}
		}
	}

	/**
	 * Default rule, kept by subclasses that inherit it or call super.validate: at least one id.
	 */
	protected void validate() throws MIRException {
		if (ids.isEmpty()) {
			invalidFilter("no ids");
		}
	}

	protected void invalidFilter(String msg) throws MIRException {
		// Always throws; the message carries the concrete subclass name.
		throw new MIRException(MMCORE.ERR_INVALID_FILTER.getMessage(getClass().getName(), msg));
	}

	public Set<T> getIds() {
		return Collections.unmodifiableSet(ids);
	}

	protected void addId(T id) {
		ids.add(id);
	}
}

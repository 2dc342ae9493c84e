// Stands in for the ODI SDK (no registry serves it): the objects of a work repository.
package oracle.odi.core.persistence;

import oracle.odi.domain.finder.IFinder;

public interface IOdiEntityManager {
	IFinder getFinder(Class<?> type);

	void persist(Object object);
}

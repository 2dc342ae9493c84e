// Stands in for the ODI SDK (no registry serves it): finds the objects of a class.
package oracle.odi.domain.finder;

import java.util.Collection;

public interface IFinder {
	Collection<Object> findAll();
}

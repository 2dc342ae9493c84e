// Stands in for the Oracle Data Integrator (ODI) SDK, which no registry serves: an instance
// connected to a master and a work repository. The repositories are kept in this virtual machine,
// by master repository URL and work repository name, and hold what was persisted in them.
package oracle.odi.core;

import oracle.odi.core.config.OdiInstanceConfig;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.core.security.SecurityManager;
import oracle.odi.domain.finder.IFinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class OdiInstance {
	private static final Map<String, Map<Class<?>, Collection<Object>>> repositories = new HashMap<String, Map<Class<?>, Collection<Object>>>();
	private static final Map<String, String[]> supervisors = new HashMap<String, String[]>();

	private final Map<Class<?>, Collection<Object>> repository;
	private final SecurityManager securityManager;

	private OdiInstance(OdiInstanceConfig config) {
		String master = config.getMasterRepositoryDbInfo().getJdbcUrl();
		synchronized (repositories) {
			Map<Class<?>, Collection<Object>> r = repositories.get(master + "#" + config.getWorkRepositoryDbInfo().getName());
			if (r == null) {
				r = new HashMap<Class<?>, Collection<Object>>();
				repositories.put(master + "#" + config.getWorkRepositoryDbInfo().getName(), r);
			}
			repository = r;
			String[] supervisor = supervisors.get(master);
			if (supervisor == null) {
				supervisor = new String[2];
				supervisors.put(master, supervisor);
			}
			securityManager = new SecurityManager(supervisor);
		}
	}

	public static OdiInstance createInstance(OdiInstanceConfig config) {
		return new OdiInstance(config);
	}

	public SecurityManager getSecurityManager() {
		return securityManager;
	}

	/** The objects of the work repository: those persisted, found by their class. */
	public IOdiEntityManager getTransactionalEntityManager() {
		securityManager.checkAuthenticated();
		return new IOdiEntityManager() {
			public IFinder getFinder(final Class<?> type) {
				return new IFinder() {
					public Collection<Object> findAll() {
						synchronized (repositories) {
							Collection<Object> objects = repository.get(type);
							return objects == null ? new ArrayList<Object>() : new ArrayList<Object>(objects);
						}
					}
				};
			}

			public void persist(Object object) {
				synchronized (repositories) {
					Collection<Object> objects = repository.get(object.getClass());
					if (objects == null) {
						objects = new ArrayList<Object>();
						repository.put(object.getClass(), objects);
					}
					objects.add(object);
				}
			}
		};
	}

	public void close() {
	}
}

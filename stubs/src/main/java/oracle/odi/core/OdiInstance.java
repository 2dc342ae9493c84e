// Stands in for the Oracle Data Integrator (ODI) SDK, which no registry serves: an instance
// connected to a master and a work repository. A master repository is kept by its URL in a file of
// the temporary folder (so that every virtual machine of this computer finds it, as a database),
// holding its supervisor and its work repositories by name, with what was persisted in them.
package oracle.odi.core;

import oracle.odi.core.config.OdiInstanceConfig;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.core.security.SecurityManager;
import oracle.odi.domain.finder.IFinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class OdiInstance {
	private static final Map<String, HashMap<String, Object>> repositories = new HashMap<String, HashMap<String, Object>>();

	private final File file;
	private final HashMap<String, Object> master;
	private final Map<Class<?>, Collection<Object>> repository;
	private final SecurityManager securityManager;

	@SuppressWarnings("unchecked")
	private OdiInstance(OdiInstanceConfig config) {
		String url = config.getMasterRepositoryDbInfo().getJdbcUrl();
		file = new File(System.getProperty("java.io.tmpdir"), "odi-" + URLEncoder.encode(url, StandardCharsets.UTF_8));
		synchronized (repositories) {
			HashMap<String, Object> m = repositories.get(url);
			if (m == null) {
				m = new HashMap<String, Object>();
				if (file.exists()) {
					try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
						m = (HashMap<String, Object>) in.readObject();
					} catch (IOException | ClassNotFoundException e) {
						throw new IllegalStateException(e);
					}
				}
				repositories.put(url, m);
			}
			master = m;
			repository = (Map<Class<?>, Collection<Object>>) master.computeIfAbsent("work " + config.getWorkRepositoryDbInfo().getName(),
					name -> new HashMap<Class<?>, Collection<Object>>());
			securityManager = new SecurityManager((String[]) master.computeIfAbsent("supervisor", name -> new String[2]), this::save);
		}
	}

	public static OdiInstance createInstance(OdiInstanceConfig config) {
		return new OdiInstance(config);
	}

	/** Writes the master repository to its file. */
	private void save() {
		synchronized (repositories) {
			try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
				out.writeObject(master);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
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
					repository.computeIfAbsent(object.getClass(), type -> new ArrayList<Object>()).add(object);
					save();
				}
			}
		};
	}

	public void close() {
	}
}

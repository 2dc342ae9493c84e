/*
 * Lists the subclasses of a type by gathering class names under the type's top-level package from
 * its loader's folders and jars, then loading each name and keeping those assignable to the type.
 * Names are gathered once per loader and top package and cached statically; only the loading and
 * the assignability test run on every call.
 */
package MITI.util.reflect;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds classes on the class path.
 */
public class ReflectUtil {
	/**
	 * Keyed by loader, then by top package; entries are never removed, so classes added after the
	 * first scan are not seen.
	 */
	private static final Map<ClassLoader, Map<String, List<String>>> CLASS_NAMES = new HashMap<ClassLoader, Map<String, List<String>>>();

	private ReflectUtil() {
	}

	/**
	 * The classes below the top package of the base class (MITI for MITI.x.Y) in its class
	 * loader's folders and jars that extend or implement it, abstract ones included, the base
	 * itself not. Each one found is initialized. A class that cannot be loaded is skipped.
	 */
	@SuppressWarnings("unchecked")
	public static <T> Collection<Class<? extends T>> listSubclasses(Class<T> base) {
		// A class from the bootstrap loader has a null loader, so the system loader is searched
		// instead.
		ClassLoader loader = base.getClassLoader() != null ? base.getClassLoader() : ClassLoader.getSystemClassLoader();
		String name = base.getName();
		// For MITI.util.Foo the top package is MITI; a class without a package gives an empty top
		// and a scan from the resource root.
		String top = name.indexOf('.') > 0 ? name.substring(0, name.indexOf('.')) : "";
		List<Class<? extends T>> result = new ArrayList<Class<? extends T>>();
		for (String className : getClassNames(loader, top)) {
			if (className.equals(name))
				continue;
			// Any throwable, such as a linkage error or a failing static initializer, just skips
			// that name.
			try {
				// Loading without initializing keeps non-matching classes from running their
				// static initializers; only the matches are initialized below.
				Class<?> c = Class.forName(className, false, loader);
				if (base.isAssignableFrom(c)) {
					Class.forName(className, true, loader);
					result.add((Class<? extends T>) c);
				}
			}
			catch (Throwable e) {
				// not loadable here
			}
		}
		return result;
	}

	private static List<String> getClassNames(ClassLoader loader, String top) {
		synchronized (CLASS_NAMES) {
			Map<String, List<String>> byTop = CLASS_NAMES.computeIfAbsent(loader, l -> new HashMap<String, List<String>>());
			List<String> names = byTop.get(top);
			if (names == null) {
				// Scanning happens inside the lock, so the first calls for a key scan it once, and
				// every caller gets the same list.
				names = new ArrayList<String>(scan(loader, top));
				byTop.put(top, names);
			}
			return names;
		}
	}

	private static Set<String> scan(ClassLoader loader, String top) {
		Set<String> names = new LinkedHashSet<String>();
		String path = top.isEmpty() ? "" : top + "/";
		try {
			Enumeration<URL> roots = loader.getResources(path);
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if ("file".equals(url.getProtocol())) {
					File dir = new File(url.toURI());
					scanDirectory(dir, top.isEmpty() ? "" : top + ".", names);
				}
				else {
					URLConnection connection = url.openConnection();
					if (connection instanceof JarURLConnection) {
						// With caching off, the jar file belongs to this connection, so closing it
						// below leaves no shared cached copy closed.
						connection.setUseCaches(false);
						try (JarFile jar = ((JarURLConnection) connection).getJarFile()) {
							Enumeration<JarEntry> entries = jar.entries();
							while (entries.hasMoreElements()) {
								String entry = entries.nextElement().getName();
								// MITI/util/Foo.class becomes MITI.util.Foo: the six-character
								// .class suffix is cut and slashes become dots; names with a
								// hyphen, such as package-info, are skipped.
								if (entry.startsWith(path) && entry.endsWith(".class") && !entry.contains("-"))
									names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
							}
						}
					}
				}
			}
		}
		catch (IOException | URISyntaxException e) {
			// what was found so far
		}
		return names;
	}

	/**
	 * Extends the package prefix with each folder name on the way down; a folder that cannot be
	 * listed is passed over.
	 */
	private static void scanDirectory(File dir, String packagePrefix, Set<String> names) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File f : files) {
			String n = f.getName();
			if (f.isDirectory())
				scanDirectory(f, packagePrefix + n + ".", names);
			else if (n.endsWith(".class") && !n.contains("-"))
				names.add(packagePrefix + n.substring(0, n.length() - 6));
		}
	}
}

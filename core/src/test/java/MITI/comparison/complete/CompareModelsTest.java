package MITI.comparison.complete;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The class path of the compare's process.
 */
class CompareModelsTest {

	/**
	 * Under a servlet container the program's classes come from the web application's class loader,
	 * not from the class path of the process: the compare's process gets the loader's.
	 */
	@Test
	void theCompareRunsOnTheClassesOfTheLoaderThatHoldsIt(@TempDir Path webapp) throws Exception {
		Path classes = Paths.get(CompareModels.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Path copy = webapp.resolve("MITI/comparison/complete/CompareModels.class");
		Files.createDirectories(copy.getParent());
		Files.copy(classes.resolve("MITI/comparison/complete/CompareModels.class"), copy);
		try (URLClassLoader loader = new URLClassLoader(new URL[] { webapp.toUri().toURL(), classes.toUri().toURL() },
				ClassLoader.getPlatformClassLoader())) {
			Class<?> compare = loader.loadClass(CompareModels.class.getName());
			String classPath = (String) compare.getMethod("getClassPath", File.class).invoke(null, (File) null);
			assertTrue(Arrays.asList(classPath.split(File.pathSeparator)).contains(webapp.toFile().getPath()), classPath);
		}
	}
}

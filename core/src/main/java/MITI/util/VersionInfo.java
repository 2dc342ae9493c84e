package MITI.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.CodeSource;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The component name, version and build date of a jar, read from the main attributes of its
 * manifest: Implementation-Title, Implementation-Version and Build-Date.
 */
public class VersionInfo {
	public static final String COMPONENT_ATTRIBUTE = "Implementation-Title";
	public static final String VERSION_ATTRIBUTE = "Implementation-Version";
	public static final String DATE_ATTRIBUTE = "Build-Date";

	private final String component;
	private final String versionString;
	private final String date;

	public VersionInfo(String component, String versionString, String date) {
		this.component = component;
		this.versionString = versionString;
		this.date = date;
	}

	/**
	 * The version of the manifest; null when it names neither a component nor a version.
	 */
	public static VersionInfo loadManifest(Manifest manifest) {
		if (manifest == null)
			return null;
		Attributes attributes = manifest.getMainAttributes();
		String component = attributes.getValue(COMPONENT_ATTRIBUTE);
		String version = attributes.getValue(VERSION_ATTRIBUTE);
		if (component == null && version == null)
			return null;
		return new VersionInfo(component, version, attributes.getValue(DATE_ATTRIBUTE));
	}

	/**
	 * The version of the jar (or class folder with a META-INF/MANIFEST.MF) the class was loaded
	 * from, else of the class's package. Never null: when nothing is known, the component,
	 * version and date are null.
	 */
	public static VersionInfo loadMitiJar(Class<?> c) {
		VersionInfo info = null;
		try {
			CodeSource source = c.getProtectionDomain().getCodeSource();
			URL location = source == null ? null : source.getLocation();
			if (location != null && "file".equals(location.getProtocol())) {
				File file = new File(location.toURI());
				if (file.isFile()) {
					try (JarFile jar = new JarFile(file)) {
						info = loadManifest(jar.getManifest());
					}
				}
				else {
					File mf = new File(file, JarFile.MANIFEST_NAME);
					if (mf.isFile()) {
						try (InputStream is = new FileInputStream(mf)) {
							info = loadManifest(new Manifest(is));
						}
					}
				}
			}
		}
		catch (IOException | SecurityException | java.net.URISyntaxException | IllegalArgumentException e) {
			// no readable manifest
		}
		if (info == null) {
			Package p = c.getPackage();
			if (p != null && (p.getImplementationTitle() != null || p.getImplementationVersion() != null))
				info = new VersionInfo(p.getImplementationTitle(), p.getImplementationVersion(), null);
		}
		return info != null ? info : new VersionInfo(null, null, null);
	}

	public String getComponent() {
		return component;
	}

	public String getVersionString() {
		return versionString;
	}

	public String getDate() {
		return date;
	}

	/**
	 * The version string as a number; 0.0.0 when the version is unknown or not a number.
	 */
	public VersionNumber getVersionNumber() {
		if (versionString != null) {
			try {
				return VersionNumber.parse(versionString);
			}
			catch (NumberFormatException e) {
				// unknown
			}
		}
		return new VersionNumber(0, 0, 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (component != null)
			sb.append(component);
		if (versionString != null) {
			if (sb.length() > 0)
				sb.append(' ');
			sb.append(versionString);
		}
		if (date != null) {
			if (sb.length() > 0)
				sb.append(' ');
			sb.append('(').append(date).append(')');
		}
		return sb.toString();
	}
}

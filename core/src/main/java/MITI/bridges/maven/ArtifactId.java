/*
 * Holds the coordinates of a Maven artifact. A null group or name becomes "", so comparisons and
 * paths always see strings, while the version may stay null. Paths follow the Maven repository
 * layout: group with dots turned into slashes, then name, version and name-version.extension. The
 * same relative path serves both local files and repository URLs. NO_VERSION orders by group and
 * then name, and compareTo adds the version. equals and hashCode both rest on all three fields.
 * parse and close are shared with Artifact.
 */
package MITI.bridges.maven;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Comparator;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The coordinates of a Maven artifact (group, name, version) and where its files lie, in a local
 * folder laid out as a Maven repository and under a repository's address.
 */
public class ArtifactId implements Comparable<ArtifactId> {

	/** Orders by group and name, ignoring the version. */
	public static final Comparator<ArtifactId> NO_VERSION = new Comparator<ArtifactId>() {
		@Override
		public int compare(ArtifactId a, ArtifactId b) {
			// Group and name are never null because of the constructor, so compareTo here cannot
			// meet a null.
			int c = a.group.compareTo(b.group);
			return c != 0 ? c : a.name.compareTo(b.name);
		}
	};

	protected String group;
	protected String name;
	protected String version;

	public ArtifactId(String group, String name, String version) {
		// For example, new ArtifactId(null, "json", null) has group "", name "json" and a null
		// version.
		this.group = group == null ? "" : group;
		this.name = name == null ? "" : name;
		this.version = version;
	}

	public String getGroup() {
		return group;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * The artifact of the release version named in a maven-metadata.xml file, or null when the
	 * file cannot be read.
	 */
	public static ArtifactId fromMetadata(File file) {
		// The try-with-resources closes the stream, and any failure, such as a missing file or bad
		// XML, returns null.
		try (InputStream in = new FileInputStream(file)) {
			Element root = parse(in).getDocumentElement();
			Element versioning = Artifact.child(root, "versioning");
			// A release version is preferred and latest is used when release is absent. Without a
			// versioning element, the version stays null.
			String version = versioning == null ? null : Artifact.childText(versioning, "release");
			if (version == null && versioning != null) {
				version = Artifact.childText(versioning, "latest");
			}
			return new ArtifactId(Artifact.childText(root, "groupId"), Artifact.childText(root, "artifactId"), version);
		} catch (Exception e) {
			return null;
		}
	}

	static Document parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setExpandEntityReferences(false);
		// A document that declares a DOCTYPE fails to parse, so no DTD or external entity is read.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return factory.newDocumentBuilder().parse(in);
	}

	private String folder() {
		// For example, group "org.json" with name "json" gives "org/json/json".
		return group.replace('.', '/') + "/" + name;
	}

	private String path(String extension) {
		// With version "1.0" this becomes "org/json/json/1.0/json-1.0.jar".
		return folder() + "/" + version + "/" + name + "-" + version + "." + extension;
	}

	public File getJarFile(File dir) {
		return new File(dir, path("jar"));
	}

	public File getPomFile(File dir) {
		return new File(dir, path("pom"));
	}

	public File getMetadataFile(File dir) {
		return new File(dir, folder() + "/maven-metadata.xml");
	}

	public URL getJarUrl(String repository) {
		return url(repository, path("jar"));
	}

	public URL getPomUrl(String repository) {
		return url(repository, path("pom"));
	}

	public URL getMetadataUrl(String repository) {
		return url(repository, folder() + "/maven-metadata.xml");
	}

	private static URL url(String repository, String path) {
		try {
			return new URL(repository + path);
		} catch (MalformedURLException e) {
			// A malformed address becomes an unchecked exception.
			throw new IllegalArgumentException(e);
		}
	}

	/** Orders by group, name and version (a missing version first). */
	@Override
	public int compareTo(ArtifactId other) {
		int c = NO_VERSION.compare(this, other);
		if (c != 0) {
			return c;
		}
		if (version == null || other.version == null) {
			// A null version sorts before any version, and two null versions compare equal.
			return version == null ? (other.version == null ? 0 : -1) : 1;
		}
		// Versions compare as plain strings, so "1.10" sorts before "1.9".
		return version.compareTo(other.version);
	}

	@Override
	public boolean equals(Object o) {
		// Equality agrees with compareTo, so group, name and version must all match, with two null
		// versions counting as equal.
		return o instanceof ArtifactId && compareTo((ArtifactId) o) == 0;
	}

	@Override
	public int hashCode() {
		// The hash uses the same three fields as equals, with a null version hashed as "null".
		return (group + ":" + name + ":" + version).hashCode();
	}

	@Override
	public String toString() {
		return group + ":" + name + ":" + version;
	}

	static void close(InputStream in) {
		try {
			// An IOException on close is ignored.
			in.close();
		} catch (IOException e) {
		}
	}
}

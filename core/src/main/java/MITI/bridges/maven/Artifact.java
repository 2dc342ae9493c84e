package MITI.bridges.maven;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An artifact as its POM file describes it: its coordinates, parent, properties, dependencies
 * (with their scope and exclusions), the versions its dependency management fixes and the POMs
 * that management imports.
 */
public class Artifact extends ArtifactId {
	private static final Pattern PROPERTY = Pattern.compile("\\$\\{([^}]+)\\}");

	private ArtifactId parentId;
	private Artifact fullParent;
	private String scope;
	private boolean optional;
	private final Map<String, String> properties = new HashMap<String, String>();
	private final List<Artifact> dependencies = new ArrayList<Artifact>();
	private final List<Artifact> managedDependencies = new ArrayList<Artifact>();
	private final List<Artifact> importDependencies = new ArrayList<Artifact>();
	private final List<ArtifactId> exclusions = new ArrayList<ArtifactId>();

	public Artifact(ArtifactId id) {
		super(id.getGroup(), id.getName(), id.getVersion());
	}

	private Artifact(String group, String name, String version) {
		super(group, name, version);
	}

	/**
	 * Reads a POM and closes the stream. A POM that cannot be parsed gives an artifact without
	 * coordinates or dependencies.
	 */
	public static Artifact fromPom(InputStream in) {
		Artifact artifact = new Artifact(null, null, null);
		try {
			Element root = parse(in).getDocumentElement();
			Element parent = child(root, "parent");
			if (parent != null) {
				artifact.parentId = new ArtifactId(childText(parent, "groupId"), childText(parent, "artifactId"), childText(parent, "version"));
			}
			String group = childText(root, "groupId");
			String version = childText(root, "version");
			artifact.group = group != null ? group : (artifact.parentId != null ? artifact.parentId.getGroup() : "");
			artifact.name = nonNull(childText(root, "artifactId"));
			artifact.version = version != null ? version : (artifact.parentId != null ? artifact.parentId.getVersion() : null);
			Element props = child(root, "properties");
			if (props != null) {
				for (Element p : children(props, null)) {
					artifact.properties.put(p.getTagName(), text(p));
				}
			}
			artifact.dependencies.addAll(readDependencies(child(root, "dependencies")));
			Element management = child(root, "dependencyManagement");
			for (Artifact managed : readDependencies(management == null ? null : child(management, "dependencies"))) {
				if ("import".equals(managed.scope)) {
					artifact.importDependencies.add(managed);
				} else {
					artifact.managedDependencies.add(managed);
				}
			}
		} catch (Exception e) {
			// an unreadable POM describes nothing
		} finally {
			close(in);
		}
		return artifact;
	}

	private static List<Artifact> readDependencies(Element list) {
		List<Artifact> result = new ArrayList<Artifact>();
		if (list != null) {
			for (Element d : children(list, "dependency")) {
				Artifact dependency = new Artifact(childText(d, "groupId"), childText(d, "artifactId"), childText(d, "version"));
				dependency.scope = childText(d, "scope");
				dependency.optional = "true".equals(childText(d, "optional"));
				Element exclusions = child(d, "exclusions");
				if (exclusions != null) {
					for (Element e : children(exclusions, "exclusion")) {
						dependency.exclusions.add(new ArtifactId(childText(e, "groupId"), childText(e, "artifactId"), null));
					}
				}
				result.add(dependency);
			}
		}
		return result;
	}

	/**
	 * The artifact with its properties filled in: its own, then its parent's. Dependencies take
	 * the version their management fixes (its own, its parents', then the imported POMs') when
	 * they name none; optional dependencies are left out, and a dependency named twice keeps its
	 * first entry.
	 */
	public static Artifact fromArtifact(Artifact artifact) {
		Artifact result = new Artifact(artifact.resolve(artifact.group), artifact.resolve(artifact.name), artifact.resolve(artifact.version));
		result.parentId = artifact.parentId;
		result.fullParent = artifact.fullParent;
		result.properties.putAll(artifact.allProperties());
		result.managedDependencies.addAll(artifact.allManaged());
		for (Artifact imported : artifact.importDependencies) {
			result.managedDependencies.addAll(imported.allManaged());
		}
		Map<String, Artifact> dependencies = new LinkedHashMap<String, Artifact>();
		for (Artifact d : artifact.dependencies) {
			if (d.optional) {
				continue;
			}
			Artifact resolved = new Artifact(artifact.resolve(d.group), artifact.resolve(d.name), artifact.resolve(d.version));
			resolved.scope = d.scope;
			resolved.exclusions.addAll(d.exclusions);
			Artifact managed = result.findManaged(resolved);
			if (managed != null) {
				if (resolved.version == null) {
					resolved.version = artifact.resolve(managed.version);
				}
				if (resolved.scope == null) {
					resolved.scope = managed.scope;
				}
				resolved.exclusions.addAll(managed.exclusions);
			}
			String key = resolved.group + ":" + resolved.name;
			if (!dependencies.containsKey(key)) {
				dependencies.put(key, resolved);
			}
		}
		result.dependencies.addAll(dependencies.values());
		result.importDependencies.addAll(artifact.importDependencies);
		return result;
	}

	private Artifact findManaged(ArtifactId id) {
		for (Artifact managed : managedDependencies) {
			if (NO_VERSION.compare(managed, id) == 0) {
				return managed;
			}
		}
		return null;
	}

	private List<Artifact> allManaged() {
		List<Artifact> result = new ArrayList<Artifact>(managedDependencies);
		if (fullParent != null) {
			result.addAll(fullParent.allManaged());
		}
		return result;
	}

	private Map<String, String> allProperties() {
		Map<String, String> result = new HashMap<String, String>();
		if (fullParent != null) {
			result.putAll(fullParent.allProperties());
		}
		result.putAll(properties);
		result.put("project.groupId", group);
		result.put("project.artifactId", name);
		if (version != null) {
			result.put("project.version", version);
			result.put("pom.version", version);
			result.put("version", version);
		}
		if (parentId != null && parentId.getVersion() != null) {
			result.put("project.parent.version", parentId.getVersion());
		}
		return result;
	}

	/** The text with the properties of this artifact filled in; unknown ones stay as they are. */
	private String resolve(String text) {
		if (text == null || text.indexOf("${") < 0) {
			return text;
		}
		Map<String, String> all = allProperties();
		String result = text;
		for (int depth = 0; depth < 10 && result.indexOf("${") >= 0; depth++) {
			Matcher m = PROPERTY.matcher(result);
			StringBuffer sb = new StringBuffer();
			boolean changed = false;
			while (m.find()) {
				String value = all.get(m.group(1));
				if (value != null) {
					changed = true;
				}
				m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : m.group()));
			}
			m.appendTail(sb);
			result = sb.toString();
			if (!changed) {
				break;
			}
		}
		return result;
	}

	/** The version of this (imported) artifact with the properties of the given artifact filled in. */
	public String resolveVersion(Artifact context) {
		return context.resolve(version);
	}

	/** True when an exclusion of this artifact names the id ("*" matches any group or name). */
	public boolean Excludes(ArtifactId id) {
		for (ArtifactId e : exclusions) {
			if (("*".equals(e.getGroup()) || e.getGroup().equals(id.getGroup())) && ("*".equals(e.getName()) || e.getName().equals(id.getName()))) {
				return true;
			}
		}
		return false;
	}

	public ArtifactId getParentId() {
		return parentId;
	}

	/** Sets the parent, read in full (null when its POM could not be read). */
	public void setParentId(Artifact parent) {
		if (parent != null) {
			this.parentId = parent;
		}
		this.fullParent = parent;
	}

	/** The parent read in full; an artifact without dependencies when it is not known. */
	public Artifact getFullParent() {
		return fullParent != null ? fullParent : new Artifact(parentId != null ? parentId : this);
	}

	public String getScope() {
		return scope;
	}

	public List<Artifact> getDependencies() {
		return dependencies;
	}

	public List<Artifact> getImportDependencies() {
		return importDependencies;
	}

	public List<ArtifactId> getExclusions() {
		return exclusions;
	}

	static Element child(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(name)) {
				return (Element) n;
			}
		}
		return null;
	}

	static List<Element> children(Element parent, String name) {
		List<Element> result = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (name == null || ((Element) n).getTagName().equals(name))) {
				result.add((Element) n);
			}
		}
		return result;
	}

	static String childText(Element parent, String name) {
		Element e = child(parent, name);
		return e == null ? null : text(e);
	}

	private static String text(Element e) {
		return e.getTextContent().trim();
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

}

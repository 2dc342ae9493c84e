package MITI.bridges.maven;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The artifacts already read from the POMs of a local repository folder, one set per folder.
 */
public class MavenArtifacts {
	private static final Map<File, MavenArtifacts> BY_FOLDER = new ConcurrentHashMap<File, MavenArtifacts>();

	private final TreeMap<ArtifactId, Artifact> artifacts = new TreeMap<ArtifactId, Artifact>();

	public static MavenArtifacts get(File dir) {
		return BY_FOLDER.computeIfAbsent(dir.getAbsoluteFile(), d -> new MavenArtifacts());
	}

	/** The artifact with these coordinates (version included), or null. */
	public synchronized Artifact get(ArtifactId id) {
		return artifacts.get(new ArtifactId(id.getGroup(), id.getName(), id.getVersion()));
	}

	public synchronized void put(Artifact artifact) {
		artifacts.put(new ArtifactId(artifact.getGroup(), artifact.getName(), artifact.getVersion()), artifact);
	}
}

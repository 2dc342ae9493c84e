/*
 * Resolves Maven artifacts to jar files in a local cache directory, fetching POM, jar and metadata
 * files from the public Maven repository only when they are not already on disk. Construction
 * scans the cache for existing POMs and registers them in a MavenArtifacts index. download walks
 * the dependency graph depth-first through buildDependencies, keeps one version per group and
 * name, and returns the cached jar path of each. resolveArtifact parses a POM, merges its parent's
 * dependencies and imported POMs, and stores the result in the index.
 */
package MITI.bridges.maven;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.Exec;
import MITI.util.Pair;
import MITI.util.log.MIRLogger;
import MITI.util.rest.RestUtil;
import MITI.util.text.BridgeOptionLiteral;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

/**
 * Files are downloaded from https://repo.maven.apache.org/maven2/ (through the proxy when one is configured)
 */
public class MavenLibrary {
  private static final String MAVEN_HTTP_REPO = "http://repo.maven.apache.org/maven2/",
                          MAVEN_HTTPS_REPO = "https://repo.maven.apache.org/maven2/";
  private File dir;
  private Proxy proxy;
  private MavenArtifacts artifacts;
  /**
   * Null until the first check; the result is then reused, so the repository is probed and any
   * failure logged at most once per instance.
   */
  private Boolean isRepositoryAccessible;

  public static MavenLibrary get(MIRSetup setup) {
    return get(setup, null);
  }

  public static MavenLibrary get(MIRSetup setup, Proxy proxy) {
    // Fixed cache layout under the setup's data directory; POMs found here by processDir are
    // treated as already resolved.
    File dir = new File(setup.getDataDirectory(), "download/MIMB");
    dir.mkdirs();
    return new MavenLibrary(dir, proxy);
  }

  public static Proxy getProxySettings(MimbOptions options, BridgeOptionLiteral opt) throws MIRException {
    Proxy proxy = null;
    // The proxy comes from the "-j" miscellaneous argument of the given option, read as a set of
    // -D settings.
    String o = Exec.getMiscellaneousArguments(options.getOptionValue(opt.getParameterId(), false)).get("-j");
    if (o!= null) {
      Map<String, String> env = Exec.getEnvVars(o);
      o = env.get("-Dhttp.proxyHost");
      if (o != null && !o.isEmpty()) {
        String port = env.get("-Dhttp.proxyPort");
        // Used when the port setting is absent or not numeric, since Integer.parseInt throws
        // NumberFormatException for both null and text.
        int portN = 80;
        try {
          portN = Integer.parseInt(port);
        } catch (NumberFormatException e) {}
        proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(o, portN));
      }
    }
    return proxy;
  }

  private MavenLibrary(File dir, Proxy proxy) {
    this.dir = dir;
    this.proxy = proxy;
    artifacts = MavenArtifacts.get(dir);
    // Scanning after the index is created lets resolveArtifact register each cached POM without
    // any download.
    processDir(dir);
  }

  private String getMavenRepoUrl() {
    return MAVEN_HTTPS_REPO;
  }

  /** check if we can access the Maven repository
   * @return true if Maven repository is accessible, false otherwise
   */
  private boolean isRepositoryAccessible() {
    if (isRepositoryAccessible == null) {
      HttpURLConnection con = null;
      try {
        con = RestUtil.openConnection(new URL(getMavenRepoUrl()), proxy);
        con.connect();
        if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
          isRepositoryAccessible = true;
          return true;
        }
      } catch (IOException | GeneralSecurityException e) {
      } finally {
        if (con != null) {
          con.disconnect();
        }
      }
      MBCM.MSG_MAVEN_REPOSITORY_ACCESS_ERROR.log(getMavenRepoUrl());
      isRepositoryAccessible = false;
    }
    return isRepositoryAccessible;
  }

  private void processDir(File dir) {
    for (File file: dir.listFiles()) {
      if (file.isDirectory()) {
        processDir(file);
      } else if (file.isFile() && file.getName().endsWith(".pom")) {
        resolveArtifact(file);
      }
    }
  }

  public Collection<File> download(boolean withDependencies, ArtifactId... artifacts) {
    ArrayList<File> files = new ArrayList<File>();
    // The NO_VERSION comparator gives one entry per artifact whatever its version; each value
    // pairs the chosen artifact with the depth at which it was reached.
    TreeMap<ArtifactId, Pair<Artifact, Integer>> artifactsMap = new TreeMap<ArtifactId, Pair<Artifact, Integer>>(ArtifactId.NO_VERSION);
    for (ArtifactId id: artifacts) {
      buildDependencies(artifactsMap, new Stack<Artifact>(), id, withDependencies);
    }
    for (Pair<Artifact, Integer> a: artifactsMap.values()) {
      files.add(a.obj1.getJarFile(dir));
    }
    return files;
  }

  private void buildDependencies(TreeMap<ArtifactId, Pair<Artifact, Integer>> artifactsMap, Stack<Artifact> artifacts, ArtifactId id, boolean withDependencies) {
    // The stack holds the artifacts on the current path, so an exclusion declared by any ancestor
    // prunes this id and its whole subtree.
    for (Artifact artifact: artifacts) {
      if (artifact.Excludes(id)) {
        return;
      }
    }
    Pair<Artifact, Integer> ex = artifactsMap.get(id);
    // Work is redone only when the id is new or differs from the recorded artifact; an equal one
    // just has its depth lowered below.
    if (ex == null || ex.obj1.compareTo(id) != 0) {
      Artifact artifact = this.artifacts.get(id);
      if (artifact == null) {
        artifact = downloadArtifact(id);
      }
      if (artifact != null) {
        if (id instanceof Artifact) {
          artifact.getExclusions().addAll(((Artifact)id).getExclusions());
        }
        // Nearer wins: an entry found at depth 1 is not replaced by another version reached at
        // depth 3, yet that version's dependencies are still walked.
        if (ex == null || ex.obj2 > artifacts.size()) {
          artifactsMap.put(artifact, new Pair<Artifact, Integer>(artifact, artifacts.size()));
        }
        artifacts.push(artifact);
        if (withDependencies) {
          for (Artifact a: artifact.getDependencies()) {
            // Test and provided scopes are not needed at run time, so they are not followed.
            if (!Arrays.asList("test", "provided").contains(a.getScope())) {
              buildDependencies(artifactsMap, artifacts, a, withDependencies);
            }
          }
        }
        // Popping keeps the stack equal to the current path, which both the exclusion check and
        // the depth value rely on.
        artifacts.pop();
      } else {
        // An artifact whose POM cannot be resolved is still listed, so its expected jar path is
        // returned.
        Artifact artifact2 = new Artifact(id);
        artifactsMap.put(artifact2, new Pair<Artifact, Integer>(artifact2, artifacts.size()));
      }
    } else if (ex.obj2 > artifacts.size()) {
      artifactsMap.put(ex.obj1, new Pair<Artifact, Integer>(ex.obj1, artifacts.size()));
    }
  }

  private void download(URL url, File file) {
    // Existing files are never fetched again, and nothing is fetched once the repository has been
    // found unreachable.
    if (!file.exists() && isRepositoryAccessible()) {
      file.getParentFile().mkdirs();
      // Writing to a side file and renaming keeps an incomplete download from taking the final
      // name that the existence check above relies on.
      File dst = new File(file.getPath() + "_download");
      MBCM.MSG_MAVEN_DOWNLOADING_FILE.log(url.toString());
      MIRBridgeLib.downloadWebPageToFile(url, dst, "", proxy, MIRLogger.getLogger());
      if (!dst.exists()) {
        MBCM.MSG_MAVEN_DOWNLOADING_FILE_ERROR.log(url.toString());
      } else {
        dst.renameTo(file);
      }
    }
  }

  private Artifact downloadArtifact(ArtifactId id) {
    // A version of "release" is first resolved to a concrete id through the downloaded metadata
    // file.
    if ("release".equals(id.getVersion())) {
      File f = id.getMetadataFile(dir);
      download(id.getMetadataUrl(getMavenRepoUrl()), f);
      id = ArtifactId.fromMetadata(f);
    }
    download(id.getJarUrl(getMavenRepoUrl()), id.getJarFile(dir));
    return resolveArtifact(getPomFile(id));
  }

  private Artifact resolveArtifact(File file) {
    Artifact artifact = null;
    try {
      artifact = Artifact.fromPom(new FileInputStream(file));
      // The parent is resolved recursively, so a chain of parents is merged from the top down
      // before dependencies are copied.
      if (artifact.getParentId() != null) {
        artifact.setParentId(resolveArtifact(getPomFile(artifact.getParentId())));
        artifact.getDependencies().addAll(artifact.getFullParent().getDependencies());
      }
      importDependentPoms(artifact);
      artifact = Artifact.fromArtifact(artifact);
    } catch (FileNotFoundException e) {
    }
    if (artifact != null) {
      this.artifacts.put(artifact);
    }
    return artifact;
  }

  private void importDependentPoms(Artifact artifact) {
    ArrayList<Artifact> imports = new ArrayList<Artifact>();
    for (Artifact imp: artifact.getImportDependencies()) {
      try {
        ArtifactId id = new ArtifactId(imp.getGroup(), imp.getName(), imp.resolveVersion(artifact));
        imports.add(Artifact.fromPom(new FileInputStream(getPomFile(id))));
      } catch (FileNotFoundException e) {
      }
    }
    // Import declarations are replaced by their parsed POMs; imports whose POM cannot be opened
    // are dropped.
    artifact.getImportDependencies().clear();
    artifact.getImportDependencies().addAll(imports);
  }

  private File getPomFile(ArtifactId id) {
    File f = id.getPomFile(dir);
    download(id.getPomUrl(getMavenRepoUrl()), f); 
    return f;
  }
}

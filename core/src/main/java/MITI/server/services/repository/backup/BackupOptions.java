package MITI.server.services.repository.backup;

/**
 * What a backup of a version writes: its metadata, the cached model, the models it holds and
 * the personal annotations of its users.
 */
public class BackupOptions {
	/**
	 * Everything.
	 */
	public static final BackupOptions FULL = new BackupOptions("FULL", true, true, true, true);
	/**
	 * The metadata only.
	 */
	public static final BackupOptions METADATA = new BackupOptions("METADATA", true, false, false, false);
	/**
	 * The metadata and the cached model, enough to compare versions.
	 */
	public static final BackupOptions SMALL = new BackupOptions("SMALL", true, true, false, false);
	/**
	 * The metadata and the models, enough to trace lineage.
	 */
	public static final BackupOptions LINEAGE = new BackupOptions("LINEAGE", true, false, true, false);

	private final String name;
	private final boolean metadata;
	private final boolean cache;
	private final boolean models;
	private final boolean personal;

	public BackupOptions(boolean metadata, boolean cache, boolean models, boolean personal) {
		this(null, metadata, cache, models, personal);
	}

	private BackupOptions(String name, boolean metadata, boolean cache, boolean models, boolean personal) {
		this.name = name;
		this.metadata = metadata;
		this.cache = cache;
		this.models = models;
		this.personal = personal;
	}

	public boolean backupMetadata() {
		return metadata;
	}

	public boolean backupCache() {
		return cache;
	}

	public boolean backupModels() {
		return models;
	}

	public boolean backupPersonal() {
		return personal;
	}

	/**
	 * The name of a predefined option set, else the letters of the parts included (M, C, D, P).
	 */
	@Override
	public String toString() {
		if (name != null)
			return name;
		return (metadata ? "M" : "") + (cache ? "C" : "") + (models ? "D" : "") + (personal ? "P" : "");
	}
}

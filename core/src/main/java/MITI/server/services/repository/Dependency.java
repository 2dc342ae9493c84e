package MITI.server.services.repository;

import MITI.server.services.common.external.Entity;

/**
 * A dependency between two contents (and their versions): a configuration that holds a model, a
 * mapping that maps a model, or a physical data model that uses a glossary.
 */
public class Dependency {
	public enum DependencyType {
		CONFIGURATION_MODEL, MAPPING_MODEL, PDM_GLOSSARY
	}

	private DependencyType type;
	private boolean reverse;
	private Entity srcContent;
	private Entity dstContent;
	private Entity srcVersion;
	private Entity dstVersion;

	public Dependency() {
	}

	public DependencyType getType() {
		return type;
	}

	public void setType(DependencyType type) {
		this.type = type;
	}

	/**
	 * Whether the dependency was found from the destination back to the source.
	 */
	public boolean isReverse() {
		return reverse;
	}

	public void setReverse(boolean reverse) {
		this.reverse = reverse;
	}

	/**
	 * Whether the dependency keeps its source from being deleted as it is: a known dependency
	 * found forward, from the deleted content to the one that uses it.
	 */
	public boolean preventsDelete() {
		return type != null && !reverse;
	}

	public Entity getSrcContent() {
		return srcContent;
	}

	public void setSrcContent(Entity srcContent) {
		this.srcContent = srcContent;
	}

	public Entity getDstContent() {
		return dstContent;
	}

	public void setDstContent(Entity dstContent) {
		this.dstContent = dstContent;
	}

	public Entity getSrcVersion() {
		return srcVersion;
	}

	public void setSrcVersion(Entity srcVersion) {
		this.srcVersion = srcVersion;
	}

	public Entity getDstVersion() {
		return dstVersion;
	}

	public void setDstVersion(Entity dstVersion) {
		this.dstVersion = dstVersion;
	}
}

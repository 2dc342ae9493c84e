package MITI.server.services.repository.impl;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;

import java.util.Collection;
import java.util.TreeSet;

/**
 * A model as the model cache keeps it: its information, the content of the repository that
 * holds its version, the content at the top of that content (the content itself unless it lies
 * in the version of another), the models it holds (a configuration or multi-model) and the
 * stitchings that join them.
 */
public class ContextModelInfo extends ModelInfo {
	private static final long serialVersionUID = 1L;

	private ObjectIdentifier repoContentId;
	private ObjectIdentifier rootContentId;
	private TreeSet<Integer> modelIds = new TreeSet<Integer>();
	private TreeSet<Integer> stitchingIds = new TreeSet<Integer>();

	/**
	 * The model of a version, of a content type.
	 */
	public ContextModelInfo(ObjectIdentifier versionId, int type) {
		super(new ObjectIdentifier(versionId.getObjectId(), 1));
		setType(type);
	}

	public ContextModelInfo(ModelInfo info) {
		super(info);
	}

	public ContextModelInfo(ContextModelInfo info) {
		super(info);
		repoContentId = info.repoContentId;
		rootContentId = info.rootContentId;
		modelIds.addAll(info.modelIds);
		stitchingIds.addAll(info.stitchingIds);
	}

	/**
	 * The content holding the model's version; null when unknown.
	 */
	public ObjectIdentifier getRepoContentId() {
		return repoContentId;
	}

	public void setRepoContentId(ObjectIdentifier repoContentId) {
		this.repoContentId = repoContentId;
	}

	public ObjectIdentifier getRootContentId() {
		return rootContentId;
	}

	public void setRootContentId(ObjectIdentifier rootContentId) {
		this.rootContentId = rootContentId;
	}

	/**
	 * The ids of the models the model holds, sorted.
	 */
	public Collection<Integer> getModelIds() {
		return modelIds;
	}

	public void addModelId(int modelId) {
		modelIds.add(modelId);
	}

	public void removeModelId(int modelId) {
		modelIds.remove(modelId);
	}

	/**
	 * The object ids of the stitchings of the model, sorted.
	 */
	public Collection<Integer> getStitchingIds() {
		return stitchingIds;
	}

	public void addStitchingId(int stitchingId) {
		stitchingIds.add(stitchingId);
	}

	public void removeStitchingId(int stitchingId) {
		stitchingIds.remove(stitchingId);
	}
}

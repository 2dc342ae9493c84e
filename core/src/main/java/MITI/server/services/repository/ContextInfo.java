package MITI.server.services.repository;

/**
 * A model as it stands in a context (a configuration or multi-model): the model, the context
 * that contains it and the stitchings that join it to other models there.
 */
public class ContextInfo extends ModelInfo {
	private static final long serialVersionUID = 1L;

	private ContextInfo parentId;
	private int[] stitchingIds;

	public ContextInfo(ModelInfo model) {
		super(model);
	}

	public ContextInfo(ModelInfo model, int[] stitchingIds) {
		super(model);
		this.stitchingIds = stitchingIds;
	}

	/**
	 * The context containing this model, null at the top.
	 */
	public ContextInfo getParentId() {
		return parentId;
	}

	public void setParentId(ContextInfo parentId) {
		this.parentId = parentId;
	}

	/**
	 * The context as a model: its information is kept as a context without a parent.
	 */
	public void setParentId(ModelInfo parentId) {
		this.parentId = parentId == null || parentId instanceof ContextInfo ? (ContextInfo) parentId : new ContextInfo(parentId);
	}

	/**
	 * The object ids of the stitchings of the model in its context, null when it has none.
	 */
	public int[] getStitchingIds() {
		return stitchingIds;
	}

	public void setStitchingIds(int[] stitchingIds) {
		this.stitchingIds = stitchingIds;
	}
}

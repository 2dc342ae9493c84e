package MITI.web.common.models.diagram;

/**
 * The node of a generalization (subtype) on a diagram: complete and exclusive flags, no columns.
 */
public class GeneralizationDiagramEntity extends DiagramNode {
	private boolean autoSize;
	private boolean complete;
	private boolean exclusive;

	public boolean isAutoSize() {
		return autoSize;
	}

	public void setAutoSize(boolean autoSize) {
		this.autoSize = autoSize;
	}

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public boolean isExclusive() {
		return exclusive;
	}

	public void setExclusive(boolean exclusive) {
		this.exclusive = exclusive;
	}
}

package MITI.web.mm.models.entity;

/**
 * Content details naming the source and target content. Both stay null until set.
 */
public class UISemanticMappingContentDetails extends UIContentDetails {

	private UIContent sourceContent;
	private UIContent targetContent;
	
	public UISemanticMappingContentDetails() {
		// no-arg constructor
	}
	
	/**
	 * @return the sourceContent
	 */
	public UIContent getSourceContent() {
		return sourceContent;
	}

	/**
	 * @param sourceContent the sourceContent to set
	 */
	public void setSourceContent(UIContent sourceContent) {
		this.sourceContent = sourceContent;
	}

	/**
	 * @return the targetContent
	 */
	public UIContent getTargetContent() {
		return targetContent;
	}

	/**
	 * @param targetContent the targetContent to set
	 */
	public void setTargetContent(UIContent targetContent) {
		this.targetContent = targetContent;
	}
	
}

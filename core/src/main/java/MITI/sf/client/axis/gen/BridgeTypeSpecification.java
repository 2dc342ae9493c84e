package MITI.sf.client.axis.gen;

/**
 * What a bridge of a list imports.
 */
public class BridgeTypeSpecification {

	private boolean isMultiModel;

	public boolean isIsMultiModel() {
		return isMultiModel;
	}

	public void setIsMultiModel(boolean isMultiModel) {
		this.isMultiModel = isMultiModel;
	}

}

package MITI.sdk;

/**
 * A synonym of an element.
 */
public class MIRSynonym extends MIRNamespaceElement
{
	public MIRSynonym()
	{
	}

	public MIRModelObject getModelObject()
	{
		return (MIRModelObject) getLink("ModelObject");
	}

	/**
	 * The data package holding the synonym, null when it is not in one.
	 */
	public MIRDataPackage getDataPackage()
	{
		MIRObject parent = getParent();
		return parent instanceof MIRDataPackage ? (MIRDataPackage) parent : null;
	}
}

package MITI.sdk;

import java.util.Iterator;

/**
 * A map from supplier elements to a client element.
 */
public class MIRElementMap extends MIRModelObject
{
	public MIRElementMap()
	{
	}

	public MIRElement getClientElement()
	{
		return (MIRElement) getLink("ClientElement");
	}

	public <T> Iterator<T> getSupplierElementIterator()
	{
		return getLinkIterator("SupplierElement");
	}
}

package MITI.stitching;

/**
 * A match of an object of the client model with an object of the supplier model, with the link
 * types to give each direction (-1 for none).
 */
public class StitchingLink
{
	private final StitchingObject<?> clientObject;
	private final StitchingObject<?> supplierObject;
	private byte clientToSupplierLinkType = -1;
	private byte supplierToClientLinkType = -1;

	public StitchingLink(StitchingObject<?> clientObject, StitchingObject<?> supplierObject)
	{
		this.clientObject = clientObject;
		this.supplierObject = supplierObject;
	}

	public StitchingObject<?> getClientObject()
	{
		return clientObject;
	}

	public StitchingObject<?> getSupplierObject()
	{
		return supplierObject;
	}

	public byte getClientToSupplierLinkType()
	{
		return clientToSupplierLinkType;
	}

	public void setClientToSupplierLinkType(byte type)
	{
		clientToSupplierLinkType = type;
	}

	public byte getSupplierToClientLinkType()
	{
		return supplierToClientLinkType;
	}

	public void setSupplierToClientLinkType(byte type)
	{
		supplierToClientLinkType = type;
	}
}

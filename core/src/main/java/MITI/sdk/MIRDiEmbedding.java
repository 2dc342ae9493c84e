/*
 * Links one job design content as client and another as supplier, through inherited link methods
 * keyed by role name; only the supplier side is read back here.
 */
package MITI.sdk;

/**
 * The embedding of one job design in another.
 */
public class MIRDiEmbedding extends MIRModelObject
{
	public MIRDiEmbedding()
	{
	}

	public boolean addClientDiDesignContent(MIRDiDesignContent value)
	{
		return addLink("ClientDiDesignContent", value);
	}

	public boolean addSupplierDiDesignContent(MIRDiDesignContent value)
	{
		return addLink("SupplierDiDesignContent", value);
	}

	public MIRDiDesignContent getSupplierDiDesignContent()
	{
		return (MIRDiDesignContent) getLink("SupplierDiDesignContent");
	}
}

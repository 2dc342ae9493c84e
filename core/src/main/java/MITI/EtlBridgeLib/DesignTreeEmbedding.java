package MITI.EtlBridgeLib;

import MITI.messages.MIREtlBridgeLib.ETLLIB;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the design tree of an executable design: the design, the embedding through which its
 * caller runs it (none at the root) and, below it, the designs it embeds in turn. A design that
 * embeds one of its callers does not bring that caller in again.
 */
public class DesignTreeEmbedding
{
	private final DesignTreeEmbedding imvParent;
	private final MIRDiEmbedding imvEmbedding;
	private final MIRDiDesignContent imvContent;
	private final List<DesignTreeEmbedding> imvChildren = new ArrayList<DesignTreeEmbedding>();

	/** The tree of the design and of the designs it embeds. */
	public DesignTreeEmbedding(MIRDiDesignContent aContent)
	{
		this(null, null, aContent);
	}

	private DesignTreeEmbedding(DesignTreeEmbedding aParent, MIRDiEmbedding anEmbedding, MIRDiDesignContent aContent)
	{
		imvParent = aParent;
		imvEmbedding = anEmbedding;
		imvContent = aContent;
		for (MIRDiEmbedding embedding : aContent.getClientOfDiEmbeddings())
		{
			MIRDiDesignContent supplier = embedding.getSupplierDiDesignContent();
			if (supplier == null)
				ETLLIB.ERR_UNSUPPORTED_EMBEDDING.log(embedding.getName());
			else if (!isCalledBy(supplier))
				imvChildren.add(new DesignTreeEmbedding(this, embedding, supplier));
		}
	}

	/** True when the design is this node's or one of its callers'. */
	private boolean isCalledBy(MIRDiDesignContent aContent)
	{
		for (DesignTreeEmbedding node = this; node != null; node = node.imvParent)
			if (node.imvContent == aContent)
				return true;
		return false;
	}

	public DesignTreeEmbedding getParent()
	{
		return imvParent;
	}

	/** The embedding of the design in its caller; null at the root. */
	public MIRDiEmbedding getEmbedding()
	{
		return imvEmbedding;
	}

	public MIRDiDesignContent getContent()
	{
		return imvContent;
	}

	public List<DesignTreeEmbedding> getChildren()
	{
		return imvChildren;
	}

	/** The name of the embedding, else (at the root) of the design. */
	public String getName()
	{
		return imvEmbedding != null ? imvEmbedding.getName() : imvContent.getName();
	}
}

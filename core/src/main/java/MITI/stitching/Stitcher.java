package MITI.stitching;

import java.util.Collection;
import java.util.Collections;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.mir.StitchingRule;
import MITI.stitching.base.StitchingOptions;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

/**
 * Matches the objects of a client model to those of a supplier model, starting from a client
 * and a supplier object. Each match becomes a link of the stitching the run gives back.
 */
public abstract class Stitcher<T extends StitchingObject<T>, E extends Exception>
{
	private final StitchingOptions options;
	private StitchingContext context;
	private Stitching stitching;

	protected Stitcher(StitchingOptions options)
	{
		this.options = options;
	}

	/**
	 * Runs the stitching of the client object with the supplier object.
	 */
	public Stitching stitch(StitchingContext context, T client, T supplier) throws AuthenticationException, AuthorizationException, E
	{
		this.context = context;
		this.stitching = new Stitching();
		stitchChildren(client, supplier);
		return stitching;
	}

	/** Matches the two objects and their children. */
	protected abstract void stitchChildren(T client, T supplier) throws AuthenticationException, AuthorizationException, E;

	/** The children of the object in its model. */
	protected abstract Collection<T> listChildren(T object) throws AuthenticationException, AuthorizationException, E;

	/** The objects the object refers to; null or empty for none. */
	protected abstract Collection<T> listReferences(T object) throws AuthenticationException, AuthorizationException, E;

	/** The path of the object, for messages. */
	protected abstract String getPath(T object) throws AuthenticationException, AuthorizationException, E;

	/**
	 * Links the client object to the supplier object, typed as the repository types lineage links
	 * between connected models: 5 from the client to the supplier, 6 from the supplier to the
	 * client.
	 */
	protected StitchingLink match(T client, T supplier)
	{
		StitchingLink link = new StitchingLink(client, supplier);
		link.setClientToSupplierLinkType((byte) 5);
		link.setSupplierToClientLinkType((byte) 6);
		stitching.addLink(link);
		return link;
	}

	/** The children the object was given, else those listChildren finds. */
	protected Collection<T> getChildren(T object) throws AuthenticationException, AuthorizationException, E
	{
		Collection<T> children = object.getChildren();
		if (children == null)
			children = listChildren(object);
		return children != null ? children : Collections.<T>emptyList();
	}

	protected Collection<T> getReferences(T object) throws AuthenticationException, AuthorizationException, E
	{
		Collection<T> references = listReferences(object);
		return references != null ? references : Collections.<T>emptyList();
	}

	/**
	 * Whether the names of the two objects match: exactly, or ignoring case when the supplier keeps
	 * names in upper or lower case. A client schema that the stitching rule maps is matched by the
	 * name it is mapped to.
	 */
	protected boolean isMatch(T client, T supplier)
	{
		String name = client.getName();
		if (client.isSchema() && name != null) {
			String mapped = getStitchingRule().getMappedSchemas().get(name);
			if (mapped != null)
				name = mapped;
		}
		String other = supplier.getName();
		if (name == null || other == null)
			return name == other;
		return options.getMatchCase() == StitchingOptions.MatchCase.MIXED ? name.equals(other) : name.equalsIgnoreCase(other);
	}

	/**
	 * Logs the message as a warning of the stitching; a stitching with a warning is partial
	 * (status 2).
	 */
	protected void printWarning(String message)
	{
		if (stitching != null)
			stitching.setStatus(Stitching.STATUS_PARTIAL);
		String where = context != null ? context.getConnectionName() : null;
		MIRLogger.getLogger().log(new LogEvent(message, MessageLiteral.WARNING, null, where));
	}

	public StitchingOptions getOptions()
	{
		return options;
	}

	public StitchingContext getContext()
	{
		return context;
	}

	public short getMatchingRule()
	{
		return options.getMatchingRule();
	}

	public StitchingRule getStitchingRule()
	{
		return options.getStitchingRule();
	}
}

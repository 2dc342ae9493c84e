package MITI.stitching.nativeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import MITI.messages.MIRStitchingUtil.STCHU;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.stitching.Stitcher;
import MITI.stitching.StitchingObject;
import MITI.stitching.base.StitchingOptions;

/**
 * Matches objects by id rather than by name: each object below the client that keeps the id of a
 * supplier object (its external id) is matched with the objects of the supplier model that have
 * this native id. A supplier object that has default level attributes (a level known through its
 * default attributes) brings them into the match too.
 */
public abstract class NativeIdStitcher<T extends StitchingObject<T> & NativeIdStitchingObject, E extends Exception> extends Stitcher<T, E>
{
	protected NativeIdStitcher(StitchingOptions options)
	{
		super(options);
	}

	/** The objects of the supplier's model that have a native id, each with its id. */
	protected abstract Collection<T> loadNativeIds(T supplier) throws AuthenticationException, AuthorizationException, E;

	/** The objects below the client that keep the id of a supplier object, each with that id. */
	protected abstract Collection<T> loadExternalIds(T client) throws AuthenticationException, AuthorizationException, E;

	/** The default level attributes of the object; empty when it has none. */
	public abstract List<T> getDefaultLevelAttributes(T object) throws AuthenticationException, AuthorizationException, E;

	@Override
	protected void stitchChildren(T client, T supplier) throws AuthenticationException, AuthorizationException, E
	{
		match(client, supplier);
		Map<String, List<T>> suppliers = new HashMap<String, List<T>>();
		for (T s : loadNativeIds(supplier))
		{
			if (s.getNativeId() != null && !s.getNativeId().isEmpty())
				suppliers.computeIfAbsent(s.getNativeId(), k -> new ArrayList<T>()).add(s);
		}
		for (T c : loadExternalIds(client))
		{
			List<T> found = suppliers.get(c.getNativeId());
			if (found == null)
			{
				if (!c.isAmbiguous())
					printWarning(STCHU.WRN_MISSING_CONNECTION_OBJECT.getMessage(getPath(c)));
				continue;
			}
			for (T s : found)
			{
				match(c, s);
				List<T> attributes = getDefaultLevelAttributes(s);
				if (attributes != null)
					for (T a : attributes)
						match(c, a);
			}
		}
	}
}

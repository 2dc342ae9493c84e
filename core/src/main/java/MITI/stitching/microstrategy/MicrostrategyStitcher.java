package MITI.stitching.microstrategy;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import MITI.messages.MIRStitchingUtil.STCHU;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.stitching.Stitcher;
import MITI.stitching.StitchingObject;
import MITI.stitching.base.StitchingOptions;

/**
 * Matches a client model with MicroStrategy reports and cubes on two levels: each child of the
 * client (a report or cube it uses) with the supplier's report or cube of the same name, then
 * each of its attributes with the supplier's attribute whose alternate name is the id the client
 * attribute keeps (its external id).
 */
public abstract class MicrostrategyStitcher<T extends StitchingObject<T> & MicrostrategyStitchingObject, E extends Exception> extends Stitcher<T, E>
{
	protected MicrostrategyStitcher(StitchingOptions options)
	{
		super(options);
	}

	/** The objects do not refer to others. */
	@Override
	protected Collection<T> listReferences(T object) throws AuthenticationException, AuthorizationException, E
	{
		return null;
	}

	@Override
	protected void stitchChildren(T client, T supplier) throws AuthenticationException, AuthorizationException, E
	{
		match(client, supplier);
		Collection<T> suppliers = getChildren(supplier);
		for (T c : getChildren(client))
		{
			T s = null;
			for (T candidate : suppliers)
			{
				if (isMatch(c, candidate))
				{
					s = candidate;
					break;
				}
			}
			if (s == null)
			{
				if (!c.isAmbiguous())
					printWarning(STCHU.WRN_MISSING_CONNECTION_OBJECT.getMessage(getPath(c)));
				continue;
			}
			match(c, s);
			Map<String, T> attributes = new HashMap<String, T>();
			for (T a : getChildren(s))
			{
				if (a.getAlternateName() != null && !a.getAlternateName().isEmpty())
					attributes.putIfAbsent(a.getAlternateName(), a);
			}
			for (T ca : getChildren(c))
			{
				if (ca.getExternalId() == null || ca.getExternalId().isEmpty())
					continue;
				T sa = attributes.get(ca.getExternalId());
				if (sa != null)
					match(ca, sa);
				else if (!ca.isAmbiguous())
					printWarning(STCHU.WRN_MISSING_CONNECTION_OBJECT.getMessage(getPath(ca)));
			}
		}
	}
}

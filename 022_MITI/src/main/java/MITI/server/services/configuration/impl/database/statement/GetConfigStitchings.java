package MITI.server.services.configuration.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.Stitching;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * Returns the stitchings from configuration content
 * 
 */
public abstract class GetConfigStitchings extends GetStitchings {

	/**
	 * Selects only the last stitching value per object and stitching name
	 * 
	 * @param byClient if true select by client id, else by supplier id
	 * @return List of stitching objects
	 */
	protected List<Stitching> getResults(boolean byClient) {

		// storing stitchings by client or supplier id and stitching name, keeping only the last value
		TreeMap<ObjectIdentifier, HashMap<String, Stitching>> stitchings = new TreeMap<>();

		// TreeMap needs ObjectIdentifier keys that can be compared. Groups come out in ascending
		// id order, and names within a group come out in no set order.
		for (Stitching stiching : results) {
			ObjectIdentifier cid = byClient ? stiching.getClientId() : stiching.getSupplierId();
			HashMap<String, Stitching> cinfo = stitchings.get(cid);

			if (cinfo == null) {
				cinfo = new HashMap<>();
				stitchings.put(cid, cinfo);
			}

			Stitching first = cinfo.get(stiching.getName());

			// The comparison is strict, so when two rows share a stitching id the first one read
			// is kept. For example, ids 12 then 15 under one name leave 15.
			if (first == null || first.getId().getObjectId() < stiching.getId().getObjectId()) {
				cinfo.put(stiching.getName(), stiching);
			}
		}

		ArrayList<Stitching> rc = new ArrayList<>();

		for (HashMap<String, Stitching> cinfo : stitchings.values()) {
			rc.addAll(cinfo.values());
		}

		return rc;
	}
}

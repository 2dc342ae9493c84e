/*
 * Builds a Stitching for one connection of a client content. matchModels checks that both models
 * are loaded and finds the client's store connection by the connection's name. It then walks that
 * connection's packages and namespaces, linking each classifier found in the supplier's name index
 * and each feature whose name key is equal. The supplier's classifier index is built once per
 * supplier content and kept in an identity map until unload removes it.
 */
package MITI.sdk.profiles.impl.memory;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.util.ObjectCollector;
import MITI.stitching.Stitching;
import MITI.stitching.StitchingLink;
import MITI.stitching.base.StitchingException;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Stitches a client model to the store model supplying one of its connections, by name: the
 * classifiers the client's store connection of that name reaches are matched with the classifiers
 * of the supplier model of the same name, and their features with the supplier's features of the
 * same name. Names are compared without case unless the supplier store is of mixed case.
 */
public class MemoryStitcher
{
	private final MIRMixCache cache;
	/**
	 * Keyed by content identity, not equals: one name index for each supplier content, filled by
	 * index.
	 */
	private final IdentityHashMap<MIRContent, HashMap<String, MIRClassifier>> classifiers = new IdentityHashMap<MIRContent, HashMap<String, MIRClassifier>>();

	public MemoryStitcher(MIRMixCache cache)
	{
		this.cache = cache;
	}

	public Stitching matchModels(MIRContent client, MIRConnection connection, MIRStoreContent supplier) throws StitchingException
	{
		MIRModel clientModel = client.getModel();
		if (clientModel == null || !(supplier.getModel() instanceof MIRStoreModel))
			throw new StitchingException("The models of '" + client.getName() + "' and '" + supplier.getName() + "' are not loaded");
		MIRStoreModel supplierModel = (MIRStoreModel) supplier.getModel();
		// A system case of 0 compares names exactly; any other value upper-cases both sides, so
		// 'Orders' and 'ORDERS' then match.
		boolean caseSensitive = supplierModel.getSystemCase() == 0;
		MIRStoreConnection storeConnection = null;
		// Collects the client model's objects of element type 216; when several have the
		// connection's name, the last one collected wins.
		for (MIRStoreConnection c : new ObjectCollector<MIRStoreConnection>(new short[] {216}).collect(clientModel))
			if (c.getName().equals(connection.getName()))
				storeConnection = c;
		if (storeConnection == null)
			throw new StitchingException("The model of '" + client.getName() + "' has no connection '" + connection.getName() + "'");
		HashMap<String, MIRClassifier> index = index(supplier, supplierModel, caseSensitive);
		Stitching stitching = new Stitching();
		// Both the top-level packages and the namespaces are walked; match itself recurses into
		// nested packages.
		for (Object p : storeConnection.getConnectionPackages())
			match((MIRConnectionDataPackage) p, index, caseSensitive, stitching);
		for (Object p : storeConnection.getConnectionNamespaces())
			match((MIRConnectionDataPackage) p, index, caseSensitive, stitching);
		return stitching;
	}

	private void match(MIRConnectionDataPackage p, HashMap<String, MIRClassifier> index, boolean caseSensitive, Stitching stitching)
	{
		for (Object o : p.getClassifiers())
		{
			MIRClassifier c = (MIRClassifier) o;
			// A classifier with no supplier under the same key is skipped, along with all of its
			// features.
			MIRClassifier s = index.get(key(c.getName(), caseSensitive));
			if (s == null)
				continue;
			add(stitching, c, s);
			for (Object f : c.getFeatures())
			{
				MIRFeature feature = (MIRFeature) f;
				// Each client feature is compared with every supplier feature, so two supplier
				// features with the same key give two links.
				for (Object g : s.getFeatures())
					if (key(((MIRFeature) g).getName(), caseSensitive).equals(key(feature.getName(), caseSensitive)))
						add(stitching, feature, (MIRFeature) g);
			}
		}
		for (Object o : p.getNamespaceElements())
			if (o instanceof MIRConnectionDataPackage)
				match((MIRConnectionDataPackage) o, index, caseSensitive, stitching);
	}

	private void add(Stitching stitching, MIRObject client, MIRObject supplier)
	{
		StitchingLink link = new StitchingLink(new MemoryStitchingObject(client, cache.getObjectIdentifier(client)), new MemoryStitchingObject(supplier, cache.getObjectIdentifier(supplier)));
		link.setSupplierToClientLinkType((byte) 0);
		stitching.addLink(link);
	}

	private HashMap<String, MIRClassifier> index(MIRContent supplier, MIRStoreModel model, boolean caseSensitive) throws StitchingException
	{
		// An index built on an earlier call for this content is returned as it is.
		HashMap<String, MIRClassifier> index = classifiers.get(supplier);
		if (index != null)
			return index;
		index = new HashMap<String, MIRClassifier>();
		Set<MIRClassifier> all = new ObjectCollector<MIRClassifier>(new short[] {75}).collect(model);
		for (MIRClassifier c : all)
			index.putIfAbsent(key(c.getName(), caseSensitive), c);
		classifiers.put(supplier, index);
		return index;
	}

	private static String key(String name, boolean caseSensitive)
	{
		return caseSensitive ? name : name.toUpperCase();
	}

	/**
	 * Forgets what was kept of the content's model.
	 */
	public void unload(MIRContent content)
	{
		// The next matchModels call with this content as the supplier builds its index again from
		// the model.
		classifiers.remove(content);
	}
}

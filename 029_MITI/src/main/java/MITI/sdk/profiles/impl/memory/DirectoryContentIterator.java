/*
 * Drives one directory content model through a multi-model walk. load() asks the shared profiler
 * to load the model and records its client connections. It then queues a tree iterator, unless an
 * OLAP summary replaces it, followed by a link iterator. Before the link iterator is used,
 * loadNextIterator checks that every supplier model with its own iterator is loaded, stitches each
 * connection and hands the results over; iteratorComplete drops them afterwards. unload frees
 * profiler and stitcher state only when the model was loaded and no referencing connection models
 * remain, a count lowered through referenceUnloaded.
 */
package MITI.sdk.profiles.impl.memory;

import MITI.MIRException;
import MITI.messages.MIRProfiler.PRFLR;
import MITI.messages.MIRProfilerPartnerSDK.PPSDK;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledObject;
import MITI.stitching.Stitching;
import MITI.stitching.base.StitchingException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class DirectoryContentIterator extends QueuedIterators
{
	boolean isVisited = false;
	private MIRContent dirContent;
	private ProfiledObject root;
	@Override
	public String toString()
	{
		return "DirectoryContentIterator [" + this.dirContent.getName() + "]";
	}
	/**
	 * Count of connection models still relying on this model; unload does nothing while it is
	 * above zero.
	 */
	private int numConnectionModelsRemaining = 0;
	boolean isLoaded;
	/**
	 * Keyed by connection name; each value stays null until stitching fills it, and the key set
	 * tells the tree iterator which connections exist.
	 */
	private HashMap<String,StitchingResults> stitchingResults = new HashMap<String,StitchingResults>();
	private DirectoryContentLinkIterator linkIterator = null;
	private boolean isLineageProcessed = false;
	private MultiModelIterator multiModelIterator;
	/**
	 * Names of connections whose supplier has a connection-of directory structure model; filled
	 * only when doNotMergeExternalConnections is set.
	 */
	private TreeSet<String> externalConnections = new TreeSet<String>();
	private ModelSummary modelSummary = null;
	private boolean doNotMergeExternalConnections = false;
	
	public DirectoryContentIterator(MIRContent dirContent, ProfiledObject root, ProfiledObject currentModel, 
			MultiModelIterator multiModelIterator, boolean doNotMergeExternalConnections)
	{
		super();
		this.dirContent = dirContent;
		setRoot(currentModel);
		this.multiModelIterator = multiModelIterator;
		this.doNotMergeExternalConnections = doNotMergeExternalConnections;
	}

	public MIRContent getDirContent()
	{
		return dirContent;
	}
	
	public void setNumRefModelsRemaining(int numConnectionModelsRemaining)
	{
		this.numConnectionModelsRemaining = numConnectionModelsRemaining;
	}

	/**
	 * Each call lowers the count by one and retries unload, so only the call that brings it to
	 * zero or below frees the model.
	 */
	public void referenceUnloaded(MIRContent connectionModel) throws MIRException
	{
		numConnectionModelsRemaining--;
		unload();
	}

	public void unload() throws MIRException
	{
		if (!this.isLoaded)
			return;
		if (this.numConnectionModelsRemaining>0)
			return;
		PPSDK.DBG_FREEING_MODEL.log(dirContent.getName());
		stitchingResults = null;
		linkIterator = null;
		multiModelIterator.getStitcher().unload(dirContent);
		multiModelIterator.getProfiler().unload(dirContent);
	}
	
	/**
	 * A repeat call re-queues only the existing link iterator, not a tree iterator. If the
	 * profiler cannot load the content, nothing is queued.
	 */
	public void load() throws MIRException
	{
		if (isLoaded)
		{
			if (linkIterator!=null)
				super.addIterator(linkIterator);
			return;
		}
		this.isLoaded = multiModelIterator.getProfiler().load(dirContent);
		if (!isLoaded)
			return;
		Iterator<?> connectionIterator = dirContent.getClientOfConnectionIterator();
		while (connectionIterator.hasNext())
		{
			MIRConnection connection = (MIRConnection) connectionIterator.next();
			// A placeholder entry, so the key set lists every connection before any stitching has
			// run.
			stitchingResults.put(connection.getName(), null);
			if (doNotMergeExternalConnections)
			{
				MIRStoreContent supplier = connection.getSupplierStoreContent();
				MITI.sdk.MIRDirectoryStructureModel conn = supplier.getConnectionOfDirectoryStructureModel();
				if (conn != null)
				{
					externalConnections.add( connection.getName() );
				}
			}
		}
		ProfiledObject dirPackage = multiModelIterator.getProfiler().getObject(dirContent.getModel());
		if (dirPackage == null)
			throw new MIRException(PRFLR.ERR_MODEL_NOT_IN_PROFILE.getMessage(root.toString()));
		// A summary is considered only when OLAP skipping is on and the model is a store model.
		if (multiModelIterator.getSkipOverOlapModels() && dirContent.getModel() instanceof MIRStoreModel)
		{
			MIRStoreModel storeModel = (MIRStoreModel) dirContent.getModel();
			if (storeModel.getStoreType() == 1) // OLAP: keep only a summary
			{
				modelSummary = new ModelSummary(storeModel);
			}
		}
		
		// Stays null when a summary is used, so the link iterator then gets a null key set
		// together with the summary.
		TreeSet<String> multiModelKeys = null;
		if (modelSummary == null)
		{
			// Walk the model tree only when no model summary is used.
			DirectoryContentTreeIterator treeIterator = new DirectoryContentTreeIterator(
				multiModelIterator.getProfiler(), getRoot(), dirPackage,  dirContent,
				stitchingResults.keySet(), externalConnections);
			multiModelKeys = treeIterator.getObjectIds();
			super.addIterator(treeIterator);
		}
		// Added after the tree iterator and given the object ids it collected, or the summary
		// instead.
		linkIterator = new DirectoryContentLinkIterator(multiModelIterator.getProfiler(),
			dirPackage, multiModelKeys, externalConnections, modelSummary);
		super.addIterator(linkIterator);
	}

	public ProfiledObject getRoot()
	{
		return root;
	}

	public void setRoot(ProfiledObject root)
	{
		this.root = root;
	}

	@Override
	protected void loadNextIterator(Iterator<ProfileLink> nextIterator) throws MIRException
	{
		// Only the link iterator needs stitching; other iterators pass through untouched.
		if (nextIterator instanceof DirectoryContentLinkIterator)
		{
			boolean connectionsAreReady = true;
			Iterator<?> connectionIterator = dirContent.getClientOfConnectionIterator();
			while (connectionIterator.hasNext())
			{
				MIRConnection connection = (MIRConnection) connectionIterator.next();
				MIRStoreContent supplier = connection.getSupplierStoreContent();
				DirectoryContentIterator contentIterator = multiModelIterator.getDirectoryContentIterator(supplier);
				// Suppliers with no iterator of their own are ignored, both here and when
				// stitching below.
				if (contentIterator == null)
					continue;
				if (!contentIterator.isLoaded)
				{
					connectionsAreReady = false;
					break;
				}
			}
			// Returning here leaves isLineageProcessed false and sets no stitching results on the
			// link iterator.
			if (!connectionsAreReady)
				return;
			isLineageProcessed = true;
			Set<?> clientOfConnections = dirContent.getClientOfConnections();
			if (!clientOfConnections.isEmpty())
				PPSDK.DBG_STITCHING_MODEL.log(dirContent.getName());
			Iterator<MIRConnection> connectionsIterator = (Iterator<MIRConnection>) clientOfConnections.iterator();
			while (connectionsIterator.hasNext())
			{
				MIRConnection connection = (MIRConnection) connectionsIterator.next();
				MIRStoreContent supplier = connection.getSupplierStoreContent();
				try {
					DirectoryContentIterator contentIterator = multiModelIterator.getDirectoryContentIterator(supplier);
					if (contentIterator == null)
						continue;
					PPSDK.DBG_STITCHING_MODEL_CONNECTION.log(dirContent.getName(),connection.getName());
					Stitching stitching = multiModelIterator.getStitcher().matchModels(
						dirContent, connection, supplier);
					StitchingResults results = new StitchingResults(connection.getName(), stitching, contentIterator);
					// Replaces the null placeholder. On a StitchingException the entry stays null,
					// the error is logged, and the remaining connections are still stitched.
					stitchingResults.put(connection.getName(), results);
				} 
				catch (StitchingException ex)
				{
					PRFLR.ERR_STITCHING_ERROR.log(ex, dirContent.getName(), ex.getMessage());
				}
			}
			((DirectoryContentLinkIterator) nextIterator).setStitchingResults(stitchingResults);
		}
	}

	@Override
	protected void iteratorComplete(Iterator<ProfileLink> completedAbstractIterator) throws MIRException
	{
		// Cleanup runs only if stitching actually took place for this model.
		if (completedAbstractIterator instanceof DirectoryContentLinkIterator &&
			isLineageProcessed)
		{
			// The map is non-empty whenever the model has connections, even if every stitch failed
			// and all values are null.
			if (!stitchingResults.isEmpty())
				PPSDK.DBG_FREEING_MODEL_STITCHINGS.log(dirContent.getName());
			linkIterator.resetStitchingResults();
			stitchingResults = null;
		}
	}

	public boolean isLineageProcessed()
	{
		return isLineageProcessed;
	}
	
	public DirectoryContentLinkIterator getLineageIterator()
	{
		return linkIterator;
	}

	public ModelSummary getModelSummary()
	{
		return modelSummary;
	}
	
}

package MITI.sdk.profiles.impl.memory;

import MITI.MIRException;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The links of a model, or of a multi-model and of the models of its contents. For a multi-model
 * the tree of its folders and contents comes first, then each content: the store contents, which
 * supply the others, before the rest. The model of a content is loaded when its turn comes and
 * freed once it is done and no content it supplies still needs it.
 */
public class MultiModelIterator extends QueuedIterators
{
	private final ProfilerImpl profiler;
	private final IdentityHashMap<MIRContent, DirectoryContentIterator> contents = new IdentityHashMap<MIRContent, DirectoryContentIterator>();

	public MultiModelIterator(ProfilerImpl profiler, ProfiledObject root, boolean doNotMergeExternalConnections) throws MIRException
	{
		this.profiler = profiler;
		if (!profiler.isMultiModel() || !(root.getObject() instanceof MIRModel))
		{
			addIterator(new DirectoryContentTreeIterator(profiler, null, root, null, new java.util.TreeSet<String>(), new java.util.TreeSet<String>()));
			addIterator(new DirectoryContentLinkIterator(profiler, root, null, new java.util.TreeSet<String>(), null));
			return;
		}
		addIterator(new DirectoryContentTreeIterator(profiler, null, root, null, new java.util.TreeSet<String>(), new java.util.TreeSet<String>()));
		List<MIRContent> all = new ArrayList<MIRContent>(new ObjectCollector<MIRContent>(new short[] {159}).collect((MIRModel) root.getObject()));
		List<MIRContent> ordered = new ArrayList<MIRContent>();
		for (MIRContent c : all)
			if (c instanceof MIRStoreContent)
				ordered.add(c);
		for (MIRContent c : all)
			if (!(c instanceof MIRStoreContent) && !(c instanceof MIRConnection))
				ordered.add(c);
		for (MIRContent c : ordered)
		{
			ProfiledObject at = profiler.getObject(c);
			DirectoryContentIterator it = new DirectoryContentIterator(c, root, at != null ? at : root, this, doNotMergeExternalConnections);
			if (c instanceof MIRStoreContent)
				it.setNumRefModelsRemaining(((MIRStoreContent) c).getSupplierOfConnectionCount());
			contents.put(c, it);
			addIterator(it);
		}
	}

	public ProfilerImpl getProfiler()
	{
		return profiler;
	}

	public MemoryStitcher getStitcher()
	{
		return profiler.getStitcher();
	}

	public boolean getSkipOverOlapModels()
	{
		return profiler.getSkipOverOlapModels();
	}

	/**
	 * The iterator of the content, null when the iteration does not cover it.
	 */
	public DirectoryContentIterator getDirectoryContentIterator(MIRStoreContent content)
	{
		return contents.get(content);
	}

	@Override
	protected void loadNextIterator(Iterator<ProfileLink> nextIterator) throws MIRException
	{
		if (nextIterator instanceof DirectoryContentIterator)
			((DirectoryContentIterator) nextIterator).load();
	}

	/**
	 * A content done frees the suppliers it no longer needs, then itself.
	 */
	@Override
	protected void iteratorComplete(Iterator<ProfileLink> completedIterator) throws MIRException
	{
		if (!(completedIterator instanceof DirectoryContentIterator))
			return;
		DirectoryContentIterator done = (DirectoryContentIterator) completedIterator;
		for (Object o : done.getDirContent().getClientOfConnections())
		{
			MIRStoreContent supplier = ((MIRConnection) o).getSupplierStoreContent();
			DirectoryContentIterator s = supplier == null ? null : contents.get(supplier);
			if (s != null)
				s.referenceUnloaded(done.getDirContent());
		}
		done.unload();
	}
}

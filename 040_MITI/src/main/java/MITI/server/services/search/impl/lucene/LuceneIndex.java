package MITI.server.services.search.impl.lucene;

import MITI.messages.MIRSearch.SEARCH;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.search.impl.SearchDbImpl;
import MITI.util.VersionNumber;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import static MITI.server.services.search.impl.lucene.LuceneFields.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.TreeSet;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.IntPoint;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.MergePolicy;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TieredMergePolicy;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ReferenceManager;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.MMapDirectory;
import org.apache.lucene.store.NRTCachingDirectory;

/**
 * Process-wide index state held in static fields. initialize must run before any other method, and
 * deinit closes everything it opened.
 */
public class LuceneIndex 
{
	/**
	 * These are read once, when the class loads.
	 */
	public static final boolean debug = "true".equalsIgnoreCase(System.getProperty("search.debug"));
	public static final boolean explain = "true".equalsIgnoreCase(System.getProperty("search.explain"));
	private static final String VERSION_FIELD = "Version";
	private static final VersionNumber CURRENT_VERSION = new VersionNumber(5, 0, 0); //the minor and patch will be ignored when checking for version compatibility

	private static IndexAnalyzer analyzer;
	private static IndexWriter writer;
	private static File indexDirectory;
	private static Directory directory; //the underlying lucene directory used by the index writer
	private static NRTCachingDirectory cachedIndexDir; //a wrapper of the underlying lucene directory which will be used to create the index writer

	private static SimpleThreadPool commitExecutor; //used to submit asynchronous index commit tasks. We do not wait for these tasks to be executed
	private static ReferenceManager<IndexSearcher> searcherManager; //we share the same instance of the index searcher across all searches through a reference manager

	public static void initialize(File dir, boolean createNew) throws ServiceException
	{
		try
		{
			// A single thread, so commits never run concurrently.
			commitExecutor = new SimpleThreadPool("luceneIndexCommit", 1);

			indexDirectory = dir;
			directory = new MMapDirectory(indexDirectory.toPath());

			analyzer = new IndexAnalyzer(false);
			IndexWriterConfig indexWriterConfig = new IndexWriterConfig(analyzer);
			indexWriterConfig.setUseCompoundFile(true);

			if (createNew)
				indexWriterConfig.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
			else
				indexWriterConfig.setOpenMode(IndexWriterConfig.OpenMode.CREATE_OR_APPEND);

			//a large RAM buffer makes the writer flush to disk less often
			indexWriterConfig.setRAMBufferSizeMB(RAM_BUFFER_SIZE_MB);
			//let forceMergeDeletes merge every segment that has deleted documents
			MergePolicy mergePolicy = indexWriterConfig.getMergePolicy();

			// A null policy already fails instanceof. Other policy types keep their own deletes
			// threshold.
			if (mergePolicy != null && mergePolicy instanceof TieredMergePolicy)
			{
				TieredMergePolicy tmp = (TieredMergePolicy) mergePolicy;
				// With 0.0, every segment with at least one deleted document is merged by
				// forceMergeDeletes.
				tmp.setForceMergeDeletesPctAllowed(0.0);
			}

			// Flushed or merged segments of up to 1024 MB each are held in RAM, up to 2048 MB in
			// total, before they go to the underlying directory.
			cachedIndexDir = new NRTCachingDirectory(directory, 1024, RAM_BUFFER_SIZE_MB);

			try
			{
				writer = new IndexWriter(cachedIndexDir, indexWriterConfig);
			}
			catch (CorruptIndexException e) 
			{
				// A fresh index that is corrupt cannot be recovered by wiping, so the error is
				// rethrown.
				if (createNew == true)
					throw new ServiceException(e.getMessage(), e);	
				// Otherwise both directories are closed, every file in the index directory is
				// deleted, and initialization is redone with a new index.
				try
				{
					cachedIndexDir.close();
					directory.close();
				}
				catch (IOException ex) { /* ignore */ }
				File[] files = indexDirectory.listFiles();
				for (File file : files)
					file.delete();
				initialize(indexDirectory, true);
			}

			// The manager is opened on the writer, so searchers see added and deleted documents
			// before they are committed.
			searcherManager = new SearcherManager(writer, true, true, null);
			// A new or empty index gets the marker document that verifyVersion looks for.
			if (writer.numDocs() == 0)
				createEmptyIndex();

			// An index with an older major version is dropped and rebuilt empty. A newer one has
			// already thrown inside verifyVersion.
			if (verifyVersion() > 0) //if the version is not current
			{
				deinit();
				// deinit also closes the commit pool, and this call recreates it.
				initialize(indexDirectory, true); //initialize a new empty index
			}		
		}
		catch (IOException e) { throw new ServiceException(e.getMessage(), e); }
	}


	public static void deinit()
	{
		try
		{
			searcherManager.close();
			getWriter().close();
			getAnalyzer().close();
			cachedIndexDir.close();
			directory.close();
			commitExecutor.close();
		} 
		catch (IOException e) { e.printStackTrace(); }
	}

	/**
	 * Returns a positive value when the index major version is older, 0 when it matches, and
	 * throws when it is newer. A missing or unreadable marker counts as version 0. For example, a
	 * current 5 against an index at 4 is positive, so the index is rebuilt.
	 */
	private static int verifyVersion() throws ServiceException
	{
		int foundVersionMajor = 0;
		IndexSearcher searcher = acquireSearcher();
		try
		{
			Query query = new TermQuery(new Term(MMSPEC_FIELD, MM_SPEC));

			TopDocs res = searcher.search(query, 1);
			// Anything other than exactly one marker document leaves the version at 0, that is,
			// "unknown".
			if (res != null && res.totalHits == 1)
			{
				Document doc = getDocument(res.scoreDocs[0]);
				foundVersionMajor = Integer.valueOf(doc.get(VERSION_FIELD));
			}
		}
		catch (IOException | ServiceException e) { e.printStackTrace(); }
		finally { releaseSearcher(searcher); }
		VersionNumber foundVersion = new VersionNumber(foundVersionMajor, 0, 0);
		int compare = CURRENT_VERSION.compareTo(foundVersion);

		if (compare > 0) //current version bigger major than index version
			SEARCH.INDEX_VERSION_NOT_CURRENT.log(String.valueOf(CURRENT_VERSION), foundVersionMajor == 0 ? "unknown" : String.valueOf(foundVersion));

		else if (compare < 0) //current version smaller major than index version
			throw new ServiceException(SEARCH.ERR_CURRENT_VERSION_OLDER_INDEX_VERSION.getMessage(String.valueOf(CURRENT_VERSION.getMajor()),
					String.valueOf(foundVersion)));

		return compare;
	}

	/* create an empty index and commit it */
	public static void createEmptyIndex() throws ServiceException
	{
		SEARCH.CREATE_SEARCH_INDEX.log();
		Document doc = new Document();

		// A StringField is not tokenized, so the exact TermQuery in verifyVersion matches it.
		Field versionField = new StringField(MMSPEC_FIELD, MM_SPEC, Field.Store.NO);
		doc.add(versionField);

		// The IntPoint makes the version queryable. The StoredField is what doc.get(VERSION_FIELD)
		// reads back.
		versionField = new IntPoint(VERSION_FIELD, new int[] { CURRENT_VERSION.getMajor() });
		doc.add(versionField);

		versionField = new StoredField(VERSION_FIELD, CURRENT_VERSION.getMajor());
		doc.add(versionField);

		try
		{
			writer.addDocument(doc);
			// commit also refreshes the searcher manager, so the marker is visible to the next
			// search.
			commit(); //immediate commit here so the first search on the empty index succeeds
		}
		catch (IOException e) { throw new ServiceException(e.getMessage(), e); }
	}

	/**
	 * Synchronizes the index with the given models: saved models missing from the index are added,
	 * indexed models that are not in the given list are deleted.
	 *
	 * @param searchDb used to add the missing models
	 * @param archics ModelInfo list containing all the models present in the database
	 * @throws ServiceException
	 */
	public static void initializeIndex(SearchDbImpl searchDb, Collection<ModelInfo> archics) throws ServiceException
	{
		//we first identify possible redundant archics (the archic is found in the index, but does not exist in the database)
		Collection<Integer> indexArchics = getModelsInIndex(archics.size());
		Collection<Integer> dbArchics = new TreeSet<Integer>(); //will hold the IDs of the modelInfo Objects

		// At most archics.size() model documents are read from the index. Index-only models beyond
		// that count are not seen in this pass.
		SEARCH.INIT_SEARCH_INDEX.log(String.valueOf(archics.size()), String.valueOf(indexArchics.size()));
		for(ModelInfo modelInfo : archics)
		{
			dbArchics.add(modelInfo.getModelId());
			// Unsaved models are not added, but their ids are still recorded, so their index
			// documents are kept.
			if (modelInfo.isSaved())
			{
				//add the model to the search index only if it is not already present in it
				if (indexArchics.contains(modelInfo.getModelId()) == false)
				{
					// A failure is logged and the remaining models are still processed.
					try { searchDb.addModel(modelInfo); }
					catch (AuthenticationException | AuthorizationException | ServiceException e)
					{
						SEARCH.ERR_ADD_MODEL_FAILED.log(modelInfo.serialize(), e.getMessage());
					}
				}
			}
		}

		for(int modelId : indexArchics)
		{
			if (dbArchics.contains(modelId) == false)
			{
				// deleteModel uses only the model id, so this removes every document of the model.
				ObjectIdentifier archicId = new ObjectIdentifier(modelId, 1); //object id of the model itself
				SEARCH.DELETE_UNUSED_MODEL.log(archicId.serialize());
				try { deleteModel(archicId); }
				catch (ServiceException e) 
				{ 
					SEARCH.ERR_DELETE_MODEL_FAILED.log(archicId.serialize(), e.getMessage());
				}
			}
		}

		commit();
	}

	public static void mergeDeletes() throws ServiceException
	{
		DirectoryReader reader = null;
		try { reader = DirectoryReader.open(writer); }
		catch (IOException e) { throw new ServiceException(SEARCH.ERR_OPEN_INDEX_READER.getMessage(e.getMessage())); }
		try
		{
			// This skips the merge cost when nothing has been deleted.
			if (reader.hasDeletions()) //apply forcedMerge only when there are deleted docs
			{
				long start = System.currentTimeMillis();
				// true blocks until the merges finish, so the time logged below covers them.
				try { writer.forceMergeDeletes(true); }
				catch (IOException e) { throw new ServiceException(e.getMessage(), e); }
				long end = System.currentTimeMillis();
				// The time is logged in whole seconds. For example, 2500 ms logs "2".
				SEARCH.FORCE_MERGE_DELETES_TOTAL_TIME.log(String.valueOf(((end - start) / 1000)));
			}
		}
		finally
		{
			try { reader.close(); }
			catch (IOException e) { /* ignore */ }
		}
	}

	/**
	 * Get the IDs of all models which are already added to the index
	 *
	 * @param maxItemsCount maximum number of model documents to read
	 * @return the model IDs found in the index
	 * @throws ServiceException
	 */
	private static Collection<Integer> getModelsInIndex(int maxItemsCount) throws ServiceException
	{
		Collection<Integer> modelIds = new TreeSet<Integer>();
		// Model documents carry object id 1 or -1. The set keeps each model id once.
		Query query = IntPoint.newSetQuery(OBJECT_ID, new int[] { 1, -1 }); //object ids of model documents
		ScoreDoc[] ids = null;
		IndexSearcher searcher = acquireSearcher();
		try
		{
			TopDocs res = searcher.search(query, maxItemsCount);
			if (res.totalHits > 0)
			{
				ids = res.scoreDocs;
				Document doc;
				for (ScoreDoc id : ids)
				{
					doc = searcher.doc(id.doc);
					modelIds.add(Integer.valueOf(doc.get(MODEL_ID)));
				}
			}
		}
		catch (IOException e) { throw new ServiceException(e.getMessage(), e); }
		finally { releaseSearcher(searcher); }
		return modelIds;
	}

	public static boolean areModelsIndexed(Collection<Integer> importedModels) throws ServiceException
	{
		BooleanQuery.Builder builder = new BooleanQuery.Builder();
		// This is true only if every given id has a model document with object id 1. Duplicate ids
		// in the input make the hit count fall short, which returns false.
		Query modelsQuery = IntPoint.newSetQuery(MODEL_ID, importedModels);
		Query modelObjectIdQuery = IntPoint.newSetQuery(OBJECT_ID, new int[] { 1 });
		builder.add(modelsQuery, BooleanClause.Occur.MUST);
		builder.add(modelObjectIdQuery, BooleanClause.Occur.MUST);
		BooleanQuery query = builder.build();
		IndexSearcher searcher = acquireSearcher();
		try
		{
			TopDocs res = searcher.search(query, importedModels.size());
			return res.totalHits == importedModels.size();
		}
		catch (IOException e) { throw new ServiceException(e.getMessage(), e); }
		finally { releaseSearcher(searcher); }
	}

	public static IndexWriter getWriter()
	{
		return writer;
	}

	public static IndexAnalyzer getAnalyzer()
	{
		return analyzer;
	}

	/**
	 * Every acquire must be matched by releaseSearcher in a finally block. Otherwise the reader
	 * behind the searcher is never released.
	 */
	public static IndexSearcher acquireSearcher() throws ServiceException
	{
		IndexSearcher searcher = null;
		try { searcher = searcherManager.acquire(); }
		catch (IOException e) { throw new ServiceException(SEARCH.ERR_ACQUIRE_INDEX_SEARCHER.getMessage(e.getMessage())); }
		return searcher;
	}

	public static void releaseSearcher(IndexSearcher searcher) throws ServiceException
	{
		try { searcherManager.release(searcher); }
		catch (IOException e) { throw new ServiceException(SEARCH.ERR_RELEASE_INDEX_SEARCHER.getMessage(e.getMessage())); }	
	}
	
	public static TopDocs search(Query query, int topNum, Sort sort) throws ServiceException
	{
		IndexSearcher searcher = acquireSearcher();
		try
		{
			return sort != null ?
					searcher.search(query, topNum, sort) :
					searcher.search(query, topNum);
		}
		catch (IOException e) { throw new ServiceException(e.getMessage(), e); }
		finally { releaseSearcher(searcher); }
	}

	/**
	 * Doc ids are specific to a reader. The id must come from a searcher on the same reader, with
	 * no refresh since the search.
	 */
	public static Document getDocument(ScoreDoc id) throws ServiceException
	{
		IndexSearcher searcher = acquireSearcher();
		Document doc = null;
		try { doc = searcher.doc(id.doc); }
		catch (IOException e) { throw new ServiceException(e.getMessage(), e); }
		finally { releaseSearcher(searcher); }
		return doc;
	}
	
	public static ObjectIdentifier getObjectIdentifier(Document doc)
	{
		return new ObjectIdentifier(Integer.valueOf(doc.get(MODEL_ID)), Integer.valueOf(doc.get(OBJECT_ID)));
	}

	public static void deleteModel(ObjectIdentifier objId) throws ServiceException
	{
		//deletes all documents of the model
		try { writer.deleteDocuments(IntPoint.newExactQuery(MODEL_ID, objId.getModelId())); }
		catch (IOException e) { throw new ServiceException(e.getMessage(), e); }
	}

	public static void deleteObject(ObjectIdentifier objId) throws ServiceException
	{
		// This matches only documents whose Id term equals objId.serialize() exactly.
		try { writer.deleteDocuments(new TermQuery(new Term(ID, objId.serialize()))); }
		catch (IOException e) { throw new ServiceException(e.getMessage(), e); }
	}

	/**
	 * Call this method when a series of add/delete operations are done. The commit occurs asynchronously, we do not wait for it to be executed
	 *
	 * @throws ServiceException
	 */
	public static void commit() throws ServiceException
	{
		// If a commit is already waiting, none is added. The waiting commit still covers later
		// changes, because writer.commit commits whatever the writer holds when it runs.
		if (commitExecutor.getQueue().isEmpty()){
			SimpleTask task = new SimpleTask()
			{
				@Override
				public Boolean internalCall() throws ServiceException
				{
					try { writer.commit(); }
					catch (IOException e) { throw new ServiceException(SEARCH.ERR_INDEX_WRITER_COMMIT_FAILED.getMessage(e.getMessage())); }
					return true;
				}
			};

			//the commit pool runs one task at a time; we do not want to queue many commits in cases of massive index write operations
			if (commitExecutor.getQueue().isEmpty()){
				commitExecutor.submit(task);
			}
		}
		// This refresh runs even when no commit is queued. Searches then see the changes whether
		// or not they are durable yet.
		try{ searcherManager.maybeRefreshBlocking(); }
		catch (IOException e) { throw new ServiceException(e.getMessage(), e); }
	}

	public static int numDocs()
	{
		// The count excludes deleted documents and includes the version marker document.
		return writer.numDocs();
	}

	private static final int RAM_MERGE_SIZE_MB = 1024;
	private static final int RAM_BUFFER_SIZE_MB = 2048;

	private static final String MMSPEC_FIELD = "Specification";
	private static final String MM_SPEC = "MetaIntegration Search Index";

	/**
	 * These are compound file, doc values data, norms data, stored fields data and stored fields
	 * index files.
	 */
	private static final String[] EXTS = { ".cfs", ".dvd", ".nvd", ".fdt", ".fdx" };
	/**
	 * Only regular files with one of the extensions above are mapped. Subdirectories are skipped.
	 */
	public static void cacheFiles()
	{
		File[] files = indexDirectory.listFiles();
		String fileName;
		for (File file : files)
		{
			if (file.isFile())
			{
				fileName = file.getName().toLowerCase();
				for (String ext : EXTS)
					if (fileName.endsWith(ext))
						cacheFile(file);
			}
		}
	}

	private static void cacheFile(File file)
	{
		System.out.println("Preloading " + file.getAbsolutePath() + ".");
		try (FileInputStream fis = new FileInputStream(file))
		{
			FileChannel channel = fis.getChannel();
			// A failure on one file is ignored, and the remaining files are still processed.
			channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
		}
		catch (IOException e) { /* ignore */ }
	}
}

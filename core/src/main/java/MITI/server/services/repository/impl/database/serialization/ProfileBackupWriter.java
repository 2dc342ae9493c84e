/*
 * Writes an in-memory model as the backup rows it would have if stored in versionId. It first
 * profiles the model with DbProfiler, then collects the objects in a depth-first traversal and
 * writes M, then E, A and R rows for each profiled object. DPL or LL rows follow from the
 * profiler's lineage links, and D rows come last for the diagrams met along the way. Object ids
 * are those the profiler assigns, and the profiler holds the state that backupModel builds and
 * getLinks reads.
 */
package MITI.server.services.repository.impl.database.serialization;

import MITI.MIRException;
import MITI.lineage.links.Link;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRObjectCache;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.server.services.repository.impl.ContextModelInfo;
import MITI.server.services.repository.impl.CustomAttributeCache;
import MITI.server.services.repository.impl.database.profiler.DbProfileLink;
import MITI.server.services.repository.impl.database.profiler.DbProfileObject;
import MITI.server.services.repository.impl.database.profiler.DbProfileProperty;
import MITI.server.services.repository.impl.database.profiler.DbProfiler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Writes a model held in memory to a backup file, as it would be stored in the version given (the
 * same rows DbBackupWriter writes for a stored model, from the profile of the model).
 */
public class ProfileBackupWriter {
	private ContextModelInfo modelInfo;
	private File file;
	private BackupOptions options;
	private ObjectIdentifier versionId;
	private MIRModel model;
	private MIRObjectCache cache;
	private final DbProfiler profiler = new DbProfiler();

	public ProfileBackupWriter(ContextModelInfo modelInfo, File file, CustomAttributeCache caCache, BackupOptions options, ObjectIdentifier versionId, MIRModel model, MIRObjectCache cache) {
		this.modelInfo = modelInfo;
		// A directory target gets a file named model.bkp inside it.
		this.file = file.isDirectory() ? new File(file, "model.bkp") : file;
		this.options = options;
		this.versionId = versionId;
		this.model = model;
		this.cache = cache;
	}

	public void backupModel() throws MIRException {
		// Profiling must come first: getObjectDefinition, getProperties, getLinks and
		// getObjectCount read what it builds.
		profiler.add(modelInfo.getType(), model, null, versionId, cache);
		final ArrayList<MIRObject> objects = new ArrayList<MIRObject>();
		model.depthTraversal(new MIR_Object.MIRTraversalOperation() {
			@Override
			public boolean traverse(MIRObject object) {
				// The profiler decides which objects the traversal takes in.
				return profiler.isValidObject(object);
			}

			@Override
			public void pre_process(MIRObject object, boolean owned) {
				// Objects are added in pre-order, so each parent comes before what it holds, both
				// in the list and in the E rows.
				objects.add(object);
			}

			@Override
			public void post_process(MIRObject object) {
			}
		});

		BackupXml.Writer writer = new BackupXml.Writer(file);
		try {
			// m is the version's object id, and o is the profiler's object count.
			writer.row("M", "m", versionId.getObjectId(), "mt", modelInfo.getType(), "tp", modelInfo.getTechnicalProfileId(), "bp", modelInfo.getBusinessProfileId(), "o", profiler.getObjectCount());
			if (options == null || options.backupMetadata()) {
				DbDiagrams diagrams = new DbDiagrams(modelInfo.getType(), profiler.getCache(), null);
				for (MIRObject object : objects) {
					ObjectIdentifier id = profiler.getObjectDefinition(object);
					DbProfileObject entity = profiler.getProfileObject(id);
					// Objects with no profile entity get no rows at all.
					if (entity == null)
						continue;
					writer.row("E", "o", id.getObjectId(), "st", entity.getSystemType(), "et", entity.getEntityId(), "bt", entity.getBusinessId(), "n", entity.getName());
					for (DbProfileProperty p : profiler.getProperties(id))
						writer.row("A", "o", id.getObjectId(), "st", p.getSystemType(), "at", p.getPropertyId(), "bt", p.getBusinessId(), "p", p.getPosition(), "v", p.getVal());
					for (DbProfileLink l : profiler.getLinks(id))
						writer.row("R", "s", id.getObjectId(), "d", l.getDstId().getObjectId(), "st", l.getSystemType(), "gt", l.getGroupId(), "rt", l.getLinkId(), "bt", l.getBusinessId(), "p", l.getPosition());
					// Diagrams are collected here and written only after all entities, so every D
					// row follows the E rows.
					if (object instanceof MIRDiagram)
						diagrams.add((MIRDiagram) object);
				}
				for (Link link : profiler.getLineageLinks()) {
					// Aggregation links become data packaging rows carrying the flags of their
					// destination. Other links become lineage rows with their own link object id.
					// Neither row has sm or dm, so the reader places both ends in the restored
					// model.
					if (link.isAggregation())
						writer.row("DPL", "s", link.getSourceId().getObjectId(), "d", link.getDestinationId().getObjectId(), "lt", link.getType(), "f", profiler.getLineageFlags(link.getDestinationId()));
					else
						writer.row("LL", "s", link.getSourceId().getObjectId(), "d", link.getDestinationId().getObjectId(), "o", link.getLinkId().getObjectId(), "lt", link.getType());
				}
				for (MIRDiagram diagram : diagrams.getDiagrams())
					writer.row("D", "o", profiler.getObjectDefinition(diagram).getObjectId(), "f", 0, "e", 0, "v", diagrams.get(diagram));
			}
		} finally {
			writer.close();
		}
	}

	/**
	 * The lineage links of the model written (of its data packaging and of its maps).
	 */
	public Collection<Link> getLinks() {
		// Holds links only once backupModel has profiled the model.
		return profiler.getLineageLinks();
	}
}

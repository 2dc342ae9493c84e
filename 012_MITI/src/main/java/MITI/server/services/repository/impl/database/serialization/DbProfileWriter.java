/*
 * Loads or receives a model, runs it through a DbProfiler, then writes the profiled objects,
 * properties, links, hashes, lineage and diagrams to the repository database through the batch
 * statements inherited from ExternalWriter. Both saveContent variants profile first and build
 * DbDiagrams from the profiler's cache before calling save. save sizes the per-object arrays with
 * init and then drives a depth traversal of the profiled model, which calls back into traverse and
 * pre_process for each object. The profiler, the diagram set and the processed counter are shared
 * between save and these callbacks.
 */
package MITI.server.services.repository.impl.database.serialization;

import MITI.MIRException;
import MITI.lineage.links.Link;
import MITI.messages.MIRRepositoryImpl.REPO;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRObjectCache;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.contents.ContentType;
import MITI.server.services.repository.impl.database.profiler.DbProfileLink;
import MITI.server.services.repository.impl.database.profiler.DbProfileObject;
import MITI.server.services.repository.impl.database.profiler.DbProfileProperty;
import MITI.server.services.repository.impl.database.profiler.DbProfiler;
import MITI.server.services.repository.impl.database.profiler.DbProfiles;
import MITI.util.Pair;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRConnection;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class DbProfileWriter extends ExternalWriter implements MIR_Object.MIRGenericTraversalOperation<SQLException> {
	private MIRConnection db;
		
	/**
	 * Accumulates every model added through profileModel; save and the traversal callbacks read
	 * objects, properties and links from it.
	 */
	private DbProfiler profiler = new DbProfiler();

	private DbDiagrams diagrams = null;	

	/**
	 * Counts the objects written in pre_process for progress logging; nothing here resets it
	 * between saves.
	 */
	private int totalObjectsProcessed = 0;	

	/**
	 * Progress is logged after every 500th written object, for example at 500, 1000 and 1500.
	 */
	private static final int BATCH_OBJECT_COUNT = 500;

	public DbProfileWriter(MIRConnection db) throws SQLException {
		super(db);
		this.db = db;
	}

	public ModelInfo saveContent(File file, ObjectIdentifier rootObj, int type, boolean deferredProcessing)
			throws MIRException, SQLException {
		REPO.MSG_LOADING_MODEL.log();
		
		MIRMixCache cache = new MIRMixCache();
		MIRModel model = cache.readFile(file);
		// type 0: detect the type from the model
		if ( type == 0 )
			type = ContentType.computeType(model);
		
		// Deferred processing and type 405 both return a ModelInfo for object 1 of the model
		// numbered by rootObj's object id, marked unsaved, without profiling or writing anything.
		if ( deferredProcessing ) {
			ModelInfo modelInfo = new ModelInfo(new ObjectIdentifier(rootObj.getObjectId(), 1));
			modelInfo.setType(type);
			modelInfo.setSaved(false);
			return modelInfo;
		}
		
		if ( type == 405 ) {
			ModelInfo modelInfo =new ModelInfo(new ObjectIdentifier(rootObj.getObjectId(), 1));
			modelInfo.setType(type);
			modelInfo.setSaved(false);
			return modelInfo;
		}

		profileModel(type, model, null, rootObj, cache);
		
		// Diagrams need the profiler's cache, so they are created only after profiling;
		// pre_process fills them during save.
		diagrams = new DbDiagrams(type, profiler.getCache(), file);
		return save(type, rootObj);
	}

	public ModelInfo saveContent(MIRModel model, Map<MIRObject, Pair<ObjectIdentifier, Boolean>> modelObjectToModelMapIdObjectIdPair, ObjectIdentifier rootObj, int type, MIRObjectCache mx)
			throws MIRException, SQLException {
		profileModel(type, model, modelObjectToModelMapIdObjectIdPair, rootObj, mx);
		
		diagrams = new DbDiagrams(type, profiler.getCache(), null);
		return save(type, rootObj);
	}

	private void profileModel(int type, MIRModel model, Map<MIRObject, Pair<ObjectIdentifier, Boolean>> modelObjectToModelMapIdObjectIdPair, ObjectIdentifier rootObj, MIRObjectCache mx) throws MIRException {
		REPO.MSG_PROFILING_MODEL.log(rootObj.toString(), model.getName());
		profiler.add(type, model, modelObjectToModelMapIdObjectIdPair, rootObj, mx);
	}
	
	private ModelInfo save(int type, ObjectIdentifier rootObj) throws MIRException, SQLException {
		try {
			REPO.MSG_SAVING_MODEL.log();
			
			// init must run before any write so the entity and parent arrays exist, sized from the
			// profiler's object count.
			init(type, profiler.getObjectCount());

			// For these content types the root entity row already exists, so only its name is
			// updated. When a row changes, the root is registered through addObject so that the
			// later writeEntity for it skips a second insert.
			if ( type == 106 || type == 401 || type == 402 || type == 403) {
				ObjectIdentifier rootObj_actual = new ObjectIdentifier(rootObj.getObjectId(), 1);
				PreparedStatement ps = null;			
				ResultSet rs = null;
				
				DbProfileObject root = profiler.getProfileObject(rootObj_actual);
				try {
					ps = db.prepareStatement("UPDATE entity SET object_name=? WHERE model_id=? AND object_id=?");
					ps.setString(1, root.getName());
					ps.setInt(2, rootObj_actual.getModelId());
					ps.setInt(3, rootObj_actual.getObjectId());				
					if ( ps.executeUpdate() > 0 )
						addObject(root);
				} finally {
					DbUtil.close(rs);
					DbUtil.close(ps);
				}
			}
			
			// Drives traverse and pre_process for each object; entities and parent links must all
			// be recorded before writeHashes derives path hashes from them.
			profiler.getModel().depthTraversal(this);
			writeHashes();
				
			// Aggregation links become data packaging rows only when their destination was written
			// as an entity; all other links become lineage rows.
			for ( Link link: profiler.getLineageLinks() ) {
				if ( link.isAggregation() ) {
					if ( getObject(link.getDestinationId()) != null )
						writeDataPackagingLink(link.getSourceId(), link.getDestinationId(), link.getType(), profiler.getLineageFlags(link.getDestinationId()));
				} else
					writeLineageLink(link.getSourceId(), link.getDestinationId(), link.getLinkId(), link.getType());
			}
		
			// The profiler's root must be object 1 of the model numbered by rootObj's object id,
			// matching rootObj_actual above; a mismatch, or any written entity reporting itself
			// invalid, aborts the save.
			ObjectIdentifier externalRoot = profiler.getRoot();
			if ( externalRoot.getModelId() != rootObj.getObjectId() || externalRoot.getObjectId() != 1 )
				throw new SQLException(REPO.ERR_SERIALIZATION_FAILED.getMessage());
			for ( DbProfileObject entity: getObjects() )
				if ( (entity != null) && !entity.isValid() )
					throw new SQLException(REPO.ERR_SERIALIZATION_FAILED.getMessage());
			
			// Extra links are queued after every entity, since their insert copies the destination
			// from an existing entity row.
			for ( Map.Entry<ObjectIdentifier, ArrayList<DbProfileLink>> entry: profiler.getExternalLinks().entrySet() )
				for ( DbProfileLink extra: entry.getValue() )
					writeExtraLink(entry.getKey(), extra);
			flush(true);
			
			REPO.MSG_PROCESSED_OBJECTS_COUNT.log(totalObjectsProcessed, profiler.getObjectCount());
		
			// Diagrams are written one at a time after the final flush, with each step logged as a
			// count out of the diagram total.
			if ( !diagrams.isEmpty() ) {
				REPO.MSG_SAVING_DIAGRAMS.log();
				int diagramCount = 1;
				for ( MIRDiagram diagram: diagrams.getDiagrams() ) {
					writeDiagram(profiler.getObjectDefinition(diagram), diagrams.get(diagram));
					REPO.MSG_PROCESSED_OBJECTS_COUNT.log(diagramCount++, diagrams.size());
				}
			}
			

			ModelInfo modelInfo =new ModelInfo(externalRoot);
			modelInfo.setType(type);
			modelInfo.setTechnicalProfileId(profiler.getTechnicalProfileId());
			modelInfo.setBusinessProfileId(profiler.getBusinessProfileId());
			return modelInfo;
		} finally {
			// close runs whether the save succeeds or throws.
			close();
		}
	}

	/**
	 * Answers from the profiler whether o is a valid object for the traversal.
	 */
	public boolean traverse(MIRObject o) {
		return profiler.isValidObject(o);
	}
	
	public void pre_process(MIRObject o, boolean firstPass) throws MIRException,
	                                                                             SQLException {
		DbProfileObject entity;

		// Work happens only on the first pass, so one traversal never writes an object twice.
		if ( !firstPass )
			return;

		ObjectDefinition od = profiler.getObjectDefinition(o);
		entity = profiler.getProfileObject(od);
		if ( entity != null ) {
			Collection<DbProfileProperty> properties = profiler.getProperties(od);

			writeEntity(entity, true);
			// Objects of the business DM table type carry a second profile object, which is
			// written as its own entity.
			if ( entity.getBusinessId() != null && entity.getBusinessId() == DbProfiles.getBizDmTableEntityType() )
				writeEntity(profiler.getOtherProfileObject(entity), true);
			for ( DbProfileProperty p: properties )
				writeProperty(entity, p);

			// Each link target is first written with update false, so its entity row is queued
			// before the link row; when the traversal later reaches that object, writeEntity finds
			// the slot filled and only replaces it.
			for ( DbProfileLink l: profiler.getLinks(od) ) {
				writeEntity(profiler.getProfileObject(l.getDstId()), false);
				writeLink(od, l);
			}

			if ( o instanceof MIRDiagram )
				diagrams.add((MIRDiagram) o);
		} else if ( profiler.isLineageObject(od) ) {
			entity = profiler.getLineageObject(od);
			writeEntity(entity, true);
			for ( DbProfileProperty p: profiler.getProperties(od) )
				writeProperty(entity, p);
		}
		
		if ( entity != null ) {
			totalObjectsProcessed++;
			if ( (totalObjectsProcessed % BATCH_OBJECT_COUNT) == 0 )
				REPO.MSG_PROCESSED_OBJECTS_COUNT.log(totalObjectsProcessed, profiler.getObjectCount());			
		}
	}

	@Override
	public void post_process(MIRObject o) {
		//Do nothing
	}
}

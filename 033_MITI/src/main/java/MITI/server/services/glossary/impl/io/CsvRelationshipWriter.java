/*
 * Exports every relationship of the selected objects and all their descendants as CSV rows holding
 * a link type name, a source path and a destination path, the same columns the relationship reader
 * accepts. write loads the model's relationships and entity tree once, and the constructor builds
 * the lookup maps from them. write then writes the header and, for each selected object, calls
 * exportCSV, which walks the subtree with a stack and hands each entity to writeObject for one row
 * per relationship. The output file is closed in write's finally block whether or not export
 * failed.
 */
package MITI.server.services.glossary.impl.io;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.impl.database.GlossaryDataSource;
import MITI.server.services.glossary.impl.database.statement.LoadEntities;
import MITI.server.services.glossary.impl.database.statement.LoadRelationships;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVWriter;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Exports relationship information from the glossary into csv file 
 * 
 */
public class CsvRelationshipWriter extends CsvRelatioshipBase implements Closeable{
	private CSVWriter writer = null;
	/**
	 * One row buffer, cleared and refilled for each row written.
	 */
	private List<String> nextLine = new LinkedList<String>();
	private Map<Integer, String> relationshipNames = new HashMap<Integer, String>();
	private Map<Integer, List<Entity>> entityDesc = new HashMap<Integer, List<Entity>>();
	/**
	 * entities maps object id to entity and entityAsc maps child object id to parent object id;
	 * CsvIOUtil.getPath walks these upward to build a path.
	 */
	private Map<Integer, Entity> entities = new HashMap<Integer, Entity>();
	private Map<Integer, Integer> entityAsc = new HashMap<Integer, Integer>();

	/**
	 * Constructor setup writer
	 * 
	 * @param csvFilePath
	 * @param relationshipTypes
	 * @param options
	 * @param entityDesc
	 * @throws IOException 
	 */
	private CsvRelationshipWriter(String csvFilePath, //
			List<RelationshipType> relationshipTypes, //
			CSVOptions options, //
			Map<Integer, List<Entity>> entityDesc) throws IOException {

		// UTF-8 output with '"' as both quote and escape character, matching what the reader
		// expects.
		writer = new CSVWriter(new OutputStreamWriter(new FileOutputStream(csvFilePath), StandardCharsets.UTF_8), options.getSeparator(), '"', '"');
		for (RelationshipType type : relationshipTypes) {
			relationshipNames.put(type.getId(), type.getDisplayName());
		}

		this.entityDesc = entityDesc;
		// Inverts the parent-to-children map so each object can be found by id and its parent
		// looked up.
		for (Map.Entry<Integer, List<Entity>> entry : this.entityDesc.entrySet()) {
			for (Entity child : entry.getValue()) {
				this.entities.put(child.getId().getObjectId(), child);
				this.entityAsc.put(child.getId().getObjectId(), entry.getKey());
			}
		}
	}
	/**
	 * Export data into file
	 * 
	 * @param sessionId
	 * @param services
	 * @param ds
	 * @param objIds
	 * @param csvFilePath
	 * @param options
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public static void write(SessionHandle sessionId, //
			Services services, //
			GlossaryDataSource ds, //
			ObjectIdentifier[] objIds, //
			String csvFilePath, //
			CSVOptions options) throws AuthenticationException, AuthorizationException, ServiceException {

		CsvRelationshipWriter csvWriter = null;
		try {
			// paths holds one entry per objIds element; a null entry makes that object be skipped
			// below.
			String[] paths = CsvIOUtil.preprocessIds(sessionId, services, objIds);

			// The model is taken from the first identifier; object id 1 marks the model itself, as
			// exportCSV's root check relies on.
			ObjectIdentifier modelObjId = new ObjectIdentifier(objIds[0].getModelId(), 1);
			final ModelInfo modelInfo = services.getRepository().getModelInfo(sessionId, modelObjId);
			final RepositoryProfile profile = RepositoryProfiles.getProfile(modelInfo.getTechnicalProfileId());

			LoadRelationships loadRelationships = new LoadRelationships(modelObjId.getModelId());
			ds.executeStatement(loadRelationships);
			Map<Integer, List<Relationship>> relationshipMap = loadRelationships.getResult();

			LoadEntities loadEntities = new LoadEntities(modelObjId.getModelId());
			ds.executeStatement(loadEntities);
			Map<Integer, List<Entity>> entityDesc = loadEntities.getResult();

			csvWriter = new CsvRelationshipWriter(csvFilePath, profile.getLinkTypes(), options, entityDesc);
			csvWriter.writeHeaders();

			for (int i = 0; i < objIds.length; i++) {
				if (paths[i] == null) {
					continue;
				}
				csvWriter.exportCSV(sessionId, services, paths[i].substring(0, paths[i].length() - 1), objIds[i], relationshipMap);
			}

		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		} finally {
			if (csvWriter != null) {
				try {
					csvWriter.close();
				} catch (IOException e) {
					throw new ServiceException(e.getMessage(), e);
				}
			}
		}
	}
	
	@Override
	public void close() throws IOException {
		writer.close();
	}

	/**
	 * Write down relationship info of the object and all its descendants
	 * 
	 * @param sessionId
	 * @param services
	 * @param parentPath
	 * @param objId
	 * @param relationships
	 */
	private void exportCSV(SessionHandle sessionId, //
			Services services, //
			String parentPath, //
			ObjectIdentifier objId, //
			Map<Integer, List<Relationship>> relationships) {

		Stack<Entity> stackElements = new Stack<Entity>();
		Stack<String> stackPaths = new Stack<String>();

		Entity root;
		// For object id 1 a synthetic root with entity type id 9 is built, as the reader's root
		// is; any other id is looked up among the loaded entities.
		if (objId.getObjectId() == 1) {
			root = new Entity();
			root.setId(objId);
			root.setEntityType(new EntityType(0, 9));
		} else {
			root = entities.get(objId.getObjectId());
		}

		stackElements.push(root);

		String thisCsvPath = CsvIOUtil.getPath(objId.getObjectId(), entities, entityAsc);
		stackPaths.push(thisCsvPath);
		// The type-9 root gets no rows of its own; a selected entity has its own relationships
		// written before its descendants.
		if (root.getEntityType().getId() != 9) {
			writeObject(root, thisCsvPath, relationships.get(objId.getObjectId()));
		}

		// Depth-first walk: each popped entity's children get the parent path plus '/' and their
		// name, are pushed and written at once. For A with children B and C, and C with child D,
		// rows come for B and C, then D, since C was pushed last.
		while (stackElements.size() > 0) {
			Entity el = stackElements.pop();
			String path = stackPaths.pop();

			List<Entity> nextEntities = entityDesc.get(el.getId().getObjectId());
			if (nextEntities != null) {
				for (Entity child : nextEntities) {

					String csvPath = path + '/' + child.getName();
					stackPaths.push(csvPath);
					stackElements.push(child);

					writeObject(child, csvPath, relationships.get(child.getId().getObjectId()));
				}
			}
		}
	}

	/**
	 * Write relationship into file
	 * 
	 * @param child
	 * @param csvPath
	 * @param relationshipArray
	 */
	private void writeObject(Entity child, String csvPath, //
			List<Relationship> relationshipArray) {
		// Entities with no relationships produce no rows.
		if (relationshipArray == null) {
			return;
		}

		for (Relationship rel : relationshipArray) {
			int targetObjectId = rel.getEntity().getId().getObjectId();
			// A type id without a profile display name is written as an empty type column.
			String typeName = relationshipNames.get(rel.getRelationshipType().getId());

			nextLine.clear();
			nextLine.add(typeName != null ? typeName : "");
			nextLine.add(csvPath);
			// The destination path comes from the parent map, so targets outside the exported
			// subtree still get full paths.
			nextLine.add(CsvIOUtil.getPath(targetObjectId, entities, entityAsc));

			writer.writeNext(nextLine.toArray(new String[nextLine.size()]));
		}
	}
	/**
	 * Write down headers in column
	 */
	private void writeHeaders() {
		// Columns come from the base class set in insertion order: link type, source path,
		// destination path, the same order writeObject fills.
		nextLine.clear();
		for (String col : columns) {
			nextLine.add(col);
		}

		writer.writeNext(nextLine.toArray(new String[nextLine.size()]));
	}

}

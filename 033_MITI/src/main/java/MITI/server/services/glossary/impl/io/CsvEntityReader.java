/*
 * Imports entities from a delimited text file into a glossary model in two phases: a dry run that
 * reads every row and plans commands, and an optional run that executes them. The dry run turns
 * each row into an Entity, classifies it as create, update, move or hard delete, and records it in
 * a path-keyed Cache. A move also records a soft delete at the old path, so later rows cannot
 * build under it. The reader keeps three in-memory maps of the model's tree, loaded by init and
 * kept in step by create, move and delete. Any logged error or fatal event clears isValid, which
 * stops both phases; subclasses supply the actual repository calls and the name column.
 */
package MITI.server.services.glossary.impl.io;

import MITI.messages.MIRGlossaryImpl.GLSSR;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileGroup;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.LinkIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.impl.database.statement.LoadEntities;
import MITI.server.services.operation.internal.OperationThread;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.Tuple;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVReader;
import MITI.util.database.CommonDataSource;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Subclasses implement the abstract *Internal methods and getNameColumn; validate and run both
 * start with init, so the profile and tree maps are reloaded on each call.
 */
abstract class CsvEntityReader extends CsvEntityBase {

	/**
	 * One planned command for one row: the target parent path, the row's entity, the command code,
	 * and the record and line position used in log messages.
	 */
	static class CacheItem {

		/**
		 * Command codes; run executes CREATE, UPDATE/MOVE and HARD_DELETE, while SOFT_DELETE only
		 * marks a path as gone during planning.
		 */
		static byte CREATE = 1;
		static byte UPDATE = 2;
		static byte MOVE = 3;
		static byte SOFT_DELETE = 4;
		static byte HARD_DELETE = 5;
		
		private String path;
		private Entity entity;
		private byte command;
		private int recordNo;
		private int lineNo;
		
		CacheItem(String path, Entity entity, byte command, int recordNo, int lineNo) {
			this.path = path;
			this.entity = entity;
			this.command = command;
			this.recordNo = recordNo;
			this.lineNo = lineNo;
		}
		
		public String toString() {
			// Unknown codes print as "undefined"; the entity id must be non-null here or the call
			// throws.
			String s = command == CacheItem.CREATE ? "create" : command == CacheItem.UPDATE ? "update" : command == CacheItem.MOVE ? "move" : command == CacheItem.SOFT_DELETE ? "soft delete" : command == CacheItem.HARD_DELETE ? "hard delete" : "undefined";
			return s + ": " + entity.getId().toString();
		}
	}
	
	/**
	 * The last item in a path's list is that path's current planned state, and commands keeps the
	 * order in which run executes them.
	 */
	static class Cache {
	
		/**
		 * Keyed by full path (parent path plus name); several items can pile up on one path, for
		 * example an update and then a soft delete after a move.
		 */
		private Map<String, List<CacheItem>> path2item = new HashMap<String, List<CacheItem>>();
		private Map<ObjectIdentifier, CacheItem> id2item = new HashMap<ObjectIdentifier, CacheItem>();
		private List<CacheItem> commands = new ArrayList<CacheItem>();
		
		/**
		 * Items with an id also replace any earlier item for that id in id2item, so cache.get(id)
		 * returns the latest.
		 */
		void add(String path, CacheItem item) {

			if (item.entity.getId() != null) {
				id2item.put(item.entity.getId(), item);
			}
			
			List<CacheItem> items = path2item.get(path);
			if (items == null) {
				items = new ArrayList<CacheItem>();
				path2item.put(path, items);
			}
			items.add(item);
			
			// a deleted container also marks every descendant path as deleted
			if (item.command == CacheItem.SOFT_DELETE || item.command == CacheItem.HARD_DELETE) {
				// The trailing slash keeps siblings with a shared prefix apart: deleting "/A"
				// marks "/A/B" but not "/AB".
				String _path = path + "/";
				for (Map.Entry<String, List<CacheItem>> e: path2item.entrySet()) {
					if (e.getKey().startsWith(_path)) {
						List<CacheItem> items0 = e.getValue();
						if (items0 != null && items0.size() > 0) {
							CacheItem lastItem0 = items0.get(items0.size()-1);
							if (lastItem0.command != CacheItem.SOFT_DELETE && lastItem0.command != CacheItem.HARD_DELETE) {
								// Propagated markers go into the path lists only, not into
								// commands, so run never sees them; descendants already ending in
								// a delete are left alone.
								items0.add(new CacheItem("", copyEntity(lastItem0.entity), item.command, item.recordNo, item.lineNo));
							}
						}
					}
				}				
			}
			
			// Commands are executed in this insertion order, so a parent created earlier in the
			// file exists before its children.
			commands.add(item);
		}
		
		/**
		 * Builds a new Entity with the same name, id and type id/display name; the attribute
		 * objects themselves are shared with the source.
		 */
		static Entity copyEntity(Entity entity0) {
			EntityType et = entity0.getEntityType();
			Entity entity = createEntity(entity0.getName(), entity0.getId(), et != null ? et.getId() : null, et != null ? et.getDisplayName() : null);
			if (entity0.getAttributes() != null) {
				for (Attribute a: entity0.getAttributes()) {
					entity.addAttribute(a);
				}
			}
			return entity;
		}

		/**
		 * Id and type are set only when given; a null type id leaves the entity without an
		 * EntityType.
		 */
		static Entity createEntity(String name, ObjectIdentifier objId, Integer ett, String ettName) {
			Entity entity = new Entity();
			if (objId != null) entity.setId(new ObjectIdentifier(objId));
			if (ett != null) {
				EntityType entityType = new EntityType();
				entityType.setId(ett);
				entityType.setDisplayName(ettName);
				entity.setEntityType(entityType);
			}
			entity.setName(name);
			return entity;
		}
		
		List<CacheItem> get(String path) {
			return path2item.get(path);
		}
		
		CacheItem get(ObjectIdentifier id) {
			return id2item.get(id);
		}
	}
	
	/**
	 * Resolved column definition: the attribute type id, its system type, and for custom
	 * attributes the owning entity type id (-1 for profile attributes, meaning any entity type).
	 */
	static class CsvAttributeType {

		int id;
		int systemId;
		int entityType;
		
		CsvAttributeType(int id, int systemId, int entityType) {
			this.id = id;
			this.systemId = systemId;
			this.entityType = entityType;
		}
		
	}
	
	CSVReader reader;
	private CommonDataSource<ServiceException> ds;
	private ObjectIdentifier objId;
	private Repository repoService;
	Cache cache = new Cache();
	/**
	 * Column header to attribute definition, filled by init; a custom attribute whose name matches
	 * an earlier entry replaces it.
	 */
	LinkedHashMap<String, CsvAttributeType> attributes = new LinkedHashMap<String, CsvAttributeType>();
	List<String> headers = new ArrayList<String>();
	String rootPath;
	SessionHandle sessionId;
	boolean allowUpdate = true;
	boolean warnAboutDuplicates = true;
	/**
	 * Running count of records read, advanced by the counts CsvIOUtil.readNext returns; used in
	 * log positions and stored in each CacheItem.
	 */
	int record = 0;
	
	private RepositoryProfile profile;
	private Map<String, Integer> entityTypes = new HashMap<String, Integer>();
	/**
	 * Allowed (container type id, child type id) pairs from the profile's aggregation links,
	 * checked by validateParentRelationship.
	 */
	private Set<Tuple<Integer, Integer>> aggregations = new TreeSet<Tuple<Integer, Integer>>();
	private String currentParentPath;
	private Entity root;
	private ObjectIdentifier rootObj;
	/**
	 * True only when the current row gave a non-empty parent path column; only then can an
	 * existing entity be moved.
	 */
	private boolean isParentPathSpecified;
	
	/**
	 * Per entity type display name: counts of created, updated and deleted entities, in first-seen
	 * order.
	 */
	private LinkedHashMap<String, int[]> statistics = new LinkedHashMap<String, int[]>();
	private boolean isValid = true;
	/**
	 * Object id to entity for every entity of the model.
	 */
	private Map<Integer, Entity> entities = new HashMap<Integer, Entity>();
	/**
	 * Parent object id to its child entities.
	 */
	private Map<Integer, List<Entity>> entityDesc = new HashMap<Integer, List<Entity>>();
	/**
	 * Child object id to its parent object id.
	 */
	private Map<Integer, Integer> entityAsc = new HashMap<Integer, Integer>();
	
	CsvEntityReader(SessionHandle sessionId, ObjectIdentifier objId, String filePath, Services services, CommonDataSource<ServiceException> ds, CSVOptions options) throws AuthenticationException, AuthorizationException, ServiceException, IOException {
		this.sessionId = sessionId;
		this.ds = ds;
		this.objId = objId;
		// The file is read as UTF-8 with the configured separator, and the double quote is used
		// for both quoting and escaping.
		this.reader = new CSVReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"), options.getSeparator(), '\"', '\"');
		this.repoService = services.getRepository();
		this.rootObj = objId;
		// The first element of the technical entity path becomes the tree root, and every relative
		// path is resolved from "/".
		Entity[] path = repoService.getTechnicalEntityPath(sessionId, rootObj);
		rootPath = "/";
		root = path[0];
	}

	/**
	 * Plans every row and logs every problem, but changes nothing in the repository.
	 */
	public void validate() throws ServiceException, AuthenticationException, AuthorizationException, IOException {
		init();
		validateInternal();
	}
	
	/**
	 * Repeats validation, then executes the planned commands only if no error was logged.
	 */
	public void run() throws IOException, ServiceException, AuthenticationException, AuthorizationException {	
		init();
		if (!validateInternal()) return;
		int n = 0;
		for (CacheItem item: cache.commands) {
			// An abort request stops at the next command, skipping the summary log.
			if (Thread.currentThread() instanceof OperationThread
					&& ((OperationThread) Thread.currentThread()).isAbortRequested()) {
				return;
			}
			// An error logged by an earlier command, for example an unresolvable parent path,
			// stops the remaining commands.
			if (!isValid) break;
			if (item.command == CacheItem.SOFT_DELETE) continue;
			if (item.command == CacheItem.CREATE) {
				n++;
				ObjectIdentifier id = null;
				// A create under "/" uses the root directly; other parent paths are resolved
				// through the tree maps, which create updates so children of new entities can be
				// found.
				if (item.path.equals("/")) {
					id = root.getId();
				} else {
					id = getObjectId(item.path);					
				}
				id = create(item, id);
				if (id != null) {
					int[] stat = statistics.get(item.entity.getEntityType().getDisplayName());
					if (stat == null) stat = new int[3];
					stat[0]++;
					statistics.put(item.entity.getEntityType().getDisplayName(), stat);						
				}
			} else if (item.command == CacheItem.UPDATE || item.command == CacheItem.MOVE) {
				n++;
				// Items whose id was never known are looked up again by parent path and name;
				// failure stops the whole run.
				if (item.entity.getId() == null) {
					ObjectIdentifier id = getId(item.path, item.entity);
					if (id == null) {
						log(GLSSR.ERR_CSV_PARENT_PATH_DOESNOT_EXIST.generateLogEvent(null, getEntityType(item.entity), item.path, item.entity.getName()));
						return;
					}
					item.entity.setId(id);
				}
				boolean change = updateObject(item);
				// A move is attempted only when the entity's current stored path differs from the
				// target path, and only if the target parent resolves to an id.
				if (item.command == CacheItem.MOVE && !CsvIOUtil.getPath(item.entity.getId().getObjectId(), entities, entityAsc).equals(CsvIOUtil.buildPath(item.path, item.entity.getName()))) {
					ObjectIdentifier id = getObjectId(item.path);
					if (id != null) {
						// The move is attempted even when updateObject found nothing to change;
						// either result counts the entity once as updated.
						change = move(item, id) || change;
					}
				}
				if (change) {
					int[] stat = statistics.get(item.entity.getEntityType().getDisplayName());
					if (stat == null) stat = new int[3];
					stat[1]++;
					statistics.put(item.entity.getEntityType().getDisplayName(), stat);						
				}
			} else if (item.command == CacheItem.HARD_DELETE) {
				n++;
				if (delete(item)) {
					int[] stat = statistics.get(item.entity.getEntityType().getDisplayName());
					if (stat == null) stat = new int[3];
					stat[2]++;
					statistics.put(item.entity.getEntityType().getDisplayName(), stat);						
				}
			}
			// Progress is logged after every 100 executed commands, for example after 100 and 200
			// of 250, and the remainder check below then logs 250.
			if (n % 100 == 0) {
				log(GLSSR.MSG_CSV_ENTITY_PROCESSED.generateLogEvent(null, String.valueOf(n)));
			}
		}
		if (n % 100 > 0) {
			log(GLSSR.MSG_CSV_ENTITY_PROCESSED.generateLogEvent(null, String.valueOf(n)));
		}
		StringBuilder sbc = new StringBuilder();
		StringBuilder sbu = new StringBuilder();
		StringBuilder sbd = new StringBuilder();
		// Each type contributes to all three lists, so {"Term": [2,1,0]} yields "Created: 2
		// Term(s);Updated: 1 Term(s);Deleted: 0 Term(s);".
		for (Map.Entry<String, int[]> e: statistics.entrySet()) {
			if (sbc.length() > 0) { sbc.append(", "); sbu.append(", "); sbd.append(", "); }
			sbc.append(e.getValue()[0] + " " + e.getKey() + "(s)");
			sbu.append(e.getValue()[1] + " " + e.getKey() + "(s)");
			sbd.append(e.getValue()[2] + " " + e.getKey() + "(s)");
		}
		StringBuilder sb = new StringBuilder();
		if (sbc.length() > 0) sb.append("Created: " + sbc.toString() + ";");
		if (sbu.length() > 0) sb.append("Updated: " + sbu.toString() + ";");
		if (sbd.length() > 0) sb.append("Deleted: " + sbd.toString() + ";");
		if (sb.length() == 0) sb.append("No changes took place.");
		log(GLSSR.MSG_CSV_ENTITY_SUCCEDED.generateLogEvent(null, sb.toString()));	
	}
	
	/***************** Abstract methods ******************/
	
	abstract ObjectIdentifier createInternal(Entity entity, ObjectIdentifier parentId) throws ServiceException, AuthenticationException, AuthorizationException;
	
	/**
	 * Removes the entity from the repository for a HARD_DELETE command.
	 */
	abstract void deleteInternal(Entity entity) throws ServiceException, AuthenticationException, AuthorizationException;
	
	/**
	 * Re-parents an existing entity under the given parent id.
	 */
	abstract void moveInternal(Entity entity, ObjectIdentifier parentId) throws ServiceException, AuthenticationException, AuthorizationException;
	
	/**
	 * Receives the stored entity and only those attribute values that differ from the stored ones.
	 */
	abstract void updateInternal(Entity entity, Attribute[] attributes) throws ServiceException, AuthenticationException, AuthorizationException;
	
	/**
	 * Header whose column gives the entity name; validateHeaders requires it.
	 */
	abstract String getNameColumn();
	
	/**
	 * Hook run for each row before planning; a non-empty result replaces currentParentPath, and
	 * the default leaves it unchanged.
	 */
	String preprocessParentPath(Entity entity, boolean isParentPathSpecified) throws ServiceException, AuthenticationException, AuthorizationException {
		return null;
	}

	/**
	 * Reads the first record as headers; unknown headers and repeats only draw warnings, but a
	 * missing name column logs an error and returns false.
	 */
	boolean validateHeaders() throws IOException {
		Set<String> hs = new HashSet<String>();
		record = record + CsvIOUtil.readNext(reader, headers);
		List<String> duplicatedHeaders = new ArrayList<String>();
		List<String> corruptedHeader = new ArrayList<String>();
		if (headers != null) {
			for (int i = 0; i < headers.size(); i++) {
				String header = headers.get(i);
				if (!attributes.containsKey(header) && !predefinedEntityAttributes.contains(header)) {
					corruptedHeader.add(header);
				} else {
					// A header is counted once in hs; every further occurrence is reported as
					// duplicated.
					if (!hs.add(header)) {
						duplicatedHeaders.add(header);
					}
				}
			}
		}
		if (!hs.contains(getNameColumn())) {
			log(GLSSR.ERR_CSV_ENTITY_MISSING_ATTRIBUTES.generateLogEvent(null, "'" + getNameColumn() + "'"));
			return false;
		}
		for (String header: duplicatedHeaders) {
			log(GLSSR.WRN_CSV_DUPLICATED_COLUMN.generateLogEvent(null, header));
		}
		for (String header: corruptedHeader) {
			log(GLSSR.WRN_CSV_CORRUPTED_COLUMN.generateLogEvent(null, header));
		}
		return true;
	}
	
	/**
	 * Hook for subclasses to supply a preset entity; readObject writes the _Type_ column into its
	 * entity type.
	 */
	Entity initEntity() {
		return new Entity();
	}
	
	/**
	 * Classifies one row and records it in the cache; returns null when the row is rejected, with
	 * the reason logged.
	 */
	CacheItem processObject(Entity entity) throws ServiceException, AuthenticationException, AuthorizationException {
		
		CacheItem item = new CacheItem(CsvIOUtil.buildPath(currentParentPath), entity, CacheItem.CREATE, record, reader.getCurrentLineNo());
		
		if (entity.getId() != null) {
			
			// A model id of -1 passes, as does the root's model id; any other model id rejects the
			// row.
			if (entity.getId().getModelId() != -1 && entity.getId().getModelId() != root.getId().getModelId()) {
				log(GLSSR.ERR_CSV_INVALID_MODELID.generateLogEvent(null, getEntityType(entity), currentParentPath, entity.getName()));
				return null;
			}
			
			Entity entity0 = entities.get(entity.getId().getObjectId());
			
			// An id that matches a stored entity with a type means the row refers to an existing
			// object.
			if (entity0 != null && entity0.getEntityType() != null) {
				
				if (!allowUpdate) {
					log(GLSSR.WRN_CSV_INVALID_COMMAND.generateLogEvent(null, getEntityType(entity), currentParentPath, entity.getName()));
					return null;
				}
				
				// A row with only an id, an empty name and no attributes deletes the object, but
				// only if it has no children in the tree maps.
				if (isMarkedForDeletion(entity)) {
					
					List<Entity> l = entityDesc.get(item.entity.getId().getObjectId());
					if (l != null && !l.isEmpty()) {
						log(GLSSR.WRN_CSV_ENTITY_CANNOT_DELETE_NONEMPTY.generateLogEvent(null));
						return null;
					}
					
					item.command = CacheItem.HARD_DELETE;
				} else {

					if (entity.getEntityType().getId() != entity0.getEntityType().getId()) {
						log(GLSSR.ERR_CSV_ENTITY_TYPE_CORRUPTED_BY_ID.generateLogEvent(null, getEntityType(entity), getEntityType(entity0), String.valueOf(entity.getId().getModelId()) + "#" + String.valueOf(entity.getId().getObjectId())));
						return null;
					}
				
					item.command = CacheItem.UPDATE;
					
					// With a parent path given, the object's current location comes from an
					// earlier planned item for the same id if there is one, otherwise from the
					// tree maps.
					if (isParentPathSpecified) {
						String path;
						CacheItem item0 = cache.get(entity0.getId());
						if (item0 != null) {
							path = item0.path;
							log(GLSSR.WRN_CSV_OBJECTID_ALREADY_DEFINED.generateLogEvent(null, getEntityType(entity), currentParentPath, entity.getName()));
						} else {
							path = CsvIOUtil.getPath(entityAsc.get(entity0.getId().getObjectId()), entities, entityAsc);
						}
						if (!currentParentPath.equals(path)) {
							if (!validateParentPath(CsvIOUtil.buildPath(currentParentPath), entity)) return null;
							item.command = CacheItem.MOVE;
							if (!validatePath(item, currentParentPath, entity)) return null;
							// The old location is marked soft-deleted, which also marks its
							// descendants, so later rows using the old path are rejected.
							cache.add(CsvIOUtil.buildPath(path, entity0.getName()), new CacheItem("", entity0, CacheItem.SOFT_DELETE, record, reader.getCurrentLineNo()));
						}
					}
				}
				
			} else {
				// Unknown ids are dropped and the row is treated as a new entity, except a
				// deletion marker, which is silently skipped.
				if (isMarkedForDeletion(entity)) return null;
				entity.setId(null);
				log(GLSSR.WRN_CSV_INVALID_OBJECTID.generateLogEvent(null, getEntityType(entity), currentParentPath, entity.getName()));
			}
		}
		
		if (entity.getId() == null) {

			if (entity.getEntityType() == null) {
				log(GLSSR.ERR_CSV_INVALID_OBJECTTYPE.generateLogEvent(null, entity.getName(), currentParentPath));
				return null;
			}
			
			if (!validateParentPath(CsvIOUtil.buildPath(currentParentPath), entity)) return null;
			
			// The result is not checked here: a false return means the row matched an existing
			// object and the item was turned into an UPDATE carrying that object's id.
			validatePath(item, currentParentPath, entity);
			
		}
		
		// Every accepted item is filed under its full path, parent path plus name.
		cache.add(CsvIOUtil.buildPath(currentParentPath, entity.getName()), item);
		
		return item;
	}

	/**
	 * Relies on readObject having set a non-null attribute array and name.
	 */
	boolean isMarkedForDeletion(Entity entity) {
		return entity.getName().isEmpty() && entity.getAttributes().length == 0;
	}
	
	/**
	 * Checks that parentPath can contain entity: it must not be planned as deleted, its type must
	 * aggregate the entity's type, and an entity must not become its own parent.
	 */
	boolean validateParentPath(String parentPath, Entity entity) throws ServiceException, AuthenticationException, AuthorizationException {
		
		List<CacheItem> items = cache.get(parentPath);
		if (items != null && items.size() > 0) {
			CacheItem item0 = items.get(items.size() - 1);
			if (item0.command == CacheItem.SOFT_DELETE || item0.command == CacheItem.HARD_DELETE) {
				log(GLSSR.ERR_CSV_PATH_CORRUPTED.generateLogEvent(null, getEntityType(entity), currentParentPath, entity.getName()));
				return false;
			}
			if (!validateParentRelationship(item0.entity, entity)) {
				log(GLSSR.ERR_CSV_WRONG_CONTAINER.generateLogEvent(null, getEntityType(entity), currentParentPath, entity.getName()));
				return false;
			}
			if (entity.getId() != null) {
				ObjectIdentifier parentId = null;
				// The last delete or move on the parent path decides the parent id; a delete
				// yields an empty identifier, a move the moved entity's id.
				for (CacheItem item: items) {
					if (item.command == CacheItem.SOFT_DELETE || item.command == CacheItem.HARD_DELETE) {
						parentId = new ObjectIdentifier();
					} else if (item.command == CacheItem.MOVE) {
						parentId = item.entity.getId();
					}
				}
				if (parentId == null) parentId = getObjectId(parentPath);
				if (parentId != null && parentId.equals(entity.getId())) {
					log(GLSSR.ERR_CSV_RECURSIVE_MOVE.generateLogEvent(null, getEntityType(entity), currentParentPath, entity.getName()));
					return false;
				}
			}
		} else {
			
			// Parent paths not planned in this file are resolved against the stored tree; if the
			// final element has no id, the resolveEntityPath hook decides and returns false by
			// default.
			Entity[] ee = CsvIOUtil.getObjectIds(parentPath, root, entityDesc);
			Entity parent = ee != null ? ee[ee.length-1] : null;
			if (parent == null || parent.getId() == null) {
				if (ee == null || !resolveEntityPath(entity, ee)) {
					log(GLSSR.ERR_CSV_PARENT_PATH_DOESNOT_EXIST.generateLogEvent(null, getEntityType(entity), currentParentPath, entity.getName()));
					return false;
				}
				return true;
			}

			if (parent.getId().equals(entity.getId())) {
				log(GLSSR.ERR_CSV_RECURSIVE_MOVE.generateLogEvent(null, getEntityType(entity), currentParentPath, entity.getName()));
				return false;
			}
			if (!validateParentRelationship(parent, entity)) {
				log(GLSSR.ERR_CSV_WRONG_CONTAINER.generateLogEvent(null, getEntityType(entity), currentParentPath, entity.getName()));
				return false;
			}
			
		}		
		return true;
	}
	
	boolean resolveEntityPath(Entity entity, Entity[] ee) {
		return false;
	}
	
	/**
	 * Falls back from display name to the profile's entity name, then to "Object".
	 */
	String getEntityType(Entity entity) {
		if (entity.getEntityType() != null) {
			String s  = entity.getEntityType().getDisplayName();
			if (s == null || s.isEmpty()) {
				s = RepositoryProfiles.getEntityName(entity.getEntityType().getId());
			}
			if (s != null) {
				return s;
			}
		}
		return "Object";
	}
	
	/**
	 * Adds a "line N, record M: " prefix only for levels below STATUS; errors and fatal events
	 * mark the import invalid.
	 */
	void log(LogEvent event) {
		String position = event.getLevel() < MessageLiteral.STATUS ? getPosition(record, reader.getCurrentLineNo()) : "";
		event.setText(position + event.getText());
		MIRLogger.getLogger().log(event);
		int x = event.getLevel();
		if (x == MessageLiteral.ERROR || x == MessageLiteral.FATAL) isValid = false;
	}

	/**
	 * Logs the exception message as a warning and its stack trace at debug level; isValid is left
	 * as it is.
	 */
	void log(Exception e, int record, int lineNo) {
		String position = getPosition(record, lineNo);
		GLSSR.WRN_GENERAL.log(position + e.getMessage());
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		GLSSR.DBG_GENERAL.log(sw.toString());
	}
	
	/**
	 * Order matters: entity types and attribute definitions must exist before rows are read, and
	 * the tree maps before any path is resolved.
	 */
	private void init() throws AuthenticationException, AuthorizationException, ServiceException {
		
		int profileId = repoService.getModelInfo(sessionId, rootObj).getTechnicalProfileId();
		profile = RepositoryProfiles.getProfile(profileId);
		
		List<EntityType> list = profile.getEntityTypes();
		for (EntityType et: list) {
			entityTypes.put(et.getDisplayName(), et.getId());
		}
		
		List<AttributeType> attributes = profile.getAttributeTypes();
		for (AttributeType type: attributes) {
			// Profile attributes apply to every entity type, hence -1.
			this.attributes.put(type.getDisplayName(), new CsvAttributeType(type.getId(), type.getSystemType(), -1));
		}
		for (EntityType et: list) {
			CustomAttribute[] custom = repoService.listCustomAttributes(sessionId, et.getId());
			if (custom != null) {
				for (CustomAttribute ca: custom) {
					AttributeType a = new AttributeType(ca.getId(), AttributeSystemType.CUSTOM_ATTRIBUTE);
					a.setDisplayName(ca.getName());
					this.attributes.put(a.getDisplayName(), new CsvAttributeType(ca.getId(), AttributeSystemType.CUSTOM_ATTRIBUTE.getSystemType(), et.getId()));
				}
			}
		}
		
		MIRProfile glsProfile = MIRProfiler.getProfile(profileId);
		for (MIRProfileLink link: getAggrigationLinks(glsProfile)) {
			MIRProfileEntity[] children = link.getChildren();
			if (children != null) {
				for (MIRProfileEntity c: children) {
					aggregations.add(new Tuple<Integer, Integer>(link.getOwner().getId(), c.getId()));
				}
			}
		}
		
		LoadEntities statement = new LoadEntities(objId.getModelId());
		ds.executeStatement(statement);
		entityDesc = statement.getResult();
		// Builds the object and parent lookups from the parent-to-children map loaded for the
		// model.
		for (Map.Entry<Integer, List<Entity>> e: entityDesc.entrySet()) {
			for (Entity entity: e.getValue()) {
				entities.put(entity.getId().getObjectId(), entity);
				entityAsc.put(entity.getId().getObjectId(), e.getKey());
			}
		}
	}
	
	/**
	 * Collects aggregation links with children from each profile entity and from each of its
	 * groups.
	 */
	private List<MIRProfileLink> getAggrigationLinks(MIRProfile profile) {
		List<MIRProfileLink> list = new LinkedList<MIRProfileLink>();
		MIRProfileEntity[] pes = profile.getProfileEntities(); 
		if (pes != null) {
			for (MIRProfileEntity pe: pes) {
				LinkIdentifier[] ids = pe.getLinks(false);
				if (ids != null) {
					for (LinkIdentifier id: ids) {
						if (id.aggregation()) {
							MIRProfileLink[] links = pe.getProfileLinkList().getProfileLinks(id);
							if (links != null) {
								for (MIRProfileLink link: links) {
									if (link.getChildren() != null) {
										list.add(link);
									}
								}
							}
						}
					}
				}
				if (pe.getGroups() != null) {
					for (MIRProfileGroup group: (Collection<MIRProfileGroup>) (Collection) pe.getGroups().values()) {
						if (group.getLinks() != null) {
							for (LinkIdentifier id: group.getLinks()) {
								if (id.aggregation()) {
									MIRProfileLink[] links = group.getLinkList().getProfileLinks(id);
									if (links != null) {
										for (MIRProfileLink link: links) {
											if (link.getChildren() != null) {
												list.add(link);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * Finds the id of the child of path with the entity's name; a same-named child of another type
	 * logs an error and the search continues.
	 */
	private ObjectIdentifier getId(String path, Entity entity) {
		ObjectIdentifier id0 = getObjectId(path);
		List<Entity> parents = id0 != null ? entityDesc.get(id0.getObjectId()) : null;
		if (parents != null) {
			for (Entity entity0: parents) {
				if (entity0.getName().equals(entity.getName())) {
					if (entity0.getEntityType().getId() == entity.getEntityType().getId()) {
						return entity0.getId();
					} else {
						log(GLSSR.ERR_CSV_ENTITY_TYPE_CORRUPTED_BY_NAME.generateLogEvent(null, getEntityType(entity), getEntityType(entity0), entity.getName()));
					}
				}
			}
		}		
		return null;
	}
	
	/**
	 * Only positive object ids count as found; the result uses the model id of the imported
	 * object.
	 */
	private ObjectIdentifier getObjectId(String path) {
		int parentId = CsvIOUtil.getObjectId(path, root, entityDesc);
		return parentId > 0 ? new ObjectIdentifier(objId.getModelId(), parentId) : null;
	}
	
	private boolean validateParentRelationship(Entity p, Entity c) {
		return aggregations.contains(new Tuple<Integer, Integer>(p.getEntityType().getId(), c.getEntityType().getId()));
	}

	/**
	 * A null parent means the path did not resolve; on success the new entity is added to all
	 * three tree maps so later rows in the same run can use it.
	 */
	private ObjectIdentifier create(CacheItem item, ObjectIdentifier parentId) {
		if (parentId == null) {
			log(GLSSR.ERR_CSV_ENTITY_PATH_CORRUPTED.generateLogEvent(null, item.path));
			return null;
		}
		ObjectIdentifier id0;
		try {
			id0 = createInternal(item.entity, parentId);
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			log(e, item.recordNo, item.lineNo);
			return null;
		}
		item.entity.setId(id0);
		entities.put(id0.getObjectId(), item.entity);
		entityAsc.put(id0.getObjectId(), parentId.getObjectId());
		List<Entity> l = entityDesc.get(parentId.getObjectId());
		if (l == null) l = new LinkedList<Entity>();
		l.add(item.entity);
		entityDesc.put(parentId.getObjectId(), l);
		return id0;
	}
	
	/**
	 * After the repository move, the entity is taken out of its old parent's child list and
	 * appended to the new parent's.
	 */
	private boolean move(CacheItem item, ObjectIdentifier parentId) {
		try {
			moveInternal(item.entity, parentId);
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			log(e, item.recordNo, item.lineNo);
			return false;
		}
		Integer p = entityAsc.put(item.entity.getId().getObjectId(), parentId.getObjectId());
		List<Entity> l = entityDesc.get(p);
		if (l != null) {
			Iterator<Entity> i = l.iterator();
			while (i.hasNext()) {
				if (item.entity.getId().getObjectId() == i.next().getId().getObjectId()) i.remove();
			}
		}
		l = entityDesc.get(parentId.getObjectId());
		if (l == null) {
			l = new LinkedList<Entity>();
			entityDesc.put(parentId.getObjectId(), l);
		}
		l.add(item.entity);
		return true;
	}
	
	/**
	 * Failures are logged as warnings with the item's position and not rethrown.
	 */
	private void update(Entity entity, Attribute[] attributes, int record, int lineNo) {
		try {
			updateInternal(entity, attributes);
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			log(e, record, lineNo);
			return;
		}
	}
	
	/**
	 * Headers are read only once, so a run after validate reuses them and goes on reading after
	 * the rows already consumed.
	 */
	private boolean validateInternal() throws IOException, AuthenticationException, AuthorizationException, ServiceException {
		if (headers.isEmpty()) {
			validateHeaders();
		}
		if (isValid) dryRun();
		return isValid;
	}
	
	private void dryRun() throws IOException, AuthenticationException, AuthorizationException, ServiceException {
		
		if (!isValid) return;
		
		Entity entity;
		List<String> row = null;
		row = new ArrayList<String>();
		int k;
		// A zero count from readNext ends the input; otherwise the count is added to record.
		while ((k = CsvIOUtil.readNext(reader, row)) != 0) {
			
			if (Thread.currentThread() instanceof OperationThread
					&& ((OperationThread) Thread.currentThread()).isAbortRequested()) {
				return;
			}
			
			record += k;
			entity = readObject(row);
			if (entity == null) continue;
			
			// The hook sees the flag left by readObject for this row.
			String parentPath = preprocessParentPath(entity, isParentPathSpecified);
			if (parentPath != null && parentPath.length() > 0) currentParentPath = parentPath;

			processObject(entity);
		}
	}
	
	/**
	 * Two passes over the row: predefined columns first, so the entity type is known when custom
	 * attribute columns are checked in the second pass.
	 */
	private Entity readObject(List<String> row) throws IOException {

		Entity entity = initEntity();
		List<Attribute> attributes = new ArrayList<Attribute>();
		String parentPath = null;
		String name;
		String value;
		for (int i = 0; i < row.size(); i++) {
			// Values beyond the header count are ignored.
			if (i >= headers.size()) break;
			name = headers.get(i);
			value = row.get(i);
			
			if (predefinedEntityAttributes.contains(name)) {
				if ("_Id_".equals(name)) {
					try {
						// The id column takes the form "model#object", for example "3#42"; any
						// other number of parts leaves the id unset, and non-numeric parts clear
						// it.
						String[] s = value.split("#");
						if (s != null && s.length == 2) entity.setId(new ObjectIdentifier(Integer.parseInt(s[0]), Integer.parseInt(s[1])));
					} catch (NumberFormatException e) {
						entity.setId(null);
					}
				} else if ("_Type_".equals(name)) {
					Integer id = entityTypes.get(value);
					if (id == null || id == -1) {
						log(GLSSR.ERR_CSV_ENTITY_TYPE_CORRUPTED.generateLogEvent(null));
						return null;
					}
					
					entity.getEntityType().setId(id);
					entity.getEntityType().setDisplayName(value);
				} else if ("_Parent Path_".equals(name)) {
					parentPath = value;
				}
			}
		}
		
		for (int i = 0; i < row.size(); i++) {
			if (i >= headers.size()) break;
			name = headers.get(i);
			value = row.get(i);
			if (predefinedEntityAttributes.contains(name)) continue;
			
			if (!this.attributes.containsKey(name)) continue;
			
			// The name is taken even when empty, but empty values are not kept as attributes.
			if (name.equals(getNameColumn())) {
				entity.setName(value);
			}
			
			if (value.isEmpty()) continue;
			
			CsvAttributeType csvType = this.attributes.get(name);
			if (csvType != null) {
				// A custom attribute belonging to another entity type is skipped with a warning.
				if (csvType.entityType > 0 && entity.getEntityType() != null && entity.getEntityType().getId() != csvType.entityType) {
					log(GLSSR.WRN_CSV_ENTITY_ATTRIBUTE_TYPE_CORRUPTED.generateLogEvent(null, name, entity.getEntityType().getDisplayName()));
				} else {
					AttributeType a = new AttributeType(csvType.id, csvType.systemId);
					a.setDisplayName(name);
					attributes.add(new Attribute(a, value));
				}
			}
		}
		
		entity.setAttributes(attributes.toArray(new Attribute[attributes.size()]));
		
		// An empty name is allowed only for a bare id row, the deletion marker; its path then
		// comes from the stored tree.
		if (entity.getName() == null || entity.getName().isEmpty()) {
			if (entity.getId() == null) {
				log(GLSSR.ERR_CSV_ENTITY_NAME_CORRUPTED.generateLogEvent(null, getNameColumn()));
				return null;
			} else if (!attributes.isEmpty()) {
				log(GLSSR.ERR_CSV_ENTITY_CORRUPTED.generateLogEvent(null, getNameColumn()));
				return null;
			}
			isParentPathSpecified = false;
			Entity entity0 = entities.get(entity.getId().getObjectId()); 
			currentParentPath = entity0 != null ? CsvIOUtil.getPath(entity0.getId().getObjectId(), entities, entityAsc) : rootPath;
		} else if (parentPath == null || parentPath.isEmpty()) {
			isParentPathSpecified = false;
			currentParentPath = rootPath;
		} else {
			isParentPathSpecified = true;
			if (parentPath.startsWith("/")) {
				currentParentPath = parentPath;
			} else {
				// A relative parent path is appended to the root path "/".
				currentParentPath = CsvIOUtil.buildPath(rootPath + parentPath);
			}
		}
		return entity;
	}

	/**
	 * Fetches stored values only for the row's attribute types and sends just the ones that are
	 * non-empty and differ; returns false when there is nothing to send.
	 */
	private boolean updateObject(CacheItem item) {
		AttributeType[] at = new AttributeType[item.entity.getAttributes().length];
		for (int i = 0; i < item.entity.getAttributes().length; i++) at[i] = item.entity.getAttributes()[i].getType();
		Entity entity;
		try {
			entity = repoService.getTechnicalEntity(sessionId, item.entity.getId(), at);
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			log(e, item.recordNo, item.lineNo);
			return false;
		}
		if (entity == null) {
			log(GLSSR.ERR_CSV_PARENT_PATH_DOESNOT_EXIST.generateLogEvent(null, getEntityType(item.entity), item.path, item.entity.getName()));
			return false; 
		}
		List<Attribute> attributes = new ArrayList<Attribute>();
		Attribute[] attrs = item.entity.getAttributes();
		if (attrs != null) {
			for (Attribute a: attrs) {
				Attribute a0 = entity.getAttribute(a.getType());
				if (a0 != null) {
					if (a.getValue().length() != 0) {
						if (!a.getValue().equals(a0.getValue())) {
							attributes.add(a);
						}
					}
				}								
			}
		}
		if (attributes.size() == 0) return false;
		update(entity, attributes.toArray(new Attribute[attributes.size()]), item.recordNo, item.lineNo);
		return isValid;
	}

	/**
	 * On success the entity is removed from the object and parent maps and from its parent's child
	 * list.
	 */
	private boolean delete(CacheItem item) {
		try {
			deleteInternal(item.entity);						
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			log(e, item.recordNo, item.lineNo);
			return false;
		}
		entities.remove(item.entity.getId().getObjectId());
		Integer id0 = entityAsc.remove(item.entity.getId().getObjectId());
		if (id0 != null) {
			List<Entity> l = entityDesc.get(id0);
			if (l != null) {
				Iterator<Entity> i = l.iterator();
				while (i.hasNext()) {
					if (i.next().getId().getObjectId() == item.entity.getId().getObjectId()) i.remove();
				}
			}
		}	
		return true;
	}
	
	/**
	 * Checks the target full path: a live planned item or an existing stored object there rejects
	 * a move, while a create becomes an UPDATE of that object.
	 */
	private boolean validatePath(CacheItem item, String parentPath, Entity entity) throws ServiceException {
		List<CacheItem> items = cache.get(CsvIOUtil.buildPath(parentPath, entity.getName()));
		if (items != null && items.size() > 0) {
			CacheItem item0 = items.get(items.size()-1);
			if (item0.command == CacheItem.SOFT_DELETE || item0.command == CacheItem.HARD_DELETE) {
				
			} else {
				if (item.command == CacheItem.MOVE) {		
					log(GLSSR.ERR_CSV_OBJECT_ALREADY_DEFINED_BY_PATH.generateLogEvent(null, getEntityType(entity), parentPath, entity.getName()));
					return false;
				} else {
					item.command = CacheItem.UPDATE;
					if (warnAboutDuplicates) {
						log(GLSSR.WRN_CSV_OBJECT_ALREADY_DEFINED.generateLogEvent(null, getEntityType(entity), parentPath, entity.getName()));
					}
				}
			}
		} else {
			// Not planned in this file, so the stored tree is checked for a same-named child of
			// the same type.
			ObjectIdentifier objId = getId(parentPath, entity);
			if (objId != null) {					
				if (item.command == CacheItem.MOVE) {		
					log(GLSSR.ERR_CSV_OBJECT_ALREADY_EXIST_BY_PATH.generateLogEvent(null, getEntityType(entity), parentPath, entity.getName()));
					return false;
				} else {
					if (item.entity.getId() == null) {
						item.entity.setId(new ObjectIdentifier());
					}
					item.entity.getId().setModelId(objId.getModelId());
					item.entity.getId().setObjectId(objId.getObjectId());
					item.command = CacheItem.UPDATE;
					// False here means the create became an update of the stored object, not that
					// the row failed.
					return false;
				}
			}
		}
		return true;
	}
	
	private String getPosition(int record, int lineNo) {
		StringBuilder sb = new StringBuilder();
		if (lineNo > 0) sb.append("line " + lineNo);
		if (record > 0 && record != lineNo) {
			if (sb.length() > 0) sb.append(", ");
			sb.append("record " + record);
		}
		return sb.length() > 0 ? sb.toString() + ": " : "";
	}
	
}

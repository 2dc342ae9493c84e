/*
 * Writes a backup of part of a repository into a directory. System-wide lists come first: custom
 * attributes, labels, semantic types, groups, users and user-group links. Then comes an XML-like
 * tree of the selected objects in repo.bkp. After that, per-content and per-version exports run,
 * and operation logs are written if that option is on. backup() gathers object ids from a root and
 * walks each one up to its top ancestor. It reads every entity found that way with its attributes,
 * relationships, grants, stewards and labels, links them into a tree, and prints it. The content,
 * version and log exports are submitted as tasks to a five-thread pool, which is closed as the
 * last step of backup().
 */
package MITI.server.services.operation.impl.backup;

import MITI.messages.MIROperationImpl.OPER;
import MITI.sdk.MIR_Object;
import MITI.sdk.util.PathUtil;
import MITI.server.services.Services;
import MITI.server.services.authorization.AuthorizationInternal;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.integrationserver.MimbServer;
import MITI.server.services.log.LogException;
import MITI.server.services.repository.ContextInfo;
import MITI.server.services.repository.Dependency;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.util.DateUtil;
import MITI.util.XmlUtil;
import MITI.util.file.FileUtil;
import MITI.util.log.LogContext;
import MITI.util.text.MessageLiteral;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

public class Backup
{
	private Services services;
	/**
	 * Target root. backup() writes "system", repo.bkp, logs.txt and the
	 * contents/<contentId>/<versionId> tree beneath it.
	 */
	private File bkpDir;
	/**
	 * Only written out, as the scope attribute of the Backup header in repo.bkp: 1 when true, 0
	 * when false.
	 */
	private boolean bkpSystem;
	/**
	 * Passed as the third BackupOptions flag to each version export.
	 */
	private boolean bkpModels;
	/**
	 * When false, the whole log section is skipped, so neither logs.txt nor any per-session log
	 * file is written.
	 */
	private boolean bkpLogs;
	/**
	 * Used in several places: the flag given to Users.backup, FULL versus METADATA for multi-model
	 * versions reached through contents, the fourth BackupOptions flag of version exports, and
	 * whether transformation parameter values are written or blanked.
	 */
	private boolean bkpPersonal;
	
	public Backup(Services services, File bkpDir, boolean bkpSystem, boolean bkpModels, boolean bkpLogs, boolean bkpPersonal) {
		//Initialize Parameters
		this.services = services;
		this.bkpDir = bkpDir;
		// Creates the target directory and any missing parents up front; a directory that already
		// exists is reused as is.
		this.bkpDir.mkdirs();
		this.bkpSystem = bkpSystem;
		this.bkpModels = bkpModels;
		this.bkpLogs = bkpLogs;
		this.bkpPersonal = bkpPersonal;
	}
	
	/**
	 * The steps run in a fixed order. System objects are written first, then object ids are
	 * collected, ancestors resolved, entities read, the tree written, and export tasks queued.
	 * Each later step uses the maps built by the earlier ones.
	 */
	public void backup(SessionHandle sessionId, ObjectIdentifier rootId) throws AuthenticationException, AuthorizationException, ServiceException {
		//Create System Directory
		(new File(bkpDir, "system")).mkdirs();
		
		//System Objects
		OPER.MSG_BACKUP_ROOT.log(getPath(sessionId, rootId));
		OPER.MSG_BACKUP_SYSTEM.log();

		//CustomAttributes
		CustomAttributes.backup(bkpDir, services.getRepository().listCustomAttributes(sessionId));
		//Labels
		Labels.backup(bkpDir, services.getRepository().listLabels(sessionId));
		//Semantic Types
		SemanticTypes.backup(bkpDir, services.getRepository().listSemanticTypes(sessionId));
		//Groups
		Groups.backup(bkpDir, services.getAuthorization().listUserGroups(sessionId));
		//Users
		Users.backup(bkpDir, services.getAuthorization().listUsers(sessionId, true), bkpPersonal);
		//User/Groups
		UserGroups.backup(bkpDir, ((AuthorizationInternal) services.getAuthorization()).getUserGroups(sessionId));
		
		// The root's entity type picks one of two branches. Type 169 goes through its contexts;
		// every other type first collects a set of content ids.
		int rootType = services.getRepository().getMirEntity(sessionId, rootId, null).getEntityType().getId();
		Set<ObjectIdentifier> objectIds = new TreeSet<ObjectIdentifier>();
		objectIds.add(rootId);

		// For type 169, a context is used only if it is multi-model or of type 302. Its version
		// gets a FULL multi-model backup, whatever bkpPersonal says. The version ids of the
		// sub-objects that come back are added to objectIds.
		if (rootType == 169) {
			ContextInfo[] contexts = services.getRepository().getContextInfo(sessionId, rootId, false);
			for (ContextInfo context : contexts) {
				if (!context._isMultiModel() && context.getType() != 302)
					continue;
				//get version id and content id
				ObjectIdentifier versionId = services.getRepository().getVersionId(sessionId, context);
				ObjectIdentifier contentId = services.getRepository().getContentId(sessionId, versionId);
				//create directory
				File dir = new File(bkpDir, "contents/" + contentId.getObjectId() + "/" + versionId.getObjectId());
				dir.mkdirs();
				//backup multi-model
				for (ObjectIdentifier subId : ((RepositoryInternal) services.getRepository()).backupMultiModel(sessionId, versionId, dir, BackupOptions.FULL)) {
					objectIds.add(services.getRepository().getVersionId(sessionId, subId));
				}
			}
		} else {
			// A TreeSet, so a content reached both through the folder listing and through a
			// dependency is backed up only once.
			Set<ObjectIdentifier> contentIds = new TreeSet<ObjectIdentifier>();
			// Types 156 and 157 expand to their folder contents, and type 31 maps to its own
			// content id. Any other type is treated as a content itself.
			switch (rootType) {
				case 156:
				case 157:
					contentIds.addAll(((RepositoryInternal) services.getRepository()).listFolderContents(sessionId, rootId));
					break;
	
				case 31:
					contentIds.add(services.getRepository().getContentId(sessionId, rootId));
					break;
					
				default:
					contentIds.add(rootId);
					break;
			}
	
			//Add dependency content
			Collection<Dependency> deps = services.getRepository().listDependencies(sessionId, new ObjectIdentifier[] { rootId });
			// Only non-reverse dependencies of the root add contents, and each such dependency
			// adds both its source and its destination content.
			for (Dependency d : deps) {
				if (!d.isReverse()) {
					contentIds.add(d.getSrcContent().getId());
					contentIds.add(d.getDstContent().getId());
				}
			}
			
			// Each content and every one of its versions goes into objectIds. A version that is
			// multi-model or of type 302 also gets a multi-model backup into
			// contents/<content>/<version>, and the version ids it returns are added too.
			for (ObjectIdentifier contentId : contentIds) {
				objectIds.add(contentId);
				//Retrieve list of versions
				for (ObjectIdentifier versionId : ((RepositoryInternal) services.getRepository()).listVersions(sessionId, contentId)) {
					objectIds.add(versionId);
					ModelInfo modelInfo = services.getRepository().getModelInfo(sessionId, versionId);
					
					//In case of Multi-Model or model type 302
					if (modelInfo._isMultiModel() || modelInfo.getType() == 302) {
						//create directory
						File dir = new File(bkpDir, "contents/" + contentId.getObjectId() + "/" + versionId.getObjectId());
						dir.mkdirs();
	
						for (ObjectIdentifier subId : ((RepositoryInternal) services.getRepository()).backupMultiModel(sessionId, versionId, dir, bkpPersonal ? BackupOptions.FULL : BackupOptions.METADATA)) {
							objectIds.add(services.getRepository().getVersionId(sessionId, subId));
						}
					}
				}
			}
		}
		
		//Resolve parents
		SortedMap<ObjectIdentifier, ObjectIdentifier> objectParents = new TreeMap<ObjectIdentifier, ObjectIdentifier>();
		// Climbs from each object through its parents and records each parent link, storing null
		// for an object with no parent. The climb stops at the first id already recorded, so
		// shared ancestors are fetched once. Example: for version V under content C under folder F
		// under top T, the map gets V->C, C->F, F->T, T->null. A later object whose parent is F
		// then needs only one lookup.
		for (ObjectIdentifier objectId : objectIds) {
			ObjectIdentifier currentId = objectId;
			while(!objectParents.containsKey(currentId)) {
				Entity parentEntity = services.getRepository().getParentMirEntity(sessionId, currentId, new AttributeType[0]);
				if (parentEntity == null) {
					objectParents.put(currentId, null);
					break;
				}
				objectParents.put(currentId, parentEntity.getId());
				currentId = parentEntity.getId();
			}
		}

		//Prepare Objects Backup
		List<ObjectIdentifier> contentIds = new ArrayList<ObjectIdentifier>();
		List<ObjectIdentifier> versionIds = new ArrayList<ObjectIdentifier>();

		//Read entity and attributes
		SortedMap<ObjectIdentifier,BackupObject> objects = new TreeMap<ObjectIdentifier, BackupObject>();
		// The keys include every ancestor found above, so each folder on the path to the top also
		// becomes a BackupObject and a node in the tree.
		Entity[] entities = services.getRepository().getMirEntities(sessionId, objectParents.keySet().toArray(new ObjectIdentifier[objectParents.size()]), null);
		for (Entity entity : entities) {
			BackupObject object = getBackupObject(sessionId, entity);
			// Version ids feed the version export tasks. Content ids feed the content export tasks
			// and the user-tag backup.
			if (object.isVersion()) {
				versionIds.add(object.getId());
			} else if (object.isContent()) {
				contentIds.add(object.getId());
				// Contents of type 351 also record their integration server name, transformation
				// parameters and, if any, a naming-standards node with entity type 331.
				if (MIR_Object.isInstanceOf((short) object.getType(), (short) 351)) {
					MimbServer mimbServer = services.getIntegrationServer().getServer(sessionId, object.getId());
					if (mimbServer != null) {
						object.setServer(mimbServer.getName());
					}
					
					object.setParams(services.getIntegrationServer().getMimbTransformationParameter(sessionId, object.getId()));
					
					NamingStandards namingStandards = services.getDocumenter().getNamingStandards(sessionId, object.getId());
					if (namingStandards != null) {
						Entity namingStandardsEntity = new Entity();
						namingStandardsEntity.setId(namingStandards);
						namingStandardsEntity.setEntityType(new EntityType(331, 0));
						
						BackupObject childObject = getBackupObject(sessionId, namingStandardsEntity);
						// The naming-standards node is never a key of objectParents, so the
						// tree-building loop skips it. It is attached only through addChild on the
						// line below.
						objects.put(namingStandards, childObject);
						object.addChild(childObject);
					}
				}
			}
			objects.put(entity.getId(), object);
		}

		//User tags
		UserTags.backup(bkpDir, ((RepositoryInternal) services.getRepository()).listUserTags(sessionId, contentIds));
		
		//Build Content Tree
		OPER.MSG_BACKUP_REPOSITORY.log();
		// Attaches each object to its parent's BackupObject. Objects whose recorded parent is null
		// stay as roots and are reached only if they are the node printed from Repository.ROOT.
		for (BackupObject object : objects.values()) {
			if (objectParents.get(object.getId()) != null) {
				objects.get(objectParents.get(object.getId())).addChild(object);
			}
		}

		//Write Content Tree
		try {
			File contentFile = new File(bkpDir, "repo.bkp");
			contentFile.createNewFile();
			try (PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(contentFile), FileUtil.UTF8), true)) {
				// The header has version 1 and the scope flag. Printing then starts at the
				// Repository.ROOT entry, which adds no element of its own, only its children.
				writer.println("<Backup version='" + 1 + "' " + "scope" + "='" + (bkpSystem ? 1 : 0) + "' >");
				printBackupObject(writer, objects.get(Repository.ROOT), "");
				writer.println("</Backup>");
			}
		} catch (IOException e) {
			// A write failure here ends backup() before any content, version or log task is
			// queued.
			throw new ServiceException("Backup failed", e);
		}

		//Export all Versions
		OPER.MSG_BACKUP_CONTENTS.log();
		
		//Export models in Multi-threaded mode
		SimpleThreadPool stp = new SimpleThreadPool("backup", 5);

		//Contents
		for (ObjectIdentifier contentId : contentIds) {
			// The directory is created before the task is queued, so the task only writes into it.
			// Tasks may run while later ones are still being submitted.
			final File contentDir = new File(bkpDir, "contents/" + contentId.getObjectId()); 
			contentDir.mkdirs();

			//Create a content backup
			stp.submit(new SimpleTask()
			{
				// Sets the session id on the log context obtained inside the task before calling
				// the repository, so its log output carries this session. The task returns true
				// even when the content export throws.
				public Boolean internalCall() {
					//Set context of log
    				LogContext.getLogContext().setSessionId(sessionId);

    				try {
    					((RepositoryInternal) services.getRepository()).backupContent(sessionId, contentId, contentDir);
    				} catch (AuthenticationException | AuthorizationException | ServiceException e) {
    					//Do nothing
					}
					
					return true;
				}
			});
		}
				
		//Versions
		for (ObjectIdentifier versionId : versionIds) {
			// Versions are nested under their parent content taken from objectParents. Example:
			// content 12 with version 34 is exported to contents/12/34.
			ObjectIdentifier contentId = objectParents.get(versionId);
			final File versionDir = new File(bkpDir, "contents/" + contentId.getObjectId() + "/" + versionId.getObjectId());
			versionDir.mkdirs();
			
			//Create a version backup
			stp.submit(new SimpleTask()
			{
				public Boolean internalCall() {
					//Set context of log
    				LogContext.getLogContext().setSessionId(sessionId);
					
    		    	try {
	    				((RepositoryInternal) services.getRepository()).backupVersion(sessionId, versionId, versionDir, new BackupOptions(true, true, bkpModels, bkpPersonal));
	    			} catch (AuthenticationException | AuthorizationException | ServiceException e) {
    					//Do nothing
					}
	    			
					return true;
				}
			});
		}

		//Export Logs
		if (bkpLogs) {
			OPER.MSG_BACKUP_LOGS.log();
			
			// Keys are the backed-up objects whose type is an instance of 159 or 31. Each starts
			// with an empty session list so the lookup below can add to it.
			SortedMap<ObjectIdentifier, Collection<SessionInfo>> operations = new TreeMap<ObjectIdentifier, Collection<SessionInfo>>();
			for (BackupObject object : objects.values()) {
				if (MIR_Object.isInstanceOf((short) object.getType(), (short) 159) || MIR_Object.isInstanceOf((short) object.getType(), (short) 31)) {
					operations.put(object.getId(), new ArrayList<SessionInfo>());
				}
			}

			SessionInfo[] operationSessions = services.getAuthentication().listOperationSessions(sessionId, null, operations.keySet().toArray(new ObjectIdentifier[operations.size()]));
			for (SessionInfo session : operationSessions) {
				// Sessions with status 1 are left out, and the rest are grouped by their main
				// object. Later, status 3 is printed as Success and any other status as Failed.
				if (session.getStatus() != 1) {
					operations.get(session.getMainObjectId()).add(session);
				}
			}

			// logs.txt is an index: each object's path followed by one tab-indented line per
			// session, pointing to that session's log file.
			File logFile = new File(bkpDir, "logs.txt");
			try (PrintWriter logWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(logFile), FileUtil.UTF8), true)) {
				for (Map.Entry<ObjectIdentifier, Collection<SessionInfo>> operation : operations.entrySet()) {
					ObjectIdentifier objectId = operation.getKey();
					logWriter.println(getPath(sessionId, objectId) + ":");
					
					//Retrieve Log Dir
					File dir = null;

					BackupObject object = objects.get(objectId);
					// Type 31 logs go under contents/<parent>/<object>/logs and type 159 logs
					// under contents/<object>/logs. Any other type leaves dir null and writes only
					// the path line.
					if (MIR_Object.isInstanceOf((short) object.getType(), (short) 31)) {
						ObjectIdentifier contentId = objectParents.get(objectId);
						dir = new File(bkpDir, "contents/" + contentId.getObjectId() + "/" + objectId.getObjectId() + "/logs");
					} else if (MIR_Object.isInstanceOf((short) object.getType(), (short) 159)) {
						dir = new File(bkpDir, "contents/" + objectId.getObjectId() + "/logs");
					}
					
					if (dir != null) {
						dir.mkdirs();
						
						for (final SessionInfo session : operation.getValue()) {
							final File logFile2 = new File(dir, "log_" + session.getSessionId() + ".txt");
							// The relative path drops bkpDir and its separator. Example: bkpDir
							// "/b" and file "/b/contents/5/logs/log_7.txt" give
							// "contents/5/logs/log_7.txt".
							logWriter.println("\t" + session.getType() + "(" + (session.getStatus() == 3 ? "Success" : "Failed") + ")[" + DateUtil.formatSimpleDate(session.getStartTime(), true) + " -> " + DateUtil.formatSimpleDate(session.getEndTime(), true) + "]: " + logFile2.getPath().substring(bkpDir.getPath().length()+1));
							//Create a log file task
							stp.submit(new SimpleTask()
							{
								public Boolean internalCall() {
									//Set context for log
				    				LogContext.getLogContext().setSessionId(sessionId);
									
				    				try {
										try (PrintWriter logEventWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(logFile2), FileUtil.UTF8), true)) {
											long sequenceNumber = 0;
											// Pages through the session's DEBUG events 1000 at a
											// time, writing each event and its stack trace if it
											// has one. The next request starts from the last
											// sequence number received, and the loop stops on a
											// null or empty batch. Example: a batch ending at
											// sequence 1000 leads to the next call with 1000.
											while (true) {
												LogEvent[] logEvents = services.getLog().getNextEvents(sessionId, session.getSessionId(), MessageLiteral.DEBUG, sequenceNumber, 1000);
												if (logEvents == null || logEvents.length <= 0)
													break;
												for (LogEvent logEvent : logEvents) {
													logEventWriter.print(logEvent.toString());
													if (logEvent.getStackTrace() != null) {
														logEventWriter.println(logEvent.getStackTrace());
													}
												}
												logEventWriter.flush();
												sequenceNumber =  logEvents[logEvents.length-1].getSequenceNumber();
											}
										}
				    				} catch (AuthenticationException | AuthorizationException | LogException | FileNotFoundException e) {
				    					//Do nothing
				    				}
									return true;
								}
							});
						}						
					}
				}
			} catch (IOException e) {
				//Do nothing
			}
		}
		//Close Thread Pool
		stp.close();
	}

	/**
	 * Builds one node with attributes, relationships limited to the five listed relationship
	 * types, security grants, stewards and labels. That is five repository or authorization calls
	 * per entity.
	 */
	private BackupObject getBackupObject(SessionHandle sessionId, Entity entity) throws AuthenticationException, AuthorizationException, ServiceException {
		BackupObject object = new BackupObject(entity);
		object.setAttributes(services.getRepository().listMirAttributes(sessionId, entity.getId()));
		object.setRelationships(services.getRepository().listMirRelationships(sessionId, entity.getId(), new int[] { 811, 1120, 1036, 1038, 1130 }, null));
		object.setSecurityGrants(services.getAuthorization().listSecurityGrants(sessionId, entity.getId()));
		object.setStewards(services.getAuthorization().getStewards(sessionId, entity.getId()));
		object.setLabels(services.getRepository().getLabels(sessionId, entity.getId()));
		return object;
	}
	
	private String getPath(SessionHandle sessionId, ObjectIdentifier objectId) throws AuthenticationException, AuthorizationException, ServiceException {
		// Cuts the first 11 characters, the length of "/Repository", from the display path.
		// Example: "/Repository/Folder/Model" becomes "/Folder/Model".
		return PathUtil.toDisplayString(services.getRepository().getTechnicalEntityPath(sessionId, objectId)).substring("/Repository".length());
	}
	
	//Attribute types that are not written to the backup
	public static final TreeSet<Short> NON_EXPORTABLE_ATTRIBUTES = new TreeSet<Short>();
	/**
	 * Attribute type ids checked in printBackupObject. Attributes of system type 14 are written
	 * before this check and so are never filtered by it.
	 */
	static
	{
		NON_EXPORTABLE_ATTRIBUTES.add((short) 174);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 172);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 251);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 252);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 147);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 225);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 265);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 295);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 296);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 428);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 429);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 448);
	}
	
	/**
	 * Recursive writer: one E element per object, holding its A, L, R, M, P, S and W entries and
	 * then its children's elements. currentPath is used only for progress logging, and a null path
	 * turns that logging off.
	 */
	private void printBackupObject(PrintWriter writer, BackupObject object, String currentPath) {
		if (!Repository.ROOT.equals(object.getId())) {
			if (currentPath != null) {
				OPER.MSG_BACKUP_OBJECT.log(object.getEntity().getEntityType().getDisplayName(), currentPath);
			}

			writer.println("<E o='" + object.getId().getObjectId() + "' et='" + object.getEntity().getEntityType().getId() + "' n='" + XmlUtil.escapeXml(object.getEntity().getName()) + "' >");

			//ATTRIBUTES
			for (Attribute attribute : object.getEntity().getAttributes()) {
				// Empty values are skipped. Attributes of system type 14 are written with st and
				// their type id in n; all others use at and are filtered by
				// NON_EXPORTABLE_ATTRIBUTES.
				if (attribute.getValue().isEmpty())
					continue;
				if (attribute.getType().getSystemType() == 14) {
					writer.println("<A st='14' n='" + attribute.getType().getId() + "' v='" + XmlUtil.escapeXml(attribute.getValue()) + "'/>");
				} else if (!NON_EXPORTABLE_ATTRIBUTES.contains((short) attribute.getType().getId())) //Filter on Attribute systemId
					writer.println("<A at='" + attribute.getType().getId() + "' v='" + XmlUtil.escapeXml(attribute.getValue()) + "'/>");
			}
			
			//LABELS
			for (String label : object.getLabels()) {
				writer.println("<L n='" + XmlUtil.escapeXml(label) + "'/>");
			}
			
			//RELATIONSHIPS
			for (Relationship relationship : object.getRelationships()) {
				writer.println("<R d='" + relationship.getEntity().getId().getObjectId() + "' rt='" + relationship.getRelationshipType().getId() + "'/>");
			}
			
			//TRANSFORMATION
			if (object.getServer() != null) {
				writer.println("<M n='" + XmlUtil.escapeXml(object.getServer()) + "'/>");
			}
			if (object.getParams() != null) {
				for (Map.Entry<String, String> param : object.getParams().getParameters().entrySet()) {
					// Parameter names are always written, but the values are written only when
					// bkpPersonal is set and are empty strings otherwise.
					writer.println("<P n='" + XmlUtil.escapeXml(param.getKey()) + "' v='" + XmlUtil.escapeXml(bkpPersonal ? param.getValue() : "") + "'/>");
				}
			}
			
			//security grant
			for (Map.Entry<Integer, Collection<ObjectIdentifier>> g : object.getSecurityGrants().entrySet()) {
				// Writes one S element per pair of grant key and grantee id.
				for (ObjectIdentifier i : g.getValue()) {
					writer.println("<S r='" + g.getKey() + "' g='" + i.getObjectId() + "'/>");
				}
			}
			
			//steward grant
			for (ObjectIdentifier i : object.getStewards()) {
				writer.println("<W g='" + i.getObjectId() + "'/>");
			}
		}
		for (BackupObject childObject : object.getChildren()) {
			if (childObject.getType() == 311) {
				// Once a child of type 311 is met, currentPath stays null for that child, for the
				// children after it in this loop, and for every object below them.
				currentPath = null;
			}
			printBackupObject(writer, childObject, currentPath != null ? currentPath + ("/" + childObject.getEntity().getName()) : null);
		}
		// The closing tag matches the open tag above, so the root entry adds no element.
		if (!Repository.ROOT.equals(object.getId())) {
			writer.println("</E>");
		}
	}

}

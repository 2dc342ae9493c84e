/*
 * Imports relationship rows, each holding a link type name, a source path and a destination path,
 * from a CSV file into one model. init loads the model's allowed profile links, link types by
 * display name, entity tree and existing relationships, and validateHeaders finds the three column
 * positions. run(false) checks every row, and run(true) rereads the file from the start and hands
 * each new allowed relationship to the subclass's link. log puts the file position in front of
 * messages and clears isValid on error or fatal events, which stops any later pass. The
 * constructor opens the file, so validateHeaders can be called before run or validate.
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
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.external.RelationshipType;
import MITI.server.services.common.mir.LinkIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.impl.database.statement.LoadEntities;
import MITI.server.services.glossary.impl.database.statement.LoadRelationships;
import MITI.server.services.operation.internal.OperationThread;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reading relationship data from CSV file
 * 
 */
abstract class CsvRelationshipReader extends CsvRelatioshipBase {

	/**
	 * Value key of three ints, used two ways: link type id with source and target entity type ids
	 * (links, groups), or link type id with source and target object ids (existingRelationships).
	 */
	static class RelationshipId {
		private final int type;
		private final int srcId;
		private final int dstId;

		RelationshipId(int type, int srcId, int dstId) {
			this.type = type;
			this.srcId = srcId;
			this.dstId = dstId;
		}

		@Override
		public int hashCode() {
			// Standard prime-31 mix of the same three fields that equals compares, so equal
			// triples land in the same HashSet or HashMap bucket.
			final int prime = 31;
			int result = 1;
			result = prime * result + dstId;
			result = prime * result + srcId;
			result = prime * result + type;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (!(obj instanceof RelationshipId))
				return false;
			RelationshipId other = (RelationshipId) obj;
			if (dstId != other.dstId)
				return false;
			if (srcId != other.srcId)
				return false;
			if (type != other.type)
				return false;
			return true;
		}
	}

	/**
	 * Object-id triples already in the model; each triple linked during import is added too, so a
	 * row repeated in the file or already present is linked only once.
	 */
	Set<RelationshipId> existingRelationships = new HashSet<RelationshipId>();
	/**
	 * Entity-type triple to owner group id, filled only for profile links that have an owner
	 * group.
	 */
	Map<RelationshipId, Integer> groups = new HashMap<RelationshipId, Integer>();
	/**
	 * Entity-type triples the profile allows; a row whose triple is missing here is reported as
	 * corrupted.
	 */
	Set<RelationshipId> links = new HashSet<RelationshipId>();
	private String filePath;
	CSVReader reader;
	private char csvSeparator;
	SessionHandle sessionId;
	Services services;
	CommonDataSource<ServiceException> ds;
	ObjectIdentifier objId;
	Entity root;
	/**
	 * Cleared by log on an error or fatal event and never set back to true here, so once false
	 * every later pass returns early.
	 */
	boolean isValid = true;
	List<String> headers = new ArrayList<String>();
	RepositoryProfile profile;
	Map<String, RelationshipType> relationships = new HashMap<String, RelationshipType>();
	boolean isEditableModel;
	/**
	 * Child entities keyed by parent object id, as loaded by LoadEntities; CsvIOUtil.getEntity
	 * resolves path strings against it.
	 */
	private Map<Integer, List<Entity>> entityDesc = new HashMap<Integer, List<Entity>>();
	/**
	 * Column positions stay -1 until validateHeaders finds the matching header.
	 */
	int indx_srcPath = -1;
	int indx_dstPath = -1;
	int indx_type = -1;
	/**
	 * record sums the values returned by CsvIOUtil.readNext and feeds position prefixes; counter
	 * counts relationships actually linked.
	 */
	int record = 0;
	int counter = 0;
	
	/**
	 * Constructor. Init reader
	 */
	CsvRelationshipReader(SessionHandle sessionId, //
			Services services, //
			CommonDataSource<ServiceException> ds, //
			ObjectIdentifier objId, //
			String filePath, //
			CSVOptions options) throws IOException {

		this.filePath = filePath;
		this.sessionId = sessionId;
		this.services = services;
		this.ds = ds;
		this.objId = objId;
		this.csvSeparator = options.getSeparator();

		// Opening the file here lets CsvReaderFactory call validateHeaders(true) first to decide
		// between relationship and entity import.
		reset();
	}
	/**
	 * Import data from CSV file
	 */
	public void run() throws ServiceException, AuthenticationException, AuthorizationException, IOException {
		// Two passes over the file: validateInternal checks every row without linking, and only if
		// it still returns true is the file read again for import.
		try {
			init();

			if (!validateInternal()) {
				return;
			}

			// The check pass has read the file to its end, so reset reopens it and clears headers,
			// and validateHeaders(false) skips the header row again, this time logging duplicated
			// and unknown column warnings.
			reset();
			validateHeaders(false);
			run(true);
		} finally {
			// The reader is closed whether or not import ended early or failed; a close failure is
			// rethrown as ServiceException.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					throw new ServiceException(e.getMessage(), e);
				}
			}
		}
	}
	/**
	 * Validates data of CSV file
	 */
	public void validate() throws ServiceException, AuthenticationException, AuthorizationException, IOException {
		// Runs the same checks as run without linking; messages go to MIRLogger, where
		// CsvReaderFactory.validate buffers them.
		init();
		validateInternal();
	}
	/**
	 * Validate relationship columns in file
	 */
	boolean validateHeaders(boolean quiet) throws IOException {
		Set<String> set = new HashSet<String>();
		// Reads the first row of the file as the header row.
		record += CsvIOUtil.readNext(reader, headers);

		List<String> repeated = new ArrayList<String>();
		List<String> corrupted = new ArrayList<String>();

		int indx = 0;
		if (headers != null) {
			for (int i = 0; i < headers.size(); i++) {
				String h = headers.get(i);
				// The first occurrence of a known column sets its index; a second occurrence goes
				// to repeated and keeps the first index; unknown names go to corrupted. For
				// example "Link type, Note, Source path, Destination path, Link type" gives type
				// 0, source 2, destination 3, Note as corrupted and Link type as repeated.
				if (columns.contains(h)) {
					if (!set.add(h)) {
						repeated.add(h);
					} else if (REL_SOURCE_PATH.equals(h)) {
						indx_srcPath = indx;
					} else if (REL_DESTINATION_PATH.equals(h)) {
						indx_dstPath = indx;
					} else if (REL_TYPE.equals(h)) {
						indx_type = indx;
					}
				} else {
					corrupted.add(h);
				}
				indx++;
			}
		}

		// All three columns must be present; duplicated and unknown columns produce only warnings.
		// The indexes are fields and are not reset here, so the second call after reset finds the
		// same positions again.
		if (indx_type >= 0 && indx_srcPath >= 0 && indx_dstPath >= 0) {

			for (String s : repeated) {
				if (!quiet) {
					log(GLSSR.WRN_CSV_DUPLICATED_COLUMN.generateLogEvent(null, s));
				}
			}

			for (String s : corrupted) {
				if (!quiet) {
					log(GLSSR.WRN_CSV_CORRUPTED_COLUMN.generateLogEvent(null, s));
				}
			}
			return true;
		}

		// In quiet mode nothing is logged, so a probe by the factory never affects isValid.
		if (!quiet) {
			log(GLSSR.ERR_CSV_LNK_MISSING_ATTRIBUTES.generateLogEvent(null));
		}
		return false;
	}
	/**
	 * Import one entry into the glossary
	 * 
	 * @param type
	 * @param srcId
	 * @param dstId
	 * @param groupId
	 * @param relType
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	abstract void link(RelationshipType type, int srcId, int dstId, int groupId, byte relType) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Log message
	 * 
	 * @param event
	 */
	void log(LogEvent event) {

		// Only events below STATUS level get a "line n, record m: " prefix; reader must already be
		// open.
		String place = (event.getLevel() < MessageLiteral.STATUS) ? getPosition(record, reader.getCurrentLineNo()) : "";

		event.setText(place + event.getText());
		MIRLogger.getLogger().log(event);

		final int level = event.getLevel();
		// Only error and fatal events stop the import; warnings let processing continue.
		if ((level == MessageLiteral.ERROR) || (level == MessageLiteral.FATAL)) {
			isValid = false;
		}
	}
	/**
	 * Log exception
	 * 
	 * @param exception
	 * @param record
	 * @param line
	 */
	void log(Exception exception, int record, int line) {
		// Reports a caught exception as a positioned warning plus a debug stack trace, without
		// touching isValid.
		String place = getPosition(record, line);

		String s1 = place + exception.getMessage();
		GLSSR.WRN_GENERAL.log(s1);

		StringWriter sw = new StringWriter();
		exception.printStackTrace(new PrintWriter(sw));
		GLSSR.DBG_GENERAL.log(sw.toString());
	}
	/**
	 * Prepare reader
	 * 
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private void init() throws AuthenticationException, AuthorizationException, ServiceException {
		// Builds a synthetic root entity for the model with entity type id 9; CsvIOUtil.getEntity
		// resolves each path from this root.
		final ModelInfo modelInfo = services.getRepository().getModelInfo(sessionId, objId);
		root = new Entity();
		root.setId(modelInfo);
		root.setEntityType(new EntityType(modelInfo.getType(), 9));

		profile = RepositoryProfiles.getProfile(modelInfo.getTechnicalProfileId());
		final MIRProfile profileEntities = MIRProfiler.getProfile(modelInfo.getTechnicalProfileId());

		final List<MIRProfileLink> linkList = getLinks(profileEntities);
		for (MIRProfileLink link : linkList) {
			// -1 marks a link without an owner group, and such links get no entry in groups.
			final int groupId = ((link.getOwnerGroup() != null) ? profile.getGroupId(link.getOwnerGroup().getName()) : -1);
			if (link.getChildren() != null) {
				for (MIRProfileEntity entity : link.getChildren()) {
					// One allowed triple per child entity type of the link, keyed by the owner's
					// entity type id.
					RelationshipId id = new RelationshipId(profile.getLinkId(link.getRoleName()), link.getOwner().getId(), entity.getId());
					links.add(id);
					if (groupId != -1) {
						groups.put(id, groupId);
					}
				}
			}
		}

		// The CSV type column is matched to a link type by exact display name; with duplicate
		// names the last type read wins.
		for (RelationshipType relationship : profile.getLinkTypes()) {
			relationships.put(relationship.getDisplayName(), relationship);
		}

		LoadEntities loadEntities = new LoadEntities(objId.getModelId());
		ds.executeStatement(loadEntities);
		entityDesc = loadEntities.getResult();

		LoadRelationships loadRelationships = new LoadRelationships(objId.getModelId());
		ds.executeStatement(loadRelationships);
		// The outer map key is the source object id and each relationship gives the type and
		// target object id, matching the key built in run(true).
		for (Map.Entry<Integer, List<Relationship>> rete : loadRelationships.getResult().entrySet()) {
			for (Relationship rel : rete.getValue()) {
				existingRelationships.add(new RelationshipId(rel.getRelationshipType().getId(), rete.getKey(), rel.getEntity().getId().getObjectId()));
			}
		}
	}
	/**
	 * Retrieve links from profile
	 * 
	 * @param profileEntities
	 * @return
	 */
	private List<MIRProfileLink> getLinks(final MIRProfile profileEntities) {
		// Collects non-aggregation links that have children, first from each profile entity's own
		// links, then from each of its groups. The list may hold the same link twice; the links
		// set in init removes the duplicate triples.
		final List<MIRProfileLink> links = new LinkedList<MIRProfileLink>();

		final MIRProfileEntity[] entities = profileEntities.getProfileEntities();
		if (entities != null) {
			for (MIRProfileEntity entity : entities) { // for each entity in
														// profile

				LinkIdentifier[] entityLinks = entity.getLinks(false);
				if (entityLinks != null) {
					for (LinkIdentifier linkId : entityLinks) {
						if (!linkId.aggregation()) {
							MIRProfileLink[] entityProfileLinks = entity.getProfileLinkList().getProfileLinks(linkId);
							if (entityProfileLinks != null) {
								for (MIRProfileLink link : entityProfileLinks) {
									if (link.getChildren() != null) {
										links.add(link);
									}
								}
							}
						}
					}
				}

				if (entity.getGroups() != null) {
					for (MIRProfileGroup group : entity.getGroups().values()) { // for
																				// each
																				// group
																				// in
																				// profile
																				// of
																				// entity
						if (group.getLinks() != null) {
							for (LinkIdentifier linkId : group.getLinks()) {
								if (!linkId.aggregation()) {
									MIRProfileLink[] grouprofileLinks = //
									group.getLinkList().getProfileLinks(linkId);

									if (grouprofileLinks != null) {
										for (MIRProfileLink link : grouprofileLinks) {
											if (link.getChildren() != null) {
												links.add(link);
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
		return links;
	}
	/**
	 * Reset reader to the beginning of the file
	 */
	private void reset() throws IOException {
		// The file is read as UTF-8 with '"' as both quote and escape character, as
		// CsvRelationshipWriter writes it.
		record = 0;
		headers.clear();
		reader = new CSVReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"), csvSeparator, '"', '"');
	}
	/**
	 * Internal method for validation
	 * 
	 * @return
	 * @throws IOException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private boolean validateInternal() throws IOException, AuthenticationException, AuthorizationException, ServiceException {
		// Headers are empty only when validateHeaders has not run since the last reset; after the
		// factory's probe this step is skipped.
		if (headers.isEmpty()) {
			validateHeaders(false);
		}

		if (isValid) {
			run(false);
		}

		return isValid;
	}
	/**
	 * Reading file.
	 * 
	 * @param edit
	 * @return
	 * @throws IOException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	private boolean run(boolean edit) throws IOException, AuthenticationException, AuthorizationException, ServiceException {
		// One pass over the data rows: edit false only checks, edit true also links and reports
		// progress.
		if (!isValid) {
			return false;
		}

		List<String> nextLine = new ArrayList<String>();
		int reCnt = 0;
		int readed = 0;

		// readNext returns 0 at end of file; its nonzero count is added to record for position
		// prefixes.
		while ((readed = CsvIOUtil.readNext(reader, nextLine)) != 0) {

			// An abort request on an OperationThread stops the pass at the next row, without the
			// processed or succeeded summaries.
			if (Thread.currentThread() instanceof OperationThread) {
				if (((OperationThread) Thread.currentThread()).isAbortRequested()) {
					return false;
				}
			}

			reCnt++;
			record += readed;

			RelationshipType relType = relationships.get(nextLine.get(indx_type));
			Entity srcEntity = CsvIOUtil.getEntity(nextLine.get(indx_srcPath), root, entityDesc);
			Entity dstEntity = CsvIOUtil.getEntity(nextLine.get(indx_dstPath), root, entityDesc);

			// When any of the three lookups fails, each failing part is reported separately and
			// the row is skipped.
			if (relType != null && srcEntity != null && dstEntity != null) {
				if (!links.contains(new RelationshipId(relType.getId(), srcEntity.getEntityType().getId(), dstEntity.getEntityType().getId()))) {
					log(GLSSR.ERR_CSV_LNK_CORRUPTED.generateLogEvent(null, nextLine.get(indx_type), nextLine.get(indx_srcPath), nextLine.get(indx_dstPath)));
				} else if (edit) {
					try {
						int srcObjId = srcEntity.getId().getObjectId();
						int trgtObjId = dstEntity.getId().getObjectId();
						// add returns false for a triple already in the model or linked by an
						// earlier row, so link is called only for new relationships.
						if (existingRelationships.add(new RelationshipId(relType.getId(), srcObjId, trgtObjId))) {
							link(relType, srcObjId, trgtObjId, groups.get(new RelationshipId(relType.getId(), srcEntity.getEntityType().getId(), dstEntity.getEntityType().getId())), (byte) 0);
							counter++;
						}
					} catch (ServiceException ex) {
						log(GLSSR.ERR_CSV_LNK_CORRUPTED.generateLogEvent(null, nextLine.get(indx_type), nextLine.get(indx_srcPath), nextLine.get(indx_dstPath)));
						log(ex, record, reader.getCurrentLineNo());
					}
				}
			} else {
				if (relType == null) {
					log(GLSSR.WRN_CSV_LNK_TYPE_CORRUPTED.generateLogEvent(null, nextLine.get(indx_type)));
				}
				if (srcEntity == null) {
					log(GLSSR.WRN_CSV_LNK_SOURCE_CORRUPTED.generateLogEvent(null, nextLine.get(indx_srcPath)));
				}
				if (dstEntity == null) {
					log(GLSSR.WRN_CSV_LNK_DESTINATION_CORRUPTED.generateLogEvent(null, nextLine.get(indx_dstPath)));
				}
			}

			// Progress is reported every 100 rows; with 250 rows messages show 100, 200 and, after
			// the loop, 250, while 200 rows give only 100 and 200.
			if (edit && (reCnt % 100 == 0)) {
				log(GLSSR.MSG_CSV_LNK_PROCESSED.generateLogEvent(null, String.valueOf(reCnt)));
			}
		}

		if (edit && (reCnt % 100 > 0)) {
			log(GLSSR.MSG_CSV_LNK_PROCESSED.generateLogEvent(null, String.valueOf(reCnt)));
		}

		if (edit) {
			// Reports counter, which counts newly linked relationships rather than rows read.
			log(GLSSR.MSG_CSV_LNK_SUCCEDED.generateLogEvent(null, String.valueOf(counter)));
		}

		return isValid;
	}

	/**
	 * Retrieve position in file
	 * 
	 * @param record
	 * @param lineNo
	 * @return
	 */
	private String getPosition(int record, int lineNo) {
		StringBuilder sb = new StringBuilder();
		if (lineNo > 0) {
			sb.append("line " + lineNo);
		}

		if (record > 0 && record != lineNo) {
			if (sb.length() > 0) {
				sb.append(", ");
			}

			sb.append("record " + record);
		}

		return sb.length() > 0 ? sb.toString() + ": " : "";
	}
}

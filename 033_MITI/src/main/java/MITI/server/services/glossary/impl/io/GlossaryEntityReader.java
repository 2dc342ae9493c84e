/*
 * Loads glossary categories and terms from a CSV file on top of CsvEntityReader and turns each
 * parsed row into Glossary service calls. The header row is first renamed from the export layout
 * to internal attribute names, then checked for a name or id column, duplicated columns and
 * unknown columns. While a row's parent path is resolved, categories that are neither known nor
 * cached are queued for creation. Terms with no creatable parent go into a single timestamped
 * temporary category under the root. Create, move, update and delete are passed to the Glossary
 * service, and attribute values are written through GlossaryImpl.
 */
package MITI.server.services.glossary.impl.io;

import MITI.messages.MIRGlossaryImpl.GLSSR;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.glossary.impl.GlossaryImpl;
import MITI.server.services.glossary.impl.database.GlossaryDataSource;
import MITI.server.services.repository.database.DbEntity;
import MITI.util.EscapedStringTokenizer;
import MITI.util.csv.CSVOptions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GlossaryEntityReader extends CsvEntityReader {
	
	/**
	 * Maps export column names to internal attribute names, where a null value keeps the header as
	 * written; the headers in keyColumns must all be present before any renaming happens.
	 */
	private static class HeaderMapping {
		static final Map<String, String> keyColumns = new HashMap<String,String>();
		static final Map<String, String> columns = new HashMap<String,String>();
		static {
			keyColumns.put("Parent Category Path", "_Parent Path_");
			keyColumns.put("Name", null);
			
			columns.put("Type", "_Type_");
			columns.put("Description", "Definition");
			columns.put("Term Type", "Type");
			columns.put("Term Data Type", "Data Type");
			columns.put("Term Abbreviation", "Abbreviation");
			columns.put("Term Alternate Abbreviation", "Alternative Abbreviation");
			columns.put("Documentation", null);
			columns.put("Object Id", "_Id_");
		}
		
		/**
		 * Renames headers in the list in place and returns true; for a file with "Name" but no
		 * "Parent Category Path" it returns false and leaves the list unchanged.
		 */
		static boolean adjustHeaders(List<String> l) {
			Set<String> keys = new HashSet<String>();
			for (String h : l) {
				if (keyColumns.containsKey(h)) {
					keys.add(h);
				}
			}
			// keys is a set, so a key header that repeats still counts once.
			if (keyColumns.size() > keys.size()) {
				return false;
			}
			for (int i=0; i<l.size(); i++) {
				String k = l.get(i);
				String mv = keyColumns.get(k);
				// "Name" maps to null in keyColumns and has no entry in columns, so it falls
				// through both lookups and keeps its own text.
				if (mv == null) {
					mv = columns.get(k);
				}
				if (mv != null) {
					l.set(i, mv);
				}
			}
			return true;
		}
	}
	
	/**
	 * Column names that together show the file also carries mapping data; the set is filled by the
	 * instance initializer below, and adding the same names again leaves it unchanged.
	 */
	private static final Set<String> MAPPING_COLUMNS = new HashSet<String>();
	{
		MAPPING_COLUMNS.add("Model");
		MAPPING_COLUMNS.add("Object");
		MAPPING_COLUMNS.add("Object Type");
		MAPPING_COLUMNS.add("Id");
		MAPPING_COLUMNS.add("Model Type");
	}
	
	@Override
	boolean validateHeaders() throws IOException {
		Set<String> duplicates = new HashSet<String>();
		// Reads the header row into headers and adds the number of records read to record.
		record += CsvIOUtil.readNext(reader, headers);	//assure that 'headers' are initialized
		// Renaming runs before the checks so they see internal names such as "_Id_"; the result is
		// not checked, so a file without the key columns keeps its original headers.
		HeaderMapping.adjustHeaders(headers);
		List<String> duplicatedHeaders = null;
		List<String> corruptedHeaders = null;
		Set<String> keyHeaders = null;
		if (headers != null) {
			duplicatedHeaders = new ArrayList<String>();
			corruptedHeaders = new ArrayList<String>();
			keyHeaders = new HashSet<String>();
			for (int i=0; i<headers.size(); i++) {
				String h = headers.get(i);
				// Each recognised header goes into duplicates on first sight; any later copy is
				// listed for a duplicate warning.
				if (attributes.containsKey(h) || predefinedEntityAttributes.contains(h)) {
					if (!duplicates.add(h)) {
						duplicatedHeaders.add(h);
					}
				}
				// A header that is neither a mapping column nor a recognised attribute is reported
				// as a corrupted column.
				if (MAPPING_COLUMNS.contains(h)) {
					keyHeaders.add(h);
				} else if (!duplicates.contains(h)) {
					corruptedHeaders.add(h);
				}
			}
			// Only when all five mapping columns appear is the file treated as carrying mappings,
			// and duplicate warnings are turned off.
			if (keyHeaders.size() == MAPPING_COLUMNS.size()) {	//all mapping columns are present
				containsMapping = true;
				warnAboutDuplicates = false;
			}
		}
		// Rows need either the "_Id_" column or the name column to be identified; without both the
		// file is rejected with an error.
		if (!duplicates.contains("_Id_") && !duplicates.contains(getNameColumn())) {
			log(GLSSR.ERR_CSV_ENTITY_MISSING_ATTRIBUTES.generateLogEvent(null, "'"+getNameColumn()+"'"));
			return false;
		}
		if(duplicatedHeaders != null) {
			for(String h : duplicatedHeaders) {
				log(GLSSR.WRN_CSV_DUPLICATED_COLUMN.generateLogEvent(null, h));
			}
		}
		if(corruptedHeaders != null) {
			for(String h : corruptedHeaders) {
				log(GLSSR.WRN_CSV_CORRUPTED_COLUMN.generateLogEvent(null, h));
			}
		}
		return true;
	}
	
	/**
	 * Path of the temporary category for terms without a parent; null until the first such term,
	 * then reused for the rest of the file.
	 */
	private String temporaryCategory;
	
	@Override
	Entity initEntity() {
		// Every new entity starts typed as a Term; category entries get their type later in
		// resolveEntityPath.
		Entity e = super.initEntity();
		EntityType t = new EntityType();
		t.setId(GlossaryConstants.TERM);
		t.setDisplayName("Term");
		e.setEntityType(t);
		return e;
	}
	
	boolean isWorkflowEnabled;
	Glossary glossaryService;
	public GlossaryEntityReader(SessionHandle sessionId, ObjectIdentifier id, String fileName, Services services, boolean isWorkflowEnabled, GlossaryDataSource dataSource, CSVOptions options) throws ServiceException, AuthenticationException, AuthorizationException, IOException {
		super(sessionId, id, fileName, services, dataSource, options);
		glossaryService = services.getGlossary();
		this.isWorkflowEnabled = isWorkflowEnabled;
		// When workflow is enabled, existing objects are not updated.
		allowUpdate = !isWorkflowEnabled;
	}
	
	@Override
	protected boolean resolveEntityPath(Entity e, Entity[] path) {
		for (int i=0; i<path.length; i++) {
			Entity ei = path[i];
			if (ei.getEntityType() == null) {
				DbEntity t = GlossaryConstants.getEntity(GlossaryConstants.CATEGORY, "");
				ei.setEntityType(new EntityType(GlossaryConstants.CATEGORY, t.getSystemType().intValue()));
			}
			if (ei.getId() == null && ei.getEntityType().getId() == GlossaryConstants.CATEGORY) {
				//any category mentioned in CSV file must be created, if it doesn't exist:
				ei.getEntityType().setDisplayName("Category");
				String path1 = buildPath(path, i-1);
				String categoryId = CsvIOUtil.buildPath(path1, ei.getName());
				List<CacheItem> categoryNodes = cache.get(categoryId);
				// Only the most recently added cache item for that path is looked at.
				CacheItem categoryNode = categoryNodes == null || categoryNodes.isEmpty() ? null : categoryNodes.get(categoryNodes.size() - 1);
				if (categoryNode == null) {
					categoryNode = new CacheItem(path1, ei, CacheItem.CREATE, record, reader.getCurrentLineNo());
					cache.add(categoryId, categoryNode);
					if (!containsMapping) {
						// The warning names the row's entity, its full parent path and the
						// category path about to be created.
						log(GLSSR.WRN_CSV_PARENT_PATH_DOESNOT_EXIST.generateLogEvent(null, getEntityType(e), buildPath(path, path.length-1), e.getName(), categoryId));
					}
					
				}
			}
		}

		return true;
	}
	
	@Override
	String preprocessParentPath(Entity e, boolean creatable) throws ServiceException, AuthenticationException, AuthorizationException {
		// terms belong in categories; a term without a creatable parent goes to a temporary category
		if (!creatable && e.getEntityType().getId() == GlossaryConstants.TERM && !isMarkedForDeletion(e)) {
			// Created once per reader; later free terms reuse the same path.
			if (temporaryCategory == null) {
				// the timestamp keeps the temporary category name unique under the root
				final String SUFFIX = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS").format(Calendar.getInstance().getTime());
				temporaryCategory = CsvIOUtil.buildPath(rootPath, SUFFIX);
				
				// create temporary category to add free terms
				Entity c = Cache.createEntity(SUFFIX, null, GlossaryConstants.CATEGORY, "Category");
				// The temporary category goes through the normal processing so it exists before
				// terms are placed in it.
				processObject(c);
			}
			return temporaryCategory;
		}
		// No substitute path for categories, creatable parents or terms marked for deletion.
		return null;
	}
	
	boolean containsMapping;
	
	@Override
	boolean validateParentPath(String path, Entity e) throws ServiceException, AuthenticationException, AuthorizationException {
		// A term directly under the root path "/" is rejected; categories fall through to the
		// parent check.
		if ("/".equals(path) && e.getEntityType().getId() == GlossaryConstants.TERM) {
			log(GLSSR.ERR_CSV_TERM_UNDER_MODEL.generateLogEvent(null, getEntityType(e), "/", e.getName()));
			return false;
		}
		return super.validateParentPath(path, e);
	}
	
	@Override
	void deleteInternal(Entity e) throws ServiceException, AuthenticationException, AuthorizationException {
		glossaryService.delete(sessionId, e.getId());
	}

	@Override
	ObjectIdentifier createInternal(Entity e, ObjectIdentifier parentId) throws ServiceException, AuthenticationException, AuthorizationException {
		ObjectIdentifier objId;
		// Categories and terms are created with an empty second string; a term also gets its
		// TERM__TYPE value, and all attributes are then written in a separate setValues call.
		if (e.getEntityType().getId() == GlossaryConstants.CATEGORY) {
			objId = glossaryService.createCategory(sessionId, parentId, e.getName(), "");
		} else {
			String termType = e.getStringValue(new AttributeType(GlossaryConstants.TERM__TYPE));
			objId = glossaryService.createTerm(sessionId, parentId, e.getName(), "", termType);
		}
		
		if (e.getAttributes() != null) {
			((GlossaryImpl) glossaryService).setValues(sessionId, objId, e.getAttributes());
		}
		return objId;
	}

	@Override
	void moveInternal(Entity e, ObjectIdentifier parentId) throws ServiceException, AuthenticationException, AuthorizationException {
		glossaryService.move(sessionId, e.getId(), parentId);
	}
	
	@Override
	void updateInternal(Entity e, Attribute[] attributes) throws ServiceException, AuthenticationException, AuthorizationException {
		((GlossaryImpl) glossaryService).setValues(sessionId, e.getId(), attributes);
	}
	
	@Override
	String getNameColumn() {
		// "Name" matches the header left unchanged by HeaderMapping.
		return "Name";
	}
	
	// path built from the categories in path[0..last]
	private static String buildPath(Entity[] path, int last) {
		// Entries that are untyped or categories contribute "/" plus the name passed through
		// escapeChar with '/' and '\\'; with last = -1 or no category entries the result is "/".
		StringBuilder sb = new StringBuilder();
		for (int i=0; i<=last; i++) {
			Entity ei = path[i];
			if (ei.getEntityType() == null || ei.getEntityType().getId() == GlossaryConstants.CATEGORY) {
				sb.append('/');
				sb.append(EscapedStringTokenizer.escapeChar(ei.getName(), '/', '\\'));
			}
		}
		if (sb.length() > 0) {
			return CsvIOUtil.buildPath(sb.toString());
		}
		return String.valueOf('/');
	}

}

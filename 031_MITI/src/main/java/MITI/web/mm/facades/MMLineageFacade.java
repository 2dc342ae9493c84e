/*
 * Runs lineage traces for the metadata-management web layer and keeps the resulting tree in a
 * per-tab session cache, so later requests reuse it instead of tracing again. setCacheInfo picks
 * the cache slot. getLineageReport traces from the starting object, narrows the tree to a
 * node-type subset and stores it. The children listing, the feature report and the CSV download
 * then read that cached tree back, so they depend on setCacheInfo and getLineageReport having run
 * earlier for the same cache id with caching not skipped. getRankedDefinition stands apart: it
 * fetches semantic definitions and enriches glossary terms with synonyms and long documentation.
 */
package MITI.web.mm.facades;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.lineage.ControlType;
import MITI.server.services.lineage.LineageNode;
import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.TraceParameters;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.lineage.semantic.SemanticObject;
import MITI.server.services.lineage.semantic.SemanticParameters;
import MITI.server.services.lineage.subset.TraceSubsetParameters;
import MITI.server.services.lineage.util.TraceInfo;
import MITI.server.services.lineage.util.TraceSummaryReport;
import MITI.util.csv.CSVWriter;
import MITI.web.common.AppHelper;
import MITI.web.common.LineageViewCache;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.LineageUIException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.LineageFacade;
import MITI.web.common.facades.LineageParams;
import MITI.web.common.models.UIMIRObject;
import MITI.web.common.models.UITreeNode;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.models.UIRankedDefinition;
import MITI.web.mm.models.UIRelatedTerm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MMLineageFacade extends LineageFacade {
	
	/**
	 * Session that owns the tab caches; it also supplies the service bundle held in _services.
	 */
	private MMSession _session;
	private MMServices _services;
	/**
	 * Key of this tab's LineageViewCache in the session; while null, getCachedTree returns null
	 * and setCachedTree does nothing.
	 */
	private String _cacheId;
	/**
	 * When true, cache reads return null and writes are dropped, just as when no cache id is set.
	 */
	private boolean _skipCache = false;
	
	private static final int MIN_FIELDS = 8;
	
	
	/**
	 * Column of the origin feature, present only in multi-start rows, which shift every other
	 * column index by one.
	 */
	private static final int INDEX_ORIGIN = 0; 
	
	/**
	 * Column positions of the destination path before the one-column shift applied to multi-start
	 * rows.
	 */
	private static final int INDEX_MODEL = 0;
	private static final int INDEX_PACKAGE = 1;
	private static final int INDEX_CLASSIFIER = 2;
	private static final int INDEX_FEATURE = 3;
	
	/**
	 * Marker columns, written as "X" when the destination feature has the matching flag and left
	 * empty otherwise.
	 */
	private static final int INDEX_END = 4;
	private static final int INDEX_PUBLIC = 5;
	private static final int INDEX_NEXT = 6;
	
	/**
	 * Context column holding the business path: index 7 in a single-start row and 8 in a
	 * multi-start row.
	 */
	private static final int INDEX_CONTEXT = 7;
	
	
	
	
	/**
	 * Casts the lineage service for the given resources to LineageInternal so the trace and subset
	 * calls below can use it; the cast throws ClassCastException for any other service type.
	 */
	public MMLineageFacade(MMSession session, ObjectIdentifier lineageResources) {
		super(session.getServices().getSessionId(), (LineageInternal)session.getServices().getLineage(lineageResources));
		
		_session = session;
		_services = session.getServices();
	}
	
	/**
	 * Returns a fresh subset spec with no node types set.
	 */
	private static TraceSubsetParameters getInternalObjectsParameters() {
		TraceSubsetParameters subsetParam = new TraceSubsetParameters();
		return subsetParam;
	}
	
	/**
	 * Keeps three node type codes; getPublicObjectsSubset keeps the same three plus one more.
	 */
	private static TraceSubsetParameters getUltimateObjectsParameters() {
		TraceSubsetParameters subsetParam = new TraceSubsetParameters();
		subsetParam.setNodeTypes2Keep(new int[]{524288, 1048576, 32768});
		return subsetParam;
	}
	
	private static TraceSubsetParameters getPublicObjectsSubset() {
		TraceSubsetParameters subsetParam = new TraceSubsetParameters();
		subsetParam.setNodeTypes2Keep(new int[]{524288, 1048576, 32768, 2097152});
		return subsetParam;
	}
	
	/**
	 * Stores the traced and subset tree in this tab's cache instead of returning it. For example,
	 * ultimateOnly=false and publicOnly=false give allObjects=true and includePublic=true, which
	 * selects the public subset. ultimateOnly=true selects the ultimate subset whatever publicOnly
	 * is.
	 */
	public void getLineageReport(LineageParams params, boolean ultimateOnly, boolean publicOnly) throws LineageUIException, WebServiceException, AuthException {
		
		boolean allObjects = !(ultimateOnly || publicOnly);
		//All objects is basically Public + Internal so add public in case we're just filtering by internal so that 
		//we get the public objects reserved only for lineage use
		boolean includePublic = publicOnly || allObjects;
		
		boolean usesFilter = false;
		
		ObjectIdentifier lineageResources = params.getRootId();
				
		TraceType type = params.getTraceType();
		ObjectIdentifier objectId = params.getStartingObjectId();
				
		TraceParameters traceParams;
			
		TraceSubsetParameters subsetParam = null;
		// Semantic-usage traces get no subset spec, so subsetParam stays null when it is passed to
		// subsetTree.
		if (type != TraceType.SEMANTIC_USAGE) {
			subsetParam = new TraceSubsetParameters();
			subsetParam.addNodeType2Keep(32768);
			subsetParam.addNodeType2Keep(524288);
			subsetParam.addNodeType2Keep(1048576);
			if(includePublic)
				subsetParam.addNodeType2Keep(2097152);
			if (allObjects)
				subsetParam.addNodeType2Keep(131072);
			if (usesFilter)
				subsetParam.addNodeType2Keep(262144);
			// The final spec comes only from this choice, which replaces the one built above;
			// ultimateOnly takes precedence over includePublic.
			if (ultimateOnly)
				subsetParam = getUltimateObjectsParameters();
			else if(includePublic)
				subsetParam = getPublicObjectsSubset();
			else
				subsetParam = getInternalObjectsParameters();
			// Copies the business-trace flag onto the spec, because the branch above created it
			// anew.
			subsetParam.setBusinessTrace(params.isBusinessTrace());
		}
		
		LineageTree tree = null;
		try {
			traceParams = new TraceParameters(type);
			// Business traces force ControlType.NONE and ignore the requested control type.
			traceParams.setControlType(params.isBusinessTrace() ? ControlType.NONE : params.getControlType());
			traceParams.setBusinessTrace(params.isBusinessTrace());
			traceParams.setDissolveSingleSchemas(false);
			
			tree = lineage.trace(sessionId, lineageResources, objectId, traceParams);
			
			// A null trace result skips subsetting, and null is then cached as the tree.
			if (tree != null) {
				tree = lineage.subsetTree(tree, subsetParam);
			}
			
			// Overwrites any earlier tree for this tab; callers read the result back through
			// getCachedTree.
			setCachedTree(tree);
			
		} catch (ServiceException e) {
			throw new LineageUIException(e);
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		}
	}
	
	//Caching
		public void setCacheInfo(String cacheId, boolean isFirstTime, boolean skipCache) {
			// Stores the slot key and the skip flag that getCachedTree and setCachedTree check on
			// every call.
			_cacheId = cacheId; 
			_skipCache = skipCache;
			
			// On a tab's first request, the session is asked to clear whatever was cached under
			// the same id.
			if (isFirstTime) {
				_session.clearTabCache(cacheId);
			}
		}
		
		public LineageTree getCachedTree() {
			if ((_cacheId == null) || _skipCache) {
				return null;
			}
			
			// The session entry is cast to LineageViewCache; a missing entry yields null.
			LineageViewCache cache = (LineageViewCache)_session.getTabCache(_cacheId);
			if (cache != null) {
				return cache.getLineageTree();
			} else {
				return null;
			}
		}
		
		public void setCachedTree(LineageTree tree) {
			if ((_cacheId == null) || _skipCache) {
				return;
			}
			
			LineageViewCache cache = (LineageViewCache)_session.getTabCache(_cacheId);
			// Creates and registers the tab's cache entry on the first write.
			if (cache == null) {
				cache = new LineageViewCache();
				_session.setTabCache(_cacheId, cache);
			}
			
			cache.setLineageTree(tree);
		}
	
	/**
	 * Lists children through the inherited getLineageTreeChildren. Each child's modelId is then
	 * set from the cached tree's parent version of the child's display object id, and a child with
	 * no parent version keeps its modelId.
	 */
	public List<UITreeNode> getMMLineageTreeChildren(ObjectIdentifier parentNodeId, boolean ultimateOnly, boolean publicOnly) throws WebServiceException, AuthException, ListObjectException {
		
		List<UITreeNode> children = getLineageTreeChildren(parentNodeId, ultimateOnly, publicOnly);
	
		// Requires getLineageReport to have cached a tree for this tab whenever there are children
		// to process.
		LineageTree tree = getCachedTree();
		
		for (UITreeNode child : children) {
			
			try {
				ObjectIdentifier modelId = tree._getParentVersionId(sessionId, _services.getRepository(), ObjectIdentifierHelper.getDisplayObjectIdentifier(child.id));
				if (modelId != null)
					child.modelId = ObjectIdentifierHelper.serializeObjectIdentifier(modelId);
			} catch (ServiceException e) {
				throw new WebServiceException(e);
			} catch (AuthenticationException e) {
				throw new AuthException(e);
			} catch (AuthorizationException e) {
				throw new AuthException(e);
			}
		}
		
		return children;
	}	
	
	/**
	 * Builds one UI row from the cached tree for each summary entry that has a destination
	 * feature; entries without one are skipped.
	 */
	public List<UIMIRObject> getFeatureLineageReport() throws WebServiceException, AuthException {
		
		LineageTree cachedTree = getCachedTree();
		
		TraceSummaryReport summaryReport = new TraceSummaryReport();
		List<TraceInfo> traceInfo = summaryReport.getLineageReport(cachedTree);
		
		List<UIMIRObject> feature = new ArrayList<UIMIRObject>();
		
			for (TraceInfo info : traceInfo) {
			    UIMIRObject uiFeature = new UIMIRObject();  
				LineageNode obj = info.getDestinationFeature();
			    LineageNode rfeature = info.getOriginFeature();
				if (obj != null) {
					uiFeature.objectId = ObjectIdentifierHelper.serializeObjectIdentifier((LineageNode)obj);
					uiFeature.objectName = AppHelper.processName((LineageNode)obj);
					// Joins model, package and classifier names, dropping the package segment when
					// it is absent, so the result is "M/C" rather than "M/P/C"; objectIdPath
					// follows the same shape with serialized ids.
					uiFeature.objectPath = AppHelper.processName(info.getDestinationModel()) + 
							(info.getDestinationPackage() != null ? "/" + AppHelper.processName(info.getDestinationPackage()) : "")  + 
							"/" + AppHelper.processName(info.getDestinationClassifier());
					uiFeature.objectIdPath = ObjectIdentifierHelper.serializeObjectIdentifier(info.getDestinationModel())  + 
							(info.getDestinationPackage() != null ? "/" + ObjectIdentifierHelper.serializeObjectIdentifier(info.getDestinationPackage()) : "")  + 
							"/" + ObjectIdentifierHelper.serializeObjectIdentifier(info.getDestinationClassifier());
					
					// The realObject fields describe the origin feature of the trace, not the
					// destination.
					uiFeature.realObjectId = ObjectIdentifierHelper.serializeObjectIdentifier((LineageNode)rfeature);
					
					uiFeature.realObjectName = AppHelper.processName(rfeature);
					
					// These fields are filled with node flags: isLatest marks an ultimate source
					// or destination, defVersion a public node and isValid an immediate one.
					uiFeature.isLatest = obj._isUltimateDataDestination() || obj._isUltimateDataSource();
					uiFeature.defVersion = obj._isPublic();
					uiFeature.isValid = obj._isImmediate();
					
					try {
						// cName receives the serialized parent version id of the destination
						// feature when one exists.
						ObjectIdentifier modelId = cachedTree._getParentVersionId(sessionId, _services.getRepository(), obj);
						if (modelId != null)
							uiFeature.cName = ObjectIdentifierHelper.serializeObjectIdentifier(modelId);
					} catch (ServiceException e) {
						throw new WebServiceException(e);
					} catch (AuthenticationException e) {
						throw new AuthException(e);
					} catch (AuthorizationException e) {
						throw new AuthException(e);
					}
				
					feature.add(uiFeature);
				}
			}
		
		return feature;
	}
	
	/**
	 * Returns whether data rows should follow, and null or empty input yields a single message row
	 * and false. The first entry's single-start flag picks the layout: a one-row header, or a
	 * two-row header whose second row adds Origin in front.
	 */
	private boolean writeCsvHeader(CSVWriter csvWriter, List<TraceInfo> traceInfo) {
		if (traceInfo == null || traceInfo.isEmpty()) {
			csvWriter.writeNext(new String[] { "Operation returned no data" });
			return false;
		}
		
		TraceInfo firstInfo = traceInfo.get(0);
		
		boolean isSingleStart = false;
		if (firstInfo != null)
			isSingleStart = firstInfo.isSingleStart();
		
		if(isSingleStart) {
			csvWriter.writeNext(new String[] { "Model", "Package", "Classifier", "Feature", "End", "Public", "Next" });
		}else {
			// Group row above the column names; Context sits at index 8, matching the context cell
			// of multi-start rows.
			csvWriter.writeNext(new String[] { "Start", "Lineage", "", "", "", "Markers", "", "", "Context" });
			csvWriter.writeNext(new String[] { "Origin", "Model", "Package", "Classifier", "Feature", "End", "Public", "Next" });
		}
	
		return true;
	}
	
	/**
	 * The row's own single-start flag sets the width: 8 cells for single-start, 9 otherwise with
	 * the origin first.
	 */
	private static void writeCsvLine(CSVWriter csvWriter, TraceInfo traceInfo, String context) {
		String[] csvRow = null;
		
		boolean isSingleStart = traceInfo.isSingleStart();
		
		int offset = 0;
		if(isSingleStart)
			csvRow = new String[8];
		else {
			csvRow = new String[9];
			csvRow[INDEX_ORIGIN] = formatLineageNodeName(traceInfo.getOriginFeature());
			// Shifts every following column one to the right, so Feature moves from index 3 to 4
			// and Context from 7 to 8.
			offset=1;
		}
		
		csvRow[INDEX_MODEL + offset] = formatLineageNodeName(traceInfo.getDestinationModel());
		csvRow[INDEX_PACKAGE + offset] = formatLineageNodeName(traceInfo.getDestinationPackage());
		csvRow[INDEX_CLASSIFIER + offset] = formatLineageNodeName(traceInfo.getDestinationClassifier());
		csvRow[INDEX_FEATURE + offset] = formatLineageNodeName(traceInfo.getDestinationFeature());
		
		LineageNode destFeature = traceInfo.getDestinationFeature();
		// Markers and context are written only when a destination feature exists; otherwise those
		// cells stay null in the array.
		if (destFeature != null) {
			if (destFeature._isUltimateDataDestination() || destFeature._isUltimateDataSource())
				csvRow[INDEX_END + offset] = "X";
			if (destFeature._isPublic())
				csvRow[INDEX_PUBLIC + offset] = "X";
			if (destFeature._isImmediate())
				csvRow[INDEX_NEXT + offset] = "X";
			// A null context becomes an empty cell.
			csvRow[INDEX_CONTEXT + offset] = context != null ? context : "";
		}
		csvWriter.writeNext(csvRow);
	}
	
	/**
	 * A null node gives an empty string, and a null or empty name becomes "<Empty Name>". For
	 * example, name "Orders" with type display "Column" gives "Orders (Column)".
	 */
	private static String formatLineageNodeName(LineageNode node) {
		String name = "";
		if (node != null) {
			name = node.getObjectName() != null && node.getObjectName().length() > 0 ? node.getObjectName() : "<Empty Name>";
			name += " (" + node.getEntityType().getDisplayName() + ")";
		}
		return name;
	}
	
	/**
	 * Writes the header first, then one row for each entry with a destination feature, with that
	 * feature's business path from its root model as the row context. Service exceptions propagate
	 * unwrapped.
	 */
	public void downloadSummaryLineageReport(CSVWriter csvWriter) throws ServiceException, AuthenticationException, AuthorizationException{

		LineageTree cachedTree = getCachedTree();
		
		TraceSummaryReport summaryReport = new TraceSummaryReport();
		List<TraceInfo> traceInfo = summaryReport.getLineageReport(cachedTree);
		if (writeCsvHeader(csvWriter, traceInfo))
			for (TraceInfo info : traceInfo) {
				String cPath = null;
				
				if (info.getDestinationFeature() != null) {
					ObjectIdentifier rootModel = _services.getRepository().getRootModelId(_services.getSessionId(), info.getDestinationFeature()); 
					Entity[] path = _services.getRepository().getBusinessEntityPath(_services.getSessionId(), rootModel, info.getDestinationFeature(), false);
					StringBuilder sb = new StringBuilder();
					
					// Each kept entity adds "/" plus its name, so entities A then B give "/A/B".
					for (Entity e : path) {
						//skip entities whose system type is unknown (-1)
						if(e.getEntityType().getSystemType() != -1) {
							sb.append("/");
							sb.append(e.getName());
						}
					}
					
					cPath = sb.toString();
				}
								
				if (info.getDestinationFeature() != null)
					writeCsvLine(csvWriter, info, cPath);
			}
	}
	/**
	 * Turns each semantic definition of the object, looked up in the context of realObjectId, into
	 * a UIRankedDefinition carrying its model, id, type, processed name and description, in the
	 * order the service returns them.
	 */
	public List<UIRankedDefinition> getRankedDefinition(ObjectIdentifier realObjectId, ObjectIdentifier objectIdentifier,boolean descending,boolean glossaryOnly) throws AuthException,WebServiceException,LineageUIException {
	   
		try {
			// descending and glossaryOnly go straight into the lookup parameters, and the other
			// lookup options are fixed.
			SemanticParameters params = new SemanticParameters(SemanticParameters.LookupType.BOTH, SemanticParameters.LookupType.REMOTE, glossaryOnly, descending, false, true);
			
			Collection<SemanticObject> definitions = (Collection<SemanticObject>)lineage.getSemanticDefinitions(sessionId, realObjectId, objectIdentifier, params);
			List<UIRankedDefinition> uiDefinitions  = new ArrayList<UIRankedDefinition>();
			
			for (SemanticObject def : definitions) {
				Entity entity = def.getEntity();
				
				// Resolves two different ids: parentModelId is the definition's context version
				// relative to realObjectId, while modelName comes from the content that holds the
				// entity.
				ObjectIdentifier parentModelId = _services.getRepository().getContextVersionId(sessionId, realObjectId, entity.getId());
				ObjectIdentifier modelId = _services.getRepository().getContentId(sessionId, entity.getId()); 
				String modelName = _services.getRepository().getMirEntity(sessionId, modelId, null).getName();
				
				
				UIRankedDefinition rankedDefinition = new UIRankedDefinition(
								ObjectIdentifierHelper.serializeObjectIdentifier(parentModelId), 
								modelName,
								ObjectIdentifierHelper.serializeObjectIdentifier(entity.getId()),
								entity.getEntityType().getDisplayName(),
								AppHelper.processName(entity.getName(), entity.getEntityType().getDisplayName(), true),
								entity.getStringValue(AttributeSystemType.DESCRIPTION));
				// Only glossary terms get synonyms and long documentation; other definitions keep
				// those fields unset.
				if(entity.getEntityType().getId() == GlossaryConstants.TERM){
					Relationship[] srels = _services.getGlossary().list(sessionId, entity.getId(),new int[]{GlossaryConstants.TERM__SYNONYM__TERM_ID, GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID},null, false); 
					// When a term has no synonym relationships, synonyms stays unset and the loop
					// below adds nothing.
					if(srels.length > 0)
					 rankedDefinition.synonyms = new ArrayList<UIRelatedTerm>();
					for(Relationship srel : srels) {
						UIRelatedTerm term = new UIRelatedTerm(
								ObjectIdentifierHelper.serializeObjectIdentifier(srel.getEntity().getId()),
								null, srel.getEntity().getName(),
								srel.getRelationshipType().getId() == GlossaryConstants.TERM__PREFERED_SYNONYM__TERM_ID);
						rankedDefinition.synonyms.add(term);
					}
					
					// longDesc is set only when the term has a documentation attribute.
					Attribute longDesc = _services.getRepository().getTechnicalAttribute(sessionId, entity.getId(), GlossaryConstants.DOCUMENTATION);
		            if(longDesc != null)  {
		            	rankedDefinition.longDesc = longDesc.getValue();
		            }
		            
				} 
				uiDefinitions.add(rankedDefinition);
			}
			return uiDefinitions;
		} catch (AuthenticationException e) {
			throw new AuthException(e);
		} catch (AuthorizationException e) {
			throw new AuthException(e);
		} catch (ServiceException e) {
			throw new WebServiceException(e);
		}
		
	}
}

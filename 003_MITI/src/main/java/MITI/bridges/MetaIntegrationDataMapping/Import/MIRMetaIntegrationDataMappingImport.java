/*
 * Reads a model backup XML file whose technical profile must be the data mapping profile, and
 * rebuilds it as a directory structure model of folders and design contents. Each design content
 * carries its mapping as XML text inside an attribute, and a second SAX pass turns that text into
 * a query or bulk mapping. The mapping then becomes a DI model holding one SQL query
 * transformation. run drives the whole flow: it parses the backup, calls traverseBackupModel to
 * build the tree and collect the mapping texts, creates the store connections, and then, for each
 * mapping, imports it, saves it through the mix manager and creates connection models. The model
 * and mixManager fields are set at the start of run and are read by every later step, so run must
 * come first.
 */
package MITI.bridges.MetaIntegrationDataMapping.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.ModelBackup.Attribute;
import MITI.bridges.ModelBackup.Entity;
import MITI.bridges.ModelBackup.LineageLink;
import MITI.bridges.ModelBackup.Model;
import MITI.bridges.ModelBackup.Relationship;
import MITI.bridges.ModelBackup.SAXContentHandler;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRModelFix;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRMetaIntegrationDataDocumenter.MBI_DADO;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRJoinCondition;
import MITI.sdk.MIRJoinRelationship;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryGroupBy;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQuerySort;
import MITI.sdk.MIRQuerySortItem;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.StringUtil;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * A bridge importing data mapping models from a model backup XML file.
 *
 */
public class MIRMetaIntegrationDataMappingImport extends JavaBridge implements MultiModelImport, ModelTest {
	/**
	 * Pairs the bulk mapping XML of one design content with the source and destination objects
	 * taken from its lineage links; run adds these pairs, by name, to the parsed BulkMapping.
	 */
	private static class Mapping {
		private final String xml;

		/**
		 * Each array has two elements, the source at index 0 and the destination at index 1, as
		 * filled in by traverseBackupModel.
		 */
		private List<MIRObject[]> links = new LinkedList<MIRObject[]>();

		private Mapping(String xml) {
			super();
			this.xml = xml;
		}
	}

	private MIRLogger logger = MIRLogger.getLogger();

	/**
	 * The result being built. It is assigned only once the backup passes its checks. If the file
	 * does not exist, run returns whatever this field already holds, which is null on a new
	 * instance.
	 */
	private MIRDirectoryStructureModel model;

	private String filePath;

	/**
	 * Set by run and used to save design contents and connection store contents while the import
	 * is still in progress.
	 */
	MIRMixManager mixManager;

	/**
	 * Accepts any options without inspecting them.
	 */
	public boolean test(BridgeOptions options) throws MIRException {
		return true;
	}

	/**
	 * Builds a new parser for each document, so the backup and every embedded mapping are parsed
	 * independently.
	 */
	private static SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// external entities are never resolved while reading backup or mapping documents
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return factory.newSAXParser();
	}

	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		this.mixManager = mixManager;
		// The file option is required and the miscellaneous option is optional; the latter is
		// passed on as the connection directory for createStoreConnections.
		this.filePath = options.getValue(MBI_DADO.BP_FILE, true);
		String connectionDir = options.getValue(MBI_DADO.BP_MISCELLANEOUS, false);
		File file = new File(filePath);
		if (file.exists()) {
			Model backupModel = null;
			try {
				MBI_DADO.PARSING_XML_FILE.log(logger);
				SAXParser parser = newSAXParser();
				SAXErrorHandler errorHandler = new SAXErrorHandler(logger);
				parser.getXMLReader().setErrorHandler(errorHandler);
				SAXContentHandler contentHandler = new SAXContentHandler(logger);
				parser.parse(new FileInputStream(file), contentHandler);
				// A null model from the handler means nothing in the file was recognised, and the
				// next check reports it as a wrong file format.
				backupModel = contentHandler.getModel();
			} catch (IOException ex) {
				throw new MIRException(ex);
			} catch (ParserConfigurationException ex) {
				throw new MIRException(MIRSDK.XML_PARSER_INIT.getMessage(ex.getMessage()), ex);
			} catch (SAXException ex) {
				// A MIRException raised inside the content handler arrives wrapped in a
				// SAXException; it is rethrown unwrapped so that its own message is kept.
				Exception embeddedException = ex.getException();
				if (embeddedException instanceof MIRException) {
					throw (MIRException) embeddedException;
				} else {
					throw new MIRException(ex);
				}
			}
			if (backupModel == null) {
				throw new MIRException(MBI_DADO.WRONG_FILE_FORMAT.getMessage());
			} else if (backupModel.technicalProfile != ProfileIds.META_INTEGRATION__DATA_MAPPING) {
				throw new MIRException(MBI_DADO.UNEXPECTED_MODEL_TYPE
						.getMessage(String.valueOf(backupModel.technicalProfile)));
			} else {
				MBI_DADO.IMPORTING_MODEL.log(logger);
				model = new MIRDirectoryStructureModel();
				model.setSystemType("DATA MAPPING");
				// The metadata origin records the backup file path as its source, together with
				// the data mapping profile.
				MIRMetadataOrigin modelMo = generateMetadataOrigin();
				model.addMetadataOrigin(modelMo);
				modelMo.setSource(filePath);
				modelMo.setProfileId(ProfileIds.META_INTEGRATION__DATA_MAPPING);
				// Both maps are keyed by design content and filled by traverseBackupModel; as
				// HashMaps, they are iterated in no particular order, not in backup file order.
				Map<MIRDiDesignContent, String> queryMappings = new HashMap<MIRDiDesignContent, String>();
				Map<MIRDiDesignContent, Mapping> bulkMappings = new HashMap<MIRDiDesignContent, Mapping>();
				traverseBackupModel(backupModel, queryMappings, bulkMappings);
				// Connections are built after the traversal and are keyed by the integer ids that
				// mapping objects return from getConnId.
				Map<Integer, MIRStoreConnection> connectionsById = DataMappingImportUtil.createStoreConnections(
						backupModel, connectionDir);
				for (Map.Entry<MIRDiDesignContent, String> entry : queryMappings.entrySet()) {
					// A design content whose mapping text is missing or empty is deleted from the
					// tree instead of being imported.
					if (entry.getValue() == null || entry.getValue().isEmpty()) {
						entry.getKey().delete();
					} else {
						SAXParser parser = null;
						try {
							parser = newSAXParser();
							parser.getXMLReader().setErrorHandler(new SAXErrorHandler(logger));
							SAXQueryMappingHandler handler = new SAXQueryMappingHandler();
							parser.parse(new ByteArrayInputStream(entry.getValue().getBytes(StandardCharsets.UTF_8)),
									handler);
							MIRDiDesignContent dc = entry.getKey();
							// The QueryMapping overload of importDataMapping is chosen here
							// because of the handler result's static type.
							MIRDiModel diModel = importDataMapping(handler.getResult(), dc.getName(), connectionsById);
							if (diModel != null) {
								DataMappingImportUtil.cleanupConnections(diModel);
								// Order matters: the DI model is attached, the design content is
								// saved, connection models are derived from the DI model's store
								// connections, and the DI model is then detached from the design
								// content.
								dc.addModel(diModel);
								mixManager.saveModel(dc);
								createConnectionModels(dc, diModel);
								dc.removeModel();
							} else {
								// importDataMapping returns null when the query mapping has no
								// mapping links, so such design contents are deleted.
								dc.delete();
							}
						} catch (ParserConfigurationException | SAXException | IOException e) {
							throw new MIRException(e.getMessage(), e);
						}

					}

				}
				for (Map.Entry<MIRDiDesignContent, Mapping> entry : bulkMappings.entrySet()) {
					if (entry.getValue() == null || entry.getValue().xml.isEmpty()) {
						entry.getKey().delete();
					} else {
						SAXParser parser = null;
						try {
							parser = newSAXParser();
							parser.getXMLReader().setErrorHandler(new SAXErrorHandler(logger));
							SAXBulkMappingHandler handler = new SAXBulkMappingHandler();
							parser.parse(
									new ByteArrayInputStream(entry.getValue().xml.getBytes(StandardCharsets.UTF_8)),
									handler);
							MIRDiDesignContent dc = entry.getKey();
							BulkMapping result = handler.getResult();
							// Lineage pairs collected during the traversal are added as links by
							// object name, for example an attribute named A linked to one named B
							// becomes the pair (A, B).
							for (MIRObject[] link : entry.getValue().links) {
								result.addLink(link[0].getName(), link[1].getName());
							}
							MIRDiModel diModel = importDataMapping(result, dc.getName(), connectionsById);
							// For bulk mappings, a null DI model occurs only when the handler
							// returned no result; the design content is then left in the tree.
							if (diModel != null) {
								dc.addModel(diModel);
								mixManager.saveModel(dc);
								createConnectionModels(dc, diModel);
								dc.removeModel();
							}
						} catch (ParserConfigurationException | SAXException | IOException e) {
							throw new MIRException(e.getMessage(), e);
						}
					}

				}
				// Runs once, after every mapping has been imported: types are factorized, the
				// design tree is processed, and invalid objects are deleted from the directory
				// model.
				MIRTypeLib.factorizeTypes(model);
				DesignTreeProcessor dtp = new DesignTreeProcessor(MIRLogger.getLogger(), mixManager, null, 0, model,
						true);
				dtp.execute();
				new MIRModelFix(logger).deleteInvalidObjects(model);
			}
		}

		return model;
	}

	/**
	 * Works in two passes. The first pass creates one object per recognised entity and stores it
	 * in resourceList at the entity's id. The second pass wires relationships and lineage links,
	 * which needs every target to exist already.
	 */
	private void traverseBackupModel(Model backupModel, Map<MIRDiDesignContent, String> queryMappings,
			Map<MIRDiDesignContent, Mapping> bulkMappings) {
		MIRDate currentDate = MIRDate.getCurrentDate();
		// Indexed by entity id, so every id must lie between 0 and maxObjectId.
		MIRObject[] resourceList = new MIRObject[backupModel.maxObjectId + 1];
		for (Entity entity : backupModel.getEntities()) {
			if (entity != null) {
				// The entity of type 4000001 gives its name to the directory model itself and
				// stands for it in resourceList.
				if (entity.entityType == 4000001) {
					model.setName(entity.name);
					resourceList[entity.id] = model;
				} else if (entity.entityType == 4000002) {
					MIRFolder folder = new MIRFolder();
					folder.setName(entity.name);
					resourceList[entity.id] = folder;
				} else if (entity.entityType == 4000003) {
					MIRDiDesignContent designContent = new MIRDiDesignContent();
					designContent.setName(entity.name);
					designContent.setLastModificationTime(currentDate);
					// currentDate is read once per traversal, so every design content created here
					// gets the same modification time and the same model key.
					designContent.setModelKey(String.valueOf(designContent.getLastModificationTime()));
					designContent.setExecutable(true);
					resourceList[entity.id] = designContent;
					for (Attribute attribute : entity.getAttributes()) {
						// The attribute with system type 8 supplies the mapping text (if there are
						// several, the last one wins), and the attribute with id 4000003 becomes
						// the description.
						if (attribute.systemType == 8) {
							queryMappings.put(designContent, attribute.value);
						} else if (attribute.id == 4000003) {
							designContent.setDescription(attribute.value);
						}
					}
				} else if (entity.entityType == 4000004) {
					MIRDiDesignContent designContent = new MIRDiDesignContent();
					designContent.setName(entity.name);
					designContent.setLastModificationTime(currentDate);
					designContent.setModelKey(String.valueOf(designContent.getLastModificationTime()));
					designContent.setExecutable(true);
					resourceList[entity.id] = designContent;
					for (Attribute attribute : entity.getAttributes()) {
						if (attribute.systemType == 8) {
							bulkMappings.put(designContent, new Mapping(attribute.value));
						} else if (attribute.id == 4000003) {
							designContent.setDescription(attribute.value);
						}
					}
				} else if (entity.systemType == 2) {
					MIRAttribute attribute = new MIRAttribute();
					attribute.setName(entity.name);
					resourceList[entity.id] = attribute;
				}
			}

		}
		// The second pass runs only for entities that have relationships or lineage links and
		// whose own object was created in the first pass.
		for (Entity entity : backupModel.getEntities()) {
			if (entity != null && (entity.getRelationships() != null || entity.getLineageLinks() != null)) {
				MIRObject object = resourceList[entity.id];
				if (object != null) {
					if (entity.getRelationships() != null) {
						for (Relationship relationship : entity.getRelationships()) {
							MIRObject target = resourceList[relationship.dst];
							// Relationships that point at an id with no created object are
							// ignored.
							if (target == null) {
							} else if (object instanceof MIRDirectoryStructureModel) {
								// Only targets that are MIRFolderContent are nested under the
								// model or under a folder; every other target is skipped.
								if (target instanceof MIRFolderContent) {
									model.addFolderContent((MIRFolderContent) target);
								}
							} else if (object instanceof MIRFolder) {
								MIRFolder folder = (MIRFolder) object;
								if (target instanceof MIRFolderContent) {
									folder.addFolderContent((MIRFolderContent) target);
								}
							}
						}
					}
					if (entity.getLineageLinks() != null) {
						for (LineageLink links : entity.getLineageLinks()) {
							// The lineage link's object id selects the design content. Only design
							// contents that have bulk mapping text yield a Mapping, and only links
							// of type 24 with both endpoints resolved are recorded.
							Mapping mapping = bulkMappings.get(resourceList[links.getObject()]);
							if (mapping != null) {
								if (links.getLinkType() == 24) {
									MIRObject src = resourceList[links.getSrc()];
									MIRObject dst = resourceList[links.getDst()];
									if (src != null && dst != null) {
										mapping.links.add(new MIRObject[] { src, dst });
									}
								}
							}
						}
					}
				}
			}
		}

	}

	/**
	 * For each store connection of the DI model that has a non-empty name, a client connection is
	 * created once on the design content. One store content per connection name is shared across
	 * the whole directory model; it is created and partially saved the first time that name is
	 * seen.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void createConnectionModels(MIRDiDesignContent dc, MIRDiModel diModel) throws MIRException {
		SortedSet<MIRStoreConnection> connections = (SortedSet<MIRStoreConnection>) (SortedSet) diModel
				.getStoreConnections();
		for (MIRStoreConnection connection : connections) {
			String connectionId = connection.getName();
			// The lookup by name prevents a duplicate client connection when a connection name
			// appears twice.
			if (connectionId != null && connectionId.length() > 0 && dc.getClientOfConnection(connectionId) == null) {
				MIRConnection clientOfConnection = new MIRConnection();
				clientOfConnection.setName(connectionId);
				dc.addClientOfConnection(clientOfConnection);
				MIRStoreContent storeContent = model.getConnectionStoreContent(connectionId);
				if (storeContent == null) {
					storeContent = new MIRStoreContent();
					storeContent.setLastModificationTime(MIRDate.getCurrentDate());
					storeContent.setName(connectionId);
					storeContent.setNativeType("Connection");
					model.addConnectionStoreContent(storeContent);
					MIRStoreModel storeModel = new MIRStoreModel();
					MIRMetadataOrigin mo = generateMetadataOrigin();
					mo.setEncoding("UTF-8");
					storeModel.addMetadataOrigin(mo);
					storeModel.setName(connectionId);
					// The store model copies its system type and store type from the DI model's
					// connection.
					storeModel.setSystemType(connection.getSystemType());
					storeModel.setStoreType(connection.getStoreType());
					storeContent.addModel(storeModel);
					mixManager.savePartialModel(storeContent);
				}
				// Every new client connection is linked to the store content, whether that store
				// content was just created or already existed.
				storeContent.addSupplierOfConnection(clientOfConnection);
			}
		}

	}

	/**
	 * Returns null when the mapping is null or has no links. Otherwise it builds a DI model with
	 * one SQL query whose destination table comes from the first link whose path has more than two
	 * parts; joins, filter, grouping and sorting are then attached to that table.
	 */
	private MIRDiModel importDataMapping(QueryMapping queryMapping, String dcName,
			Map<Integer, MIRStoreConnection> connectionsById) throws MIRException {
		MIRDiModel dstModel = null;
		if (queryMapping != null && !queryMapping.getMappings().isEmpty()) {
			dstModel = new MIRDiModel();
			dstModel.setName(dcName);
			MIRMetadataOrigin modelMo = generateMetadataOrigin();
			dstModel.addMetadataOrigin(modelMo);
			MIRSqlQuery sqlQuery = new MIRSqlQuery();
			sqlQuery.setName(dcName);
			dstModel.addTransformation(sqlQuery);
			MIRClassifierMap classifierMap = new MIRClassifierMap();
			sqlQuery.addClassifierMap(classifierMap);
			MIRQueryTable mappingTable = null;
			// Maps each source table's logical name to the last element of its physical path;
			// getTable uses it to set physical names on source tables.
			Map<String, String> physicalNameByName = new HashMap<String, String>();
			for (MappingObjectId sourceTable : queryMapping.getSrcTables()) {
				String[] sourceName = DataMappingImportUtil.getPName(sourceTable);
				if (sourceName != null && sourceName.length > 0) {
					physicalNameByName.put(sourceTable.getName(), sourceName[sourceName.length - 1]);
				}
			}
			for (MappingLink link : queryMapping.getMappings()) {
				String[] targetName = DataMappingImportUtil.getPName(link.getId());
				MIRQueryColumn targetColumn = new MIRQueryColumn();
				// The column takes the last element of its physical path, or the logical name of
				// the link when the path is empty.
				if (targetName.length > 0) {
					targetColumn.setName(targetName[targetName.length - 1]);
				} else {
					targetColumn.setName(link.getId().getName());
				}
				setType(targetColumn, dstModel);
				// Example: the path [DB, SALES, ORDERS, AMOUNT] gives package "DB.SALES" and table
				// ORDERS. Only the first qualifying link creates the table, and later links add
				// their columns to it whatever their own path.
				if (mappingTable == null && targetName.length > 2) {
					String[] packageName = new String[targetName.length - 2];
					System.arraycopy(targetName, 0, packageName, 0, packageName.length);
					MIRConnectionDataPackage cp = DataMappingImportUtil.getConnectionPackage(StringUtil.join(
							packageName, "."), link.getId().getConnId(), sqlQuery.getDiModel(), false, connectionsById);
					String tableName = targetName[targetName.length - 2];
					mappingTable = new MIRQueryTable();
					mappingTable.setName(tableName);
					cp.addClassifier(mappingTable);
					sqlQuery.addOutputTransformationDataSet(mappingTable);
					classifierMap.addDestinationClassifier(mappingTable);
				}
				mappingTable.addFeature(targetColumn);
				// A feature map is created only when the expression is non-empty. A simple link
				// keeps no operation text, and each of its source columns is resolved or created
				// through getSourceColumn.
				if (link.getExpression() != null && !link.getExpression().isEmpty()) {
					MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(targetColumn, true);
					fm.setDescription(link.getDescription());
					if (!link.isSimple()) {
						fm.setOperation(link.getExpression());
					}
					for (MappingObjectId sourceColumn : link.getSrcColumns()) {
						MIRBridgeLib.addSourceFeature(
								fm,
								getSourceColumn(DataMappingImportUtil.getPName(sourceColumn), sourceColumn.getConnId(),
										sqlQuery, connectionsById, physicalNameByName));
					}
				}
			}
			// Holds the join added on the previous iteration, so that each new join can be nested
			// into it and the joins form a chain.
			MIRQueryJoin topQueryJoin = null;
			for (MappingJoin join : queryMapping.getJoins()) {
				// Joins with no column pairs, or missing either table, are skipped.
				if (join.getColumns().isEmpty() || join.getLeftTable() == null || join.getRightTable() == null) {
					continue;
				}
				String topName = join.getLeftTable().getName();
				String bottomName = join.getRightTable().getName();
				String name = topName + "-" + bottomName;
				MIRQueryJoin queryJoin = new MIRQueryJoin();
				// Join type 0 is set here and copied to the join relationship.
				queryJoin.setJoinType((byte) 0);
				queryJoin.setName(name);
				mappingTable.addFeatureUniqueName(queryJoin);
				MappingObjectId rightTable = join.getRightTable();
				MappingObjectId leftTable = join.getLeftTable();
				MIRQueryTable leftQueryTable = null;
				MIRQueryTable rightQueryTable = null;
				MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(queryJoin, true);
				fm.setOperation(join.getExpression());
				if (!join.getColumns().isEmpty()) {
					MIRJoinRelationship relationship = new MIRJoinRelationship();
					relationship.setType(queryJoin.getJoinType());
					relationship.setContexts(queryJoin.getName());
					for (MappingObjectId[] joins : join.getColumns()) {
						MappingObjectId leftColumnId = joins[0];
						String[] leftColumnName = DataMappingImportUtil.getPName(leftColumnId);
						// The table part of the column path is replaced by the join's table name.
						// For example, [DB, S, ORD_T, ID] with left table "Orders" becomes [DB, S,
						// Orders, ID], so getSourceColumn can look up the physical name of Orders.
						leftColumnName[leftColumnName.length - 2] = leftTable.getName();
						MIRFeature leftFeature = getSourceColumn(leftColumnName, leftColumnId.getConnId(), sqlQuery,
								connectionsById, physicalNameByName);
						leftQueryTable = (MIRQueryTable) leftFeature.getClassifier();
						MappingObjectId rightColumnId = joins[1];
						String[] rightColumnName = DataMappingImportUtil.getPName(rightColumnId);
						rightColumnName[rightColumnName.length - 2] = rightTable.getName();
						MIRFeature rightFeature = getSourceColumn(rightColumnName, rightColumnId.getConnId(), sqlQuery,
								connectionsById, physicalNameByName);
						rightQueryTable = (MIRQueryTable) rightFeature.getClassifier();
						StringBuilder expressionBuilder = new StringBuilder();
						expressionBuilder.append("[").append(leftQueryTable.getName()).append("].")
								.append("[").append(leftFeature.getName()).append("]");
						expressionBuilder.append(" = ");
						expressionBuilder.append("[").append(rightQueryTable.getName()).append("].")
								.append("[").append(rightFeature.getName()).append("]");
						// Each column pair appends "[T1].[C1] = [T2].[C2]" after the join's
						// expression, joined with AND. For example, with an empty expression, two
						// pairs give "[A].[ID] = [B].[ID] AND [A].[K] = [B].[K]".
						fm.setOperation(fm.getOperation().isEmpty() ? expressionBuilder.toString() : fm.getOperation()
								+ " AND " + expressionBuilder.toString());
						MIRBridgeLib.addSourceFeature(fm, leftFeature);
						MIRBridgeLib.addSourceFeature(fm, rightFeature);
						MIRJoinCondition condition = new MIRJoinCondition();
						condition.addLeftFeature(leftFeature);
						condition.addRightFeature(rightFeature);
						relationship.addJoinCondition(condition);
					}
					// The first join becomes the top join. A later join replaces whichever side of
					// the previous join shares a table with it; when neither side matches, it is
					// not nested.
					if (topQueryJoin == null) {
						sqlQuery.addTopQueryJoin(queryJoin);
					} else if (topQueryJoin.getRightQueryTable() == leftQueryTable
							|| topQueryJoin.getRightQueryTable() == rightQueryTable) {
						topQueryJoin.removeRightQueryTable();
						topQueryJoin.addRightQueryJoin(queryJoin);
					} else if (topQueryJoin.getLeftQueryTable() == leftQueryTable
							|| topQueryJoin.getLeftQueryTable() == rightQueryTable) {
						topQueryJoin.removeLeftQueryTable();
						topQueryJoin.addLeftQueryJoin(queryJoin);
					}
					topQueryJoin = queryJoin;
					// The condition gets the full operation text; the left and right classifiers
					// are the tables of the last column pair.
					relationship.setCondition(fm.getOperation());
					relationship.addLeftClassifier(leftQueryTable);
					relationship.addRightClassifier(rightQueryTable);
				}
				queryJoin.addLeftQueryTable(leftQueryTable);
				queryJoin.addRightQueryTable(rightQueryTable);
			}
			// The filter is added to the destination table under the fixed name FILTER, and source
			// columns that cannot be resolved are left out of it.
			MappingExpression filter = queryMapping.getFilter();
			if (filter != null) {
				MIRQueryFilter queryFilter = new MIRQueryFilter();
				queryFilter.setName("FILTER");
				mappingTable.addFeatureUniqueName(queryFilter);
				MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(queryFilter, true);
				fm.setOperation(filter.getExpression());
				for (MappingObjectId sourceFeature : filter.getColumns()) {
					MIRFeature feature = getSourceColumn(DataMappingImportUtil.getPName(sourceFeature),
							sourceFeature.getConnId(), sqlQuery, connectionsById, physicalNameByName);
					if (feature != null) {
						fm.addSourceFeature(feature);
					}
				}
			}
			MappingExpression groupBy = queryMapping.getGroupings();
			if (groupBy != null) {
				MIRQueryGroupBy queryGroupBy = new MIRQueryGroupBy();
				for (MappingObjectId sourceFeature : groupBy.getColumns()) {
					MIRFeature feature = getSourceColumn(DataMappingImportUtil.getPName(sourceFeature),
							sourceFeature.getConnId(), sqlQuery, connectionsById, physicalNameByName);
					if (feature != null) {
						// The cast holds for columns created by getSourceColumn, which are all
						// MIRQueryColumn instances.
						queryGroupBy.addQueryColumn((MIRQueryColumn) feature);
					}
				}
				// A group by is attached only when at least one of its columns was resolved.
				if (queryGroupBy.getQueryColumnCount() > 0) {
					mappingTable.addQueryGroupBy(queryGroupBy);
				}
			}
			MIRQuerySort querySort = new MIRQuerySort();
			for (MappingOrderedObjectId orderedFeature : queryMapping.getOrdering()) {
				MIRQuerySortItem sortItem = new MIRQuerySortItem();
				// Ordering types 0 and 1 sort ascending, and every other type sorts descending.
				sortItem.setAscending(orderedFeature.getType() == 1 || orderedFeature.getType() == 0);
				MIRFeature feature = getSourceColumn(DataMappingImportUtil.getPName(orderedFeature),
						orderedFeature.getConnId(), sqlQuery, connectionsById, physicalNameByName);
				if (feature != null) {
					sortItem.addQueryColumn((MIRQueryColumn) feature);
					querySort.addQuerySortItem(sortItem);
				}
			}
			// The sort is attached only when at least one item resolved to a column.
			if (querySort.getQuerySortItemCount() > 0) {
				mappingTable.addQuerySort(querySort);
			}
		}
		return dstModel;
	}

	/**
	 * Resolves or creates a query table inside the connection package named by every element of
	 * the path but the last, and registers it as an input dataset (src) or an output dataset of
	 * the query. For example, [DB, S, T] gives package "DB.S" and table T. A one-element path [T]
	 * becomes ["", T], which gives an empty package name.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private MIRQueryTable getTable(String[] sourcesName, String physicalName, int conId, boolean src,
			MIRSqlQuery sqlQuery, Map<Integer, MIRStoreConnection> connectionsById) {
		if (sourcesName != null && sourcesName.length != 0) {
			if (sourcesName.length == 1) {
				sourcesName = new String[] { "", sourcesName[0] };
			}
			String[] packageName = new String[sourcesName.length - 1];
			System.arraycopy(sourcesName, 0, packageName, 0, packageName.length);
			MIRConnectionDataPackage cp = DataMappingImportUtil.getConnectionPackage(StringUtil.join(packageName, "."),
					conId, sqlQuery.getDiModel(), src, connectionsById);
			String tableName = sourcesName[sourcesName.length - 1];
			MIRQueryTable queryTable = null;
			// An existing table with the same name is reused only if it already serves as input
			// for src, or as output otherwise; when several match, the last one is kept.
			for (MIRClassifier t : (SortedSet<MIRClassifier>) (SortedSet) cp.getClassifiers()) {
				if (tableName.equals(t.getName())) {
					MIRQueryTable table = (MIRQueryTable) t;
					if (src && table.getInputOfEmbeddedTransformation() != null) {
						queryTable = table;
					} else if (!src && table.getOutputOfEmbeddedTransformation() != null) {
						queryTable = table;
					}
				}
			}
			if (queryTable == null) {
				queryTable = new MIRQueryTable();
				queryTable.setName(tableName);
				// The physical name is stored only when it differs from the table name.
				if (physicalName != null && !tableName.equals(physicalName)) {
					queryTable.setPhysicalName(physicalName);
				}
				cp.addClassifier(queryTable);
			}
			// The containment checks keep the table from being registered twice on the same side.
			if (src && !sqlQuery.containsInputTransformationDataSet(queryTable)) {
				sqlQuery.addInputTransformationDataSet(queryTable);
			} else if (!src && !sqlQuery.containsOutputTransformationDataSet(queryTable)) {
				sqlQuery.addOutputTransformationDataSet(queryTable);
			}
			return queryTable;
		} else {
			return null;
		}
	}

	/**
	 * Returns null only when the bulk mapping is null. One target package and one source package
	 * come from the mapping's schemas. Each link pair gets a "*" column with lineage option 256 on
	 * its source table and its target table, and a bulk feature map runs from the source "*" to
	 * the target "*". Tables are reused by name, so repeated names share one table.
	 */
	private MIRDiModel importDataMapping(BulkMapping bulkMapping, String dcName,
			Map<Integer, MIRStoreConnection> connectionsById) throws MIRException {
		MIRDiModel dstModel = null;
		if (bulkMapping == null) {
			return dstModel;
		}
		dstModel = new MIRDiModel();
		dstModel.setName(dcName);
		MIRMetadataOrigin modelMo = generateMetadataOrigin();
		dstModel.addMetadataOrigin(modelMo);
		MIRSqlQuery sqlQuery = new MIRSqlQuery();
		sqlQuery.setName(dcName);
		dstModel.addTransformation(sqlQuery);
		MappingObjectId targetSchema = bulkMapping.getDstSchema();
		MIRConnectionDataPackage targetPackage = DataMappingImportUtil.getConnectionPackage(targetSchema.getName(),
				targetSchema.getConnId(), dstModel, false, connectionsById);
		MappingObjectId sourceSchema = bulkMapping.getSrcSchema();
		MIRConnectionDataPackage sourcePackage = DataMappingImportUtil.getConnectionPackage(sourceSchema.getName(),
				sourceSchema.getConnId(), dstModel, true, connectionsById);
		for (String[] bulk : bulkMapping.getLinks()) {
			String sourceName = bulk[0];
			MIRClassifier sourceDataSet = sqlQuery.getInputTransformationDataSet(sourceName);
			MIRFeature sourceStar = null;
			if (sourceDataSet != null) {
				sourceStar = sourceDataSet.getFeature("*");
			} else {
				sourceDataSet = new MIRQueryTable();
				sourceDataSet.setName(sourceName);
				sourceStar = new MIRQueryColumn();
				sourceStar.setName("*");
				sourceStar.setLineageOption(256);
				sourceDataSet.addFeature(sourceStar);
				sqlQuery.addInputTransformationDataSet((MIRQueryTable) sourceDataSet);
				sourcePackage.addClassifier(sourceDataSet);
			}
			String targetName = bulk[1];
			MIRClassifier targetDataSet = sqlQuery.getOutputTransformationDataSet(targetName);
			MIRFeature targetStar = null;
			if (targetDataSet != null) {
				targetStar = targetDataSet.getFeature("*");
			} else {
				targetDataSet = new MIRQueryTable();
				targetDataSet.setName(targetName);
				targetStar = new MIRQueryColumn();
				targetStar.setName("*");
				targetStar.setLineageOption(256);
				targetDataSet.addFeature(targetStar);
				sqlQuery.addOutputTransformationDataSet((MIRQueryTable) targetDataSet);
				targetPackage.addClassifier(targetDataSet);
			}
			MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(targetStar, true);
			fm.setBulk(true);
			MIRBridgeLib.addSourceFeature(fm, sourceStar);
		}
		return dstModel;
	}

	/**
	 * Splits the path into a table path and a column name, and always resolves on the source side.
	 * For example, [DB, S, Orders, ID] gives table path [DB, S, Orders], physical name
	 * physicalNameByName.get("Orders") and column ID. Paths with fewer than two elements return
	 * null, and a missing column is created with the undefined type.
	 */
	private MIRFeature getSourceColumn(String[] sourcesName, int connId, MIRSqlQuery sqlQuery,
			Map<Integer, MIRStoreConnection> connectionsById, Map<String, String> physicalNameByName) {
		if (sourcesName.length < 2) {
			return null;
		}
		MIRQueryTable table = getTable(Arrays.copyOf(sourcesName, sourcesName.length - 1),
				physicalNameByName.get(sourcesName[sourcesName.length - 2]), connId, true, sqlQuery, connectionsById);
		if (table == null) {
			return null;
		}
		MIRFeature sourceColumn = table.getFeature(sourcesName[sourcesName.length - 1]);
		if (sourceColumn == null) {
			sourceColumn = new MIRQueryColumn();
			sourceColumn.setName(sourcesName[sourcesName.length - 1]);
			setType(sourceColumn, sqlQuery.getDiModel());
			table.addFeature(sourceColumn);
		}
		return sourceColumn;
	}

	/**
	 * Every column created in this file gets the base type for the logical name "undefined" from
	 * the given DI model, before run calls factorizeTypes.
	 */
	private void setType(MIRFeature targetColumn, MIRDiModel model) {
		targetColumn.addType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName("undefined")));
	}
}

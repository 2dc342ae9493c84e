/*
 * Imports a data set from a backup model XML file into a new store model. The file is parsed into
 * a backup Model, and the query-mapping XML held by one data-set entity is taken out. Store
 * connections are built from the backup model, and each query mapping becomes an OLAP schema with
 * a dimension. The dimension's attributes and join conditions map back to source columns, which
 * are created on demand in connection packages. Every helper adds to the model field, so run must
 * set it first.
 */
package MITI.bridges.MetaIntegrationDataSet.Import;

import MITI.MIRException;
import MITI.bridges.MetaIntegrationDataMapping.Import.DataMappingImportUtil;
import MITI.bridges.MetaIntegrationDataMapping.Import.MappingJoin;
import MITI.bridges.MetaIntegrationDataMapping.Import.MappingLink;
import MITI.bridges.MetaIntegrationDataMapping.Import.MappingObjectId;
import MITI.bridges.MetaIntegrationDataMapping.Import.QueryMapping;
import MITI.bridges.MetaIntegrationDataMapping.Import.SAXQueryMappingHandler;
import MITI.bridges.ModelBackup.Attribute;
import MITI.bridges.ModelBackup.Entity;
import MITI.bridges.ModelBackup.Model;
import MITI.bridges.ModelBackup.SAXContentHandler;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRModelFix;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRMetaIntegrationDataDocumenter.MBI_DADO;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionDataPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.util.StringUtil;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class MIRMetaIntegrationDataSetImport extends JavaBridge implements ModelImport, ModelTest {

  private MIRLogger                                      logger         = MIRLogger.getLogger();
  private MIRStoreModel                                  model         = null;
 
  @Override
  public boolean test(BridgeOptions options) throws MIRException {    
    return true;
  }
  
  @Override
  public MIRStoreModel run(BridgeOptions options) throws MIRException {
    
    String bpFileName = options.getValue(MBI_DADO.BP_FILE, true);
    File mibFile = new File(bpFileName);
    String bpCon = options.getValue(MBI_DADO.BP_MISCELLANEOUS, false);
    Set<Integer> ids = getIds(options.getValue(MBI_DADO.BP_SUBSET, false));
    
    // When the file does not exist nothing is parsed, and the current value of the model field is
    // returned, which is null for a fresh instance.
    if (mibFile.exists()) {
      // read the file
      Model backupModel = null;
      try {
        MBI_DADO.PARSING_XML_FILE.log(logger);
        SAXParser parser = newSAXParser();
        SAXErrorHandler handler = new SAXErrorHandler(logger);
        parser.getXMLReader().setErrorHandler(handler);
        SAXContentHandler contentHandler = new SAXContentHandler(logger);
        parser.parse(new FileInputStream(mibFile), contentHandler);
        backupModel = contentHandler.getModel();
      } catch (IOException e) {
        throw new MIRException(e);
      } catch (ParserConfigurationException e) {
        throw new MIRException(MIRSDK.XML_PARSER_INIT.getMessage(e.getMessage()), e);
      } catch (SAXException e) {
        // A MIRException wrapped by the SAX layer is rethrown as is, so its message reaches the
        // caller unchanged.
        if (e.getException() instanceof MIRException) {
          throw (MIRException)e.getException();
        } else {
          throw new MIRException(e);
        }
      }
      if (backupModel == null) {
        throw new MIRException(MBI_DADO.WRONG_FILE_FORMAT.getMessage());
      }
      // Only backups of the data mapping profile are accepted; any other profile is reported with
      // its numeric id.
      if (backupModel.technicalProfile != ProfileIds.META_INTEGRATION__DATA_MAPPING) {
        throw new MIRException(MBI_DADO.UNEXPECTED_MODEL_TYPE.getMessage(String.valueOf(backupModel.technicalProfile)));
      }
      
      //create the model to return
      MBI_DADO.IMPORTING_MODEL.log(logger);
      // create the base model element and origin
      model = new MIRStoreModel();
      model.setStoreType((byte) 1);
      model.setSystemType("DATA SET");
      MIRMetadataOrigin origin = generateMetadataOrigin();
      model.addMetadataOrigin(origin);
      origin.setSource(bpFileName);
      origin.setProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
      
      Map<String, String> bookmarks = new HashMap<>();
      // Fills bookmarks with entity name to query XML; the traversal stops after the first
      // matching entity and keys by its name, so the map ends with at most one entry.
      traverseBackupModel(backupModel, ids, bookmarks);
      
      // Connections are created and added before any query is imported, since column lookups
      // resolve tables through this map.
      Map<Integer, MIRStoreConnection> connMap = DataMappingImportUtil.createStoreConnections(backupModel, bpCon);
      for (Map.Entry<Integer, MIRStoreConnection> conEntry : connMap.entrySet()) {
        model.addStoreConnection(conEntry.getValue());
      }

      for (Map.Entry<String, String> entry : bookmarks.entrySet()) {
        model.setName(entry.getKey());
        try {
          SAXParser parser = newSAXParser();
          SAXErrorHandler handler = new SAXErrorHandler(logger);
          parser.getXMLReader().setErrorHandler(handler);
          SAXQueryMappingHandler contentHandler = new SAXQueryMappingHandler();
          // The query XML is an attribute string, so it is encoded to UTF-8 bytes and parsed like
          // a file.
          parser.parse(new ByteArrayInputStream(entry.getValue().getBytes(StandardCharsets.UTF_8)), contentHandler);
          importDataSet(contentHandler.getResult(), connMap);
          DataMappingImportUtil.cleanupConnections(model);
        } catch (ParserConfigurationException | SAXException | IOException e) {
          throw new MIRException(e.getMessage(), e);
        }
      }
     
      MIRTypeLib.factorizeTypes(model);
      new MIRModelFix(logger).deleteInvalidObjects(model);
    }
    return model;
  }

  /**
   * Takes the first entity of the data-set type whose id passes the filter; the break means later
   * entities are never read, even when that entity has no text attribute.
   */
  private void traverseBackupModel(Model backupModel, Set<Integer> exIds, Map<String, String> bookmarks) {
    for (Entity entity : backupModel.getEntities()) {
      if (entity == null) {
        continue;
      }
      
      // only data set entities
      if (entity.entityType != 4000003) {
        continue;
      }
      if (!exIds.isEmpty() && !exIds.contains(entity.id)) {
        continue;
      }
      for (Attribute attribute : entity.getAttributes()) {
        // text attributes hold the query mapping XML
        if (attribute.systemType == 8) {
          bookmarks.put(entity.name, attribute.value);
        } else if (attribute.id == 4000003) {
          
        }
      }
      break;
    }
  }

  /**
   * Parses a comma-separated id list and drops tokens that are not integers; tokens are not
   * trimmed, so "3,x, 7" gives {3}.
   */
  private Set<Integer> getIds(String input) {
    Set<Integer> result = new HashSet<>();
    if (input != null && !input.isEmpty()) {
      String[] str = input.split(",");
      for (String string : str) {
        try {
          result.add(Integer.valueOf(string));
        } catch (NumberFormatException e) {
        }
      }
    }
    return result;
  }

  /**
   * Turns one query mapping into a dimension: each mapping becomes a dimension attribute fed by
   * source columns, and each join becomes a condition feature. A query without mappings is
   * skipped.
   */
  private void importDataSet(QueryMapping contentHandler, Map<Integer, MIRStoreConnection> connMap) throws MIRException {
    if (contentHandler == null || contentHandler.getMappings().isEmpty()) {
      return;
    }
    
    MIRDimension dim = null;
    Map<String, String> aliaces = new HashMap<>();
    // Maps each source table's name to the last element of its path; a table named A with path
    // {db, SALES} maps A to SALES.
    for (MappingObjectId col : contentHandler.getSrcTables()) {
      String[] pName = DataMappingImportUtil.getPName(col);
      if (pName != null && pName.length > 0) {
        aliaces.put(col.getName(), pName[pName.length - 1]);
      }
    }
    
    for (MappingLink link : contentHandler.getMappings()) {
      MIRDimensionAttribute dimAttr = new MIRDimensionAttribute();
      dimAttr.setName(link.getId().getName());
      dimAttr.setDescription(link.getDescription());
      setType(dimAttr);
      // The schema and dimension come from the first mapping whose path has more than two parts:
      // for {S, D, A}, schema S holds dimension D.
      if (dim == null) {
        String[] pName = DataMappingImportUtil.getPName(link.getId());
        if (pName.length > 2) {
          MIROlapSchema schema = new MIROlapSchema();
          schema.setName(pName[pName.length - 3]);
          model.addDataPackage(schema);
          
          dim = new MIRDimension();
          dim.setName(pName[pName.length - 2]);
          schema.addNamespaceElement(dim);
        }
        
      }
      // Positions follow the feature count before the add, so features are numbered 0, 1, 2 in the
      // order they are added.
      dimAttr.setPosition((short)dim.getFeatureCount());
      dim.addFeature(dimAttr);
      // A feature map is created only when there is an expression; a simple mapping does not store
      // it as the operation but still links its source columns.
      if (link.getExpression() != null && !link.getExpression().isEmpty()) {
        MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(dimAttr, true);
        if (!link.isSimple()) {
          featureMap.setOperation(link.getExpression());
        }
        for (MappingObjectId col : link.getSrcColumns()) {
          MIRFeature feature = getSourceColumn(col, connMap, aliaces);
          MIRBridgeLib.addSourceFeature(featureMap, feature);
        }
      }
    }
    
    for (MappingJoin join : contentHandler.getJoins()) {
      if (join.getColumns().isEmpty()) {
        continue;
      }
      // Each join gets one condition, created on the first pair whose two paths both have more
      // than one part; later pairs add to it.
      MIRFeatureMap featureMap = null;
      Iterator<MappingObjectId[]> it = join.getColumns().iterator();
      while (it.hasNext()) {
        MappingObjectId[] joins = it.next();
        MIRFeature src = getSourceColumn(joins[0], connMap, aliaces);
        MIRFeature dest = getSourceColumn(joins[1], connMap, aliaces);
        String[] srcName = DataMappingImportUtil.getPName(joins[0]);
        String[] destName = DataMappingImportUtil.getPName(joins[1]);
        if (featureMap == null && srcName != null && srcName.length > 1 && destName != null && destName.length > 1) {
          // create a condition for this join
          StringBuilder name = new StringBuilder(StringUtil.join(Arrays.copyOf(srcName, srcName.length - 1), "."));
          name.append("-");
          name.append(StringUtil.join(Arrays.copyOf(destName, destName.length - 1), "."));
          MIRCondition condition = new MIRCondition();
          condition.setName(name.toString());
          condition.setPosition((short) dim.getFeatureCount());
          dim.addFeature(condition);
          featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
          featureMap.setOperation(join.getExpression());
        }
        String srcJoin = getFqName(srcName);
        String destJoin = getFqName(destName);
        String operation = srcJoin + " = " + destJoin;
        // Equalities are chained with AND after the join's own expression; from an empty start,
        // the pair above gives "[s].[T1].[c1] = [s].[T2].[c2]".
        featureMap.setOperation(featureMap.getOperation().isEmpty() ? operation : featureMap.getOperation() + " AND " + operation);
        
        MIRBridgeLib.addSourceFeature(featureMap, src);
        MIRBridgeLib.addSourceFeature(featureMap, dest);
      }      
    }
  }

  /**
   * Wraps each path part in square brackets and joins the parts with dots, so {s, T1, c1} becomes
   * [s].[T1].[c1].
   */
  private String getFqName(String[] srcName) {
    StringBuilder result = new StringBuilder();
    for (String string : srcName) {
      if (result.length() > 0) {
        result.append(".");
      }
      result.append("[" + string + "]");
    }
    return result.toString();
  }

  /**
   * The path without its last part locates the table, and the last part names the column; a path
   * of fewer than two parts or an unresolved table gives null.
   */
  private MIRFeature getSourceColumn(MappingObjectId col, Map<Integer, MIRStoreConnection> connMap, Map<String, String> aliaces) {
    if (col == null) {
      return null;
    }
     String[] pName = DataMappingImportUtil.getPName(col);
     if (pName.length < 2) {
       return null;
     }
     // The alias is looked up by the table part of the path, which is the element just before the
     // column.
     MIRClass sourceTable = getSourceTable(Arrays.copyOf(pName, pName.length - 1), aliaces.get(pName[pName.length - 2]), col.getConnId(), connMap);
     if (sourceTable == null) {
       return null;
     }
     MIRFeature result = sourceTable.getFeature(pName[pName.length - 1]);
     // A column not yet on the table is created as an attribute of undefined type, so later
     // references reuse it.
     if (result == null) {
       result = new MIRAttribute();
       result.setName(pName[pName.length - 1]);
       setType(result);
       sourceTable.addFeature(result);
     }
     
     return result;
  }
  
  /**
   * Finds or creates a table in the connection package named by all but the last path part; for
   * {db, T1}, the package is db and the table is T1.
   */
  private MIRClass getSourceTable(String[] pName, String physName, int connId, Map<Integer, MIRStoreConnection> connMap) {
    if (pName.length < 2) {
      return null;
    }
    String[] pathName = new String[pName.length - 1];
    System.arraycopy(pName, 0, pathName, 0, pathName.length);
    
    MIRConnectionDataPackage conPakage = DataMappingImportUtil.getConnectionPackage(StringUtil.join(pathName, "."), connId, model, true, connMap);
    // An alias found for the table takes precedence over the last path part as the table name.
    String tableName = physName != null ? physName : pName[pName.length - 1];
    MIRClass result = (MIRClass) conPakage.getNamespaceElement(tableName);
    if (result == null) {
      result = new MIRClass();
      result.setName(tableName);
      if (physName != null && !tableName.equals(physName)) {
        result.setPhysicalName(physName);
      }
      conPakage.addNamespaceElement(result);
    }
    return result;
  }
  
  private void setType(MIRFeature feature) {
    feature.addType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName("undefined"))); //$NON-NLS-1$
  }

  /**
   * Builds a parser with external general and parameter entities, external DTD loading and
   * XInclude turned off, so only the given input is read.
   */
  private static SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
    SAXParserFactory factory = SAXParserFactory.newInstance();
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
    factory.setXIncludeAware(false);
    return factory.newSAXParser();
  }
}

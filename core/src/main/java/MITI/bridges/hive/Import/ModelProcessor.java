/*
 * Works in a fixed order: schemas, then tables and views, columns, candidate keys, foreign keys,
 * indexes and view texts. Each step finds by name what the earlier ones made, so an object whose
 * schema, table or column is missing is skipped, not an error. The model and the importer sit in
 * fields for the whole importMetadata call, and createClassifier fills tableLocations, which only
 * postprocessModel reads. postprocessModel then turns the recorded folders into files, parses view
 * statements into lineage, removes schemas left empty and merges duplicate types.
 */
package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.hive.Import.objects.Association;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.KeyColumn;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.objects.SqlText;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a MIRStoreModel from the Hive metadata a DatabaseImporter loaded: one database schema a
 * Hive database, a class a table (its native type TABLE or EXTERNAL_TABLE) and a SQL view entity a
 * view, with their columns, keys, indexes and properties. A view's query gives its lineage. Unless
 * the options skip them, the folders a table's data lies in (its location, and the merged
 * locations of its partitions) become files of a file store connection that the table reads.
 */
public class ModelProcessor {
  /**
   * Model name used when the importer gives no database name or only blanks.
   */
  private static final String DEAFULT_MODEL_NAME = "Hive";
  /**
   * Table property holding the folder of its data; createClassifier also tries the same name
   * followed by a colon.
   */
  private static final String LOCATION_PROPERTY = "Location";
  /**
   * Property listing a table's partition location samples, one per line.
   */
  private static final String PARTITION_SAMPLES_PROPERTY = "PartitionLocationsWithSamples";
  /**
   * Native types put on the connection namespaces and flat files that createExternalFile makes for
   * table locations.
   */
  public static final String externalFolderNativeType = "External Connection Folder";
  public static final String externalFileNativeType = "EXTERNAL_FILE";

  private final HiveImportOptions options;
  /**
   * Both are set by importMetadata and read by every create method, so they are null until it
   * runs.
   */
  private DatabaseImporter db;
  private MIRStoreModel model;
  /** The classes of the tables, with the folders their data lies in. */
  private final Map<MIRClass, List<String>> tableLocations = new LinkedHashMap<MIRClass, List<String>>();

  public ModelProcessor(HiveImportOptions options) {
    this.options = options;
  }

  /**
   * The model of everything the importer loaded. Without any column the model holds only its
   * properties and metadata origin.
   */
  public MIRStoreModel importMetadata(ImportBridge bridge, DatabaseImporter db) throws MIRException {
    // Kept because createModel and createTypeOrReuse read the importer's version data and type
    // converter.
    this.db = db;

    MBI_APCHHIVE.MSG_SET_MODELPROP.log();
    // Comes first, since every later step looks things up in this model and adds to it.
    model = createModel();

    MBI_APCHHIVE.MSG_CREATING_METAORIGIN.log();
    model.addMetadataOrigin(bridge.generateMetadataOrigin());

    // Schemas go before classifiers because createClassifier drops any table or view whose schema
    // is not in the model yet.
    for (Schema schema : db.getSchemas()) {
      createSchema(schema);
    }

    List<Classifier> classifiers = db.getClassifiers();
    MBI_APCHHIVE.MSG_CREATING_CLASSFIERS.log(classifiers.size());
    for (Classifier classifier : classifiers) {
      createClassifier(classifier);
    }

    MBI_APCHHIVE.MSG_CREATING_FEATURES.log(db.getFeatures().size());
    // Columns come after all classifiers because createFeature finds its owner by schema and table
    // name; a column of a skipped table is dropped.
    for (Feature feature : db.getFeatures()) {
      createFeature(feature);
    }

    // Keys follow the columns since they are resolved through getAttribute; candidate keys go
    // before foreign keys because createAssociation needs the referred key to exist already.
    for (KeyColumn keyColumn : db.getCandidateKeyColumns()) {
      createCandidateKey(keyColumn);
    }
    for (Association association : db.getForeignKeyColumns()) {
      createAssociation(association);
    }

    if (!db.getIndexMembers().isEmpty()) {
      MBI_APCHHIVE.MSG_CREATING_INDEXES.log(db.getIndexMembers().size());
      for (IndexMember indexMember : db.getIndexMembers()) {
        createIndex(indexMember);
      }
    }

    // View texts come after the classifiers so that createSqlText can find the view entity to
    // attach each statement to.
    if (!db.getSqlTexts().isEmpty()) {
      MBI_APCHHIVE.MSG_CREATING_STATEMENT.log(db.getSqlTexts().size());
      for (SqlText sqlText : db.getSqlTexts()) {
        createSqlText(sqlText);
      }
    }

    // Runs last because it needs every table, column and view statement in place.
    postprocessModel();
    return model;
  }

  private MIRStoreModel createModel() {
    MIRStoreModel model = new MIRStoreModel();
    model.setSystemMajorVersion(db.getMajorVersion());
    model.setSystemMinorVersion(db.getMinorVersion());
    model.setSystemReleaseVersion(db.getSystemReleaseVersion());
    model.setSystemType(db.getDbType());
    // The old system type is copied from the value just set, so both always match.
    model.setSystemTypeOld(model.getSystemType());
    model.setDescription(db.getDescription());
    model.setCreationTime(db.getCreationDate());
    model.setModificationTime(db.getModificationDate());
    setProperty(model, model, "DB_DOMAIN", db.getDomainName());
    setProperty(model, model, "HOST", db.getHostName());
    setProperty(model, model, "DB_NAME", db.getDbName());
    String dbName = db.getDbName();
    // For example a database name of "  " or null gives the model the name "Hive".
    model.setName(dbName != null && !dbName.trim().isEmpty() ? dbName : DEAFULT_MODEL_NAME);
    return model;
  }

  private MIRDataPackage createSchema(Schema schema) {
    // A package of the same name is reused, so a schema listed twice is created once, and the
    // comment and properties of the second listing are ignored.
    MIRDataPackage result = model.getDataPackage(schema.getName());
    if (result == null) {
      result = new MIRDatabaseSchema();
      result.setName(schema.getName());
      result.setDescription(schema.getComment());
      for (Map.Entry<String, String> udp : schema.getUDPs()) {
        setProperty(model, result, udp.getKey(), udp.getValue());
      }
      model.addDataPackage(result);
    }
    return result;
  }

  private MIRClassifier getClassifier(String schemaName, String name) {
    MIRDataPackage schema = schemaName == null ? null : model.getDataPackage(schemaName);
    // A null schema name, a missing schema, a missing element or an element that isn't a
    // classifier all give null.
    MIRNamespaceElement element = schema == null ? null : schema.getNamespaceElement(name);
    return element instanceof MIRClassifier ? (MIRClassifier) element : null;
  }

  /**
   * Tables of an unknown type are left out; a second object of a name already in the schema is
   * reported and left out.
   */
  private MIRClassifier createClassifier(Classifier classifier) {
    MIRDataPackage schema = model.getDataPackage(classifier.getSchemaName());
    if (schema == null) {
      BLIB.DBG_DEBUG.log("Can't get schema for " + classifier);
      return null;
    }
    MIRClassifier result;
    switch (classifier.getType()) {
      case VIEW:
        result = new MIRSQLViewEntity();
        break;
      case TABLE:
      case EXTERNAL_TABLE:
        // Tables and external tables both become persistent classes; only views become SQL view
        // entities.
        result = new MIRClass();
        ((MIRClass) result).setCppClassType((byte) 0);
        ((MIRClass) result).setCppPersistent(true);
        break;
      default:
        BLIB.DBG_DEBUG.log("Ignore unknown table " + classifier);
        return null;
    }
    result.setName(classifier.getName());
    result.setDescription(classifier.getComment());
    // The type's text becomes the native type, which keeps tables apart from external tables in
    // the model.
    result.setNativeType(classifier.getType().toString());
    for (Map.Entry<String, String> udp : classifier.getUDPs()) {
      setProperty(model, result, udp.getKey(), udp.getValue());
    }
    if (!classifier.getPartitionLocationSamples().isEmpty()) {
      // The samples are joined with newlines, so ["a", "b"] is stored as "a\nb".
      setProperty(model, result, PARTITION_SAMPLES_PROPERTY, String.join("\n", classifier.getPartitionLocationSamples()));
    }
    // The name check comes after the object is built and its properties set; a colliding object is
    // simply never added to the schema.
    MIRNamespaceElement existed = schema.getNamespaceElement(result.getName());
    if (existed != null) {
      MBI_APCHHIVE.ERR_NAME_COLLISION.log(getElementType(schema), schema.getName(), getElementType(existed), existed.getName());
      return null;
    }
    schema.addNamespaceElement(result);

    // Only tables collect locations, and only when external files aren't ignored; a table without
    // any location still gets an entry with an empty list, which makes no file.
    if (result instanceof MIRClass && !options.getIgnoreExternalFiles()) {
      List<String> locations = new ArrayList<String>();
      String location = classifier.getUDP(LOCATION_PROPERTY);
      // Falls back to the colon spelling only when the plain name has no value.
      if (location == null) {
        location = classifier.getUDP(LOCATION_PROPERTY + ":");
      }
      if (location != null && !location.trim().isEmpty()) {
        locations.add(applyLocationPattern(location.trim()));
      }
      for (String merged : classifier.getPartitionMergedLocations()) {
        String folder = applyLocationPattern(merged.trim());
        // Blank and repeated folders are skipped, so partitions sharing a folder with the table or
        // with each other yield a single file.
        if (!folder.isEmpty() && !locations.contains(folder)) {
          locations.add(folder);
        }
      }
      // The LinkedHashMap keeps tables in creation order, so postprocessModel creates their files
      // in that order.
      tableLocations.put((MIRClass) result, locations);
    }
    return result;
  }

  /**
   * The folder of the location patterns (the -location.pattern option, separated by , or ;) that
   * the location lies in, else the location itself: with the pattern hdfs://nn/data/employee, the
   * location hdfs://nn/data/employee/2024/01 is the folder hdfs://nn/data/employee.
   */
  private String applyLocationPattern(String location) {
    // Without a filter every location is kept as it is.
    String patterns = options.getPartitionFilter();
    if (patterns != null) {
      for (String pattern : patterns.split("[,;]")) {
        String folder = pattern.trim().replaceFirst("/+$", "");
        if (!folder.isEmpty() && (location.equals(folder) || location.startsWith(folder + "/"))) {
          // The first matching pattern in the given order wins.
          return folder;
        }
      }
    }
    return location;
  }

  private MIRFeature createFeature(Feature feature) throws MIRException {
    MIRClassifier classifier = getClassifier(feature.getSchemaName(), feature.getClassifierName());
    if (classifier == null) {
      BLIB.DBG_DEBUG.log("Can't get Classifier '" + feature.getClassifierName() + "' for " + feature.getName());
      return null;
    }
    // Columns of views become SQL view attributes and columns of tables plain attributes.
    MIRStructuralFeature result = classifier instanceof MIRSQLViewEntity ? new MIRSQLViewAttribute() : new MIRAttribute();
    result.setName(feature.getName());
    result.setDescription(feature.getComment());
    result.setInitialValue(feature.getDefaultValue());
    result.setPosition((short) feature.getPosition());
    result.setOptional(feature.isNullable());
    result.setNativeType("COLUMN");
    result.addType(createTypeOrReuse(feature));
    // When the classifier already has a column of this name the first one is kept, and the new one
    // is reported and deleted.
    if (classifier.getFeature(result.getName()) != null) {
      MBI_APCHHIVE.ERR_NAME_COLLISION.log(getElementType(classifier), classifier.getName(), getElementType(result), result.getName());
      result.delete();
      return null;
    }
    classifier.addFeature(result);
    return result;
  }

  /**
   * The model type of the column's Hive type: an existing type of the same name and native type
   * is taken again.
   */
  private MIRDerivedType createTypeOrReuse(Feature feature) {
    // The display name is preferred as the native type, else the type name.
    String nativeType = feature.getTypeDisplayName() != null ? feature.getTypeDisplayName() : feature.getTypeName();
    MIRDerivedType result;
    MIRDataTypeConverter converter = db.getTypeConverter();
    if (converter != null) {
      // With a converter the Hive type name, size and scale are mapped to a model type; otherwise
      // a plain type with an UNDEFINED data type is built from the same values.
      result = converter.getImportType(feature.getTypeName(), feature.getSize(), feature.getScale(), nativeType);
    } else {
      result = new MIRDerivedType();
      result.setName(feature.getTypeName());
      result.setLength(feature.getSize());
      result.setScale(feature.getScale());
      result.setDataType(MIRDataTypeConverter.UNDEFINED);
      result.setNativeDataType(nativeType);
    }
    // Reuse needs the same name and a native type equal ignoring case; for example two columns
    // typed "string" share one type object, and the newly built one is dropped. A null native type
    // never matches.
    for (MIRType type : model.getTypes()) {
      if (type instanceof MIRDerivedType && type.getName().equals(result.getName())
          && nativeType != null && nativeType.equalsIgnoreCase(((MIRDerivedType) type).getNativeDataType())) {
        return (MIRDerivedType) type;
      }
    }
    // Only a type that is really new is derived from the base type of its data type and added to
    // the model.
    result.addDerivedFromConcreteType(MIRTypeLib.getBaseType(model, MIRBaseTypeList.getLogicalName(result.getDataType())));
    model.addType(result);
    return result;
  }

  private MIRAttribute getAttribute(String schemaName, String classifierName, String name) {
    MIRClassifier classifier = getClassifier(schemaName, classifierName);
    MIRFeature feature = classifier instanceof MIRClass ? classifier.getFeature(name) : null;
    return feature instanceof MIRAttribute ? (MIRAttribute) feature : null;
  }

  /**
   * The columns of one key name form one candidate key; a primary one becomes the class's
   * primary key when it has none yet.
   */
  private MIRCandidateKey createCandidateKey(KeyColumn keyColumn) {
    MIRAttribute attribute = getAttribute(keyColumn.getSchemaName(), keyColumn.getClassifierName(), keyColumn.getName());
    if (attribute == null) {
      return null;
    }
    MIRClass classifier = (MIRClass) attribute.getClassifier();
    // A column without a key name goes to the default key, e.g. table emp gives "PK_emp".
    String keyName = keyColumn.getKeyName() != null ? keyColumn.getKeyName() : "PK_" + classifier.getName();
    MIRCandidateKey result = (MIRCandidateKey) classifier.getKey(keyName);
    if (result == null) {
      result = new MIRCandidateKey();
      result.setName(keyName);
      // Uniqueness and primacy are set only when the key is created, from its first column; later
      // columns only add themselves. A primary key arriving when the class already has one stays a
      // plain candidate key.
      result.setUniqueKey(keyColumn.isUnique());
      result.addAssociatedClass(classifier);
      if (keyColumn.isPrimary() && classifier.getPrimaryCandidateKey() == null) {
        result.addPrimaryOfClass(classifier);
      }
    }
    result.addAttribute(attribute);
    return result;
  }

  /**
   * The foreign key refers to the primary key of the referred table, which must have been
   * created; without it (or either column) nothing is created.
   */
  private MIRForeignKey createAssociation(Association association) {
    KeyColumn pkColumn = association.getPkColumn();
    KeyColumn fkColumn = association.getFkColumn();
    MIRAttribute pkAttribute = getAttribute(pkColumn.getSchemaName(), pkColumn.getClassifierName(), pkColumn.getName());
    MIRAttribute fkAttribute = getAttribute(fkColumn.getSchemaName(), fkColumn.getClassifierName(), fkColumn.getName());
    if (pkAttribute == null || fkAttribute == null) {
      return null;
    }
    MIRClass pkClassifier = (MIRClass) pkAttribute.getClassifier();
    MIRClass fkClassifier = (MIRClass) fkAttribute.getClassifier();
    // The pk column's key name picks the referred key; without a name the class's primary key is
    // used.
    MIRCandidateKey pk = pkColumn.getKeyName() != null ? (MIRCandidateKey) pkClassifier.getKey(pkColumn.getKeyName()) : pkClassifier.getPrimaryCandidateKey();
    if (pk == null) {
      return null;
    }
    // An existing key of the fk name that isn't a foreign key stops the association.
    MIRKey key = fkClassifier.getKey(fkColumn.getKeyName());
    if (key != null && !(key instanceof MIRForeignKey)) {
      return null;
    }
    MIRForeignKey result = (MIRForeignKey) key;
    if (result == null) {
      // Created once per fk key name and class, referring to the chosen key; each later column of
      // it is only added.
      result = new MIRForeignKey();
      result.setName(fkColumn.getKeyName());
      result.addCandidateKey(pk);
      result.addAssociatedClass(fkClassifier);
    }
    result.addAttribute(fkAttribute);
    // A role name map is needed only when the names differ, e.g. emp.dept_id referring to dept.id
    // pairs dept.id as source with emp.dept_id as destination.
    if (!fkAttribute.getName().equals(pkAttribute.getName())) {
      MIRAssociationRoleNameMap roleNameMap = new MIRAssociationRoleNameMap();
      roleNameMap.addSourceAttribute(pkAttribute);
      roleNameMap.addDestinationAttribute(fkAttribute);
      result.addAssociationRoleNameMap(roleNameMap);
    }
    return result;
  }

  private MIRIndex createIndex(IndexMember indexMember) {
    MIRAttribute attribute = getAttribute(indexMember.getSchemaName(), indexMember.getClassifierName(), indexMember.getName());
    if (attribute == null) {
      return null;
    }
    MIRClass classifier = (MIRClass) attribute.getClassifier();
    // The index is created once per name, taking clustered, unique and qualifier from its first
    // member.
    MIRIndex result = classifier.getIndex(indexMember.getIndexName());
    if (result == null) {
      result = new MIRIndex();
      result.setName(indexMember.getIndexName());
      result.setClustered(indexMember.isClustered());
      result.setUnique(indexMember.isUnique());
      if (indexMember.getIndexQualifier() != null) {
        result.setNativeType(indexMember.getIndexQualifier());
      }
      classifier.addIndex(result);
    }
    MIRIndexMember member = new MIRIndexMember();
    member.addAttribute(attribute);
    member.setName(attribute.getName());
    member.setSortOrder(indexMember.isAscending() ? (byte) 1 : (byte) 2);
    member.setPosition(indexMember.getPosition());
    // The member joins the index through addIndex; the index is what is returned.
    member.addIndex(result);
    return result;
  }

  private void createSqlText(SqlText sqlText) {
    MIRClassifier classifier = getClassifier(sqlText.getSchemaName(), sqlText.getName());
    // Only a VIEW text with a matching view entity and a non-null text is kept, trimmed; anything
    // else is logged.
    if (sqlText.getObjectType() == SqlText.ObjectType.VIEW && classifier instanceof MIRSQLViewEntity && sqlText.getSqlText() != null) {
      ((MIRSQLViewEntity) classifier).setViewStatement(sqlText.getSqlText().trim());
    } else {
      BLIB.DBG_DEBUG.log(String.format("Can't create View text because view '%s.%s' was not found.", sqlText.getSchemaName(), sqlText.getName()));
    }
  }

  /**
   * Connects the tables to the folders of their data, builds the views' lineage from their
   * queries, drops empty schemas and merges the types.
   */
  private void postprocessModel() throws MIRException {
    // Files are created here rather than in createClassifier because the file receives the table's
    // columns, which exist only after createFeature has run.
    for (Map.Entry<MIRClass, List<String>> entry : tableLocations.entrySet()) {
      for (String location : entry.getValue()) {
        createExternalFile(entry.getKey(), location);
      }
    }

    // Only views with a non-empty statement are passed to the parser.
    List<MIRSQLViewEntity> views = new ArrayList<MIRSQLViewEntity>();
    for (MIRDataPackage schema : model.getDataPackages()) {
      for (MIRNamespaceElement element : schema.getNamespaceElements()) {
        if (element instanceof MIRSQLViewEntity && ((MIRSQLViewEntity) element).getViewStatement() != null
            && !((MIRSQLViewEntity) element).getViewStatement().isEmpty()) {
          views.add((MIRSQLViewEntity) element);
        }
      }
    }
    if (!views.isEmpty()) {
      SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, views, 0, 0, new SQLViewParser.SQLViewParserParams() {
        public boolean supportDoubleQuoteStrings(MIRSQLViewEntity viewEntity) {
          // HiveQL writes strings between double quotes and names between backquotes
          return true;
        }

        public boolean createSrc(MIRSQLViewEntity viewEntity) {
          return true;
        }

        public boolean createDst(MIRSQLViewEntity viewEntity) {
          // Destination creation is requested only for views that still have no columns.
          return viewEntity.getFeatureCount() == 0;
        }

        public boolean rebuildAssociations(MIRSQLViewEntity viewEntity) {
          return false;
        }

        public boolean captureComments(MIRSQLViewEntity viewEntity) {
          return false;
        }
      });
    }

    // Empty schemas are collected first and removed afterwards, so the package list isn't changed
    // while it is iterated; this runs after the views have been parsed.
    List<MIRDataPackage> empty = new ArrayList<MIRDataPackage>();
    for (MIRDataPackage schema : model.getDataPackages()) {
      if (schema.getNamespaceElementCount() == 0) {
        empty.add(schema);
      }
    }
    for (MIRDataPackage schema : empty) {
      MBI_APCHHIVE.WRN_EMPTY_DATASCHEMA.log(schema.getName());
      model.removeDataPackage(schema);
    }

    MIRTypeLib.factorizeTypes(model, true, true);
  }

  /**
   * The folder of the location becomes a file (its last part) in the namespaces of the folders
   * above it; the table reads it, and the file gets the table's columns. A location that
   * another object of the model already takes is reported and not connected.
   */
  private void createExternalFile(MIRClass table, String location) {
    StringBuilder fileName = new StringBuilder();
    try {
      // fileName is filled with the last part of the location; when no namespace comes back or the
      // name stays empty, the table is left unconnected.
      MIRConnectionNamespace namespace = MIRBridgeLib.getConnectionNamespace(model, location, fileName);
      if (namespace == null || fileName.length() == 0) {
        return;
      }
      namespace.setNativeType(externalFolderNativeType);
      // An existing flat file of the name is reused, so tables sharing a folder read the same
      // file.
      MIRNamespaceElement element = namespace.getNamespaceElement(fileName.toString());
      MIRFlatTextFile file;
      if (element == null) {
        file = new MIRFlatTextFile();
        file.setName(fileName.toString());
        file.setNativeType(externalFileNativeType);
        namespace.addNamespaceElement(file);
      } else if (element instanceof MIRFlatTextFile) {
        file = (MIRFlatTextFile) element;
      } else {
        MBI_APCHHIVE.ERR_LOCATION_COLLISION.log(location, table.getName());
        return;
      }
      MIRRelationalLib.propagateExternalTableColumnsToFile(table, file);
    } catch (IllegalArgumentException e) {
      MBI_APCHHIVE.ERR_LOCATION_COLLISION.log(location, table.getName());
    }
  }

  /**
   * The element's native type, else its element type's name, as the messages name it.
   */
  private static String getElementType(MIRElement element) {
    String nativeType = element.getNativeType();
    // An element without a native type, or with an empty one, is named by its element type.
    return nativeType != null && !nativeType.isEmpty() ? nativeType : MIRElementType.getName(element.getElementType());
  }

  /**
   * A property of the element: the name without the colon Hive shows after it ("Owner:" is
   * Owner). An empty value is not set.
   */
  private static void setProperty(MIRStoreModel model, MIRElement target, String udpName, String udpValue) {
    // Only a trailing colon triggers trimming: " Owner :" gives "Owner", while a name without a
    // colon is kept as it is.
    String name = udpName.endsWith(":") ? udpName.substring(0, udpName.length() - 1).trim() : udpName;
    // The property type is fetched before the value is checked, so even an empty value reaches
    // fetchPropertyType.
    MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, target.getElementType(), name, (byte) 0, "", "", "SQL_VARCHAR", true);
    if (udpValue != null && udpValue.length() > 0) {
      MIRUdpLib.setPropertyValue(pt, udpValue, target);
    }
  }
}

/*
 * Builds a store model of schemas, tables, views, columns, keys, indexes, procedures, triggers,
 * sequences and synonyms from the metadata lists held by a DatabaseImporter. importMetadata
 * converts every schema and empties the importer's lists by removing from their ends, while
 * importSchemaMetadata walks the same lists without removing and keeps only entries of the one
 * requested schema. Both build in a fixed order: schemas, classifiers, columns and keys, then
 * operations, synonyms and SQL text, and finally postprocessModel. That order matters because each
 * later step finds its parent by name in the model built so far, through getSchema, getClassifier
 * and the other lookups. Instance state is shared across steps: the model, the importer, the
 * quoted-identifier-off views and operations, the external tables and the user-defined type
 * registry.
 */
package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.parsers.OperationParser;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Constraint;
import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.jdbc4.Import.database.objects.Type;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.ddl.parser.DdlParser;
import MITI.ddl.util.DdlParserObserver;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRSequence;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRType;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Not reusable across imports without care: each import call replaces model and the user-defined
 * type registry, but the collections of external tables, quoted-identifier-off objects, synonyms
 * to remove and undefined datatypes keep growing across calls.
 */
public class ModelProcessor {
  /**
   * Fallback model name that createModel uses when the database name is null or blank.
   */
  private static final String DEAFULT_MODEL_NAME = "Database";
  /**
   * Property name under which createSqlText accumulates a type's or package's body text.
   * processPackages later reads the same property back and feeds it to the DDL parser.
   */
  private static final String PACKAGE_BODY= "PACKAGE_BODY";
  
  /**
   * The model being filled. It is created by createModel at the start of each import call, and
   * every lookup helper searches it.
   */
  protected MIRStoreModel model;
  
  /**
   * Registry of user-defined types (classifiers of kind TYPE), keyed by schema-qualified name.
   * After import, fixDataTypes uses it to replace "undefined" column types with the matching class
   * type.
   */
  class UserDefinedTypeLib {
    private
      Map<String, MIRClassifier> userDefinedTypes = new HashMap<String, MIRClassifier>();
    private MIRStoreModel storeModel;

    public UserDefinedTypeLib( MIRStoreModel storeModel) {
      this.storeModel = storeModel;
    }
    
    /**
     * Walks up the parent chain from the feature until some ancestor reports a namespace. The
     * result is returned only when that namespace is a MIRDataPackage. A feature whose ancestors
     * have no namespace, or a namespace of another kind, yields null.
     */
    private MIRDataPackage getSchemaPackage( MIRFeature feature) {
      MIRNamespace namespace = null;
      MIRObject parent = feature.getParent();
      while(namespace == null && parent != null) {
        if ( parent instanceof MIRNamespaceElement) {
          namespace = ((MIRNamespaceElement)parent).getNamespace();
        }
        parent = parent.getParent();
      }
      if ( namespace instanceof MIRDataPackage) {
        return (MIRDataPackage) namespace;
      }
      return null;
    }
    
    /**
     * Resolves columns whose imported type is named "undefined" (case-insensitively) but that
     * carry a real native type name. The native name is looked up as a registered user-defined
     * type in the column's schema, and the column's type is replaced by that type's MIRClassType.
     */
    public void fixDataTypes() {
      BLIB.DBG_DEBUG.log("Post-processing user defined type");
      Map<MIRFeature, MIRClassType> featuresUndefinedTypes = new HashMap<MIRFeature, MIRClassType>();
      for( MIRType type : storeModel.getTypes()) {
        // Class types are skipped, and so are types not named "undefined". Types with no usable
        // native name are skipped too, because an empty or "UNDEFINED" native name cannot name a
        // user-defined type.
        if ( type instanceof MIRClassType) continue;
        if ( type.getName().equalsIgnoreCase("undefined") ==false) {
          continue;
        }
        String nativeType = type.getNativeDataType();
        if ( nativeType==null || nativeType.isEmpty()
          || isNativeTypeUndefined(nativeType)) {
          continue;
        }
        for( MIRFeature feature : type.getFeatures()) {
          MIRDataPackage schema = getSchemaPackage( feature);
          if ( schema == null) {
            BLIB.DBG_DEBUG.log("\tType '" + feature.getClassifier().getPath() + "' isn't attached to schema");
            continue;
          }
          // The lookup uses the feature's schema rather than the type's, so the same native name
          // can resolve to different classes in different schemas.
          String typeName = buildQualifiedClassifierName( schema, nativeType);
          MIRClassifier classifier = userDefinedTypes.get( typeName);
          if ( classifier==null) {
            BLIB.DBG_DEBUG.log("\tCan't find UDT '" + typeName + " (" + type.getDataType() + ", " + feature.getPath() + ")'");
            continue;
          }
          // Only classifiers registered through registerUserDefinedType are in the map, and that
          // method receives MIRClass instances from createClassifier, so this cast holds for
          // everything createClassifier registers.
          MIRClassType ct = ((MIRClass)classifier).getClassType();
          featuresUndefinedTypes.put( feature, ct);
        }
      }
      
      // Replacements are applied in a second pass, after the scan over storeModel.getTypes() and
      // type.getFeatures() has finished, so those collections are not changed while they are being
      // iterated.
      for( Map.Entry<MIRFeature, MIRClassType> entry : featuresUndefinedTypes.entrySet()) {
        MIRFeature feature = entry.getKey();
        MIRType oldType = feature.getType();
        MIRClassType ct = entry.getValue();
        BLIB.DBG_DEBUG.log("\tresolved type 'undefined (" 
             + oldType.getNativeDataType() + ")' as " + ct.getPath());
        
        // The new type is added only if removing the old one succeeded, so a feature never ends up
        // holding two types.
        if ( feature.removeType()) { // MIRFeature by definition has only one MIRType
          feature.addType( ct);
          
          // Once no feature uses the old derived type, it is deleted. Its base concrete type is
          // also deleted when that base has no other derived types and no features, so no orphan
          // types are left behind.
          if ( oldType.getFeatureCount()==0 && oldType instanceof MIRDerivedType) {
            MIRConcreteType ctoldBase = ((MIRDerivedType)oldType).getDerivedFromConcreteType();
            oldType.delete();
            
            if ( ctoldBase.getDerivedTypeCount()==0 && ctoldBase.getFeatureCount()==0) {
              ctoldBase.delete();
            }
          }
        }
      }
    }

    /**
     * Registers a TYPE classifier and creates its MIRClassType in the model. The class type gets
     * the type's name as its name, the schema name as its physical name, and the class as its
     * associated class. A null or empty name registers nothing.
     */
    public void registerUserDefinedType(MIRDataPackage schema, MIRClassifier classifier, String name) {
      if ( name==null || name.isEmpty()) {
        return;
      }
      String typeName = buildQualifiedClassifierName( schema, name);
      userDefinedTypes.put( typeName, classifier);
      MIRClassType ct = new MIRClassType();
      ct.setName( name);
      ct.setPhysicalName( schema.getName());
      ct.addAssociatedClass((MIRClass) classifier);
      storeModel.addType( ct);
    }
    
  }
  
  /**
   * Source of all metadata lists and database settings. It is set at the start of each import
   * method, and every helper reads it, so none of them may be called before an import begins.
   */
  protected DatabaseImporter db = null;
  
  /**
   * Classes created for EXTERNAL_TABLE classifiers. postprocessModel later copies their columns
   * onto the flat text files linked to them.
   */
  private ArrayList<MIRClass> externalTables = new ArrayList<MIRClass>();
  /**
   * Synonyms whose schema could not be found. importMetadata drops them from both synonym lists
   * before resolving, so resolveSynonyms never runs for them.
   */
  private ArrayList<Synonym> synonymsToRemove = new ArrayList<Synonym>();
  /**
   * Collects warnings during import. postprocessModel prints a summary of them through
   * showMessagesSummary.
   */
  ControlledLogger suppressLog = new ControlledLogger();
  /**
   * Entries have the form "bridgeType/nativeType" for types the converter could not map even after
   * parsing. postprocessModel lists them only in a debug message.
   */
  private Set<String> undefinedDatatypes = new HashSet<String>();
  UserDefinedTypeLib userDefinedTypeLib = null;
  /**
   * Procedures whose source had quoted identifiers off. The operation parser in postprocessModel
   * receives true from supportDoubleQuoteStrings for exactly these procedures.
   */
  private Set<MIRStoredProcedure> quotedIdentifierOffOperations = new HashSet<MIRStoredProcedure>();
  /**
   * The view counterpart of quotedIdentifierOffOperations. SQLViewParser is asked about membership
   * in this set for each view it parses.
   */
  protected Set<MIRSQLViewEntity> quotedIdentifierOffViews = new HashSet<MIRSQLViewEntity>();
  /**
   * Name of the store connection that receives the contents of "Candidate" schemas. An empty
   * connection with this name is removed again at the end of postprocessing.
   */
  final String externalViewSourcesConnectionName = "External";
  public static final String externalFolderNativeType = "External Connection Folder";
  public static final String externalFileNativeType = "EXTERNAL_FILE";
  
  private final DependenciesAnalyzer dependenciesAnalyzer;
  private final ExternalDependenciesPostprocessor dependenciesPostprocessor;
  
  private ImportOptions options = null;
  
  /**
   * The options are needed by createClassifier for PACKAGE classifiers, which reads
   * options.getPackagesPrinter(). Only this constructor sets them.
   */
  public ModelProcessor( DependenciesAnalyzer dependenciesAnalyzer, 
      ExternalDependenciesPostprocessor dependenciesPostprocessor, 
      ImportOptions options) {
    this(dependenciesAnalyzer,dependenciesPostprocessor);
    this.options = options;
  }
  
  /**
   * A null analyzer is replaced by a new default DependenciesAnalyzer, so getSchema can always
   * record missing schemas. The postprocessor is stored as given and is called only from
   * registerQuotedIdentifierOffViews.
   */
  public ModelProcessor( DependenciesAnalyzer dependenciesAnalyzer, 
      ExternalDependenciesPostprocessor dependenciesPostprocessor) {
    if( dependenciesAnalyzer == null){
      this.dependenciesAnalyzer = new DependenciesAnalyzer();
    }else{
      this.dependenciesAnalyzer = dependenciesAnalyzer;
    }
    this.dependenciesPostprocessor = dependenciesPostprocessor;
  }
  
  /**
   * Copies version, type, case, description and timestamps from db into a new model, and attaches
   * three model-level string UDPs: DB_DOMAIN, HOST and DB_NAME. Each property type is fetched even
   * when its value is absent, but a value is set only when the string is non-empty. The name is
   * the database name unless it is null or blank after trimming, for example "  " gives
   * "Database". Note that "  " is still stored as the DB_NAME value, because only length is
   * checked there.
   */
  private MIRStoreModel createModel() {
    MIRStoreModel model = new MIRStoreModel();
    
    model.setSystemMajorVersion( db.getMajorVersion());
    model.setSystemMinorVersion( db.getMinorVersion());
    model.setSystemReleaseVersion( db.getSystemReleaseVersion());
    model.setSystemType( db.getDbType());
    model.setSystemTypeOld( model.getSystemType());
    model.setDescription( db.getDescription());
    model.setSystemCase( (byte) db.getCaseSensitive());
    model.setCreationTime( db.getCreationDate());
    model.setModificationTime( db.getModificationDate());
    
    String textValue = db.getDomainName();
    String hostName = db.getHostName();
    String dbName = db.getDbName();
    
    MIRPropertyType pt = MIRUdpLib.fetchPropertyType(
      model, 
      (short) 2,                    //Repository element type,
      "DB_DOMAIN",                  //Name of UDP,
      (byte) 0,                     //Multiplicity,
      "",                           //categoryName,
      "",                           //groupName,
      "SQL_VARCHAR",                //dataTypes
      true                          //autoImport
    );
    if ((textValue != null) && (textValue.length() > 0)) {
      MIRUdpLib.setPropertyValue(pt, textValue, model);
    }
    
    pt = MIRUdpLib.fetchPropertyType(
      model, 
      (short) 2,                    //Repository element type,
      "HOST",                       //Name of UDP,
      (byte) 0,                     //Multiplicity,
      "",                           //categoryName,
      "",                           //groupName,
      "SQL_VARCHAR",                //dataTypes
      true                          //autoImport
    );
    if ((hostName != null) && (hostName.length() > 0)) {
      MIRUdpLib.setPropertyValue(pt, hostName, model);
    }
    
    pt = MIRUdpLib.fetchPropertyType(
      model, 
      (short) 2,                    //Repository element type,
      "DB_NAME",                    //Name of UDP,
      (byte) 0,                     //Multiplicity,
      "",                           //categoryName,
      "",                           //groupName,
      "SQL_VARCHAR",                //dataTypes
      true                          //autoImport
    );
    if ((dbName != null) && (dbName.length() > 0)) {
      MIRUdpLib.setPropertyValue(pt, dbName, model);
    }
      
    // Add model name
    if ((dbName !=null) && !"".equals(dbName.trim())) {
      model.setName(dbName);
    } else {
      model.setName(ModelProcessor.DEAFULT_MODEL_NAME);
    }
    
    return model;
  }

  /**
   * A schema belongs to the connected database when its catalog is null or equals the database
   * name ignoring case, for example catalog "sales" with db name "SALES". Every other catalog is
   * treated as an external connection.
   */
  private boolean isDefaultCatalog( Schema schema) {
    return schema.getCatalogName()==null || 
        schema.getCatalogName().equalsIgnoreCase( db.getDbName());
  }
  
  /**
   * True only for a default-catalog schema that already has a data package. resolveSynonyms uses
   * it to avoid building an external copy of a schema that was imported.
   */
  private boolean isImportedSchema( Schema schema) {
    // only schemes from default catalog can be reused
    return isDefaultCatalog(schema) && model.getDataPackage(schema.getName())!= null;
  }

  /**
   * Finds the package for a schema without creating anything. Default-catalog schemas map to a
   * model data package. Other schemas map to the connection package named after the schema, inside
   * the store connection named after the catalog. Whenever the package is missing, the schema is
   * recorded as a dependency of currentSchema before null is returned.
   */
  private MIRDataPackage getSchema( Schema schema) {
    MIRDataPackage result;
    if ( isDefaultCatalog(schema)) {
      result = model.getDataPackage( schema.getName());
      if(result == null){
        dependenciesAnalyzer.addDependentSchema(currentSchema, schema);
      }
    } else {
      MIRStoreConnection connection = model.getStoreConnection( schema.getCatalogName());
      if ( connection != null) {
        MIRConnectionPackage cp = connection.getConnectionPackage( schema.getName());
        result = cp;
        if(cp == null){
          dependenciesAnalyzer.addDependentSchema(currentSchema, schema);
        }
      }else{
        result = null;
        dependenciesAnalyzer.addDependentSchema(currentSchema, schema);
      }
    }
    return result;
  }
  
  /**
   * Creates a database schema package only for the default catalog, reusing an existing package of
   * the same name. For other catalogs it returns null, which importSchemaMetadata uses to decide
   * whether to set currentSchema.
   */
  protected MIRDataPackage createSchema( Schema schema) {
    MIRDataPackage result;
    if ( isDefaultCatalog(schema)) {
      result = model.getDataPackage( schema.getName());
      if ( result==null) {
        result = new MIRDatabaseSchema();
        result.setName( schema.getName());
        result.setDescription( schema.getComment());
        importObjectUDPS( schema, result);
        model.addDataPackage( result);
      }
    } else {
      result = null;
    }
    return result;
  }
  
  /**
   * The counterpart of createSchema for foreign catalogs. It creates the store connection for the
   * catalog if needed, then the connection package for the schema. It returns null for the default
   * catalog.
   */
  private MIRDataPackage createConnection( Schema schema) {
    MIRDataPackage result;
    if ( isDefaultCatalog(schema)) {
      result = null;
    } else {
      MIRStoreConnection connection = model.getStoreConnection( schema.getCatalogName());
      if ( connection == null) {
        connection = new MIRStoreConnection();
        connection.setName( schema.getCatalogName());
        model.addStoreConnection( connection);
      }
      result = createPackage( connection, schema.getName());
    }
    return result;
  }

  /**
   * Returns the existing connection package with this name, or creates and attaches one. Repeated
   * calls with the same name therefore share one package.
   */
  private MIRDataPackage createPackage( MIRStoreConnection connection, String name) {
    MIRConnectionPackage mirdp = connection.getConnectionPackage( name);
    if ( mirdp == null) {
      mirdp = new MIRConnectionPackage();
      mirdp.setName( name);
      connection.addConnectionPackage( mirdp);
    }
    return mirdp;
  }
  
  /**
   * Like getClassifier, but it accepts any namespace element. When no ordinary element has the
   * name, it falls back to imported elements, which is where synonyms are stored, so a synonym can
   * point at another synonym.
   */
  private MIRNamespaceElement getSynonymReference( Classifier classifier) {
    MIRDataPackage schema = getSchema( classifier.getSchema());
    MIRNamespaceElement result;
    if ( schema!=null) {
      result = schema.getNamespaceElement( classifier.getName());
      if ( result == null) {
        //If there is no such classifier in the schema, then there may be a synonym for it
         result = schema.getImportedNamespaceElement( classifier.getName());
       }
    }else{
      result = null;
    }
    return result;
  }
  
  /**
   * Resolves an importer classifier to the model element of the same name in its schema package.
   * The result is null when the schema or the name is missing, or when the element is not a
   * classifier.
   */
  protected MIRClassifier getClassifier( Classifier classifier) {
    MIRDataPackage schema = getSchema( classifier.getSchema());
    MIRClassifier result;
    if ( schema!=null) {
      MIRNamespaceElement element = schema.getNamespaceElement( classifier.getName());
      if ( element instanceof MIRClassifier) {
        result = (MIRClassifier) element;
      }else{
        result = null;
      }
    }else{
      result = null;
    }
    return result;
  }
  
  /**
   * Narrows getClassifier to element type code 13 before casting to MIRClass. getView does the
   * same with code 25 and MIRSQLViewEntity.
   */
  private MIRClass getClass( Classifier classifier) {
    MIRClass result;
    MIRClassifier mirClassifier = getClassifier( classifier);
    if ( mirClassifier!=null && mirClassifier.getElementType() == 13) {
      result = (MIRClass) mirClassifier;
    }else
      result = null;
    return result;
  }
  
  private MIRSQLViewEntity getView( Classifier classifier) {
    MIRSQLViewEntity result;
    MIRClassifier mirClassifier = getClassifier( classifier);
    if ( mirClassifier!=null && mirClassifier.getElementType() == 25) {
      result = (MIRSQLViewEntity) mirClassifier;
    }else
      result = null;
    return result;
  }

  /**
   * Builds a fixed-width descriptor using "." as decimal separator and skipping one leading row.
   * It is attached only when the classifier is a MIRFlatTextFile; for any other classifier the
   * descriptor is built and then dropped.
   */
  public synchronized static void setFileDescriptor(String name, MIRClassifier classifier) {
    MIRFixedWidthFileDescriptor fl = new MIRFixedWidthFileDescriptor();
    fl.setDecimalSeparator(".");
    fl.setFirstRowsToSkip((short) 1);
    fl.setName(name);
    if (classifier instanceof MIRFlatTextFile) {
      ((MIRFlatTextFile) classifier).addFlatFileDescriptor(fl);
    }
  }
  
  /**
   * Creates the model element for a classifier in its schema package, choosing the element class
   * by classifier type, and copies the common attributes and UDPs. It returns null when the schema
   * package is missing or a PACKAGE is filtered out. A name collision in the schema is not fatal:
   * the new element is renamed to a unique name and its native id is cleared.
   */
  protected MIRClassifier createClassifier( Classifier classifier) throws MIRException {
    MIRDataPackage schema = getSchema( classifier.getSchema());
    MIRClassifier result;
    if ( schema == null) {
      BLIB.DBG_DEBUG.log("Can't get schema for " + classifier.getName());
      classifier.debugClassifier();
      result = null;
    }else{
      boolean toImport = true;
      switch(classifier.getType()) {
        // An external table becomes a MIRClass backed by a MIRFlatTextFile, which lives in a
        // connection namespace built from the owner path. An existing element with the same name
        // is reused and is not re-imported, but it is still linked to the file again.
        case EXTERNAL_TABLE :
          String externalName = classifier.getExternalName();
          MIRClass mirClass;
          MIRNamespaceElement element = schema.getNamespaceElement(classifier.getName());
          if(element != null && element instanceof MIRClassifier) {
            mirClass = (MIRClass) element;
          }else
            mirClass = null;

          if(mirClass == null) {
            mirClass = new MIRClass();
            mirClass.setCppClassType((byte) 0);
            mirClass.setCppPersistent(true);
          }else
            toImport = false;

          // With no owner path the folder is "Working directory". A trailing backslash is stripped
          // so the join below does not double it. For example, "C:\data\" and file "f.csv" give
          // "C:\data\f.csv".
          String externalOwnerPath = classifier.getExternalOwnerPath();
          if(externalOwnerPath == null) {
            externalOwnerPath =  "Working directory";
          }

          //If path ends with slash, remove it
          if(externalOwnerPath.endsWith("\\")) {
            externalOwnerPath = externalOwnerPath.substring(0, externalOwnerPath.length() - 1);
          }
          
          StringBuilder builder = new StringBuilder();
          // The file is searched by name in the namespace and created only when absent. External
          // tables that point at the same file therefore share one MIRFlatTextFile and one
          // descriptor.
          MIRConnectionNamespace conNamespace = MIRBridgeLib.getConnectionNamespace(model, externalOwnerPath + "\\" + externalName, builder);
          conNamespace.setNativeType(externalFolderNativeType);

          MIRClassifier flatTextFile = (MIRClassifier) conNamespace.getNamespaceElement(externalName);
          
          if(flatTextFile == null) {
            flatTextFile = new MIRFlatTextFile();
            flatTextFile.setName(externalName);
            flatTextFile.setNativeType(externalFileNativeType);
            setFileDescriptor(classifier.getExternalName(), flatTextFile);
            conNamespace.addNamespaceElement(flatTextFile);
          }
          
          externalTables.add(mirClass);
          MIRBridgeLib.addSourceClassifier(
              MIRBridgeLib.getDestinationOfClassifierMap(mirClass, true),
              flatTextFile);
          result = mirClass;
          break;
        case TABLE : 
          result = new MIRClass();
          ((MIRClass) result).setCppClassType( (byte) 0);
          ((MIRClass) result).setCppPersistent( true);
          break;
        case PACKAGE :
          // When a packages printer is configured, a package it did not print is skipped entirely
          // and yields null. Without a printer, every package is imported.
          JdbcSqlFilterPrinter printer = options.getPackagesPrinter();
          if(printer != null && !printer.isPrinted(classifier.getName())){
            // skip this package (classifier)
            return null;
          }
          result = new MIRClass();
          ((MIRClass) result).setCppClassType( (byte) 0);
          ((MIRClass) result).setCppPersistent( false);
          break;
        case TYPE :
          result = new MIRClass();
          ((MIRClass) result).setCppClassType( (byte) 0);
          ((MIRClass) result).setCppPersistent( false);
          // TYPE classes are registered so fixDataTypes can later point "undefined" columns at
          // them.
          userDefinedTypeLib.registerUserDefinedType( schema, result, classifier.getName());
          break;
        case CALCULATION_VIEW :
        case VIEW :
          // A view with quoted identifiers off is recorded locally and with the dependencies
          // postprocessor, so both kinds of SQL parsing treat double-quoted text accordingly.
          result = new MIRSQLViewEntity();
          /*need to check for the presence of quotes*/
          if(classifier.getQuotedIdentifier() == false)
            registerQuotedIdentifierOffViews((MIRSQLViewEntity) result);
          break;
        case MATERIALIZED_VIEW :
          result = new MIRSQLViewEntity();
          ((MIRSQLViewEntity) result).setViewType((byte) 2);
          break;
        default :
          result = new MIRClass();
          break;
      }
      // Skipped only for a reused external table, so an element already in the schema keeps its
      // name, description and UDPs.
      if(toImport) {
        result.setName( classifier.getName());
        result.setDescription( classifier.getComment());
        result.setNativeType( classifier.getType().toString());
        result.setNativeId(classifier.getNativeId());
        result.setPhysicalName(classifier.getPhysicalName());
        // The case-sensitive lineage option is set only when the database does not inherit lineage
        // options. createFeature applies the same rule to columns.
        if ( classifier.getCaseSensitive() && !db.isInheritsLineageOptions()) {
          result.setLineageOption( 4096);
        }
        importObjectUDPS( classifier, result);
        
        // The catch treats an IllegalArgumentException from addNamespaceElement as a name clash.
        // The clashing element is looked up among normal elements first, then among imported ones
        // such as synonyms, so the log names both objects.
        try {
          schema.addNamespaceElement( result);
        } catch( IllegalArgumentException e) {
          MIRNamespaceElement existed = schema.getNamespaceElement(result.getName());
          if (existed == null) {
            // view or type with the same name as a synonym at the same level
            existed = schema.getImportedNamespaceElement(result.getName());
          }
          
          //Name collision resolution - last object is renamed
          schema.addNamespaceElementUniqueName(result);
          MBI_JDBC4.DBG_NAME_COLLISION_RESOLVED.log(getElementType(schema), schema.getName(), 
              getElementType(existed), existed.getName(), 
              result.getPhysicalName(), getElementType(result), result.getName(),
              getNativeId(existed), getNativeId(result));
          // The renamed element no longer matches the source object by name, so its native id is
          // dropped.
          result.setNativeId(null);
        }
      }
    }
    return result;
  }
  
  /**
   * Adds the view to quotedIdentifierOffViews, used by the SQL view parser in postprocessModel,
   * and passes it to the dependencies postprocessor.
   */
  private void
  registerQuotedIdentifierOffViews(MIRSQLViewEntity view) {
    quotedIdentifierOffViews.add(view);
    dependenciesPostprocessor.registerQuotedIdentifierOffViews(view);
  }
  
  /**
   * Joins schema and object name with a dot, e.g. "S1" and "T1" give "S1.T1". It is used both for
   * registration and for lookup of user-defined types.
   */
  private String buildQualifiedClassifierName( MIRDataPackage schema, String name) {
    return schema.getName() + "." + name;
  }
  
  /**
   * Copies each UDP of the source object onto the target. The property type is keyed by the
   * target's element type. Empty values create the property type but set no value.
   */
  private void importObjectUDPS( DbObject source, MIRElement target) {
    for( Map.Entry<String, String> entry : source.getUDPs()) {
      String udpName = entry.getKey();
      String udpValue = entry.getValue();
      setProperty( model, target, target.getElementType(), udpName, udpValue);
    }
  }

  /**
   * Fetches or creates a single-valued SQL_VARCHAR property type for this element type and name. A
   * value is stored on the target only when it is non-null and non-empty.
   */
  void setProperty( MIRStoreModel model, MIRElement target, short elementType, 
      String udpName, String udpValue) {
    MIRPropertyType pt = MIRUdpLib.fetchPropertyType(
      model, 
      elementType,                  //Repository element type,
      udpName,                      //Name of UDP,
      (byte) 0,                     //Multiplicity,
      "",                           //categoryName,
      "",                           //groupName,
      "SQL_VARCHAR",                //dataTypes
      true                          //autoImport
    );
    if ((udpValue != null) && (udpValue.length() > 0)) {
      MIRUdpLib.setPropertyValue(pt, udpValue, target);
    }
  }

  /**
   * Finds the model feature by name on the classifier resolved from the feature's owner. The
   * result is null if that classifier is missing.
   */
  private MIRFeature getFeature( Feature feature) {
    MIRFeature result;
    MIRClassifier classifier = getClassifier( feature.getClassifier());
    if ( classifier!=null) {
      result = classifier.getFeature( feature.getName());
    }else{
      result = null;
    }
    return result;
  }
  
  /**
   * Accepts only a feature with element type code 14 whose classifier has code 13, and casts it to
   * MIRAttribute. Keys and indexes are built only from such features.
   */
  private MIRAttribute getAttribute( Feature feature) {
    MIRAttribute result;
    MIRFeature mirFeature = getFeature( feature);
    if ( mirFeature!=null && mirFeature.getElementType() == 14
        && mirFeature.getClassifier().getElementType() == 13) {
      result = (MIRAttribute) mirFeature;
    }else{
      result = null;
    }
    return result;
  }

  /**
   * Resolves the owning classifier and delegates. A missing classifier is logged and yields null,
   * which importMetadata does not count as a created feature.
   */
  protected MIRFeature createFeature( Feature feature) throws MIRException {
    MIRClassifier classifier = getClassifier( feature.getClassifier());
    MIRFeature result;
    if ( classifier==null) {
      BLIB.DBG_DEBUG.log("Can't get Classifier '" + feature.getClassifier().getName() + "' for " + feature.getName());
      feature.debugFeature();
      result = null;
    }else{
      result = createFeature( classifier, feature);
    }
    return result;
  }
  
  /**
   * Creates a column or a view column of the given classifier.
   */
  protected MIRFeature createFeature( MIRClassifier classifier, 
      Feature feature) throws MIRException {
    // Creates the column with the importer's name, comment, title, default value, position and
    // nullability, and gives it a type from createTypeOrReuse. On a name clash the result depends
    // on the database type: ORACLE drops the column silently, NETEZZA and AS/400 drop it with a
    // warning, and every other type throws a MIRException.
    MIRStructuralFeature result = null;
    switch( classifier.getElementType()) {
      case 13:
        result = new MIRAttribute();
        break;
      case 25:
        result = new MIRSQLViewAttribute();
        break;
      default:
        result = new MIRAttribute();
        break;
    }
    result.setName( feature.getName());
    result.setDescription( feature.getComment());
    result.setComment(feature.getTitle());
    result.setInitialValue( feature.getDefaultValue());
    result.setPosition( (short) feature.getPosition());
    result.setOptional( feature.isNullable());
    result.setNativeId(feature.getNativeId());

    // A column definition, for example of a computed column, is kept as the UDP "Operation" on the
    // column.
    String definition = feature.getDefinition();
    if(definition != null){
        setProperty(model, result, result.getElementType(), "Operation", 
            definition);
    }
    
    if ( feature.getCaseSensitive() && !db.isInheritsLineageOptions()) {
      result.setLineageOptions( 4096);
    }
    importObjectUDPS( feature, result);
    // Identity columns always get their own derived type, because the identity settings are stored
    // on the type. A shared type would carry one column's start and increment values onto others.
    boolean makeNewType = feature.getIsIdentity();
    MIRDerivedType type = createTypeOrReuse( feature.getType(), makeNewType);
    if ( feature.getIsIdentity()) {
      MIRIdentity identity = new MIRIdentity();
      identity.setStartValue( feature.getStartValue());
      identity.setIncrementValue( feature.getIncrement());
      identity.setMaximumValue( feature.getMaxValue());
      type.addIdentity( identity);
    }
    result.addType( type);
    // The catch treats an IllegalArgumentException from addFeature as a clash with an existing
    // column of the same name.
    try {
      classifier.addFeature( result);
    } catch( IllegalArgumentException e) {
      MIRFeature existed = classifier.getFeature(result.getName());
      if(db.getDbType().equals("ORACLE")) {
        result.delete();
        result = null;
      } else if(db.getDbType().equals("NETEZZA") || db.getDbType().equals("AS/400")) {
        //NETEZZA allow to create classifiers with same and case sensetive names.
        suppressLog.showMessage(MBI_JDBC4.ERR_NAME_COLLISION.generateLogEvent(null, 
            getElementType(classifier), classifier.getName(), 
            getElementType(existed), existed.getName()));
        result.delete();
        result = null;
      } else
        throw new MIRException( duplicateNames( classifier, existed));
    }
    // Only surviving columns get the default native type "COLUMN", and only when nothing set one
    // before.
    if(result != null) {
      if(result.getNativeType() == null || result.getNativeType().isEmpty())
        result.setNativeType("COLUMN");
    }
    return result;
  }
  
  /**
   * Adds one key column to a candidate key on the column's class, creating the key on first use.
   * The key's name, uniqueness, disabled flag and primary role come from the first column seen.
   * The key becomes the class's primary key only if it is marked primary and the class has no
   * primary key yet. Columns that cannot be resolved to attributes are ignored.
   */
  private MIRCandidateKey createCandidateKey( KeyColumn pkColumn) {
    MIRAttribute attribute = getAttribute( pkColumn.getFeature());
    MIRCandidateKey result;
    if ( attribute == null) {
      result = null;
    } else {
      MIRClass classifier = (MIRClass) attribute.getClassifier();
      if ( attribute.getOptional()) {
        BLIB.DBG_DEBUG.log("The attribute " + classifier.getName() + "." 
              + attribute.getName() + " is part of Primary Key, but can contains NULL values.");
      }
      result = (MIRCandidateKey) classifier.getKey( pkColumn.getKeyName());
      if ( result==null) {
        result = new MIRCandidateKey();
        result.setName( pkColumn.getKeyName());
        result.setUniqueKey( pkColumn.getUnique());
        result.addAssociatedClass( classifier);
        if ( pkColumn.getPrimary() && classifier.getPrimaryCandidateKey()==null) {
          result.addPrimaryOfClass( classifier);
        }
        setDisabledProperty( result, pkColumn.isDisabled());
      }
      // The catch treats an IllegalArgumentException from addAttribute as the attribute already
      // being in the key. It is only logged.
      try {
        result.addAttribute( attribute);
      } catch( IllegalArgumentException e) {
        duplicateEntry( result, attribute);
      }
    }
    return result;
  }
  
  /**
   * Adds one column pair to a foreign key. The foreign key references the named candidate key of
   * the referenced class, or its primary key when no name is given. Nothing is created if either
   * column, or the referenced key, is missing.
   */
  private MIRForeignKey createAssociation( Association association) {
    MIRForeignKey result;
    KeyColumn pkColumn = association.getPkColumn();
    KeyColumn fkColumn = association.getFkColumn();
    MIRAttribute pkAttribute = getAttribute( pkColumn.getFeature());
    MIRAttribute fkAttribute = getAttribute( fkColumn.getFeature());
    if ( pkAttribute==null || fkAttribute==null) {
      result = null;
    } else {
      MIRClass pkClassifier = (MIRClass) pkAttribute.getClassifier();
      MIRClass fkClassifier = (MIRClass) fkAttribute.getClassifier();
      MIRCandidateKey pk;
      if ( pkColumn.getKeyName()!=null) {
        pk = (MIRCandidateKey) pkClassifier.getKey( pkColumn.getKeyName());
      } else{
        pk = pkClassifier.getPrimaryCandidateKey();
      }

      if ( pk==null) {
        result = null;
      }else{
        MIRKey tempKey = fkClassifier.getKey( fkColumn.getKeyName());
        // If the foreign key's name is already taken by a key that is not a foreign key, this
        // column pair is skipped rather than attached to that key.
        if ( tempKey!=null && ! (tempKey instanceof MIRForeignKey)) {
          result = null;
        }else{
          result = (MIRForeignKey) tempKey;
          if ( result == null) {
            result = new MIRForeignKey();
            result.setName( fkColumn.getKeyName());
            result.addCandidateKey( pk);
            result.addAssociatedClass( fkClassifier);
          }
          try {
            result.addAttribute( fkAttribute);
            // A role name map is added only when the columns' names differ, for example ID
            // referenced by DEPT_ID. The generate flag and "Is Disabled" property are set only in
            // that branch.
            if ( fkAttribute.getName().equals( pkAttribute.getName())==false) {
              MIRAssociationRoleNameMap roleNameMap = new MIRAssociationRoleNameMap();
              roleNameMap.addSourceAttribute( pkAttribute);
              roleNameMap.addDestinationAttribute( fkAttribute);
              result.addAssociationRoleNameMap( roleNameMap);
              result.setGenerate( !association.isDisabled());
              setDisabledProperty( result, association.isDisabled());
            }
          } catch( IllegalArgumentException e) {
            duplicateEntry( result, fkAttribute);
          }
        }
      }
    }
    return result;
  }

  /**
   * Adds one index member to the named index of its column's class, creating the index on first
   * use. Members whose feature is not an attribute of a class, as tested in getAttribute, are
   * ignored.
   */
  private MIRIndex createIndex( IndexMember indexMember) {
    MIRFeature feature = getFeature( indexMember.getFeature());
    MIRIndex result;
    if ( feature==null || feature.getElementType() != 14
        || feature.getClassifier().getElementType() != 13) {
      result = null;
    } else {
      MIRClass classifier = (MIRClass) feature.getClassifier();
      MIRAttribute attribute = (MIRAttribute) feature;
      result = classifier.getIndex( indexMember.getIndexName());
      if ( result==null) {
        result = new MIRIndex();
        result.setName( indexMember.getIndexName());
        result.setClustered( indexMember.isClustered());
        result.setUnique( indexMember.isUnique());
        result.setGenerate( !indexMember.isDisabled());
        classifier.addIndex( result);
        // When the class has a key named by the member's candidate key name, the index is bound to
        // that key and is not generated on its own. Its "Is Disabled" property is therefore
        // "true".
        MIRKey key = classifier.getKey( indexMember.getCandidateKeyName());
        if ( key!=null) {
          key.addIndex( result);
          result.setGenerate( false);
          setDisabledProperty( result, !result.getGenerate());
        }
      }
      MIRIndexMember im = new MIRIndexMember();
      im.addAttribute( attribute);
      im.setName( attribute.getName());
      // Ascending maps to sort order 1, anything else to 2.
      im.setSortOrder( indexMember.isAscending() ? (byte) 1 : (byte) 2);
      im.setPosition( indexMember.getPosition());
      im.addIndex( result);
      if(indexMember.isDisabled())
        im.setDescription("Disabled");
    }
    return result;
    
  }

  /**
   * Records the disabled state as the string UDP "Is Disabled", holding "true" or "false".
   */
  private void setDisabledProperty(MIRElement target, boolean value) {
    String udpField = "Is Disabled";
    String udpValue = String.valueOf(value);
    setProperty(model, target, target.getElementType(), udpField, udpValue);
  }

  /**
   * For class-level procedures, matches an operation of the owning class by name and position. For
   * schema-level procedures, databases with overloading match on native id ignoring case, and the
   * others match on name and position. Search stops at the first match.
   */
  private MIRStoredProcedure getProcedure( Procedure procedure) {
    MIRStoredProcedure result = null;
    if( procedure.getClassifier() != null){
      MIRClass classifierClass = getClass( procedure.getClassifier());
      if( classifierClass != null){
        Iterator<MIROperation> opIt = classifierClass.getOperationIterator();
        while (opIt.hasNext() && result == null) {
          MIROperation next = opIt.next();
          if( next instanceof MIRStoredProcedure){
            MIRStoredProcedure temp = (MIRStoredProcedure) next;
            if(temp.getName().equals(procedure.getName())){
              if(temp.getPosition() == procedure.getPosition()) {
                result = temp;
              }
            }
          }
        }
      }
    }else{
      MIRDataPackage schema = getSchema( procedure.getSchema());
      if (schema != null){
        Iterator<MIRNamespaceElement> it = schema.getNamespaceElementIterator();
        while (it.hasNext() && result == null) {
          MIRNamespaceElement next = it.next();
          if(next instanceof MIRStoredProcedure){
            MIRStoredProcedure temp = (MIRStoredProcedure) next;
            if (db.supportsOperationsOverloading == true){
              if(temp.getNativeId().equalsIgnoreCase(procedure.getNativeId()))
                result = temp;
            }else{
              if(temp.getName().equals(procedure.getName())) {
                if (temp.getPosition() == procedure.getPosition()) {
                  result = temp;
                }
              }
            }
          }
        }
      }
    }
    return result;
  }
  
  /**
   * Suffix for procedure parameter datasets. postprocessModel uses the same suffix to find their
   * columns and clear their native type.
   */
  private final String ParametersSuffix = "_params";

  /**
   * Creates a stored procedure with two empty datasets: parameters named name + "_params" (for
   * "P1" that is "P1_params") and results named after the procedure. It is added to its owning
   * class when it has one, otherwise to the schema under a unique name. It returns null when the
   * schema or a named owning class is missing.
   */
  protected MIRStoredProcedure createProcedure( Procedure procedure) {
    String nativeType;
    MIRDataPackage schema = getSchema( procedure.getSchema());
    MIRStoredProcedure result = null;
    if ( schema == null) {
      MBI_JDBC4.WRN_PROC_SCHEMA_NF.log(procedure.getSchema().getName());
      result = null;
    } else {
      MIRClass classifier = null;
      if ( procedure.getClassifier() != null) {
        classifier = getClass( procedure.getClassifier());
      }
      // When an owning class is named but was not imported, the procedure is skipped with a
      // warning rather than moved to schema level.
      if ( procedure.getClassifier() != null && classifier == null) {
        suppressLog.showMessage(MBI_JDBC4.WRN_PROC_CLASSIFIER_NF.generateLogEvent(null, procedure.getClassifier().getName(), 
            procedure.getSchema().getName()));
      } else {
        result = new MIRStoredProcedure();
        result.setName( procedure.getName());
        result.setDescription( procedure.getComment());
        result.setPosition( (short) procedure.getPosition());
        nativeType = procedure.getNativeType();
        result.setNativeType(nativeType);
        result.setNativeId(procedure.getNativeId());
        // creating custom parameters dataset
        MIRDataSet paramsRes = new MIRDataSet();
        paramsRes.setNativeType("parameters");
        paramsRes.setName(procedure.getName() + ParametersSuffix);
        result.addParametersDataSet(paramsRes);

        // creating custom result dataset
        MIRDataSet custResult = new MIRDataSet();
        custResult.setName(procedure.getName());
        custResult.setNativeType("result");
        result.addResultDataSet(custResult);
        
        if(!procedure.getQuotedIdentifier())
          quotedIdentifierOffOperations.add(result);

        if ( classifier != null) {
          classifier.addOperation( (MIROperation) result);
        } else if ( schema.addNamespaceElementUniqueName( result)) {
          if(db.supportsOperationsOverloading == false)
            MBI_JDBC4.MSG_DUPLICATE_PROC_NAMES.log(procedure.getName());
        }
      }
    }
    return result;
  }

  /**
   * Attaches an argument to its procedure, found with getProcedure. A RESULT argument only
   * supplies a missing return type and returns null. Others become MIRArguments with a kind code,
   * a position, a type and a default value, added under a unique name. A missing procedure is
   * logged and the argument dropped.
   */
  private MIRArgument createArgument(Argument argument) {
    MIRArgument result;
    MIRStoredProcedure procedure = getProcedure( argument.getProcedure());
    if ( procedure == null) {
      Procedure proc = argument.getProcedure();
      suppressLog.showMessage(MBI_JDBC4.WRN_ARG_PROC_NF.generateLogEvent(null,
             String.format( "%s.%s.%s", argument.getSchemaName(), argument.getProcedureName(), argument.getName()),
              String.format( "%s.%s (%s, %s)", 
                      proc.getSchemaName(), proc.getName(), proc.getNativeId(), proc.getPosition())));
      result = null;
    } else {
      MIRDerivedType type = createTypeOrReuse( argument.getType(), false);
      if ( argument.getKind()==Argument.ArgumentType.RESULT) {
        // the result argument only sets a missing return type
        if(procedure.getReturnType() == null) {
          procedure.addReturnType( type);
        }
        result = null;
      }else {
        short position = (short) argument.getPosition();
        String name = argument.getName();
        // Unnamed arguments are named from their position, e.g. position 3 gives "arg3".
        if ( name == null || name.isEmpty()) {
          suppressLog.showMessage(MBI_JDBC4.WRN_ARG_NONAME.generateLogEvent(null, 
              argument.getSchemaName() + "/" + argument.getProcedureName()));
          name = "arg" + position;
        }
        result = new MIRArgument();
        result.setName( name);
        result.setDescription( argument.getComment());
        // Kind codes: IN is 1, OUT is 2, IN_OUT is 3, and any other kind is 0.
        switch(argument.getKind()) {
          case IN: 
            result.setKind( (byte) 1);
            break;
          case OUT: 
            result.setKind( (byte) 2);
            break;
          case IN_OUT: 
            result.setKind( (byte) 3);
            break;
          default:
            result.setKind( (byte) 0);
            break;
          }
        result.setPosition( position);
        result.addType( type);
        result.setDefaultValue( argument.getDefaultValue());
        procedure.addArgumentUniqueName( result);
      }
    }
    return result;
  }

  /**
   * Creates an empty synonym among the schema's imported elements. Its target is filled in later
   * by resolveSynonyms. The synonym is created only if no normal or imported element already has
   * that name; otherwise it is skipped with a duplicate warning carrying typeInfo ("private" or
   * "public"). A null schema records the synonym in synonymsToRemove.
   */
  private MIRSynonym createSynonym( MIRDataPackage schema, Synonym synonym, String typeInfo) throws MIRException {
    MIRSynonym result;
    if ( schema == null) {
      suppressLog.showMessage(MBI_JDBC4.WRN_ALIAS_SCHEMA_NF.generateLogEvent(null, synonym.getSchema().getName(), synonym.getName()));
      synonymsToRemove.add(synonym);
      result = null;
    } else {
      result = null;
      String name = synonym.getName();

      try {
        if ( schema.getNamespaceElement( name) == null) {
          if ( schema.getImportedNamespaceElement( name) == null) {
            result = new MIRSynonym();
            result.setNativeType(synonym.getSynonymType().toString());
            result.setName( name);
            schema.addImportedNamespaceElement( result);
          } else {
            suppressLog.showMessage(MBI_JDBC4.WRN_SYNONYM_NAME_IS_DUPLICATE.generateLogEvent(null, 
                synonym.getName(), schema.getName(), typeInfo));
          }
        } else {
          suppressLog.showMessage(MBI_JDBC4.WRN_SYNONYM_NAME_IS_DUPLICATE.generateLogEvent(null, 
              synonym.getName(), schema.getName(), typeInfo));
        }
      } catch( IllegalArgumentException e) {
        // The catch treats an IllegalArgumentException as a name clash that the checks above did
        // not catch, and turns it into a MIRException naming both objects.
        MIRNamespaceElement existed = schema.getNamespaceElement( name);
        if (existed == null) {
          existed = schema.getImportedNamespaceElement(name);
        }
        throw new MIRException( duplicateNames( schema,existed));
      }
    }
    return result;
  }

  private void resolveSynonyms( MIRDataPackage schema, Synonym synonym) throws MIRException {
    MIRNamespaceElement iatObject = schema.getImportedNamespaceElement( synonym.getName());
    if ( iatObject instanceof MIRSynonym) {
      MIRSynonym mirSynonym = (MIRSynonym) iatObject;
      Classifier classifier = synonym.getClassifier();
      MIRNamespaceElement element = getSynonymReference( classifier);
      // createConnection must run first: it creates the connection package that createClassifier
      // then finds through getSchema. For a default-catalog schema it creates nothing, and
      // createClassifier returns null.
      if ( element == null && !isImportedSchema(classifier.getSchema())) {
        // trying to import
        createConnection( classifier.getSchema());
        element = createClassifier( classifier);
        if ( element != null) {
          element.setNativeType( MIRElementType.toCppString( (short) 49));
          
          // setting the mock feature (sign of external database usage)
          List< Feature> dbLinkFeatures = synonym.getDbLinkSynonymFeatures();
          if ( dbLinkFeatures.isEmpty()) {
            addStarFeature((MIRClassifier)element);
          } else {
            for( Feature feature : dbLinkFeatures) {
              createFeature((MIRClassifier)element, feature);
            }
          }
          BLIB.DBG_DEBUG.log("Resolved external database schema '" 
              + classifier.getSchema() 
              + "' for synonym " + element.getPath(false));
        }
      }
      if ( element==null) {
        suppressLog.showMessage(MBI_JDBC4.SYNONYM_NOREF.generateLogEvent(null, synonym.getName()));
        mirSynonym.delete();
      }else{
        // Follows the chain of synonyms (element type code 49) from the target. If the chain
        // reaches this synonym, for example A to B to A, the synonym is deleted and left
        // unattached.
        MIRObject chainedObject = element;
        boolean badChain = false;
        while ( !badChain && chainedObject!=null
            && ( (MIRModelObject)chainedObject).getElementType() == 49) {
          if ( chainedObject.equals( mirSynonym)) {
            suppressLog.showMessage(MBI_JDBC4.ERR_SYNONYM_LOOP.generateLogEvent(null, 
                synonym.getName(), synonym.getRefName()));
            mirSynonym.delete();
            badChain = true;
          }else{
            chainedObject = ( (MIRSynonym) chainedObject).getModelObject();
          }
        }
        // A synonym that already points at an object keeps that link. This can happen when the
        // same public synonym is resolved again for another schema.
        if ( badChain==false && mirSynonym.getModelObject()==null) {
          element.addSynonym( mirSynonym);
        }
      }
    }
  }

  private void addStarFeature(MIRClassifier classifier) {
    // name = '*', type = char
    MIRStructuralFeature feature = new MIRAttribute();
    feature.setName("*");
    feature.setPosition( (short) 1);
    feature.addType( createTypeOrReuse( new Type("", "", "char", "char"), false));
    classifier.addFeature( feature);
  }

  /**
   * Appends imported source text to the object it belongs to by prepending each chunk: view text
   * goes to the view statement, procedure text to the procedure semantics, type text to the
   * PACKAGE_BODY property, and trigger text to the trigger. Objects that cannot be found are
   * skipped; only missing views are logged.
   */
  private void createSqlText( SqlText sqlText) {
    if ( sqlText.getObjectType() == SqlText.ObjectType.VIEW) {
      MIRSQLViewEntity entity = getView( sqlText.getClassifier());
      if(entity != null) {
        String currentSqlText = entity.getViewStatement();

        // Prepending means chunks must arrive last-first to end up in source order. importMetadata
        // achieves this by removing SQL texts from the end of the list.
        entity.setViewStatement( sqlText.getSqlText() + currentSqlText);
      } else {
        BLIB.DBG_DEBUG.log(String.format("Can't create View text because view '%s.%s.%s' was not found.", 
            sqlText.getClassifier().getCatalogName(), 
            sqlText.getClassifier().getSchemaName(), 
            sqlText.getClassifier().getName()));
      }
    } else if(sqlText.getObjectType() == SqlText.ObjectType.PROCEDURE) {
      //Find procedure
      MIRStoredProcedure procedure = getProcedure(sqlText.getProcedure());

      if(procedure != null) {
        String currentSemantics = procedure.getSemantics();
        procedure.setSemantics(sqlText.getSqlText() + currentSemantics);
      }
    } else if(sqlText.getObjectType() == SqlText.ObjectType.TYPE) {
      //Find type
      MIRClass type = getClass(sqlText.getClassifier());
      if(type != null) {
        MIRPropertyValue value = type.getPropertyValue(PACKAGE_BODY);
        String packageBody = "";
        if(value != null )
          packageBody = value.getValue();
        ModelProcessor.this.setProperty(model, type, type.getElementType(), 
            PACKAGE_BODY, sqlText.getSqlText() + packageBody);
      }
    } else if(sqlText.getObjectType() == SqlText.ObjectType.TRIGGER) {
      // When no trigger matches, the text is attached to the matching procedure instead, if there
      // is one.
      MIRTrigger trigger = getTrigger(sqlText.getTrigger());
      
      if(trigger != null) {
        trigger.setSemantics( sqlText.getSqlText() + trigger.getSemantics());
      } else {
        MIRStoredProcedure procedure = getProcedure( sqlText.getProcedure());
        if ( procedure != null) {
          procedure.setSemantics( sqlText.getSqlText() + procedure.getSemantics());
        }
      }
    }
  }

  /**
   * Maps an importer type to a MIRDerivedType through the database's type converter, or builds an
   * "undefined" type when there is no converter. Unless a new type is forced, an existing
   * non-identity derived type with the same name and native data type (ignoring case) is reused.
   * Otherwise the new type is added to the model over its base type.
   */
  protected MIRDerivedType createTypeOrReuse( Type type, boolean createNewDerivedType) {
    String nativeType = type.getDisplayName();
    String bridgeType = type.getName();
    int size = type.getSize();
    int scale = type.getScale();
    MIRDerivedType result=null;
    MIRDataTypeConverter converter = db.getTypeConverter();
    if ( converter != null) {
      result = converter.getImportType( bridgeType, size, scale, nativeType);
      // When the converter yields an undefined type, the bridge type name is parsed and converted
      // again. A parsed length or scale greater than 0 overrides the given one; for example,
      // parsed length 20 with size 0 gives 20, and parsed length 0 keeps the size.
      if ( MIRDataTypeConverter.isUndefined( result)) {
    	MIRDataTypeLib.MIRParsedType parsedType = MIRDataTypeLib.MIRParsedType.parseSqlType(bridgeType);
    	int newSize = (parsedType.getIntLength() > 0) ? parsedType.getIntLength() : size;
    	int newScale = (parsedType.getIntScale() > 0) ? parsedType.getIntScale() : scale;
        result = converter.getImportType( parsedType.getTypeName(), newSize, newScale, nativeType);
        if ( MIRDataTypeConverter.isUndefined( result) 
            && isNativeTypeUndefined( bridgeType)==false) {
          // A type that stays undefined is recorded for the debug summary, unless its bridge name
          // is itself "UNDEFINED".
          undefinedDatatypes.add( bridgeType + "/" + nativeType);
        }
      }
    } else {
      result = new MIRDerivedType();
      result.setName( bridgeType);
      result.setLength( size);
      result.setScale( scale);
      result.setDataType( "undefined");
    }
    
    // searching for the same MIRDerivedType instances
    MIRDerivedType foundType = (MIRDerivedType) getType( result);
    if(createNewDerivedType)
      createDerivedType( model, result);
    else{
      if(foundType == null || foundType.getIdentity() != null){
        createDerivedType( model, result);
      }else{
        if(foundType.getNativeDataType ().equalsIgnoreCase( nativeType) && 
            foundType.getIdentity() == null) {
          //Reuse existing derivedType
          result = foundType;
        }else{
          //create new derivedType 
          createDerivedType( model, result);
        }
      }
     }

    return result;
  }

  /**
   * Case-insensitive test for the literal "UNDEFINED", used by createTypeOrReuse and fixDataTypes.
   */
  private boolean isNativeTypeUndefined(String nativeType) {
    return nativeType.equalsIgnoreCase("UNDEFINED");
  }

  /**
   * Returns the first model type with the same element type code and exact name, where neither it
   * nor the probe has an identity. It returns null if the probe has an identity, so identity types
   * are never reused.
   */
  private MIRType getType( MIRDerivedType type) {
    MIRType result = null;
    for( MIRType t : model.getTypes()) {
      if ( t.getElementType() == type.getElementType()
          && t.getName().equals( type.getName()) 
          && ((MIRDerivedType)t).getIdentity() == null
          && type.getIdentity() == null) {
        result = t;
        break;
      }
    }
    return result;
  }

  /**
   * Derives the type from the model's base type for its data type's logical name, then adds it to
   * the model.
   */
  private void createDerivedType( MIRStoreModel model, MIRDerivedType type) {
    type.addDerivedFromConcreteType( 
      MIRTypeLib.getBaseType( model, MIRBaseTypeList.getLogicalName( type.getDataType())));
    model.addType( type);
  }

  /**
   * Builds the name-collision message text for a MIRException. The thrower does not log it.
   */
  private static synchronized String duplicateNames( MIRElement obj1, MIRElement obj2) {
    return MBI_JDBC4.ERR_NAME_COLLISION.getMessage(getElementType(obj1), obj1.getName(), 
        getElementType(obj2), obj2.getName());
  }

  /**
   * Logs, without failing, that an attribute is already part of a key.
   */
  private static synchronized void duplicateEntry( MIRElement obj1, MIRElement obj2) {
    MBI_JDBC4.WRN_DUPLICATE_ENTRY.log(getElementType(obj1), obj1.getName(), 
          getElementType(obj2), obj2.getName());
  }

  /**
   * Labels elements in messages by native type, falling back to the element type name when the
   * native type is empty.
   */
  private static synchronized String getElementType( MIRElement obj) {
    if(obj.getNativeType().isEmpty() == false)
      return( obj.getNativeType());
    else
      return( MIRElementType.getName( obj.getElementType()));
  }
  
  /**
   * Null-safe label for collision messages: an empty string when there is no element or no native
   * id.
   */
  private static synchronized String getNativeId(MIRElement obj) {
    if (obj != null && !obj.getNativeId().isEmpty())
      return( "(native id = " + obj.getNativeId() + ")");
    else
      return( "");
  }

  /**
   * Counter for naming unnamed constraints. It is set to the constraint count before the loop and
   * decremented per unnamed constraint.
   */
  int constraintsCount = 0;
  // unnamed constraints are named constraint_<number>
  private void createConstraint(Constraint constraint) {
    MIRClassifier classifier = getClassifier( constraint.getClassifier());
    if ( classifier == null) {
      return;
    } else {
      String name = constraint.getName();
      if ( name==null || name.isEmpty()) {
        name = "constraint_" + constraintsCount--;
      }
      
      MIRBusinessRule br = new MIRBusinessRule();
      br.setName(name);
      br.setType((byte) 3);
      br.setValue(constraint.getText());
      model.addBusinessRule(br);
      classifier.addAssociatedBusinessRule(br);
    }
  }
  
  /**
   * Creates a sequence with an identity holding its start, increment, bounds, cache and cycle
   * settings. Each bound is set only when non-null. The data type comes from the type
   * createTypeOrReuse produces. A schema-level sequence is added under a unique name; otherwise it
   * goes to the model's types and is marked as imported by the schema. A missing schema skips the
   * sequence.
   */
  private void createSequence( Sequence sequence) {
    MIRDataPackage schema = getSchema( sequence.getSchema());
    if ( schema == null) {
      return;
    }
    MIRSequence mirSequence = new MIRSequence();
    mirSequence.setName( sequence.getName());
    mirSequence.setDescription( sequence.getComment());
    mirSequence.setDesignLevel( (byte) 2);

    MIRIdentity identity = new MIRIdentity();
    mirSequence.addIdentity( identity);
    
    MIRType type = createTypeOrReuse( sequence.getType(), false);
    if(type.getActualType() != null)
      mirSequence.setDataType( type.getActualType().getDataType());
    else
      BLIB.DBG_DEBUG.log("Can't create type '" + sequence.getTypeName() + "' for a sequence");
    mirSequence.setNativeDataType( sequence.getTypeDisplayName());
    mirSequence.setLength( sequence.getSize());
    mirSequence.setScale( sequence.getScale());
    
    if ( sequence.getStartValue()!=null) {
      identity.setStartValue( sequence.getStartValue().toString());
    }
    if ( sequence.getIncrementalValue()!=null) {
      identity.setIncrementValue( sequence.getIncrementalValue().toString());
    }
    if ( sequence.getMaxValue()!=null) {
      identity.setMaximumValue( sequence.getMaxValue().toString());
    }
    if ( sequence.getMinValue()!=null) {
      identity.setMinimumValue( sequence.getMinValue().toString());
    }
    if ( sequence.getCacheOption()!=null) {
      identity.setCache( sequence.getCacheOption());
    }
    identity.setCycle( sequence.getCycleOption());
    mirSequence.setNativeType("SEQUENCE");
    if ( sequence.getParentIsSchema()) {
      schema.addNamespaceElementUniqueName( mirSequence);
    } else {
      //Added this sequence as not imported by package
      model.addType( mirSequence);
      mirSequence.addImportedByPackage( schema);
    }
  }
  
  /**
   * Creates or reuses a trigger on a table, a view or a schema, then sets the fire-on flag for its
   * event and its generate and disabled state. Database triggers are only logged. A missing schema
   * or a missing named table or view returns null with a warning.
   */
  private MIRTrigger createTrigger( Trigger trigger) {
    MIRTrigger result = null;
    MIRDataPackage schema = getSchema( trigger.getSchema());
    switch( trigger.getOwnerType()) {
      case DATABASE:
        BLIB.DBG_DEBUG.log("The database trigger '" + trigger.getName() + "' is not supported");
        break;
      case VIEW:
        if ( schema == null) {
          MBI_JDBC4.WRN_TRIGG_SCHEMA_NF.log(trigger.getSchema().getName());
          return null;
        } else {
          Classifier classifier = trigger.getClassifier();
          if ( classifier != null) {
            MIRSQLViewEntity entity = getView( classifier);
            if ( entity == null) {
              MBI_JDBC4.WRN_TRIGG_CLASSIFIER_NF.log( 
                  classifier.getName(), trigger.getSchema().getName());
              return null;
            }
            // If the view or table already has an operation with this name that is not a trigger,
            // nothing is created and the result stays null.
            MIROperation operation = entity.getOperation( trigger.getName());
            if ( operation == null) {
              result = createTriggerObj( trigger);
              entity.addOperation( result);
            }else if ( operation instanceof MIRTrigger) {
              result = (MIRTrigger) operation; 
            }
          }
        }
        break;
      case TABLE:
        if ( schema == null) {
          MBI_JDBC4.WRN_TRIGG_SCHEMA_NF.log(trigger.getSchema().getName());
          return null;
        }else{
          MIRClass classifier = null;
          Classifier tc = trigger.getClassifier();
          if ( tc != null) {
            classifier = getClass( tc);
          }
          if ( tc != null && classifier==null) {
            MBI_JDBC4.WRN_TRIGG_CLASSIFIER_NF.log(
                tc.getName(), trigger.getSchema().getName());
            return null;
          } else if ( tc != null) {
            MIROperation operation = classifier.getOperation( trigger.getName());
            if ( operation == null) {
              result = createTriggerObj( trigger);
              classifier.addOperation( result);
            }else if ( operation instanceof MIRTrigger) {
              result = (MIRTrigger) operation; 
            }
          }
        }
        break;
      case SCHEMA:
        if ( schema == null) {
          MBI_JDBC4.WRN_TRIGG_SCHEMA_NF.log(trigger.getSchema().getName());
          return null;
        }else{
          result = getTrigger( trigger);
          if ( result == null) {
            result = createTriggerObj( trigger);
            /*There may be a name conflict
             * Just rename it*/
            schema.addNamespaceElementUniqueName( result);
          }
        }
        break;
    }
    // Each call sets one event flag; repeated calls for the same reused trigger add further flags,
    // for example INSERT then UPDATE.
    if ( result != null) {
      switch( trigger.getEventType()) {
        case INSERT:
          result.setFireOnInsert( true);
          break;
        case UPDATE:
          result.setFireOnUpdate( true);
          break;
        case DELETE:
          result.setFireOnDelete( true);
          break;
      }
      result.setGenerate( !trigger.isDisabled());
      setDisabledProperty(result, trigger.isDisabled());
    }
    return result;
  }
  
  /**
   * Builds a bare trigger from the importer's name, comment and type. The caller decides where to
   * attach it.
   */
  private MIRTrigger createTriggerObj( Trigger trigger) {
    MIRTrigger result = new MIRTrigger();
    result.setName( trigger.getName());
    result.setDescription( trigger.getComment());
    result.setTriggerType( trigger.getType());
    result.setDesignLevel( (byte) 2);
    return result;
  }

  /**
   * Finds an existing trigger by name and position: among the operations of its table, or else of
   * its view, or among the schema's elements when it has no classifier.
   */
  private MIRTrigger getTrigger( Trigger trigger) {
    MIRTrigger result = null;
    if( trigger.getClassifier() != null){
      Iterator<MIROperation> it = null;
      MIRClass classifier = getClass( trigger.getClassifier());
      if( classifier != null){
        it = classifier.getOperationIterator();
      }else{
        MIRSQLViewEntity entity = getView( trigger.getClassifier());
        if ( entity != null){
          it = entity.getOperationIterator();
        }
      }
      if(it != null){
        while (it.hasNext() && result == null){
          MIROperation next = it.next();
          if ( next instanceof MIRTrigger){
            MIRTrigger temp = (MIRTrigger) next;
            if(temp.getName().equals(trigger.getName())){
              if(temp.getPosition() == trigger.getPosition()) {
                result = temp;
              }
            }
          }
        }
      }
    } else {
      MIRDataPackage schema = getSchema( trigger.getSchema());
      if (schema != null){
        Iterator<MIRNamespaceElement> it = schema.getNamespaceElementIterator();
        while (it.hasNext() && result == null){
          MIRNamespaceElement next = it.next();
          if ( next instanceof MIRTrigger){
            MIRTrigger temp = (MIRTrigger) next;
            if(temp.getName().equals(trigger.getName())) {
              if(temp.getPosition() == trigger.getPosition()) {
                result = temp;
              }
            }
          }
        }
      }
    }
    return result;
  }
  
  /**
   * Parses each PACKAGE class's stored body with the DDL parser, only for ORACLE models, using one
   * observer per schema. It must run after createSqlText has filled PACKAGE_BODY. A package with
   * no body is parsed as an empty string.
   */
  private void processPackages() {
    String packageType = Classifier.ClassifierType.PACKAGE.toString();
    DdlParser.DatabaseType dbType = null;
    String dbTypeName = model.getSystemType();
    if(dbTypeName.equals("ORACLE"))
      dbType = DdlParser.DatabaseType.ORACLE;
    if(dbType != null) {
      for( MIRDataPackage schema : model.getDataPackages()) {
        DdlParserObserver observer = new DdlParserObserver(model, schema.getName(), "");
      for( MIRNamespaceElement element : schema.getNamespaceElements()) {
        if ( element instanceof MIRClass &&
            element.getNativeType().equalsIgnoreCase(packageType)) {
          MIRClass packageClass = (MIRClass) element;
          String packageProps = "";
          MIRPropertyValue value = packageClass.getPropertyValue(PACKAGE_BODY);
          if(value != null )
            packageProps = "CREATE " + value.getValue();
          // The stored body lacks the leading keyword, so "CREATE " is prefixed before parsing.
          StringReader reader = new StringReader(packageProps);
          DdlParser parser = new DdlParser();
          // Any failure, including Errors, only logs the package and its code, so one bad package
          // does not stop the others.
          try {
            parser.parse(dbType, reader , observer);
          } catch (Throwable e) {
            BLIB.DBG_DEBUG.log("The package " + 
                         schema.getName() + "." + packageClass.getName() + 
                         " was not parsed. The package code: " + packageProps);
          }
        }
      }
      }
    }
  }
  
  /**
   * The "External" store connection, set by viewExternalSourcesLineagePreprocess.
   * processCandidateSchema creates its packages under it.
   */
  MIRStoreConnection externalConnection = null; 
  
  /**
   * The last schema createSchema built in importSchemaMetadata. getSchema records missing schemas
   * as its dependencies. importMetadata never sets it.
   */
  private Schema currentSchema;
  
  /**
   * Finds or creates the "External" store connection with store type 0.
   */
  private void viewExternalSourcesLineagePreprocess() {
    externalConnection = model.getStoreConnection(externalViewSourcesConnectionName);
    if(externalConnection == null) {
      externalConnection = new MIRStoreConnection();
      externalConnection.setName(externalViewSourcesConnectionName);
      externalConnection.setStoreType((byte) 0);
      model.addStoreConnection(externalConnection);
    }
  }
  
  /**
   * Removes the "External" connection again when it ended up with no packages.
   */
  private void viewExternalSourcesLineagePostprocess() {
    MIRStoreConnection connection = model.getStoreConnection(externalViewSourcesConnectionName);
    if(connection != null && connection.getConnectionPackageCount() == 0) {
      //remove empty external connection
      model.removeStoreConnection(connection);
    }
  }
  
  /**
   * Deletes foreign keys whose columns do not map exactly onto the attributes of their candidate
   * key. Each foreign key attribute is mapped to its parent attribute; missing mappings are
   * dropped.
   */
  private void removeDamagedForeignKeys() {
    for (MIRDataPackage mirdp : model.getDataPackages()) {
      for (MIRNamespaceElement element : mirdp.getNamespaceElements()) {
        if(element instanceof MIRClass) {
          MIRClass mirc = (MIRClass) element;

          ArrayList<MIRForeignKey> listToDel = new ArrayList<MIRForeignKey>();

          for (MIRKey key : mirc.getKeys()) {
            if(key instanceof MIRForeignKey) {
              MIRForeignKey fk = (MIRForeignKey) key;
              MIRCandidateKey ck = (MIRCandidateKey) fk.getCandidateKey();
              SortedSet<MIRAttribute> ca = ck.getAttributes();
              SortedSet<MIRAttribute> fa = fk.getAttributes();

              ArrayList<MIRAttribute> tmp = new ArrayList<MIRAttribute>();
              for (MIRAttribute attr : fa) {
                MIRAttribute parentAttribute = MIRRelationalLib.getParentAttribute(attr, fk);
                if(parentAttribute != null)
                  tmp.add(parentAttribute);
              }
              // For example, with candidate key (ID, REGION) and only ID mapped, 1 is not 2 and
              // the key is deleted. Checking the size too rejects mappings that contain
              // duplicates.
              if(!tmp.containsAll(ca) || ca.size() != tmp.size())
                listToDel.add(fk);
            }
          }

          // Deletion happens after the scan over mirc.getKeys(), so the key collection is not
          // modified while it is being iterated.
          for(MIRForeignKey key : listToDel) {
            MBI_JDBC4.WRN_FOREIGNKEY_WITHOUT_CANDIDATEKEY.log(key.getName(), mirdp.getName(), mirc.getName(),
                ((MIRCandidateKey)key.getCandidateKey()).getParent().getName());
            mirc.removeKey(key);
            key.delete();
          }
        }
      }
    }
  }
  
  /**
   * Moves the contents of every database schema whose native type is "Candidate" into a same-named
   * package under the "External" connection, then deletes the emptied schemas.
   */
  private void postProcessCandidateSchemas() {
    viewExternalSourcesLineagePreprocess();
    Set<MIRDataPackage> packagesToDelete = new HashSet<MIRDataPackage>();
    for( MIRDataPackage schema : model.getDataPackages()) {
      if ( schema.getNativeType().equalsIgnoreCase( "Candidate") 
          && (schema instanceof MIRDatabaseSchema)) {
        processCandidateSchema( (MIRDatabaseSchema) schema);
        packagesToDelete.add( schema);
      }
    }
    for(MIRDataPackage connPackage : packagesToDelete) {
      connPackage.delete();
    }
  }
  
  private void processCandidateSchema( MIRDatabaseSchema schema) {
    MIRDataPackage localSchema = createPackage( externalConnection, schema.getName());
    // Iterates over a copy, because elements are removed from the schema inside the loop.
    for ( MIRNamespaceElement element : new HashSet<MIRNamespaceElement>(schema.getNamespaceElements())) {
      schema.removeNamespaceElement( element);
      localSchema.addNamespaceElement( element);
    }
  }

  /**
   * Imports a single schema. A list with more than one name is rejected with
   * IllegalArgumentException. The steps match importMetadata, but every list is only filtered by
   * schema name, not emptied. After postprocessing, the external schemas the result depends on are
   * registered with the dependencies analyzer.
   */
  public MIRStoreModel importSchemaMetadata(ImportBridge bridge, DatabaseImporter db,
                                              List<String> schemaNames) throws MIRException {
    if(schemaNames.size() > 1){
      throw new IllegalArgumentException();
    }
    
    this.db = db;

    // Create model
    MBI_JDBC4.MSG_SET_MODELPROP.log();
    model = createModel();
    userDefinedTypeLib = new UserDefinedTypeLib( model);

    // Create metadata origin
    MBI_JDBC4.MSG_CREATING_METAORIGIN.log();
    model.addMetadataOrigin(bridge.generateMetadataOrigin());
    // Without any columns, the model returned holds only model properties and the metadata origin.
    if ( db.getFeatures().isEmpty()) {
      MBI_JDBC4.ERR_NO_FEATURES.log();
      return model;
    }

    MBI_JDBC4.MSG_CREATING_SCHEMES.log( schemaNames.size());
    int count = 0;
    // Create Data Packages, Store Connections, and Packages
    db.getSchemas().stream()
        .filter(schema -> schemaNames.contains(schema.getName()))
        .forEach(schema -> {
            // currentSchema is set only for a schema createSchema actually created or found, so a
            // schema of a foreign catalog leaves it unchanged.
            if (createSchema(schema) != null) {
              currentSchema = schema;
          }
      });
    
    // Create classifiers; check and report any name duplications
    if( !db.getClassifiers().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_CLASSFIERS.log( db.getClassifiers().size());
      for (Classifier classifier : db.getClassifiers()) {
        if ( schemaNames.contains(classifier.getSchema().getName())) {
          createClassifier( classifier);
          count++;
        }
      }
      BLIB.DBG_DEBUG.log("Created " + count + " classifiers.");
    }

    // Constraints, columns, keys, foreign keys and indexes need classifiers to attach to, so they
    // are skipped when no classifier was created. Procedures and the later steps still run.
    if ( count > 0) {
      // Create Contraints
      if( !db.getConstraints().isEmpty()) {
        constraintsCount = db.getConstraints().size();
        MBI_JDBC4.MSG_CREATING_CONSTRAINTS.log(constraintsCount);
        for (Constraint constraint : db.getConstraints()) {
          createConstraint( constraint);
        }
      }
          
      // Create features (columns & SQL view columns)
      if ( !db.getFeatures().isEmpty()) {
        count = 0;
        MBI_JDBC4.MSG_CREATING_FEATURES.log( db.getFeatures().size());
        for (Feature obj : db.getFeatures()) {
          if ( schemaNames.contains(obj.getClassifier().getSchema().getName())) {
            createFeature( obj);
            count++;
          }
        }
        BLIB.DBG_DEBUG.log("Created " + count + " features.");
      }

      // Create PK's = candidate keys
      if ( !db.getCandidateKeyColumns().isEmpty()) {
        MBI_JDBC4.MSG_CREATING_PK.log(db.getCandidateKeyColumns().size());
        for (KeyColumn obj : db.getCandidateKeyColumns()) {
          if ( schemaNames.contains(obj.getSchemaName())) {
            createCandidateKey( obj);
          }
        }
      }
      // Create FK's = associations
      if ( !db.getForeignKeyColumns().isEmpty()) {
        MBI_JDBC4.MSG_CREATING_FK.log( db.getForeignKeyColumns().size());
        for(Association obj : db.getForeignKeyColumns()) {
          if ( schemaNames.contains(obj.getFkColumn().getSchemaName())) {
            createAssociation(obj);
          }
        }
        // Runs after all foreign key columns have been added, because a partially built key would
        // otherwise fail the attribute comparison.
        removeDamagedForeignKeys();
      }

      // Create indexes
      if ( !db.getIndexMembers().isEmpty()) {
        MBI_JDBC4.MSG_CREATING_INDEXES.log( db.getIndexMembers().size());
        SortedSet<MIRIndex> indexes = new TreeSet<MIRIndex>();
        for (IndexMember indexMember : db.getIndexMembers()) {
          if ( schemaNames.contains(indexMember.getSchemaName())) {
            MIRIndex index = createIndex( indexMember);
            if ( index != null) {
              indexes.add( index);
            }
          }
        }
        // An index bound to a key keeps the binding only if it has as many members as the key has
        // attributes. For example, an index on A alone bound to key (A, B) loses its key.
        for( MIRIndex index : indexes) {
          if ( index.getKey()!=null 
            && index.getIndexMemberCount() != index.getKey().getAttributeCount()) {
            index.removeKey();
          }
        }
      }
    }
    
    // Create stored procedures
    if( !db.getProcedures().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_PROCEDURES.log( db.getProcedures().size());
      for (Procedure obj : db.getProcedures()) {
        if ( schemaNames.contains(obj.getSchemaName())) {
          createProcedure(obj);
        }
      }
    }
    
    // Create triggers
    if( !db.getTriggers().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_TRIGGERS.log( db.getTriggers().size());
      for (Trigger obj : db.getTriggers()) {
        if ( schemaNames.contains(obj.getSchemaName())) {
          createTrigger(obj);
        }
      }
    }
    
    // Create arguments
    if( !db.getArguments().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_ARGUMENTS.log( db.getArguments().size());
      for (Argument obj : db.getArguments()) {
        if ( schemaNames.contains(obj.getSchemaName())) {
          createArgument(obj);
        }
      }
    }
    
    // Create sequences  
    if( !db.getSequences().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_SEQUENCES.log( db.getSequences().size());
      for (Sequence obj : db.getSequences()) {
        if ( schemaNames.contains(obj.getSchemaName())) {
          createSequence( obj);
        }
      }
    }
    
    // Create public and private synonyms
    List<Synonym> publicSynonyms = db.getPublicSynonyms();
    // Synonyms take four passes: create the private ones in their own schemas, create every public
    // synonym in each selected schema, then resolve private and after that public. Creation comes
    // first so that resolution can follow a synonym to another synonym.
    List<Synonym> privateSynonyms = db.getPrivateSynonyms();
    if ( !publicSynonyms.isEmpty() || !privateSynonyms.isEmpty()) {
      MBI_JDBC4.MSG_CREATING_SYNONYMS.log( privateSynonyms.size() + publicSynonyms.size());
      for (Synonym obj : privateSynonyms) {
        if ( schemaNames.contains(obj.getSchema().getName())) {
          createSynonym( getSchema( obj.getSchema()), obj, "private");
        }
      }

      
      for( Schema schema : db.getSchemas()) {
        if ( schemaNames.contains(schema.getName())) {
          MIRDataPackage pack = getSchema( schema);
            for (Synonym obj : publicSynonyms) {
              createSynonym( pack, obj, "public");
            }          
        }
      }

      for( Synonym synonym : privateSynonyms) {
        if ( schemaNames.contains(synonym.getSchema().getName())) {
          MIRDataPackage schema = getSchema( synonym.getSchema());
          if(schema == null)
            continue;
          resolveSynonyms( schema, synonym);
        }
      }
      BLIB.DBG_DEBUG.log("Resolved private synonyms");

      for( Schema schema : db.getSchemas()) {
        if ( schemaNames.contains(schema.getName())) {
          MIRDataPackage schemaPack = getSchema(schema);
          if(schemaPack == null)
            continue;
          for( Synonym synonym : publicSynonyms) {
            resolveSynonyms( schemaPack, synonym);
          }
        }
      }
      
      BLIB.DBG_DEBUG.log("Resolved public synonyms");
    }
    
    // Sql Text
    if( !db.getSqlTexts().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_STATEMENT.log( db.getSqlTexts().size());
      for (SqlText obj : db.getSqlTexts()) {
        if ( schemaNames.contains(obj.getSchemaName()))
          createSqlText(obj);
      }
    }
    
    // postprocessModel must come after every creation step, since it parses views and packages and
    // deletes empty objects.
    postprocessModel();
    
    //After all post-process operations 
    // register external dependencies for processed schema
    dependenciesAnalyzer.registerExternalSchemas(currentSchema, model);
    return model;
  }
  
  /**
   * Imports every schema the importer reported. Classifiers, constraints, columns, keys, indexes,
   * procedures, triggers, arguments, sequences and SQL texts are removed from the importer's lists
   * one by one from the end, so db is left with those lists empty. Objects are also created in
   * reverse list order.
   */
  public MIRStoreModel importMetadata( ImportBridge bridge, DatabaseImporter db) 
        throws MIRException {
    this.db = db;

    // Create model
    MBI_JDBC4.MSG_SET_MODELPROP.log();
    model = createModel();
    userDefinedTypeLib = new UserDefinedTypeLib( model);

    // Create metadata origin
    MBI_JDBC4.MSG_CREATING_METAORIGIN.log();
    model.addMetadataOrigin(bridge.generateMetadataOrigin());
    if ( db.getFeatures().isEmpty()) {
      MBI_JDBC4.ERR_NO_FEATURES.log();
      return model;
    }

    MBI_JDBC4.MSG_CREATING_SCHEMES.log( db.getSchemas().size());
    int count = 0;
    // Create Data Packages, Store Connections, and Packages
    for( Schema schema : db.getSchemas()) {
      createSchema( schema);
    }
    
    // Create classifiers; check and report any name duplications
    if( !db.getClassifiers().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_CLASSFIERS.log( db.getClassifiers().size());
      // A classifier that createClassifier skipped or could not place is not counted, so the
      // dependent steps run only if at least one was created.
      while( !db.getClassifiers().isEmpty()) {
        Classifier classifier = db.getClassifiers().remove( db.getClassifiers().size()-1);
        MIRClassifier imported = createClassifier( classifier);
        if ( imported != null) {
          count++;
        }
      }
      BLIB.DBG_DEBUG.log("Created " + count + " classifiers.");
    }

    if ( count > 0) {
      // Create Contraints
      if( !db.getConstraints().isEmpty()) {
          MBI_JDBC4.MSG_CREATING_CONSTRAINTS.log( db.getConstraints().size());
          // Constraints are taken from the end too, so with 3 constraints the last one in the list
          // is the first to get a fallback name, "constraint_3".
          constraintsCount = db.getConstraints().size();
          while( !db.getConstraints().isEmpty()) {
            createConstraint( db.getConstraints().remove( db.getConstraints().size()-1));
          }
      }
          
      // Create features (columns & SQL view columns)
      if ( !db.getFeatures().isEmpty()) {
        MIRFeature feature;
        count = 0;
        MBI_JDBC4.MSG_CREATING_FEATURES.log( db.getFeatures().size());
        while( !db.getFeatures().isEmpty()) {
          feature = createFeature( db.getFeatures().remove( db.getFeatures().size()-1));
          if ( feature != null) {
            count++;
          }
        }
        BLIB.DBG_DEBUG.log("Created " + count + " features.");
      }

      // Create PK's = candidate keys
      if ( !db.getCandidateKeyColumns().isEmpty()) {
        MBI_JDBC4.MSG_CREATING_PK.log( db.getCandidateKeyColumns().size());
        while( !db.getCandidateKeyColumns().isEmpty()) {
          createCandidateKey( db.getCandidateKeyColumns().remove( db.getCandidateKeyColumns().size()-1));
        }
      }
      // Create FK's = associations
      if ( !db.getForeignKeyColumns().isEmpty()) {
          MBI_JDBC4.MSG_CREATING_FK.log( db.getForeignKeyColumns().size());
          while( !db.getForeignKeyColumns().isEmpty()) {
            createAssociation( db.getForeignKeyColumns().remove( db.getForeignKeyColumns().size()-1));
          }

        removeDamagedForeignKeys();
      }

      // Create indexes
      if ( !db.getIndexMembers().isEmpty()) {
        MBI_JDBC4.MSG_CREATING_INDEXES.log( db.getIndexMembers().size());
        SortedSet<MIRIndex> indexes = new TreeSet<MIRIndex>();
        while(!db.getIndexMembers().isEmpty()) {
          MIRIndex mirIndex = createIndex(db.getIndexMembers().remove(db.getIndexMembers().size() - 1));
          if ( mirIndex != null) {
            indexes.add( mirIndex);
          }
        }
        for( MIRIndex index : indexes) {
          if ( index.getKey()!=null 
            && index.getIndexMemberCount() != index.getKey().getAttributeCount()) {
            index.removeKey();
          }
        }
      }
    }
    
    // Create stored procedures
    if( !db.getProcedures().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_PROCEDURES.log( db.getProcedures().size());
      while( !db.getProcedures().isEmpty()) {
        createProcedure( db.getProcedures().remove( db.getProcedures().size()-1));
      }
    }
    
    // Create triggers
    if( !db.getTriggers().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_TRIGGERS.log( db.getTriggers().size());
      while( !db.getTriggers().isEmpty()) {
        createTrigger( db.getTriggers().remove( db.getTriggers().size()-1));
      }
    }
    
    // Create arguments
    if( !db.getArguments().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_ARGUMENTS.log( db.getArguments().size());
      while( !db.getArguments().isEmpty()) {
        createArgument( db.getArguments().remove( db.getArguments().size()-1));
      } 
    }
    
    // Create sequences  
    if( !db.getSequences().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_SEQUENCES.log( db.getSequences().size());
      while( !db.getSequences().isEmpty()) {
        createSequence( db.getSequences().remove( db.getSequences().size()-1));
      }
    }
    
    // Create public and private synonyms
    List<Synonym> publicSynonyms = db.getPublicSynonyms();
    List<Synonym> privateSynonyms = db.getPrivateSynonyms();
    if ( !publicSynonyms.isEmpty() || !privateSynonyms.isEmpty()) {
      MBI_JDBC4.MSG_CREATING_SYNONYMS.log( privateSynonyms.size() + publicSynonyms.size());

      for( Synonym synonym : privateSynonyms) {
        createSynonym( getSchema( synonym.getSchema()), synonym, "private");
      }

      for( Schema schema : db.getSchemas()) {
        MIRDataPackage pack = getSchema( schema);
        for( Synonym synonym : publicSynonyms) {
          createSynonym( pack, synonym, "public");
        }          
      }

      // Processing synonyms - private synonyms has higher priority
      if ( !synonymsToRemove.isEmpty()) {
        // Synonyms whose schema was missing at creation are dropped from both lists, so
        // resolveSynonyms never looks them up.
        publicSynonyms.removeAll( synonymsToRemove);
        privateSynonyms.removeAll( synonymsToRemove);
      }
      for( Synonym synonym : privateSynonyms) {
        MIRDataPackage schema = getSchema( synonym.getSchema());
        if(schema == null)
          continue;
        resolveSynonyms( schema, synonym);
      }
      BLIB.DBG_DEBUG.log("Resolved private synonyms");

      for( Schema schema : db.getSchemas()) {
        MIRDataPackage schemaPack = getSchema(schema);
        for( Synonym synonym : publicSynonyms) {
          resolveSynonyms( schemaPack, synonym);
        }
      }

      BLIB.DBG_DEBUG.log("Resolved public synonyms");
    }
    
    // Sql Text
    if( !db.getSqlTexts().isEmpty()) {
      MBI_JDBC4.MSG_CREATING_STATEMENT.log( db.getSqlTexts().size());
      // Removing from the end and prepending in createSqlText restores list order. Chunks [A, B,
      // C] are processed as C, then B, then A, which builds "C", then "BC", then "ABC".
      while ( !db.getSqlTexts().isEmpty()) {
        createSqlText( db.getSqlTexts().remove( db.getSqlTexts().size()-1));
      }
    }
    
    postprocessModel();
    
    return model;
  }

  /**
   * Cleans up the created model and derives lineage from views and operations.
   */
  private void postprocessModel() throws MIRException {
    BLIB.DBG_DEBUG.log("Parsing packages procedures");
    processPackages();

    BLIB.DBG_DEBUG.log("Post-processing schemes");
    ArrayList<MIRDataPackage> packagesToDel = new ArrayList<MIRDataPackage>();

    for (MIRDataPackage mirdp : model.getDataPackages()) {
      
      ArrayList<MIRNamespaceElement> elementsToDel = new ArrayList<MIRNamespaceElement>();
      /**
       * Remove types and packages without operations
       */
      for(MIRNamespaceElement element : mirdp.getNamespaceElements()){
        // TYPE and PACKAGE classes with no operations and no class type are deleted. Deletion is
        // collected first so the namespace element list is not modified while iterating it.
        if(element.getElementType() == 13){
          MIRClass _class = (MIRClass) element;
          String temp = _class.getNativeType();
          if(temp.equals(Classifier.ClassifierType.TYPE.toString()) || temp.equals(Classifier.ClassifierType.PACKAGE.toString())){
            if(_class.getOperationCount() == 0 && (_class.getClassType() == null)){
              elementsToDel.add(element);
            }
          }
        }
      }
      for (MIRNamespaceElement element : elementsToDel) {
        element.delete();
      }
      
      // A package with neither normal nor imported elements is queued for removal. Its property
      // values are deleted first, and a failed removal is only logged.
      if((mirdp.getNamespaceElementCount() + mirdp.getImportedNamespaceElementCount()) == 0){
        packagesToDel.add(mirdp);
      }
      
      // In schemaless systems the package with an empty or null name is renamed after the model,
      // so it gets a usable name.
      if ( db.isSchemalessSystem()) {
        String newDbSchemaName = model.getName();
        if ( mirdp.getName()==null || mirdp.getName().isEmpty()) {
          BLIB.DBG_DEBUG.log( "Database schema " + mirdp.getPath()
            + " renamed to " + newDbSchemaName);
          mirdp.setName( newDbSchemaName);
        }
      }
    }
    for (MIRDataPackage mirdp : packagesToDel) {
      MBI_JDBC4.WRN_EMPTY_DATASCHEMA.log(mirdp.getName());
      // remove properties of the database schema
      ArrayList<MIRPropertyValue> propertiesToDel = new ArrayList<MIRPropertyValue>();
      for (MIRPropertyValue val : mirdp.getPropertyValues()) 
        propertiesToDel.add(val);
      for (MIRPropertyValue val : propertiesToDel) 
        val.delete();
      
      if ( !model.removeDataPackage(mirdp))
        BLIB.DBG_DEBUG.log( "Can't remove empty database Schema " + mirdp.getPath());
    }

    /**
     * processing external tables
     */
    BLIB.DBG_DEBUG.log("Post-processing external tables");

    // Copies each external table's columns onto every flat text file that sources it.
    for (MIRClass mirc : externalTables) {
      SortedSet<MIRClassifier> classifiers = MIRBridgeLib.getDestinationOfClassifierMap(mirc, true).getSourceClassifiers();
      for (MIRClassifier cf : classifiers) {
        if(cf instanceof MIRFlatTextFile){
          MIRFlatTextFile fl = (MIRFlatTextFile) cf;
          MIRRelationalLib.propagateExternalTableColumnsToFile(mirc, fl);
        }
      }
    }

    /**
     * Creating association roles
     */
    if (db.isParseSqlViews()) {
      BLIB.DBG_DEBUG.log("Post-processing views associations");
      List<MIRSQLViewEntity> views = new ArrayList<MIRSQLViewEntity>();
      List<MIRSQLViewEntity> temp = new ArrayList<MIRSQLViewEntity>();

      // Views that already have columns are parsed with createDst false, so their existing columns
      // are kept. Views without columns are parsed in a second pass with createDst true.
      for (MIRSQLViewEntity view : new ObjectCollector<MIRSQLViewEntity>(new short[]{25}).collect(model)) {
        if(view.getFeatureCount() > 0)
          views.add(view);
        else
          temp.add(view);
      }

      SQLViewParser.SQLViewParserParams viewParams = new SQLViewParser.SQLViewParserParams() {

            public boolean supportDoubleQuoteStrings(MIRSQLViewEntity viewEntity) {
              return quotedIdentifierOffViews.contains(viewEntity);
            }

            public boolean createSrc(MIRSQLViewEntity viewEntity) {
              return true;
            }

            public boolean createDst(MIRSQLViewEntity viewEntity) {
              return false;
            }

            public boolean rebuildAssociations(MIRSQLViewEntity viewEntity) {
              return false;
            }

        @Override
        public boolean captureComments(MIRSQLViewEntity viewEntity) {
          return false;
        }
          };
          SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, views, 0,
              0, viewParams);

      // Same parameters as above, except that createDst returns true.
      viewParams = new SQLViewParser.SQLViewParserParams() {
        @Override
        public boolean supportDoubleQuoteStrings(MIRSQLViewEntity viewEntity) {
          return quotedIdentifierOffViews.contains(viewEntity);
        }
        @Override
        public boolean createSrc(MIRSQLViewEntity viewEntity) {
          return true;
        }
        @Override
        public boolean createDst(MIRSQLViewEntity viewEntity) {
          return true;
        }
        @Override
        public boolean rebuildAssociations(MIRSQLViewEntity viewEntity) {
          return false;
        }

        @Override
        public boolean captureComments(MIRSQLViewEntity viewEntity) {
          return false;
        }
          };
          SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, temp, 0,
              0, viewParams);

    }


    // post-process StoredProcedure lineage
    if ( db.isImportStoredProceduresLineage()) {
      // Procedure lineage is parsed only when the database enables it. Procedures in
      // quotedIdentifierOffOperations are parsed with double-quoted strings supported.
      BLIB.DBG_DEBUG.log("Post-processing operations");
      OperationParser.OperationParserParams srcOperParams = new OperationParser.OperationParserParams() {
        @Override
        public boolean supportDoubleQuoteStrings(MIROperation operation) {
          return quotedIdentifierOffOperations.contains(operation);
        }
      };
      OperationParser.processOperations( 
          MIRLogger.getLogger(), model, 
          0, 0, srcOperParams);
    } else {
      BLIB.DBG_DEBUG.log("Post-processing operations skipped for this database type");
    }
    // Runs after view and operation parsing and before factorizeTypes, so "undefined" column types
    // are replaced by user-defined class types before the remaining types are merged.
    userDefinedTypeLib.fixDataTypes();
    
    BLIB.DBG_DEBUG.log("Post-processing types");
    MIRTypeLib.factorizeTypes( model, true, true);
    suppressLog.showMessagesSummary();
    if ( undefinedDatatypes.size()>0) {      
      BLIB.DBG_DEBUG.log(String.format("following datatypes %s are undefined", undefinedDatatypes.toString()));
    }
    
    // Runs after the type steps and moves Candidate schema contents under "External". The
    // following cleanup then removes that connection if nothing was moved into it.
    postProcessCandidateSchemas();
    
    BLIB.DBG_DEBUG.log("Cleanup external connections");
    viewExternalSourcesLineagePostprocess();
    
    // columns of the procedure parameter datasets get no native type
    new ObjectCollector<MIRDataAttribute>(new short[]{105}).collect(model).stream()
            .filter(att -> att.getParent() instanceof MIRDataSet
                && att.getParent().getName().endsWith(ParametersSuffix))
            .forEach(att -> att.setNativeType(""));

    
    // The parameter datasets are recognized by their name ending in "_params", so a result dataset
    // whose procedure name ends in "_params" also has its columns' native type cleared.
    BLIB.DBG_DEBUG.log("MIR is created");
    
  }

}

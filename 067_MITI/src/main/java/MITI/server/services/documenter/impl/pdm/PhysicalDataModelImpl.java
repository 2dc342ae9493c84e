/*
 * Implements the physical data model service on top of the inherited diagramming base. It creates
 * PDM contents and versions, builds and edits their database objects in the repository, and keeps
 * per-content naming standards in a synchronized cache. The objects are schemas, tables, columns,
 * keys, views, synonyms, indexes, sequences, routines, triggers, domains, subject areas, diagrams
 * and relationships. Most creators resolve and type-check the parent with getEntity, then go
 * through createEntity, which checks editability, license, sibling name uniqueness and position
 * numbering before the repository write and the audit entry. Multi-step edits run inside ds
 * transactions and usually end by updating the diagram edit level. saveContent loads an uploaded
 * model directly or by compare and merge limited to syncObjectTypes, and convert copies a PDM
 * version into a new relational database content through a fixed series of conversion statements.
 */
package MITI.server.services.documenter.impl.pdm;

import MITI.MIRException;
import MITI.bridges.datatypelib.ExportDataTypeInfo;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.profiles.ProfileIds;
import MITI.comparison.complete.CompareOptionsImpl;
import MITI.comparison.complete.Matches;
import MITI.license.info.FeatureCode;
import MITI.lineage.links.Link;
import MITI.messages.MIRDocumenterImpl.DOC;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRReferentialActionType;
import MITI.sdk.MIRStoreType;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.sdk.util.HashUtil;
import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.Services;
import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.server.services.comparison.ComparisonInternal;
import MITI.server.services.comparison.merge.CreateObjectAction;
import MITI.server.services.comparison.merge.MergeAction;
import MITI.server.services.comparison.merge.MergeActions;
import MITI.server.services.comparison.merge.SetObjectPropertiesAction;
import MITI.server.services.configuration.ConfigConnection;
import MITI.server.services.configuration.ConfigurationInternal;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.documenter.LearningResult;
import MITI.server.services.documenter.LearningToken;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.NamingStandardsToken;
import MITI.server.services.documenter.RelationshipOperation;
import MITI.server.services.documenter.impl.DiagrammingModelImpl;
import MITI.server.services.documenter.impl.DocumenterConstants;
import MITI.server.services.documenter.impl.NamingStandardization;
import MITI.server.services.documenter.impl.database.statement.ClearGlossaryLinks;
import MITI.server.services.documenter.impl.database.statement.CreateDiagram;
import MITI.server.services.documenter.impl.database.statement.GetDiagram;
import MITI.server.services.documenter.impl.database.statement.ListGlossaryDocumentedObjects;
import MITI.server.services.documenter.impl.database.statement.SaveContentDiagram;
import MITI.server.services.documenter.impl.database.statement.UpdateDiagramsEditLevel;
import MITI.server.services.documenter.impl.database.statement.migration.GetObjectCount;
import MITI.server.services.documenter.impl.database.statement.pdm.PropagateDomain;
import MITI.server.services.documenter.impl.database.statement.pdm.SetColumnEntityType;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertAttribute;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertContentAttribute;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertCustomAttribute;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertDataPackaging;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertDiagram;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertDiagramRelationship;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertEntity;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertGroupRelationship;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertJoinRelationship;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertLineageLink;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertLineageObject;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertName;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertNativeIdAttribute;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertRoleRelationship;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertSystemAttribute;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertSystemEntity;
import MITI.server.services.documenter.impl.database.statement.pdm.convert.ConvertSystemRelationship;
import MITI.server.services.documenter.impl.doc.ContentDiagramWriter;
import MITI.server.services.documenter.pdm.DataType;
import MITI.server.services.documenter.pdm.Database;
import MITI.server.services.documenter.pdm.PdmConstants;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.fileaccess.BackgroundFile;
import MITI.server.services.repository.DeleteDependency;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.RepositoryInternal;
import MITI.server.services.repository.backup.BackupOptions;
import MITI.server.services.repository.database.DbAttribute;
import MITI.server.services.repository.database.DbEntity;
import MITI.server.services.repository.database.DbRelationship;
import MITI.server.services.repository.database.DbType;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.server.services.repository.serialization.JoinRelationshipSerializer;
import MITI.server.services.repository.serialization.ModelXmlReader;
import MITI.server.services.search.internal.SearchInternal;
import MITI.util.DateUtil;
import MITI.util.Pair;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Relies on inherited members. ds runs every statement and transaction here, and diagrammer is
 * assigned a PdmDiagrammer by the constructor. Helpers such as getEntity, setInternal,
 * checkEditableVersion, updateSearch and getDocumentedEntity are used throughout without being
 * declared in this class.
 */
public class PhysicalDataModelImpl extends DiagrammingModelImpl
                                   implements PhysicalDataModel {

    /**
     * Name standardizer bound to this service in the constructor and not reassigned afterwards.
     * applyNamingStandards, getStandardizedName, listTokens, learn and teach hand it the
     * NamingStandards resolved for the element's content.
     */
    private NamingStandardization                     naming              = null;
    /**
     * Per-content cache of naming standards, keyed by content id. A key mapped to null records
     * that the content has no configuration, so getNamingStandards can tell that case apart from a
     * content never looked up. All access synchronizes on the map itself. getNamingStandards hands
     * out copies, so cached instances change only through this class.
     */
    private TreeMap<ObjectIdentifier,NamingStandards> namingStandardsCache = new TreeMap<>();
    /**
     * Catalogue built from every Database.DatabaseType, keyed by its getType() string. It is
     * filled once by the constructor and only read afterwards. getDatabase finds an entry by the
     * type string stored on a model, so an unknown string yields null.
     */
    private HashMap<String,Database>                  databases           = new HashMap<>();
    /**
     * Scope of the sync comparison in saveContent: entity type id mapped to the attribute ids to
     * compare. It is built once in the constructor, and every key points to the same list
     * instance, so altering one entry's list would alter all of them.
     */
    private Map<Integer,List<Integer>>                syncObjectTypes     = new HashMap<>();
    /**
     * Per-thread flag raised only around the merge and lineage rebuild in saveContent and lowered
     * in its finally block, so a failing merge does not leave the thread flagged. Being static, it
     * is shared by every instance of this class, but each thread sees only its own value.
     */
    private static ThreadLocal<Boolean>               syncOperation =
            new ThreadLocal<Boolean>()
            {
                @Override
                protected synchronized Boolean initialValue()
                {
                    // Every thread starts with the flag lowered until saveContent raises it.
                    return false;
                }
            };

    /**
     * Runs once per service instance. It installs the PDM diagrammer and the name standardizer,
     * builds the data type catalogue of each database type, and derives the sync comparison scope
     * from the physical data model profile. Nothing is written to the repository here.
     */
    public PhysicalDataModelImpl(Services services,
                                 MIRDataSource source)
    throws AuthenticationException, AuthorizationException, ServiceException {
        super(services,
              source);

        // The diagrammer works on the same data source as this class. newRelationship delegates
        // the diagram side of a new relationship to it and returns whatever string it produces.
        diagrammer = new PdmDiagrammer(services, ds);
        // The standardizer is given this service together with the NAME and PHYSICAL_NAME
        // attribute types, the same two name attributes that set and checkName treat specially.
        naming     = new NamingStandardization(services,
                                               this,
                                               PhysicalDataModelConstants.NAME.getAttributeType(),
                                               PhysicalDataModelConstants.PHYSICAL_NAME.getAttributeType());
        // Every enum constant gets a catalogue through addDatabase, so getDatabases lists all
        // known database types whether or not any model uses them.
        Database.DatabaseType[] dbTypes = Database.DatabaseType.values();
        for (Database.DatabaseType type : dbTypes) {
            addDatabase(type);
        }

        // Compare profile attribute types
        RepositoryProfile             profile = RepositoryProfiles.getProfile(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);
        // One list collects the attribute ids to compare during sync. NAME and DESCRIPTION are
        // left out of the list handed to the comparison, so these two attributes are not part of
        // the compared attributes of any synced object type.
        ArrayList<Integer>            atts    = new ArrayList<>();
        List<AttributeType> types = profile.getAttributeTypes();
        for (AttributeType type : types) {
            if (type.getId() != PhysicalDataModelConstants.NAME.getId() &&
                type.getId() != PhysicalDataModelConstants.DESCRIPTION.getId()) {
                atts.add(type.getId());
            }
        }
        // Compare profile object types
        List<EntityType> entityTypes = profile.getEntityTypes();
        // Every profile entity type except DIAGRAM and DOMAIN is mapped to that same shared list.
        // Those two types get no entry and so are not among the object types compared when
        // syncing.
        for (EntityType type : entityTypes) {
            if (type.getId() != PhysicalDataModelConstants.DIAGRAM.getId() &&
                    type.getId() != PhysicalDataModelConstants.DOMAIN.getId()) {
                syncObjectTypes.put(type.getId(), atts);
            }
        }
    }

    /**
     * Builds the data type catalogue for one database type. Types are grouped by store name,
     * compared case-insensitively. A name's length and scale flags are the OR over every base type
     * that exports to it. Example: if two base types both export as "number" and only one has a
     * scale, the "number" entry has hasScale true.
     */
    private void addDatabase(Database.DatabaseType type) {
        {
            // The converter targets this database type with 100, 0 and 0 as its version numbers.
            // Its target data store later supplies the display name given to the Database.
            MIRDataTypeConverter converter = new MIRDataTypeConverter(new MIRDataStoreVersion(type.getType(), 100,0,0));
            MIRDataStoreVersion  version   = converter.getTargetDataStore();
            // Primary store types and option types are kept in separate buckets. Both maps are
            // keyed case-insensitively, so export names that differ only in case, such as VARCHAR
            // and varchar, end up in one bucket.
            TreeMap<String,ArrayList<ExportDataTypeInfo>> storeDatatypes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            TreeMap<String,ArrayList<ExportDataTypeInfo>> optionDatatypes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            // Each base type from MIRBaseTypeList is exported once. The base type "undefined" is
            // skipped, which is also the value getMirType falls back to when it finds no match.
            for (String type2 : MIRBaseTypeList.getDataTypes()) {
                if (!type2.equals("undefined")) {
                    // A MIRException from the converter for one base type is swallowed by the
                    // empty handler below. That base type then adds nothing to the catalogue, and
                    // the loop goes on with the next one.
                    try {
                        MIRDerivedType mirDataType = new MIRDerivedType();
                        mirDataType.setDataType(type2);
                        // getExportType maps the base type to the store type it exports as,
                        // together with any alternative options. The primary store name decides
                        // which bucket receives the result.
                        ExportDataTypeInfo dtype = converter.getExportType(mirDataType);
                        ArrayList<ExportDataTypeInfo> types = storeDatatypes.get(dtype.getStoreDatatype());
                        if (types == null) {
                            types = new ArrayList<>();
                            storeDatatypes.put(dtype.getStoreDatatype(), types);
                        }
                        types.add(dtype);
                        // Options are bucketed under their own store name. A name that is also a
                        // primary store type is merged into that primary entry in the next loop
                        // instead of being listed twice.
                        for (int i=0; i<dtype.getOptionCount(); i++) {
                            ExportDataTypeInfo option = dtype.getOptionAt(i);
                            ArrayList<ExportDataTypeInfo> optionTypes = optionDatatypes.get(option.getStoreDatatype());
                            if (optionTypes == null) {
                                optionTypes = new ArrayList<>();
                                optionDatatypes.put(option.getStoreDatatype(), optionTypes);
                            }
                            optionTypes.add(option);
                        }
                    } catch (MIRException e) {
                        // ignore
                    }
                }
            }
            // Finished catalogue for this database, keyed case-insensitively like the buckets,
            // holding one DataType per distinct store name.
            TreeMap<String,MITI.server.services.documenter.pdm.DataType> dataTypes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String,ArrayList<ExportDataTypeInfo>> storeDatatype : storeDatatypes.entrySet()) {
                String mirtype = storeDatatype.getKey();
                // Flags are ORed over every base type that exports under this name, so one type
                // with a length is enough to mark the whole name as having a length.
                boolean hasLength = false;
                boolean hasScale  = false;
                for (ExportDataTypeInfo dtype : storeDatatype.getValue()) {
                    hasLength |= dtype.getHasLength();
                    hasScale  |= dtype.getHasScale();
                }
                // Removing the option bucket of the same name merges its flags into this entry and
                // also keeps the option-only loop below from adding the name again. Example: if
                // float is a primary type without scale and also an option with scale, its single
                // entry gets hasScale true and the last constructor argument false.
                ArrayList<ExportDataTypeInfo> addtypes = optionDatatypes.remove(mirtype);
                if (addtypes != null) {
                    for (ExportDataTypeInfo dtype : addtypes) {
                        hasLength |= dtype.getHasLength();
                        hasScale |= dtype.getHasScale();
                    }
                }
                // The second argument is the converter's import type name for the store name.
                // Primary names are entered with the last DataType argument false, while names
                // seen only as options get true in the loop below.
                dataTypes.put(mirtype,
                              new MITI.server.services.documenter.pdm.DataType(mirtype,
                                                                               converter.getImportTypeName(mirtype),
                                                                               hasLength,
                                                                               hasScale,
                                                                               false));
            }
            // By now this map holds only option names that were never a primary store type; each
            // still gets its flags ORed over its bucket.
            for (Map.Entry<String,ArrayList<ExportDataTypeInfo>> optionDatatype : optionDatatypes.entrySet()) {
                String mirtype = optionDatatype.getKey();
                boolean hasLength = false;
                boolean hasScale  = false;
                for (ExportDataTypeInfo dtype : optionDatatype.getValue()) {
                    hasLength |= dtype.getHasLength();
                    hasScale  |= dtype.getHasScale();
                }
                dataTypes.put(mirtype,
                              new MITI.server.services.documenter.pdm.DataType(mirtype,
                                                                               converter.getImportTypeName(mirtype),
                                                                               hasLength,
                                                                               hasScale,
                                                                               true));
            }
            // The Database keeps the enum constant, the converter's display name for its target
            // store and the finished catalogue.
            Database database = new Database(type,
                                              version.getDataStoreDisplayName(),
                                              dataTypes);
            // Keyed by the type string, the same string createPhysicalModelContent stores as
            // SYSTEM_TYPE on the root entity of a new content.
            databases.put(type.getType(),
                          database);
        }
    }

    /**
     * Creates a PDM content, its first version and that version's root DATABASE entity. The
     * license check comes before any repository call, so an unlicensed caller creates nothing at
     * all.
     */
    @Override
    public ObjectIdentifier createPhysicalModelContent(SessionHandle     session,
                                                       ObjectIdentifier  projectId,
                                                       String            name,
                                                       String            description,
                                                       String            bridgeId)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        // The bridge id is matched exactly against each DatabaseType's bridge id. A null or
        // unknown bridge id leaves type null, so the root entity gets an empty SYSTEM_TYPE and
        // later catalogue lookups for the model use an empty type string.
        Database.DatabaseType type = null;
        for (Database.DatabaseType dbtype : Database.DatabaseType.values()) {
            if (dbtype.getBridgeId().equals(bridgeId)) {
                type = dbtype;
                break;
            }
        }
        // Attribute 382 carries the bridge id on the content object, with null stored as an empty
        // string. copyDocumentableContent and convert read the bridge id back from this same
        // attribute id.
        AttributeValue[] av = new AttributeValue[] {
                new AttributeValue((short) 382,
                                   bridgeId != null ? bridgeId : "")
        };
        // The content is created as repository object type 350 under projectId.
        // copyDocumentableContent accepts only sources of this type.
        ObjectIdentifier model = services.getRepository().create(session,
                                                                 (short) 350,
                                                                 name,
                                                                 av,
                                                                 projectId);
        // A new content starts with one version named Development, linked from the content with
        // link type 811. The entity tree below is created in that version, not in the content
        // itself.
        ObjectIdentifier version = ((RepositoryInternal)services.getRepository()).createVersion(session,
                                                                                                model,
                                                                                                "Development",
                                                                                                null);
        services.getRepository().link(session,
                                      model,
                                      version,
                                      (short) 811);
        // The root entity takes the content name both as its entity name and as NAME. The second
        // argument of each build call is the attribute's position, here running from 1 to 9.
        DbEntity dbEntity = PhysicalDataModelConstants.DATABASE.build(name);
        // The physical name and comment start empty, the three version numbers start at zero, and
        // the store type is MIRStoreType.toString((byte) 0).
        DbAttribute[] dbAttributes = {
                PhysicalDataModelConstants.NAME.build             (name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build    ("", 2),
                PhysicalDataModelConstants.DESCRIPTION.build      (description, 3),
                PhysicalDataModelConstants.COMMENT.build          ("", 4),
                PhysicalDataModelConstants.SYSTEM_TYPE.build      (type != null ? type.getType() : "", 5),
                PhysicalDataModelConstants.SYSTEM_MAJOR_VERSION.build(0 , 6),
                PhysicalDataModelConstants.SYSTEM_MINOR_VERSION.build(0 , 7),
                PhysicalDataModelConstants.SYSTEM_RELEASE_VERSION.build(0 , 8),
                PhysicalDataModelConstants.STORE_TYPE.build       (MIRStoreType.toString((byte) 0), 9), 
        };
        ((RepositoryInternal)services.getRepository()).createEntity(session,
                                                                    version,
                                                                    dbEntity,
                                                                    dbAttributes,
                                                                    null);
        // Callers receive the content id, not the version id; the version is reached through the
        // 811 link or getEditableVersion.
        return model;
    }

    /**
     * Creates a new PDM content beside an existing one, copying content-level attributes, naming
     * standards, stewards and transformation parameters. It then gives the copy a fresh
     * Development version with a new root entity; no schema objects of the source are copied by
     * this method.
     */
    @Override
    public ObjectIdentifier copyDocumentableContent(SessionHandle    session,
                                                    ObjectIdentifier model,
                                                    String           name)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        Entity source = services.getRepository().getMirEntity(session,
                                                              model,
                                                              null);
        // A missing source, or one whose entity type is not 350, the type
        // createPhysicalModelContent creates, is refused before anything is created.
        if (source == null || source.getEntityType().getId() != 350) {
            throw new ServiceException("Can only copy PDM content");
        }
        ArrayList<AttributeValue> avs = new ArrayList<>();
        for (Attribute attribute : services.getRepository().listMirAttributes(session,
                                                                              model)) {
            // Attributes of system types 1 and 14 are left out; every other content attribute is
            // passed to create with its type id and value.
            if (attribute.getType().getSystemType() != 1 &&
                attribute.getType().getSystemType() != 14) {
                avs.add(new AttributeValue((short)attribute.getType().getId(),
                                           attribute.getValue()));
            }
        }
        // The copy is created under the source content's parent, so both contents end up side by
        // side.
        Entity parent                 = services.getRepository().getParentMirEntity(session,
                                                                                    model,
                                                                                    new AttributeType[0]);
        // The bridge id is read back from attribute 382 and resolved to a DatabaseType exactly as
        // on creation. An unmatched value gives an empty SYSTEM_TYPE on the new root entity.
        String bridgeId               = source.getStringValue(new AttributeType(382));
        Database.DatabaseType type = null;
        for (Database.DatabaseType dbtype : Database.DatabaseType.values()) {
            if (dbtype.getBridgeId().equals(bridgeId)) {
                type = dbtype;
                break;
            }
        }
        // Attribute 65 is read here only to become the DESCRIPTION of the new root entity.
        String description            = source.getStringValue(new AttributeType(65));
        // The new content takes the caller's name rather than the source name, and the filtered
        // attribute list collected above.
        ObjectIdentifier     newModel = services.getRepository().create(session,
                                                                        (short)350,
                                                                        name,
                                                                        avs.toArray(new AttributeValue[avs.size()]),
                                                                        parent.getId());
        // When the source has naming standards, setNamingStandards creates a separate
        // configuration object under the new content with the same settings; otherwise the copy
        // has none.
        NamingStandards namingStandards = getNamingStandards(session,
                                                             model);
        if (namingStandards != null) {
            setNamingStandards(session,
                               newModel,
                               namingStandards);
        }
        // Stewards are gathered into a TreeSet, which drops duplicate grantee ids and sorts them
        // before they are set on the copy. With no stewards, the copy's stewards are not touched.
        Grantee[] stewards = services.getAuthorization().getStewards(session,
                                                                     model);
        if (stewards.length > 0) {
            TreeSet<ObjectIdentifier> t = new TreeSet<>();
            for (Grantee grantee : stewards) {
                t.add(grantee.getId());
            }
            services.getRepository().setStewards(session,
                                                 newModel,
                                                 t.toArray(new ObjectIdentifier[t.size()]));
        }
        // Copy additional files
        ObjectDefinition oldBackend = services.getRepository().getUnaryLink(session,
                                                                            model,
                                                                            (short)899,
                                                                            null);
        MimbTransformationParameter oldMimb = services.getIntegrationServer().getMimbTransformationParameter(session,
                                                                                                             model);
        services.getIntegrationServer().saveMimbTransformationParameter(session,
                                                                        newModel,
                                                                        oldBackend,
                                                                        oldMimb,
                                                                        true);
        // From here on the copy is built like a new content: a Development version linked by 811
        // and a root DATABASE entity with default system attributes at positions 1 to 9.
        ObjectIdentifier newVersion = ((RepositoryInternal)services.getRepository()).createVersion(session,
                                                                                                    newModel,
                                                                                                    "Development",
                                                                                                    null);
        services.getRepository().link(session,
                                      newModel,
                                      newVersion,
                                      (short) 811);
        DbEntity dbEntity = PhysicalDataModelConstants.DATABASE.build(name);
        DbAttribute[] dbAttrs =  new DbAttribute[] {
                PhysicalDataModelConstants.NAME.build             (name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build    ("", 2),
                PhysicalDataModelConstants.DESCRIPTION.build      (description, 3),
                PhysicalDataModelConstants.COMMENT.build          ("", 4),
                PhysicalDataModelConstants.SYSTEM_TYPE.build      (type != null ? type.getType() : "", 5),
                PhysicalDataModelConstants.SYSTEM_MAJOR_VERSION.build(0 , 6),
                PhysicalDataModelConstants.SYSTEM_MINOR_VERSION.build(0 , 7),
                PhysicalDataModelConstants.SYSTEM_RELEASE_VERSION.build(0 , 8),
                PhysicalDataModelConstants.STORE_TYPE.build       (MIRStoreType.toString((byte) 0), 9)
        };
        ((RepositoryInternal)services.getRepository()).createEntity(session,
                                                                    newVersion,
                                                                    dbEntity,
                                                                    dbAttrs,
                                                                    null);
        // Returns the new content id; callers needing its version must resolve it separately.
        return newModel;
    }

    /**
     * Returns the live values view of the catalogue built at construction; the session is not
     * consulted.
     */
    @Override
    public Collection<Database> getDatabases(SessionHandle session) {
        return databases.values();
    }

    /**
     * Resolves a model's database catalogue by reading system attribute 16 from its ModelInfo and
     * using that value as the catalogue key.
     */
    @Override
    public Database getDatabase(SessionHandle    session,
                                ObjectIdentifier model)
    throws AuthenticationException, AuthorizationException, ServiceException {
        ModelInfo modelInfo = services.getRepository().getModelInfo(session,
                                                                    model);
        // When the given id has no ModelInfo of its own, the ModelInfo of its editable version is
        // tried instead.
        if (modelInfo == null) {
            ObjectIdentifier editable = services.getRepository().getEditableVersion(session,
                                                                                    model);
            if (editable != null) {
                modelInfo = services.getRepository().getModelInfo(session,
                                                                  editable);
            }
        }
        if (modelInfo != null) {
            Attribute databaseType = services.getRepository().getSystemAttribute(session,
                                                                                 modelInfo,
                                                                                 16);
            // No ModelInfo, no attribute 16, or a value that is not a catalogue key all end in
            // null, which getMirType turns into "undefined".
            if (databaseType != null) {
                return databases.get(databaseType.getValue());
            }
        }
        return null;
    }

    /**
     * Maps a store data type name to its MIR type through the model's catalogue. createColumn,
     * createViewColumn, createDomain, createSequence and set store the result as TYPE_DATATYPE. A
     * type name the catalogue lacks, or a model with no catalogue, yields "undefined" instead of
     * failing.
     */
    public String getMirType(SessionHandle    session,
                             ObjectIdentifier model,
                             String           dataType)
    throws AuthenticationException, AuthorizationException, ServiceException {
        Database database = getDatabase(session,
                                        model);
        if (database != null) {
            DataType type = database.getDataType(dataType);
            if (type != null) {
                return type.getMirType();
            }
        }
        return "undefined";
    }

    /**
     * An attribute is editable only on an editable version, under the PHYSICAL_DATA_MODEL license,
     * and when it is not COLUMN_MAP. The column map is written instead through setInternal by
     * setRelationshipOperation and setRelationship. The checks are ANDed left to right, so a
     * non-editable version skips the license query.
     */
    @Override
    public boolean isEditableAttribute(SessionHandle session,
                                       ObjectIdentifier model,
                                       AttributeType attributeType)
            throws AuthenticationException,
                   AuthorizationException,
                   ServiceException,
                   LicenseException {
        return isEditableVersion(session,
                                 model) &&
                services.getLicense().isLicensedFeature(session,
                                                        FeatureCode.PHYSICAL_DATA_MODEL.getId()) &&
               attributeType.getId() != PhysicalDataModelConstants.COLUMN_MAP.getId();
    }

    /**
     * Loads the technical entity without attributes and applies the rule of isDeletableEntity to
     * it.
     */
    @Override
    public boolean isDeletableObject(SessionHandle    session,
                                     ObjectIdentifier object)
    throws AuthenticationException, AuthorizationException, ServiceException, LicenseException {
        return isDeletableEntity(session,
                                 services.getRepository().getTechnicalEntity(session,
                                                                             object,
                                                                             null));
    }

    /**
     * Under the license, every entity type except the root DATABASE is deletable.
     */
    @Override
    public boolean isDeletableEntity(SessionHandle session,
                                     Entity        entity)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException {
        return services.getLicense().isLicensedFeature(session,
                                                       FeatureCode.PHYSICAL_DATA_MODEL.getId()) &&
               entity.getEntityType().getId() != PhysicalDataModelConstants.DATABASE.getId();
    }

    /*
     * ---------------------------
     * logical entity manipulation
     * ---------------------------
     */
    @Override
    public void setAttribute(SessionHandle    session,
                             ObjectIdentifier object,
                             Attribute        attribute,
                             String           operation)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // Licensing is checked before set, which does the editability, domain and name checks. The
        // audit entry, a single-attribute collection, is written only for sessions whose parent
        // session id is 0, so edits made from a child session are not audited here.
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        set(session,
            object,
            attribute);
        if (session.getParentSessionId() == 0) {
            services.getAudit().edit(session,
                                     object,
                                     Collections.singleton(attribute),
                                     operation);
        }
    }

    @Override
    public Collection<Attribute> setAttributes(SessionHandle    session,
                                               ObjectIdentifier object,
                                               Attribute[]      attributes,
                                               String           operation)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // Each attribute is set on its own: any exception from one, including license, name or
        // domain errors, is swallowed and that attribute is left out, so no single failure stops
        // the rest. The returned list holds only the attributes actually written; an empty array
        // gives an empty list.
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        ArrayList<Attribute> updated = new ArrayList<>();
        for (Attribute attribute : attributes) {
            try {
                set(session,
                    object,
                    attribute);
                updated.add(attribute);
            } catch (Exception e) {
                // Ignore
            }
        }
        // As in setAttribute, only sessions with parent session id 0 are audited, and the audit
        // sees only the attributes that were written.
        if (session.getParentSessionId() == 0) {
            services.getAudit().edit(session,
                                     object,
                                     updated,
                                     operation);
        }
        return updated;
    }

    /**
     * Validates and writes one attribute of a documented object in a fixed order: editability,
     * then the domain lock or the name and position rules, then resolution of the storage type,
     * the write itself, and finally follow-up writes for data types and domains. Any failed check
     * throws before the write.
     */
    private void set(SessionHandle session,
                     ObjectIdentifier object,
                     Attribute attribute)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        Entity entity = getDocumentedEntity(session,
                                            object);
        AttributeType type = attribute.getType();
        // A non-editable version, a missing license and the COLUMN_MAP attribute all fail here
        // with the same not-editable LicenseException.
        if (!isEditableAttribute(session,
                                 object,
                                 type)) {
            throw new LicenseException(DOC.ERR_SET_ATTRIBUTE_NOT_EDITABLE.getMessage());
        }
        DbType at = null;
        // Attributes of system type 14 are stored under their own id with system type 14 and skip
        // both the domain lock and the name checks.
        if (type.getSystemType() == 14) {
            at = new DbType(type.getId(), 
                            14);
        } else if ((type.getId() == PhysicalDataModelConstants.DATA_TYPE.getId() ||
                      type.getId() == PhysicalDataModelConstants.LENGTH.getId() ||
                      type.getId() == PhysicalDataModelConstants.SCALE.getId())
                && getDomain(session,
                             object) != null) {
            // DATA_TYPE, LENGTH and SCALE are refused while the object has a domain. They can then
            // change only through the domain itself, whose edits are propagated below, or after
            // setDomain with null has removed the link.
            throw new ServiceException(DOC.ERR_SET_FEATURE_DOMAIN.getMessage());
        } else {
            // Renames are checked for uniqueness among siblings in the same aggregation group.
            // NAME and PHYSICAL_NAME are checked one at a time, with the other passed as null.
            if (type.getId() == PhysicalDataModelConstants.NAME.getId()) {
                checkName(session,
                          entity,
                          attribute,
                          null);
            } else if (type.getId() == PhysicalDataModelConstants.PHYSICAL_NAME.getId()) {
                checkName(session,
                          entity,
                          null,
                          attribute);
            } else if (type.getId() == PhysicalDataModelConstants.POSITION.getId() &&
                       !String.valueOf(attribute.toInt()).equals(attribute.getValue())) {
                // Reached when a POSITION value is not exactly String.valueOf of its own integer
                // reading: "3" passes, while a differently spelled value that toInt reads as 3 is
                // refused.
                throw new ServiceException(DOC.ERR_SET_INVALID_ATTRIBUTE_VALUE.getMessage(RepositoryProfiles.getPropertyName(type.getId()),
                                                                                           attribute.getValue()));
            }
            // Every other attribute type is mapped to its storage type by the constants table. An
            // id without a mapping gives null and is refused just below.
            at = PhysicalDataModelConstants.getAttributeDbType(type.getId());
        }
        if (at == null) {
            throw new ServiceException(DOC.ERR_SET_INVALID_ATTRIBUTE.getMessage());
        }
        // The value is written as given; beyond the POSITION check, no conversion happens here.
        setInternal(session,
                    entity,
                    at,
                    attribute.getValue());
        // A DATA_TYPE change also rewrites TYPE_DATATYPE with the MIR type resolved against the
        // object's database, keeping the two in step. An unknown type name stores "undefined".
        if (attribute.getType().getId() == PhysicalDataModelConstants.DATA_TYPE.getId()) {
            setInternal(session,
                        entity,
                        DocumenterConstants.TYPE_DATATYPE.getDbType(),
                        getMirType(session,
                                   entity.getId(),
                                   attribute.getValue()));
        }
        // For a DOMAIN entity, a change to DATA_TYPE, LENGTH or SCALE runs PropagateDomain with
        // the domain and the changed attribute, and a rename runs UpdateDiagramsEditLevel for the
        // MEMBER_GROUP type. Other domain attributes need no follow-up.
        if (entity.getEntityType().getId() == PhysicalDataModelConstants.DOMAIN.getId()) {
            if (attribute.getType().getId() == PhysicalDataModelConstants.DATA_TYPE.getId() ||
                attribute.getType().getId() == PhysicalDataModelConstants.LENGTH.getId()    ||
                attribute.getType().getId() == PhysicalDataModelConstants.SCALE.getId()) {
                ds.executeStatement(new PropagateDomain(object,
                                                        attribute));
            } else if (attribute.getType().getId() == PhysicalDataModelConstants.NAME.getId()) {
                // Need to set edit level of diagrams so they can be re-laid out
                ds.executeStatement(new UpdateDiagramsEditLevel(entity,
                                                                PdmConstants.MEMBER_GROUP.getTechnicalType()));
            }
        }
    }

    /**
     * Moves an object to a new parent. The parent's required type is derived from the object's
     * type, and the target is validated and checked for name clashes. Then, in one transaction,
     * key links the move would break are dropped and the aggregation link is moved from the old
     * parent to the new one.
     */
    @Override
    public void move(SessionHandle    session,
                     ObjectIdentifier object,
                     ObjectIdentifier parent)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException {
        // Editability comes first; the entity is then loaded with NAME and PHYSICAL_NAME, the two
        // values the uniqueness check under the new parent needs.
        checkEditableVersion(session,
                             object);
        Entity entity = services.getRepository().getTechnicalEntity(session,
                                                                    object,
                                                                    new AttributeType[] {
                                                                            AttributeSystemType.NAME,
                                                                            AttributeSystemType.PHYSICAL_NAME
                                                                    });
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        // Validate parent type
        DbType type = null;
        boolean checkPhysical = true;
        // Subject areas may go under the root DATABASE, recognised by parent object id 1, or under
        // another subject area. In the latter case the target's path is walked so that a subject
        // area cannot be moved under one of its own descendants.
        if (entity.getEntityType().getId() == PhysicalDataModelConstants.SUBJECT_AREA.getId()) {
            if (parent.getObjectId() == 1) {
                type = PhysicalDataModelConstants.DATABASE.getDbType();
            } else {
                type = PhysicalDataModelConstants.SUBJECT_AREA.getDbType();
                Entity[] fullPath = services.getRepository().getTechnicalEntityPath(session,
                                                                                    parent);
    
                for (Entity entity2 : fullPath) {
                    if (entity2.getId().equals(object)) {
                        throw new ServiceException(DOC.ERR_MOVE_UNDER_CHILD.getMessage());
                    }
                }
            }
            // Subject areas, diagrams, domains and relationships are checked by NAME only, since
            // these types are created without a PHYSICAL_NAME attribute.
            checkPhysical = false;
        } else if (entity.getEntityType().getId() == PhysicalDataModelConstants.DIAGRAM.getId()          ||
                   entity.getEntityType().getId() == PhysicalDataModelConstants.DOMAIN.getId()           ||
                   entity.getEntityType().getId() == PhysicalDataModelConstants.RELATIONSHIP.getId()) {
            type = PhysicalDataModelConstants.SUBJECT_AREA.getDbType();
            checkPhysical = false;
        } else if (entity.getEntityType().getId() == PhysicalDataModelConstants.TABLE.getId()   ||
                   entity.getEntityType().getId() == PhysicalDataModelConstants.VIEW.getId()    ||
                   entity.getEntityType().getId() == PhysicalDataModelConstants.SYNONYM.getId()) {
            // Tables, views and synonyms move between schemas, and their physical name is checked
            // as well as their name.
            type = PhysicalDataModelConstants.SCHEMA.getDbType();
        } else if (entity.getEntityType().getId() == PhysicalDataModelConstants.COLUMN.getId()             ||
                   entity.getEntityType().getId() == PhysicalDataModelConstants.PRIMARY_KEY_COLUMN.getId() ||
                   entity.getEntityType().getId() == PhysicalDataModelConstants.CANDIDATE_KEY.getId()      ||
                   entity.getEntityType().getId() == PhysicalDataModelConstants.PRIMARY_KEY.getId()) {
            // Columns and keys move between tables, and view columns only between views. Any type
            // not handled by these branches leaves type null and is refused below.
            type = PhysicalDataModelConstants.TABLE.getDbType();
        } else if (entity.getEntityType().getId() == PhysicalDataModelConstants.VIEW_COLUMN.getId()) {
            type = PhysicalDataModelConstants.VIEW.getDbType();
        }
        // The aggregation is the link joining the object to its parent. A type without one, or any
        // type not handled above, cannot be moved.
        DbRelationship aggregation = PdmConstants.getAggregation(entity.getEntityType().getId());
        if (aggregation == null ||
                type == null) {
            throw new ServiceException(DOC.ERR_MOVE_UNKNOWN_PARENT.getMessage());
        }
        // The old parent is read before the transaction because its id is needed both for
        // unlinking and for the audit entry afterwards.
        Entity oldParent = services.getRepository().getParentTechnicalEntity(session,
                                                                             object);
        // The target is resolved with the moving object as context and must have the type chosen
        // above.
        Entity newParent = getEntity(session,
                                     object,
                                     parent,
                                     type);
        // The object's own id is passed as the one to ignore, so keeping its name cannot clash
        // with itself. The check runs before the transaction, so a clash changes nothing.
        checkUniqueness(session,
                        newParent,
                        object,
                        PhysicalDataModelConstants.getEntityDbType(entity.getEntityType().getId()),
                        aggregation,
                        entity.getAttribute(AttributeSystemType.NAME),
                        checkPhysical ? entity.getAttribute(AttributeSystemType.PHYSICAL_NAME) : null);
        ds.executeTransaction(new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection connection)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException,
                   MIRException,
                   SQLException {
                // A column leaving its table is dropped from every key it belonged to, since
                // setKeyColumns only admits columns of the key's own table. A primary key column
                // is first demoted to a plain column.
                if (entity.getEntityType().getId() == PhysicalDataModelConstants.COLUMN.getId() ||
                    entity.getEntityType().getId() == PhysicalDataModelConstants.PRIMARY_KEY_COLUMN.getId()) {
                    if (entity.getEntityType().getId() == PhysicalDataModelConstants.PRIMARY_KEY_COLUMN.getId()) {
                        setColumnType(entity,
                                      PhysicalDataModelConstants.COLUMN.getDbType());
                    }
                    unlinkEntities(session,
                                   null,
                                   entity,
                                   PdmConstants.KEY_COLUMNS);
                } else if (entity.getEntityType().getId() == PhysicalDataModelConstants.CANDIDATE_KEY.getId() ||
                           entity.getEntityType().getId() == PhysicalDataModelConstants.PRIMARY_KEY.getId()) {
                    // A moving key loses its column links, and any relationship using it as its
                    // key loses that link too. A primary key first has setColumnType called on it
                    // with COLUMN, the same step setKeyColumns and delete take.
                    if (entity.getEntityType().getId() == PhysicalDataModelConstants.PRIMARY_KEY.getId()) {
                        setColumnType(entity,
                                      PhysicalDataModelConstants.COLUMN.getDbType());
                    }
                    unlinkEntities(session,
                                   entity,
                                   null,
                                   PdmConstants.KEY_COLUMNS);
                    unlinkEntities(session,
                                   null,
                                   entity,
                                   PdmConstants.RELATIONSHIP_KEY);
                }
                // Unlink and relink use the same aggregation, so the object stays in its kind of
                // group; both run in the same transaction as the key unlinking above.
                unlinkEntities(session,
                               oldParent,
                               entity,
                               aggregation);
                linkEntities(session,
                             newParent,
                             entity,
                             aggregation);
                return null;
            }
        });
        // The audit records the old and the new parent id, for top-level sessions only.
        if (session.getParentSessionId() == 0) {
            services.getAudit().move(session,
                                     entity,
                                     oldParent.getId(),
                                     parent);
        }
    }

    /**
     * Deletes an object and, through the repository, its dependents of the types chosen below, and
     * returns the deleted ids.
     */
    @Override
    public ObjectIdentifier[] delete(SessionHandle    session,
                                     ObjectIdentifier object)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException {
        checkEditableVersion(session,
                             object);
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        Entity entity = services.getRepository().getTechnicalEntity(session,
                                                                    object,
                                                                    null);
        // The root DATABASE entity, or any entity when the license is missing, is refused with a
        // LicenseException after the editability check.
        if (!isDeletableEntity(session,
                               entity)) {
            throw new LicenseException(DOC.ERR_DELETE_ENTITY_NOT_EDITABLE.getMessage());
        }
        // The parent is fetched before deletion, while it can still be resolved, for the audit
        // entry.
        Entity parent = services.getRepository().getParentTechnicalEntity(session,
                                                                          object);
        ObjectIdentifier[] deletedIds = ds.executeTransaction(new Transaction<ObjectIdentifier[]>() {
            @Override
            protected ObjectIdentifier[] run(MIRConnection connection)
            throws AuthenticationException,
                   AuthorizationException,
                   ServiceException {
                int[] entityTypes = null;
                // Entities of system type 5 or 1 are deleted together with dependent RELATIONSHIP
                // and SYNONYM entities, and those of system type 2 with dependent INDEX_MEMBER
                // entities. For any other type no dependent types are passed.
                if (entity.getEntityType().getSystemType() == 5 ||
                    entity.getEntityType().getSystemType() == 1) {
                    entityTypes = new int[] {
                            PhysicalDataModelConstants.RELATIONSHIP.getId(),
                            PhysicalDataModelConstants.SYNONYM.getId()
                    };
                } else if (entity.getEntityType().getSystemType() == 2) {
                    entityTypes = new int[] {
                            PhysicalDataModelConstants.INDEX_MEMBER.getId()
                    };
                }
                // A primary key has setColumnType called with COLUMN before it is deleted, the
                // same step setKeyColumns takes before reassigning a primary key's columns.
                if (entity.getEntityType().getId() == PhysicalDataModelConstants.PRIMARY_KEY.getId() ) {
                    setColumnType(entity,
                                  PhysicalDataModelConstants.COLUMN.getDbType());
                }
                return ((RepositoryInternal)services.getRepository()).deleteEntity(session,
                                                                                   entity.getId(),
                                                                                   entityTypes);
            }
        });
        // The audit entry is written after the transaction returns, and only for top-level
        // sessions.
        if (session.getParentSessionId() == 0) {
            services.getAudit().delete(session,
                                       parent.getId(),
                                       entity);
        }
        return deletedIds;
    }

    /**
     * Reports what deleting the object would drag along. RELATIONSHIP, SYNONYM and INDEX_MEMBER
     * entities are always asked about, whatever the object's type, unlike delete, which picks them
     * by system type.
     */
    @Override
    public Collection<DeleteDependency> listDeleteDependencies(SessionHandle session,
                                                               ObjectIdentifier object)
    throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
        int[] entityTypes = new int[] {
                PhysicalDataModelConstants.RELATIONSHIP.getId(),
                PhysicalDataModelConstants.SYNONYM.getId(),
                PhysicalDataModelConstants.INDEX_MEMBER.getId()
        };
        return ((RepositoryInternal)services.getRepository()).listBusinessEntityDeleteDependencies(session,
                                                                                                  object,
                                                                                                  entityTypes);
    }

    /*
     * --------------------------------------
     * create and update logical model object
     * --------------------------------------
     */
    @Override
    public ObjectIdentifier createSchema(SessionHandle    session,
                                         ObjectIdentifier database,
                                         String           physicalName,
                                         String           name,
                                         String           description)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
            // A schema can only be created under the root DATABASE; the database id also serves as
            // the context of its own type check.
            Entity parent = getEntity(session,
                                      database,
                                      database,
                                      PhysicalDataModelConstants.DATABASE.getDbType());
            // NAME takes the entity name. createEntity rejects an empty name and any sibling
            // schema with the same NAME or PHYSICAL_NAME.
            DbEntity dbEntity = PhysicalDataModelConstants.SCHEMA.build(name);
            DbAttribute[] dbAttrs = {
        	    PhysicalDataModelConstants.NAME.build(name, 1),
        	    PhysicalDataModelConstants.PHYSICAL_NAME.build(physicalName, 2),
        	    PhysicalDataModelConstants.DESCRIPTION.build(description, 3),
        	    PhysicalDataModelConstants.COMMENT.build("", 4)
            };
            // The schema joins the SCHEMAS group; it carries no POSITION attribute, so only the
            // plain group link is created.
            return               
                createEntity(session,
                             parent,
                             dbEntity,
                             dbAttrs,
                             PdmConstants.SCHEMAS);
    }

    @Override
    public ObjectIdentifier createTable(SessionHandle    session,
                                        ObjectIdentifier schema,
                                        String           physicalName,
                                        String           name,
                                        String           description)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // Tables live under schemas, so the parent must have SCHEMA type.
        Entity parent = getEntity(session,
                                  schema,
                                  schema,
                                  PhysicalDataModelConstants.SCHEMA.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.TABLE.build(name);
        DbAttribute[] dbAttribute = {
            PhysicalDataModelConstants.NAME.build(name, 1),
            PhysicalDataModelConstants.PHYSICAL_NAME.build(physicalName, 2),
            PhysicalDataModelConstants.DESCRIPTION.build(description, 3),
            PhysicalDataModelConstants.COMMENT.build("", 4)
        };
        // The table joins the TABLES group. Unlike createColumn, this call is neither wrapped in
        // its own transaction nor followed by a diagram edit-level update.
        return createEntity(session,
                            parent,
                            dbEntity,
                            dbAttribute,
                            PdmConstants.TABLES);
    }

    /**
     * Copies a table into another schema: the table itself, its columns, and its keys whose
     * OPERATION is empty, with key membership rebuilt against the new columns. Failures on single
     * columns or keys are skipped, so the result can be a partial copy, but failing to create the
     * table aborts the whole call.
     */
    @Override
    public ObjectIdentifier copyTable(SessionHandle    session,
                                      ObjectIdentifier parent,
                                      ObjectIdentifier old)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // COPY_ATTRIBUTES loads exactly the values the copy needs: physical name and description
        // for every object, position and type data for columns, and OPERATION for keys.
        Entity source = services.getRepository().getTechnicalEntity(session,
                                                                    old,
                                                                    COPY_ATTRIBUTES);
        if (source.getEntityType().getSystemType() != 1) {
        }
        // Children are listed with the attributes to copy. Entities of system type 2 are copied as
        // columns below, and those of system type 11 as keys.
        Relationship[] columns = services.getRepository().listSystemTechnicalRelationships(
                session,
                old,
                new int[] { 1 },
                new int[] {
                        2,
                        11
                },
                COPY_ATTRIBUTES);
        // A table with an empty physical name gets its name as the physical name, so the copy
        // never fails the empty physical name check in checkUniqueness.
        String physicalName = getPhysicalName(source);
        // createTable applies the full checks, so copying into a schema that already has a table
        // with the same name or physical name fails here and nothing else is copied.
        ObjectIdentifier newTable = createTable(session,
                                                parent,
                                                physicalName,
                                                source.getName(),
                                                source.getStringValue(AttributeSystemType.DESCRIPTION));
        // The new table is described in memory from id, name and type instead of being reloaded.
        // createEntity reads its id, and its display name for error text.
        Entity newTableEntity = getEntity(newTable,
                                          source.getName(),
                                          PhysicalDataModelConstants.TABLE.getDbType());
        // Both maps key the new entities by the id of the source object they copy, so key columns
        // can be translated in the second pass.
        TreeMap<ObjectIdentifier,Entity> newColumns = new TreeMap<>();
        TreeMap<ObjectIdentifier,Entity> newKeys    = new TreeMap<>();
        for (Relationship relationship : columns) {
            Entity entity = relationship.getEntity();
            if (entity.getEntityType().getSystemType() == 2) {
                try {
                    // The private overload is used here: no transaction of its own and no diagram
                    // update per column. It takes name before physicalName, the reverse of the
                    // public createColumn. The source position passed in is replaced by
                    // createEntity, so new columns are numbered in the order they are listed.
                    ObjectIdentifier newColumn = createColumn(session,
                                                              newTableEntity,
                                                              entity.getName(),
                                                              getPhysicalName(entity),
                                                              entity.getStringValue(AttributeSystemType.DESCRIPTION),
                                                              entity.getIntValue(AttributeSystemType.POSITION),
                                                              entity.getStringValue(AttributeSystemType.TYPE_NAME),
                                                              entity.getIntValue(AttributeSystemType.TYPE_LENGTH),
                                                              entity.getIntValue(AttributeSystemType.TYPE_SCALE));
                    // A column that fails to copy is skipped and leaves no entry here, so it is
                    // also dropped from the copied keys later.
                    newColumns.put(entity.getId(),
                                   getEntity(newColumn,
                                             entity.getName(),
                                             PhysicalDataModelConstants.COLUMN.getDbType()));
                } catch (ServiceException e) {
                    // Ignore and continue
                }
            } else if (entity.getEntityType().getSystemType() == 11) {
                // Only keys with an empty OPERATION are copied; any other key is skipped entirely.
                String operation = entity.getStringValue(AttributeSystemType.OPERATION);
                if (operation.isEmpty()) {
                    try {
                        // Keys go through the public createIdentifyingKey with primary false, so
                        // every copied key becomes a candidate key of the new table whatever its
                        // source kind.
                        ObjectIdentifier newKey = createIdentifyingKey(session,
                                                                       newTable,
                                                                       getPhysicalName(entity),
                                                                       entity.getName(),
                                                                       entity.getStringValue(AttributeSystemType.DESCRIPTION),
                                                                       false);
                        newKeys.put(entity.getId(),
                                    getEntity(newKey,
                                              entity.getName(),
                                              PhysicalDataModelConstants.CANDIDATE_KEY.getDbType()));
                    } catch (ServiceException e) {
                        // Ignore and continue
                    }
                }
            }
        }
        // Second pass: for each copied key, the source key's links of system type 0 to system type
        // 2 entities are read and translated through newColumns. Source columns that were not
        // copied are dropped from the list.
        for (Map.Entry<ObjectIdentifier, Entity> entry : newKeys.entrySet()) {
            ArrayList<Entity> keyColumns = new ArrayList<>();
            for (Relationship relationship : services.getRepository().listSystemTechnicalRelationships(
                    session,
                    entry.getKey(),
                    new int[] { 0 },
                    new int[] { 2 },
                    null)) {
                Entity column = newColumns.get(relationship.getEntity().getId());
                if (column != null) {
                    keyColumns.add(column);
                }
            }
            if (!newColumns.isEmpty()) {
                try {
                    // The private setKeyColumns links the translated columns in listed order; a
                    // failure on one key is swallowed and the remaining keys are still processed.
                    setKeyColumns(session,
                                  entry.getValue(),
                                  keyColumns);
                } catch (ServiceException e) {
                    // Ignore and continue
                }
            }
        }
        // Returns the new table id even when some columns or keys could not be copied.
        return newTable;
    }

    /**
     * Attributes loaded by copyTable for the source table and its children; the position and type
     * entries are read only for columns.
     */
    private static final AttributeType[] COPY_ATTRIBUTES = new AttributeType[] {
        AttributeSystemType.PHYSICAL_NAME,
        AttributeSystemType.DESCRIPTION,
        AttributeSystemType.POSITION, // For columns
        AttributeSystemType.TYPE_NAME, // For columns
        AttributeSystemType.TYPE_LENGTH, // For columns
        AttributeSystemType.TYPE_SCALE, // For columns
        AttributeSystemType.OPERATION
    };

    /**
     * Adds a column to a table with only its type set; length and scale start at 0. createEntity
     * then sets POSITION one past the highest sibling position. Example: sibling columns at
     * positions 1, 2 and 5 give the new column position 6.
     */
    @Override
    public ObjectIdentifier createColumn(SessionHandle    session,
                                         ObjectIdentifier table,
                                         String           physicalName,
                                         String           name,
                                         String           description,
                                         String           type)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // Only TABLE parents are accepted here; view columns go through createViewColumn.
        Entity tableEntity = getEntity(session,
                                       table,
                                       table,
                                       PhysicalDataModelConstants.TABLE.getDbType());
        // Column creation and the diagram edit-level update share one transaction.
        Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
            @Override
            protected ObjectIdentifier run(MIRConnection connection)
                    throws SQLException,
                           AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException,
                           MIRException {
                // The private overload takes name before physicalName, the reverse of this
                // method's parameters.
                ObjectIdentifier columnId = createColumn(session,
                                                         tableEntity,
                                                         name,
                                                         physicalName,
                                                         description,
                                                         0,
                                                         type,
                                                         0,
                                                         0);
        // Need to set edit level of diagrams so they can be re-laid out
                executeStatement(new UpdateDiagramsEditLevel(tableEntity,
                                                             PdmConstants.MEMBER_GROUP.getTechnicalType()));
                return columnId;
            }
        };
        return ds.executeTransaction(transaction);
    }

    /**
     * Builds a column with eleven ordered attributes plus TYPE_DATATYPE at position 0, holding the
     * MIR type resolved from type. Defaults are an empty comment, default value and constraint,
     * and NULLABLE false.
     */
    private ObjectIdentifier createColumn(SessionHandle    session,
                                          Entity           table,
                                          String           name,
                                          String           physicalName,
                                          String           description,
                                          int              position,
                                          String           type,
                                          int              length,
                                          int              scale)
    throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
        DbEntity dbEntity = PhysicalDataModelConstants.COLUMN.build(name);
        DbAttribute[] dbAttrs = {
                PhysicalDataModelConstants.NAME.build          (name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build (physicalName, 2),
                PhysicalDataModelConstants.DESCRIPTION.build   (description, 3),
                PhysicalDataModelConstants.COMMENT.build       ("", 4),
                PhysicalDataModelConstants.POSITION.build      (position, 5),
                PhysicalDataModelConstants.DATA_TYPE.build     (type, 6),
                PhysicalDataModelConstants.LENGTH.build        (length, 7),
                PhysicalDataModelConstants.SCALE.build         (scale, 8),
                PhysicalDataModelConstants.DEFAULT_VALUE.build ("", 9),
                PhysicalDataModelConstants.NULLABLE.build      (false, 10),
                PhysicalDataModelConstants.CONSTRAINT.build    ("", 11),
                DocumenterConstants.TYPE_DATATYPE.build        (getMirType(session,
                                                                          table.getId(),
                                                                          type), 0)
        };
        // createEntity replaces the POSITION value built here with one past the highest sibling
        // position, so the position argument does not reach the stored column.
        return createEntity(session,
                            table,
                            dbEntity,
                            dbAttrs,
                            PdmConstants.COLUMNS);
    }

    /**
     * Creates a view under a schema with an empty VIEW_STATEMENT; its columns are added separately
     * with createViewColumn.
     */
    @Override
    public ObjectIdentifier createView(SessionHandle    session,
                                       ObjectIdentifier schema,
                                       String           physicalName,
                                       String           name,
                                       String           description)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        Entity viewSchema = getEntity(session,
                                      schema,
                                      schema,
                                      PhysicalDataModelConstants.SCHEMA.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.VIEW.build(name);
        DbAttribute[] columns = {
                PhysicalDataModelConstants.NAME.build          (name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build (physicalName, 2),
                PhysicalDataModelConstants.DESCRIPTION.build   (description, 3),
                PhysicalDataModelConstants.COMMENT.build       ("", 4),
                PhysicalDataModelConstants.VIEW_STATEMENT.build("", 5)
        };
        return createEntity(session,
                            viewSchema,
                            dbEntity,
                            columns,
                            PdmConstants.VIEWS);
    }

    @Override
    public ObjectIdentifier createViewColumn(SessionHandle    session,
                                             ObjectIdentifier view,
                                             String           physicalName,
                                             String           name,
                                             String           description,
                                             String           type)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // The parent must be a VIEW. A view column has no default value, nullability or constraint
        // attributes, unlike a table column, and is created together with the diagram edit-level
        // update in one transaction.
        Entity viewEntity = getEntity(session,
                                      view,
                                      view,
                                      PhysicalDataModelConstants.VIEW.getDbType());
        Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
            @Override
            protected ObjectIdentifier run(MIRConnection connection)
                    throws SQLException,
                           AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException,
                           MIRException {
                // Position 0 is replaced by createEntity with one past the highest sibling
                // position. Length and scale start at 0, and TYPE_DATATYPE gets the MIR type of
                // type.
                DbEntity dbEntity = PhysicalDataModelConstants.VIEW_COLUMN.build(name);
                DbAttribute[] dbAttrs = {
                        PhysicalDataModelConstants.NAME.build          (name, 1),
                        PhysicalDataModelConstants.PHYSICAL_NAME.build (physicalName, 2),
                        PhysicalDataModelConstants.DESCRIPTION.build   (description, 3),
                        PhysicalDataModelConstants.COMMENT.build       ("", 4),
                        PhysicalDataModelConstants.POSITION.build      (0, 5),
                        PhysicalDataModelConstants.DATA_TYPE.build     (type, 6),
                        PhysicalDataModelConstants.LENGTH.build        (0, 7),
                        PhysicalDataModelConstants.SCALE.build         (0, 8),
                        DocumenterConstants.TYPE_DATATYPE.build        (getMirType(session,
                                                                                  viewEntity.getId(),
                                                                                  type), 0)
                };
                ObjectIdentifier column = createEntity(session,
                                                       viewEntity,
                                                       dbEntity,
                                                       dbAttrs,
                                                       PdmConstants.VIEW_COLUMNS);
        // Need to set edit level of diagrams so they can be re-laid out
                executeStatement(new UpdateDiagramsEditLevel(viewEntity,
                                                             PdmConstants.MEMBER_GROUP.getTechnicalType()));
                return column;
            }
        };
        return ds.executeTransaction(transaction);
    }

    @Override
    public ObjectIdentifier createSynonym(SessionHandle    session,
                                          ObjectIdentifier schema,
                                          ObjectIdentifier object,
                                          String           physicalName,
                                          String           name,
                                          String           description)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // The synonym lives in schema; the object it stands for is resolved in the schema's
        // context and must be a TABLE or a VIEW.
        Entity schemaEntity = getEntity(session,
                                        schema,
                                        schema,
                                        PhysicalDataModelConstants.SCHEMA.getDbType());
        Entity objectEntity = getEntity(session,
                                        schema,
                                        object,
                                        PhysicalDataModelConstants.TABLE.getDbType(),
                                        PhysicalDataModelConstants.VIEW.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.SYNONYM.build(name);
        DbAttribute[] dbAttrs = {
                PhysicalDataModelConstants.NAME.build(name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build(physicalName, 2),
                PhysicalDataModelConstants.DESCRIPTION.build(description, 3),
                PhysicalDataModelConstants.COMMENT.build("", 4)
        };
        // Creation and both links share one transaction. A synonym is linked to its object both
        // ways, SYNONYM_FOR_OBJECT from the synonym and OBJECT_SYNONYMS from the object.
        Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
            @Override
            protected ObjectIdentifier run(MIRConnection connection)
                    throws SQLException,
                           AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException,
                           MIRException {
                ObjectIdentifier synonymId = createEntity(session,
                                                          schemaEntity,
                                                          dbEntity,
                                                          dbAttrs,
                                                          PdmConstants.SYNONYMS);
                // A minimal Entity is enough here, since linkEntities reads only the id.
                Entity synEntity = new Entity();
                synEntity.setId(synonymId);
                synEntity.setEntityType(PhysicalDataModelConstants.SYNONYM.getEntityType());
                linkEntities(session,
                             synEntity,
                             objectEntity,
                             PdmConstants.SYNONYM_FOR_OBJECT);
                linkEntities(session,
                             objectEntity,
                             synEntity,
                             PdmConstants.OBJECT_SYNONYMS);
                return synonymId;
            }
        };
        return ds.executeTransaction(transaction);
    }

    /**
     * Checks that the parent is a TABLE, then creates the key and runs UpdateDiagramsEditLevel for
     * the table in one transaction.
     */
    @Override
    public ObjectIdentifier createIdentifyingKey(SessionHandle    session,
                                                 ObjectIdentifier table,
                                                 String           physicalName,
                                                 String           name,
                                                 String           description,
                                                 boolean          primary)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        Entity tableEntity = getEntity(session,
                                       table,
                                       table,
                                       PhysicalDataModelConstants.TABLE.getDbType());
        Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
            @Override
            protected ObjectIdentifier run(MIRConnection connection)
                    throws SQLException,
                           AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException,
                           MIRException {
                ObjectIdentifier keyId = createIdentifyingKey(session,
                                                              tableEntity,
                                                              name,
                                                              physicalName,
                                                              description,
                                                              primary);
                // Need to set edit level of diagrams so they can be re-laid out
                executeStatement(new UpdateDiagramsEditLevel(tableEntity,
                                                             PdmConstants.MEMBER_GROUP.getTechnicalType()));
                return keyId;
            }
        };
        return ds.executeTransaction(transaction);
    }

    /**
     * Creates a primary or candidate key in the table's CONSTRAINTS group without columns;
     * setKeyColumns fills it later. For a primary key, checkUniqueness refuses the call when the
     * group already holds a PRIMARY_KEY.
     */
    private ObjectIdentifier createIdentifyingKey(SessionHandle session,
                                                  Entity        tableEntity,
                                                  String        name,
                                                  String        physicalName,
                                                  String        description,
                                                  boolean       primary)
    throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
        DbEntity dbEntity = primary
                ? PhysicalDataModelConstants.PRIMARY_KEY.build(name)
                : PhysicalDataModelConstants.CANDIDATE_KEY.build(name);
        DbAttribute[] dbAttributes = {
                PhysicalDataModelConstants.NAME.build         (name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build(physicalName, 2),
                PhysicalDataModelConstants.DESCRIPTION.build  (description, 3),
                PhysicalDataModelConstants.COMMENT.build      ("", 4)
        };
        return createEntity(session,
                            tableEntity,
                            dbEntity,
                            dbAttributes,
                            PdmConstants.CONSTRAINTS);
    }

    /**
     * Replaces a key's columns with the given ones after checking that each is a column or primary
     * key column of the key's own table. All checks run before the transaction, so invalid input
     * leaves the key unchanged; an empty array clears the key.
     */
    @Override
    public void setKeyColumns(SessionHandle       session,
                              ObjectIdentifier    key,
                              ObjectIdentifier[] columns)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException {
        checkEditableVersion(session,
                             key);
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        Entity keyEntity = getEntity(session,
                                     key,
                                     key,
                                     PhysicalDataModelConstants.PRIMARY_KEY.getDbType(),
                                     PhysicalDataModelConstants.CANDIDATE_KEY.getDbType());
        Entity parentEntity = services.getRepository().getParentTechnicalEntity(session,
                                                                                key);
        // A LinkedHashMap drops repeated ids while keeping the caller's order, which becomes the
        // link order. Example: columns C, A, C are linked as C then A.
        LinkedHashMap<ObjectIdentifier,Entity> columnEntities = new LinkedHashMap<>();
        for (ObjectIdentifier column : columns) {
            if (!columnEntities.containsKey(column)) {
                columnEntities.put(column,
                                   getEntity(session,
                                             key,
                                             column,
                                             PhysicalDataModelConstants.COLUMN.getDbType(),
                                             PhysicalDataModelConstants.PRIMARY_KEY_COLUMN.getDbType()));
                // The column's parent must be the key's parent table; a column from another table
                // fails the whole call.
                Entity folder = services.getRepository().getParentTechnicalEntity(session,
                                                                                  column);
                if (!parentEntity.getId().equals(folder.getId())) {
                    throw new ServiceException(DOC.ERR_KEY_ADD_INVALID_COLUMN.getMessage());
                }
            }
        }
        // The link rewrite and the diagram edit-level update for the key's parent table share one
        // transaction.
        Transaction<Void> transaction = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection connection)
                    throws AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException,
                           SQLException {
                setKeyColumns(session,
                              keyEntity,
                              columnEntities.values());
                executeStatement(new UpdateDiagramsEditLevel(parentEntity,
                                                             PdmConstants.MEMBER_GROUP.getTechnicalType()));
                return null;
            }
        };
        ds.executeTransaction(transaction);
    }

    /**
     * Replaces a key's membership. For a primary key, setColumnType is first called on the key
     * with COLUMN; then every KEY_COLUMNS link from the key is dropped and the given columns are
     * linked in order. Callers validate the columns beforehand.
     */
    private void setKeyColumns(SessionHandle    session,
                               Entity           key,
                               Collection<Entity> columns)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException {
        if (key.getEntityType().getId() == PhysicalDataModelConstants.PRIMARY_KEY.getId()) {
            setColumnType(key,
                          PhysicalDataModelConstants.COLUMN.getDbType());
        }
        unlinkEntities(session,
                       key,
                       null,
                       PdmConstants.KEY_COLUMNS);
        for (Entity column : columns) {
            linkEntities(session,
                         key,
                         column,
                         PdmConstants.KEY_COLUMNS);
            // Only primary key members change entity type, to PRIMARY_KEY_COLUMN; members of a
            // candidate key keep theirs.
            if (key.getEntityType().getId() == PhysicalDataModelConstants.PRIMARY_KEY.getId()) {
                // Need to set column type
                setColumnType(column,
                              PhysicalDataModelConstants.PRIMARY_KEY_COLUMN.getDbType());
            }
        }
    }

    /**
     * Appends columns to a key. Current members come first in their listed order, new ids follow
     * unless already present, and the merged list goes through the public setKeyColumns, which
     * does the editability, type and table checks. Example: members A and B plus B and C give A,
     * B, C.
     */
    @Override
    public void addKeyColumns(SessionHandle       session,
                              ObjectIdentifier    key,
                              ObjectIdentifier[] columns)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException {
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        ArrayList<ObjectIdentifier> oldColumns = new ArrayList<>();
        for (Relationship column : services.getRepository().listTechnicalGroupRelationships(session,
                                                                                            key,
                                                                                            PdmConstants.KEY_COLUMNS.getGroupType(),
                                                                                            null)) {
            oldColumns.add(column.getEntity().getId());
        }
        for (ObjectIdentifier column : columns) {
            if (!oldColumns.contains(column)) {
                oldColumns.add(column);
            }
        }
        setKeyColumns(session,
                      key,
                      oldColumns.toArray(new ObjectIdentifier[oldColumns.size()]));
    }

    /**
     * Unlinks the given columns from a key. Ids are deduplicated by the TreeMap and each must be a
     * column or primary key column; an empty array skips the transaction entirely.
     */
    @Override
    public void removeKeyColumns(SessionHandle    session,
                                 ObjectIdentifier key,
                                 ObjectIdentifier[] columns)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException {
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        Entity keyEntity = getEntity(session,
                                     key,
                                     key,
                                     PhysicalDataModelConstants.PRIMARY_KEY.getDbType(),
                                     PhysicalDataModelConstants.CANDIDATE_KEY.getDbType());
        Entity parentEntity = services.getRepository().getParentTechnicalEntity(session,
                                                                                key);
        TreeMap<ObjectIdentifier,Entity> columnEntities = new TreeMap<>();
        for (ObjectIdentifier column : columns) {
            if (!columnEntities.containsKey(column)) {
                columnEntities.put(column,
                                   getEntity(session,
                                             key,
                                             column,
                                             PhysicalDataModelConstants.COLUMN.getDbType(),
                                             PhysicalDataModelConstants.PRIMARY_KEY_COLUMN.getDbType()));
            }
        }
        if (!columnEntities.isEmpty()) {
            Transaction<Void> transaction = new Transaction<Void>() {
                @Override
                protected Void run(MIRConnection connection)
                        throws AuthenticationException,
                               AuthorizationException,
                               LicenseException,
                               ServiceException,
                               SQLException {
                    // Each removed column is unlinked and, when the key is primary, demoted to
                    // COLUMN, so it no longer counts as a primary key column.
                    for (Entity column : columnEntities.values()) {
                        unlinkEntities(session,
                                       keyEntity,
                                       column,
                                       PdmConstants.KEY_COLUMNS);
                        if (keyEntity.getEntityType().getId() == PhysicalDataModelConstants.PRIMARY_KEY.getId()) {
                            setColumnType(column,
                                          PhysicalDataModelConstants.COLUMN.getDbType());
                        }
                    }
                    // The diagram edit level is updated once for the key's parent, after all
                    // unlinks.
                    executeStatement(new UpdateDiagramsEditLevel(parentEntity,
                                                                 PdmConstants.MEMBER_GROUP.getTechnicalType()));
                    return null;
                }
            };
            ds.executeTransaction(transaction);
        }
    }

    /**
     * Creates a relationship in a subject area with an empty column map; fromEntity and toEntity
     * must be tables or views.
     */
    @Override
    public ObjectIdentifier createRelationship(SessionHandle    session,
                                               ObjectIdentifier subjectArea,
                                               String           name,
                                               ObjectIdentifier fromEntity,
                                               ObjectIdentifier toEntity)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        Entity packageEntity = getEntity(session,
                                         subjectArea,
                                         subjectArea,
                                         PhysicalDataModelConstants.SUBJECT_AREA.getDbType());
        return createRelationship(session,
                                  packageEntity,
                                  name,
                                  fromEntity,
                                  toEntity,
                                  "");
    }

    /**
     * The type check on the relationship runs only for its exception, and its result is discarded.
     * Returns the first entity linked as RELATIONSHIP_KEY, or null when there is none.
     */
    @Override
    public Entity getRelationshipKey(SessionHandle    session,
                                     ObjectIdentifier relationships)
    throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
        getEntity(session,
                  relationships,
                  relationships,
                  PhysicalDataModelConstants.RELATIONSHIP.getDbType());
        for (Relationship relationship : services.getRepository().listTechnicalRelationships(session,
                                                                                             relationships,
                                                                                             null)) {
            // Matching on the technical type of RELATIONSHIP_KEY picks the key link out from the
            // source and destination links of the relationship.
            if (relationship.getRelationshipType().getId() == PdmConstants.RELATIONSHIP_KEY.getTechnicalType()) {
                return relationship.getEntity();
            }
        }
        return null;
    }

    /**
     * Sets, or with key null clears, the key a relationship uses. A new key must belong to the
     * relationship's source table. Then, in one transaction, the old key link is dropped, the new
     * one linked, and the column map rewritten from the operation read back.
     */
    @Override
    public void setRelationshipKey(SessionHandle    session,
                                   ObjectIdentifier relationship,
                                   ObjectIdentifier key)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        Entity rel = getEntity(session,
                               relationship,
                               relationship,
                               PhysicalDataModelConstants.RELATIONSHIP.getDbType());
        final Entity keyEntity = key != null
                ? getEntity(session,
                            relationship,
                            key,
                            PhysicalDataModelConstants.PRIMARY_KEY.getDbType(),
                            PhysicalDataModelConstants.CANDIDATE_KEY.getDbType())
                : null;
        if (key != null) {
            for (Relationship r : services.getRepository().listTechnicalRelationships(session,
                                                                                     relationship,
                                                                                     null)) {
                // Only the source entity link matters here: the key's parent must be that entity.
                // A relationship without a source link skips the check.
                if (r.getRelationshipType().getId() == PdmConstants.RELATIONSHIP_SOURCE_ENTITY.getTechnicalType()) {
                    // Check key belongs to the source entity
                    Entity source = services.getRepository().getParentTechnicalEntity(session,
                                                                                      key);
                    if (!r.getEntity().getId().equals(source.getId())) {
                        throw new ServiceException(DOC.ERR_RELATIONSHIP_ADD_INVALID_KEY.getMessage());
                    }
                    break;
                }
            }
        }
        Transaction<Void> transaction = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection connection)
                    throws AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException {
                // The old key link is always dropped, so a null key just clears it and leaves the
                // stored column map as it was.
                unlinkEntities(session,
                               rel,
                               null,
                               PdmConstants.RELATIONSHIP_KEY);
                if (keyEntity != null) {
                    linkEntities(session,
                                 rel,
                                 keyEntity,
                                 PdmConstants.RELATIONSHIP_KEY);
                    // Need to reset operation
                    RelationshipOperation operation = getRelationshipOperation(session,
                                                                               rel.getId());
                    // Reading the operation after linking the key makes getRelationshipOperation
                    // take its source columns from the new key, so pairs whose source column it
                    // does not find there are dropped when the map is written back.
                    setRelationshipOperation(session,
                                             rel.getId(),
                                             operation.getPairs());
                }
                return null;
            }
        };
        ds.executeTransaction(transaction);
    }

    /**
     * Domains live in subject areas and carry only NAME, no PHYSICAL_NAME, so uniqueness is
     * checked by name alone; physicalName becomes the domain's name. Length and scale start at 0,
     * and TYPE_DATATYPE is resolved from type against the subject area's database.
     */
    @Override
    public ObjectIdentifier createDomain(SessionHandle    session,
                                         ObjectIdentifier subjectArea,
                                         String           physicalName,
                                         String           description,
                                         String           type)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        Entity sa = getEntity(session,
                              subjectArea,
                              subjectArea,
                              PhysicalDataModelConstants.SUBJECT_AREA.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.DOMAIN.build(physicalName);
        DbAttribute[] attributes = {
                PhysicalDataModelConstants.NAME.build(physicalName, 1),
                PhysicalDataModelConstants.DESCRIPTION.build(description, 2),
                PhysicalDataModelConstants.DATA_TYPE.build(type, 3),
                PhysicalDataModelConstants.LENGTH.build(0, 4),
                PhysicalDataModelConstants.SCALE.build(0, 5),
                DocumenterConstants.TYPE_DATATYPE.build(getMirType(session,
                                                                   sa.getId(),
                                                                   type), 0)
        };
        return createEntity(session,
                            sa,
                            dbEntity,
                            attributes,
                            PdmConstants.DOMAINS);
    }

    /**
     * Returns the first related entity of system type 14, or null. set relies on this to lock
     * DATA_TYPE, LENGTH and SCALE of objects that have a domain.
     */
    @Override
    public Entity getDomain(SessionHandle    session,
                            ObjectIdentifier column)
    throws AuthenticationException, AuthorizationException, ServiceException {
        Entity[] domains = services.getRepository().listRelatedTechnicalEntities(session,
                                                                                 column,
                                                                                 new int[] {
                                                                                    14
                                                                                 });
        if (domains != null && domains.length > 0) {
            return domains[0];
        }
        return null;
    }

    /**
     * Assigns a column's domain or, with domain null, removes it. A new domain's DATA_TYPE,
     * LENGTH, SCALE and TYPE_DATATYPE are copied onto the column before the link is made. Removing
     * a domain keeps the values the column already holds.
     */
    @Override
    public void setDomain(SessionHandle    session,
                          ObjectIdentifier column,
                          ObjectIdentifier domain)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        checkEditableVersion(session,
                             column);
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        // Table columns, primary key columns and view columns can all take a domain.
        final Entity columnEntity = getEntity(session,
                                              column,
                                              column,
                                              PhysicalDataModelConstants.COLUMN.getDbType(),
                                              PhysicalDataModelConstants.PRIMARY_KEY_COLUMN.getDbType(),
                                              PhysicalDataModelConstants.VIEW_COLUMN.getDbType());
        final Entity oldLink = getDomain(session,
                                         column);
        // The domain is loaded with exactly the four type attributes it will copy, and must be of
        // DOMAIN type.
        final Entity newDomain = domain == null ? null : getEntity(session,
                                                                   column,
                                                                   domain,
                                                                   new AttributeType[] {
                                                                      PhysicalDataModelConstants.DATA_TYPE.getAttributeType(),
                                                                      PhysicalDataModelConstants.LENGTH.getAttributeType(),
                                                                      PhysicalDataModelConstants.SCALE.getAttributeType(),
                                                                      DocumenterConstants.TYPE_DATATYPE.getAttributeType()
                                                                   },
                                                                   PhysicalDataModelConstants.DOMAIN.getDbType());
        Transaction<Void> transaction = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection connection)
                    throws AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException,
                           SQLException {
                // The old link is removed first, so re-assigning the same domain drops and
                // re-creates its link.
                if (oldLink != null) {
                    unlinkEntities(session,
                                   oldLink,
                                   columnEntity,
                                   PdmConstants.DOMAIN_FEATURE);
                }
                if (newDomain != null) {
                    // Values are written with setInternal, bypassing the checks in set, so the
                    // domain's values land on the column as stored.
                    setInternal(session,
                                columnEntity,
                                PhysicalDataModelConstants.DATA_TYPE.getDbType(),
                                newDomain.getStringValue(PhysicalDataModelConstants.DATA_TYPE.getAttributeType()));
                    setInternal(session,
                                columnEntity,
                                PhysicalDataModelConstants.LENGTH.getDbType(),
                                newDomain.getStringValue(PhysicalDataModelConstants.LENGTH.getAttributeType()));
                    setInternal(session,
                                columnEntity,
                                PhysicalDataModelConstants.SCALE.getDbType(),
                                newDomain.getStringValue(PhysicalDataModelConstants.SCALE.getAttributeType()));
                    setInternal(session,
                                columnEntity,
                                DocumenterConstants.TYPE_DATATYPE.getDbType(),
                                newDomain.getStringValue(DocumenterConstants.TYPE_DATATYPE.getAttributeType()));
                    linkEntities(session,
                                 newDomain,
                                 columnEntity,
                                 PdmConstants.DOMAIN_FEATURE);
                }
                // Need to set edit level of diagrams so they can be re-laid out
                executeStatement(new UpdateDiagramsEditLevel(columnEntity,
                                                             PdmConstants.MEMBER_GROUP.getTechnicalType()));
                return null;
            }
        };
        ds.executeTransaction(transaction);
        // Audit entries are written after the transaction, one for the removed domain and one for
        // the new one, whatever the session's parent.
        if (oldLink != null) {
            services.getAudit().unassign(session,
                                         column,
                                         AttributeSystemType.DOMAIN_ID,
                                         oldLink.getId(),
                                         oldLink.getName());
        }
        if (newDomain != null) {
            services.getAudit().assign(session,
                                       column,
                                       AttributeSystemType.DOMAIN_ID,
                                       newDomain.getId(),
                                       newDomain.getName());
        }
    }

    /**
     * Decodes a relationship's stored join into column pairs and readable text. Both ends come
     * from the relationship's links. Source columns come from its key when one is linked,
     * otherwise from the source entity's COLUMNS group, and destination columns from the
     * destination's COLUMNS group.
     */
    @Override
    public RelationshipOperation getRelationshipOperation(SessionHandle    session,
                                                          ObjectIdentifier relationship)
    throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
        RelationshipOperation operation = new RelationshipOperation();
        operation.setId(relationship);
        Entity parentKey = null;
        for (Relationship r : services.getRepository().listTechnicalRelationships(session,
                                                                                  relationship,
                                                                                  null)) {
            if (r.getRelationshipType().getId() == PdmConstants.RELATIONSHIP_SOURCE_ENTITY.getTechnicalType()) {
                operation.setFromEntity(r.getEntity());
            } else if (r.getRelationshipType().getId() == PdmConstants.RELATIONSHIP_DESTINATION_ENTITY.getTechnicalType()) {
                operation.setToEntity(r.getEntity());
            } else if (r.getRelationshipType().getId() == PdmConstants.RELATIONSHIP_KEY.getTechnicalType()) {
                parentKey = r.getEntity();
            }
        }
        // Without both ends, the result carries only its id and whichever end was found, with no
        // pairs and no operation text.
        if (operation.getFromEntity() != null &&
                operation.getToEntity() != null) {
            TreeMap<ObjectIdentifier,Entity> sourceColumns      = new TreeMap<>();
            TreeMap<ObjectIdentifier,Entity> destinationColumns = new TreeMap<>();
            for (Relationship r : services.getRepository().listTechnicalGroupRelationships(session,
                                                                                           parentKey != null ? parentKey.getId() : operation.getFromEntity().getId(),
                                                                                           PdmConstants.COLUMNS.getGroupType(),
                                                                                           null)) {
                sourceColumns.put(r.getEntity().getId(),
                                  r.getEntity());
            }
            for (Relationship r : services.getRepository().listTechnicalGroupRelationships(session,
                                                                                           operation.getToEntity().getId(),
                                                                                           PdmConstants.COLUMNS.getGroupType(),
                                                                                           null)) {
                destinationColumns.put(r.getEntity().getId(),
                                       r.getEntity());
            }
            StringBuilder sb = new StringBuilder();
            // AND join must be supported
            Attribute operationAttr = services.getRepository().getSystemAttribute(session,
                                                                                  relationship,
                                                                                  AttributeSystemType.OPERATION.getSystemType());
            if (operationAttr != null) {
                // The stored value has the form setRelationshipOperation builds: destination
                // object id, "=", source object id, with pairs joined by " AND ". Example: "12=7
                // AND 13=8" with columns 7 and 8 among the source columns and 12 and 13 among the
                // destination columns yields pairs (7, 12) and (8, 13), and text built from their
                // names.
                String[] pairs = operationAttr.getValue().split(" AND ");
                for (String pair : pairs) {
                    String[] ids = pair.split("=");
                    // A piece without exactly one "=" is skipped, and a non-numeric id is dropped
                    // by the NumberFormatException handler. A pair whose column is missing on
                    // either side is dropped too.
                    if (ids.length == 2) {
                        try {
                            // Ids are rebuilt in the relationship's model, so both columns are
                            // looked up as objects of that model.
                            Entity fromColumn = sourceColumns.get(new ObjectIdentifier(relationship.getModelId(),
                                                                                       Integer.parseInt(ids[1])));
                            Entity toColumn = destinationColumns.get(new ObjectIdentifier(relationship.getModelId(),
                                                                                          Integer.parseInt(ids[0])));
                            if (fromColumn != null && toColumn != null) {
                                if (sb.length() > 0) {
                                    sb.append(" AND ");
                                }
                                sb.append(toColumn.getName());
                                sb.append("=");
                                sb.append(fromColumn.getName());
                                operation.addPair(new ColumnPair(fromColumn.getId(),
                                                                 toColumn.getId()));
                            }
                        } catch (NumberFormatException e) {
                            // Do nothing
                        }
                    }
                }
            }
            // The text lists only pairs that still resolve, so it may be shorter than the stored
            // map; with no stored map it is empty.
            operation.setOperation(sb.toString());
        }
        return operation;
    }

    /**
     * Stores pairs as destination object id, "=", source object id, joined by " AND "; only object
     * ids are kept, not model ids. An empty array stores an empty string. Example: pairs from 7 to
     * 12 and from 8 to 13 give "12=7 AND 13=8".
     */
    @Override
    public void setRelationshipOperation(SessionHandle    session,
                                         ObjectIdentifier relationship,
                                         ColumnPair[]     pairs)
    throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
        Entity relEntity = getEntity(session,
                                     relationship,
                                     relationship,
                                     PhysicalDataModelConstants.RELATIONSHIP.getDbType());
        StringBuilder sb = new StringBuilder();
        for (ColumnPair pair : pairs) {
            if (sb.length() > 0) {
                sb.append(" AND ");
            }
            sb.append(pair.getToColumnId().getObjectId())
              .append("=")
              .append(pair.getFromColumnId().getObjectId());
        }
        // Written with setInternal because set refuses COLUMN_MAP through isEditableAttribute.
        setInternal(session,
                    relEntity,
                    PhysicalDataModelConstants.COLUMN_MAP.getDbType(),
                    sb.toString());
    }

    /**
     * A subject area sits under the root DATABASE or under another subject area. physicalName is
     * used as its name, and it has no PHYSICAL_NAME attribute.
     */
    @Override
    public ObjectIdentifier createSubjectArea(SessionHandle    session,
                                              ObjectIdentifier parent,
                                              String           physicalName,
                                              String           description)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        Entity saParent = getEntity(session,
                                    parent,
                                    parent,
                                    PhysicalDataModelConstants.DATABASE.getDbType(),
                                    PhysicalDataModelConstants.SUBJECT_AREA.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.SUBJECT_AREA.build(physicalName);
        DbAttribute[] columns = {
            PhysicalDataModelConstants.NAME.build        (physicalName, 1),
            PhysicalDataModelConstants.DESCRIPTION.build (description, 2)
        };
        return createEntity(session,
                            saParent,
                            dbEntity,
                            columns,
                            PdmConstants.SUBJECT_AREAS);
    }

    /**
     * Returns the root-level subject area named Diagrams, creating it only when none with that
     * exact name exists.
     */
    public ObjectIdentifier createDefaultSubjectArea(SessionHandle    session,
                                                     ObjectIdentifier model)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        return createDefaultPackage(session,
                                    model,
                                    "Diagrams");
    }

    /**
     * Diagrams are created only in subject areas, with just NAME and DESCRIPTION; the diagram body
     * is stored separately, as copyDiagram does.
     */
    @Override
    public ObjectIdentifier createDiagram(SessionHandle    session,
                                          ObjectIdentifier parent,
                                          String           name,
                                          String           description)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        Entity packageEntity = getEntity(session,
                                         parent,
                                         parent,
                                         PhysicalDataModelConstants.SUBJECT_AREA.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.DIAGRAM.build(name);
        DbAttribute[] columns =  {
                PhysicalDataModelConstants.NAME.build        (name, 1),
                PhysicalDataModelConstants.DESCRIPTION.build (description, 2)
        };
        return createEntity(session,
                            packageEntity,
                            dbEntity,
                            columns,
                            PdmConstants.DIAGRAMS);
    }

    @Override
    public ObjectIdentifier copyDiagram(SessionHandle    session,
                                        ObjectIdentifier from,
                                        String           name)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // Runs in one transaction: a new diagram entity in the source diagram's subject area, then
        // the source's serialized diagram, re-targeted to the new object id and name, stored for
        // it through CreateDiagram. A name clash in createEntity throws before any diagram body is
        // written.
        Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
            @Override
            protected ObjectIdentifier run(MIRConnection connection)
                    throws SQLException,
                           AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException,
                           MIRException {
                Entity saEntity = services.getRepository().getParentTechnicalEntity(session,
                                                                                    from);
                ObjectIdentifier diagram = createDiagram(session,
                                                         saEntity.getId(),
                                                         name,
                                                         "");
                GetDiagram getDiagram = new GetDiagram(from);
                executeStatement(getDiagram);
                String diagramString = getDiagram.getDiagram();
                // The stored string is parsed in the source diagram's model, and only the object
                // id part of the parsed diagram's id is replaced.
                Diagram diagram2 = DiagramSerialization.parse(from.getModelId(),
                                                              diagramString);
                diagram2.getId().setObjectId(diagram.getObjectId());
                diagram2.setName(name);
                executeStatement(new CreateDiagram(diagram,
                                                   true,
                                                   DiagramSerialization.getString(diagram2)));
                return diagram;
            }
        };
        return ds.executeTransaction(transaction);
    }

    @Override
    public ObjectIdentifier createIndex(SessionHandle  session,
                                        ObjectIdentifier   table,
                                        String           name,
                                        String           physicalName,
                                        String           description,
                                        boolean          clustered,
                                        boolean          unique)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // Indexes belong to tables. The parameter order is name, physicalName, the reverse of
        // createTable and createSchema.
        Entity parent = getEntity(session,
                                  table,
                                  table,
                                  PhysicalDataModelConstants.TABLE.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.INDEX.build(name);
        DbAttribute[] attributes = {
            PhysicalDataModelConstants.NAME.build(name, 1),
            PhysicalDataModelConstants.PHYSICAL_NAME.build(physicalName, 2),
            PhysicalDataModelConstants.DESCRIPTION.build(description, 3),
            PhysicalDataModelConstants.COMMENT.build("", 4),
            PhysicalDataModelConstants.CLUSTERED.build(clustered, 5),
            PhysicalDataModelConstants.UNIQUE.build   (unique, 6),
        };
        return createEntity(session,
                            parent,
                            dbEntity,
                            attributes,
                            PdmConstants.INDEXES);
    }

    @Override
    public ObjectIdentifier createIndexMember(SessionHandle    session,
                                              final ObjectIdentifier indexId,
                                              final ObjectIdentifier columnId,
                                              String           name,
                                              String           physicalName,
                                              String           description,
                                              String           operation)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // The index must be an INDEX and the column a table column or primary key column. That
        // both share one table is checked inside the transaction, before anything is created.
        final Entity indexEntity = getEntity(session,
                                             indexId,
                                             indexId,
                                             PhysicalDataModelConstants.INDEX.getDbType());
        final Entity column = getEntity(session,
                                        indexId,
                                        columnId,
                                        PhysicalDataModelConstants.COLUMN.getDbType(),
                                        PhysicalDataModelConstants.PRIMARY_KEY_COLUMN.getDbType());
        // SORT_ORDER takes the operation argument, and POSITION 0 is replaced in createEntity by
        // one past the highest member position.
        final DbEntity dbEntity = PhysicalDataModelConstants.INDEX_MEMBER.build(name);
        final DbAttribute[] attributes = {
                PhysicalDataModelConstants.NAME.build(name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build(physicalName, 2),
                PhysicalDataModelConstants.DESCRIPTION.build(description, 3),
                PhysicalDataModelConstants.COMMENT.build("", 4),
                PhysicalDataModelConstants.POSITION.build(0, 5),
                PhysicalDataModelConstants.SORT_ORDER.build(operation, 6),
        };
        Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
            @Override
            public ObjectIdentifier run(MIRConnection connection)
                    throws AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException,
                           MIRException,
                           SQLException {
                // Column must belong to the index's table
                Entity indexTable = services.getRepository().getParentTechnicalEntity(session,
                                                                                      indexEntity.getId());
                Entity colTable = services.getRepository().getParentTechnicalEntity(session,
                                                                                    column.getId());
                if (!indexTable.getId().equals(colTable.getId())) {
                    throw new ServiceException(DOC.ERR_INDEX_ADD_INVALID_COLUMN.getMessage());
                }
                ObjectIdentifier memberId = createEntity(session,
                                                         indexEntity,
                                                         dbEntity,
                                                         attributes,
                                                         PdmConstants.MEMBERS);
                // A minimal member entity is enough for the REFERENCE link, which uses only ids.
                Entity member = new Entity();
                member.setId(memberId);
                member.setEntityType(new EntityType(PhysicalDataModelConstants.INDEX_MEMBER.getId(),
                                                    0));
                linkEntities(session,
                             member,
                             column,
                             PdmConstants.REFERENCE);
                return memberId;
            }
        };
        return ds.executeTransaction(transaction);
    }

    @Override
    public ObjectIdentifier createSequence(SessionHandle    session,
                                           ObjectIdentifier parent,
                                           String           name,
                                           String           physicalName,
                                           String           description,
                                           String           dataType,
                                           int              length,
                                           int              scale,
                                           String           startValue,
                                           String           incrementValue,
                                           boolean          cycle,
                                           String           minimumValue,
                                           String           maximumValue)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException {
        // Sequences belong to schemas. Besides type, length and scale like a column, they store
        // start, increment, cycle and bounds as given, and TYPE_DATATYPE is resolved from
        // dataType.
        Entity parentEntity = getEntity(session,
                                        parent,
                                        parent,
                                        PhysicalDataModelConstants.SCHEMA.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.SEQUENCE.build(name);
        DbAttribute[] attributes = {
                PhysicalDataModelConstants.NAME.build(name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build(physicalName, 2),
                PhysicalDataModelConstants.DESCRIPTION.build(description, 3),
                PhysicalDataModelConstants.COMMENT.build("", 4),
                PhysicalDataModelConstants.DATA_TYPE.build(dataType, 5),
                PhysicalDataModelConstants.LENGTH.build(length, 6),
                PhysicalDataModelConstants.SCALE.build(scale, 7),
                PhysicalDataModelConstants.START_VALUE.build(startValue, 8),
                PhysicalDataModelConstants.INCREMENT_VALUE.build(incrementValue, 9),
                PhysicalDataModelConstants.CYCLE.build(cycle, 10),
                PhysicalDataModelConstants.MINIMUM_VALUE.build(minimumValue, 11),
                PhysicalDataModelConstants.MAXIMUM_VALUE.build(maximumValue, 12),
                DocumenterConstants.TYPE_DATATYPE.build(getMirType(session,
                                                                   parentEntity.getId(),
                                                                   dataType), 0)
        };
        return createEntity(session,
                            parentEntity,
                            dbEntity,
                            attributes,
                            PdmConstants.SEQUENCES);
    }

    @Override
    public ObjectIdentifier createFunction(SessionHandle    session,
                                           ObjectIdentifier schema,
                                           String           name,
                                           String           physicalName,
                                           String           description,
                                           String           code)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // Functions and stored procedures are built the same way, with the body stored in CODE;
        // they differ only in entity type and group.
        Entity parent = getEntity(session,
                                  schema,
                                  schema,
                                  PhysicalDataModelConstants.SCHEMA.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.FUNCTION.build(name);
        DbAttribute[] attributes = {
                PhysicalDataModelConstants.NAME.build(name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build(physicalName, 2),
                PhysicalDataModelConstants.DESCRIPTION.build(description, 3),
                PhysicalDataModelConstants.COMMENT.build("", 4),
                PhysicalDataModelConstants.CODE.build(code, 5)
        };
        return createEntity(session,
                            parent,
                            dbEntity,
                            attributes,
                            PdmConstants.FUNCTIONS);
    }

    @Override
    public ObjectIdentifier createStoredProcedure(SessionHandle    session,
                                                  ObjectIdentifier schema,
                                                  String           name,
                                                  String           physicalName,
                                                  String           description,
                                                  String           code)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // Same shape as createFunction, placed in the STORED_PROCEDURES group.
        Entity parent = getEntity(session,
                                  schema,
                                  schema,
                                  PhysicalDataModelConstants.SCHEMA.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.STORED_PROCEDURE.build(name);
        DbAttribute[] attributes = {
                PhysicalDataModelConstants.NAME.build(name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build(physicalName, 2),
                PhysicalDataModelConstants.DESCRIPTION.build(description, 3),
                PhysicalDataModelConstants.COMMENT.build("", 4),
                PhysicalDataModelConstants.CODE.build(code, 5)
        };
        return createEntity(session,
                            parent,
                            dbEntity,
                            attributes,
                            PdmConstants.STORED_PROCEDURES);
    }

    @Override
    public ObjectIdentifier createParameter(SessionHandle    session,
                                            ObjectIdentifier parent,
                                            String           name,
                                            String           physicalName,
                                            String           description,
                                            String           defaultValue,
                                            String           kind)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // Parameters belong to a function or a stored procedure. Kind and default value are stored
        // as given, and the position is assigned by createEntity.
        Entity parentEntity = getEntity(session,
                                        parent,
                                        parent,
                                        PhysicalDataModelConstants.FUNCTION.getDbType(),
                                        PhysicalDataModelConstants.STORED_PROCEDURE.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.PARAMETER.build(name);
        DbAttribute[] attributes = {
                PhysicalDataModelConstants.NAME.build(name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build(physicalName, 2),
                PhysicalDataModelConstants.DESCRIPTION.build(description, 3),
                PhysicalDataModelConstants.COMMENT.build("", 4),
                PhysicalDataModelConstants.POSITION.build(0, 5),
                PhysicalDataModelConstants.DEFAULT_VALUE.build(defaultValue, 6),
                PhysicalDataModelConstants.KIND.build(kind, 7),
        };
        return createEntity(session,
                            parentEntity,
                            dbEntity,
                            attributes,
                            PdmConstants.PARAMETERS);
    }

    @Override
    public ObjectIdentifier createTrigger(SessionHandle    session,
                                          ObjectIdentifier parent,
                                          String           name,
                                          String           physicalName,
                                          String           description,
                                          String           code,
                                          String           triggerType,
                                          boolean          fireOnInsert,
                                          boolean          fireOnUpdate,
                                          boolean          fireOnDelete)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // Triggers can hang off a schema, a table or a view; the trigger type and the three
        // fire-on flags are stored as given.
        Entity parentEntity = getEntity(session,
                                        parent,
                                        parent,
                                        PhysicalDataModelConstants.SCHEMA.getDbType(),
                                        PhysicalDataModelConstants.TABLE.getDbType(),
                                        PhysicalDataModelConstants.VIEW.getDbType());
        DbEntity dbEntity = PhysicalDataModelConstants.TRIGGER.build(name);
        DbAttribute[] attributes = {
                PhysicalDataModelConstants.NAME.build           (name, 1),
                PhysicalDataModelConstants.PHYSICAL_NAME.build  (physicalName, 2),
                PhysicalDataModelConstants.DESCRIPTION.build    (description, 3),
                PhysicalDataModelConstants.COMMENT.build        ("", 4),
                PhysicalDataModelConstants.CODE.build           (code, 5),
                PhysicalDataModelConstants.TRIGGER_TYPE.build   (triggerType, 6),
                PhysicalDataModelConstants.FIRE_ON_INSERT.build (fireOnInsert, 7),
                PhysicalDataModelConstants.FIRE_ON_UPDATE.build (fireOnUpdate, 8),
                PhysicalDataModelConstants.FIRE_ON_DELETE.build (fireOnDelete, 9),
        };
        return createEntity(session,
                             parentEntity,
                             dbEntity,
                             attributes,
                             PdmConstants.TRIGGERS);
    }

    @Override
    public String newRelationship(SessionHandle    session,
                                  ObjectIdentifier diagram,
                                  String           sql,
                                  ObjectIdentifier fromEntity,
                                  ObjectIdentifier toEntity)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException {
        // Creates the relationship in the subject area holding the diagram, with sql as its name
        // and an empty column map. The diagrammer then places it on the diagram, and its string is
        // returned.
        Entity diagramEntity = getEntity(session,
                                         diagram,
                                         diagram,
                                         PhysicalDataModelConstants.DIAGRAM.getDbType());
        Entity parentEntity  = services.getRepository().getParentTechnicalEntity(session,
                                                                                 diagramEntity.getId());
        ObjectIdentifier relId = createRelationship(session,
                                                    parentEntity,
                                                    sql,
                                                    fromEntity,
                                                    toEntity,
                                                    "");
        return diagrammer.newRelationship(diagramEntity.getId(),
                                          relId,
                                          sql,
                                          fromEntity,
                                          toEntity);
    }

    /**
     * Overwrites seven relationship attributes through setInternal, so the NAME uniqueness check
     * and the COLUMN_MAP refusal in set do not apply here. Only the version's editability is
     * checked first.
     */
    protected void setRelationship(SessionHandle session,
                                   ObjectIdentifier    relationship,
                                   String name,
                                   String description,
                                   String sourceRoleName,
                                   String sourceCardinality,
                                   String destinationRoleName,
                                   String destinationCardinality,
                                   String columnMap)
    throws AuthorizationException,
           AuthenticationException, 
           LicenseException,
           IllegalNameException,
           ServiceException {
        checkEditableVersion(session,
                             relationship);
        Entity entity = getEntity(session,
                                  relationship,
                                  relationship,
                                  PhysicalDataModelConstants.RELATIONSHIP.getDbType());
        setInternal(session,
                      entity,
                      PhysicalDataModelConstants.NAME.getDbType(),
                      name);
        setInternal(session,
                      entity,
                      PhysicalDataModelConstants.DESCRIPTION.getDbType(),
                      description);
        setInternal(session,
                      entity,
                      PhysicalDataModelConstants.SOURCE_ROLE_NAME.getDbType(),
                      sourceRoleName);
        setInternal(session,
                      entity,
                      PhysicalDataModelConstants.SOURCE_ROLE_CARDINALITY.getDbType(),
                      sourceCardinality);
        setInternal(session,
                      entity,
                      PhysicalDataModelConstants.DESTINATION_ROLE_NAME.getDbType(),
                      destinationRoleName);
        setInternal(session,
                      entity,
                      PhysicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.getDbType(),
                      destinationCardinality);
        setInternal(session,
                      entity,
                      PhysicalDataModelConstants.COLUMN_MAP.getDbType(),
                      columnMap);
    }

    /**
     * Fills an empty PDM version from another model. to must be of model type 106 and hold at most
     * one object, or the call throws before anything changes.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void bootstrap(SessionHandle    session,
                          ObjectIdentifier to,
                          ObjectIdentifier from)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException {
        checkEditableVersion(session,
                             to);
        ModelInfo toInfo = services.getRepository().getModelInfo(session,
                                                                 to);
        if (toInfo != null && toInfo.getType() == 106) {
            // Target must be an empty PDM model
            GetObjectCount getObjectCount = new GetObjectCount(toInfo);
            ds.executeStatement(getObjectCount);
            if (getObjectCount.getResult() > 1) {
                throw new ServiceException("Invalid PDM model: not empty");
            }
            ModelInfo fromInfo = services.getRepository().getModelInfo(session,
                                                                       from);
            // The source must be a 106 model or a cached one. A 106 source replaces to's model by
            // deletion and a content copy, and a cached 107 or 101 source is restored and saved
            // under to's model id. Any other combination throws.
            if (fromInfo != null && (fromInfo.getType() == 106 ||
                    fromInfo.isCached())) {
                if (fromInfo.getType() == 106) {
                    ((RepositoryInternal)services.getRepository()).deleteModel(session, to);
                    ((RepositoryInternal)services.getRepository()).copyContent(session,
                                                                               from,
                                                                               to);
                } else if (fromInfo.getType() == 107 ||
                        fromInfo.getType() == 101) {
                    MIRModel ddl = ((RepositoryInternal)services.getRepository()).restoreModel(session,
                                                                                               fromInfo);
                    // The restored model takes to's model id before it is saved into to.
                    ddl.setModelId(toInfo.getModelId());
                    ((RepositoryInternal)services.getRepository()).saveModel(session,
                                                                             to,
                                                                             ddl,
                                                                             true);
                } else {
                    throw new ServiceException("Invalid data model");
                }
                ((RepositoryInternal)services.getRepository()).updateLastModificationTime(session,
                                                                                          new ObjectIdentifier[] {to});
            } else {
                throw new ServiceException("Invalid data model");
            }
        } else {
            throw new ServiceException("Invalid PDM model");
        }
    }

    /**
     * Loads an exported model file into a PDM version. A version still holding a single object
     * gets the file read and saved directly. A populated one is synced by comparing the file
     * against a backup of the current content and merging the resulting actions, after which
     * lineage is rebuilt for the views the merge touched.
     */
    @Override
    public void saveContent(SessionHandle    session,
                            ObjectIdentifier content,
                            File             file,
                            boolean          keepLastSyncVersion)
    throws AuthenticationException, AuthorizationException, LicenseException, ServiceException {
        checkEditableVersion(session,
                             content);
        // The same emptyModel identifier is handed to getPdmCompareOptions and to merge as the
        // source side of the sync.
        ObjectIdentifier            emptyModel = new ObjectIdentifier(0,0);
        try {
            ModelInfo modelInfo = services.getRepository().getModelInfo(session,
                                                                        content);
            if (modelInfo != null && modelInfo.getType() == 106) {
                GetObjectCount getObjectCount = new GetObjectCount(modelInfo);
                ds.executeStatement(getObjectCount);
                // A count of exactly one takes the direct path: the file is read as a model and
                // saved whole, with no backup, compare or lineage work.
                if (getObjectCount.getResult() == 1) {
                    MIRModel pdm = new ModelXmlReader().readModel(content.getObjectId(),
                                                                  file);
                    pdm.setModelId(modelInfo.getModelId());
                    ((RepositoryInternal)services.getRepository()).saveModel(session,
                                                                             content,
                                                                             pdm,
                                                                             true);
                } else {
                    // Compare and merge
                    BackgroundFile backup = services.getFileAccess().launchBackupFile(session,
                                                                                      content,
                                                                                      BackupOptions.SMALL);
                    // A small backup of the current content is the destination of the compare, and
                    // sourceFile receives the PDM export of the uploaded file.
                    File sourceFile       = services.getFileAccess().createFile(session,
                                                                                file.getName());
                    TreeMap<ObjectIdentifier,Collection<Link>> traceLinks = new TreeMap<>();
                    // exportToPdm returns lineage links. They are grouped by source id for
                    // aggregation links and by destination id otherwise, so each object's entry
                    // holds its aggregation links as source and its other links as destination.
                    for (Link link : ((RepositoryInternal)services.getRepository()).exportToPdm(session,
                                                                                                file,
                                                                                                sourceFile,
                                                                                                BackupOptions.LINEAGE)) {
                        Collection<Link> links = traceLinks.get(link.isAggregation() ? link.getSourceId() : link.getDestinationId());
                        if (links == null ) {
                            links = new ArrayList<>();
                            traceLinks.put(link.isAggregation() ? link.getSourceId() : link.getDestinationId(),
                                           links);
                        }
                        links.add(link);
                    }
                    // With keepLastSyncVersion, a read-only copy of the current version is kept
                    // first, named SyncBackup: followed by the formatted current date.
                    if (keepLastSyncVersion) {
                        String  versionName = "SyncBackup: " + DateUtil.formatSimpleDate(System.currentTimeMillis(), false);
                        ObjectIdentifier version = ((RepositoryInternal)services.getRepository()).copyVersion(session,
                                                                                                              content,
                                                                                                              versionName,
                                                                                                              null);
                        services.getRepository().setVersionReadOnly(session, version, true);
                    }
                    // Compare writes the merge actions and matches files named in the options, and
                    // the actions are parsed back before merging.
                    CompareOptionsImpl options = getPdmCompareOptions(session,
                                                                      content,
                                                                      emptyModel);
                    ((ComparisonInternal)services.getComparison()).compareModels(session,
                                                                                 sourceFile,
                                                                                 backup.getFile(),
                                                                                 options);
                    List<MergeAction>  actions = MergeActions.parse(options.getMergeActionsFile());
                    TreeSet<ObjectIdentifier> saviews = new TreeSet<>();
                    // Views and view columns that the merge creates, or whose VIEW_STATEMENT
                    // changes, are remembered so their lineage can be rebuilt after the merge. For
                    // a changed statement, the destinations of the object's aggregation links are
                    // remembered too.
                    for (MergeAction action : actions) {
                        if (action.getObject().getEntityType().getId() == PhysicalDataModelConstants.VIEW.getId() ||
                                action.getObject().getEntityType().getId() == PhysicalDataModelConstants.VIEW_COLUMN.getId()) {
                            if (action instanceof CreateObjectAction) {
                                saviews.add(action.getObject().getId());
                            } else if (action instanceof SetObjectPropertiesAction) {
                                SetObjectPropertiesAction sp = (SetObjectPropertiesAction) action;
                                for (Attribute attribute : sp.getAttributes()) {
                                    if (attribute.getType().getId() == PhysicalDataModelConstants.VIEW_STATEMENT.getId()) {
                                        for (Link traceLink : traceLinks.get(sp.getSourceObject().getId())) {
                                            // Add parent to ensure drill down is performed
                                            if (traceLink.isAggregation()) {
                                                saviews.add(traceLink.getDestinationId());
                                            }
                                        }
                                        saviews.add(sp.getSourceObject().getId());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    try {
                        // The flag is raised for the merge and the lineage rebuild only; the
                        // finally block lowers it even if either throws.
                        syncOperation.set(true);
                        Matches matches = services.getComparison().merge(session,
                                                                         emptyModel,
                                                                         content,
                                                                         actions,
                                                                         options.getMatchesFile());
                        // For each remembered object that the merge matched to a destination
                        // entity, its cached lineage is purged, then rebuilt from the
                        // non-aggregation links pointing at it. An entry is added for each link
                        // source that also has a match; unmatched objects and sources are skipped.
                        for (ObjectIdentifier saviewId : saviews) {
                            Entity saview = matches.getDstEntity(saviewId);
                            if (saview != null) {
                                // Purge lineage from entity
                                ((ConnectionInternal)services.getConnection()).removeFromLineageCache(session,
                                                                                                      null,
                                                                                                      null,
                                                                                                      saview.getId(),
                                                                                                      (byte) -1);
                                Collection<Link> links = traceLinks.get(saviewId);
                                if (links != null) {
                                    for (Link traceLink : links) {
                                        if (!traceLink.isAggregation()) {
                                            Entity column = matches.getDstEntity(traceLink.getSourceId());
                                            if (column != null) {
                                                ((ConnectionInternal)services.getConnection()).addToLineageCache(session,
                                                                                                                 saview.getId(),
                                                                                                                 column.getId(),
                                                                                                                 saview.getId(),
                                                                                                                 traceLink.getType());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } finally {
                        syncOperation.set(false);
                    }
                }
            } else {
                throw new ServiceException("Invalid PDM model");
            }
        } catch (ServiceException | MIRException e) {
            // Service and MIR exceptions are rethrown as a ServiceException carrying the original
            // message and cause; other exception types propagate unchanged.
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * Options for the sync compare: case-sensitive, limited to syncObjectTypes, with no position
     * comparison, custom attributes or UDPs. Source and destination model ids come from emptyModel
     * and content, match type is 1 and result type 7, and fresh matches.txt and syncActions.xml
     * files from file access are filled by compare.
     */
    private CompareOptionsImpl getPdmCompareOptions(SessionHandle    session,
                                                    ObjectIdentifier content,
                                                    ObjectIdentifier emptyModel)
    throws AuthenticationException, AuthorizationException, ServiceException {
        CompareOptionsImpl options = new CompareOptionsImpl();
        options.setCaseSensitive(true);
        options.setCompareDataPackagingLinksOnly(false);
        options.setComparedObjectTypes(syncObjectTypes);
        options.setComparedPositionObjectTypes(null);
        options.setCompareCustomAttributes(false);
        options.setCompareUDPs(false);
        options.setSourceModelId(emptyModel.getObjectId());
        options.setDestinationModelId(content.getObjectId());
        options.setMatchType           (1);
        options.setResultType          (7);
        options.setUseBusinessProfile  (false);
        options.setUserMatches         (null);
        options.setMatchesFile         (services.getFileAccess().createFile(session,
                                                                            "matches.txt"));
        options.setMergeActionsFile    (services.getFileAccess().createFile(session,
                                                                            "syncActions.xml"));
        return options;
    }

    /**
     * Returns a copy of the content's naming standards, reading them from the repository on first
     * use and caching the result, a null result included.
     */
    @Override
    public NamingStandards getNamingStandards(SessionHandle    session,
                                              ObjectIdentifier content)
    throws AuthenticationException, AuthorizationException, ServiceException {
        NamingStandards existing = null;
        synchronized (namingStandardsCache) {
            existing = namingStandardsCache.get(content);
            // Both tests are needed: a key cached with null means no configuration, so the
            // repository is asked only for contents never looked up. Example: a second call for a
            // content without standards finds containsKey true and returns null with no repository
            // read.
            if (existing == null &&
                    !namingStandardsCache.containsKey(content)) {
                // The configuration hangs off the content through unary link 1129 and holds its
                // settings in attributes 465 to 470, the same ids setNamingStandards writes.
                ObjectDefinition configuration = services.getRepository().getUnaryLink(session,
                                                                                       content,
                                                                                       (short)1129,
                                                                                       null);
                if (configuration != null) {
                    Entity configEntity = services.getRepository().getMirEntity(session,
                                                                                configuration,
                                                                                new AttributeType[] {
                                                                                        new AttributeType(466),
                                                                                        new AttributeType(465),
                                                                                        new AttributeType(468),
                                                                                        new AttributeType(469),
                                                                                        new AttributeType(467),
                                                                                        new AttributeType(470)
                                                                                });
                    // The category link 1130 points at a glossary content; the term is found by
                    // the hash stored in attribute 466, looked up in that glossary's editable
                    // version.
                    ObjectDefinition category = services.getRepository().getUnaryLink(session,
                                                                                      configuration,
                                                                                      (short)1130,
                                                                                      null);
                    // The NamingStandards instance is itself the configuration's identifier, which
                    // setNamingStandards and deleteNamingStandards pass straight to the
                    // repository.
                    existing = new NamingStandards(configEntity.getId());
                    if (category != null) {
                        ObjectIdentifier glossary = services.getRepository().getEditableVersion(session,
                                                                                                category);
                        HashId termHash = HashId.deserialize(configEntity.getStringValue(new AttributeType(466)));
                        existing.setCategory(((RepositoryInternal)services.getRepository()).getObjectByHash(session,
                                                                                                            glossary,
                                                                                                            termHash));
                    }
                    // Flags come from 465, 467 and 470; prefixes and suffixes come from 468 and
                    // 469, parsed by NamingStandards.toList.
                    existing.setCapitalize(configEntity.getBooleanValue(new AttributeType(465)));
                    existing.setPrefixes(NamingStandards.toList(configEntity.getStringValue(new AttributeType(468))));
                    existing.setSuffixes(NamingStandards.toList(configEntity.getStringValue(new AttributeType(469))));
                    existing.setCommonPrefix(configEntity.getBooleanValue(new AttributeType(467)));
                    existing.setSupervisedLearning(configEntity.getBooleanValue(new AttributeType(470)));
                }
                namingStandardsCache.put(content,
                                         existing);
            }
            // Make sure the category is not deleted
            if (existing != null && existing.getCategory() != null &&
                    !((RepositoryInternal)services.getRepository()).exists(existing.getCategory())) {
                // This runs on every call, cached or not: a category object that no longer exists
                // is cleared on the cached instance itself, so later calls also see no category.
                existing.setCategory(null);
            }
        }
        // Callers get a copy, so changing the returned object does not touch the cache; a null
        // entry passes through as null.
        return existing == null ? null : new NamingStandards(existing);
    }

    /**
     * Creates or updates the content's naming standards configuration; a null argument does
     * nothing.
     */
    @Override
    public void setNamingStandards(SessionHandle    session,
                                   ObjectIdentifier content,
                                   NamingStandards  namingStandards)
            throws AuthenticationException,
                   AuthorizationException,
                   ServiceException,
                   LicenseException {
        if (namingStandards != null) {
            NamingStandards existing = null;
            synchronized (namingStandardsCache) {
                // getNamingStandards re-enters the same monitor, which Java allows. It returns a
                // copy, so the live cached instance is fetched from the map afterwards to be
                // updated in place.
                existing = getNamingStandards(session,
                                              content);
                if (existing == null) {
                    // Without a configuration, a new repository object of type 331 is created
                    // under the content with an empty name and cached before its attributes are
                    // set.
                    ObjectIdentifier standards = services.getRepository().create(session,
                                                                                 (short)331,
                                                                                 "",
                                                                                 null,
                                                                                 content);
                    existing = new NamingStandards(standards);
                    namingStandardsCache.put(content,
                                             existing);
                }
                existing = namingStandardsCache.get(content);
            }
            // With no category, attribute 466 is stored empty. With one, it holds the serialized
            // OBJECT_ID hash of the category's object id, and the configuration is linked through
            // 1130 to the category's content, the pair getNamingStandards reads back.
            String category = "";
            if (namingStandards.getCategory() != null) {
                ObjectIdentifier categoryGlossary = services.getRepository().getContentId(session,
                                                                                          namingStandards.getCategory());
                category = new HashId(HashId.HashType.OBJECT_ID,
                                      HashUtil.hash(namingStandards.getCategory().getObjectId())).serialize();
                ((RepositoryInternal)services.getRepository()).linkSystem(session,
                                                                          existing,
                                                                          categoryGlossary,
                                                                          (short)1130);
            }
            // All six settings are rewritten each time; NamingStandards.toString is the
            // counterpart of the toList parsing in getNamingStandards.
            AttributeValue[] attributes = new AttributeValue[] {
                    new AttributeValue((short) 466, category),
                    new AttributeValue((short) 465, String.valueOf(namingStandards.isCapitalize())),
                    new AttributeValue((short) 468, NamingStandards.toString(namingStandards.getPrefixes())),
                    new AttributeValue((short) 469, NamingStandards.toString(namingStandards.getSuffixes())),
                    new AttributeValue((short) 467, String.valueOf(namingStandards.isCommonPrefix())),
                    new AttributeValue((short) 470, String.valueOf(namingStandards.isSupervisedLearning())),
            };
            services.getRepository().set(session,
                                         existing,
                                         attributes);
            // The cached instance takes the new values only after the repository write returns, so
            // a failed write leaves the cached values as they were.
            existing.set(namingStandards);
        }
    }

    @Override
    public void deleteNamingStandards(SessionHandle    session,
                                      ObjectIdentifier content)
            throws AuthenticationException,
                   AuthorizationException,
                   ServiceException,
                   LicenseException {
        // Deletes the configuration object and removes the cache entry entirely rather than
        // caching null, so the next lookup asks the repository again.
        NamingStandards existing = getNamingStandards(session,
                                                      content);
        if (existing != null) {
            synchronized (namingStandardsCache) {
                services.getRepository().delete(session, false, new ObjectIdentifier[] { existing });
                namingStandardsCache.remove(content);
            }
        }
    }

    @Override
    public NamingStandardsToken[] applyNamingStandards(SessionHandle    session,
                                                       ObjectIdentifier element,
                                                       boolean          simulation)
            throws AuthenticationException,
                   AuthorizationException,
                   ServiceException,
                   LicenseException {
        // Standards are resolved from the content holding element. Without standards, null is
        // returned and nothing is renamed; the simulation flag is passed through to the
        // standardizer.
        ObjectIdentifier content = services.getRepository().getContentId(session,
                                                                         element);
        NamingStandards namingStandards = getNamingStandards(session,
                                                             content);
        if (namingStandards != null) {
            return naming.apply(session,
                                element,
                                namingStandards,
                                false,
                                simulation);
        }
        return null;
    }

    @Override
    public String getStandardizedName(SessionHandle    session,
                                      ObjectIdentifier element)
            throws AuthenticationException,
                   AuthorizationException,
                   ServiceException,
                   LicenseException {
        // Returns the standardizer's name for element under its content's standards, or null when
        // the content has none.
        ObjectIdentifier content = services.getRepository().getContentId(session,
                                                                         element);
        NamingStandards namingStandards = getNamingStandards(session,
                                                             content);
        if (namingStandards != null) {
            return naming.getName(session,
                                  element,
                                  namingStandards,
                                  false);
        }
        return null;
    }

    @Override
    public NamingStandardsToken[] listTokens(SessionHandle    session,
                                             ObjectIdentifier element,
                                             NamingStandards  namingStandards)
            throws AuthenticationException,
                   AuthorizationException,
                   ServiceException,
                   LicenseException {
        // Standards given by the caller win. Only a null argument falls back to the content's
        // standards, which may themselves be null when handed to the standardizer.
        if (namingStandards == null) {
            ObjectIdentifier content = services.getRepository().getContentId(session,
                                                                             element);
            namingStandards = getNamingStandards(session,
                                                 content);
        }
        return naming.listTokens(session,
                                 element,
                                 namingStandards,
                                 false);
    }

    @Override
    public LearningResult learn(SessionHandle    session,
                                ObjectIdentifier element,
                                String           name)
            throws AuthenticationException,
                   AuthorizationException,
                   IllegalNameException,
                   ServiceException,
                   LicenseException {
        // Learning runs only when the content's standards have a category and supervised learning
        // is on; otherwise null is returned.
        ObjectIdentifier content = services.getRepository().getContentId(session,
                                                                         element);
        NamingStandards namingStandards = getNamingStandards(session,
                                                             content);
        if (namingStandards != null &&
                namingStandards.getCategory() != null &&
                namingStandards.isSupervisedLearning()) {
            Entity entity = services.getRepository().getTechnicalEntity(session,
                                                                        element,
                                                                        new AttributeType[] {
                                                                                AttributeSystemType.NAME,
                                                                                AttributeSystemType.PHYSICAL_NAME
                                                                        });
            // The proposed name replaces the loaded NAME in memory only; nothing is saved here.
            entity.getAttribute(AttributeSystemType.NAME).setValue(name);
            // Only entities of system type 1 or 2 are learned from; any other type returns null.
            if (entity.getEntityType().getSystemType() == 1 ||
                entity.getEntityType().getSystemType() == 2) {
                return naming.learn(session,
                                    entity,
                                    namingStandards);
            }
        }
        return null;
    }

    @Override
    public void teach(SessionHandle     session,
                      ObjectIdentifier  model,
                      LearningToken[]  learningTokens)
            throws AuthenticationException,
                   AuthorizationException,
                   ServiceException,
                   LicenseException {
        // Same gating as learn: a category, supervised learning, and a model entity of system type
        // 1 or 2. Otherwise the tokens are ignored without error.
        ObjectIdentifier content = services.getRepository().getContentId(session,
                                                                         model);
        NamingStandards namingStandards = getNamingStandards(session,
                                                             content);
        if (namingStandards != null &&
                namingStandards.getCategory() != null &&
                namingStandards.isSupervisedLearning()) {
            Entity entity = services.getRepository().getTechnicalEntity(session,
                                                                        model,
                                                                        null);
            if (entity.getEntityType().getSystemType() == 1 ||
                entity.getEntityType().getSystemType() == 2) {
                naming.teach(session,
                             namingStandards,
                             learningTokens,
                             false);
            }
        }
    }

    /**
     * Builds an Entity in memory from id, name and storage type without a repository read. The
     * system type is set only when the DbType has one, and the display name comes from the
     * profiles.
     */
    private Entity getEntity(ObjectIdentifier identifier,
                             String           name,
                             DbType           type) {
        Entity entity = new Entity();
        entity.setId(identifier);
        entity.setName(name);
        EntityType entityType = new EntityType();
        entityType.setId(type.getTechnicalType());
        if (type.getSystemType() != null) {
            entityType.setSystemType(type.getSystemType());
        }
        entityType.setDisplayName(RepositoryProfiles.getEntityName(entityType.getId()));
        entity.setEntityType(entityType);
        return entity;
    }

    /**
     * Falls back to the entity name when the physical name is empty, so copied objects get a
     * non-empty physical name.
     */
    private String getPhysicalName(Entity column) {
        String physicalName = column.getStringValue(AttributeSystemType.PHYSICAL_NAME);
        if (physicalName.isEmpty()) {
            physicalName = column.getName();
        }
        return physicalName;
    }

    /**
     * PRIMARY_KEY is the only type limited to one per parent group; checkUniqueness refuses a
     * second one.
     */
    private boolean isUniqueType(int entityType) {
        return entityType == PhysicalDataModelConstants.PRIMARY_KEY.getId();
    }

    /**
     * Common path for every creator: editability of the parent's version, license, a non-empty
     * name except for relationships, sibling uniqueness and position numbering, then the
     * repository write and the audit entry.
     */
    protected ObjectIdentifier createEntity(SessionHandle    session,
                                            Entity           parentEntity,
                                            DbEntity         entity,
                                            DbAttribute[]    attributes,
                                            DbRelationship groupRelationship)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        checkEditableVersion(session,
                             parentEntity.getId());
        services.getLicense().checkLicensedFeature(session,
                                                   FeatureCode.PHYSICAL_DATA_MODEL.getId());
        // Relationships may have an empty name; every other type needs one.
        if (entity.getName().isEmpty() && entity.getTechnicalType() != PhysicalDataModelConstants.RELATIONSHIP.getId()) {
            throw new IllegalNameException(DOC.ERR_EMPTY_NAME.getMessage());
        }
        // The NAME checked for uniqueness is the entity name, not the NAME attribute in
        // attributes; the creators in this class pass the same value for both.
        Attribute name = new Attribute(new AttributeType(PhysicalDataModelConstants.NAME.getId()),
                                       entity.getName());
        Attribute physicalName = null;
        DbAttribute position = null;
        // Only PHYSICAL_NAME and POSITION are picked out: the first for the uniqueness check, the
        // second to be renumbered. Types without PHYSICAL_NAME, such as domains and subject areas,
        // are checked by name alone.
        if (attributes != null) {
            for (DbAttribute attribute : attributes) {
                if (attribute.getTechnicalType() != null) {
                    if (attribute.getTechnicalType() == PhysicalDataModelConstants.PHYSICAL_NAME.getId()) {
                        physicalName = new Attribute(new AttributeType(attribute.getTechnicalType()),
                                                     attribute.getValue());
                    } else if (attribute.getTechnicalType() == PhysicalDataModelConstants.POSITION.getId()) {
                        position = attribute;
                    }
                }
            }
        }
        // Relationships skip uniqueness and numbering altogether, so several relationships can
        // share a name.
        if (entity.getTechnicalType() != PhysicalDataModelConstants.RELATIONSHIP.getId()) {
            Positions positions = checkUniqueness(session,
                                                  parentEntity,
                                                  null,
                                                  entity,
                                                  groupRelationship,
                                                  name,
                                                  physicalName);
            if (position != null) {
                // When the new entity has a POSITION attribute, it becomes one past the highest
                // sibling POSITION, and the group link gets a position ten past the highest link
                // position. Example: siblings with POSITION 1 and 2 and link positions 10 and 20
                // give 3 and 30.
                position.setValue(String.valueOf(positions.attribute + 1));
                groupRelationship = new DbRelationship(groupRelationship,
                                                       positions.relationship + 10);
            }
        }
        // The repository creates the entity under the parent with its attributes and the single
        // group link.
        ObjectIdentifier entityId = ((RepositoryInternal)services.getRepository()).createEntity(session,
                                                                                                parentEntity.getId(),
                                                                                                entity,
                                                                                                attributes,
                                                                                                new DbRelationship[] {
                                                                                                        groupRelationship
                                                                                                });
        // Audited only for top-level sessions.
        if (session.getParentSessionId() == 0) {
            services.getAudit().create(session,
                                       parentEntity.getId(),
                                       entityId,
                                       entity.getTechnicalType(),
                                       entity.getName());
        }
        return entityId;
    }

    /**
     * Changes an entity's type through SetColumnEntityType and refreshes its search entry, in a
     * transaction of its own. Callers pass a column with COLUMN or PRIMARY_KEY_COLUMN to demote or
     * promote it, and a primary key with COLUMN before its columns change.
     */
    private void setColumnType(final Entity dbType, final DbType type)
    throws ServiceException {
        Transaction<Void> transaction = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection connection)
                throws AuthenticationException,
                       AuthorizationException,
                       LicenseException,
                       ServiceException,
                       MIRException,
                       SQLException
                {
                    ds.executeStatement(new SetColumnEntityType(dbType, type));
                    // Search is updated for the same id, inside the same transaction as the type
                    // change.
                    updateSearch(dbType.getId());
                    return null;
                }
            };
        ds.executeTransaction(transaction);
    }

    /**
     * Links two entities by id with the given relationship types; nothing else of either entity is
     * read.
     */
    private void linkEntities(SessionHandle    session,
                              Entity           fromEntity,
                              Entity           toEntity,
                              DbRelationship... relationship)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException {
        ((RepositoryInternal)services.getRepository()).linkEntities(session,
                                                                    fromEntity.getId(),
                                                                    relationship,
                                                                    toEntity.getId());
    }

    /**
     * Either side may be null, and a null entity is passed to the repository as a null id.
     * setKeyColumns does this with a null column before relinking the full list.
     */
    private void unlinkEntities(SessionHandle    session,
                                Entity           fromEntity,
                                Entity           toEntity,
                                DbRelationship... relationship)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   ServiceException {
        ((RepositoryInternal)services.getRepository()).unlinkEntities(session,
                                                                      fromEntity == null ? null : fromEntity.getId(),
                                                                      relationship,
                                                                      toEntity == null ? null : toEntity.getId());
    }

    /**
     * Name-only variant: wraps the new name as a NAME attribute and checks it with no physical
     * name.
     */
    @Override
    protected void checkName(SessionHandle    session,
                             Entity           entity,
                             String           name)
            throws AuthenticationException,
                   AuthorizationException,
                   IllegalNameException,
                   ServiceException {
        checkName(session,
                  entity,
                  new Attribute(new AttributeType(PhysicalDataModelConstants.NAME.getId(), 1),
                                name),
                  null);
    }

    /**
     * Checks a new name or physical name against the entity's siblings in its aggregation group,
     * ignoring the entity itself. A parentless entity, or one whose type has no aggregation, is
     * not checked.
     */
    private void checkName(SessionHandle session,
                           Entity        entity,
                           Attribute     name,
                           Attribute     physicalName)
    throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        Entity parent = services.getRepository().getParentTechnicalEntity(session,
                                                                          entity.getId());
        if (parent != null) {
            DbRelationship relType = PdmConstants.getAggregation(entity.getEntityType().getId());
            if (relType != null) {
                checkUniqueness(session,
                                parent,
                                entity.getId(),
                                PhysicalDataModelConstants.getEntityDbType(entity.getEntityType().getId()),
                                relType,
                                name,
                                physicalName);
            }
        }
    }

    /**
     * Highest POSITION attribute and highest group link position among a parent's children, both
     * starting at 0; createEntity numbers a new child from them.
     */
    private static class Positions {
        private int attribute    = 0;
        private int relationship = 0;
    }

    /**
     * Validates a name and physical name against the children of parent in one group, measuring
     * their positions on the way. Either name may be null to skip it, while an empty one throws.
     * ignored is the entity being renamed or moved, or null when creating.
     */
    private Positions checkUniqueness(SessionHandle  session,
                                      Entity         parent,
                                      ObjectIdentifier ignored,
                                      DbType         entityType,
                                      DbRelationship groupRelationship,
                                      Attribute      name,
                                      Attribute      physicalName)
    throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException {
        Positions positions = new Positions();
        if (name != null && (name.getValue() == null || name.getValue().isEmpty())) {
            throw new IllegalNameException(DOC.ERR_EMPTY_NAME.getMessage());
        }
        if (physicalName != null && (physicalName.getValue() == null || physicalName.getValue().isEmpty())) {
            throw new IllegalNameException(DOC.ERR_PHYSICAL_NAME_EMPTY.getMessage());
        }
        boolean isUnique = isUniqueType(entityType.getTechnicalType());
        for (Relationship child : listEntities(session,
                                               parent.getId(),
                                               groupRelationship)) {
            Entity childEntity = child.getEntity();
            // The ignored entity is skipped for the clash tests but still counted for positions.
            if (!childEntity.getId().equals(ignored)) {
                // For a unique type, any other child of the same type in the group is a clash,
                // whatever its name.
                if (isUnique && childEntity.getEntityType().getId() == entityType.getTechnicalType()) {
                    throw new IllegalNameException(DOC.ERR_DUPLICATE_OBJECT_TYPE.getMessage(parent.getEntityType().getDisplayName(),
                                                                                            childEntity.getEntityType().getDisplayName()));
                }
                // Names are compared with equals, so case matters: Orders and ORDERS can coexist
                // as siblings.
                if (name != null && name.getValue().equals(childEntity.getName())) {
                    throw new IllegalNameException(DOC.ERR_DUPLICATE_NAME.getMessage(name.getValue()));
                }
                // The physical name is compared with the child's PHYSICAL_NAME as loaded by
                // listEntities.
                if (physicalName != null &&
                        physicalName.getValue().equals(childEntity.getStringValue(AttributeSystemType.PHYSICAL_NAME))) {
                    throw new IllegalNameException(DOC.ERR_DUPLICATE_PHYSICAL_NAME.getMessage(physicalName.getValue()));
                }
            }
            // The maxima cover every child, so a new child is numbered after the highest value,
            // not after the count: children at 1 and 5 give 6.
            positions.attribute    = Math.max(positions.attribute, childEntity.getIntValue(AttributeSystemType.POSITION));
            positions.relationship = Math.max(positions.relationship, child.getPosition());
        }
        return positions;
    }

    /**
     * Lists the parent's children for checkUniqueness. With a group type, only that group is
     * listed, with PHYSICAL_NAME and POSITION loaded; otherwise all of the parent's relationships,
     * with only PHYSICAL_NAME loaded.
     */
    private Relationship[] listEntities(SessionHandle    session,
                                        ObjectIdentifier parent,
                                        DbRelationship   groupRelationship)
            throws AuthenticationException,
                   AuthorizationException,
                   IllegalNameException,
                   ServiceException {
        if (groupRelationship.getGroupType() != 0) {
            return services.getRepository().listTechnicalGroupRelationships(session,
                                                                            parent,
                                                                            groupRelationship.getGroupType(),
                                                                            new AttributeType[] {
                                                                                    AttributeSystemType.PHYSICAL_NAME,
                                                                                    AttributeSystemType.POSITION
                                                                            });
        } else {
            return services.getRepository().listTechnicalRelationships(session,
                                                                       parent,
                                                                       new AttributeType[] {
                                                                               AttributeSystemType.PHYSICAL_NAME
                                                                       });
        }
    }

    /**
     * Finds a subject area with exactly this name in the root model's SUBJECT_AREAS group, and
     * creates one under the root only when none matches, so repeated calls return the same subject
     * area.
     */
    private ObjectIdentifier createDefaultPackage(SessionHandle    session,
                                                  ObjectIdentifier parent,
                                                  String           name)
            throws AuthenticationException,
                   AuthorizationException,
                   LicenseException,
                   IllegalNameException,
                   ServiceException {
        // Find model
        ObjectIdentifier rootId = services.getRepository().getRootModelId(session,
                                                                          parent);
        for (Relationship relationship : services.getRepository().listTechnicalGroupRelationships(session,
                                                                                                  rootId,
                                                                                                  PdmConstants.SUBJECT_AREAS.getGroupType(),
                                                                                                  null)) {
            Entity entity = relationship.getEntity();
            if (entity.getEntityType().getId() == PhysicalDataModelConstants.SUBJECT_AREA.getId() &&
                    entity.getName().equals(name)) {
                return entity.getId();
            }
        }
        return createSubjectArea(session,
                                 rootId,
                                 name,
                                 "");
    }

    /**
     * Shared by createRelationship and newRelationship. Both ends must be tables or views,
     * resolved with the package as context. In one transaction the relationship is created in the
     * RELATIONSHIPS group, with cardinalities 0..1 and 0..*, default referential actions and join
     * as its column map, then linked to both ends.
     */
    protected ObjectIdentifier createRelationship(SessionHandle    session,
                                                  Entity           packageEntity,
                                                  String           name,
                                                  ObjectIdentifier fromEntity,
                                                  ObjectIdentifier toEntity,
                                                  String           join)
    throws ServiceException, AuthenticationException, AuthorizationException, LicenseException {
        final Entity fromEnt = getEntity(session,
                                         packageEntity.getId(),
                                         fromEntity,
                                         PhysicalDataModelConstants.TABLE.getDbType(),
                                         PhysicalDataModelConstants.VIEW.getDbType());
        final Entity toEnt = getEntity(session,
                                       packageEntity.getId(),
                                       toEntity,
                                       PhysicalDataModelConstants.TABLE.getDbType(),
                                       PhysicalDataModelConstants.VIEW.getDbType());
        Transaction<ObjectIdentifier> transaction = new Transaction<ObjectIdentifier>() {
            @Override
            protected ObjectIdentifier run(MIRConnection connection)
                    throws SQLException,
                           AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException,
                           MIRException {
                DbEntity dbEntity = PhysicalDataModelConstants.RELATIONSHIP.build(name);
                DbAttribute[]dbAttrs = {
                        PhysicalDataModelConstants.NAME.build(name, 1),
                        PhysicalDataModelConstants.DESCRIPTION.build("", 2),
                        PhysicalDataModelConstants.SOURCE_ROLE_NAME.build("", 3),
                        PhysicalDataModelConstants.SOURCE_ROLE_CARDINALITY.build("0..1", 4),
                        PhysicalDataModelConstants.DESTINATION_ROLE_NAME.build("", 5),
                        PhysicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.build("0..*", 6),
                        PhysicalDataModelConstants.ON_UPDATE_RULE.build        (MIRReferentialActionType.toString((byte) 0), 7),
                        PhysicalDataModelConstants.ON_DELETE_RULE.build        (MIRReferentialActionType.toString((byte) 0), 8),
                        PhysicalDataModelConstants.COLUMN_MAP.build        (join, 9)
                };
                // createEntity skips the name checks for relationships, so an empty or duplicate
                // name is accepted.
                ObjectIdentifier relationshipId = createEntity(session,
                                                               packageEntity,
                                                               dbEntity,
                                                               dbAttrs,
                                                               PdmConstants.RELATIONSHIPS);
                Entity relEntity = new Entity();
                relEntity.setId(relationshipId);
                relEntity.setEntityType(new EntityType(PhysicalDataModelConstants.RELATIONSHIP.getId(),
                                                       0));
                // The source and destination links are what getRelationshipOperation and
                // setRelationshipKey read back to find the two ends.
                linkEntities(session,
                             relEntity,
                             fromEnt,
                             PdmConstants.RELATIONSHIP_SOURCE_ENTITY);
                linkEntities(session,
                             relEntity,
                             toEnt,
                             PdmConstants.RELATIONSHIP_DESTINATION_ENTITY);
                return relationshipId;
            }
        };
        return ds.executeTransaction(transaction);
    }

    @Override
    public ObjectIdentifier getGlossaryTerm(SessionHandle    session,
                                            ObjectIdentifier object,
                                            ObjectIdentifier glossaryTerm)
    throws AuthenticationException, AuthorizationException, ServiceException {
        return null;
    }

    @Override
    public void deleteDiagram(SessionHandle session, ObjectIdentifier diagramId) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException {
    }

    /**
     * Returns every DIAGRAM entity of the model as a fixed-size list backed by the repository's
     * array.
     */
    @Override
    public Collection<Entity> listDiagrams(SessionHandle session, ObjectIdentifier pdmModel) throws AuthenticationException, AuthorizationException, ServiceException {
        return Arrays.asList(services.getRepository().listTechnicalEntities(session, pdmModel, new int[] {PhysicalDataModelConstants.DIAGRAM.getId()}, null));
    }

    /**
     * Converts a PDM content into a new relational database content of type 308 beside the PDM,
     * sharing its bridge id, transformation parameters and naming standards. A new version is
     * filled, inside one transaction, by conversion statements run in a fixed order. Returns a map
     * from object-id hashes of the new objects to their model hashes.
     */
    @Override
    public Map<HashId,HashId> convert(SessionHandle session,
                                      ObjectIdentifier pdmContentId,
                                      String           dbContentName)
    throws AuthenticationException, AuthorizationException, IllegalNameException, LicenseException, ServiceException {
        // Conversion reads from the PDM's editable version.
        ObjectIdentifier pdmVersionId = services.getRepository().getEditableVersion(session,
                                                                                    pdmContentId);
        // Get properties from MIR
        Entity mirContentEntity = services.getRepository().getParentMirEntity(session,
                                                                              pdmContentId,
                                                                              new AttributeType[0]);
        // Attribute 382 holds the bridge id; it is copied to the new content under its own type
        // id, together with attribute 207 set to Relational Store.
        Attribute database_type = services.getRepository().getMirAttribute(session,
                                                                           pdmContentId,
                                                                           382);
        AttributeValue bridgeId = new AttributeValue((short)database_type.getType().getId(),
                                                     database_type.getValue());
        AttributeValue specialization = new AttributeValue((short)207,
                                                           "Relational Store");
        // The new content is created under the PDM content's parent, with dbContentName as its
        // name.
        ObjectIdentifier dbContentId = services.getRepository().create(session,
                                                                       (short)308,
                                                                       dbContentName,
                                                                       new AttributeValue[] {
                                                                           bridgeId, specialization
                                                                       },
                                                                       mirContentEntity.getId());
        MimbTransformationParameter params = services.getIntegrationServer().getMimbTransformationParameter(session,
                                                                                                             pdmContentId);
        // Transformation parameters and the backend reached through link 899 are copied only when
        // the PDM has parameters.
        if (params != null) {
            ObjectDefinition backend = services.getRepository().getUnaryLink(session,
                                                                             pdmContentId,
                                                                             (short)899,
                                                                             null);
            services.getIntegrationServer().saveMimbTransformationParameter(session,
                                                                            dbContentId,
                                                                            backend,
                                                                            params,
                                                                            true);
        }
        // Copy naming standards
        NamingStandards namingStandards = getNamingStandards(session,
                                                             pdmContentId);
        // Naming standards, when present, are set on the new content through the documenter
        // service.
        if (namingStandards != null) {
            services.getDocumenter().setNamingStandards(session,
                                                        dbContentId,
                                                        namingStandards);
        }
        // The version takes the content's name, unlike a new PDM content, whose first version is
        // named Development.
        ObjectIdentifier dbVersionId = ((RepositoryInternal)services.getRepository()).createVersion(session,
                                                                                                    dbContentId,
                                                                                                    dbContentName,
                                                                                                    null);
        // Filled inside the transaction and returned after it completes.
        HashMap<HashId,HashId> changedIds = new HashMap<>();
        Transaction<ModelInfo> transaction = new Transaction<ModelInfo>() {
            @Override
            protected ModelInfo run(MIRConnection connection)
                    throws AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException,
                           MIRException,
                           SQLException {
                // Start populating object based conversion table
                TreeMap<Integer,Integer> dbTypes = new TreeMap<>();
                // Each PDM entity type is mapped to a target entity type. ConvertEntity runs once
                // per pair, in ascending PDM type order since the map is a TreeMap.
                dbTypes.put(PhysicalDataModelConstants.DATABASE.getId(), 166000003);
                dbTypes.put(PhysicalDataModelConstants.SCHEMA.getId(), 166000012);
                dbTypes.put(PhysicalDataModelConstants.TABLE.getId(), 166000016);
                dbTypes.put(PhysicalDataModelConstants.COLUMN.getId(), 166000002);
                dbTypes.put(PhysicalDataModelConstants.PRIMARY_KEY_COLUMN.getId(), 166000028);
                dbTypes.put(PhysicalDataModelConstants.VIEW.getId(), 166000018);
                dbTypes.put(PhysicalDataModelConstants.VIEW_COLUMN.getId(), 166000019);
                dbTypes.put(PhysicalDataModelConstants.PRIMARY_KEY.getId(), 166000011);
                dbTypes.put(PhysicalDataModelConstants.CANDIDATE_KEY.getId(), 166000035);
                dbTypes.put(PhysicalDataModelConstants.INDEX.getId(), 166000008);
                dbTypes.put(PhysicalDataModelConstants.INDEX_MEMBER.getId(), 166000009);
                dbTypes.put(PhysicalDataModelConstants.SEQUENCE.getId(), 166000013);
                dbTypes.put(PhysicalDataModelConstants.FUNCTION.getId(), 166000036);
                dbTypes.put(PhysicalDataModelConstants.STORED_PROCEDURE.getId(), 166000014);
                dbTypes.put(PhysicalDataModelConstants.TRIGGER.getId(), 166000017);
                dbTypes.put(PhysicalDataModelConstants.PARAMETER.getId(), 166000010);
                dbTypes.put(PhysicalDataModelConstants.PARAMETER_ATTRIBUTE.getId(), 166000037);
                dbTypes.put(PhysicalDataModelConstants.RESULT_ATTRIBUTE.getId(), 166000030);
                dbTypes.put(PhysicalDataModelConstants.SYNONYM.getId(), 166000015);
                dbTypes.put(PhysicalDataModelConstants.PUBLIC_SYNONYM.getId(), 166000039);
                dbTypes.put(PhysicalDataModelConstants.PACKAGE.getId(), 166000025);
                dbTypes.put(PhysicalDataModelConstants.EXTERNAL_DATABASE.getId(), 166000004);
                dbTypes.put(PhysicalDataModelConstants.EXTERNAL_SCHEMA.getId(), 166000005);
                for (Map.Entry<Integer,Integer> entry : dbTypes.entrySet()) {
                    ds.executeStatement(new ConvertEntity(pdmVersionId,
                                                          dbVersionId,
                                                          entry.getKey(),
                                                          entry.getValue()));
                    // Set up Custom attribute conversion
                    ArrayList<Integer> storedIds = new ArrayList<>();
                    // Custom attributes defined for the PDM type are converted only if they also
                    // apply to the target type; a type with none skips ConvertCustomAttribute.
                    for (CustomAttribute custom : services.getRepository().listCustomAttributes(session,
                                                                                                entry.getKey())) {
                        if (custom.appliesTo(entry.getValue())) {
                            storedIds.add(custom.getId());
                        }
                    }
                    if (!storedIds.isEmpty()) {
                        ds.executeStatement(new ConvertCustomAttribute(pdmVersionId,
                                                                       dbVersionId,
                                                                       entry.getKey(),
                                                                       entry.getValue(),
                                                                       storedIds));
                    }
                }
                // PHYSICAL_NAME is handed to ConvertName with target 166000001, and system
                // attributes 1, 7 and 24 then go to 22, 23 and 24.
                ds.executeStatement(new ConvertName(pdmVersionId,
                                                    dbVersionId,
                                                    PhysicalDataModelConstants.PHYSICAL_NAME.getId(),
                                                    166000001));
                ds.executeStatement(new ConvertSystemAttribute(pdmVersionId,
                                                               dbVersionId,
                                                               1,
                                                               22));
                ds.executeStatement(new ConvertSystemAttribute(pdmVersionId,
                                                               dbVersionId,
                                                               7,
                                                               23));
                ds.executeStatement(new ConvertSystemAttribute(pdmVersionId,
                                                               dbVersionId,
                                                               24,
                                                               24));
                // Each PDM attribute type maps to one target attribute id, and one
                // ConvertAttribute statement runs per pair.
                TreeMap<Integer,Integer> attributeTypes = new TreeMap<>();
                attributeTypes.put(PhysicalDataModelConstants.COMMENT.getId(), 166000006);
                attributeTypes.put(PhysicalDataModelConstants.STORE_TYPE.getId(), 166000024);
                attributeTypes.put(PhysicalDataModelConstants.SYSTEM_TYPE.getId(), 166000022);
                attributeTypes.put(PhysicalDataModelConstants.SYSTEM_MAJOR_VERSION.getId(), 166000019);
                attributeTypes.put(PhysicalDataModelConstants.SYSTEM_MINOR_VERSION.getId(), 166000020);
                attributeTypes.put(PhysicalDataModelConstants.SYSTEM_RELEASE_VERSION.getId(), 166000021);
                attributeTypes.put(PhysicalDataModelConstants.POSITION.getId(), 166000011);
                attributeTypes.put(PhysicalDataModelConstants.DATA_TYPE.getId(), 166000007);
                attributeTypes.put(PhysicalDataModelConstants.LENGTH.getId(), 166000041);
                attributeTypes.put(PhysicalDataModelConstants.SCALE.getId(), 166000042);
                attributeTypes.put(PhysicalDataModelConstants.DEFAULT_VALUE.getId(), 166000038);
                attributeTypes.put(PhysicalDataModelConstants.NULLABLE.getId(), 166000013);
                attributeTypes.put(PhysicalDataModelConstants.CONSTRAINT.getId(), 166000014);
                attributeTypes.put(PhysicalDataModelConstants.CODE.getId(), 166000044);
                attributeTypes.put(PhysicalDataModelConstants.KIND.getId(), 166000039);
                attributeTypes.put(PhysicalDataModelConstants.CLUSTERED.getId(), 166000031);
                attributeTypes.put(PhysicalDataModelConstants.UNIQUE.getId(), 166000032);
                attributeTypes.put(PhysicalDataModelConstants.SORT_ORDER.getId(), 166000033);
                attributeTypes.put(PhysicalDataModelConstants.EXPRESSION.getId(), 166000052);
                attributeTypes.put(PhysicalDataModelConstants.CONNECTION.getId(), 166000025);
                attributeTypes.put(PhysicalDataModelConstants.TRIGGER_TYPE.getId(), 166000047);
                attributeTypes.put(PhysicalDataModelConstants.FIRE_ON_INSERT.getId(), 166000048);
                attributeTypes.put(PhysicalDataModelConstants.FIRE_ON_UPDATE.getId(), 166000049);
                attributeTypes.put(PhysicalDataModelConstants.FIRE_ON_DELETE.getId(), 166000050);
                attributeTypes.put(PhysicalDataModelConstants.VIEW_STATEMENT.getId(), 166000051);
                attributeTypes.put(PhysicalDataModelConstants.START_VALUE.getId(), 166000026);
                attributeTypes.put(PhysicalDataModelConstants.INCREMENT_VALUE.getId(), 166000027);
                attributeTypes.put(PhysicalDataModelConstants.CYCLE.getId(), 166000028);
                attributeTypes.put(PhysicalDataModelConstants.MINIMUM_VALUE.getId(), 166000029);
                attributeTypes.put(PhysicalDataModelConstants.MAXIMUM_VALUE.getId(), 166000030);
                for (Map.Entry<Integer,Integer> attributeType : attributeTypes.entrySet()) {
                    ds.executeStatement(new ConvertAttribute(pdmVersionId,
                                                             dbVersionId,
                                                             attributeType.getKey(),
                                                             attributeType.getValue()));
                }
                // Group relationships map by group type: 0 maps to 0, four source ids are given as
                // literals, and PARAMETERS and STORED_PROCEDURES share one target.
                TreeMap<Integer,Integer> relTypes = new TreeMap<>();
                relTypes.put(0, 0);
                relTypes.put(PdmConstants.SCHEMAS.getGroupType(), 166000012);
                relTypes.put(PdmConstants.TABLES.getGroupType(), 166000001);
                relTypes.put(PdmConstants.COLUMNS.getGroupType(), 166000005);
                relTypes.put(PdmConstants.VIEWS.getGroupType(), 166000002);
                relTypes.put(PdmConstants.VIEW_COLUMNS.getGroupType(), 166000015);
                relTypes.put(PdmConstants.CONSTRAINTS.getGroupType(), 166000010);
                relTypes.put(PdmConstants.INDEXES.getGroupType(), 166000007);
                relTypes.put(PdmConstants.MEMBERS.getGroupType(), 166000014);
                relTypes.put(PdmConstants.SEQUENCES.getGroupType(), 166000021);
                relTypes.put(PdmConstants.FUNCTIONS.getGroupType(), 166000016);
                relTypes.put(PdmConstants.STORED_PROCEDURES.getGroupType(), 166000019);
                relTypes.put(PdmConstants.TRIGGERS.getGroupType(), 166000031);
                relTypes.put(PdmConstants.PARAMETERS.getGroupType(), 166000019);
                relTypes.put(PdmConstants.SYNONYMS.getGroupType(), 166000004);
                relTypes.put(305000026, 166000023);
                relTypes.put(305000004, 166000008);
                relTypes.put(305000018, 166000018);
                relTypes.put(305000019, 166000013);
                for (Map.Entry<Integer, Integer> relType : relTypes.entrySet()) {
                    ds.executeStatement(new ConvertGroupRelationship(pdmVersionId,
                                                                     dbVersionId,
                                                                     relType.getKey(),
                                                                     relType.getValue()));
                }
                // Synonym relationship
                TreeMap<Integer,Integer> roleTypes = new TreeMap<>();
                // SYNONYM_FOR_OBJECT is the only role relationship converted, with target 0.
                roleTypes.put(PdmConstants.SYNONYM_FOR_OBJECT.getTechnicalType(), 0);
                for (Map.Entry<Integer, Integer> roleType : roleTypes.entrySet()) {
                    ds.executeStatement(new ConvertRoleRelationship(pdmVersionId,
                                                                    dbVersionId,
                                                                    roleType.getKey(),
                                                                    roleType.getValue()));
                }
                // System entities 4 and 2 are converted next, then system attributes and
                // relationships passed 4 and 2 as extra arguments, then lineage objects, data
                // packaging and lineage links.
                ds.executeStatement(new ConvertSystemEntity(pdmVersionId,
                                                            dbVersionId,
                                                            4));
                ds.executeStatement(new ConvertSystemEntity(pdmVersionId,
                                                            dbVersionId,
                                                            2));
                ds.executeStatement(new ConvertSystemAttribute(pdmVersionId,
                                                               dbVersionId,
                                                               1,
                                                               1,
                                                               4,
                                                               2));
                ds.executeStatement(new ConvertSystemAttribute(pdmVersionId,
                                                               dbVersionId,
                                                               6,
                                                               6,
                                                               4,
                                                               2));
                ds.executeStatement(new ConvertSystemAttribute(pdmVersionId,
                                                               dbVersionId,
                                                               9,
                                                               9,
                                                               4));
                ds.executeStatement(new ConvertSystemAttribute(pdmVersionId,
                                                               dbVersionId,
                                                               10,
                                                               10,
                                                               4));
                ds.executeStatement(new ConvertSystemRelationship(pdmVersionId,
                                                                  dbVersionId,
                                                                  1,
                                                                  4,
                                                                  2));
                ds.executeStatement(new ConvertSystemRelationship(pdmVersionId,
                                                                  dbVersionId,
                                                                  0,
                                                                  4,
                                                                  2));
                ds.executeStatement(new ConvertLineageObject(pdmVersionId,
                                                             dbVersionId));
                ds.executeStatement(new ConvertSystemAttribute(pdmVersionId,
                                                               dbVersionId,
                                                               8,
                                                               8));
                ds.executeStatement(new ConvertDataPackaging(pdmVersionId,
                                                             dbVersionId));
                ds.executeStatement(new ConvertLineageLink(pdmVersionId,
                                                           dbVersionId));
                // Relationships as join relationships
                ds.executeStatement(new ConvertEntity(pdmVersionId,
                                                      dbVersionId,
                                                      PhysicalDataModelConstants.RELATIONSHIP.getId(),
                                                      166000006));
                // For target 166000006, NAME and DESCRIPTION go to 166000001 and 166000002, system
                // attribute 8 is passed with 11, and the destination and key links are converted
                // as join relationships.
                ds.executeStatement(new ConvertAttribute(pdmVersionId,
                                                         dbVersionId,
                                                         PhysicalDataModelConstants.NAME.getId(),
                                                         166000001,
                                                         166000006));
                ds.executeStatement(new ConvertAttribute(pdmVersionId,
                                                         dbVersionId,
                                                         PhysicalDataModelConstants.DESCRIPTION.getId(),
                                                         166000002,
                                                         166000006));
                ds.executeStatement(new ConvertSystemAttribute(pdmVersionId,
                                                               dbVersionId,
                                                               8,
                                                               8,
                                                               11));
                ds.executeStatement(new ConvertJoinRelationship(pdmVersionId,
                                                                dbVersionId,
                                                                PdmConstants.RELATIONSHIP_DESTINATION_ENTITY.getTechnicalType(),
                                                                166000006));
                ds.executeStatement(new ConvertJoinRelationship(pdmVersionId,
                                                                dbVersionId,
                                                                PdmConstants.RELATIONSHIP_KEY.getTechnicalType(),
                                                                0));
                // RELATIONSHIP entities go through ConvertEntity a second time with target 92.
                // NAME and DESCRIPTION become 174 and 65, system attribute 8 is passed with 15,
                // native ids are set for 15, and both end links are converted with target 0.
                ds.executeStatement(new ConvertEntity(pdmVersionId,
                                                      dbVersionId,
                                                      PhysicalDataModelConstants.RELATIONSHIP.getId(),
                                                      92));
                ds.executeStatement(new ConvertAttribute(pdmVersionId,
                                                         dbVersionId,
                                                         PhysicalDataModelConstants.NAME.getId(),
                                                         174,
                                                         92));
                ds.executeStatement(new ConvertAttribute(pdmVersionId,
                                                         dbVersionId,
                                                         PhysicalDataModelConstants.DESCRIPTION.getId(),
                                                         65,
                                                         92));
                ds.executeStatement(new ConvertSystemAttribute(pdmVersionId,
                                                               dbVersionId,
                                                               8,
                                                               8,
                                                               15));
                ds.executeStatement(new ConvertNativeIdAttribute(dbVersionId,
                                                                 15));
                ds.executeStatement(new ConvertJoinRelationship(pdmVersionId,
                                                                dbVersionId,
                                                                PdmConstants.RELATIONSHIP_DESTINATION_ENTITY.getTechnicalType(),
                                                                0));
                ds.executeStatement(new ConvertJoinRelationship(pdmVersionId,
                                                                dbVersionId,
                                                                PdmConstants.RELATIONSHIP_SOURCE_ENTITY.getTechnicalType(),
                                                                0));
                // Diagrams
                ds.executeStatement(new ConvertEntity(pdmVersionId,
                                                      dbVersionId,
                                                      PhysicalDataModelConstants.DIAGRAM.getId(),
                                                      10));
                // Diagrams use target 10, with NAME and DESCRIPTION going to 174 and 65 as in the
                // second relationship pass. Native ids for 3, diagram relationships, MEMBERS group
                // links within 10 and the diagram bodies follow in that order.
                ds.executeStatement(new ConvertAttribute(pdmVersionId,
                                                         dbVersionId,
                                                         PhysicalDataModelConstants.NAME.getId(),
                                                         174,
                                                         10));
                ds.executeStatement(new ConvertAttribute(pdmVersionId,
                                                         dbVersionId,
                                                         PhysicalDataModelConstants.DESCRIPTION.getId(),
                                                         65,
                                                         10));
                ds.executeStatement(new ConvertNativeIdAttribute(dbVersionId,
                                                                 3));
                ds.executeStatement(new ConvertDiagramRelationship(dbVersionId));
                ds.executeStatement(new ConvertGroupRelationship(pdmVersionId,
                                                                 dbVersionId,
                                                                 PdmConstants.MEMBERS.getGroupType(),
                                                                 0,
                                                                 10));
                ds.executeStatement(new ConvertDiagram(pdmVersionId,
                                                       dbVersionId));
                // The version is registered as a saved model of type 107 with the relational
                // database profile as both technical and business profile, before the model is
                // hashed.
                ModelInfo info = new ModelInfo();
                info.setSaved(true);
                info.setType(107);
                info.setTechnicalProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
                info.setBusinessProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
                ((RepositoryInternal)services.getRepository()).addModelInfo(session,
                                                                            dbVersionId,
                                                                            info);
                // Map object id hashes to the model hashes
                Map<ObjectIdentifier,HashId> hashIdMap = ((RepositoryInternal)services.getRepository()).hashModel(session,
                                                                                                                  dbVersionId);
                // Example: if object 42 of the new version has model hash H, changedIds maps the
                // OBJECT_ID hash of 42 to H.
                for (Map.Entry<ObjectIdentifier,HashId> e : hashIdMap.entrySet()) {
                    HashId newHashId = new HashId(HashId.HashType.OBJECT_ID,
                                                  HashUtil.hash(e.getKey().getObjectId()));
                    changedIds.put(newHashId,
                                   e.getValue());
                }
                // Copy configuration
                ds.executeStatement(new ConvertContentAttribute(dbContentId,
                                                                dbVersionId,
                                                                22));
                // Content attributes 22, 23 and 14 are copied between the new content and its
                // version.
                ds.executeStatement(new ConvertContentAttribute(dbContentId,
                                                                dbVersionId,
                                                                23));
                ds.executeStatement(new ConvertContentAttribute(dbContentId,
                                                                dbVersionId,
                                                                14));
                ArrayList<ObjectIdentifier> diagramIds = new ArrayList<>();
                ArrayList<ObjectIdentifier> keyIds = new ArrayList<>();
                // Children of system type 3 are collected as diagrams and those of 15 as keys; the
                // two blocks below rewrite their content-level records with the new hashes.
                for (Entity child : services.getRepository().listSystemEntities(session,
                                                                                dbVersionId,
                                                                                new int[] {
                                                                                        3, 15
                                                                                },
                                                                                null)) {
                    if (child.getEntityType().getSystemType() == 3) {
                        diagramIds.add(child.getId());
                    } else if (child.getEntityType().getSystemType() == 15) {
                        keyIds.add(child.getId());
                    }
                }
                // Must update diagram hash
                if (!diagramIds.isEmpty()) {
                    // Each diagram is loaded and its objects hashed, and its content diagram is
                    // saved under the diagram's own content id and hash, written by
                    // ContentDiagramWriter with those object hashes.
                    for (ObjectIdentifier diagramId : diagramIds) {
                        Diagram diagram = services.getDocumenter().loadDiagram(session,
                                                                               diagramId);
                        Collection<ObjectIdentifier> objs = diagram.getDiagramObjects().keySet();
                        Map<ObjectIdentifier,ContentIdentifier> hashes = services.getRepository().getObjectsHash(session,
                                                                                                                 objs.toArray(new ObjectIdentifier[objs.size()]));
                        ContentIdentifier hash = hashes.get(diagram.getId());
                        ds.executeStatement(new SaveContentDiagram(hash.getContentId(),
                                                                   hash.getHashId(),
                                                                   new ContentDiagramWriter(diagram,
                                                                                            hashes).getString()));
                    }
                }
                // Must update join relationship hash
                if (!keyIds.isEmpty()) {
                    // Each key is loaded as a join relationship. Its native id and column pairs
                    // are turned into hashes, serialized to XML, and stored as a content
                    // relationship of kind 6 from the source entity's hash to the destination
                    // entity's hash.
                    for (JoinRelationship key : services.getDocumenter().getJoinRelationships(session,
                                                                                              keyIds.toArray(new ObjectIdentifier[keyIds.size()]))) {
                        HashId nativeId = new HashId(HashId.HashType.NATIVE_ID,
                                                     HashUtil.hash(key.getNativeId()));
                        ArrayList<Pair<HashId,HashId>> columnPairs = new ArrayList<>();
                        for (ColumnPair columnPair : key.getColumns()) {
                            ContentIdentifier fromHash = getObjectHash(session,
                                                                       columnPair.getFromColumnId());
                            ContentIdentifier toHash   = getObjectHash(session,
                                                                       columnPair.getToColumnId());
                            columnPairs.add(new Pair<HashId,HashId>(fromHash.getHashId(),
                                                                    toHash.getHashId()));
                        }
                        String keyXml = JoinRelationshipSerializer.toXml(key.getName(),
                                                                         key.getDescription(),
                                                                         key.getNativeId(),
                                                                         columnPairs);
                        ContentIdentifier key1  = getObjectHash(session,
                                                                key.getFromEntityId());
                        ContentIdentifier key2  = getObjectHash(session,
                                                                key.getToEntityId());
                        ((RepositoryInternal)services.getRepository()).createContentRelationship(session,
                                                                                                 key1.getContentId(),
                                                                                                 key1.getHashId(),
                                                                                                 nativeId,
                                                                                                 6,
                                                                                                 key2.getContentId(),
                                                                                                 key2.getHashId(),
                                                                                                 keyXml);
                    }
                }
                return info;
            }
        };
        // The transaction returns the registered ModelInfo, which the search step below needs.
        ModelInfo modelInfo = ds.executeTransaction(transaction);
        // Add to search once transaction is complete
        ((SearchInternal)services.getSearch()).addModel(modelInfo);
        // Callers can use the map to translate OBJECT_ID hashes of the converted objects to their
        // model hashes.
        return changedIds;
    }

    /**
     * Hash lookup for a single object; returns null when the repository map has no entry for it.
     */
    private ContentIdentifier getObjectHash(SessionHandle session,
                                            ObjectIdentifier oid)
    throws AuthorizationException, AuthenticationException, ServiceException {
        return (ContentIdentifier) services.getRepository().getObjectsHash(session,
                                                                           new ObjectIdentifier[] {oid}).get(oid);
    }

    /**
     * Moves a PDM version off its glossary link of type 1038, all in one transaction; a version
     * without that link is left as it is.
     */
    @Override
    public void upgrade(SessionHandle    session,
                        ObjectIdentifier pdmVersionId) throws AuthorizationException, AuthenticationException, ServiceException {
        Transaction<Void> transaction = new Transaction<Void>() {
            @Override
            protected Void run(MIRConnection connection)
                    throws AuthenticationException,
                           AuthorizationException,
                           LicenseException,
                           ServiceException,
                           MIRException,
                           SQLException {
                // Remove old glossary connection
                ObjectIdentifier filesModel = services.getRepository().getUnaryLink(session,
                                                                                    pdmVersionId,
                                                                                    (short)1038,
                                                                                    null);
                // With the link present, it is removed, and every configuration connection of
                // content type 303 named Glossary Semantic Connection is deleted across the
                // version's configurations. Documented objects are then moved to direct term
                // assignments.
                if (filesModel != null) {
                    ((RepositoryInternal)services.getRepository()).unlinkSystem(session,
                                                                                pdmVersionId,
                                                                                filesModel,
                                                                                (short)1038);
                    for (ObjectIdentifier configuration : services.getRepository().listConfigurations(session, new ObjectIdentifier[] {pdmVersionId})) {
                        for (ConfigConnection configConnection : services.getConfiguration().getConnections(session,
                                                                                                            configuration,
                                                                                                            pdmVersionId)) {
                            if (configConnection.getContentType() == 303 &&
                                    configConnection.getName().equals("Glossary Semantic Connection")) {
                                ((ConfigurationInternal)services.getConfiguration()).deleteConnection(session,
                                                                                            configuration,
                                                                                            configConnection.getConnectionId());
                            }
                        }
                    }
                    // Move documentation from the semantic stitching cache to glossary term assignments
                    ListGlossaryDocumentedObjects glossaryDocumented = new ListGlossaryDocumentedObjects(services.getRepository().getRootModelId(session,
                                                                                                                                                  pdmVersionId));
                    ds.executeStatement(glossaryDocumented);
                    for (Entity docEntity : glossaryDocumented.getResults()) {
                        // A TERM_ID of 0 is skipped. The term identifier pairs the linked model's
                        // object id with the term id.
                        int termId = docEntity.getIntValue(AttributeSystemType.TERM_ID);
                        if (termId != 0) {
                            ObjectIdentifier glossaryTerm = new ObjectIdentifier(filesModel.getObjectId(),
                                                                                 termId);
                            Collection<ObjectIdentifier> stitching = services.getConnection().getStitchingIds(session,
                                                                                                              docEntity.getId(),
                                                                                                              glossaryTerm,
                                                                                                              "Glossary Semantic Connection");
                            // Each stitching entry between the object and its term is removed from
                            // the lineage cache before the term is assigned directly.
                            for (ObjectIdentifier stitch : stitching) {
                                ((ConnectionInternal)services.getConnection()).removeFromLineageCache(session,
                                                                                                      stitch,
                                                                                                      glossaryTerm,
                                                                                                      docEntity.getId(),
                                                                                                      (byte) 1);
                            }
                            services.getDocumenter().setGlossaryTerm(session,
                                                                     docEntity.getId(),
                                                                     glossaryTerm);
                        }
                    }
                    // The version's glossary links are cleared only after every documented object
                    // has its term assigned.
                    ds.executeStatement(new ClearGlossaryLinks(pdmVersionId));
                }
                return null;
            }
        };
        ds.executeTransaction(transaction);
    }
}

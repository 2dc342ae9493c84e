/*
 * Imports a physical data model from an XML backup file into a MIRStoreModel. run parses the file
 * with SAX into a Model of entities, attributes, custom attributes, relationships and diagrams. It
 * then creates one SDK object per entity in an id-indexed array, applies attribute values, and
 * links objects according to each relationship. Join expressions, derived types, arguments,
 * primary keys and associations are gathered into fields during those passes and resolved once
 * every object exists. Diagram building, the metadata origin, invalid-object cleanup and optional
 * subsetting follow. The fields are never cleared, so state from one run carries into the next on
 * the same instance.
 */
package MITI.bridges.MetaIntegrationDataDocumenter.Import;

import MITI.MIRException;
import MITI.bridges.ModelBackup.Attribute;
import MITI.bridges.ModelBackup.CustomAttribute;
import MITI.bridges.ModelBackup.Diagram;
import MITI.bridges.ModelBackup.Entity;
import MITI.bridges.ModelBackup.Model;
import MITI.bridges.ModelBackup.Relationship;
import MITI.bridges.ModelBackup.SAXContentHandler;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.bridgelib.MIRModelFix;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.common.Util;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRMetaIntegrationDataDocumenter.MBI_DADO;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.processor.diagram.ObjectCache;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRArgumentType;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRReferentialActionType;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRSequence;
import MITI.sdk.MIRSortOrderType;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoreType;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRTriggerType;
import MITI.sdk.MIRType;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.sdk.diagrams.impl.MIRClassDiagramBuilder;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class MIRMetaIntegrationDataDocumenterImport extends JavaBridge implements ModelImport, ModelTest
{
	private MIRLogger logger = MIRLogger.getLogger();
	/**
	 * The store model being built. importEntity sets it when it meets the store-model entity type,
	 * and getBaseType, getRelationships, getStoreConnection and the UDP path of importAttribute
	 * all read it, so it must be set before any of them run.
	 */
	private MIRStoreModel model = null;

	/**
	 * Created lazily by getRelationships; holds associations that a relationship places directly
	 * under the store model.
	 */
	private MIRDesignPackage relationships = null;
	/**
	 * Created lazily by getStoreConnection; receives connection packages that a relationship
	 * places directly under the store model.
	 */
	private MIRStoreConnection storeConnection = null;

	/**
	 * Maps each entity id to the SDK object created for it. It is sized maxObjectId + 1 so ids
	 * index it directly; a slot stays null for a skipped entity and is reset to null for a deleted
	 * association.
	 */
	private MIRObject objects[];
	/**
	 * Custom attribute id to name, filled before any attribute is imported so that UDP values
	 * (systemType 14) can look up their property name.
	 */
	private TreeMap<Integer, String> udps = new TreeMap<Integer, String>();
	/**
	 * Join expressions of logical associations, held until every object exists and then turned
	 * into foreign keys; entries for associations deleted for lacking an end are removed first.
	 */
	private TreeMap<MIRAssociation, String> logicalRelationshipExpressions = new TreeMap<MIRAssociation, String>();
	/**
	 * Join expressions of foreign-key objects, parsed after all objects exist so that both sides
	 * of each pair resolve.
	 */
	private TreeMap<MIRForeignKey, String> fkRelationshipExpressions = new TreeMap<MIRForeignKey, String>();
	/**
	 * Candidate key that a relationship explicitly tied to an association; it is preferred over a
	 * key looked up from the destination columns.
	 */
	private Map<MIRAssociation, MIRCandidateKey> relationshipKeyMap = new TreeMap<MIRAssociation, MIRCandidateKey>();
	/**
	 * Every association created, checked after linking for a missing class at either end.
	 */
	private List<MIRAssociation> associations = new ArrayList<MIRAssociation>();
	/**
	 * Derived types that still need a data type, a name and a base type from the type-library pass
	 * in run.
	 */
	private List<MIRDerivedType> derivedTypes = new ArrayList<MIRDerivedType>();
	/**
	 * Every argument created, so that the ones left untyped can get the shared undefined base
	 * type.
	 */
	private List<MIRArgument> arguments = new ArrayList<MIRArgument>();
	/**
	 * Unique keys from one entity type, made primary keys of their class when they have none.
	 */
	private List<MIRCandidateKey> primaryKeys = new ArrayList<MIRCandidateKey>();
	/**
	 * Diagrams from the file, built only after all objects exist and are cached by id.
	 */
	private List<Diagram> diagrams = new ArrayList<Diagram>();
	/**
	 * Built from the store model's system type and version once the store-model entity has been
	 * read.
	 */
	private MIRDataTypeConverter dataTypeConverter;

	/**
	 * Base types created so far, keyed by logical type name, so that each name yields a single
	 * MIRBaseType in the model.
	 */
	private HashMap<String, MIRBaseType> baseTypes = new HashMap<String, MIRBaseType>();

	/**
	 * Reports success for any options without looking at the file.
	 */
	public boolean test(BridgeOptions options) throws MIRException
	{
		return true;
	}
	
	/**
	 * Runs the whole import in a fixed order: parse, create objects, apply attributes, link
	 * relationships, apply deferred attributes, resolve types and keys, parse join expressions,
	 * then build diagrams, add the origin, clean up and subset. When the file path does not exist
	 * it returns the store-model field, which is still null on a fresh instance.
	 */
	public MIRStoreModel run(BridgeOptions options) throws MIRException
	{
		int maxObjectId = 0;

		String value = options.getValue(MBI_DADO.BP_FILE, true);
		File file = new File(value);
		if (!file.exists()) return model;
		FileInputStream modelInputStream = null;
		SAXParserFactory parserFactory;
		SAXParser parser;
		// Within run this local shadows the field: plain model is the parsed file, and this.model
		// is the SDK store model.
		Model model = null;

		try
		{
			MBI_DADO.PARSING_XML_FILE.log(logger);
			parserFactory = SAXParserFactory.newInstance();
			// Turns off loading of external general and parameter entities during parsing.
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser = parserFactory.newSAXParser();

			SAXErrorHandler errorHandler = new SAXErrorHandler(logger);
			parser.getXMLReader().setErrorHandler(errorHandler);
			SAXContentHandler saxContentHandler = new SAXContentHandler(logger);
			modelInputStream = new FileInputStream(file);

			parser.parse(modelInputStream, saxContentHandler);
			model = saxContentHandler.getModel();
		}
		catch (IOException e)
		{
			throw new MIRException(e);
		}
		catch (ParserConfigurationException e)
		{
			throw new MIRException(MIRSDK.XML_PARSER_INIT.getMessage(e.getMessage()), e);
		}
		catch (SAXException e)
		{
			// A MIRException thrown inside the content handler arrives wrapped in a SAXException
			// and is rethrown unwrapped so its own message is kept.
			if (e.getException() instanceof MIRException)
				throw (MIRException)e.getException();
			else
				throw new MIRException(e);
		}

		if (model == null)
			throw new MIRException(MBI_DADO.WRONG_FILE_FORMAT.getMessage());

		MBI_DADO.IMPORTING_MODEL.log(logger);
		maxObjectId = model.maxObjectId;
		// For example, a maxObjectId of 40 gives 41 slots covering ids 0 through 40.
		objects = new MIRObject[maxObjectId + 1];

		// Only files carrying the physical data model profile are accepted; any other profile id
		// is reported in the exception message.
		if (model.technicalProfile != ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL)
			throw new MIRException(MBI_DADO.UNEXPECTED_MODEL_TYPE.getMessage(String.valueOf(model.technicalProfile)));

		// Attributes that can only be applied after relationships are linked; importAttribute adds
		// to this list whenever it is passed one.
		List<Attribute> deferredAttributes = new ArrayList<Attribute>();

		// Custom attributes come first so that udps is complete before any UDP value is read.
		for (CustomAttribute customAttribute: model.getCustomAttributes())
			importCustomAttribute(customAttribute);

		// First pass: create every entity's object and apply its attributes, so that all ids
		// resolve before any relationship is linked.
		for (Entity entity: model.getEntities())
		{
			if (entity != null)
			{
				importEntity(entity);

				for (Attribute attribute: entity.getAttributes())
					importAttribute(attribute, deferredAttributes);
			}
		}
		
		// Second pass: link objects. Both ends must already be in objects, and the first pass
		// ensures this for every entity type that importEntity handles.
		for (Entity entity: model.getEntities())
		{
			if (entity != null)
			{
				List<Relationship> relationships = entity.getRelationships();
				if (relationships != null)
				{
					for (Relationship relationship: relationships)
						importRelationship(relationship);
				}
			}
		}

		for (Diagram diagram: model.getDiagrams())
			diagrams.add(diagram);

		// Deferred attributes are applied now with a null list, which makes importAttribute set
		// them at once instead of queuing them again.
		for (Attribute attribute: deferredAttributes)
			importAttribute(attribute, null);

		// No store-model entity was found in the file.
		if (this.model == null)
			throw new MIRException(MBI_DADO.WRONG_FILE_FORMAT.getMessage());

		/* create the type library */
		MIRDataStoreVersion version = new MIRDataStoreVersion(this.model.getSystemType(), this.model.getSystemMajorVersion(),
				this.model.getSystemMinorVersion(), this.model.getSystemReleaseVersion());
		dataTypeConverter = new MIRDataTypeConverter(version);

		for (MIRDerivedType derivedType : derivedTypes)
		{
			// Each derived type's data type is converted from its native type name for the store's
			// system and version. When the name is empty it takes the native name, or the
			// converted name if the native name is empty too.
			String nativeDataType = derivedType.getNativeDataType();
			String importDataType = dataTypeConverter.getImportTypeName(nativeDataType);
			
			derivedType.setDataType(importDataType);

			if (derivedType.getName().isEmpty())
			{
				if (nativeDataType.isEmpty())
					derivedType.setName(importDataType);
				else
					derivedType.setName(nativeDataType);
			}

			// Each derived type is tied to the shared base type for its logical name, which
			// getBaseType creates on first use.
			derivedType.addDerivedFromConcreteType(getBaseType(MIRBaseTypeList.getLogicalName(importDataType)));
			
			this.model.addType(derivedType);
		}

		MIRTypeLib.factorizeTypes(this.model);
		// Arguments that are still untyped get the single shared undefined base type.
		MIRBaseType undefinedType = getBaseType("undefined");

		for (MIRArgument argument : arguments)
		{
			if (argument.getType() == null)
				argument.addType(undefinedType);
		}

		// A unique key whose class is known becomes that class's primary key, unless it is already
		// marked as one.
		for (MIRCandidateKey primaryKey : primaryKeys)
		{
			MIRClass associatedClass = primaryKey.getAssociatedClass();
			if (associatedClass != null && primaryKey.getPrimaryOfClass() == null)
				primaryKey.addPrimaryOfClass(associatedClass);
		}
		
		MBI_DADO.PROCESSING_RELATIONSHIPS.log(logger);

		// Associations missing a class at either end are deleted. Their expression and objects
		// slot are cleared as well, so later expression parsing and subset lookups never reach the
		// deleted object.
		for (MIRAssociation association: associations)
		{
			MIRAssociationRole sourceRole = Util.getAssociationRole(association, true);
			MIRAssociationRole destinationRole = Util.getAssociationRole(association, false);
			MIRClass sourceClass = sourceRole.getAssociatedClass();
			MIRClass destinationClass = destinationRole.getAssociatedClass();

			if (sourceClass == null || destinationClass == null)
			{
				logicalRelationshipExpressions.remove(association);
				objects[association.getObjectId()] = null;
				association.delete();
			}
		}

		// Logical join expressions are parsed only now, when every attribute exists and the
		// associations left are complete.
		for (MIRAssociation association: logicalRelationshipExpressions.keySet())
			parseLogicalAssociationExpression(association, logicalRelationshipExpressions.get(association));

		// The design package returned here receives associations built from foreign keys that have
		// no role; when it is null, no association is built.
		MIRDesignPackage physical = this.model.getDesignPackage(null);
		for (MIRForeignKey foreignKey: fkRelationshipExpressions.keySet())
			parseForeignKeyExpression(foreignKey, fkRelationshipExpressions.get(foreignKey), physical);

		MBI_DADO.PROCESSING_DIAGRAMS.log(logger);

		// Diagrams refer to entities by id. The cache maps each created object under
		// ObjectIdentifier(0, id) so the builder can resolve those references; entities without an
		// object are left out.
		if (!diagrams.isEmpty())
		{
			ObjectCache cache = new ObjectCache();

			for (Entity entity: model.getEntities())
			{
				if (entity != null)
				{
					MIRObject object = objects[entity.id];
					if (object != null)
						cache.put(new ObjectIdentifier(0, entity.id), object);
				}
			}

			MIRClassDiagramBuilder builder = new MIRClassDiagramBuilder(cache);

			for (Diagram diagram: diagrams)
			{
				// Diagrams with no serialized data, or whose data does not parse, are skipped.
				String data = diagram.value;
				if (data == null || data.isEmpty())
					continue;

				MITI.sdk.diagrams.Diagram diagramModel = DiagramSerialization.parse(0, data);
				if (diagramModel == null)
					continue;

				MIRClassDiagram result = builder.build(diagramModel);
				if (result != null)
					MIRGraphicsLib.processPresentationElements(result, false, false);
			}
		}

		// Records the source file path and profile on the model's metadata origin.
		MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
		this.model.addMetadataOrigin(metadataOrigin);
		metadataOrigin.setSource(value);
		metadataOrigin.setProfileId(ProfileIds.META_INTEGRATION__PHYSICAL_DATA_MODEL);

		// Cleanup runs before subsetting, so the subset starts from a model without invalid
		// objects.
		new MIRModelFix(logger).deleteInvalidObjects(this.model);

		List<MIRObject> subsetRoots = new ArrayList<MIRObject>();
		// BP_SUBSET is an optional list of entity ids separated by commas. For "12, 40,abc" the
		// trimmed tokens resolve to objects 12 and 40 if present, and abc is ignored. When no id
		// resolves, the whole model is returned.
		String subsetValue = options.getValue(MBI_DADO.BP_SUBSET, false);

		if (subsetValue != null && !subsetValue.isEmpty())
		{
			String[] subsetIdsTokens = subsetValue.split(",");
			MIRObject selectedObject = null;
			for (String subsetIdsToken: subsetIdsTokens)
			{
				selectedObject = getObject(subsetIdsToken.trim());
				if (selectedObject != null)
					subsetRoots.add(selectedObject);
			}

			if (!subsetRoots.isEmpty())
			{
				MBI_DADO.SUBSETTING_MODEL.log(logger);
				ModelSubset subset = new ModelSubset(this.model, maxObjectId);
				subset.subset(subsetRoots);
			}
		}

		return this.model;
	}

	/**
	 * Resolves a decimal id string to its object. A non-numeric string or an id past the end of
	 * the array gives null, and so does an id whose slot is empty.
	 */
	private MIRObject getObject(String tokenId)
	{
		try
		{
			Integer id = Integer.valueOf(tokenId);

			if (id >= objects.length)
				return null;
			else
				return objects[id];
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}
	
	/**
	 * Builds a foreign key for a logical association from its join expression. Left sides become
	 * source columns and right sides destination columns. The candidate key comes from
	 * relationshipKeyMap when a relationship linked one; otherwise Util.getCandidateKey finds it
	 * on the source class from the destination columns. The new key is attached to the destination
	 * role and class.
	 */
	private void parseLogicalAssociationExpression(MIRAssociation association, String expression)
	{
		if (expression == null || expression.isEmpty())
			MBI_DADO.RELATIONSHIP_WITH_NO_EXPRESSION.log(logger, association.getName());

		MIRAssociationRole sourceRole = MIRBridgeLib.findSourceRole(association);
		MIRAssociationRole destinationRole = MIRBridgeLib.findReverseRole(sourceRole);
		if (sourceRole != null && destinationRole != null)
		{
			MIRClass sourceClass = sourceRole.getAssociatedClass();
			MIRClass destinationClass = destinationRole.getAssociatedClass();
			if (sourceClass != null && destinationClass != null)
			{
				List<MIRAttribute> sourceAttributes = new ArrayList<MIRAttribute>();
				List<MIRAttribute> destinationAttributes = new ArrayList<MIRAttribute>();
				parseJoinExpression(expression, sourceAttributes, destinationAttributes);

				// An empty expression, or one where no pair resolves, builds no foreign key.
				if (destinationAttributes.isEmpty())
					return;

				MIRCandidateKey ck = relationshipKeyMap.get(association);
				if (ck == null)
					ck = Util.getCandidateKey(sourceClass, destinationAttributes);
				MIRForeignKey fk = new MIRForeignKey();
				Util.connectForeignKeyColumns(fk, destinationAttributes, sourceAttributes);
				fk.addCandidateKey(ck);
				fk.addAssociationRole(destinationRole);
				fk.addAssociatedClass(destinationClass);
			}
		}
	}

	/**
	 * Connects an existing foreign key's columns from its join expression. A key that still has no
	 * association role and no generalization role gets a new association built from it, which is
	 * taken out of any namespace and added to the physical package.
	 */
	private void parseForeignKeyExpression(MIRForeignKey foreignKey, String expression, MIRDesignPackage physical)
	{
		List<MIRAttribute> sourceAttributes = new ArrayList<MIRAttribute>();
		List<MIRAttribute> destinationAttributes = new ArrayList<MIRAttribute>();
		parseJoinExpression(expression, sourceAttributes, destinationAttributes);

		Util.connectForeignKeyColumns(foreignKey, destinationAttributes, sourceAttributes);

		if (foreignKey.getAssociationRole() == null && 
			foreignKey.getGeneralizationRole() == null &&
			physical != null)
		{
			MIRAssociation association = MIRBridgeLib.buildFKeyAssociation(foreignKey);
			association.removeNamespace();
			physical.addNamespaceElement(association);
		}
	}

	/**
	 * Splits on " AND " and then on "=". For example, "12=34 AND 13=35" adds objects 12 and 13 to
	 * sourceAttributes and 34 and 35 to destinationAttributes in matching order. A pair is dropped
	 * unless it has exactly two sides and both resolve to a MIRAttribute, so the lists always have
	 * equal length. The sides are not trimmed, so a pair written with spaces around "=" does not
	 * resolve.
	 */
	private void parseJoinExpression(String expression, List<MIRAttribute> sourceAttributes, List<MIRAttribute> destinationAttributes)
	{
		String[] joinTokens = expression.split(" AND ");
		String[] attributeIds = null;
		MIRObject attribute;
		MIRObject foreignKeyAttribute;

		for (String joinToken: joinTokens)
		{
			attributeIds = joinToken.split("=");
			if (attributeIds.length == 2)
			{
				attribute = getObject(attributeIds[0]);
				foreignKeyAttribute = getObject(attributeIds[1]);

				if (attribute != null && attribute instanceof MIRAttribute &&
					foreignKeyAttribute != null && foreignKeyAttribute instanceof MIRAttribute)
				{
					sourceAttributes.add((MIRAttribute) attribute);
					destinationAttributes.add((MIRAttribute) foreignKeyAttribute);
				}
			}
		}
	}

	/**
	 * Returns the cached base type for a logical name or creates one, taking its data type and
	 * physical name from MIRBaseTypeList. It is added to the store model once, so this.model must
	 * already be set.
	 */
	private MIRBaseType getBaseType(String typeName)
	{
		MIRBaseType baseType = baseTypes.get(typeName);
		if (baseType == null)
		{
			baseType = new MIRBaseType();
			baseType.setName(typeName);
			baseType.setDataType(MIRBaseTypeList.getDataTypeName(typeName));
			baseType.setPhysicalName(MIRBaseTypeList.getDataTypeName(typeName));
			
			model.addType(baseType);
			baseTypes.put(typeName, baseType);
		}
		
		return baseType;
	}

	/**
	 * Links the objects at a relationship's source and destination ids, choosing the link from the
	 * runtime types of both ends and passing the numeric codes to Util.createLink as given. A
	 * relationship with an unresolved end is logged and skipped, and any type pair not handled
	 * below leaves result false and is logged.
	 */
	private void importRelationship(Relationship relationship)
	{
		MIRObject parent = objects[relationship.src];
		if (parent == null)
		{
			BLIB.DBG_DEBUG.log(logger, "Error retrieving source object " + relationship.src);
			return;
		}

		MIRObject child = objects[relationship.dst];
		if (child == null)
		{
			BLIB.DBG_DEBUG.log(logger, "Error retrieving destination object " + relationship.dst);
			return;
		}

		if (relationship.systemType == 1)
		{
		}

		boolean result = false;

		if (parent instanceof MIRStoreModel)
		{
			if (child instanceof MIRDatabaseSchema)
			{
				result = Util.createLink(
					(short) 2,
					(short) 787, 
					parent, 
					child);
			}
			else if (child instanceof MIRDesignPackage)
			{
				result = Util.createLink( 
					(short) 2, 
					(short) 785, 
					parent, 
					child);
			}
			else if (child instanceof MIRAssociation)
			{
				// Associations placed directly under the store model go into the lazily created
				// Relationships package rather than into the model itself.
				result = Util.createLink(
					(short) 9, 
					(short) 595, 
					getRelationships(), 
					child);
			}
			else if (child instanceof MIRStoreConnection)
			{
				result = Util.createLink(
					(short) 2,
					(short) 783, 
					parent, 
					child);
			}
			else if (child instanceof MIRConnectionPackage)
			{
				// Connection packages placed directly under the model go to the shared store
				// connection from getStoreConnection.
				result = Util.createLink(
					(short) 216,
					(short) 791, 
					getStoreConnection(), 
					child);
			}
		}
		else if (parent instanceof MIRStoreConnection)
		{
			if (child instanceof MIRConnectionPackage)
			{
				result = Util.createLink(
					(short) 216,
					(short) 791, 
					parent, 
					child);
			}
		}
		else if (parent instanceof MIRDataPackage)
		{
			if (child instanceof MIRClassifier)
			{
				result = Util.createLink( 
					(short) 141, 
					(short) 595, 
					parent, 
					child);
			}
			else if (child instanceof MIROperation)
			{
				result = Util.createLink( 
					(short) 141, 
					(short) 595, 
					parent, 
					child);
			}
			else if (child instanceof MIRSequence)
			{
				result = Util.createLink( 
					(short) 141, 
					(short) 595, 
					parent, 
					child);
			}
			else if (child instanceof MIRSynonym)
			{
				result = Util.createLink( 
					(short) 141, 
					(short) 597, 
					parent, 
					child);
			}
		}
		else if (parent instanceof MIRAssociation)
		{
			if (child instanceof MIRClass)
			{
				// relationshipType picks the end the class fills: 305000001 attaches it to the
				// source role and 305000002 to the destination role. Any other code links nothing
				// and is logged.
				if (relationship.relationshipType == 305000001)
				{
					result = Util.createLink(
						(short) 18, 
						(short) 10, 
						Util.getAssociationRole((MIRAssociation) parent, true), 
						child);
				}
				else if (relationship.relationshipType == 305000002)
				{
					result = Util.createLink(
						(short) 18, 
						(short) 10, 
						Util.getAssociationRole((MIRAssociation) parent, false), 
						child);
				}
			}
			else if (child instanceof MIRCandidateKey)
			{
				// The key is only recorded here; parseLogicalAssociationExpression later uses it
				// as the foreign key's candidate key.
				relationshipKeyMap.put((MIRAssociation) parent, (MIRCandidateKey) child);
				result = true;
			}
		}
		else if (parent instanceof MIRClassifier)
		{
			if (child instanceof MIRFeature)
			{
				result = Util.createLink( 
					(short) 75, 
					(short) 65, 
					parent, 
					child);
			}
			else if (child instanceof MIRSynonym)
			{
				result = Util.createSynonymLink((MIRModelObject) parent, (MIRSynonym) child);
			}

			// A MIRClass is also a MIRClassifier, so this check follows the feature and synonym
			// checks instead of being an else branch; for a key, index or trigger child, its
			// outcome sets result.
			if (parent instanceof MIRClass)
			{
				if (child instanceof MIRKey)
				{
					result = Util.createLink( 
						(short) 13, 
						(short) 54, 
						parent, 
						child);
				}
				else if (child instanceof MIRIndex)
				{
					result = Util.createLink( 
						(short) 13, 
						(short) 48, 
						parent, 
						child);
				}
				else if (child instanceof MIRTrigger)
				{
					result = Util.createLink( 
						(short) 13, 
						(short) 38, 
						parent, 
						child);
				}
			}
		}
		else if (parent instanceof MIROperation)
		{
			if (child instanceof MIRArgument)
			{
				result = Util.createLink(
					(short) 23, 
					(short) 192, 
					parent, 
					child);
			}
			else if (child instanceof MIRDataSet && parent instanceof MIRStoredProcedure)
			{
				// Data sets are linked only under stored procedures, not under other operations.
				result = Util.createLink( 
					(short) 67, 
					(short) 549, 
					parent, 
					child);
			}
			else if (child instanceof MIRSynonym)
			{
				result = Util.createSynonymLink((MIRModelObject) parent, (MIRSynonym) child);
			}
		}
		else if (parent instanceof MIRSequence)
		{
			if (child instanceof MIRSynonym)
			{
				result = Util.createSynonymLink((MIRModelObject) parent, (MIRSynonym) child);
			}
		}
		else if (parent instanceof MIRDesignPackage)
		{
			if (child instanceof MIRDesignPackage)
			{
				result = Util.createLink( 
					(short) 9, 
					(short) 595, 
					parent, 
					child);
			}
			else if (child instanceof MIRDiagram)
			{
				result = Util.createLink( 
					(short) 9, 
					(short) 196, 
					parent, 
					child);
			}
			else if (child instanceof MIRAssociation)
			{
				((MIRDesignPackage) parent).addNamespaceElementUniqueName((MIRAssociation) child);
				// The association was added to the package under a name made unique there, so the
				// link counts as made.
				result = true;
			}
			else if (child instanceof MIRDerivedType)
			{
				// Registered for the type-library pass in run, which fills in the data type, name
				// and base type.
				MIRDerivedType derivedType = (MIRDerivedType) child;
				((MIRDesignPackage) parent).addImportedNamespaceElementUniqueName(derivedType);
				derivedTypes.add(derivedType);
				result = true;
			}
		}
		else if (parent instanceof MIRDiagram)
		{
			if (child instanceof MIRModelElement)
			{
				result = Util.createLink(
					(short) 10, 
					(short) 89, 
					parent, 
					child);
			}
		}
		else if (parent instanceof MIRIndex)
		{
			if (child instanceof MIRIndexMember)
			{
				result = Util.createLink(
					(short) 51, 
					(short) 144, 
					parent, 
					child);
			}
		}
		else if (parent instanceof MIRIndexMember)
		{
			if (child instanceof MIRAttribute)
			{
				result = Util.createLink(
					(short) 52, 
					(short) 146, 
					parent, 
					child);
			}
		}
		else if (parent instanceof MIRKey)
		{
			if (child instanceof MIRAttribute)
			{
				result = Util.createLink(
					(short) 20, 
					(short) 156, 
					parent, 
					child);
			}
			// Checked on its own rather than as an else branch, because a foreign-key parent can
			// also take a candidate-key child.
			if (parent instanceof MIRForeignKey && child instanceof MIRCandidateKey)
			{
				result = Util.createLink(
					(short) 22, 
					(short) 122, 
					parent, 
					child);
			}
		}
		else if (parent instanceof MIRSynonym)
		{
			// A synonym parent links only for relationshipType 305000004, with the same argument
			// order as the classifier case: the child as the object and the parent as the synonym.
			if (child instanceof MIRModelObject && relationship.relationshipType == 305000004)
			{
				result = Util.createSynonymLink((MIRModelObject) child, (MIRSynonym) parent);
			}
		}
		else if (parent instanceof MIRType)
		{
			if (child instanceof MIRFeature)
			{
				((MIRFeature) child).removeType();
				// The feature's existing type is removed first. The link then runs from the
				// feature to the type, the reverse of the parent-then-child order used elsewhere.
				result = Util.createLink(
					(short) 77, 
					(short) 114, 
					child, 
					parent);
			}
		}

		if (result == false)
			BLIB.DBG_DEBUG.log(logger, "Error creating a link between " + parent.getClass().getSimpleName() + " to " + child.getClass().getSimpleName());
	}
	
	/**
	 * Records a custom attribute's name under its id for later UDP lookups; a repeated id keeps
	 * the last name.
	 */
	private void importCustomAttribute(CustomAttribute customAttribute)
	{
		udps.put(customAttribute.id, customAttribute.name);
	}

	/**
	 * Creates the SDK object for an entity from its entityType code, stores it in objects at the
	 * entity's id and sets that id on it. Some cases also register the object in the lists that
	 * run processes later. Type 0 is skipped without logging, and codes without a case are logged.
	 */
	private void importEntity(Entity entity)
	{
		MIRObject obj = null;

		switch (entity.entityType)
		{
		case 0:
			return;
		// Several codes map to the same SDK class and differ only in the native type and flags set
		// on it here.
		case 305000001:
			obj = new MIRAttribute();
			((MIRAttribute) obj).setNativeType("Candidate Object");
			break;
		case 305000002:
			obj = new MIRClass();
			((MIRClass) obj).setNativeType("Candidate Object");
			((MIRClass) obj).setCppClassType((byte) 0);
			((MIRClass) obj).setCppPersistent(true);
			break;
		case 305000003:
			obj = new MIRAttribute();
			break;
		case 305000004:
			obj = new MIRCondition();
			break;
		case 305000005:
			obj = new MIRCandidateKey();
			break;
		case 305000006:
			obj = new MIRDataAttribute();
			break;
		case 305000007:
			obj = new MIRDataSet();
			break;
		case 305000008:
			obj = new MIRStoreModel();
			break;
		case 305000009:
			obj = new MIRClassDiagram();
			break;
		case 305000010:
			obj = new MIRStoreConnection();
			break;
		case 305000011:
			obj = new MIRConnectionPackage();
			break;
		case 305000012:
			obj = new MIRForeignKey();
			break;
		case 305000013:
			obj = new MIRIdentity();
			break;
		case 305000014:
			obj = new MIRIndex();
			break;
		case 305000015:
			obj = new MIRIndexMember();
			break;
		case 305000016:
		{
			obj = new MIRAssociation();
			// Kept so that run can delete associations that end up missing a class at either end.
			associations.add((MIRAssociation) obj);
			break;
		}
		case 305000017:
			obj = new MIRClass();
			((MIRClass) obj).setNativeType("PACKAGE");
			((MIRClass) obj).setCppPersistent(false);
			break;
		case 305000018:
		{
			obj = new MIRArgument();
			// Kept so that run can give an untyped argument the undefined base type.
			arguments.add((MIRArgument) obj);
			break;
		}
		case 305000019:
		{
			obj = new MIRCandidateKey();
			((MIRCandidateKey) obj).setUniqueKey(true);
			// Kept so that run can make this unique key its class's primary key.
			primaryKeys.add((MIRCandidateKey) obj);
			break;
		}
		case 305000020:
			obj = new MIRAttribute();
			break;
		case 305000021:
			obj = new MIRDatabaseSchema();
			break;
		case 305000022:
		{
			// Every sequence gets an identity here, so importAttribute can write sequence values
			// through getIdentity.
			obj = new MIRSequence();
			MIRIdentity identity = new MIRIdentity();
			((MIRSequence) obj).addIdentity(identity);
			break;
		}
		case 305000023:
		case 305000034:
			obj = new MIRStoredProcedure();
			break;
		case 305000024:
			obj = new MIRDesignPackage();
			((MIRDesignPackage) obj).setNativeType("Editable Object");
			((MIRDesignPackage) obj).setUserDefined(true);
			break;
		case 305000025:
			obj = new MIRSynonym();
			break;
		case 305000026:
			obj = new MIRClass();
			((MIRClass) obj).setCppClassType((byte) 0);
			((MIRClass) obj).setCppPersistent(true);
			break;
		case 305000027:
			obj = new MIRTrigger();
			break;
		case 305000028:
			obj = new MIRClass();
			((MIRClass) obj).setNativeType("TYPE");
			((MIRClass) obj).setCppPersistent(false);
			break;
		case 305000029:
			obj = new MIRSQLViewEntity();
			break;
		case 305000030:
			obj = new MIRSQLViewAttribute();
			break;
		case 305000032:
			// Each flat text file is given a fixed-width descriptor when it is created.
			obj = new MIRFlatTextFile();
			((MIRFlatTextFile) obj).addFlatFileDescriptor(new MIRFixedWidthFileDescriptor());
			break;
		case 305000033:
			obj = new MIRConnectionPackage();
			break;
		case 305000037:
			obj = new MIRCandidateKey();
			((MIRCandidateKey) obj).setUniqueKey(true);
			break;
		case 305000038:
			obj = new MIRSynonym();
			break;
		case 305000039:
			obj = new MIRDerivedType();
			((MIRDerivedType) obj).setUserDefined(true);
			break;
		default:
			break;
		}

		if (obj != null)
		{
			// The store-model entity becomes the model the rest of the import builds on; if
			// several appear, the last one seen wins.
			if (obj instanceof MIRStoreModel)
				this.model = (MIRStoreModel)obj;
			if (obj instanceof MIRElement)
			{
			}
			obj.setObjectId(entity.id);
			// Requires entity.id to lie in 0..maxObjectId, the range objects was sized for.
			objects[entity.id] = obj;
		}
		else
			BLIB.DBG_DEBUG.log(logger, 	"Error processing object " + entity.id + " of type " + entity.entityType);
	}
	
	/**
	 * Returns the feature's type. When it has none, an undefined, non-user-defined derived type is
	 * created and attached, so that length and scale values can be stored before any type entity
	 * is linked. New types join derivedTypes so that run later sets their data type and name. An
	 * existing type is cast to MIRDerivedType.
	 */
	private MIRDerivedType createType(MIRFeature baseFeature)
	{
		MIRDerivedType t = (MIRDerivedType)baseFeature.getType();
		if (t == null)
		{
			t = new MIRDerivedType();
			t.setUserDefined(false);
			t.setDataType("undefined");
			baseFeature.addType(t);

			derivedTypes.add(t);
		}

		return t;
	}

	/**
	 * Applies one attribute value to the object with the same id, choosing the property from
	 * attributeType and the object's runtime type. Join expressions and UDP values are diverted
	 * first, and unhandled or failed codes are logged. A non-null deferredAttributes marks the
	 * first pass, in which attributes that need relationships are queued instead of set.
	 */
	private void importAttribute(Attribute attribute, List<Attribute> deferredAttributes)
	{
		MIRObject obj = null;
		boolean result = false;

		obj = objects[attribute.id];
		// Attributes of skipped or unknown entities are ignored without logging.
		if (obj == null) return;

		/* join expressions of relationships and foreign keys, resolved once all objects exist */
		if (attribute.systemType == 8)
		{
			if (obj instanceof MIRAssociation)
			{
				// Stored rather than parsed, because the attribute objects the expression names
				// may not exist yet.
				logicalRelationshipExpressions.put((MIRAssociation) obj, attribute.value);
				return;
			}
			else if (obj instanceof MIRForeignKey)
			{
				fkRelationshipExpressions.put((MIRForeignKey) obj, attribute.value);
				return;
			}
		}
		/* user defined property values */
		else if (attribute.systemType == 14)
		{
			// A UDP value needs its custom attribute name. When the name is missing or the object
			// is not a MIRElement, the attribute falls through to the attributeType switch below.
			String attributeName = udps.get(attribute.attributeType);
			if (attributeName != null && obj instanceof MIRElement)
			{
				// fetchPropertyType finds or creates a varchar USER property for this element type
				// and name, and the value is then set on the element.
				MIRUdpLib.setPropertyValue(
					MIRUdpLib.fetchPropertyType(model, obj.getElementType(), attributeName, (byte) 0, "USER", "", "varchar", true),
					attribute.value,
					(MIRElement) obj);
				return;
			}
		}

		if (attribute.attributeType == 0)
		{
			BLIB.DBG_DEBUG.log(logger,
				"Could not process attribute with systemType " + attribute.systemType	+ " for object " + attribute.id);
			return;
		}

		switch (attribute.attributeType)
		{
		case 305000001:
			result = Util.setValue(
				(short) 33, 
				(short) 174, 
				obj, 
				attribute.value);
			break;
		case 305000002:
			result = Util.setValue(
				(short) 0, 
				(short) 65, 
				obj,
				attribute.value);
			break;
		case 305000003:
			result = Util.setValue(
				(short) 59,
				(short) 106, 
				obj,
				attribute.value);
			break;
		case 305000004:
			result = Util.setValue(
				(short) 0,
				(short) 207, 
				obj, 
				attribute.value);
			break;
		case 305000005:
			result = Util.setValue(
				(short) 59,
				(short) 103, 
				obj, 
				attribute.value);
			break;
		case 305000006:
			// An empty value is stored as "0" rather than as an empty string.
			if (attribute.value.isEmpty()) attribute.value = "0";
			if (obj instanceof MIRFeature)
			{
				result = Util.setValue(
					(short) 77, 
					(short) 66,
					obj,
					attribute.value);
			}
			else if (obj instanceof MIRIndexMember)
			{
				result = Util.setValue(
					(short) 52, 
					(short) 82,
					obj,
					attribute.value);
			}
			else if (obj instanceof MIRArgument)
			{
				result = Util.setValue(
					(short) 24, 
					(short) 3,
					obj,
					attribute.value);
			}
			break;
		case 305000007:
			if (obj instanceof MIRFeature)
			{
				// For a feature the value goes onto its type, which createType supplies on demand.
				result = Util.setValue(
					(short) 50, 
					(short) 56,
					createType((MIRFeature) obj),
					attribute.value);
			}
			else if (obj instanceof MIRConcreteType)
			{
				result = Util.setValue(
						(short) 50, 
						(short) 56,
						(MIRConcreteType) obj,
						attribute.value);
			}
			break;
		case 305000008:
			// An empty value becomes "0" here as well, whether it lands on the feature's type or
			// on a concrete type.
			if (attribute.value.isEmpty()) attribute.value = "0";
			if (obj instanceof MIRFeature)
			{
				result = Util.setValue(
					(short) 50, 
					(short) 166, 
					createType((MIRFeature) obj),
					attribute.value);
			}
			else if (obj instanceof MIRConcreteType)
			{
				result = Util.setValue(
					(short) 50, 
					(short) 166, 
					(MIRConcreteType) obj,
					attribute.value);
			}
			break;
		case 305000009:
			if (attribute.value.isEmpty()) attribute.value = "0";
			if (obj instanceof MIRFeature)
			{
				result = Util.setValue(
					(short) 50, 
					(short) 167, 
					createType((MIRFeature) obj),
					attribute.value);
			}
			else if (obj instanceof MIRConcreteType)
			{
				result = Util.setValue(
					(short) 50, 
					(short) 167, 
					(MIRConcreteType) obj,
					attribute.value);
			}
			break;
		case 305000010:
			if (obj instanceof MIRStructuralFeature)
			{
				result = Util.setValue(
					(short) 99,
					(short) 151, 
					obj,
					attribute.value);
			}
			else if (obj instanceof MIRArgument)
			{
				result = Util.setValue(
					(short) 24, 
					(short) 1, 
					obj, 
					attribute.value);
			}
			break;
		case 305000011:
			result = Util.setValue(
				(short) 77, 
				(short) 152,
				obj, 
				attribute.value);
			break;
		case 305000012:
			result = Util.setValue(
				(short) 14,
				(short) 24, 
				obj, 
				attribute.value);
			break;
		case 305000013:
			if (obj instanceof MIRFeature)
			{
				// In the first pass the attribute is queued. The second pass in run sets it on the
				// feature's map destination once relationships exist.
				if (deferredAttributes != null)
				{
					deferredAttributes.add(attribute);
					return;
				}
				
				result = Util.setValue(
					(short) 78,
					(short) 67,
					MIRBridgeLib.getDestinationOfFeatureMap((MIRFeature) obj, true),
					attribute.value);
			}
			break;
		case 305000014:
			result = Util.setValue(
				(short) 21, 
				(short) 29, 
				obj, 
				attribute.value);
			break;
		case 305000015:
			result = Util.setValue(
				(short) 267, 
				(short) 298, 
				obj, 
				attribute.value);
			break;
		case 305000016:
			result = Util.setValue(
				(short) 267, 
				(short) 299, 
				obj, 
				attribute.value);
			break;
		case 305000017:
			result = Util.setValue(
				(short) 267, 
				(short) 300, 
				obj, 
				attribute.value);
			break;
		case 305000018:
			result = Util.setValue(
				(short) 267, 
				(short) 297, 
				obj, 
				attribute.value);
			break;
		case 305000019:
			// The textual store type is normalized by parsing it and converting it back to a
			// string before it is set.
			attribute.value = MIRStoreType.toCppString(MIRStoreType.parseString(attribute.value));
			if (obj instanceof MIRStoreModel)
			{
				result = Util.setValue(
					(short) 2, 
					(short) 359, 
					obj,
					attribute.value);
			}
			else if (obj instanceof MIRStoreConnection)
			{
				result = Util.setValue(
					(short) 216, 
					(short) 339, 
					obj, 
					attribute.value);
			}
			break;
		case 305000020:
			result = Util.setValue(
				(short) 267,
				(short) 30, 
				obj, 
				attribute.value);
			break;
		case 305000021:
			result = Util.setValue(
				(short) 216, 
				(short) 317, 
				obj, 
				attribute.value);
			break;
		case 305000022:
			if (obj instanceof MIRSequence)
			{
				// Sequence values are written to the identity importEntity attached to each
				// sequence, while an identity object takes them directly.
				result = Util.setValue(
					(short) 154, 
					(short) 245, 
					((MIRSequence) obj).getIdentity(), 
					attribute.value);
			}
			else if (obj instanceof MIRIdentity)
			{
				result = Util.setValue(
					(short) 154, 
					(short) 245,
					obj, 
					attribute.value);
			}
			break;
		case 305000023:
			if (obj instanceof MIRSequence)
			{
				result = Util.setValue(
					(short) 154, 
					(short) 249, 
					((MIRSequence) obj).getIdentity(), 
					attribute.value);
			}
			else if (obj instanceof MIRIdentity)
			{
				result = Util.setValue(
					(short) 154, 
					(short) 249, 
					obj, 
					attribute.value);
			}
			break;
		case 305000024:
			if (obj instanceof MIRSequence)
			{
				result = Util.setValue(
					(short) 154, 
					(short) 248, 
					((MIRSequence) obj).getIdentity(), 
					attribute.value);
			}
			else if (obj instanceof MIRIdentity)
			{
				result = Util.setValue(
					(short) 154, 
					(short) 248, 
					obj, 
					attribute.value);
			}
			break;
		case 305000025:
			if (obj instanceof MIRSequence)
			{
				result = Util.setValue(
					(short) 154, 
					(short) 246, 
					((MIRSequence) obj).getIdentity(), 
					attribute.value);
			}
			else if (obj instanceof MIRIdentity)
			{
				result = Util.setValue(
					(short) 154, 
					(short) 246, 
					obj, 
					attribute.value);
			}
			break;
		case 305000026:
			if (obj instanceof MIRSequence)
			{
				result = Util.setValue(
					(short) 154, 
					(short) 247, 
					((MIRSequence) obj).getIdentity(), 
					attribute.value);
			}
			else if (obj instanceof MIRIdentity)
			{
				result = Util.setValue(
					(short) 154, 
					(short) 247, 
					obj, 
					attribute.value);
			}
			break;
		case 305000027:
			result = Util.setValue(
				(short) 51, 
				(short) 79, 
				obj, 
				attribute.value);
			break;
		case 305000028:
			result = Util.setValue(
				(short) 51, 
				(short) 81, 
				obj, 
				attribute.value);
			break;
		case 305000029:
			// The sort order text is normalized through parse and back to a string before it is
			// set.
			attribute.value = MIRSortOrderType.toCppString(MIRSortOrderType.parseString(attribute.value));
			result = Util.setValue(
				(short) 52, 
				(short) 83, 
				obj, 
				attribute.value);
			break;
		case 305000030:
			if (obj instanceof MIRAssociation)
			{
				result = Util.setValue(
					(short) 18,
					(short) 174, 
					Util.getAssociationRole((MIRAssociation) obj, true), 
					attribute.value);
			}
			break;
		case 305000031:
			if (obj instanceof MIRAssociation)
			{
				MIRAssociationRole sourceRole = Util.getAssociationRole((MIRAssociation) obj, true);
				// An empty or "0" multiplicity is logged as a warning but still set.
				if (attribute.value.isEmpty() || attribute.value.equals("0"))
					MBI_DADO.WRN_SOURCE_MULTIPLICITY.log(logger, obj.getName(), attribute.value);
		
				result = Util.setValue(
					(short) 18, 
					(short) 12, 
					sourceRole, 
					attribute.value);
			}
			break;
		case 305000032:
			if (obj instanceof MIRAssociation)
			{
				result = Util.setValue(
						(short) 18,
						(short) 174, 
						Util.getAssociationRole((MIRAssociation) obj, false), 
						attribute.value);
			}
			break;
		case 305000033:
			if (obj instanceof MIRAssociation)
			{
				MIRAssociationRole destinationRole = Util.getAssociationRole((MIRAssociation) obj, false);
				if (attribute.value.isEmpty() || attribute.value.equals("0"))
					MBI_DADO.WRN_DESTINATION_MULTIPLICITY.log(logger, obj.getName(), attribute.value);
		
				result = Util.setValue(
					(short) 18, 
					(short) 12, 
					destinationRole, 
					attribute.value);
			}
			break;
		case 305000034:
			// The argument kind text is normalized through parse and back to a string before it is
			// set.
			attribute.value = MIRArgumentType.toCppString(MIRArgumentType.parseString(attribute.value));
			result = Util.setValue(
				(short) 24,
				(short) 2, 
				obj,
				attribute.value);
			break;
		case 305000035:
			result = Util.setValue(
				(short) 0,
				(short) 206, 
				obj, 
				attribute.value);
			break;
		case 305000036:
			result = Util.setValue(
				(short) 50, 
				(short) 165,
				obj,
				attribute.value);
			break;
		case 305000037:
			result = Util.setValue(
				(short) 50, 
				(short) 166,
				obj,
				attribute.value);
			break;
		case 305000038:
			result = Util.setValue(
				(short) 50, 
				(short) 167,
				obj,
				attribute.value);
			break;
		case 305000039:
			result = Util.setValue(
				(short) 50, 
				(short) 56, 
				obj,
				attribute.value);
			break;
		case 305000040:
			result = Util.setValue(
				(short) 23,
				(short) 120, 
				obj,
				attribute.value);
			break;
		case 305000041:
			result = Util.setValue(
				(short) 23, 
				(short) 119, 
				obj, 
				attribute.value);
			break;
		case 305000042:
			result = Util.setValue(
				(short) 23, 
				(short) 118,
				obj, 
				attribute.value);
			break;
		case 305000043:
			// The trigger type text is normalized through parse and back to a string before it is
			// set.
			attribute.value = MIRTriggerType.toCppString(MIRTriggerType.parseString(attribute.value));
			result = Util.setValue(
				(short) 68, 
				(short) 161,
				obj, 
				attribute.value);
			break;
		case 305000044:
			result = Util.setValue(
				(short) 68, 
				(short) 159,
				obj, 
				attribute.value);
			break;
		case 305000045:
			result = Util.setValue(
				(short) 68, 
				(short) 160,
				obj, 
				attribute.value);
			break;
		case 305000046:
			result = Util.setValue(
				(short) 68, 
				(short) 158,
				obj, 
				attribute.value);
			break;
		case 305000047:
			result = Util.setValue(
				(short) 25, 
				(short) 216,
				obj, 
				attribute.value);
			break;
		case 305000049:
		{
			if (obj instanceof MIRAssociation)
			{
				MIRAssociationRole destinationRole = Util.getAssociationRole((MIRAssociation) obj, false);
				// parseString returns -1 for an unknown action; such values are skipped but count
				// as handled, so no debug line is logged.
				byte referentialAction = MIRReferentialActionType.parseString(attribute.value);
				if (referentialAction != -1)
				{
					attribute.value = MIRReferentialActionType.toCppString(referentialAction);
					result = Util.setValue(
						(short) 18, 
						(short) 16,
						destinationRole,
						attribute.value);
				}
				else
					/* unknown referential actions are ignored */
					result = true;
			}
			break;
		}
		case 305000050:
		{
			if (obj instanceof MIRAssociation)
			{
				MIRAssociationRole destinationRole = Util.getAssociationRole((MIRAssociation) obj, false);
				byte referentialAction = MIRReferentialActionType.parseString(attribute.value);
				if (referentialAction != -1)
				{
					attribute.value = MIRReferentialActionType.toCppString(referentialAction);
					result = Util.setValue(
						(short) 18,
						(short) 14,
						destinationRole,
						attribute.value);
				}
				else
					/* unknown referential actions are ignored */
					result = true;
			}
			break;
		}
		case 305000052:
			// Accepted without setting anything, so it is not logged as a failure.
			result = true;
			break;
		default:
			break;
		}

		// Also reached for codes with no case, and for objects of a type the chosen case does not
		// handle.
		if (result == false)
			BLIB.DBG_DEBUG.log(logger,
				"Error setting the value for property " + attribute.attributeType + " of a " + obj.getClass().getSimpleName());
	}

	/**
	 * Creates the Relationships design package the first time it is needed in an import and adds
	 * it to the store model under a unique name; this.model must already be set.
	 */
	private MIRDesignPackage getRelationships()
	{
		if (relationships == null)
		{
			relationships = new MIRDesignPackage();
			relationships.setName("Relationships");
			model.addDesignPackageUniqueName(relationships);
		}

		return relationships;
	}

	/**
	 * Creates the shared store connection the first time it is needed in an import and adds it to
	 * the store model; this.model must already be set.
	 */
	private MIRStoreConnection getStoreConnection()
	{
		if (storeConnection == null)
		{
			storeConnection = new MIRStoreConnection();
			storeConnection.setName("External Tables Connections");
			model.addStoreConnection(storeConnection);
		}

		return storeConnection;
	}
}

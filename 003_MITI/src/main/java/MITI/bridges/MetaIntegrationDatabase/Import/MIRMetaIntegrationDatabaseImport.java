/*
 * Reads an XML model backup with a SAX parser and rebuilds it as a MIR store model for a
 * relational database. The run method works in passes over the parsed Model. First, custom
 * attribute names are recorded. Next, each entity becomes a MIR object stored by its id, with its
 * attributes and tags applied, and business names then rename objects. After that, relationships
 * link the objects, and deferred attributes, derived types, keys, associations, join expressions
 * and diagrams are completed. The instance fields carry collected lists and maps from the early
 * passes to the later ones, so the order of passes in run matters.
 */
package MITI.bridges.MetaIntegrationDatabase.Import;

import MITI.MIRException;
import MITI.bridges.ModelBackup.Attribute;
import MITI.bridges.ModelBackup.CustomAttribute;
import MITI.bridges.ModelBackup.Diagram;
import MITI.bridges.ModelBackup.Entity;
import MITI.bridges.ModelBackup.Model;
import MITI.bridges.ModelBackup.Relationship;
import MITI.bridges.ModelBackup.SAXContentHandler;
import MITI.bridges.ModelBackup.Tag;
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
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionNamespace;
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
import MITI.sdk.MIRNote;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperation;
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

/**
 * One instance keeps the state of an import in its fields; run fills them while reading the file
 * and reads them back in its later passes.
 */
public class MIRMetaIntegrationDatabaseImport extends JavaBridge implements ModelImport, ModelTest {

	private MIRLogger logger = MIRLogger.getLogger();

	/**
	 * Set by importEntity when an entity becomes a MIRStoreModel; if several such entities exist,
	 * the last one wins. run fails with a wrong-format error if it is still null after the
	 * relationship pass. getBaseType and getRelationships add to it, so they rely on it being set.
	 */
	private MIRStoreModel model = null;

	/**
	 * Created on first use by getRelationships and added to the model; it collects the
	 * associations that carry a join expression.
	 */
	private MIRDesignPackage relationships = null;

	/**
	 * Indexed by the object ids from the file and sized in run to maxObjectId + 1. A slot stays
	 * null when no entity had that id or its type was skipped, and it is cleared when its
	 * association is deleted.
	 */
	private MIRObject[] objects;

	/**
	 * Custom attribute id to name, filled before any entity is read; importAttribute looks up a
	 * user-defined property name here by the attribute's attributeType when systemType is 14.
	 */
	private TreeMap<Integer, String> udps = new TreeMap<>();

	// The expressions associated to the imported logical relationships.
	private TreeMap<MIRAssociation, String> logicalRelationshipExpressions = new TreeMap<>();

	// The expressions associated to the Foreign Keys.
	private TreeMap<MIRForeignKey, String> fkRelationshipExpressions = new TreeMap<>();

	// Maps an association to the primary key it references.
	private Map<MIRAssociation, MIRCandidateKey> relationshipKeyMap = new TreeMap<MIRAssociation, MIRCandidateKey>();

	/**
	 * Every association created by importEntity, so run can delete those that end up without a
	 * class on either role.
	 */
	private List<MIRAssociation> associations = new ArrayList<MIRAssociation>();

	/**
	 * Types whose data type, name and base type are resolved in run once the data type converter
	 * exists; fed by createType and by design package links to derived types.
	 */
	private List<MIRDerivedType> derivedTypes = new ArrayList<MIRDerivedType>();

	/**
	 * Arguments that run gives the undefined base type if they still have no type after import.
	 */
	private List<MIRArgument> arguments = new ArrayList<MIRArgument>();

	/**
	 * Attributes with systemType 22, applied as object names after every entity and its attributes
	 * are imported.
	 */
	private List<Attribute> businessNames = new ArrayList<Attribute>();

	/**
	 * Candidate keys of entity type 166000011 only; run makes each one the primary key of its
	 * associated class when no class has it as primary key yet.
	 */
	private List<MIRCandidateKey> primaryKeys = new ArrayList<MIRCandidateKey>();

	// The diagrams.
	private List<Diagram> diagrams = new ArrayList<Diagram>();

	/**
	 * Built in run from the store model's system type and version; it maps each derived type's
	 * native type to an import type name.
	 */
	private MIRDataTypeConverter dataTypeConverter;

	/**
	 * Cache of base types by logical name, so getBaseType adds each name to the model only once.
	 */
	private HashMap<String, MIRBaseType> baseTypes = new HashMap<String, MIRBaseType>();

	/**
	 * Accepts any options without inspecting them.
	 */
	public boolean test(BridgeOptions bridgeOptions) throws MIRException {
		return true;
	}

	/**
	 * @see MITI.bridges.javabridge.JavaBridge#run(MITI.bridges.javabridge.BridgeOptions)
	 */
	@Override
	public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
		int objectId = 0;

		String fileName = bridgeOptions.getValue(MBI_DADO.BP_FILE, true);
		File f = new File(fileName);
		// A missing file is not an error: run returns the model field without importing anything.
		if (!f.exists()) {
			return model;
		}

		Model sourceModel = null;
		try {
			MBI_DADO.PARSING_XML_FILE.log(logger);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// External entities are not resolved.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			SAXErrorHandler handler = new SAXErrorHandler(logger);
			saxParser.getXMLReader().setErrorHandler(handler);
			// The content handler builds the Model while the SAX events arrive; it is read back
			// once parsing ends.
			SAXContentHandler contentHandler = new SAXContentHandler(logger);
			saxParser.parse(new FileInputStream(f), contentHandler);
			sourceModel = contentHandler.getModel();
		} catch (IOException e) {
			throw new MIRException(e);
		} catch (ParserConfigurationException e) {
			throw new MIRException(MIRSDK.XML_PARSER_INIT.getMessage(e.getMessage()), e);
		} catch (SAXException e) {
			// A MIRException thrown inside the handler reaches this point wrapped in a
			// SAXException; it is unwrapped so the caller sees the original error and message.
			if (e.getException() instanceof MIRException) {
				throw (MIRException) e.getException();
			}
			throw new MIRException(e);
		}

		if (sourceModel == null) {
			throw new MIRException(MBI_DADO.WRONG_FILE_FORMAT.getMessage());
		}

		MBI_DADO.IMPORTING_MODEL.log(logger);
		// maxObjectId sizes the object array as maxObjectId + 1, so a negative value or
		// Integer.MAX_VALUE, which would overflow to a negative length, is rejected. Example:
		// maxObjectId 41 gives 42 slots, for ids 0 to 41.
		if (sourceModel.maxObjectId < 0 || sourceModel.maxObjectId == Integer.MAX_VALUE) {
			throw new MIRException(MBI_DADO.WRONG_FILE_FORMAT.getMessage());
		}
		objects = new MIRObject[sourceModel.maxObjectId + 1];

		// Only the relational database profile is accepted; any other profile id is included in
		// the error message.
		if (sourceModel.technicalProfile != ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE) {
			throw new MIRException(MBI_DADO.UNEXPECTED_MODEL_TYPE.getMessage(String.valueOf(sourceModel.technicalProfile)));
		}

		// Attributes that depend on the relationships are processed after the
		// relationships. We store them in a list.
		List<Attribute> logicalAttributes = new ArrayList<Attribute>();

		// Custom attribute names must be known before any attribute with systemType 14 is read in
		// the entity pass below.
		for (CustomAttribute customAttribute : sourceModel.getCustomAttributes()) {
			importCustomAttribute(customAttribute);
		}

		// First pass: every entity becomes an object, and its attributes and tags are applied
		// right away. Attributes that need relationships are put in logicalAttributes instead of
		// being applied.
		for (Entity entity : sourceModel.getEntities()) {
			if (entity == null) {
				continue;
			}
			importEntity(entity);

			for (Attribute attribute : entity.getAttributes()) {
				importAttribute(attribute, logicalAttributes);
			}

			// getObject returns null when the entity's type was skipped or its id was out of
			// range, so the tags of such an entity are dropped.
			MIRObject object = getObject(entity.id);
			if (object == null) {
				continue;
			}

			List<Tag> tags = entity.getTags();
			if (tags != null) {
				for (Tag tag : tags) {
					importTag(object, tag);
				}
			}
		}

		// Importing the business names into the name or physical name of an
		// object.
		for (Attribute businessName : businessNames) {
			MIRObject object = getObject(businessName.id);
			if (object != null) {
				// The current name is kept as the physical name when none is
				// set, and the business name becomes the name.
				if (object instanceof MIRModelObject) {
					MIRModelObject modelObject = (MIRModelObject) object;
					if (modelObject.getPhysicalName().isEmpty()) {
						modelObject.setPhysicalName(object.getName());
					}
				}
				// The name is set for every object kind, not only model objects; when several
				// business names target one object, the last one in list order wins.
				object.setName(businessName.value);
			}
		}

		// Relationships refer to objects of any entity by id, so they are linked in a second pass
		// once every object exists.
		for (Entity entity : sourceModel.getEntities()) {
			if (entity == null) {
				continue;
			}
			List<Relationship> relationships = entity.getRelationships();
			if (relationships == null) {
				continue;
			}
			for (Relationship relationship : relationships) {
				importRelationship(relationship);
			}
		}

		// Diagrams are kept for the diagram pass at the end of run.
		diagrams.addAll(sourceModel.getDiagrams());

		// Processing the attributes that depend on the relationships.
		for (Attribute att : logicalAttributes) {
			// Passing null makes importAttribute apply the value now instead of deferring it
			// again.
			importAttribute(att, null);
		}

		// Checked only after the passes above, so every store model entity in the file has been
		// seen by this point.
		if (model == null) {
			throw new MIRException(MBI_DADO.WRONG_FILE_FORMAT.getMessage());
		}

		// Creating a converter to correctly set the backing data types.
		MIRDataStoreVersion dsVersion = new MIRDataStoreVersion(model.getSystemType(), model.getSystemMajorVersion(), model.getSystemMinorVersion(),
				model.getSystemReleaseVersion());
		dataTypeConverter = new MIRDataTypeConverter(dsVersion);

		// For each derived type, the native type is converted to an import type name, which
		// becomes its data type. An unnamed type takes the native type as its name, or the import
		// type name when the native type is empty. The type then derives from the shared base type
		// for that logical name and is added to the model.
		for (MIRDerivedType derivedType : derivedTypes) {
			String nativeType = derivedType.getNativeDataType();

			String importTypeName = dataTypeConverter.getImportTypeName(nativeType);
			derivedType.setDataType(importTypeName);

			if (derivedType.getName().isEmpty()) {
				if (nativeType.isEmpty()) {
					derivedType.setName(importTypeName);
				} else {
					derivedType.setName(nativeType);
				}
			}

			// getBaseType adds the base type to the model the first time a logical name is seen.
			derivedType.addDerivedFromConcreteType(getBaseType(MIRBaseTypeList.getLogicalName(importTypeName)));

			model.addType(derivedType);
		}

		// Factorizing the types.
		MIRTypeLib.factorizeTypes(model);

		// Fetched before the loop, so the undefined base type is added to the model even when no
		// argument lacks a type.
		MIRBaseType undefinedBaseType = getBaseType("undefined");

		// If an argument has no type we set it to "undefined".
		for (MIRArgument arg : arguments) {
			if (arg.getType() == null) {
				arg.addType(undefinedBaseType);
			}
		}

		// If a primary key is not yet the primary key of any class, we make it
		// the primary key of its associated class.
		for (MIRCandidateKey primaryKey : primaryKeys) {
			MIRClass referencedClass = primaryKey.getAssociatedClass();
			if (referencedClass != null && primaryKey.getPrimaryOfClass() == null) {
				primaryKey.addPrimaryOfClass(referencedClass);
			}
		}

		// Deleting all the relationships that don't have both roles
		// associated to a class.
		MBI_DADO.PROCESSING_RELATIONSHIPS.log(logger);
		// Clearing the slot in objects makes later getObject lookups, such as those in join
		// expressions, return null for the deleted association. Removing it from the expression
		// map keeps the next loop from building a foreign key for it.
		for (MIRAssociation association : associations) {
			MIRAssociationRole leftRole = Util.getAssociationRole(association, true);
			MIRAssociationRole rightRole = Util.getAssociationRole(association, false);
			MIRClass c1 = leftRole.getAssociatedClass();
			MIRClass c2 = rightRole.getAssociatedClass();
			if (c1 == null || c2 == null) {
				logicalRelationshipExpressions.remove(association);
				objects[association.getObjectId()] = null;
				association.delete();
			}
		}

		// Processing the associations for which we set the expression.
		for (MIRAssociation association : logicalRelationshipExpressions.keySet()) {
			String expression = logicalRelationshipExpressions.get(association);
			getRelationships().addNamespaceElementUniqueName(association);
			parseLogicalAssociationExpression(association, expression);
			MIRBridgeLib.setAggregationProperty(association);
		}

		// Processing the Foreign Key expressions, to connect their columns.
		for (MIRForeignKey foreignKey : fkRelationshipExpressions.keySet()) {
			// These foreign keys already exist as entities, so only their columns are connected
			// from the expression.
			parseForeignKeyExpression(foreignKey, fkRelationshipExpressions.get(foreignKey), null);
		}

		// Processing diagrams
		MBI_DADO.PROCESSING_DIAGRAMS.log(logger);
		// The cache maps each entity's object to an identifier made of 0 and the entity id; the
		// builder receives only this cache to find the imported objects.
		if (!diagrams.isEmpty()) {
			ObjectCache oc = new ObjectCache();
			for (Entity entity : sourceModel.getEntities()) {
				if (entity == null) {
					continue;
				}
				MIRObject object = getObject(entity.id);
				if (object != null) {
					oc.put(new ObjectIdentifier(0, entity.id), object);
				}
			}
			MIRClassDiagramBuilder builder = new MIRClassDiagramBuilder(oc);
			for (Diagram diagram : diagrams) {
				String diagValue = diagram.value;
				// A diagram with empty text is skipped, and a null result from the parse or the
				// build drops that diagram without an error.
				if (diagValue == null || diagValue.isEmpty()) {
					continue;
				}
				MITI.sdk.diagrams.Diagram diag = DiagramSerialization.parse(0, diagValue);
				if (diag != null) {
					MIRClassDiagram classDiagram = builder.build(diag);
					if (classDiagram != null) {
						MIRGraphicsLib.processPresentationElements(classDiagram, false, false);
					}
				}
			}
		}

		// Generating the origin.
		MIRMetadataOrigin origin = generateMetadataOrigin();
		model.addMetadataOrigin(origin);
		origin.setSource(fileName);
		origin.setProfileId(ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		// deleteInvalidObjects runs last, so it sees the finished model including diagrams and the
		// origin.
		MIRModelFix modelFix = new MIRModelFix(logger);
		modelFix.deleteInvalidObjects(model);

		return model;
	}

	/**
	 * Resolves an id written as text, as used in join expressions. Text that is not an integer
	 * gives null instead of an exception. Example: "12" yields objects[12], while " 12" or "a"
	 * yields null.
	 */
	private MIRObject getObject(String value) {
		try {
			Integer id = Integer.valueOf(value);
			return getObject(id.intValue());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Bounds-checked lookup: a negative or too large id returns null rather than throwing.
	 */
	private MIRObject getObject(int id) {
		if (id < 0 || id >= objects.length) {
			return null;
		}
		return objects[id];
	}

	/**
	 * Builds a new foreign key on the right-hand class from an association's join expression. The
	 * roles come from MIRBridgeLib, and if either role or either class is missing, nothing is
	 * built. The key it references is the one a relationship mapped to the association, or else
	 * the candidate key that Util.getCandidateKey finds on the left class for the left columns.
	 */
	private void parseLogicalAssociationExpression(MIRAssociation association, String expression) {
		// A missing expression is logged by the association's name.
		if (expression == null || expression.isEmpty()) {
			MBI_DADO.RELATIONSHIP_WITH_NO_EXPRESSION.log(logger, association.getName());
		}

		MIRAssociationRole leftRole = MIRBridgeLib.findSourceRole(association);
		MIRAssociationRole rightRole = MIRBridgeLib.findReverseRole(leftRole);
		if (leftRole == null || rightRole == null) {
			return;
		}

		MIRClass leftClass = leftRole.getAssociatedClass();
		MIRClass rightClass = rightRole.getAssociatedClass();
		if (leftClass == null || rightClass == null) {
			return;
		}

		List<MIRAttribute> leftColumns = new ArrayList<MIRAttribute>();
		List<MIRAttribute> rightColumns = new ArrayList<MIRAttribute>();

		parseJoinExpression(expression, leftColumns, rightColumns);
		// With no valid column pair, no foreign key is made; parseJoinExpression fills both lists
		// in pairs, so checking one list is enough.
		if (rightColumns.isEmpty()) {
			return;
		}

		MIRCandidateKey primaryKey = relationshipKeyMap.get(association);
		if (primaryKey == null) {
			primaryKey = Util.getCandidateKey(leftClass, leftColumns);
		}

		MIRForeignKey fk = new MIRForeignKey();
		// The i-th left column pairs with the i-th right column, in the order parseJoinExpression
		// added them.
		Util.connectForeignKeyColumns(fk, leftColumns, rightColumns);
		fk.addCandidateKey(primaryKey);
		// The right role and the right class take the foreign key.
		fk.addAssociationRole(rightRole);
		fk.addAssociatedClass(rightClass);
	}

	/**
	 * Connects the columns of a foreign key that already exists, using its join expression. The
	 * lists are passed right then left, the reverse of parseLogicalAssociationExpression, so for
	 * foreign keys the sides of the expression are read the other way round.
	 */
	private void parseForeignKeyExpression(MIRForeignKey fk, String expression, MIRDesignPackage associationsPkg) {
		List<MIRAttribute> leftColumns = new ArrayList<MIRAttribute>();
		List<MIRAttribute> rightColumns = new ArrayList<MIRAttribute>();
		parseJoinExpression(expression, leftColumns, rightColumns);
		Util.connectForeignKeyColumns(fk, rightColumns, leftColumns);
	}

	/**
	 * Splits the expression on " AND ", then each part on "=". A part is kept only if it has
	 * exactly two sides and both sides are bare ids of attributes, so the two lists always grow
	 * together. Example: "12=40 AND 13=41" adds objects 12 and 13 to leftColumns and objects 40
	 * and 41 to rightColumns. "12 = 40" is dropped because neither "12 " nor " 40" parses as an
	 * integer.
	 */
	private void parseJoinExpression(String expression, List<MIRAttribute> leftColumns, List<MIRAttribute> rightColumns) {
		String[] parts = expression.split(" AND ");
		for (String part : parts) {
			String[] sides = part.split("=");
			if (sides.length != 2) {
				continue;
			}
			MIRObject leftAtt = getObject(sides[0]);
			MIRObject rightAtt = getObject(sides[1]);
			if (leftAtt != null && leftAtt instanceof MIRAttribute && rightAtt != null && rightAtt instanceof MIRAttribute) {
				leftColumns.add((MIRAttribute) leftAtt);
				rightColumns.add((MIRAttribute) rightAtt);
			}
		}
	}

	/**
	 * Returns the cached base type for a logical name, or else creates one whose data type and
	 * physical name come from MIRBaseTypeList, adds it to the model and caches it. It needs the
	 * model to be set.
	 */
	private MIRBaseType getBaseType(String name) {
		MIRBaseType baseType = baseTypes.get(name);
		if (baseType == null) {
			baseType = new MIRBaseType();
			baseType.setName(name);
			baseType.setDataType(MIRBaseTypeList.getDataTypeName(name));
			baseType.setPhysicalName(MIRBaseTypeList.getDataTypeName(name));
			model.addType(baseType);
			baseTypes.put(name, baseType);
		}
		return baseType;
	}

	/**
	 * Links the objects named by the relationship's src and dst, choosing the link by the Java
	 * types of both ends. The from-type checks run in the order written and the first match wins,
	 * so a subclass test must stay before its superclass test. A pair that matches no branch
	 * leaves result false and is only logged.
	 */
	private void importRelationship(Relationship relationship) {
		MIRObject from = getObject(relationship.src);
		if (from == null) {
			BLIB.DBG_DEBUG.log(logger, "Error retrieving source object " + relationship.src);
			return;
		}
		MIRObject to = getObject(relationship.dst);
		if (to == null) {
			BLIB.DBG_DEBUG.log(logger, "Error retrieving destination object " + relationship.dst);
			return;
		}

		if (relationship.systemType == 1) {
		}
		boolean result = false;
		if (from instanceof MIRStoreModel) {
			if (to instanceof MIRDatabaseSchema) {
				result = Util.createLink((short) 2, (short) 787, from, to);
			} else if (to instanceof MIRDesignPackage) {
				result = Util.createLink((short) 2, (short) 785, from, to);
			} else if (to instanceof MIRStoreConnection) {
				result = Util.createLink((short) 2, (short) 783, from, to);
			}
		} else if (from instanceof MIRStoreConnection) {
			if (to instanceof MIRConnectionPackage) {
				result = Util.createLink((short) 216, (short) 791, from, to);
			} else if (to instanceof MIRConnectionNamespace) {
				result = Util.createLink((short) 216, (short) 966, from, to);
			}
		} else if (from instanceof MIRDataPackage) {
			if (to instanceof MIRClassifier) {
				// A classifier takes the same link as a synonym when relationshipType is
				// 166000005, and otherwise the same link as operations and sequences.
				if (relationship.relationshipType == 166000005) {
					result = Util.createLink((short) 141, (short) 597, from, to);
				} else {
					result = Util.createLink((short) 141, (short) 595, from, to);
				}
			} else if (to instanceof MIROperation) {
				result = Util.createLink((short) 141, (short) 595, from, to);
			} else if (to instanceof MIRSequence) {
				result = Util.createLink((short) 141, (short) 595, from, to);
			} else if (to instanceof MIRSynonym) {
				result = Util.createLink((short) 141, (short) 597, from, to);
			}
		} else if (from instanceof MIRAssociation) {
			// An association pointing at a class fills its left role with 0..1, and a class
			// pointing at an association fills the right role with 0..*. Together these give an
			// association its two ends, which run checks before keeping it.
			if (to instanceof MIRClass) {
				MIRAssociationRole leftRole = Util.getAssociationRole((MIRAssociation) from, true);
				leftRole.setMultiplicity("0..1");
				result = Util.createLink((short) 18, (short) 10, leftRole, to);
			} else if (to instanceof MIRCandidateKey) {
				// A candidate key target is only recorded here; parseLogicalAssociationExpression
				// later uses it as the referenced key.
				relationshipKeyMap.put((MIRAssociation) from, (MIRCandidateKey) to);
				result = true;
			}
		} else if (from instanceof MIRClassifier) {
			if (to instanceof MIRFeature) {
				result = Util.createLink((short) 75, (short) 65, from, to);
			} else if (to instanceof MIRSynonym) {
				result = Util.createSynonymLink((MIRModelObject) from, (MIRSynonym) to);
			}
			// Class-only links are checked after the classifier links; a result from the block
			// above is kept when none of these match.
			if (from instanceof MIRClass) {
				if (to instanceof MIRKey) {
					result = Util.createLink((short) 13, (short) 54, from, to);
				} else if (to instanceof MIRIndex) {
					result = Util.createLink((short) 13, (short) 48, from, to);
				} else if (to instanceof MIRTrigger) {
					result = Util.createLink((short) 13, (short) 38, from, to);
				} else if (to instanceof MIRAssociation) {
					MIRAssociationRole rightRole = Util.getAssociationRole((MIRAssociation) to, false);
					rightRole.setMultiplicity("0..*");
					result = Util.createLink((short) 18, (short) 10, rightRole, from);
				} else if (to instanceof MIROperation) {
					result = Util.createLink((short) 13, (short) 38, from, to);
				}
			} else if (from instanceof MIRSQLViewEntity && to instanceof MIROperation) {
				result = Util.createLink((short) 25, (short) 230, from, to);
			}
		} else if (from instanceof MIROperation) {
			if (to instanceof MIRArgument) {
				result = Util.createLink((short) 23, (short) 192, from, to);
			} else if (to instanceof MIRDataSet && from instanceof MIRStoredProcedure) {
				result = Util.createLink((short) 67, (short) 549, from, to);
			} else if (to instanceof MIRSynonym) {
				result = Util.createSynonymLink((MIRModelObject) from, (MIRSynonym) to);
			} else if (to instanceof MIRDataAttribute && from instanceof MIRStoredProcedure) {
				// A data attribute of a stored procedure goes into a parameters data set that is
				// created on first use and named after the procedure. groupType chooses the
				// _params or _results suffix, but both groups use the single parameters data set,
				// so whichever group comes first names it.
				if (relationship.groupType == 166000017) {
					MIRDataSet parameterSet = ((MIRStoredProcedure) from).getParametersDataSet();
					if (parameterSet == null) {
						parameterSet = new MIRDataSet();
						parameterSet.setName(from.getName() + "_params");
						((MIRStoredProcedure) from).addParametersDataSet(parameterSet);
					}
					result = Util.createLink((short) 75, (short) 65, parameterSet, to);
				} else if (relationship.groupType == 166000018) {
					MIRDataSet parameterSet = ((MIRStoredProcedure) from).getParametersDataSet();
					if (parameterSet == null) {
						parameterSet = new MIRDataSet();
						parameterSet.setName(from.getName() + "_results");
						((MIRStoredProcedure) from).addParametersDataSet(parameterSet);
					}
					result = Util.createLink((short) 75, (short) 65, parameterSet, to);
				}
			}
		} else if (from instanceof MIRSequence) {
			if (to instanceof MIRSynonym) {
				result = Util.createSynonymLink((MIRModelObject) from, (MIRSynonym) to);
			}
		} else if (from instanceof MIRDesignPackage) {
			if (to instanceof MIRDesignPackage) {
				result = Util.createLink((short) 9, (short) 595, from, to);
			} else if (to instanceof MIRDiagram) {
				result = Util.createLink((short) 9, (short) 196, from, to);
			} else if (to instanceof MIRAssociation) {
				((MIRDesignPackage) from).addNamespaceElementUniqueName((MIRAssociation) to);
				result = true;
			} else if (to instanceof MIRDerivedType) {
				MIRDerivedType type = (MIRDerivedType) to;
				((MIRDesignPackage) from).addImportedNamespaceElementUniqueName(type);
				// Post-process the type later.
				derivedTypes.add(type);
				result = true;
			} else if (to instanceof MIRSQLViewEntity) {
				result = Util.createLink((short) 9, (short) 595, from, to);
			}
		} else if (from instanceof MIRDiagram) {
			if (to instanceof MIRModelElement) {
				result = Util.createLink((short) 10, (short) 89, from, to);
			}
		} else if (from instanceof MIRIndex) {
			if (to instanceof MIRIndexMember) {
				result = Util.createLink((short) 51, (short) 144, from, to);
			}
		} else if (from instanceof MIRIndexMember) {
			if (to instanceof MIRAttribute) {
				result = Util.createLink((short) 52, (short) 146, from, to);
			}
		} else if (from instanceof MIRKey) {
			if (to instanceof MIRAttribute) {
				result = Util.createLink((short) 20, (short) 156, from, to);
			}
			if (from instanceof MIRForeignKey) {
				if (to instanceof MIRCandidateKey) {
					result = Util.createLink((short) 22, (short) 122, from, to);
				}
			}
		} else if (from instanceof MIRSynonym) {
			if (to instanceof MIRModelObject) {
				result = Util.createSynonymLink((MIRModelObject) to, (MIRSynonym) from);
			}
		} else if (from instanceof MIRType) {
			if (to instanceof MIRFeature) {
				((MIRFeature) to).removeType();
				result = Util.createLink((short) 77, (short) 114, to, from);
			}
		} else if (from instanceof MIRAttribute) {
			if (to instanceof MIRClass) {
				// An attribute pointing at a class gets a class type built from that class in the
				// model, replacing its current type.
				MIRClassType type = MIRTypeLib.createClassType((MIRClass) to, model);
				((MIRAttribute) from).removeType();
				result = Util.createLink((short) 77, (short) 114, from, type);
			}
		}
		if (!result) {
			BLIB.DBG_DEBUG.log(logger,
					"Error creating a link between " + from.getClass().getSimpleName() + " to " + to.getClass().getSimpleName());
		}
	}

	private void importCustomAttribute(CustomAttribute customAttribute) {
		// A later custom attribute with the same id replaces the earlier name.
		udps.put(customAttribute.id, customAttribute.name);
	}

	/**
	 * Creates the empty MIR object for an entity and stores it at its id. systemType 15 makes an
	 * association; otherwise entityType chooses the class. Type 0 returns at once without logging.
	 * An unknown type or an id outside the array is logged and leaves the slot untouched. Several
	 * entity types share one MIR class, sometimes with extra settings: 166000025 and 166000026
	 * both make classes but set the native types PACKAGE and TYPE.
	 */
	private void importEntity(Entity entity) {
		MIRObject object = null;
		if (entity.systemType == 15) {
			object = new MIRAssociation();
			associations.add((MIRAssociation) object);
		} else {
			switch (entity.entityType) {
			case 0:
				return;
			case 166000002:
			case 166000028:
			case 166000042:
				object = new MIRAttribute();
				break;
			case 166000003:
				object = new MIRStoreModel();
				break;
			case 166000004:
			case 166000045:
				object = new MIRStoreConnection();
				break;
			case 166000005:
				object = new MIRConnectionPackage();
				break;
			case 166000006:
				object = new MIRForeignKey();
				break;
			case 166000008:
				object = new MIRIndex();
				break;
			case 166000009:
				object = new MIRIndexMember();
				break;
			case 166000010:
				object = new MIRArgument();
				arguments.add((MIRArgument) object);
				break;
			case 166000011:
				// Only this candidate key type is listed in primaryKeys; types 166000034 and
				// 166000035 make unique candidate keys that run does not turn into primary keys.
				object = new MIRCandidateKey();
				((MIRCandidateKey) object).setUniqueKey(true);
				primaryKeys.add((MIRCandidateKey) object);
				break;
			case 166000012:
				object = new MIRDatabaseSchema();
				break;
			case 166000013:
				object = new MIRSequence();
				// Each sequence gets its identity when it is created; the attribute types
				// 166000026 to 166000030 set values on it through getIdentity.
				MIRIdentity identity = new MIRIdentity();
				((MIRSequence) object).addIdentity(identity);
				break;
			case 166000014:
			case 166000036:
			case 166000041:
				object = new MIRStoredProcedure();
				break;
			case 166000015:
				object = new MIRSynonym();
				break;
			case 166000016:
				object = new MIRClass();
				((MIRClass) object).setCppClassType((byte) 0x00);
				((MIRClass) object).setCppPersistent(true);
				break;
			case 166000017:
				object = new MIRTrigger();
				break;
			case 166000018:
			case 166000049:
				object = new MIRSQLViewEntity();
				break;

			case 166000019:
			case 166000046:
			case 166000047:
			case 166000048:
			case 166000050:
			case 166000052:
				object = new MIRSQLViewAttribute();
				break;

			case 166000025:
				object = new MIRClass();
				((MIRElement) object).setNativeType("PACKAGE");
				((MIRClass) object).setCppClassType((byte) 0x00);
				((MIRClass) object).setCppPersistent(false);
				break;
			case 166000026:
				object = new MIRClass();
				((MIRElement) object).setNativeType("TYPE");
				((MIRClass) object).setCppPersistent(false);
				break;
			case 166000030:
			case 166000037:
				object = new MIRDataAttribute();
				break;
			case 166000031:
				object = new MIRCondition();
				break;
			case 166000032:
				object = new MIRConnectionNamespace();
				break;
			case 166000033:
				object = new MIRFlatTextFile();
				((MIRFlatTextFile) object).addFlatFileDescriptor(new MIRFixedWidthFileDescriptor());
				break;
			case 166000034:
			case 166000035:
				object = new MIRCandidateKey();
				((MIRCandidateKey) object).setUniqueKey(true);
				break;
			case 166000039:
				object = new MIRSynonym();
				break;
			case 166000051:
				object = new MIRDesignPackage();
				((MIRDesignPackage) object).setUserDefined(true);
				((MIRDesignPackage) object).setNativeType("SAP_HANA_PACKAGE");
				break;
			default:
				break;
			}
		}
		// When two entities share an id, the later object replaces the earlier one in the array.
		if (object != null && entity.id >= 0 && entity.id < objects.length) {
			if (object instanceof MIRStoreModel) {
				model = (MIRStoreModel) object;
			}
			if (object instanceof MIRElement) {
			}

			object.setObjectId(entity.id);
			objects[entity.id] = object;
		} else {
			BLIB.DBG_DEBUG.log(logger, "Error processing object " + entity.id + " of type " + entity.entityType);
		}
	}

	/**
	 * Returns the feature's type as a derived type, creating an undefined derived type on first
	 * use and listing it for the derived-type pass in run. If the feature already has a type of
	 * another class, the cast throws a ClassCastException.
	 */
	private MIRDerivedType createType(MIRFeature f) {
		MIRDerivedType derivedType = (MIRDerivedType) f.getType();
		if (derivedType == null) {
			derivedType = new MIRDerivedType();
			derivedType.setUserDefined(false);
			derivedType.setDataType("undefined");
			f.addType(derivedType);
			derivedTypes.add(derivedType);
		}
		return derivedType;
	}

	/**
	 * Applies one attribute to the object with its id. systemType is checked first: 1 sets the
	 * name, 7 and 23 set a value, 22 defers a business name and 24 sets a type value, each
	 * returning at once. For 8 and 14, the code returns only when the object or the property name
	 * matches; otherwise it falls through to the attributeType switch. A null logicalAttributes
	 * means the deferred pass, which applies values instead of deferring them.
	 */
	private void importAttribute(Attribute attribute, List<Attribute> logicalAttributes) {
		boolean result = false;
		MIRObject object = getObject(attribute.id);
		if (object == null) {
			return;
		}

		if (attribute.systemType == 1) {
			object.setName(attribute.value);
			return;
		} else if (attribute.systemType == 7) {
			Util.setValue((short) 0, (short) 65, object, attribute.value);
			return;
		} else if (attribute.systemType == 8) {
			if (object instanceof MIRAssociation) {
				// Join expressions are stored, not parsed, because the columns they name may
				// belong to entities not yet imported.
				logicalRelationshipExpressions.put((MIRAssociation) object, attribute.value);
				return;
			}
			if (object instanceof MIRForeignKey) {
				fkRelationshipExpressions.put((MIRForeignKey) object, attribute.value);
				return;
			}
			if (object instanceof MIRStoredProcedure) {
				return;
			}
		} else if (attribute.systemType == 14) {
			String udpName = udps.get(attribute.attributeType);
			String value = attribute.value;
			// Values containing an opening div, font or span tag have their HTML formatting
			// removed before they are stored.
			if (value != null && (value.contains("<div") || value.contains("<font") || value.contains("<span"))) {
				value = Util.removeHtmlFormatting(value);
			}
			if (udpName != null && (object instanceof MIRElement)) {
				// The property type is fetched or created in the model under the custom
				// attribute's name, with a varchar data type.
				MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, object.getElementType(), udpName, (byte) 0,
						"USER", "", "varchar", true), value, (MIRElement) object);
				return;
			}
		} else if (attribute.systemType == 22) {
			businessNames.add(attribute);
			return;
		} else if (attribute.systemType == 23) {
			Util.setValue((short) 0, (short) 65, object, attribute.value);
			return;
		} else if (attribute.systemType == 24) {
			MIRType type = null;
			if (object instanceof MIRFeature) {
				type = createType((MIRFeature) object);
			} else if (object instanceof MIRConcreteType) {
				type = (MIRConcreteType) object;
			}
			if (type != null) {
				Util.setValue((short) 50, (short) 165, type, attribute.value);
			}
			return;
		}

		// An attributeType of zero names no property, so it is logged and nothing is set.
		if (attribute.attributeType == 0) {
			BLIB.DBG_DEBUG.log(logger, "Could not process attribute for object " + attribute.id);
			return;
		}
		switch (attribute.attributeType) {
		case 166000001:
			result = Util.setValue((short) 33, (short) 174, object, attribute.value);
			break;
		case 166000002:
			result = Util.setValue((short) 0, (short) 65, object, attribute.value);
			break;
		case 166000003:
			result = Util.setValue((short) 0, (short) 206, object, attribute.value);
			break;
		case 166000004:
			result = Util.setValue((short) 59, (short) 106, object, attribute.value);
			break;
		case 166000005:
			result = Util.setValue((short) 0, (short) 207, object, attribute.value);
			break;
		case 166000006:
			result = Util.setValue((short) 59, (short) 103, object, attribute.value);
			break;
		case 166000007:
			if (object instanceof MIRFeature) {
				result = Util.setValue((short) 50, (short) 56, createType((MIRFeature) object), attribute.value);
			} else if (object instanceof MIRConcreteType) {
				result = Util.setValue((short) 50, (short) 165, (MIRConcreteType) object, attribute.value);
			}
			break;
		case 166000008:
			result = Util.setValue((short) 21, (short) 29, object, attribute.value);
			break;
		case 166000011:
			// An empty value is replaced by "0", as in cases 166000041 and 166000042; the change
			// is written back into the attribute itself.
			if (attribute.value.isEmpty()) {
				attribute.value = "0";
			}
			if (object instanceof MIRFeature) {
				result = Util.setValue((short) 77, (short) 66, object, attribute.value);
			} else if (object instanceof MIRIndexMember) {
				result = Util.setValue((short) 52, (short) 82, object, attribute.value);
			} else if (object instanceof MIRArgument) {
				result = Util.setValue((short) 24, (short) 3, object, attribute.value);
			}
			break;
		case 166000013:
			result = Util.setValue((short) 77, (short) 152, object, attribute.value);
			break;
		case 166000014:
			result = Util.setValue((short) 14, (short) 24, object, attribute.value);
			break;
		case 166000019:
			result = Util.setValue((short) 267, (short) 298, object, attribute.value);
			break;
		case 166000020:
			result = Util.setValue((short) 267, (short) 299, object, attribute.value);
			break;
		case 166000021:
			result = Util.setValue((short) 267, (short) 300, object, attribute.value);
			break;
		case 166000022:
			result = Util.setValue((short) 267, (short) 297, object, attribute.value);
			break;
		case 166000023:
			result = Util.setValue((short) 267, (short) 30, object, attribute.value);
			break;
		case 166000024:
			// The text is normalized by parsing it to a store type and formatting it back before
			// it is stored.
			attribute.value = MIRStoreType.toCppString(MIRStoreType.parseString(attribute.value));
			if (object instanceof MIRStoreModel) {
				result = Util.setValue((short) 2, (short) 359, object, attribute.value);
			} else if (object instanceof MIRStoreConnection) {
				result = Util.setValue((short) 216, (short) 339, object, attribute.value);
			}
			break;
		case 166000025:
			result = Util.setValue((short) 216, (short) 317, object, attribute.value);
			break;
		case 166000026:
			if (object instanceof MIRSequence) {
				result = Util.setValue((short) 154, (short) 245, ((MIRSequence) object).getIdentity(), attribute.value);
			} else if (object instanceof MIRIdentity) {
				result = Util.setValue((short) 154, (short) 245, object, attribute.value);
			}
			break;
		case 166000027:
			if (object instanceof MIRSequence) {
				result = Util.setValue((short) 154, (short) 249, ((MIRSequence) object).getIdentity(), attribute.value);
			} else if (object instanceof MIRIdentity) {
				result = Util.setValue((short) 154, (short) 249, object, attribute.value);
			}
			break;
		case 166000028:
			if (object instanceof MIRSequence) {
				result = Util.setValue((short) 154, (short) 248, ((MIRSequence) object).getIdentity(), attribute.value);
			} else if (object instanceof MIRIdentity) {
				result = Util.setValue((short) 154, (short) 248, object, attribute.value);
			}
			break;
		case 166000029:
			if (object instanceof MIRSequence) {
				result = Util.setValue((short) 154, (short) 246, ((MIRSequence) object).getIdentity(), attribute.value);
			} else if (object instanceof MIRIdentity) {
				result = Util.setValue((short) 154, (short) 246, object, attribute.value);
			}
			break;
		case 166000030:
			if (object instanceof MIRSequence) {
				result = Util.setValue((short) 154, (short) 247, ((MIRSequence) object).getIdentity(), attribute.value);
			} else if (object instanceof MIRIdentity) {
				result = Util.setValue((short) 154, (short) 247, object, attribute.value);
			}
			break;
		case 166000031:
			result = Util.setValue((short) 51, (short) 79, object, attribute.value);
			break;
		case 166000032:
			result = Util.setValue((short) 51, (short) 81, object, attribute.value);
			break;
		case 166000033:
			// The same parse-and-format normalization as store types, here applied to the sort
			// order.
			attribute.value = MIRSortOrderType.toCppString(MIRSortOrderType.parseString(attribute.value));
			result = Util.setValue((short) 52, (short) 83, object, attribute.value);
			break;
		case 166000038:
			if (object instanceof MIRStructuralFeature) {
				result = Util.setValue((short) 99, (short) 151, object, attribute.value);
			} else if (object instanceof MIRArgument) {
				result = Util.setValue((short) 24, (short) 1, object, attribute.value);
			}
			break;
		case 166000039:
			attribute.value = MIRArgumentType.toCppString(MIRArgumentType.parseString(attribute.value));
			result = Util.setValue((short) 24, (short) 2, object, attribute.value);
			break;
		case 166000041:
			if (attribute.value.isEmpty()) {
				attribute.value = "0";
			}
			if (object instanceof MIRFeature) {
				result = Util.setValue((short) 50, (short) 166, createType((MIRFeature) object), attribute.value);
			} else if (object instanceof MIRConcreteType) {
				result = Util.setValue((short) 50, (short) 166, (MIRConcreteType) object, attribute.value);
			}
			break;
		case 166000042:
			if (attribute.value.isEmpty()) {
				attribute.value = "0";
			}
			if (object instanceof MIRFeature) {
				result = Util.setValue((short) 50, (short) 167, createType((MIRFeature) object), attribute.value);
			} else if (object instanceof MIRConcreteType) {
				result = Util.setValue((short) 50, (short) 167, (MIRConcreteType) object, attribute.value);
			}
			break;
		case 166000043:
			if (object instanceof MIRFeature) {
				result = Util.setValue((short) 50, (short) 56, createType((MIRFeature) object), attribute.value);
			} else if (object instanceof MIRConcreteType) {
				result = Util.setValue((short) 50, (short) 56, (MIRConcreteType) object, attribute.value);
			}
			break;
		case 166000044:
			result = Util.setValue((short) 23, (short) 120, object, attribute.value);
			break;
		case 166000045:
			result = Util.setValue((short) 23, (short) 119, object, attribute.value);
			break;
		case 166000046:
			result = Util.setValue((short) 23, (short) 118, object, attribute.value);
			break;
		case 166000047:
			attribute.value = MIRTriggerType.toCppString(MIRTriggerType.parseString(attribute.value));
			result = Util.setValue((short) 68, (short) 161, object, attribute.value);
			break;
		case 166000048:
			result = Util.setValue((short) 68, (short) 159, object, attribute.value);
			break;
		case 166000049:
			result = Util.setValue((short) 68, (short) 160, object, attribute.value);
			break;
		case 166000050:
			result = Util.setValue((short) 68, (short) 158, object, attribute.value);
			break;
		case 166000051:
			result = Util.setValue((short) 25, (short) 216, object, attribute.value);
			break;
		case 166000052:
			if (object instanceof MIRFeature) {
				// Deferred until the relationships are imported.
				if (logicalAttributes != null) {
					logicalAttributes.add(attribute);
					return;
				}
				// On the deferred pass, the value is set on the feature's destination feature map
				// from MIRBridgeLib, which depends on the relationships being linked.
				result = Util.setValue((short) 78, (short) 67,
						MIRBridgeLib.getDestinationOfFeatureMap((MIRFeature) object, true), attribute.value);
			}
			break;
		case 166000059:
			// Accepted without setting anything, so it is not logged as an error.
			result = true;
			break;
		case 166000060:
			if (object instanceof MIRKey) {
				// Stored on keys as a user-defined property named Is Disabled; other object types
				// leave result false and are logged.
				MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, object.getElementType(), "Is Disabled", (byte) 0,
						"", "", "SQL_VARCHAR", true), attribute.value, (MIRKey) object);
				result = true;
			}
			break;
		case 166000061:
			result = Util.setValue((short) 22, (short) 473, object, attribute.value);
			break;
		case 166000065:
			if (object instanceof MIRSQLViewAttribute) {
				MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, object.getElementType(), "Aggregation Type",
						(byte) 0, "", "", "SQL_VARCHAR", true), attribute.value, (MIRSQLViewAttribute) object);
				result = true;
			}
			break;
		case 166000066:
			if (object instanceof MIRSQLViewEntity) {
				MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, object.getElementType(), "Join and Union",
						(byte) 0, "", "", "SQL_VARCHAR", true), attribute.value, (MIRSQLViewEntity) object);
				result = true;
			}
			break;
		default:
			break;
		}
		if (!result) {
			BLIB.DBG_DEBUG.log(logger,
					"Error setting the value for property " + attribute.attributeType + " of a " + object.getClass().getSimpleName());
		}
	}

	/**
	 * Creates on the first call the package that collects associations with join expressions and
	 * adds it to the model by unique name; it needs the model to be set.
	 */
	private MIRDesignPackage getRelationships() {
		if (relationships == null) {
			relationships = new MIRDesignPackage();
			relationships.setName("Relationships");
			relationships.setNativeType("Internal Object");
			model.addDesignPackageUniqueName(relationships);
		}
		return relationships;
	}

	/**
	 * Adds a note with the tag's author, time and text and the given name. Only when flag is set
	 * are status 0, 1 and 2 mapped to Candidate, Approved and Rejected; any other status leaves
	 * the note's status unset.
	 */
	private void createNote(MIRElement element, String name, Tag tag, boolean flag) {
		MIRNote note = new MIRNote();
		note.setAuthor(tag.userName);
		note.setModificationTime(tag.modificationTime);
		note.setName(name);
		note.setValue(tag.text);
		if (flag) {
			if (tag.status == 0) {
				note.setStatus("Candidate");
			} else if (tag.status == 1) {
				note.setStatus("Approved");
			} else if (tag.status == 2) {
				note.setStatus("Rejected");
			}
		}
		element.addNote(note);
	}

	/**
	 * Maps the tag type to a note name; only objects passing isInstanceOf with code 0 get a note,
	 * and unknown tag types are ignored. Only type -4 notes carry a status.
	 */
	private void importTag(MIRObject object, Tag tag) {
		if (tag.type == -3) {
			if (object.isInstanceOf((short) 0)) {
				createNote((MIRElement) object, "Label", tag, false);
			}
		} else if (tag.type == -4) {
			if (object.isInstanceOf((short) 0)) {
				createNote((MIRElement) object, "Comment", tag, true);
			}
		} else if (tag.type == -6) {
			if (object.isInstanceOf((short) 0)) {
				createNote((MIRElement) object, "Semantic Type", tag, false);
			}
		} else if (tag.type == -9) {
			if (object.isInstanceOf((short) 0)) {
				createNote((MIRElement) object, "Certification", tag, false);
			}
		} else if (tag.type == -8) {
			if (object.isInstanceOf((short) 0)) {
				createNote((MIRElement) object, "Warning", tag, false);
			}
		} else if (tag.type == -7) {
			if (object.isInstanceOf((short) 0)) {
				createNote((MIRElement) object, "Endorsement", tag, false);
			}
		}
	}
}

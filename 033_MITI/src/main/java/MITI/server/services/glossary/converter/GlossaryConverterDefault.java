/*
 * Imports a model into a glossary as categories, terms and links between terms. A depth-first
 * traversal first sorts the model's objects into one list per kind; convert then works through the
 * lists in a fixed order, creating glossary objects and linking them. Each step looks up the
 * glossary ids of objects converted in earlier steps in object2GlossaryMap and skips any object
 * that has no entry there, so the order of the steps matters. The lists are instance fields that
 * the shown code only appends to, so each instance is meant for a single convert call.
 */
package MITI.server.services.glossary.converter;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRGlossaryImpl.GLSSR;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.MIR_Object;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.glossary.impl.database.GlossaryDataSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * Glossary converter built on the inherited helpers create, get, getOrCreate, link, rename,
 * getUniqueName and convertDataType, the services field and the object2GlossaryMap field.
 */
public class GlossaryConverterDefault extends GlossaryConverter {
  /**
   * Names of the categories that convert fetches or creates directly under the import parent.
   */
  private static final String DOMAIN_CATEGORY = "Domains";
  private static final String USER_TYPES_CATEGORY = "User Data Types";
  private static final String BUSINESS_RULE_CATEGORY = "Business Rules";

  /**
   * Filled by ObjectCollector in pre-order traversal order, so a package is always listed before
   * the packages nested in it; convert reads these lists afterwards.
   */
  private List<MIRDesignPackage> designPackages = new ArrayList<MIRDesignPackage>();
  private List<MIRDataPackage> dataPackages = new ArrayList<MIRDataPackage>();
  private List<MIRDerivedType> domains = new ArrayList<MIRDerivedType>();
  private List<MIRBusinessRule> businessRules = new ArrayList<MIRBusinessRule>();
  private List<MIRClassifier> classifiers = new ArrayList<MIRClassifier>();
  private List<MIRFeature> features = new ArrayList<MIRFeature>();
  private List<MIRSynonym> synonyms = new ArrayList<MIRSynonym>();
  private List<MIRGeneralization> generalizations = new ArrayList<MIRGeneralization>();
  private List<MIRAssociation> associations = new ArrayList<MIRAssociation>();

  public GlossaryConverterDefault(Services services,
                                  GlossaryDataSource glossaryDataSource,
                                  Map<MIRElement, ObjectIdentifier> importContextMap,
                                  ObjectIdentifier[] importTargetIds) {
    super(services, glossaryDataSource, importContextMap, importTargetIds);
  }

  /**
   * Traversal callback that does no conversion itself; it only sorts each visited object into the
   * matching list.
   */
  private class ObjectCollector implements MIR_Object.MIRTraversalOperation {
    @Override
    public boolean traverse(MIRObject object) {
      // element type 216 is not descended into
      if (object.getElementType() == 216) {
        return false;
      }
      return true;
    }
    @Override
    public void pre_process(MIRObject object, boolean pre_order) {
      // Objects are recorded only on the pre-order visit, so an object is not added a second time
      // when the traversal calls back after its children.
      if (!pre_order) {
        return;
      }
      // This check stands apart from the else-if chain below, so matching a design package does
      // not stop the kind checks that follow.
      if (object instanceof MIRDesignPackage) {
        designPackages.add((MIRDesignPackage) object);
      }
      if (object instanceof MIRDataPackage) {
        dataPackages.add((MIRDataPackage) object);
      } else if (object instanceof MIRDerivedType) {
        // Only user-defined derived types become domains; any other derived type is ignored.
        if (((MIRDerivedType) object).getUserDefined()) {
          domains.add((MIRDerivedType) object);
        }
      } else if (object instanceof MIRBusinessRule) {
        // Business rules that isStandaloneBusinessRule rejects get no term of their own, so no
        // later link can reach them.
        if (isStandaloneBusinessRule((MIRBusinessRule) object)) {
          businessRules.add((MIRBusinessRule) object);
        }
      } else if (object instanceof MIRClass || object instanceof MIRDimension || 
                 object instanceof MIRSQLViewEntity || object instanceof MIRFlatTextFile) {
        // Only these four classifier kinds become entity terms; other classifiers are not
        // collected.
        classifiers.add((MIRClassifier) object);
      } else if (object instanceof MIRAttribute || object instanceof MIRDimensionAttribute ||
                 object instanceof MIRMeasure || object instanceof MIRSQLViewAttribute) {
        features.add((MIRFeature) object);
      } else if (object instanceof MIRSynonym) {
        synonyms.add((MIRSynonym) object);
      } else if (object instanceof MIRGeneralization) {
        generalizations.add((MIRGeneralization) object);
      } else if (object instanceof MIRAssociation) {
        associations.add((MIRAssociation) object);
      }
    }
    @Override
    public void post_process(MIRObject object) {
    }
  }

  @Override
  public void convert(SessionHandle sessionHandle,
                      MIRModel model,
                      ObjectIdentifier parent) throws AuthenticationException,
                                                      AuthorizationException,
                                                      ServiceException,
                                                      MIRException {
    // Every list must be complete before any conversion starts, because later steps look up
    // objects converted in earlier ones.
    model.depthTraversal(new ObjectCollector());

    // Progress is logged every 1000 items; with 2500 items, for example, the count is logged at
    // 1000 and 2000 only.
    int done = 0;
    GLSSR.STS_IDENTIFIED.log(String.valueOf(designPackages.size()),
                             "designPackages");
    // Design packages come first, in pre-order, so a nested package can find the id of its
    // enclosing package, and data packages and classifiers can find their parent category.
    for (MIRDesignPackage mirp : designPackages) {
      convertPackage(sessionHandle, mirp, parent);
      done++;
      if ((done % 1000) == 0) {
        GLSSR.STS_PROCESSED.log(String.valueOf(done));
      }
    }
    done = 0;
    GLSSR.STS_IDENTIFIED.log(String.valueOf(dataPackages.size()),
                             "dataPackages");
    for (MIRDataPackage mirp : dataPackages) {
      // A data package with no namespace elements gets no category, but it is still counted for
      // progress.
      if (mirp.getNamespaceElementCount() > 0) {
        convertPackage(sessionHandle, mirp, parent);
      }
      done++;
      if ((done % 1000) == 0) {
        GLSSR.STS_PROCESSED.log(String.valueOf(done));
      }
    }

    // Both categories are fetched or created even when there are no domains to put in them.
    ObjectIdentifier domains_id = getOrCreate(sessionHandle, parent, DOMAIN_CATEGORY,
                                              GlossaryConstants.CATEGORY).id;
    ObjectIdentifier userDataTypes_id = getOrCreate(sessionHandle, parent, USER_TYPES_CATEGORY,
                                                    GlossaryConstants.CATEGORY).id;
    // The Business Rules category is made only when at least one rule was collected. Rules are
    // converted before domains because convertDomain links each domain to the ids of its rules.
    if (businessRules.size() > 0) {
      ObjectIdentifier businessRulesCategory =
                         getOrCreate(sessionHandle, parent, BUSINESS_RULE_CATEGORY, GlossaryConstants.CATEGORY).id;
      done = 0;
      GLSSR.STS_IDENTIFIED.log(String.valueOf(businessRules.size()),
                               "business rules");
      for (MIRBusinessRule businessRule : businessRules) {
        // The category is passed as the parameter named userDataTypes_id, so rule terms and their
        // value categories are all placed under Business Rules.
        convertBusinessRule(sessionHandle, businessRule, businessRulesCategory);
        done++;
        if ((done % 1000) == 0) {
          GLSSR.STS_PROCESSED.log(String.valueOf(done));
        }
      }
    }

    done = 0;
    GLSSR.STS_IDENTIFIED.log(String.valueOf(domains.size()),
                             "domains");
    // Domains are all created in this pass and linked in the next one, so a parent domain has an
    // id even when it comes later in the list.
    for (MIRDerivedType derivedType : domains) {
      convertDomain(sessionHandle, derivedType, domains_id, userDataTypes_id);
      done++;
      if ((done % 1000) == 0) {
        GLSSR.STS_PROCESSED.log(String.valueOf(done));
      }
    }
    // Links each domain to its parent domain when the parent is a user-defined derived type that
    // was also converted; domains with no id are skipped.
    for (MIRDerivedType derivedType : domains) {
      ObjectIdentifier domain_id = object2GlossaryMap.get(derivedType);
      if (domain_id == null) {
        continue;
      }
      MIRConcreteType parentType = derivedType.getDerivedFromConcreteType();
      // element type 5: derived type
      if (parentType.isInstanceOf((short) 5)) {
        MIRDerivedType parentDomain = (MIRDerivedType) parentType;
        if (parentDomain.getUserDefined()) {
          ObjectIdentifier parentDomain_id = object2GlossaryMap.get(parentDomain);
          if (parentDomain_id != null) {
            // The link runs from the child domain to the parent through the more-general
            // relationship.
            link(sessionHandle, domain_id, parentDomain_id, GlossaryConstants.TERM__MORE_GENERAL__TERM_ID);
          }
        }
      }
    }

    done = 0;
    GLSSR.STS_IDENTIFIED.log(String.valueOf(classifiers.size()),
                             "classifiers");
    // Classifiers need their package categories to exist, and generalizations, associations and
    // features all need the classifier ids that this step creates.
    for (MIRClassifier classifier : classifiers) {
      convertClassifier(sessionHandle, classifier);
      done++;
      if ((done % 1000) == 0) {
        GLSSR.STS_PROCESSED.log(String.valueOf(done));
      }
    }

    done = 0;
    GLSSR.STS_IDENTIFIED.log(String.valueOf(generalizations.size()),
                             "generalization links");
    for (MIRGeneralization generalization : generalizations) {
      convertGeneralization(sessionHandle, generalization);
      done++;
      if ((done % 1000) == 0) {
        GLSSR.STS_PROCESSED.log(String.valueOf(done));
      }
    }

    done = 0;
    GLSSR.STS_IDENTIFIED.log(String.valueOf(associations.size()),
                             "association links");
    for (MIRAssociation association : associations) {
      convertAssociation(sessionHandle, association);
      done++;
      if ((done % 1000) == 0) {
        GLSSR.STS_PROCESSED.log(String.valueOf(done));
      }
    }

    done = 0;
    GLSSR.STS_IDENTIFIED.log(String.valueOf(features.size()),
                             "features");
    // Holds, for each parent category id, the feature names found to clash within it. TreeMap
    // orders its keys, so ObjectIdentifier must be comparable.
    Map<ObjectIdentifier, Set<String>> featureNamesMap = new TreeMap<ObjectIdentifier, Set<String>>();
    for (MIRFeature feature : features) {
      convertFeature(sessionHandle, feature, featureNamesMap);
      done++;
      if ((done % 1000) == 0) {
        GLSSR.STS_PROCESSED.log(String.valueOf(done));
      }
    }

    done = 0;
    GLSSR.STS_IDENTIFIED.log(String.valueOf(synonyms.size()),
                             "synonyms");
    // Synonyms go last because they need the ids of the terms they name and read the type
    // attribute already stored on those terms.
    for (MIRSynonym synonym : synonyms) {
      convertSynonym(sessionHandle, synonym);
      done++;
      if ((done % 1000) == 0) {
        GLSSR.STS_PROCESSED.log(String.valueOf(done));
      }
    }
  }

  /**
   * Creates one term for a business rule in the given category. Type 2 rules are skipped; type 0
   * gets the data type Number and any other type gets String; type 1 rules also import their type
   * values.
   */
  private void convertBusinessRule(SessionHandle sessionHandle,
                                   MIRBusinessRule businessRule,
                                   ObjectIdentifier userDataTypes_id) throws IllegalNameException,
                                                                             ServiceException,
                                                                             AuthenticationException,
                                                                             AuthorizationException {
    if (businessRule.getType() == 2) {
      return;
    }
    List<Attribute> attributes = new ArrayList<Attribute>();
    if (businessRule.getType() == 0) {
      attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__DATA_TYPE, "Number"));
    } else {
      attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__DATA_TYPE, "String"));
    }
    attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__TYPE, "Business"));

    GlossaryObjectIdentifier term_id = create(sessionHandle,
                                              businessRule,
                                              userDataTypes_id,
                                              null,
                                              GlossaryConstants.TERM,
                                              attributes,
                                              true);

    // The values are imported only after the term exists, because their category is named after
    // the created term.
    if (businessRule.getType() == 1) {
      Iterator<MIRTypeValue> iter = businessRule.getTypeValueIterator();
      importDomainPossibleValues(sessionHandle, iter, term_id, userDataTypes_id);
    }
  }

  /**
   * Puts each type value in a new category named after the term plus " Values" (for a term
   * "Status", the category is "Status Values"), and links each value term from the rule term
   * through the contains relationship.
   */
  private void importDomainPossibleValues(SessionHandle sessionHandle,
                                          Iterator<MIRTypeValue> iter,
                                          GlossaryObjectIdentifier term_id,
                                          ObjectIdentifier userDataTypes_id) throws ServiceException,
                                                                                    AuthenticationException,
                                                                                    AuthorizationException {
    // A null or empty iterator returns before anything is created, so no empty values category is
    // made.
    if (iter == null || !iter.hasNext()) {
      return;
    }
    ObjectIdentifier categoryParent = create(sessionHandle,
                                             null,
                                             userDataTypes_id,
                                             term_id.name + " Values",
                                             GlossaryConstants.CATEGORY,
                                             null,
                                             true).id;
    // Each value becomes a Possible Value term in the values category, so values and rule terms
    // stay in separate categories.
    while (iter.hasNext()) {
      MIRTypeValue typeValue = iter.next();
      List<Attribute> attributes = new ArrayList<Attribute>();
      attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__TYPE, "Possible Value"));
      GlossaryObjectIdentifier typeValueId = create(sessionHandle,
                                                    typeValue,
                                                    categoryParent,
                                                    null,
                                                    GlossaryConstants.TERM,
                                                    attributes,
                                                    false);
      link(sessionHandle, term_id.id, typeValueId.id, GlossaryConstants.TERM__CONTAINS__TERM_ID);
    }
  }

  /**
   * Links the two classes of a binary association through the see-also relationship, from the
   * class of the first role to the class of the second. Associations with any other number of
   * roles are skipped.
   */
  private void convertAssociation(SessionHandle sessionHandle,
                                  MIRAssociation association) throws ServiceException,
                                                                     AuthenticationException,
                                                                     AuthorizationException {
    if (association.getAssociationRoleCount() != 2) {
      return;
    }
    MIRAssociationRole role1 = null;
    MIRAssociationRole role2 = null;
    Iterator<MIRAssociationRole> roles = association.getAssociationRoleIterator();
    // With two roles, the first value returned fills role1 and the second fills role2.
    while (roles.hasNext()) {
      if (role1 == null) {
        role1 = roles.next();
      } else {
        role2 = roles.next();
      }
    }
    // Guards against the iterator yielding fewer roles than the count reported.
    if (role1 == null || role2 == null) {
      return;
    }
    MIRClass sourceClass = role1.getAssociatedClass();
    MIRClass targetClass = role2.getAssociatedClass();
    ObjectIdentifier sourceClassId = object2GlossaryMap.get(sourceClass);
    ObjectIdentifier targetClassId = object2GlossaryMap.get(targetClass);
    // Both ends must already have entity terms; an association to an unconverted class produces no
    // link.
    if (sourceClassId == null || targetClassId == null) {
      return;
    }
    link(sessionHandle, sourceClassId, targetClassId, GlossaryConstants.TERM__SEE_ALSO__TERM_ID);
  }

  /**
   * Links the superclass term to each subclass term through the more-specific relationship. Only
   * the first supertype role is used, and subclasses with no glossary id are skipped one by one.
   */
  private void convertGeneralization(SessionHandle sessionHandle,
                                     MIRGeneralization generalization) throws ServiceException,
                                                                              AuthenticationException,
                                                                              AuthorizationException {
    MIRGeneralizationRole supertype = null;
    Iterator<MIRGeneralizationRole> iter = generalization.getSupertypeGeneralizationRoleIterator();
    if (iter.hasNext()) {
      supertype = iter.next();
    }
    if (supertype == null) {
      return;
    }
    MIRClass superClass = supertype.getAssociatedClass();
    ObjectIdentifier superClassId = object2GlossaryMap.get(superClass);
    if (superClassId == null) {
      return;
    }
    iter = generalization.getSubtypeGeneralizationRoleIterator();
    while (iter.hasNext()) {
      MIRClass subClass = iter.next().getAssociatedClass();
      ObjectIdentifier subClassId = object2GlossaryMap.get(subClass);
      if (subClassId == null) {
        continue;
      }
      link(sessionHandle, superClassId, subClassId, GlossaryConstants.TERM__MORE_SPECIFIC__TERM_ID);
    }
  }

  /**
   * Creates a category for a package. A package directly under the model goes under the import
   * parent; a package whose namespace is a design package goes under the id of its parent object;
   * otherwise a null parent is passed to create.
   */
  private void convertPackage(SessionHandle sessionHandle,
                              MIRPackage mirPackage,
                              ObjectIdentifier parent) throws IllegalNameException,
                                                              AuthenticationException,
                                                              AuthorizationException,
                                                              ServiceException {
    ObjectIdentifier mirParent = null;
    // element type 218: the model itself
    if (mirPackage.getParent().isInstanceOf((short) 218)) {
      mirParent = parent;
    } else if (mirPackage.getNamespace() instanceof MIRDesignPackage) {
      // The namespace is tested for being a design package, but the id is looked up for getParent,
      // which relies on the two being the same object.
      mirParent = object2GlossaryMap.get(mirPackage.getParent());
    }
    create(sessionHandle,
           mirPackage,
           mirParent,
           null,
           GlossaryConstants.CATEGORY, 
           null, //attributes
           false);
  }

  /**
   * Creates a Domain term in the User Data Types category when getUserDataType is true and in
   * Domains otherwise, with its data type worked out by convertDataType. The domain is then linked
   * to its converted business rules through the contains relationship.
   */
  private void convertDomain(SessionHandle sessionHandle,
                             MIRDerivedType domain,
                             ObjectIdentifier domains_id,
                             ObjectIdentifier userDataTypes_id) throws ServiceException,
                                                                       AuthenticationException,
                                                                       AuthorizationException {
    ObjectIdentifier parentTerm;
    if (domain.getUserDataType()) {
      parentTerm = userDataTypes_id;
    } else {
      parentTerm = domains_id;
    }
    List<Attribute> attributes = new ArrayList<Attribute>();
    attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__DATA_TYPE, convertDataType(domain)));
    attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__TYPE, "Domain"));

    GlossaryObjectIdentifier domain_id = create(sessionHandle,
                                                domain,
                                                parentTerm,
                                                null, //name
                                                GlossaryConstants.TERM,
                                                attributes,
                                                true);
    Set<MIRBusinessRule> businessRules = domain.getAssociatedBusinessRules();
    // A rule attached only to derived types is not standalone (unless its type is 1), so it has no
    // id and is skipped here.
    for(MIRBusinessRule businessRule : businessRules) {
      ObjectIdentifier businessRule_id = object2GlossaryMap.get(businessRule);
      if (businessRule_id == null) {
        continue;
      }
      link(sessionHandle, domain_id.id, businessRule_id, GlossaryConstants.TERM__CONTAINS__TERM_ID);
    }
  }

  /**
   * Decides whether a rule gets its own term. True when it is attached to no model objects, when
   * its type is 1, or when any attached object is not of element type 5. For example, a type 0
   * rule attached to one attribute and one domain is standalone, while one attached only to a
   * domain is not.
   */
  private boolean isStandaloneBusinessRule(MIRBusinessRule businessRule) {
    if (businessRule.getModelObjectCount() == 0) {
      return true;
    }
    if (businessRule.getType() == 1) {
      return true;
    }
    // standalone unless attached only to derived types (element type 5)
    SortedSet<MIRModelObject> modelObjectSet = businessRule.getModelObjects();
    for (MIRModelObject modelObject : modelObjectSet) {
      if (!modelObject.isInstanceOf((short) 5)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Creates an Entity term under the category of the classifier's namespace, using the physical
   * name as the abbreviation, then links every converted design package that imports the
   * classifier to that term through the category-reference relationship.
   */
  private void convertClassifier(SessionHandle sessionHandle,
                                 MIRClassifier classifier) throws ServiceException,
                                                                  AuthenticationException,
                                                                  AuthorizationException,
                                                                  IllegalNameException {
    MIRNamespace mirParent = classifier.getNamespace();
    ObjectIdentifier mirParent_id = object2GlossaryMap.get(mirParent);
    List<Attribute> attributes = new ArrayList<Attribute>();
    attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__TYPE, "Entity"));
    attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__ABBREVIATION, classifier.getPhysicalName()));

    GlossaryObjectIdentifier classifier_id = create(sessionHandle,
                                                    classifier,
                                                    mirParent_id,
                                                    null, //name
                                                    GlossaryConstants.TERM,
                                                    attributes,
                                                    false);
    Iterator<MIRObject> iter = classifier.getImportedByPackageIterator();
    if (iter == null || !iter.hasNext()) {
      return;
    }
    while (iter.hasNext()) {
      MIRObject object = iter.next();
      // Importers that are not design packages, or that have no glossary id, are skipped.
      if (!(object instanceof MIRDesignPackage)) {
        continue;
      }
      MIRDesignPackage packet = (MIRDesignPackage) object;
      ObjectIdentifier packet_id = object2GlossaryMap.get(packet);
      if (packet_id == null) {
        continue;
      }
      link(sessionHandle, packet_id, classifier_id.id, GlossaryConstants.CATEGORY__REFERENCE__TERM_ID);
    }
  }

  /**
   * Creates an Attribute term for a feature in the same category as its classifier, links the
   * classifier to it through the contains relationship, then links the feature to its business
   * rules or, failing those, to its domain. Features of unconverted classifiers or categories are
   * skipped.
   */
  private void convertFeature(SessionHandle sessionHandle,
                              MIRFeature feature,
                              Map<ObjectIdentifier, Set<String>> featureNamesMap) throws ServiceException,
                                                                                         AuthenticationException,
                                                                                         AuthorizationException {
    MIRClassifier mirClassifier = feature.getClassifier();
    MIRObject mirParent = mirClassifier.getParent();
    ObjectIdentifier classifier_id = object2GlossaryMap.get(mirClassifier);
    ObjectIdentifier term_id = object2GlossaryMap.get(mirParent);
    if (classifier_id == null || term_id == null) {
      return;
    }
    // An attribute used in any foreign key gets no term; this check comes after the id lookups, so
    // unconverted features are skipped first.
    if (feature instanceof MIRAttribute) {
      boolean foreignKeyFound = false;
      Iterator<MIRKey> iter = ((MIRAttribute) feature).getKeyIterator();
      while (iter.hasNext()) {
        MIRKey mirKey = iter.next();
        if (mirKey instanceof MIRForeignKey) {
          foreignKeyFound = true;
        }
      }
      if (foreignKeyFound) {
        return;
      }
    }

    // Name clash handling within one category. For example, the first "ID", from class Customer,
    // is created as "ID". When Order also has "ID", the existing term is found, "ID" is recorded,
    // that term is renamed "Customer ID", and the new term becomes "Order ID". A later "ID" from
    // Product matches the recorded name and becomes "Product ID" straight away.
    String uniqueName = null;
    Set<String> featureNames = featureNamesMap.get(term_id);
    if (featureNames != null && featureNames.contains(feature.getName())) {
      uniqueName = getUniqueName(sessionHandle,
                                 term_id,
                                 mirClassifier.getName() + " " + feature.getName());
    } else {
      GlossaryObjectIdentifier foundTerm = get(sessionHandle, term_id, feature.getName()); 
      if (foundTerm != null) {
        // The name has to be recorded here because after the rename a lookup by the plain name no
        // longer finds the existing term.
        if (featureNames == null) {
          featureNames = new HashSet<String>();
          featureNamesMap.put(term_id, featureNames);
        }
        featureNames.add(feature.getName());
        // The earlier term is renamed only when it is a term with an empty original name that is
        // contained by exactly one term, whose name becomes the prefix.
        if (foundTerm.type == GlossaryConstants.TERM &&
            (foundTerm.originalName == null || foundTerm.originalName.isEmpty())) {
          Relationship[] contains = services.getGlossary().list(sessionHandle,
                                                                foundTerm.id,
                                                                new int[] {GlossaryConstants.TERM__CONTAINED_BY__TERM_ID},
                                                                null,
                                                                false);
          if (contains != null && contains.length == 1) {
            String newName = getUniqueName(sessionHandle,
                                           term_id,
                                           contains[0].getEntity().getName() + " " + foundTerm.name);
            rename(sessionHandle, term_id, foundTerm, newName);
          }
        }
        uniqueName = getUniqueName(sessionHandle,
                                   term_id,
                                   mirClassifier.getName() + " " + feature.getName());
      }
    }

    List<Attribute> attributes = new ArrayList<Attribute>();
    attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__ABBREVIATION, feature.getPhysicalName()));
    attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__TYPE, "Attribute"));

    GlossaryObjectIdentifier feature_id = create(sessionHandle,
                                                 feature,
                                                 term_id,
                                                 uniqueName,
                                                 GlossaryConstants.TERM,
                                                 attributes,
                                                 false);
    // The classifier contains the feature term, while the term itself lives in the classifier's
    // parent category.
    link(sessionHandle, classifier_id, feature_id.id, GlossaryConstants.TERM__CONTAINS__TERM_ID);

    boolean businessRuleFound = false;
    // Every converted business rule of the feature is linked through the represented-by
    // relationship; rules without a glossary id are skipped.
    Iterator<MIRBusinessRule> iter = feature.getAssociatedBusinessRuleIterator();
    while (iter.hasNext()) {
      MIRBusinessRule businessRule = iter.next();
      ObjectIdentifier businessRule_id = object2GlossaryMap.get(businessRule);
      if (businessRule_id == null) {
        continue;
      }
      link(sessionHandle, feature_id.id, businessRule_id, GlossaryConstants.TERM__REPRESENTED_BY__TERM_ID);
      businessRuleFound = true;
    }

    // The domain is linked only when no rule link was made, so a feature is represented by its
    // rules or by its domain, never by both.
    if (!businessRuleFound) {
      MIRDerivedType domain = MIRBridgeLib.getDomain(feature);
      if (domain == null) {
        return;
      }
      ObjectIdentifier domain_id = object2GlossaryMap.get(domain);
      if (domain_id == null) {
        return;
      }
      link(sessionHandle, feature_id.id, domain_id, GlossaryConstants.TERM__REPRESENTED_BY__TERM_ID);
    }
  }

  /**
   * Adds a synonym as a term next to the term it names, in the category of the named object's
   * parent, and registers the two terms as synonyms.
   */
  private void convertSynonym(SessionHandle sessionHandle,
                              MIRSynonym synonym) throws AuthenticationException,
                                                         AuthorizationException,
                                                         ServiceException {
    MIRModelObject modelObject = synonym.getModelObject();
    ObjectIdentifier modelObject_id = object2GlossaryMap.get(modelObject);
    MIRObject modelObjectParent = modelObject.getParent();
    ObjectIdentifier modelObjectParent_id = object2GlossaryMap.get(modelObjectParent);
    if (modelObject_id == null || modelObjectParent_id == null) {
      return;
    }
    // If that category already holds a term with the synonym's name, nothing is created, so a
    // synonym never duplicates an existing name.
    if (get(sessionHandle, modelObjectParent_id, synonym.getName()) != null) {
      return;
    }
    List<Attribute> attributes = new ArrayList<Attribute>();
    attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__ABBREVIATION, synonym.getPhysicalName()));
    // The type attribute of the named term is copied, so a synonym of an Attribute term is itself
    // typed Attribute; if there is no attribute or value, the type is left unset.
    Attribute attribute = services.getRepository().getTechnicalAttribute(sessionHandle,
                                                                         modelObject_id,
                                                                         GlossaryConstants.TERM__TYPE);
    if (attribute != null) {
      String type = attribute.getValue();
      if (type != null) {
        attributes.add(GlossaryConstants.getAttribute(GlossaryConstants.TERM__TYPE, type));
      }
    }

    GlossaryObjectIdentifier synonym_id = create(sessionHandle,
                                                 synonym,
                                                 modelObjectParent_id,
                                                 null, //name
                                                 GlossaryConstants.TERM,
                                                 attributes,
                                                 false);
    // Registering the synonym needs the new term's id, so it must follow create.
    services.getGlossary().addSynonyms(sessionHandle,
                                       synonym_id.id,
                                       modelObject_id);
  }
}

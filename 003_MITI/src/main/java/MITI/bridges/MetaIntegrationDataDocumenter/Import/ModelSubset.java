package MITI.bridges.MetaIntegrationDataDocumenter.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.common.Util;
import MITI.messages.MIRMetaIntegrationDataDocumenter.MBI_DADO;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRType;
import MITI.sdk.MIR_Object;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Subset model wrt the specified subset point of interest.
 * 
 */
public class ModelSubset
{
  /** Model that is being analyzed. */
  private MIRStoreModel model;
  
  /** Objects that should be deleted from the model */
  private boolean[] toDelete;
  
  /**
   * Model traversal class.
   *
   */
  private class ModelTraversal implements MIR_Object.MIRTraversalOperation
  {
    /**
     * Filled by pre_process during depthTraversal. The checks form an else-if chain, so an object
     * goes into at most one list, the first that matches.
     */
    private List<MIRClassifier> classifiers = new ArrayList<MIRClassifier>();
    private List<MIRAssociation> relationships = new ArrayList<MIRAssociation>();
    private List<MIRType> types = new ArrayList<MIRType>();
    private List<MIRDiagram> diagrams = new ArrayList<MIRDiagram>();
    private List<MIRDesignPackage> designPackages = new ArrayList<MIRDesignPackage>();
    private List<MIRSynonym> synonyms = new ArrayList<MIRSynonym>();
    
    public List<MIRClassifier> getClassifiers() {
      return classifiers;
    }
    
    public List<MIRAssociation> getRelationships() {
      return relationships;
    }
    
    public List<MIRType> getTypes() {
      return types;
    }
    
    public List<MIRDiagram> getDiagrams() {
      return diagrams;
    }

    public List<MIRDesignPackage> getDesignPackages() {
      return designPackages;
    }

    public List<MIRSynonym> getSynonyms() {
      return synonyms;
    }

    public boolean traverse(MIRObject object) throws MIRException
    {
      return true;
    }

    public void pre_process(MIRObject object, boolean root) throws MIRException
    {
      // Keep track of valuable(to us) objects, checked by model element class id
      if (object.isInstanceOf((short) 75))
      {
        classifiers.add((MIRClassifier) (Object) object);
      }
      else if (object.isInstanceOf((short) 17))
      {
        relationships.add((MIRAssociation)object);
      }
      else if (object.isInstanceOf((short) 3))
      {
        types.add((MIRType)object);
      }
      else if (object.isInstanceOf((short) 10))
      {
        diagrams.add((MIRDiagram) (Object) object);
      }
      else if (object.isInstanceOf((short) 9))
      {
        designPackages.add((MIRDesignPackage)object);
      }
      else if (object.isInstanceOf((short) 49))
      {
        synonyms.add((MIRSynonym)object);
      }
    }

    public void post_process(MIRObject object) throws MIRException
    {
      // Not used.
    }
  }
  
  /**
   * Constructor for ModelSubset.
   *
   * @param model Model to analyze.
   * @param maxObjectId Maximum object ID, for array construction.
   */
  public ModelSubset(MIRStoreModel model, int maxObjectId)
  {
    this.model = model;
    // Indexed directly by getObjectId(), so every id must lie in 0..maxObjectId; e.g. maxObjectId
    // 10 gives 11 slots, and id 11 throws ArrayIndexOutOfBoundsException.
    this.toDelete = new boolean[maxObjectId + 1];
    
    // Initially every object is marked for deletion.
    for (int i=0; i<maxObjectId + 1; i++)
      toDelete[i] = true;    
  }
  
  /**
   * Defines subsetting point of interest.
   *
   * @param subsetPoints Objects that contain the set of interest
   * @throws MIRException
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void subset(List<MIRObject> subsetPoints) throws MIRException
  {
    // First pass, determine set of marked objects (keepers)
    for (MIRObject subsetPoint : subsetPoints)
      subset(subsetPoint, true);    
    
    // Runs after all subset points are marked, so the lists hold every object of the model, kept
    // and dropped alike.
    ModelTraversal traversal = new ModelTraversal();
    model.depthTraversal(traversal);
    
    // Now, for each relationship, ensure that both of its roles have associated classes.
    for (MIRAssociation assoc : traversal.getRelationships())
    {
      // Must run before any deletion, while roles still point at their classes. An association
      // survives only if both ends are kept classes; a role with no class also drops it, even if
      // the association was kept in the first pass.
      MIRAssociationRole role0 = Util.getAssociationRole(assoc, true);
      MIRAssociationRole role1 = Util.getAssociationRole(assoc, false);
      
      
      if (role0.getAssociatedClass() == null || isMarkedForDeletion(role0.getAssociatedClass()) ||
          role1.getAssociatedClass() == null || isMarkedForDeletion(role1.getAssociatedClass()))
      {
        toDelete[assoc.getObjectId()] = true;
      }
    }
    
    // Second pass, deletes
    deleteUnwantedObjects((List) traversal.getClassifiers());
    // Objects are deleted list by list in this order, classifiers first and design packages last.
    deleteUnwantedObjects(traversal.getSynonyms());
    deleteUnwantedObjects(traversal.getRelationships());
    deleteUnwantedObjects(traversal.getTypes());
    deleteUnwantedObjects((List) traversal.getDiagrams());
    deleteUnwantedObjects(traversal.getDesignPackages());

    // Packages emptied by the deletions above are removed here, so this has to come after them.
    MIRBridgeLib.deleteEmptyDataPackages(model);
    MIRBridgeLib.deleteEmptyDesignPackages(model);
  }
  
  /**
   * Determines if object has been marked for deletion.
   *
   * @param object Object to evaluate.
   * @return true if object is marked for deletion, false otherwise
   */
  private boolean isMarkedForDeletion(MIRObject object)
  {
    // Throws ArrayIndexOutOfBoundsException for an id beyond the array sized in the constructor.
    return toDelete[object.getObjectId()];
  }
  
  /**
   * Deletes objects that should be removed based on analysis.
   *
   * @param objects Objects to analyze for deletion
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void deleteUnwantedObjects(List<? extends MIRObject> objects)
  {    
    for (MIRObject object : objects)
    {
      if (isMarkedForDeletion(object))
      {        
        // Delete each marked object.  Also delete the foreign keys of
        // association and generalization roles.
        
        String elementType = MIRElementType.getName(object.getElementType());
        MBI_DADO.DELETING_OBJECT.log(elementType, object.getName());
        
        // Foreign keys of the roles are deleted before the association itself is deleted below.
        if (object instanceof MIRAssociation)
        {
          MIRAssociation assoc = (MIRAssociation)object;
          for (MIRAssociationRole role : (SortedSet<MIRAssociationRole>) (SortedSet) assoc.getAssociationRoles())
          {
            MIRForeignKey fk = role.getForeignKey();
            
            if (fk != null)
            {
              fk.delete();
            }
          }          
        }
        else if ((Object) object instanceof MIRGeneralization)
        {
          MIRGeneralization gen = (MIRGeneralization) (Object) object;
          // Only subtype roles are scanned for foreign keys.
          for (MIRGeneralizationRole role : (SortedSet<MIRGeneralizationRole>) (SortedSet) gen.getSubtypeGeneralizationRoles())
          {
            MIRForeignKey fk = role.getForeignKey();
            
            if (fk != null)
            {
              fk.delete();
            }
          }
        }
      
        object.delete();        
      }
    }
  }
  
  /**
   * Adds an object to the subset.
   *
   * @param subsetPoint Object of interest.
   * @param includeDependants If true, tag dependent objects (explicitly)
   */
  private void subset(MIRObject subsetPoint, boolean includeDependants)
  {
    // Null points are ignored, for example a derived type with no concrete base.
    if (subsetPoint == null)
      return;
    
    // Mark the object of interest as a keeper.
    toDelete[subsetPoint.getObjectId()] = false;
    
    // Go up the chain and keep parent ancestors as well (so we don't "orphan" our children).
    MIRObject parent = subsetPoint.getParent();
    // Ancestors are always kept, whatever includeDependants says, up to the first object whose
    // getParent() is null.
    while (parent != null)
    {
      toDelete[parent.getObjectId()] = false;
      
      parent = parent.getParent();
    }
    
    // With false, only the object and its ancestors are kept. Synonyms and packages importing a
    // derived type are added this way, so their own dependents are not pulled in.
    if (includeDependants)
    {      
      if ((Object) subsetPoint instanceof MIRDiagram)
        subsetDependents(((MIRDiagram) (Object) subsetPoint).getModelElements(), true);
      else if (subsetPoint instanceof MIRDesignPackage)
      {
        subsetDependents(((MIRDesignPackage)subsetPoint).getNamespaceElements(), true);
        subsetDependents(((MIRDesignPackage)subsetPoint).getImportedNamespaceElements(), true);
        subsetDependents(((MIRDesignPackage)subsetPoint).getDiagrams(), true);
      }
      else if ((Object) subsetPoint instanceof MIRClassifier)
      {
        subsetDependents(((MIRModelObject)subsetPoint).getSynonyms(), false);
        
        // Get list of referenced types and add to subset.
        Set<MIRFeature> features = ((MIRClassifier) (Object) subsetPoint).getFeatures();
        
        // In case there are multiple features of the same type.
        SortedSet<MIRType> types = new TreeSet<MIRType>();        
        // The TreeSet drops repeated types, so each type is subset once; it relies on MIRType's
        // natural ordering.
        for (MIRFeature feature : features)
        {
          MIRType type = feature.getType();
          if (type != null)
            types.add(type);
        }
        
        subsetDependents(types, true);
      }
      else if (subsetPoint instanceof MIRAssociation)
      {
        MIRAssociationRole role0 = Util.getAssociationRole((MIRAssociation)subsetPoint, true);
        MIRAssociationRole role1 = Util.getAssociationRole((MIRAssociation)subsetPoint, false);
        
        MIRClass c1 = role0.getAssociatedClass();
        MIRClass c2 = role1.getAssociatedClass();
        
        // Only subset if both roles have associated classes.
        if (c1 != null && c2 != null)
        {
          // Recursion also keeps each class's feature types and synonyms. If either end has no
          // class, neither end is added.
          subset(c1, true);
          subset(c2, true);
        }
      }
      else if (subsetPoint instanceof MIRDerivedType)
      {
        // The concrete base type is kept with its own dependents, so a chain of derived types is
        // followed to its end.
        subset(((MIRDerivedType)subsetPoint).getDerivedFromConcreteType(), true);
        subsetDependents(((MIRDerivedType)subsetPoint).getImportedByPackages(), false);
      }
      else if ((Object) subsetPoint instanceof MIRDatabaseSchema)
      {
        subsetDependents(((MIRDatabaseSchema) (Object) subsetPoint).getNamespaceElements(), true);
        subsetDependents(((MIRDatabaseSchema) (Object) subsetPoint).getImportedNamespaceElements(), true);
      }
    }    
  }
  
  /**
   * Adds dependent elements to the subset.
   *
   * @param dependants Set of dependent objects to add to the set.
   * @param include Tag the objects that are being added.
   */
  private void subsetDependents(Set<? extends MIRObject> dependants, boolean include)
  {
    for (MIRObject o : dependants)
      subset(o, include);
  }
}

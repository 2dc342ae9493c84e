package MITI.sdk.profiles;

import MITI.MIRException;
import MITI.sdk.MIRObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.Iterator;

/**
 * <code>Profiler</code> gives access to the profiled view of models: object identities, attributes,
 * links, paths and the profile definitions the objects map to.
 */ 
public interface Profiler
{
	/**
	 * Possible results of getStoreType for the model an object belongs to.
	 */
	public static enum StoreType {RELATIONAL,OLAP,FILE,LOGICAL,REPORT};
	
	public MIRProfile getRootProfile();	

	/**
	 * Returns the links of one object as ProfileLink values, one at a time.
	 */
	public Iterator<ProfileLink> createIterator( ProfiledObject item ) throws MIRException;

	/**
	 * Gets the identity of the object in the model.
	 *
	 * @param item the object in the in-memory model.
	 * 
	 * @return string value of object identity.
	 * @throws MIRException 
	 */
	public String getObjectIdentity( ProfiledObject item ) throws MIRException;
	
	/**
	 * @param item the object in the in-memory model.
	 * @return true if the objects identity is repeatable.
	 * @throws MIRException 
	 */
	public boolean isRepeatableIdentity( ProfiledObject item ) throws MIRException;
	
	/**
	 * Gets the attributes related to an object in the in-memory model.
	 *
	 * @param item the object in the in-memory model.
	 * @return An array of ProfiledAttribute elements, each of which represents attributes 
	 * related to the object in the in-memory model.
	 * @throws MIRException 
	 */  
	public ProfiledAttribute[] getAttributes( ProfiledObject item ) throws MIRException;
	
	/**
	 * Returns the objects linked to the given object as an array.
	 */
	public ProfiledObject[] getLinks( ProfiledObject item ) throws MIRException;	
	
	/**
	 * Gets the highest-level object of the profile.
	 * 
	 * @return a ProfiledObject that is the highest-level element -- the "root".
	 */
	public ProfiledObject getRootObject();

	/**
	 * Returns the model at the top of the given object's branch.
	 */
	public ProfiledObject getRootModel( ProfiledObject item ) throws MIRException;
	
	/**
	 * Gets the path of an object in an in-memory model.
	 *
	 * @param item the object in the in-memory model.
	 * @param topOfBranch the object in the in-memory model.
	 * @return an array of ProfiledObject elements forming the path of the object.
	 * @throws MIRException 
	 */
	public ProfiledObject[] getObjectPath( ProfiledObject item, ProfiledObject topOfBranch ) throws MIRException;	

	/**
	 * Returns the object directly above the given one in its model.
	 */
	public ProfiledObject getParent( ProfiledObject item ) throws MIRException;
	
	/**
	 * Gets the MIRProfileEntity object representing the Entity definition of the object to which model object maps.
	 *
	 * @param item the object in the in-memory model.
	 * @return the MIRProfileEntity definition
	 * @throws MIRException 
	 */
	public MIRProfileEntity getProfileEntity( ProfiledObject item ) throws MIRException;
	
	/**
	 * Returns the profile group the given object maps to.
	 */
	public MIRProfileGroup getProfileGroup(ProfiledObject object) throws MIRException;

	/**
	 * Looks up a model object by its identifier.
	 */
	public MIRObject getMIRObject( ObjectIdentifier identifier ) throws MIRException;
	
	public ObjectDefinition getObjectDefinition( MIRObject object );
	
	/**
	 * Gets the classifier of an object, e.g. the class of an attribute.
	 *
	 * @param item the object in the in-memory model.
	 * @return a ProfiledObject element that represents the classifier of the object.
	 * @throws MIRException 
	 */  
	public ProfiledObject getClassifier( ProfiledObject item ) throws MIRException;

	/**
	 * Returns the data package that holds the given object.
	 */
	public ProfiledObject getDataPackage( ProfiledObject item ) throws MIRException;

	/**
	 * Is the object a connection? 
	 * @param item
	 * @return true if the object is a connection
	 * @throws MIRException
	 */
	public boolean isConnection( ProfiledObject item ) throws MIRException;
	
	/**
	 * Are physical names case sensitive of the model to which this object belongs?
	 * @param item
	 * @return true if physical names are case sensitive
	 * @throws MIRException
	 */
	public boolean isCaseSensitive( ProfiledObject item ) throws MIRException;
	
	/*
	 * Get the store type of the model to which this object belongs
	 */
	public StoreType getStoreType( ProfiledObject item ) throws MIRException;

	/*
	 * Get the parent in a report prototype tree
	 */
	public ProfiledObject getReportItemParent( ProfiledObject item ) throws MIRException;

	/**
	 * Sets whether OLAP models are skipped over during profiling.
	 */
	public void setSkipOverOlapModels( boolean b );

	public String getNativeId( ProfiledObject item ) throws MIRException;

	/**
	 * Selects the root profile by its numeric id.
	 */
	public void setRootProfile( int profileId ) throws MIRException;

	/**
	 * @return the schema object linked to a synonym through an alias stitching, or null
	 * @throws MIRException
	 */
	public ProfiledObject getSynonymTargetSchema( ProfiledObject item ) throws MIRException;
}

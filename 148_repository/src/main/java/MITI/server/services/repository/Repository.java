/*
 * Declares, as one abstract base, the operations a repository back end must provide: identifier
 * lookups, object creation and versioning, attachments, custom attributes, user tags, comments,
 * labels, worksheets, semantic types, collections, viewers, hashing, and queries over business,
 * technical, system, MIR and data-packaging entities. Apart from the two shared constants, every
 * member is an abstract method, so all behaviour, storage and threading come from a subclass.
 * Every method except getSingleConfigurationName takes a SessionHandle first and declares
 * AuthenticationException, AuthorizationException and ServiceException, so each call is made on
 * behalf of a session and can fail on any of those grounds. Identifiers travel between calls as
 * ObjectIdentifier values, while tags, comments, worksheets, collections, texts and custom
 * attributes are addressed by int ids.
 */
package MITI.server.services.repository;

import MITI.sdk.mix.checksum.MixChecksum;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.common.tag.global.Label;
import MITI.server.services.common.tag.global.SemanticType;
import MITI.server.services.common.tag.user.Comment;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.server.services.common.tag.user.UserTag;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.server.services.repository.viewers.ExternalViewer;

import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

/**
 * Common interface to discover and plug in a repository. 
 */
public abstract class Repository
{
	/**
	 * Public static constant shared by every subclass and caller; being a compile-time String
	 * constant, its value is copied into classes that reference it, so changing it requires
	 * recompiling those callers too.
	 */
	public static final String SEPARATOR = "/";
	/**
	 * Built once when the class is initialised and shared by all subclasses and callers; the
	 * reference is final, but whether the ObjectDefinition it points to can be changed depends on
	 * that class, so callers should treat it as read-only.
	 */
	public static final ObjectDefinition ROOT = new ObjectDefinition( -1, -1, (short) 156, "Repository" ); 


	////////////////////////////////////////////////////////////
	// Administration functions


	/**
	 * Executes a MIR single list primitive
	 * @return the selected MIR entities
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract ObjectDefinition singleList( SessionHandle sh, ObjectIdentifier objectId, short[] typeIds, AttributeIdentifier[] attributeIds ) throws AuthenticationException, AuthorizationException, ServiceException;

	
	/**
	 * Follows a MIR unary link
	 * @return the linked MIR entity
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract ObjectDefinition getUnaryLink( SessionHandle sh, ObjectIdentifier objectId, short linkType, AttributeIdentifier[] attributeIds ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Takes ids as varargs, so it may be called with a single id, many, or none (an empty array
	 * reaches the implementation, not null); it answers with a Collection, while
	 * listUpdatedConfigurations below answers with an array.
	 */
	public abstract Collection<ObjectIdentifier> listConfigurations( SessionHandle t, ObjectIdentifier... ids ) throws AuthenticationException, AuthorizationException, DeleteDependenciesException, ServiceException;
	/**
	 * Works on one configuration id only and returns an array; like the other three calls in this
	 * group it declares DeleteDependenciesException, which delete itself does not declare.
	 */
	public abstract ObjectIdentifier[] listUpdatedConfigurations( SessionHandle t, ObjectIdentifier configurationId ) throws AuthenticationException, AuthorizationException, DeleteDependenciesException, ServiceException;

	/**
	 * Varargs like listConfigurations, so a caller can ask about several objects in one call; each
	 * result element is a Dependency rather than a bare identifier.
	 */
	public abstract Collection<Dependency> listDependencies( SessionHandle t, ObjectIdentifier... ids ) throws AuthenticationException, AuthorizationException, DeleteDependenciesException, ServiceException;
	/**
	 * Same parameter and result shape as listDependencies; keep the two in step when changing
	 * either, since callers can switch between them without other changes.
	 */
	public abstract Collection<Dependency> listDeleteDependencies( SessionHandle t, ObjectIdentifier... ids ) throws AuthenticationException, AuthorizationException, DeleteDependenciesException, ServiceException;

	/**
	 * Needs both a configuration id and a version id to produce its result; compare
	 * getVersionInContext, which takes a content id and a version-or-configuration id instead.
	 */
	public abstract ObjectIdentifier getContextVersionId( SessionHandle t, ObjectIdentifier configurationId, ObjectIdentifier versionId ) throws AuthenticationException, AuthorizationException, ServiceException;


	////////////////////////////////////////////////////////////
	// Repository administration functions 


	public abstract ObjectIdentifier getContentId( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException; 
	/**
	 * Each of these mappers takes one identifier and returns another, so an identifier produced
	 * elsewhere, such as the version id that create returns for a content object, can be passed
	 * straight in without the caller knowing its kind.
	 */
	public abstract ObjectIdentifier getRootContentId( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes any ObjectIdentifier and returns one; it cannot tell the caller which kind of id it
	 * received, so misuse only surfaces through the declared exceptions or the implementation's
	 * result.
	 */
	public abstract ObjectIdentifier getVersionId( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * One of several single-id lookups in this group; all share the same three declared exceptions
	 * and the same parameter list.
	 */
	public abstract ObjectIdentifier getRootModelId( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException; 

	/**
	 * Same shape as the lookups above: one identifier in, one identifier out, under the caller's
	 * session.
	 */
	public abstract ObjectIdentifier getRepoObjectId( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Create a repository object.
	 * @param typeId
	 * @param name
	 * @param attributeValues additional attributes
	 * @param primaryParentId the version id of the parent content object or - 
	 *        the content id of the parent list object
	 * @return the version id of the created content object or the content 
	 *        id of the created list object  
	 */
	public abstract ObjectIdentifier create( SessionHandle t, short typeId, String name, AttributeValue[] attributeValues, ObjectIdentifier primaryParentId ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;


	/**
	 * Copy a versioned content object.
	 * @param versionId
	 * @param name name of the copy or if <code>null</code> name of the original
	 * @return the version id of the new object
	 */
	public abstract ObjectIdentifier copyHarvestableContent( SessionHandle t, ObjectIdentifier versionId, String name ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;


	/**
	 * Delete repository objects.
	 * @param ids the version ids of content objects or
	 *        the content ids of list objects  
	 * @param cancelDeleteRequests if <code>true</code> then admin is requested and all 
	 *                   deletion requests are cancelled
	 */
	public abstract void delete( SessionHandle t, boolean cancelDeleteRequests, ObjectIdentifier... ids ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Set the attribute values of a repository object
	 * @param id version object id 
	 * @param attributeValues 
	 * @throws AuthenticationException 
	 * @throws AuthorizationException 
	 * @throws IllegalNameException 
	 * @throws ServiceException 
	 */
	public abstract void set( SessionHandle t, ObjectIdentifier id, AttributeValue[] attributeValues ) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;


	/**
	 * Link two repository objects.
	 * @param source content id
	 * @param target version id
	 * @param typeId link type
	 * @throws AuthenticationException 
	 * @throws AuthorizationException 
	 * @throws ServiceException 
	 */
	public abstract void link( SessionHandle t, ObjectIdentifier source, ObjectIdentifier target, short typeId ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Unlink two repository objects.
	 * @param source version id
	 * @param target content id
	 * @param typeId a link type
	 * @throws AuthenticationException 
	 * @throws AuthorizationException 
	 * @throws ServiceException 
	 */
	public abstract void unlink( SessionHandle t, ObjectIdentifier source, ObjectIdentifier target, short typeId ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Move a repository object
	 * @param source version or list id
	 * @param target list id
	 * @throws AuthenticationException 
	 * @throws AuthorizationException 
	 * @throws IllegalNameException 
	 * @throws ServiceException 
	 */
	public abstract void move( SessionHandle t, ObjectIdentifier source, ObjectIdentifier target ) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;


	/**
	 * Answers a yes/no question about a version id, so callers can test before calling
	 * getContentModelId below with the same id.
	 */
	public abstract boolean hasContent( SessionHandle t, ObjectIdentifier versionId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes the same version id as hasContent and returns an identifier instead of a flag.
	 */
	public abstract ObjectIdentifier getContentModelId( SessionHandle t, ObjectIdentifier versionId ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns nothing, so the caller gets no identifier for what was restored; the name argument
	 * is the only extra input besides the object id.
	 */
	public abstract void restoreContent( SessionHandle t, ObjectIdentifier objectId, String name ) throws AuthenticationException, AuthorizationException, ServiceException; 

	/**
	 * Of the attachment calls, only this one returns an identifier; its ObjectIdentifier result
	 * has the type that restoreAttachment and moveAttachment take as attachmentId, and the String
	 * path is passed through to the implementation unchecked here.
	 */
	public abstract ObjectIdentifier saveAttachment( SessionHandle t, ObjectIdentifier objectId /* content or version id*/, String name, String description, String path ) throws AuthenticationException, AuthorizationException, ServiceException; 

	/**
	 * Addressed by the attachment's own identifier and a name, like restoreContent is for content;
	 * returns nothing.
	 */
	public abstract void restoreAttachment( SessionHandle t, ObjectIdentifier attachmentId, String name ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns LinkedObject values rather than plain identifiers, so each result carries more than
	 * an id.
	 */
	public abstract LinkedObject[] listAttachments( SessionHandle t, ObjectIdentifier objectId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Moves by attachment id to a target id; the target's kind is not constrained by the
	 * signature.
	 */
	public abstract void moveAttachment( SessionHandle t, ObjectIdentifier attachmentId, ObjectIdentifier targetId ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Declares IllegalNameException like create and the other naming operations, so a rejected
	 * name surfaces as that checked exception rather than a ServiceException.
	 */
	public abstract ObjectIdentifier createBookmark( SessionHandle t, ObjectIdentifier parentId, String name, String hyperlink, String tooltip ) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;


	////////////////////////////////////////////////////////////
	// Custom attributes support
	

	public abstract CustomAttribute[] listCustomAttributes( SessionHandle t ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Overload of listCustomAttributes narrowed by an int type id; note that create takes its type
	 * id as a short while this takes an int.
	 */
	public abstract CustomAttribute[] listCustomAttributes( SessionHandle sh, int typeId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Returns a CustomAttribute, unlike updateCustomAttribute which returns nothing, so callers
	 * wanting the stored form after creation should use the returned value rather than the
	 * argument.
	 */
	public abstract CustomAttribute createCustomAttribute( SessionHandle t, CustomAttribute attribute ) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;
	/**
	 * Removes by int id, not by CustomAttribute; it declares IllegalNameException even though no
	 * name is passed.
	 */
	public abstract void deleteCustomAttribute( SessionHandle t, int attributeId ) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;

	/**
	 * Looks up by the same int id that deleteCustomAttribute takes.
	 */
	public abstract CustomAttribute getCustomAttribute( SessionHandle sh, int id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes the whole CustomAttribute object and returns nothing; a rejected name surfaces as
	 * IllegalNameException.
	 */
	public abstract void updateCustomAttribute( SessionHandle t, CustomAttribute customAttribute ) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;


	////////////////////////////////////////////////////////////
	// Stewardship

	/**
	 * Set the stewardship of the repository object.
	 * @param objectId
	 * @param stewardIds
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public abstract void setStewards( SessionHandle t, ObjectIdentifier objectId, ObjectIdentifier[] stewardIds ) throws AuthenticationException, AuthorizationException, ServiceException;


	////////////////////////////////////////////////////////////
	// Repository content administration functions 


	public abstract boolean isLightweightContent( SessionHandle t, ObjectIdentifier versionId ) throws AuthenticationException, AuthorizationException, ServiceException;
	
	/**
	 * Paired with isVersionReadOnly below; the boolean sets the flag one way or the other, so the
	 * same call both locks and unlocks.
	 */
	public abstract void setVersionReadOnly( SessionHandle t, ObjectIdentifier versionId, boolean readOnly ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Reads back the flag set by setVersionReadOnly for the same version id.
	 */
	public abstract boolean isVersionReadOnly( SessionHandle t, ObjectIdentifier versionId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes a version id, whereas getEditableVersion below takes a content id.
	 */
	public abstract boolean isEditableVersion( SessionHandle t, ObjectIdentifier versionId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes a content id and returns a version id, so its result can be fed to isEditableVersion.
	 */
	public abstract ObjectIdentifier getEditableVersion( SessionHandle t, ObjectIdentifier contentId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Set, unset and get default version work as a group: the setters take a version id, the
	 * getter takes a content id.
	 */
	public abstract void setDefaultVersion( SessionHandle t, ObjectIdentifier versionId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes the same version id as setDefaultVersion and returns nothing.
	 */
	public abstract void unsetDefaultVersion( SessionHandle t, ObjectIdentifier versionId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes a content id and returns a version id, the reverse kinds of the two setters above.
	 */
	public abstract ObjectIdentifier getDefaultVersion( SessionHandle t, ObjectIdentifier contentId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Same signature shape as getDefaultVersion: content id in, version id out.
	 */
	public abstract ObjectIdentifier getLatestVersion( SessionHandle t, ObjectIdentifier contentId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Offered alongside getDefaultVersion and getLatestVersion; all three take a content id and
	 * return a version id, so callers can swap between them freely.
	 */
	public abstract ObjectIdentifier getDefaultOrLatestVersion( SessionHandle t, ObjectIdentifier contentId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Accepts either a content id or a version id, unlike the neighbouring getters that each take
	 * one kind.
	 */
	public abstract ObjectIdentifier getRepresentedVersion( SessionHandle t, ObjectIdentifier contentOrVersionId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Needs both a root content id and a version id; getRootContentId can supply the first from
	 * another identifier.
	 */
	public abstract ObjectIdentifier getInternalContentId( SessionHandle t, ObjectIdentifier rootContentId, ObjectIdentifier versionId ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Takes a registry id rather than a content or version id.
	 */
	public abstract ObjectIdentifier getLatestMultiModelVersion( SessionHandle t, ObjectIdentifier registryId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * The second argument may be a version id or a configuration id; see also getContextVersionId,
	 * which takes them separately.
	 */
	public abstract ObjectIdentifier getVersionInContext( SessionHandle t, ObjectIdentifier contentId, ObjectIdentifier versionOrConfigurationId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * The only method that needs no SessionHandle and declares no checked exceptions, so it can be
	 * called before any session exists.
	 */
	public abstract String getSingleConfigurationName();


	////////////////////////////////////////////////////////////
	// CWM text storage

	
	public abstract int saveText( SessionHandle t, String text ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Reads by the int id that saveText returns.
	 */
	public abstract String getText( SessionHandle t, int textId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes a date instead of a text id, so it cannot target a single saveText result by its id;
	 * what is removed depends on the implementation's use of that date.
	 */
	public abstract void deleteText( SessionHandle t, Calendar lastModificationDate ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns a MixChecksum for one model id.
	 */
	public abstract MixChecksum getModelChecksum( SessionHandle t, ObjectIdentifier modelId ) throws AuthenticationException, AuthorizationException, ServiceException;


	////////////////////////////////////////////////////////////
	// Functions to support the browsing mechanism


	public abstract Entity[] listModelContents( SessionHandle t, int[] typeIds, int[] categories ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Filters by two int arrays and returns ModelInfo values in a Collection, unlike
	 * listModelContents above, which returns an Entity array.
	 */
	public abstract Collection<ModelInfo> listModels( SessionHandle t, int[] typeIds, int[] scopeIds ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Returns one ModelInfo for a version id, the same element type listModels returns.
	 */
	public abstract ModelInfo getModelInfo( SessionHandle t, ObjectIdentifier versionId ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Get the active contexts of a model in a registry set.
	 * @param t
	 * @param modelId content or version id
	 * @param includePrivate if <code>true</code> private contexts are returned too
	 * @return context info objects
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract ContextInfo[] getContextInfo( SessionHandle t, ObjectIdentifier modelId, boolean includePrivate ) throws AuthenticationException, AuthorizationException, ServiceException;


	////////////////////////////////////////////////////////////
	// User tag management


	public abstract UserTag getUserTag( SessionHandle t, ObjectIdentifier objectId, int tagType, int tagId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * tagTypes is varargs and so comes last, after page; calling with no tag types passes an empty
	 * array, not null.
	 */
	public abstract Collection<UserTag> listUserTags( SessionHandle t, ObjectIdentifier objectId, Page page, int... tagTypes ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Same object id and tag types as listUserTags but without a Page, so it can be used to size
	 * the paging of that call.
	 */
	public abstract int countUserTags( SessionHandle t, ObjectIdentifier objectId, int... tagTypes ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns the created UserTag; editUserTag and removeUserTag then address a tag by object id,
	 * tag type and an int tag id.
	 */
	public abstract UserTag addUserTag( SessionHandle t, ObjectIdentifier objectId, int tagType, String name ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Needs object id, tag type and tag id together to address one tag; the name is the only value
	 * changed.
	 */
	public abstract void editUserTag( SessionHandle t, ObjectIdentifier objectId, int tagType, int tagId, String name ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Same addressing triple as editUserTag.
	 */
	public abstract void removeUserTag( SessionHandle t, ObjectIdentifier objectId, int tagType, int tagId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes a single tag type, not varargs like listUserTags and countUserTags.
	 */
	public abstract boolean isUserTagged( SessionHandle t, ObjectIdentifier objectId, int tagType ) throws AuthenticationException, AuthorizationException, ServiceException;


	////////////////////////////////////////////////////////////
	// Comment


	public abstract Comment[] listCommentedTechnicalEntities( SessionHandle t, ObjectIdentifier businessEntityId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Mirror of listCommentedTechnicalEntities with the roles swapped: a technical entity id in,
	 * comments on business entities out.
	 */
	public abstract Comment[] listCommentedBusinessEntities( SessionHandle t, ObjectIdentifier technicalEntityId ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns an array, not a Collection, for one entity id.
	 */
	public abstract Comment[] getComments( SessionHandle t, ObjectIdentifier entityId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * The int type argument is passed through as is; the created Comment is returned.
	 */
	public abstract Comment addComment( SessionHandle t, ObjectIdentifier entityId, String text, int type ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Argument order is entity id then comment id, while deleteComment below puts comment id
	 * first; both are easy to swap by mistake, since ObjectIdentifier and int positions differ
	 * only in order.
	 */
	public abstract boolean editComment( SessionHandle t, ObjectIdentifier entityId, int commentId, String text ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Returns a boolean rather than throwing when there is nothing to act on, if the
	 * implementation chooses; note the comment id comes before the entity id here.
	 */
	public abstract boolean deleteComment( SessionHandle t, int commentId, ObjectIdentifier entityId ) throws AuthenticationException, AuthorizationException, ServiceException;


	////////////////////////////////////////////////////////////
	// Label


	public abstract Collection<Label> listLabels( SessionHandle t ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Looks a label up by name; labels are addressed by String name throughout this group rather
	 * than by int id.
	 */
	public abstract Label getLabel( SessionHandle t, String name ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns each Label with an Integer, and takes a category flag that listBusinessLabels lacks.
	 */
	public abstract Map<Label, Integer> listTechnicalLabels( SessionHandle t, ObjectIdentifier technicalEntityId, boolean category ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Same result shape as listTechnicalLabels, without the category flag.
	 */
	public abstract Map<Label, Integer> listBusinessLabels( SessionHandle t, ObjectIdentifier businessEntityId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * The boolean txRef is passed through unchanged to the implementation.
	 */
	public abstract Entity[] listLabeledTechnicalEntities( SessionHandle t, String label, ObjectIdentifier modelId, boolean txRef ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes an AttributeType array in place of the boolean that listLabeledTechnicalEntities
	 * takes.
	 */
	public abstract Entity[] listLabeledBusinessEntities( SessionHandle t, String label, ObjectIdentifier modelId, AttributeType[] selectionRegistrySet ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Deletes by label name within one model id.
	 */
	public abstract void deleteLabel( SessionHandle t, String name, ObjectIdentifier modelId ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns the labels attached to one entity as a Collection.
	 */
	public abstract Collection<Label> getLabels( SessionHandle t, ObjectIdentifier entityId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * The only method in this class that declares DuplicateLabelException, so callers must handle
	 * a second add of the same label separately from other failures.
	 */
	public abstract Label addLabel( SessionHandle t, String name, ObjectIdentifier entityId ) throws AuthenticationException, AuthorizationException, DuplicateLabelException, ServiceException;
	/**
	 * Takes the label as a String, matching addLabel's name parameter, so the same string adds and
	 * removes.
	 */
	public abstract void removeLabel( SessionHandle t, String label, ObjectIdentifier entityId ) throws AuthenticationException, AuthorizationException, ServiceException;


	////////////////////////////////////////////////////////////
	// Worksheet


	public abstract Collection<Worksheet> listWorksheets( SessionHandle t ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Three listing calls differ only by scope: all worksheets, favourites, and public ones
	 * filtered by two optional arguments.
	 */
	public abstract Collection<Worksheet> listFavoriteWorksheets( SessionHandle t ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Both optional arguments are reference types, so null can be passed for either.
	 */
	public abstract Collection<Worksheet> listPublicWorksheets( SessionHandle t, ObjectIdentifier configurationId /*optional*/, String sourceClass /*optional*/ ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Filters by two EntityType values, tail and head, given in that order.
	 */
	public abstract Collection<Worksheet> getApplicableWorksheets( SessionHandle t, EntityType tailType, EntityType headType ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Worksheets are addressed by int id in get, delete and the favourite calls.
	 */
	public abstract Worksheet getWorksheet( SessionHandle t, int id ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns the created Worksheet, while updateWorksheet returns nothing, so the returned value
	 * is the caller's source for the new object's id.
	 */
	public abstract Worksheet createWorksheet( SessionHandle t, Worksheet worksheet ) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;
	/**
	 * Takes the whole Worksheet and declares IllegalNameException for a rejected name.
	 */
	public abstract void updateWorksheet( SessionHandle t, Worksheet worksheet ) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;
	/**
	 * Deletes by int id only.
	 */
	public abstract void deleteWorksheet( SessionHandle t, int id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * addFavoriteWorksheet and removeFavoriteWorksheet toggle membership in the list that
	 * listFavoriteWorksheets returns.
	 */
	public abstract void addFavoriteWorksheet( SessionHandle t, int id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes the same int id as addFavoriteWorksheet.
	 */
	public abstract void removeFavoriteWorksheet( SessionHandle t, int id ) throws AuthenticationException, AuthorizationException, ServiceException;


	////////////////////////////////////////////////////////////
	// Semantic type


	public abstract Collection<SemanticType> listSemanticTypes( SessionHandle t ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * LicenseException is declared on every semantic-type call that changes something, but not on
	 * the list and get calls, so read-only access has one fewer failure to handle.
	 */
	public abstract SemanticType createSemanticType( SessionHandle t, SemanticType semanticType ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
	/**
	 * Deletes by name, whereas getSemanticType can look up by either int id or name.
	 */
	public abstract void deleteSemanticType( SessionHandle t, String name ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
	/**
	 * Overloaded with the String version below; a call with an int literal picks this one.
	 */
	public abstract SemanticType getSemanticType( SessionHandle t, int id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Overload by name; passing null as the name would not compile as an untyped literal because
	 * both overloads could accept it only if the second parameter were a reference type, and the
	 * int one cannot, so null selects this overload.
	 */
	public abstract SemanticType getSemanticType( SessionHandle t, String name ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes the whole SemanticType object and returns nothing.
	 */
	public abstract void updateSemanticType( SessionHandle t, SemanticType semanticType ) throws AuthenticationException, AuthorizationException, LicenseException, IllegalNameException, ServiceException;
	
	/**
	 * Returns each SemanticType with its TagStatus for one business entity.
	 */
	public abstract Map<SemanticType, TagStatus> getSemanticTypes( SessionHandle t, ObjectIdentifier businessEntityId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * add, reject and remove each take a type name and an entity id; add is the only one whose id
	 * parameter is not named businessEntityId.
	 */
	public abstract void addSemanticType( SessionHandle t, String name, ObjectIdentifier entityId ) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
	/**
	 * Same arguments and exceptions as removeSemanticType; only the operation differs.
	 */
	public abstract void rejectSemanticType( SessionHandle t, String name, ObjectIdentifier businessEntityId ) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;
	/**
	 * Same signature shape as rejectSemanticType.
	 */
	public abstract void removeSemanticType( SessionHandle t, String name, ObjectIdentifier businessEntityId ) throws AuthenticationException, AuthorizationException, LicenseException, ServiceException;


	////////////////////////////////////////////////////////////
	// User collection


	public abstract Collection<UserCollection> listCollections( SessionHandle t ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Collections follow the same pattern as worksheets: all, favourites, and public with two
	 * optional reference-type filters.
	 */
	public abstract Collection<UserCollection> listFavoriteCollections( SessionHandle t ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Either optional argument may be passed as null, since both are reference types.
	 */
	public abstract Collection<UserCollection> listPublicCollections( SessionHandle t, ObjectIdentifier configurationId /*optional*/, String sourceClass /*optional*/ ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes an entity id and returns every collection containing it, unlike getCollection, which
	 * takes an int collection id.
	 */
	public abstract Collection<UserCollection> getCollections( SessionHandle t, ObjectIdentifier entityId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Looks up a single collection by int id.
	 */
	public abstract UserCollection getCollection( SessionHandle t, int id ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Creates a collection already holding the given entity ids, so no separate addToCollection
	 * calls are needed for its initial contents.
	 */
	public abstract UserCollection addCollection( SessionHandle t, String name, Collection<ObjectIdentifier> entityIds ) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;
	/**
	 * Takes the whole UserCollection and returns nothing.
	 */
	public abstract void updateCollection( SessionHandle t, UserCollection collection ) throws AuthenticationException, AuthorizationException, IllegalNameException, ServiceException;
	/**
	 * Removes the collection itself by id, while clearCollection below empties it.
	 */
	public abstract void deleteCollection( SessionHandle t, int id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Paired with removeFavoriteCollection; both take the collection's int id.
	 */
	public abstract void addFavoriteCollection( SessionHandle t, int id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Same int id as addFavoriteCollection.
	 */
	public abstract void removeFavoriteCollection( SessionHandle t, int id ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns ContentIdentifier values, a different type from the ObjectIdentifier values used to
	 * add members.
	 */
	public abstract Collection<ContentIdentifier> listCollection( SessionHandle t, int collectionId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Empties a collection by id; deleteCollection removes it entirely.
	 */
	public abstract void clearCollection( SessionHandle t, int id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Adds one entity id at a time to the collection with the given int id.
	 */
	public abstract void addToCollection( SessionHandle t, int id, ObjectIdentifier entityId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Same arguments as addToCollection.
	 */
	public abstract void removeFromCollection( SessionHandle t, int id, ObjectIdentifier entityId ) throws AuthenticationException, AuthorizationException, ServiceException;


	////////////////////////////////////////////////////////////
	// Object viewers


	public abstract ExternalViewer getExternalViewer( SessionHandle t, ObjectIdentifier objectId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Sets the viewer from a String path, while getExternalViewer returns an ExternalViewer object
	 * for the same object id.
	 */
	public abstract void setExternalViewer( SessionHandle t, ObjectIdentifier objectId, String path ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Needs both an object id and an Entity to answer.
	 */
	public abstract boolean hasViewerUrl( SessionHandle t, ObjectIdentifier objectId, Entity entity ) throws AuthenticationException, AuthorizationException, ServiceException; 
	/**
	 * Takes two identifiers, a content or version id and an object id, unlike hasViewerUrl, which
	 * takes one id and an Entity.
	 */
	public abstract String getViewerUrl( SessionHandle t, ObjectIdentifier contentOrVersionId, ObjectIdentifier objectId ) throws AuthenticationException, AuthorizationException, ServiceException;


	////////////////////////////////////////////////////////////
	// Entity hashing

	
	/**
	 * Select a model entity matching a hash value
	 * @param t
	 * @param versionId a model id to search in
	 * @param hash the hash tag identifying the selected object 
	 * @return a model entity matching the hash value
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract ObjectIdentifier getObjectByHash( SessionHandle t, ObjectIdentifier versionId, ContentIdentifier hash ) throws AuthenticationException, AuthorizationException, ServiceException; 	


	/**
	 * Get the hash value of a model entity
	 * @param t
	 * @param entities the ids of the entities to be hashed
	 * @return the hash value of the selected entities
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract Map<ObjectIdentifier, ContentIdentifier> getObjectsHash( SessionHandle t, ObjectIdentifier... entities ) throws AuthenticationException, AuthorizationException, ServiceException;


	////////////////////////////////////////////////////////////
	// Functions to support Entity providers


	public abstract Entity[] getBusinessEntities( SessionHandle t, ObjectIdentifier[] ids, AttributeType[] attributes ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Single-id form of getBusinessEntities above, with the same attribute-type selection.
	 */
	public abstract Entity getBusinessEntity( SessionHandle t, ObjectIdentifier id, AttributeType[] attributes ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Three overloads share the name; this one filters by FilterCriteria and is paired with the
	 * FilterCriteria form of countBusinessEntities.
	 */
	public abstract Entity[] listBusinessEntities( SessionHandle t, ObjectIdentifier modelId, FilterCriteria filterCriteria, AttributeType[] attributes, Page page ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Filters by a name String and pairs with the String form of countBusinessEntities; passing a
	 * null literal for the second argument would be ambiguous between these two overloads.
	 */
	public abstract Entity[] listBusinessEntities( SessionHandle t, ObjectIdentifier modelId, String name, AttributeType[] attributes, Page page ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Filters by type ids and categories; unlike the other two overloads, it has no count
	 * counterpart.
	 */
	public abstract Entity[] listBusinessEntities( SessionHandle t, ObjectIdentifier id, int[] typeIds, int[] categories, AttributeType[] attributeTypes, Page page ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes the same model id and filter as the matching list overload, without attributes or
	 * page, so the count can size the paging.
	 */
	public abstract int countBusinessEntities( SessionHandle t, ObjectIdentifier modelId, FilterCriteria filterCriteria ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Count counterpart of the String-named list overload.
	 */
	public abstract int countBusinessEntities( SessionHandle t, ObjectIdentifier modelId, String name ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns the parent as an Entity for one id.
	 */
	public abstract Entity getParentBusinessEntity( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Selects one attribute by int type; listBusinessAttributes returns them all.
	 */
	public abstract Attribute getBusinessAttribute( SessionHandle t, ObjectIdentifier id, int type ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * The hierarchical flag is the only difference from listTechnicalAttributes's parameter list.
	 */
	public abstract Collection<Attribute> listBusinessAttributes( SessionHandle t, ObjectIdentifier id, boolean hierarchical ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns Relationship values for one id, with attribute types selecting what each carries.
	 */
	public abstract Relationship[] listBusinessRelationships( SessionHandle t, ObjectIdentifier id, AttributeType[] attributeTypes ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Returns EntityType values for a model, which can then be passed as entityType to
	 * listBusinessGroupRelationships.
	 */
	public abstract EntityType[] listBusinessGroups( SessionHandle t, ObjectIdentifier modelId ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * FilterCriteria overload, paired with the FilterCriteria form of
	 * countBusinessGroupRelationships.
	 */
	public abstract Relationship[] listBusinessGroupRelationships( SessionHandle t, ObjectIdentifier modelId, EntityType entityType, FilterCriteria filterCriteria, AttributeType[] attributeTypes, Page page ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * String overload with an extra trailing boolean, entityAttributes, which the other overload
	 * lacks.
	 */
	public abstract Relationship[] listBusinessGroupRelationships( SessionHandle t, ObjectIdentifier modelId, EntityType entityType, String startBusinessEntityName, AttributeType[] attributeTypes, Page page, boolean entityAttributes ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Counts for the same model, entity type and filter as the FilterCriteria list overload.
	 */
	public abstract int countBusinessGroupRelationships( SessionHandle t, ObjectIdentifier modelId, EntityType entityType, FilterCriteria filterCriteria ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Count counterpart of the String-named list overload.
	 */
	public abstract int countBusinessGroupRelationships( SessionHandle t, ObjectIdentifier modelId, EntityType entityType, String startBusinessEntityName ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Takes a path as an Entity array and returns one Entity; getBusinessEntityPath below returns
	 * that array shape.
	 */
	public abstract Entity getBusinessEntityByPath( SessionHandle t, ObjectIdentifier modelId, Entity[] businessEntityPath ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Returns the path as an Entity array, the form getBusinessEntityByPath accepts; groupsOnly
	 * narrows what the path contains.
	 */
	public abstract Entity[] getBusinessEntityPath( SessionHandle t, ObjectIdentifier modelId, ObjectIdentifier targetId, boolean groupsOnly ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes a configuration id and a model id plus a boolean; returns EntityContext values.
	 */
	public abstract EntityContext[] listBusinessEntityContexts( SessionHandle t, ObjectIdentifier configurationId, ObjectIdentifier modelId, boolean configurationMows ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Single-id form of getTechnicalEntities below, with the same attribute-type selection.
	 */
	public abstract Entity getTechnicalEntity( SessionHandle t, ObjectIdentifier id, AttributeType[] attributeTypes ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Array form; parameter order matches getBusinessEntities.
	 */
	public abstract Entity[] getTechnicalEntities( SessionHandle t, ObjectIdentifier[] ids, AttributeType[] attributeTypes ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Filters by category ids within one id.
	 */
	public abstract Entity[] listTechnicalEntities( SessionHandle t, ObjectIdentifier id, int[] categoryIds, AttributeType[] attributeTypes ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Technical counterpart of getParentBusinessEntity.
	 */
	public abstract Entity getParentTechnicalEntity( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Selects one attribute by int type.
	 */
	public abstract Attribute getTechnicalAttribute( SessionHandle t, ObjectIdentifier id, int type ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Unlike listBusinessAttributes, takes no hierarchical flag.
	 */
	public abstract Collection<Attribute> listTechnicalAttributes( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Relationships for one id, selected by attribute types.
	 */
	public abstract Relationship[] listTechnicalRelationships( SessionHandle t, ObjectIdentifier id, AttributeType[] attributeTypes ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes a scope id rather than one entity id.
	 */
	public abstract Relationship[] listAllTechnicalRelationships( SessionHandle t, ObjectIdentifier scopeId, AttributeType[] selectionRegistrySet ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * The int reference type is passed through unchanged.
	 */
	public abstract Relationship[] listTechnicalGroupRelationships( SessionHandle t, ObjectIdentifier modelId, int datasetTechnicalReferenceType, AttributeType[] attributeTypes ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Returns Entity values, not Relationship values, for the given link types.
	 */
	public abstract Entity[] listRelatedTechnicalEntities( SessionHandle t, ObjectIdentifier id, int[] linkTypeIds ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Path lookup within a model, same shape as getBusinessEntityByPath.
	 */
	public abstract Entity getTechnicalEntityByPath( SessionHandle t, ObjectIdentifier modelId, Entity[] path ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes only an object id, with no model id, unlike getBusinessEntityPath.
	 */
	public abstract Entity[] getTechnicalEntityPath( SessionHandle t, ObjectIdentifier objectId ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Filters system entities of a model by categories.
	 */
	public abstract Entity[] listSystemEntities( SessionHandle t, ObjectIdentifier modelId, int[] categories, AttributeType[] attributeTypes ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Selects one attribute by int type.
	 */
	public abstract Attribute getSystemAttribute( SessionHandle t, ObjectIdentifier id, int attributeType ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Returns all attributes of one id.
	 */
	public abstract Collection<Attribute> listSystemAttributes( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * The three system relationship calls take identical parameter lists and differ only in which
	 * relationships they return, so argument mistakes between them are not caught by the compiler.
	 */
	public abstract Relationship[] listSystemRelationships( SessionHandle t, ObjectIdentifier id, int[] relationshipTypes, int[] entityCategories, AttributeType[] attributeTypes ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Same parameters as listSystemRelationships.
	 */
	public abstract Relationship[] listSystemBusinessRelationships( SessionHandle t, ObjectIdentifier id, int[] relationshipTypes, int[] entityCategories, AttributeType[] attributeTypes ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Same parameters as listSystemRelationships.
	 */
	public abstract Relationship[] listSystemTechnicalRelationships( SessionHandle t, ObjectIdentifier id, int[] relationshipTypes, int[] entityCategories, AttributeType[] attributeTypes ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Get a MIR entity
	 * @param t
	 * @param id
	 * @param types
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract Entity getMirEntity( SessionHandle t, ObjectIdentifier id, AttributeType[] types ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Get MIR entities
	 * @param sh
	 * @param ids
	 * @param types
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract Entity[] getMirEntities( SessionHandle sh, ObjectIdentifier[] ids, AttributeType[] types ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Filters by type ids and selects attributes through the AttributeType array.
	 */
	public abstract Entity[] listMirEntities( SessionHandle t, ObjectIdentifier id, int[] typeIds, AttributeType[] selectionRegistry ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Get the parent MIR entity
	 * @param t
	 * @param id
	 * @param selectionRegistry
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract Entity getParentMirEntity( SessionHandle t, ObjectIdentifier id, AttributeType... selectionRegistry ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Get an attribute of a MIR object
	 * @param sh
	 * @param id
	 * @param type
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract Attribute getMirAttribute( SessionHandle sh, ObjectIdentifier id, int type ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Get a User Defined Property (double underscore attribute)
	 * @param sh
	 * @param id 
	 * @param name Symbol name of the UDP (or attribute UDP)
	 * @return the UDP or <code>null</code> if not found or if anonymous user
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract Attribute getMirUdp( SessionHandle sh, ObjectIdentifier id, String name ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * List the attributes of an MIR object
	 * @param t
	 * @param id
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract Collection<Attribute> listMirAttributes( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * List the relationships of MIR objects.
	 * @param t
	 * @param id
	 * @param typeIds - provided the relationships are of these types
	 * @param selectionRegistry - provided the relationships has these attributes
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract Relationship[] listMirRelationships( SessionHandle t, ObjectIdentifier id, int[] typeIds, AttributeType[] selectionRegistry ) throws AuthenticationException, AuthorizationException, ServiceException;
	

	/**
	 * Get a MIR object by path
	 * @param t
	 * @param id
	 * @param path
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract Entity getMirEntityByPath( SessionHandle t, ObjectIdentifier id, Entity[] path ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Get a repository object by path
	 * @param t
	 * @param id a repository object id
	 * @param path
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 * @throws ServiceException
	 */
	public abstract Entity getRepositoryObjectByPath( SessionHandle t, ObjectIdentifier id, String path ) throws AuthenticationException, AuthorizationException, ServiceException;


	/**
	 * Parent lookup for one id, like the business and technical variants.
	 */
	public abstract Entity getParentDataPackagingEntity( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Path lookup taking an Entity array path.
	 */
	public abstract Entity getDataPackagingEntityByPath( SessionHandle t, ObjectIdentifier id, Entity[] path ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Returns the path as an Entity array, the shape getDataPackagingEntityByPath accepts.
	 */
	public abstract Entity[] getDataPackagingEntityPath( SessionHandle t, ObjectIdentifier id ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Filters by categories and hierarchy types.
	 */
	public abstract Entity[] listDataPackagingEntities( SessionHandle t, ObjectIdentifier id, int[] categories, int[] hierarchyTypes, AttributeType[] selectionRegistry ) throws AuthenticationException, AuthorizationException, ServiceException;

	/**
	 * Same parameters as listDataPackagingEntities; only the kind of entities returned differs.
	 */
	public abstract Entity[] listDataPackagingBusinessEntities( SessionHandle t, ObjectIdentifier id, int[] categories, int[] hierarchyTypes, AttributeType[] selectionRegistry ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Returns LineageEntity values, filtered by two int arrays.
	 */
	public abstract LineageEntity[] listLineageEntities( SessionHandle t, ObjectIdentifier id, int[] broadcastTypes, int[] impactTypes ) throws AuthenticationException, AuthorizationException, ServiceException;
	/**
	 * Takes no category or hierarchy filters, only an attribute selection.
	 */
	public abstract Entity[] listDataPackagingRecursiveEntities( SessionHandle t, ObjectIdentifier id, AttributeType[] selectionRegistry ) throws AuthenticationException, AuthorizationException, ServiceException;

}

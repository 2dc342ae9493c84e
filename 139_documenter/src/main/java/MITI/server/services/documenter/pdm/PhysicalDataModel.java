package MITI.server.services.documenter.pdm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DiagrammingModel;
import MITI.server.services.documenter.EditableModel;
import MITI.server.services.documenter.LearningResult;
import MITI.server.services.documenter.LearningToken;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.documenter.NamingStandardsToken;

import java.io.File;
import java.util.Collection;
import java.util.Map;

/**
 * Physical Data Model service.
 */
public interface PhysicalDataModel extends EditableModel, DiagrammingModel
{
    /**
     * Create content of a new Physical Data Model.
     * I.e.: create bloodline tier.
     *
     * @param parent parent, typically a folder
     * @param modelName model name
     * @param modelDescription model description (optional)
     * @param modelAuthor model author (optional)
     * @return created root id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if model already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createPhysicalModelContent(
		SessionHandle session,
		ObjectIdentifier parent, 
		String modelName, 
		String modelDescription,
		String modelAuthor)
		throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               IllegalNameException,
               ServiceException;
    
    /**
     * Get databases.
     *
     * @return databases
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    Collection<Database> getDatabases(
		SessionHandle session)
		throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               ServiceException;
    
    /**
     * Get database matching parameters.
     * 
     * @param model root
     * @return model's database
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    Database getDatabase(SessionHandle session, ObjectIdentifier model) throws AuthenticationException,
	    AuthorizationException,
	    LicenseException,
	    ServiceException;

    /**
     * Create a schema.
     *
     * @param model root
     * @param schemaName schema name
     * @param schemaDescription schema description (optional)
     * @param schemaAuthor schema author (optional)
     * @return created schema id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if schema already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createSchema(
		SessionHandle session,
		ObjectIdentifier model,
		String schemaName,
		String schemaDescription,
		String schemaAuthor)
		throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               IllegalNameException,
               ServiceException;

    /**
     * Create a table.
     *
     * @param schema schema
     * @param tableName table name
     * @param tableDescription table description (optional)
     * @param tableAuthor table author (optional)
     * @return created table id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if table already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createTable(
		SessionHandle session,
		ObjectIdentifier schema,
		String tableName,
		String tableDescription,
		String tableAuthor)
		throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               IllegalNameException,
               ServiceException;

    /**
     * Create table copy.
     *
     * @param schema schema
     * @param tableId table id
     * @return copy of table id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if table already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier copyTable(
		SessionHandle session,
		ObjectIdentifier schema,
		ObjectIdentifier tableId)
    	throws AuthenticationException,
    		   AuthorizationException,
    		   LicenseException,
    		   IllegalNameException,
    		   ServiceException;

    /**
     * Create a column.
     *
     * @param table table
     * @param columnName column name
     * @param columnDescription column description (optional)
     * @param columnAuthor column author (optional)
     * @param dataType data type
     * @return created column id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if column already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createColumn(
		SessionHandle session,
		ObjectIdentifier table,
		String columnName,
		String columnDescription,
		String columnAuthor,
		String dataType)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;
    
    /**
     * Create a view.
     *
     * @param model model
     * @param viewName view name
     * @param viewDescription view description (optional)
     * @param viewAuthor view author (optional)
     * @return created view id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if view already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createView(
		SessionHandle session,
		ObjectIdentifier model,
		String viewName,
		String viewDescription,
		String viewAuthor)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;
    
    /**
     * Create a view column.
     *
     * @param view view
     * @param viewColumnName view column name
     * @param viewColumnDescription view column description (optional)
     * @param viewColumnAuthor view column author (optional)
     * @param dataType data type
     * @return created view column id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if column already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createViewColumn(
		SessionHandle session,
		ObjectIdentifier view,
		String viewColumnName,
		String viewColumnDescription,
		String viewColumnAuthor,
		String dataType)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;
    
    /**
     * Create a synonym for a table or a view.
     *
     * @param model model
     * @param entityToSynonym table or view
     * @param synonymName synonym name
     * @param synonymDescription synonym description (optional)
     * @param synonymAuthor synonym author (optional)
     * @return created synonym id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if synonym already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createSynonym(
		SessionHandle session,
		ObjectIdentifier model,
		ObjectIdentifier entityToSynonym,
		String synonymName,
		String synonymDescription,
		String synonymAuthor)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;

    /**
     * Create a primary or unique key.
     *
     * @param table table
     * @param keyName key name
     * @param keyDescription key description
     * @param keyAuthor key author
     * @param isPrimary key is primary key
     * @return created key id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if key already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createIdentifyingKey(
		SessionHandle session,
		ObjectIdentifier table,
		String keyName,
		String keyDescription,
		String keyAuthor,
		boolean isPrimary)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;
    
    /**
     * Set columns in key.
     * To be used with keys from {@link #createIdentifyingKey(SessionHandle, ObjectIdentifier, String, String, String, boolean)}.
     * Columns have to belong to parent key table.
     * Optional: it is not necessary to set one column at a time, if multiple are known.
     * 
     * @param key key
     * @param columns columns to set
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if column already exists
     * @throws ServiceException in case of anything else
     */
    void setKeyColumns(
    	SessionHandle session,
    	ObjectIdentifier key,
    	ObjectIdentifier[] columns)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;
    
    /**
     * Add columns to key.
     * To be used with keys from {@link #createIdentifyingKey(SessionHandle, ObjectIdentifier, String, String, String, boolean)}.
     * Columns have to belong to parent key table.
     * Optional: it is not necessary to add one column at a time, if multiple are known.
     * 
     * @param key key
     * @param columns columns to add
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if column already exists
     * @throws ServiceException in case of anything else
     */
    void addKeyColumns(
    	SessionHandle session,
    	ObjectIdentifier key,
    	ObjectIdentifier[] columns)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;

    /**
     * Remove columns for key.
     * To be used with keys from {@link #createIdentifyingKey(SessionHandle, ObjectIdentifier, String, String, String, boolean)}.
     * Columns have to belong to parent key table.
     * Also have to be linked to key.
     * Optional: it is not necessary to remove one column at a time, if multiple are known.
     * 
     * @param key key
     * @param columns columns to remove
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if column already exists
     * @throws ServiceException in case of anything else
     */
    void removeKeyColumns(
    	SessionHandle session,
    	ObjectIdentifier key,
    	ObjectIdentifier[] columns)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;
    
    /**
     * Create a relationship.
     *
     * @param model model
     * @param relationshipName relationship name
     * @param sourceEntity source entity, can only be table or view
     * @param destinationEntity destination entity, can only be table or view
     * @return created relationship id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if relationship already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createRelationship(
		SessionHandle session,
		ObjectIdentifier model,
		String relationshipName,
		ObjectIdentifier sourceEntity,
		ObjectIdentifier destinationEntity)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;

    /**
     * Get relationship key.
     *
     * @param relationship relationship
     * @return relationship key
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if invalid name
     * @throws ServiceException in case of anything else
     */
    Entity getRelationshipKey( 
        SessionHandle session,         
        ObjectIdentifier relationship) 
        throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               IllegalNameException,
               ServiceException;

    /**
     * Set relationship key.
     *
     * @param relationship relationship
     * @param relationshipKey relationship key
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if invalid name
     * @throws ServiceException in case of anything else
     */
    void setRelationshipKey( 
        SessionHandle session,         
        ObjectIdentifier relationship, 
        ObjectIdentifier relationshipKey) 
        throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               IllegalNameException,
               ServiceException;

    /**
     * Create a domain.
     *
     * @param model model
     * @param domainName domain name
     * @param domainDescription domain description (optional)
     * @param domainAuthor domain author (optional)
     * @return created domain id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if domain already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createDomain(
		SessionHandle session,
		ObjectIdentifier model,
		String domainName,
		String domainDescription,
		String domainAuthor)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;

    /**
     * Get domain for a column.
     *
     * @param column column
     * @return domain
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if domain already exists
     * @throws ServiceException in case of anything else
     */
    Entity getDomain(
        SessionHandle session,
		ObjectIdentifier column)
        throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               IllegalNameException,
               ServiceException;

    /**
     * Attach a column to a domain.
     *
     * @param column column
     * @param domain domain
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if domain already exists
     * @throws ServiceException in case of anything else
     */
    void setDomain(
    	SessionHandle session,
    	ObjectIdentifier column,
    	ObjectIdentifier domain)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;

    /**
     * Create an index.
     *
     * @param table table to index
     * @param indexName index name
     * @param indexDescription index description
     * @param indexAuthor index author
     * @param isUnique index is unique
     * @param isClustered index is clustered
     * @return created index id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if index already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createIndex(
		SessionHandle session,
		ObjectIdentifier table,
		String indexName,
		String indexDescription,
		String indexAuthor,
		boolean isUnique,
		boolean isClustered)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;

    /**
     * Create an index member.
     * Linked to column.
     *
     * @param index parent index
     * @param column column to link
     * @param memberName index member name
     * @param memberDescription index member description
     * @param memberAuthor index member author
     * @param memberOrder index member order
     * @return index member id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if index member already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createIndexMember(
		SessionHandle session,
		ObjectIdentifier index,
		ObjectIdentifier column,
		String memberName,
		String memberDescription,
		String memberAuthor,
		String memberOrder)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;
    
    /**
     * Create a sequence.
     *
     * @param model model
     * @param sequenceName sequence name
     * @param sequenceDescription sequence description (optional)
     * @param sequenceAuthor sequence author (optional)
     * @param sequenceDatatype sequence datatype
     * @param sequenceStart sequence start
     * @param sequenceIncrement sequence increment
     * @param sequenceMinval sequence min value
     * @param sequenceMaxval sequence max value
     * @param sequenceCascaded sequence cascaded
     * @param sequenceCache sequence cache
     * @param sequenceOptions sequence order
     * @return created sequence id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createSequence(
		SessionHandle session,
		ObjectIdentifier model,
		String sequenceName,
		String sequenceDescription,
		String sequenceAuthor,
		String sequenceDatatype,
		int sequenceStart,
		int sequenceIncrement,
		String sequenceMinval,
		String sequenceMaxval,
		boolean sequenceCascaded,	
		String sequenceCache,
		String sequenceOptions)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   ServiceException;

    /**
     * Create a function.
     *
     * @param model model
     * @param functionName function name
     * @param functionDescription function description (optional)
     * @param functionAuthor function author (optional)
     * @param functionBody function definition
     * @return created function id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if function already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createFunction(
		SessionHandle session,
		ObjectIdentifier model,
		String functionName,
		String functionDescription,
		String functionAuthor,
		String functionBody)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;

    /**
     * Create a stored procedure.
     *
     * @param model model
     * @param storedProcedureName stored procedure name
     * @param storedProcedureDescription stored procedure description (optional)
     * @param storedProcedureAuthor stored procedure author (optional)
     * @param storedProcedureBody stored procedure definition
     * @return created stored procedure id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if stored procedure already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createStoredProcedure(
		SessionHandle session,
		ObjectIdentifier model,
		String storedProcedureName,
		String storedProcedureDescription,
		String storedProcedureAuthor,
		String storedProcedureBody)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;

    /**
     * Create a parameter.
     *
     * @param parent parent, to which parameter is linked
     * @param parameterName parameter name
     * @param parameterDescription parameter description (optional)
     * @param parameterAuthor parameter author (optional)
     * @param parameterDatatype parameter data type
     * @param parameterMode parameter mode
     * @return created parameter id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if parameter already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createParameter(
		SessionHandle session,
		ObjectIdentifier parent,
		String parameterName,
		String parameterDescription,
		String parameterAuthor,
		String parameterDatatype,
		String parameterMode)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;

    /**
     * Create a trigger.
     *
     * @param model model
     * @param triggerName trigger name
     * @param triggerDescription trigger description (optional)
     * @param triggerAuthor trigger author (optional)
     * @param triggerEvent trigger event
     * @param triggerDefinition trigger definition
     * @param triggerBefore trigger fires before
     * @param triggerAfter trigger fires after
     * @param triggerEnabled trigger is enabled
     * @return created trigger id
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws IllegalNameException if trigger already exists
     * @throws ServiceException in case of anything else
     */
    ObjectIdentifier createTrigger(
		SessionHandle session,
		ObjectIdentifier model,
		String triggerName,
		String triggerDescription,
		String triggerAuthor,
		String triggerEvent,
		String triggerDefinition,
		boolean triggerBefore,
		boolean triggerAfter,
		boolean triggerEnabled)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   IllegalNameException,
			   ServiceException;
    
    /**
     * Bootstrap physical model with preexisting tables, schemas and subject areas.
     *
     * @param parent parent, typically a folder
     * @param physModel Physical Model
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    void bootstrap(
		SessionHandle session,
		ObjectIdentifier parent,
		ObjectIdentifier physModel)
		throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               ServiceException;

    /**
     * Save content under model in file.
     *
     * @param model model
     * @param file file
     * @param log log decisions
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    void saveContent(
		SessionHandle session,
		ObjectIdentifier model,
		File file, 
		boolean log)
		throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               ServiceException;

    /**
     * Get naming standards for a model.
     *
     * @param model model
     * @return standards, or <code>null</code> if none
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     * @see #setNamingStandards(SessionHandle, ObjectIdentifier, NamingStandards)
     */
    NamingStandards getNamingStandards(
		SessionHandle session,
		ObjectIdentifier model)
		throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               ServiceException;
    
    /**
     * Set naming standards for a model.
     * Modifies if existing.
     *
     * @param model model
     * @param standards standards
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     * @see #getNamingStandards(SessionHandle, ObjectIdentifier)
     */
    void setNamingStandards(
		SessionHandle session,
		ObjectIdentifier model, 
		NamingStandards standards)
		throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               ServiceException;
    
    /**
     * Delete naming standards for a model.
     *
     * @param model model
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    void deleteNamingStandards(
		SessionHandle session,
		ObjectIdentifier model)
		throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               ServiceException;
    
    /**
     * Apply naming standards.
     * Extracts tokens from element's name.
     * 
     * @param element object that needs to be standardized
     * @param recursive apply recursively on children
     * @return tokens matching naming standards and extracted from name
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    NamingStandardsToken[] applyNamingStandards(
		SessionHandle session,
		ObjectIdentifier element, 
		boolean recursive)
		throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               ServiceException;
    
    /**
     * Get standardized name for object.
     * Doesn't lookup children.
     * 
     * @param element object that needs to be standardized
     * @return the standardized name
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    String getStandardizedName(
		SessionHandle session,
		ObjectIdentifier element)
		throws AuthenticationException,
               AuthorizationException,
               LicenseException,
               ServiceException;
    
    /**
     * List all recognized tokens for a model.
     *
     * @param model model
     * @param standards naming standards
     * @return currently available latest tokens
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    NamingStandardsToken[] listTokens(
		SessionHandle session,
		ObjectIdentifier model,
		NamingStandards standards)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   ServiceException;
    
    /**
     * Learn tokens.
     * 
     * @param model model
     * @param latestSessionHandle latest session handle
     * @return learning result
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    LearningResult learn(
		SessionHandle session,
		ObjectIdentifier model,
		String latestSessionHandle)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   ServiceException;
    
    /**
     * Teach multiple tokens to a naming standards.
     * 
     * @param model model
     * @param tokens tokens to learn
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    void teach(
		SessionHandle session,
		ObjectIdentifier model,
		LearningToken[] tokens)
		throws AuthenticationException,
			   AuthorizationException,
			   LicenseException,
			   ServiceException;

    /**
     * <b>INTERNAL OPERATION</b>
     * Convert a document to a new document format. NOT PART OF THE PUBLIC SDK.
     * @param session the session to use
     * @param modelId the document id to convert. 
     * @param intendedVersion the version of the new document to convert to.
     * @return the details of the new model.
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    public Map<HashId, HashId> convert( 
        SessionHandle session, 
        ObjectIdentifier modelId, 
        String intendedVersion) 
        throws  AuthenticationException, 
                AuthorizationException, 
                IllegalNameException,
                LicenseException, 
                ServiceException;

    /**
     * <b>INTERNAL OPERATION</b>
     * Upgrades the entire contents of a Physical Data Model to support new features.
     * API version will still be the older version but the underlying data will be migrated.
     * @param session the session to use
     * @param modelId the document id to convert. 
     * @throws AuthenticationException if invalid session handle
     * @throws AuthorizationException if missing permission
     * @throws LicenseException if missing permission
     * @throws ServiceException in case of anything else
     */
    public void upgrade( 
        SessionHandle session, 
        ObjectIdentifier modelId) 
        throws AuthenticationException, 
               AuthorizationException, 
               IllegalNameException,
               LicenseException, 
               ServiceException;
}

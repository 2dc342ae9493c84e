package MITI.web.mm.actions.pdm;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.DataType;
import MITI.server.services.documenter.pdm.Database;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementation of the <i>createPhysicalColumnsFromObjects</i> command
 */
public class CreatePhysicalColumnsFromObjects extends AbstractJsonAuthenticatedAction
{

	/**
	 * Run the 'createPhysicalColumnsFromObjects' command.
	 * 
	 * @param request
	 *            the HTTP request
	 * @param response
	 *            the HTTP response
	 * @param requestParameters
	 *            the request parameters
	 * @param services
	 *            the MMServices instance for this request
	 * @param sessionHandle
	 *            the {@link SessionHandle} instance for this request
	 * @param session
	 *            the custom UI object for this web session
	 * 
	 * @throws CommandFaultException
	 *             runtime exception, triggers a 500 status code
	 * @throws RequestParameterException
	 *             parameter validation exception, triggers a 400 status code
	 * @throws CommandAlertException
	 *             alert exception, defines the exception message to display in the UI
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
			RequestParameters requestParameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier parentTableId = requestParameters.getRequiredObjectIdentifier("tableId");
		// Source ids are required. One column is created per entity returned for them, in the
		// order returned.
		ObjectIdentifier[] sourceEntityIds = requestParameters.getRequiredObjectIdentifierArray("sourceEntityIds");
		boolean addToPrimaryKey = requestParameters.getRequiredBoolean("addToPrimaryKey");
		PhysicalDataModel pdmService = services.getPhysicalDataModel();
		Repository repository = services.getRepository();
		try
		{
			// Collects the new column ids in creation order. The same list is returned and, when
			// asked, added to the primary key.
			List<ObjectIdentifier> columns = new ArrayList<ObjectIdentifier>();
			//Get a list of all source entities.
			for (Entity entity : repository.getBusinessEntities(sessionHandle, sourceEntityIds,
						new AttributeType[] {AttributeSystemType.PHYSICAL_NAME, AttributeSystemType.DESCRIPTION,
											 AttributeSystemType.TYPE_NAME, AttributeSystemType.TYPE_DATATYPE,
											 AttributeSystemType.TYPE_LENGTH, AttributeSystemType.TYPE_SCALE}))
			{
				String name = entity.getName();
				String physicalName = entity.getStringValue(AttributeSystemType.PHYSICAL_NAME);
				// A missing or empty physical name falls back to the entity's name.
				if ( physicalName == null || physicalName.isEmpty())
				{
					physicalName = name;
				}
				String descr = entity.getStringValue(AttributeSystemType.DESCRIPTION);
				String type = entity.getStringValue(AttributeSystemType.TYPE_NAME);
				String typeDt = entity.getStringValue(AttributeSystemType.TYPE_DATATYPE);
				String typeLength = entity.getStringValue(AttributeSystemType.TYPE_LENGTH);
				String typeScale = entity.getStringValue(AttributeSystemType.TYPE_SCALE);
				
				//If we have a database, try and resolve the type to a DataType from the Database.
				DataType dtType = null;
				// The database is looked up for the target table on every pass. With no database,
				// the source type name is used unresolved.
				Database db = pdmService.getDatabase(sessionHandle, parentTableId);
				if (db != null)
				{
					Collection<DataType> dts = db.getDataTypes();
					//Try and find a data type that matches the same name.
					dtType = getDataTypeByTypeName(dts, type);
					// Resolution order is first a data type with the same name, ignoring case,
					// then a non-extended type whose MIR type matches. If neither matches, the raw
					// source type name goes to createColumn.
					if (dtType == null)
					{
						//Try and find a data type that has an associated MIR type that matches.
						dtType = getDataTypeByMirType(dts, typeDt);
					}
				}
				
				//Create column.
				ObjectIdentifier colId = pdmService.createColumn(sessionHandle, parentTableId, 
							physicalName, name, descr, (dtType != null ? dtType.getName() : type));
				
				//Set the data type properties on the resolved column.
				pdmService.setAttribute(sessionHandle, colId, 
						new Attribute(ProfileHelper.PDM_ATTRIBUTE_LENGTH, typeLength), null);
				// Scale, like length, is copied as the source string whichever data type was
				// resolved.
				pdmService.setAttribute(sessionHandle, colId,
						new Attribute(ProfileHelper.PDM_ATTRIBUTE_SCALE, typeScale), null);	
				columns.add(colId);
				//Add Glossary Term / Domain links.
				if (entity.getEntityType().getId() == ProfileHelper.GLOSSARY_TERM)
				{
					// A glossary term is linked to the column as its term, and a domain becomes
					// its domain. Other entity types get no link.
					services.getDocumenter().setGlossaryTerm(sessionHandle, colId, entity.getId());
				}
				else if (entity.getEntityType().getId() == ProfileHelper.PDM_DOMAIN)
				{
					pdmService.setDomain(sessionHandle, colId, entity.getId());
				}
			}
			if (addToPrimaryKey)
			{
				//Add the new columns to the table's primary key, creating the key if needed.
				ObjectIdentifier keyId = ExplorerHelper.getPrimaryKeyId(services, parentTableId, true);
				// All new columns go to the key in one call, after every column has been created.
				pdmService.addKeyColumns(sessionHandle, keyId, 
						columns.toArray(new ObjectIdentifier[columns.size()]));
			}
			
			return JsonUtil.serializeToJson(columns);
		}
		catch (IllegalNameException e)
		{
			// A rejected name reaches the user as an alert carrying the service's message, not as
			// a 500. Columns created before it are not removed here.
			throw new CommandAlertException( e.getMessage());
		}
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e)
		{
			throw new CommandFaultException(e);
		}
	}

	/**
	 * Returns the first data type whose name equals typeName, ignoring case. Returns null if none
	 * does, including when typeName is null.
	 */
	private DataType getDataTypeByTypeName(Collection<DataType> dts, String typeName)
	{
		for (DataType dt : dts)
		{
			if (dt.getName().equalsIgnoreCase(typeName))
			{
				return dt;
			}
		}
		return null;
	}
	
	/**
	 * Returns the first non-extended data type whose MIR type equals mirType, ignoring case, so
	 * extended types are never chosen here. Returns null if none matches.
	 */
	private DataType getDataTypeByMirType(Collection<DataType> dts, String mirType)
	{
		for (DataType dt : dts)
		{
			if (dt.getMirType().equalsIgnoreCase(mirType) && dt.isExtended() == false)
			{
				return dt;
			}
		}
		return null;
	}
}

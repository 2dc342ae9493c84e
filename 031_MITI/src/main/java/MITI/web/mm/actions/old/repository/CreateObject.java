/*
 * Creates a repository object of the requested type under a parent and returns its serialized
 * identifier. A configuration or semantic mapping version is copied from the parent's latest
 * version when isCopy is set, or created empty when it is not set or nothing can be copied. Type
 * code 157 with a configId creates a folder inside that configuration, and any other type string
 * is parsed into an element type code and created generically. A shared follow-up step then sets
 * the description and stewards, creates a first version for some types, and can make the result
 * the parent's default version.
 */
package MITI.web.mm.actions.old.repository;

import MITI.sdk.MIRElementType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.RepositoryInternal;
import MITI.util.DateUtil;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Command: CreateObject
 */
public class CreateObject extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		//Do Command
		ObjectIdentifier parentId = parameters.getObjectIdentifier("parentId");
		String name = parameters.getString("name");
		String type = parameters.getString("type");
		String description = parameters.getString("description");
		// defVersion and isCopy default to false when the request omits them.
		boolean defVersion = parameters.getBoolean("defVersion", false);
		ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
		boolean isCopy = parameters.getBoolean("isCopy", false);
		ObjectIdentifier[] stewardIds = parameters.getObjectIdentifierArray("stewardIds");

		// result stays null until a branch creates something, and the copy branches rely on this
		// to decide whether to fall back to creating a new version.
		ObjectIdentifier result = null;
		try {            
			if (type.equals("Configuration Version")) {
				if (isCopy) {
					//Get latest version
					ObjectIdentifier latestVersion = services.getRepository().getLatestVersion(handle, parentId);
					// When the parent has no latest version, result stays null and the check below
					// creates a fresh version instead of a copy.
					if (latestVersion != null) {
						result = services.getConfiguration().copyConfigurationVersion(handle, latestVersion, name, null);
					}
				}

				if (result == null) {
					result = services.getConfiguration().createConfigurationVersion(handle, parentId, name, null);
				}
			} // Semantic Mapping Version
			else if (type.equals("Semantic Mapping Version")) {
				if (isCopy) {
					//Get latest version
					ObjectIdentifier latestVersion = services.getRepository().getLatestVersion(handle, parentId);
					if (latestVersion != null) {
						// copyVersion is reached through the RepositoryInternal type, so this cast
						// throws ClassCastException if the repository service is not of that type.
						result = ((RepositoryInternal)services.getRepository()).copyVersion(handle, latestVersion, name, null);
					}
				}
				
				if (result == null) {
					result = services.getSemanticMapping().createVersion(handle, parentId, name, null);
				}
			} else if (configId != null && MIRElementType.toString((short) 157).equals(type)) {
				// The folder gets the description as attribute 65 at creation time, or an empty
				// string when no description was sent.
				AttributeValue[] values = new AttributeValue[] {
						new AttributeValue((short) 65, description != null ? description : "")
				};
				result = services.getConfiguration().createFolder(handle, configId, name, parentId, values);
				// Clearing description stops the shared step below from writing attribute 65 a
				// second time.
				description = null; // a new description should not be set
			} else { 
				// parseString converts the type name into the element type code that create
				// expects.
				short typeCode = MIRElementType.parseString(type);
				result = services.getRepository().create(handle, typeCode, name, null, parentId);
			}

			//Do Command Extended Attributes
			if (result != null) {
				//Description
				if (null != description && description.length() > 0) {
					// Only a non-empty description is written, as attribute 65 on the new object.
					AttributeValue[] attrs = { new AttributeValue((short) 65, description) };
					services.getRepository().set(handle, result, attrs);
				}

				//Stewards
				if (stewardIds != null && stewardIds.length > 0) {
					services.getRepository().setStewards(handle, result, stewardIds);
				}

				//MetaMap models
				if (MIRElementType.toString((short) 168).equalsIgnoreCase(type)) {
					services.getConfiguration().createConfigurationVersion(handle, result, DateUtil.formatSimpleDate(System.currentTimeMillis(), false), null);
				}

				//Glossary
				if (MIRElementType.toString((short) 199).equalsIgnoreCase(type)) {
					services.getGlossary().createGlossaryVersion(handle, result, "Development", null);
				}
				
				// Semantic Mapping
				if (MIRElementType.toString((short) 212).equalsIgnoreCase(type)) {
					services.getSemanticMapping().createVersion(handle, result, DateUtil.formatSimpleDate(System.currentTimeMillis(), false), null);
				}

				//Set Default Implementation
				if (defVersion) {
					// This makes result the default version of parentId, so it is useful only when
					// parentId is the versioned item.
					new RepositoryFacade(services).setDefaultVersion(parentId, result, true);
				}
			}
		} catch (IllegalNameException e) {
			// An illegal name becomes an alert that carries the service's message, not a fault.
			throw new CommandAlertException(e.getMessage());
		} catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException | WebServiceException | AuthException | ListObjectException e) {
			throw new CommandFaultException(e);
		}

		// The identifier of whatever object was created is serialized as the response body.
		return ObjectIdentifierHelper.serializeObjectIdentifier(result);
	}
}

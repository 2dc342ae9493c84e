/*
 * Loads one diagram and packs it into a GetDiagramResponse with its model info, parent name,
 * database data types and an editable flag, returned as JSON. The model type from the repository
 * picks the loader: logical and physical data models return a serialized diagram string that is
 * parsed, the documenter returns a Diagram directly, and every other type goes through the
 * repository view. Only the physical branch fills data types, and only the two data model branches
 * set a diagram type. All caught service and MIR exceptions become a CommandFaultException.
 */
package MITI.web.mm.actions.diagram;

import MITI.MIRException;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.server.constants.LogicalDataModelConstants;
import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.businessview.impl.ExplorerHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.DataType;
import MITI.server.services.documenter.pdm.Database;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.diagram.Datatype;
import MITI.web.common.models.diagram.DiagramUtil;
import MITI.web.common.models.diagram.GetDiagramResponse;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns a structure containing the diagram, the name of its parent, the data types of its database
 * and whether the diagram is editable.
 *  
 * Required Parameters:  
 * <br>diagramId         : ObjectIdentifier : uniquely identifies the diagram to return.
 * Optional Parameters:
 * <br>bizUI           	 : Boolean : if the returned UI related informations (name...) should be based on business or technical model.
 */
public class GetDiagram extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier diagramId 		= parameters.getRequiredObjectIdentifier("diagramId");
		// bizUI defaults to false, so the parent name comes from the technical entity unless the
		// caller asks for the business one.
		boolean bizUi                   = parameters.getBoolean("bizUI", false);
		
		Repository repository = services.getRepository();
		try
		{
			// Named response2 because response is already the servlet response parameter.
			GetDiagramResponse response2 = new GetDiagramResponse();
			response2.setDiagramId(diagramId);
			
			//
			//  Copy some information about the diagram itself.
			//
			ModelInfo mi = repository.getModelInfo(handle, diagramId);
			// The same ModelInfo drives the branch choice below and the version lookup at the end.
			response2.setModelId(mi);
			Entity pe = null;
			if(bizUi)
			{
				pe = repository.getParentBusinessEntity(handle, diagramId);
			}
			else
			{
				pe = repository.getParentTechnicalEntity(handle, diagramId);
			}
			// With no parent entity, the parent name is simply left unset.
			if (pe != null)
			{
				response2.setParentName(pe.getName());
			}

			Diagram diagram = null;
			
			// model types: 108 logical data model, 106 physical data model, 107 documenter
			if (mi.getType() == 108)
			{
				String diagramstring = services.getLogicalDataModel().loadDiagramString(handle, diagramId);
				// The string is parsed against the model id taken from the diagram id.
				diagram = DiagramSerialization.parse(diagramId.getModelId(), diagramstring);
				response2.setDiagramType(LogicalDataModelConstants.DIAGRAM.getId());
			}
			else if (mi.getType() == 106)
			{
				
				Database db = services.getPhysicalDataModel().getDatabase(handle, diagramId);
				if (db != null)
				{
					// The raw double cast turns the returned collection into a Collection of
					// DataType. Each entry becomes a name plus the name of its logical type enum
					// constant.
					for (DataType dt : (Collection<DataType>) (Collection) db.getDataTypes())
					{
						response2.getDatatypes().add(new Datatype(dt.getName(), dt.getLogicalType().name()));
					}
				}
				
				String diagramstring = services.getPhysicalDataModel().loadDiagramString(handle, diagramId);
				diagram = DiagramSerialization.parse(diagramId.getModelId(), diagramstring);
				response2.setDiagramType(PhysicalDataModelConstants.DIAGRAM.getId());
			}
			else if (mi.getType() == 107)
			{
				// Documenter diagrams get no diagram type set here.
				diagram = services.getDocumenter().loadDiagram(handle, diagramId);
			}
			else
			{
				diagram = services.getRepositoryView().loadDiagram(handle, diagramId, false);
			}
			
			response2.setDiagram(DiagramUtil.createUIDiagram(diagram));
			// The entity id is set after conversion, so the UI diagram carries the requested id.
			response2.getDiagram().setEntityId(diagramId);
			
			ObjectIdentifier versionId = repository.getVersionId(handle, mi);
			boolean isCurrent = ExplorerHelper.isEditableVersion(repository, services.getAuthorization(), handle, versionId);
			// Both conditions must hold. For example, a type 108 model in an editable version
			// gives false, and a type 106 model in a non-editable version also gives false.
			response2.setEditable(isCurrent && (mi.getType() == 106 || mi.getType() == 107));
			return JsonUtil.serializeToJson(response2);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException | MIRException e)
		{
			throw new CommandFaultException(e);
		}
	}
}

package MITI.web.mm.actions.diagram;

import MITI.MIRException;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.DiagramEntity;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.diagram.DiagramUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns an updated diagram containing the added entities.
 *  
 * Required Parameters:  
 * <br>diagramId           : ObjectIdentifier of the diagram for which tables should be added.
 * <br>classifierIds       : Object IDs of tables to add to the diagram.	
 * Optional Parameters:
 * <br>ignoredClassifierIds: Object IDs of tables which are excluded from laid out, i.e. the algorithm tries to prevent them from overlapping new tables. This list should contain
 * all existing tables.
 */
public class GetDiagramEntities extends AbstractJsonAuthenticatedAction
{
	/**
	 * Lays out the requested classifiers into a scratch diagram and returns the result; the stored
	 * diagram is not loaded here.
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// parameters
		ObjectIdentifier  diagramId 			= parameters.getRequiredObjectIdentifier("diagramId") ;
		ObjectIdentifier[] classifiers      	= parameters.getRequiredObjectIdentifierArray("classifierIds");
		ObjectIdentifier[] ignoredClassifiers  	= parameters.getObjectIdentifierArray("ignoredClassifierIds");
		   
		try 
		{
			// Starts from an empty diagram seeded only with the ignored classifiers, so placement
			// works around them.
			Diagram diagram = new Diagram(diagramId);
			// ignoredClassifierIds is optional; when absent the new entities are placed against an
			// empty diagram.
			if (ignoredClassifiers != null)
			{
				for (ObjectIdentifier oi : ignoredClassifiers)
				{
					diagram.addEntity(new DiagramEntity(oi));
				}
			}

			ModelInfo mi = services.getRepository().getModelInfo(handle, diagramId);
			// model types: 106 physical data model, 107 documenter
			if (mi.getType() == 106)
			{
				// The physical data model service works on the serialized form, so the scratch
				// diagram goes out as a string and the result is parsed back.
				String result = services.getPhysicalDataModel().addToDiagram(handle, diagramId, DiagramSerialization.getString(diagram), classifiers);
				diagram = DiagramSerialization.parse(diagramId.getModelId(), result);
			}
			else if (mi.getType() == 107)
			{
				// For any model type other than 106 or 107 the seeded scratch diagram is returned
				// with no classifiers added.
				diagram = services.getDocumenter().addToDiagram(handle, diagram, classifiers);
			}

			return JsonUtil.serializeToJson(DiagramUtil.createUIDiagram(diagram));
		} 
		catch (AuthenticationException | AuthorizationException | ServiceException | MIRException e) 
		{
			throw new CommandFaultException(e);
		}
	}
}

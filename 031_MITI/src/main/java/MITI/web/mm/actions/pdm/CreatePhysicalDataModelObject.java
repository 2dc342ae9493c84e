/*
 * Creates one physical data model object of a requested type under a parent entity and returns it
 * as a serialized stable UI entity. The objectType parameter selects one branch. Each branch reads
 * the extra request parameters its type needs and calls the matching creation method on the
 * physical data model service. For most types it then links an optional glossary term to the new
 * object. Diagrams take an extra round trip: the created diagram is loaded, its notation changed,
 * and saved back under a lock. Name rejections surface as user alerts; other listed service and
 * model errors become command faults.
 */
package MITI.web.mm.actions.pdm;

import MITI.MIRException;
import MITI.sdk.diagrams.Diagram;
import MITI.sdk.diagrams.impl.DiagramSerialization;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreatePhysicalDataModelObject extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request,
            HttpServletResponse response, RequestParameters requestParams,
            MMServices services, SessionHandle sessionHandle, MMSession session)
            throws CommandFaultException, RequestParameterException,
            CommandAlertException {

		// These are the accepted objectType values, passed with the objectType lookup as its
		// permitted values. Each of the ten names has its own branch below.
		final String[] PDM_OBJECT_TYPES = { "SubjectArea", "Diagram", "Schema", "Table",
											"Column", "View", "ViewColumn", "Domain",
											"Key", "Synonym"};

        // parentEntityId, objectType and name are required for every type; description is optional
        // and may be null.
        ObjectIdentifier parentEntityId = requestParams.getRequiredObjectIdentifier("parentEntityId");
        String objectType = requestParams.getRequiredString("objectType", PDM_OBJECT_TYPES);
        String name = requestParams.getRequiredString("name");
        String description = requestParams.getString("description");

        PhysicalDataModel pdmService = services.getPhysicalDataModel();

        try {
            // Comparisons call equals on the literal, so a null objectType cannot throw here.
            // Matching is case-sensitive, so "table" would match none of the branches.
            if ("SubjectArea".equals(objectType)) {
                ObjectIdentifier entityId = pdmService.createSubjectArea(sessionHandle, parentEntityId, name, description);
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, entityId));
            }
            else if ("Diagram".equals(objectType)) {
            	// The notation defaults to IDEF1X when the request has no notationType. It is
            	// applied after creation because createDiagram, as called here, takes no notation
            	// argument.
            	Diagram.DiagramNotationType diagramType = (Diagram.DiagramNotationType)requestParams.getEnum("notationType", 
            			Diagram.DiagramNotationType.class, Diagram.DiagramNotationType.IDEF1X);

                ObjectIdentifier diagramId = pdmService.createDiagram(sessionHandle, parentEntityId, name, description);

                // The new diagram is read back as text and parsed with its model id so the
                // notation can be set on the object model. It is then serialized again for saving.
                String diagramString = services.getPhysicalDataModel().loadDiagramString(sessionHandle, diagramId);
                Diagram diagram = DiagramSerialization.parse(diagramId.getModelId(), diagramString);
                diagram.setType(diagramType);
                diagramString = DiagramSerialization.getString(diagram);

                // The save is bracketed by a lock and an unlock of the same diagram, in that
                // order, so the rewritten string is stored while the diagram is held.
                services.getPhysicalDataModel().lockDiagram(sessionHandle, diagramId);
                services.getPhysicalDataModel().saveDiagramString(sessionHandle, diagramId, diagramString);
                services.getPhysicalDataModel().unlockDiagram(sessionHandle, diagramId);
                
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, diagramId));
            }      
            else if ("Schema".equals(objectType)) {
            	// Schemas and tables take an optional physical name alongside the display name,
            	// passed to the service in that order.
            	String physicalName = requestParams.getString("physicalName");
            	requestParams.getObjectIdentifier("termId");
            	ObjectIdentifier schemaId = pdmService.createSchema(sessionHandle, parentEntityId, physicalName, name, description);
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, schemaId));
            }
            else if ("Table".equals(objectType)) {
            	String physicalName = requestParams.getString("physicalName");
            	requestParams.getObjectIdentifier("termId");
            	ObjectIdentifier tableId = pdmService.createTable(sessionHandle, parentEntityId, physicalName, name, description);
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, tableId));
            }  
            else if ("Column".equals(objectType)) {
            	// Columns accept a datatype plus an optional glossary term and domain. Each link
            	// is made only when its identifier was given, and only after the column exists,
            	// since both calls need columnId.
            	String physicalName = requestParams.getString("physicalName");
            	String datatype = requestParams.getString("datatype");
            	ObjectIdentifier termId = requestParams.getObjectIdentifier("termId");
            	ObjectIdentifier domainId = requestParams.getObjectIdentifier("domainId");
            	ObjectIdentifier columnId = pdmService.createColumn(sessionHandle, parentEntityId, physicalName, name,
            			description, datatype);
            	if (termId != null) {
                    services.getDocumenter().setGlossaryTerm(sessionHandle, columnId, termId);
            	}
            	if (domainId != null) {
                    pdmService.setDomain(sessionHandle, columnId, domainId);
            	}
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, columnId));
            }
            else if ("View".equals(objectType)) {
              	// Views, view columns, domains, keys and synonyms follow one pattern. Each is
              	// created first, then its glossary term is linked through the documenter service
              	// when termId is present.
              	String physicalName = requestParams.getString("physicalName");
            	ObjectIdentifier termId = requestParams.getObjectIdentifier("termId");
            	ObjectIdentifier viewId = pdmService.createView(sessionHandle, parentEntityId, physicalName, name, description);
            	if (termId != null) {
                    services.getDocumenter().setGlossaryTerm(sessionHandle, viewId, termId);
            	}
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, viewId));
            }      
            else if ("ViewColumn".equals(objectType)) {
              	String physicalName = requestParams.getString("physicalName");
            	String datatype = requestParams.getString("datatype");
            	ObjectIdentifier termId = requestParams.getObjectIdentifier("termId");
            	ObjectIdentifier viewColumnId = pdmService.createViewColumn(sessionHandle, parentEntityId, physicalName,
            			name, description, datatype);
            	if (termId != null) {
                    services.getDocumenter().setGlossaryTerm(sessionHandle, viewColumnId, termId);
            	}
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, viewColumnId));
            }   
            else if ("Domain".equals(objectType)) {
            	// Domains have no physical name; only name, description and datatype are passed
            	// with the parent.
            	String datatype = requestParams.getString("datatype");
            	ObjectIdentifier termId = requestParams.getObjectIdentifier("termId");
            	ObjectIdentifier domainId = pdmService.createDomain(sessionHandle, parentEntityId, name, description, datatype);
            	if (termId != null) {
                    services.getDocumenter().setGlossaryTerm(sessionHandle, domainId, termId);
            	}
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, domainId));
            }
            else if ("Key".equals(objectType)) {
               	String physicalName = requestParams.getString("physicalName");
               	// Unlike the other fields, primary must be present for a key and is passed to
               	// createIdentifyingKey as its last argument.
               	boolean primary = requestParams.getRequiredBoolean("primary");
               	ObjectIdentifier termId = requestParams.getObjectIdentifier("termId");
               	ObjectIdentifier keyId = pdmService.createIdentifyingKey(sessionHandle, parentEntityId, physicalName, name, description, primary);
            	if (termId != null) {
                    services.getDocumenter().setGlossaryTerm(sessionHandle, keyId, termId);
            	}
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, keyId));
            }
            else if ("Synonym".equals(objectType)) {
               	String physicalName = requestParams.getString("physicalName");
               	// The synonym's table is optional here and passed straight through to
               	// createSynonym alongside the parent.
               	ObjectIdentifier tableId = requestParams.getObjectIdentifier("tableId");
               	ObjectIdentifier termId = requestParams.getObjectIdentifier("termId");
               	ObjectIdentifier synonymId = pdmService.createSynonym(sessionHandle, parentEntityId, tableId, physicalName, name, description);
            	if (termId != null) {
                    services.getDocumenter().setGlossaryTerm(sessionHandle, synonymId, termId);
            	}
                return JsonUtil.serializeToJson(ExplorerHelper.getUIStableEntity(services, synonymId));            	
            }

        } catch (IllegalNameException e) {
            // A name rejection comes back as an alert carrying the service's message; the errors
            // below become faults instead.
            throw new CommandAlertException(e.getMessage());
        } catch (AuthorizationException |
        		 AuthenticationException |
        		 LicenseException |
                 ServiceException |
                 MIRException e) {
            throw new CommandFaultException(e);
        }

        // Reached only if objectType matched none of the branches, in which case the response body
        // is null.
        return null;

    }

}

/*
 * Gives request code one access point for the server-side services tied to a session handle. Most
 * getters delegate to the service set returned by MMServicesServlet on each call, and this class
 * holds no service fields of its own. The repository view comes from MMRepositoryViewImpl's shared
 * instance instead. getSearch and getLineage pick their source by context. Without a context they
 * return the servlet's service. With one they ask the repository view for a service scoped to that
 * object, using this handle.
 */
package MITI.web.mm;

import MITI.server.services.audit.Audit;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.businessview.BusinessView;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.comparison.Comparison;
import MITI.server.services.configuration.Configuration;
import MITI.server.services.connection.Connection;
import MITI.server.services.documenter.Documenter;
import MITI.server.services.documenter.dsm.DataSetModel;
import MITI.server.services.documenter.ldm.LogicalDataModel;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.fileaccess.FileAccess;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.integrationserver.IntegrationServer;
import MITI.server.services.license.License;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.log.Log;
import MITI.server.services.mapping.data.DataMapping;
import MITI.server.services.mapping.editor.SemanticMappingEditor;
import MITI.server.services.mapping.editor.StitchingEditor;
import MITI.server.services.notification.Notification;
import MITI.server.services.operation.Operation;
import MITI.server.services.remoterequest.RemoteRequest;
import MITI.server.services.repository.Repository;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.server.services.repositoryview.impl.MMRepositoryViewImpl;
import MITI.server.services.schedule.Schedule;
import MITI.server.services.search.Search;
import MITI.web.mm.servlets.MMServicesServlet;

public class MMServices {
    /**
     * This is the only state the class keeps. It is never reassigned after construction, and it is
     * used for the context-scoped lookups and returned by getSessionId.
     */
    private SessionHandle sessionId;

    /**
     * The handle is stored as given, with no null check.
     */
    public MMServices(SessionHandle sessionId) {
        this.sessionId = sessionId;
    }

    public SessionHandle getSessionId() {
        return sessionId;
    }

    public Audit getAudit() {
        return MMServicesServlet.getServices().getAudit();
    }

    public Authorization getAuthorization() {
        return MMServicesServlet.getServices().getAuthorization();
    }
    
    public Authentication getAuthentication() {
    	return MMServicesServlet.getServices().getAuthentication();
    }

    public Repository getRepository() {
        return MMServicesServlet.getServices().getRepository();
    }

    /**
     * Unlike the other getters, this does not go through MMServicesServlet; it always returns the
     * repository view's shared instance.
     */
    public RepositoryView getRepositoryView() {
        return MMRepositoryViewImpl.getInstance();
    }

    public Comparison getComparison() {
        return MMServicesServlet.getServices().getComparison();
    }

    public Configuration getConfiguration() {
        return MMServicesServlet.getServices().getConfiguration();
    }

    public Connection getConnection() {
        return MMServicesServlet.getServices().getConnection();
    }

    public Documenter getDocumenter() {
    	return MMServicesServlet.getServices().getDocumenter();
    }
    
    public LogicalDataModel getLogicalDataModel() {
        return MMServicesServlet.getServices().getLogicalDataModel();
    }

    public PhysicalDataModel getPhysicalDataModel() {
        return MMServicesServlet.getServices().getPhysicalDataModel();
    }
    
    public DataSetModel getDataSetModel() {
        return MMServicesServlet.getServices().getDataSetModel();
    }

    public Glossary getGlossary() {
        return MMServicesServlet.getServices().getGlossary();
    }
    
    public License getLicense() {
        return MMServicesServlet.getServices().getLicense();
    }

    public DataMapping getDataMapping() {
        return MMServicesServlet.getServices().getDataMapping();
    }

    public SemanticMappingEditor getSemanticMapping() {
        return MMServicesServlet.getServices().getSemanticMapping();
    }

    public StitchingEditor getStitchingEditor() {
    	return MMServicesServlet.getServices().getStitchingEditor();
    }
    
    public Schedule getSchedule() {
        return MMServicesServlet.getServices().getSchedule();
    }

    /**
     * A null context yields the servlet's search service. Any other context is resolved through
     * the repository view together with this object's session handle.
     */
    public Search getSearch(ObjectIdentifier context) {
        if (context == null) {
            return MMServicesServlet.getServices().getSearch();
        } else {
            try {
                return getRepositoryView().getSearchService(sessionId, context);
            } catch (AuthenticationException | AuthorizationException | ServiceException e) {
                // The checked authentication, authorization and service failures are wrapped in an
                // unchecked RuntimeException, so the getter keeps a plain signature and callers
                // get the original as the cause.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * This uses the same selection rule as getSearch: a null context gives the servlet's lineage
     * service, otherwise a lookup scoped to the context.
     */
    public Lineage getLineage(ObjectIdentifier context) {
        if (context == null) {
            return MMServicesServlet.getServices().getLineage();
        } else {
            try {
                return getRepositoryView().getLineageService(sessionId, context);
            } catch (AuthenticationException | AuthorizationException | ServiceException e) {
                // Wrapped the same way as in getSearch, with the original exception kept as the
                // cause.
                throw new RuntimeException(e);
            }
        }
    }

    public Operation getOperation() {
        return MMServicesServlet.getServices().getOperation();
    }

    public Log getLog() {
        return MMServicesServlet.getServices().getLog();
    }

    public BusinessView getBusinessView() {
        return MMServicesServlet.getServices().getBusinessView();
    }

    public IntegrationServer getIntegrationServer() {
        return MMServicesServlet.getServices().getIntegrationServer();
    }

    public RemoteRequest getRemoteRequest() {
        return MMServicesServlet.getServices().getRemoteRequest();
    }
    /**
     * Like the neighbouring getters, this is fetched from the servlet's service set on every call.
     */
    public FileAccess getFileAccess() { return MMServicesServlet.getServices().getFileAccess();}

    public Notification getNotification() {
        return MMServicesServlet.getServices().getNotification();
    }
}

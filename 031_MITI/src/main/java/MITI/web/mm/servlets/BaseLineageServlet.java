package MITI.web.mm.servlets;

import MITI.messages.MM.MIRWEB;
import MITI.sdk.util.MIRSdkUtil;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.server.services.search.Search;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class BaseLineageServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    // Repository/Search
    protected static Repository repo = null;
    protected static Search     search = null;

    // Session
    protected SessionHandle session;

    // Roots and ids
    protected ObjectIdentifier repositoryRoot;
    protected ObjectIdentifier configurationContent;
    protected ObjectIdentifier configurationVersion;
    protected ObjectIdentifier multimodelVersion;
    protected ObjectIdentifier modelContent;
    protected ObjectIdentifier model;
    protected ObjectIdentifier objectId;

    /**
     * <p>
     * Initialize servlet by opening services.
     * </p>
     * @param config
     * @param request
     * @throws ServletException
     */
    protected static synchronized void init(ServletConfig config, ServletRequest request) throws ServletException {
        if (MMServicesServlet.initEnvironment(config.getServletContext(), request) != MMServicesServlet.DBInitStatus.INITIALIZED) {
            throw new ServletException(MIRWEB.ERR_DB_INITIALIZATION_FAILED.getMessage());
        }
        repo = MMServicesServlet.getServices().getRepository();
        search = MMServicesServlet.getServices().getSearch();
    }

    /**
     * <p>
     * Implementation of the POST method. Calls {@link #handleRequest(HttpServletRequest, HttpServletResponse)}.
     * </p>
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        resetVariables();
        handleRequest(request, response);
    }

    /**
     * <p>
     * Implementation of the GET method. Calls {@link #handleRequest(HttpServletRequest, HttpServletResponse)}.
     * </p>
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        resetVariables();
        handleRequest(request, response);
    }

    private void resetVariables() {
        repositoryRoot = null;
        configurationContent = null;
        configurationVersion = null;
        multimodelVersion = null;
        modelContent = null;
        model = null;
        objectId = null;
    }

    /**
     * 
     * Implemented by the derived classes to process requests.
     * 
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    protected abstract void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException;

    /**
     * 
     * Used for debugging purpose. The method print debugging information to the output stream.
     * 
     * @param request
     * @param response
     * @param message
     * @param exception
     * @throws IOException
     */
    protected void printError(HttpServletRequest request, HttpServletResponse response, String message, Exception exception) throws IOException {
        response.setContentType("text/plain");
        PrintWriter out = response.getWriter();
        out.println(message);
        exception.printStackTrace(out);

        out.println();
        out.println("Request is");
        for (Enumeration<?> e = request.getParameterNames(); e.hasMoreElements();) {
            String parameterName = (String) e.nextElement();
            String parameterValue = request.getParameter(parameterName);
            out.println("\t" + parameterName + " = " + parameterValue);
        }
    }

    /**
     * <p>
     * Turn an ObjectIdentifier into a unique string.
     * </p>
     * 
     * @param objectIdentifier
     * @return Unique string like "1_65802"
     */
    protected String serializeId(ObjectIdentifier objectIdentifier) {
        return objectIdentifier.getModelId() + "_" + objectIdentifier.getObjectId();
    }

    /**
     * <p>
     * Retrieve a configuration. If name is null, any first configuration will be retrieved.
     * </p>
     * 
     * @param configuration
     *            name or null
     * @return Configuration or null
     * @throws ServiceException
     */
    protected ObjectIdentifier getConfigurationContentByName(String configuration) throws ServiceException {
        int[] type = new int[] { 168 };
        AttributeType[] requestedAttributes = { new AttributeType(174) };

        try {
            Entity[] entities = repo.listMirEntities(session, repositoryRoot, type, requestedAttributes);

            if (entities != null) {
                for (Entity entity : entities) {
                    String name = entity.getName();

                    if (configuration == null || configuration.equals(name)) {
                        return entity.getId();
                    }
                }
            }
            return null;

        } catch (AuthenticationException e) {
            throw new ServiceException(e.getMessage(), e);
        } catch (AuthorizationException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * <p>
     * Retrieve the id of an object. If more than one object is found (e.g. user used the same keyword repeatedly) the first object in the list will be
     * there.
     * </p>
     * 
     * @param group
     *            The type group.
     * @param type
     *            The attribute holding the name (e.g. 206, the physical name), or -1 for the object name.
     * @param name
     *            Object name or null.
     * @param owner
     *            Object owner.
     * @return Id, or null if not found.
     * @throws ServiceException
     */
    protected ObjectIdentifier getFirstId(short group, short type, String name, ObjectIdentifier owner) throws ServiceException {
        ObjectIdentifier[] ids = getIds(group, type, name, owner);

        if (ids == null || ids.length == 0)
            return null;
        return ids[0];
    }

    /**
     * <p>
     * Retrieve the id of an object. If more than one object is found (e.g. user used the same keyword repeatedly) the first object in the list will be
     * there.
     * </p>
     * 
     * @param supertype
     *            The type group.
     * @param type
     *            The attribute holding the name (e.g. 206, the physical name), or -1 for the object name.
     * @param name
     *            Object name or null.
     * @param owner
     *            Object owner.
     * @return Id, or null if not found.
     * @throws ServiceException
     */
    protected ObjectIdentifier getFirstId(int[] supertype, short type, String name, ObjectIdentifier owner) throws ServiceException {
        ObjectIdentifier[] ids = getIds(supertype, type, name, owner);

        if (ids == null || ids.length == 0)
            return null;
        return ids[0];
    }

    /**
     * <p>
     * Retrieve all ids for the same name.
     * </p>
     * 
     * @param group
     *            The type group (the type and the types derived from it), or -1 for any type.
     * @param type
     *            The attribute holding the name (e.g. 206, the physical name), or -1 for the object name.
     * @param name
     *            Object name or null.
     * @param owner
     *            Object owner (the model), or null for the objects of every model (the repository's too).
     * @return Ids of the objects, empty if not found.
     * @throws ServiceException
     */
    protected ObjectIdentifier[] getIds(short group, short type, String name, ObjectIdentifier owner) throws ServiceException {
        return getIds(group == -1 ? null : MIRSdkUtil.getAllChildrenTypes(new short[] { group }), type, name, owner);
    }

    /**
     * <p>
     * Retrieve all ids for the same name.
     * </p>
     * 
     * @param supertype
     *            The supertype groups (all the types looked for), or null for any type.
     * @param type
     *            The attribute holding the name (e.g. 206, the physical name), or -1 for the object name.
     * @param name
     *            Object name or null.
     * @param owner
     *            Object owner (the model), or null for the objects of every model (the repository's too).
     * @return Ids of the objects, empty if not found.
     * @throws ServiceException
     */
    protected ObjectIdentifier[] getIds(int[] supertype, short type, String name, ObjectIdentifier owner) throws ServiceException {
        AttributeType attribute = new AttributeType(type);
        ArrayList<ObjectIdentifier> ids = new ArrayList<ObjectIdentifier>();
        try {
            for (ObjectIdentifier model : owner != null ? Collections.singleton(owner) : repo.listModels(session, null, null))
                for (Entity entity : repo.listTechnicalEntities(session, model, supertype, type == -1 ? null : new AttributeType[] { attribute }))
                    if (name == null || name.equals(type == -1 ? entity.getName() : entity.getStringValue(attribute)))
                        ids.add(entity.getId());
        } catch (AuthenticationException e) {
            throw new ServiceException(e.getMessage(), e);
        } catch (AuthorizationException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        return ids.toArray(new ObjectIdentifier[ids.size()]);
    }

    /**
     * @param attributeLink
     *            The configuration or model content id.
     * @return The version id.
     * @throws ServiceException
     */
    protected ObjectIdentifier getVersion(ObjectIdentifier attributeLink) throws ServiceException {
        try {
            return repo.getUnaryLink(session, attributeLink, (short) 811, null);
        } catch (AuthenticationException e) {
            throw new ServiceException(e.getMessage(), e);
        } catch (AuthorizationException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * @param contentAttributeLink
     *            The configuration content or model content id.
     * @return The model id.
     * @throws ServiceException
     */
    protected ObjectIdentifier getModel(ObjectIdentifier contentAttributeLink) throws ServiceException {
        try {
            return repo.getContentModelId(session, contentAttributeLink);
        } catch (AuthenticationException e) {
            throw new ServiceException(e.getMessage(), e);
        } catch (AuthorizationException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    /**
     * @param contentAttributeLink
     *            The configuration content or model content id.
     * @return The model version id.
     * @throws ServiceException
     */
    protected ObjectIdentifier getMultiModelVersion(ObjectIdentifier contentAttributeLink) throws ServiceException {
        try {
            return repo.getVersionId(session, contentAttributeLink);
        } catch (AuthenticationException e) {
            throw new ServiceException(e.getMessage(), e);
        } catch (AuthorizationException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }
}

/*
 * Serves an administrator-only JSON listing of the REST endpoints found by reflection over every
 * subclass of MMRestServletBase. listRestAPI first authenticates the api_key header and checks
 * application-admin rights. It then makes two passes over the subclasses: the first maps each
 * class's short name to its class-level @Path, and the second feeds every public method to
 * addApiFunctions. addApiFunctions joins that class path with the method's own @Path and records
 * the HTTP verb, media types and parameters. The result goes into a sorted map of path to verb to
 * description, which the serializer turns into the response body.
 */
package MITI.web.mm.servlets.rest;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.util.reflect.ReflectUtil;
import MITI.web.mm.servlets.rest.ApiFunctionDescription.ParameterDescription;
import MITI.web.mm.servlets.rest.ApiFunctionDescription.ParameterType;
import MITI.web.mm.servlets.rest.json.Serializer.ApiFunctionDescriptionSerializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.FormDataParam;

@Path("/listAPIs")

public class ListRestAPI extends MMRestServletBase {

    @GET
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response listRestAPI(@DefaultValue("") @HeaderParam("api_key") String apiKey) {

        SessionHandle sessionHandle = null;

        try{
            sessionHandle = this.userAuthentication(apiKey);
        } catch (Exception ex){
            // Any failure from userAuthentication, whatever its type, becomes the error response,
            // so nothing below runs without a session.
            return this.buildErrorResponse(ex);
        }

        boolean isAppAdmin;
        try{
            isAppAdmin = this.getServices().getAuthorization().isApplicationAdmin(sessionHandle);
        } catch (AuthenticationException | AuthorizationException ex) {
            return this.buildErrorResponse(ex);
        }

        // An authenticated caller who is not an application admin gets AUTHENTICATION_ERROR with
        // this fixed message.
        if(!isAppAdmin) {
            return this.buildErrorResponse(ErrorCode.AUTHENTICATION_ERROR, "Must be an administrator to perform this operation.", "");
        }
                       
        // The outer key is the full endpoint path and the inner key is the lowercase HTTP verb,
        // for example "/RemoteRequest/getRequest" maps to {"post": ...}. Both maps are TreeMaps,
        // so the listing comes out sorted.
        TreeMap<String, Map<String, ApiFunctionDescription>> result2 = new TreeMap<String, Map<String, ApiFunctionDescription>>();
        
        Map<String, String> shortClassNameToPathMap = new TreeMap<String, String>();
        
        // The same subclass list is walked twice, so the class-path map is complete before any
        // method looks up its path.
        Collection<Class<? extends MMRestServletBase>> sub = ReflectUtil.listSubclasses(MMRestServletBase.class);

        for(Class<? extends MMRestServletBase> s : sub) {
            Annotation[] annotationList = s.getAnnotations();
            String p = null;
            for(Annotation a : annotationList) {
                // Annotations are matched by the name string of their type and only then cast.
                if(a.annotationType().getName().equals("javax.ws.rs.Path")) {
                    p = ((Path)a).value();
                    break;
                }
            }
            // Classes without a class-level @Path are left out of the map, so their methods later
            // get an empty base path.
            if(p != null) {
                shortClassNameToPathMap.put(this.getShortClassName(s), p);
            }
        }
        
        for(Class<? extends MMRestServletBase> s : sub) {

            // getMethods returns public methods including inherited ones; methods with no
            // HTTP-verb annotation are dropped inside addApiFunctions.
            Method[] methods = s.getMethods();

            for(Method m : methods) {
                this.addApiFunctions(shortClassNameToPathMap, m, result2);
            }
        }
        
        try{
            return this.buildNormalResponse(ApiFunctionDescriptionSerializer.bulidJsonObjectFromApiMap(result2));
        } catch (AuthenticationException | AuthorizationException ex) {
            return this.buildErrorResponse(ex);
        } catch (ServiceException ex) {
            return this.buildErrorResponse(ex);
        }
    }

    /**
     * Keeps the text after the last dot of the binary name, so
     * "MITI.web.mm.servlets.rest.ListRestAPI" gives "ListRestAPI". With no dot, as for "int",
     * lastIndexOf returns -1 and the whole name is kept.
     */
    private String getShortClassName(Class<?> klass) {
        String className = klass.getName();
        String shortName = className.substring(className.lastIndexOf(".")+1, className.length());
        return shortName;
    }

    /**
     * Builds one ApiFunctionDescription for method m and stores it under its full path and verb in
     * mapToFill, creating the inner map on first use. A method carrying no GET, POST, PUT or
     * DELETE annotation adds nothing.
     */
    private void addApiFunctions(Map<String, String> shortClassNameToPathMap, Method m, Map<String, Map<String, ApiFunctionDescription>> mapToFill) {

        String methodName = m.getName();
        String httpMethod = null;
        // The lookup uses the declaring class, so an inherited method is listed under the path of
        // the class that declares it.
        String className = this.getShortClassName(m.getDeclaringClass());
        
        String path = shortClassNameToPathMap.get(className);
        if(path == null) {
            path = "";
        }
        
        String[] consumes = null;
        String[] produces = null;
        
        Annotation[] annotationList = m.getAnnotations();
        for(Annotation a : annotationList) {

            if (a.annotationType().getName().equals("javax.ws.rs.GET"))
                httpMethod = "get";
            else if (a.annotationType().getName().equals("javax.ws.rs.POST"))
                httpMethod = "post";
            else if (a.annotationType().getName().equals("javax.ws.rs.PUT"))
                httpMethod = "put";
            else if (a.annotationType().getName().equals("javax.ws.rs.DELETE"))
                httpMethod = "delete";
            else if (a.annotationType().getName().equals("javax.ws.rs.Path")) {
                Path p = (Path)a;
                // The method-level @Path is appended to the class path, so "/RemoteRequest" plus
                // "/hello" gives "/RemoteRequest/hello".
                path += p.value();
            }
            else if (a.annotationType().getName().equals("javax.ws.rs.Consumes")) {
                Consumes c = (Consumes)a;
                consumes = c.value();
            }
            else if (a.annotationType().getName().equals("javax.ws.rs.Produces")) {
                Produces p = (Produces)a;
                produces = p.value();
            }
        }
        // Methods that are not resources, including those inherited from Object, stop here before
        // any map entry is created.
        if(httpMethod == null)
            return;

        Map<String, ApiFunctionDescription> methods = mapToFill.get(path);

        if (methods == null) {
            methods = new TreeMap<String, ApiFunctionDescription>();
            mapToFill.put(path, methods);
        }

        ApiFunctionDescription description = new ApiFunctionDescription(methodName, className, httpMethod);
        
        // Either array stays null when the method has no @Consumes or @Produces.
        description.setConsumes(consumes);
        description.setProduces(produces);

        // A second method with the same path and verb replaces the earlier entry. Parameters are
        // added to this same object afterwards, so the stored entry sees them.
        methods.put(httpMethod, description);

        Class<?>[] paramTypes = m.getParameterTypes();
        Annotation[][] paramAnnotations = m.getParameterAnnotations();
        
        int paramLen = paramTypes.length;
        
        if(paramLen > 0) {

            for (int i = 0; i < paramLen; i++) {

                Annotation[] paramAnno = paramAnnotations[i];
                String type = this.getShortClassName(paramTypes[i]);
                String paramName = "";
                ParameterType pathType = null;
                // Every parameter counts as required unless it carries @DefaultValue.
                boolean required = true;

                for(Annotation a : paramAnno) {

                    if (a.annotationType().getName().equals("javax.ws.rs.QueryParam")) {
                        pathType = ParameterType.query;
                        paramName = ((QueryParam)a).value();
                    } else if (a.annotationType().getName().equals("javax.ws.rs.PathParam")) {
                        pathType = ParameterType.path;
                        paramName = ((PathParam)a).value();
                    } else if (a.annotationType().getName().equals("javax.ws.rs.HeaderParam")) {
                        pathType = ParameterType.header;
                        paramName = ((HeaderParam)a).value();
                    } else if (a.annotationType().getName().equals("org.glassfish.jersey.media.multipart.FormDataParam")) {
                        pathType = ParameterType.formData;
                        paramName = ((FormDataParam)a).value();
                    } else if (a.annotationType().getName().equals("javax.ws.rs.DefaultValue")) {
                        required = false;
                    }
                }
                
                // A parameter with none of the four location annotations is taken to be the
                // request body and named "body".
                if(pathType == null) {
                    pathType = ParameterType.body;
                    paramName = "body";
                }
                
                if(type.equals("InputStream")) {
                    // InputStream parameters are not listed.
                    continue;
                }
                
                // Maps a few Java short names to the listing's own type words; every other short
                // name, such as "String", passes through unchanged.
                if(type.equals("FormDataContentDisposition")) {
                    type = "file";
                } else if(type.equals("Set")) {
                    type = "array";
                } else if(type.equals("int")) {
                    type = "integer";
                }
                
                description.getParameters().add(new ParameterDescription(paramName, type, pathType, required));
            }
        }
    }
    
}

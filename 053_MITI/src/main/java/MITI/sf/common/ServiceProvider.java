package MITI.sf.common;

import MITI.messages.MIMBWebServices.SFCM;
import MITI.util.file.FileUtil;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The base class for the service provider.
 */
public abstract class ServiceProvider {
    /**
     * Application environment.
     */
    private ServiceProviderEnvironment environment = null;
    
    /**
     * Whether the service provider is initialized.
     */
    private boolean isInitialized = false;
    
    /**
     * Provider's name.
     * 
     * @return Provider's name
     */
    public abstract String getName(); 
    
    /**
     * True, if the service provider has been initialized.
     * 
     * @return True, if the service provider has been initialized.
     */
    public boolean isInitialized() {
      return isInitialized;
    }
    
    /**
     * Do provider-specific initialization.
     * 
     * @param environment This server's environment.
     * @throws ServiceFaultException If there is any initialization problem.
     */
    protected void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException {
    }
    
    /**
     * Initializes the provider.
     *
     * @param environment This server's environment.
     * @throws ServiceFaultException If there is any initialization problem.
     */
    public void init(ServiceProviderEnvironment environment) throws ServiceFaultException {
      // Initialization happens once, so later calls are ignored even when they pass a different
      // environment.
      if (!isInitialized) {
        this.environment = environment;
        initProvider(environment);
        // The flag is set only after initProvider returns. If initProvider throws, a later init
        // call retries with the new environment.
        isInitialized = true;
      }
    }
    
    /**
     * Deinitialize this provider.
     */
    public void deinit() {
      
    }
    
    /**
     * Executes a service call on the provider.
     * 
     * @param requestXmlRoot Root of the SP's element representing the request.
     * @param request Client's request.
     * @param requestXml Complete request XML.
     * @param contextFileHandle Call's context AD handle.
     * @throws ServiceFaultException If there is a problem with the execution.
     */
    public abstract void executeServiceCall(Element requestXmlRoot, HttpServletRequest request, 
        Document requestXml, String contextFileHandle) 
      throws ServiceFaultException;
    
    /**
     * Returns the environment of this provider.
     * @return the environment of this provider.
     */
    public ServiceProviderEnvironment getEnvironment() {
      // This is null until init has been called.
      return environment;
    }
    
    /**
     * Validates file handle and throws exception if the handle is not a 
     * descendant of the given work directory.
     * 
     * @param workDir The pathHandle must be returned from the given work
     *   directory.
     * @param pathHandle Path handle.
     * @throws ServiceFaultException If the validation is not successful.
     */
    protected void validateFileHandle(File workDir, String pathHandle) throws ServiceFaultException {
      // make sure the work file is from the work directory
      if (!FileUtil.isSubPath(workDir, pathHandle))
        throw new ServiceFaultException(SFCM.INVALID_FILE_HANDLE.getMessage(pathHandle));
    }
}

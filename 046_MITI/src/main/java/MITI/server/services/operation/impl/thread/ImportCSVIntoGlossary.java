package MITI.server.services.operation.impl.thread;

import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.operation.impl.OperationImpl;
import MITI.server.services.operation.impl.ServerOperationThread;
import MITI.util.csv.CSVOptions;

/**
 * Import CSV file into selected Glossary
 * 
 */
public class ImportCSVIntoGlossary extends ServerOperationThread {

     // glossary ObjectId 
    private ObjectIdentifier glossaryObjectId;

     private Services services;

     // path to the CSV file 
    private String filePath;
     
     private CSVOptions csvOptions;

    /**
     * Creates CSV import operation.
     * 
     * @param services services
     * @param operationId the operation identifier
     * @param parentObjectId the glossary objectId
     * @param filePath path to the CSV file
     * @param csvOptions CSV options
     * @throws ServiceException
     */
     public ImportCSVIntoGlossary(Services services, ObjectIdentifier operationId, ObjectIdentifier parentObjectId, String filePath, CSVOptions csvOptions) throws ServiceException {
         // The operation label passed to the superclass is fixed. services.getOperation() must be
         // an OperationImpl, or the cast throws before any field is set.
         super((OperationImpl)services.getOperation(), "Import csv file into glossary", operationId);
          this.services = services;
          this.glossaryObjectId = parentObjectId;
          this.filePath = filePath;
          this.csvOptions = csvOptions;
     }

    /**
     * Executes the CSV import.
     * 
     * @return the sucess value
     * @throws AuthenticationException
     * @throws AuthorizationException
     * @throws ServiceException
     */
    protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException {
        // Runs on the operation's own session, not the caller's. Any failure from importCSV
        // surfaces as one of the declared exceptions.
        services.getGlossary().importCSV(getOperationSession(), glossaryObjectId, filePath, 
                                         csvOptions);
        // Success is reported whenever importCSV returns without throwing, so this import never
        // returns false.
        return true;
    }

}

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
 * Import CSV file into selected Semantic mapping
 * 
 */
public class ImportCSVIntoSemanticMapping extends ServerOperationThread {

    private final Services services;
    private final ObjectIdentifier mappingVersionId;
    private final String filePath;
    private final CSVOptions csvOptions;

    /**
     * Creates CSV import operation.
     * 
     * @param services services
     * @param mappingVersionId the semantic mapping version identifier
     * @param filePath path to the CSV file
     * @param csvOptions CSV options
     * @throws ServiceException
     */
    public ImportCSVIntoSemanticMapping(Services services, ObjectIdentifier mappingVersionId, String filePath, CSVOptions csvOptions) throws ServiceException {
        // The mapping version id is also the superclass's operation object id. Unlike the glossary
        // CSV import, this class takes no separate operation id.
        super((OperationImpl)services.getOperation(), "Import csv file into semantic mapping", mappingVersionId);
        this.mappingVersionId = mappingVersionId;
        this.services = services;
        this.filePath = filePath;
        this.csvOptions = csvOptions;
    }
    /**
     * Executes the CSV import into SemanticMapping.
     * 
     * @return the sucess value
     * @throws AuthenticationException
     * @throws AuthorizationException
     * @throws ServiceException
     */
    protected boolean execute() throws AuthenticationException, AuthorizationException, ServiceException {
        // Runs on the operation's own session; failures propagate as the declared exceptions.
        services.getSemanticMapping().importCSV(getOperationSession(),
                                         mappingVersionId, filePath, csvOptions);
        // Reaching this line means importCSV returned normally, so the result is always true.
        return true;
    }
}

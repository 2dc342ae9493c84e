/*
 * Supplies Hive connection parameter names and chooses their source by the job type of the owning
 * process. The converter-based constructor reads the job type, and for Big Data Batch jobs it
 * swaps in the storage-configuration node as the connection node. getPropertyMap then uses
 * node-scoped Hive database and table names for those jobs, and DBNAME and TABLE for Standard
 * jobs.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRTalend.MBI_TALEND;

/**
 * Connection properties of Hive components.
 * For Big Data Batch jobs the connection node is the one referenced by the storage configuration.
 */
public class tHiveConnection extends AbstractConnectionProperties {
    /**
     * Stays Standard when the node-based constructor is used, because only the converter-based
     * constructor reads the process's job type.
     */
    ProcessTypeWrapper.JobType jobType = ProcessTypeWrapper.JobType.Standard;

    public tHiveConnection(INodeType node, ProjectStructure projectStructure, ContextProcessor processor) {
        super(node, projectStructure, processor);
    }

    public tHiveConnection(AbstractComponentConverter refComponent) {
        super(refComponent);
        jobType = _node.getProcess().getJobType();
        if (jobType == ProcessTypeWrapper.JobType.Big_Data_Batch)
        {
            // The parameter value is a node id that is looked up in the same process; if no node
            // matches, the connection node set by the base constructor is kept.
            String connectionGuid = _node.getParameter("HIVE_STORAGE_CONFIGURATION").getValue();
            INodeType foundNode = _node.getProcess().getNode(connectionGuid);
            if (foundNode != null) _connectionNode = foundNode;
        }
    }

    @Override
    protected PropertyMap getPropertyMap() {
        /*
        For Big Data Batch jobs the database and table names are taken from the node, not from the
        connection node.
        */
        PropertyMap pMap = new PropertyMap();
        pMap.Server = new Property("HOST");
        pMap.Port = new Property("PORT");

        // For job types other than these two, Database is left unassigned.
        if (jobType == ProcessTypeWrapper.JobType.Big_Data_Batch)
            pMap.Database = new Property("HIVE_DATABASE_NAME", Property.Scope.Node);
        else if (jobType == ProcessTypeWrapper.JobType.Standard)
            pMap.Database = new Property("DBNAME");

        pMap.User = new Property("USER");

        if (jobType == ProcessTypeWrapper.JobType.Big_Data_Batch) {
            pMap.Table = new Property("HIVE_TABLE_NAME", Property.Scope.Node);
        }
        else if (jobType == ProcessTypeWrapper.JobType.Standard)
            pMap.Table = new Property("TABLE", Property.Scope.Node);
        else {
            // Unsupported job types are logged with the node id, and the table then falls back to
            // the Standard TABLE parameter.
            MBI_TALEND.ERROR_UNSUPPORTED_JOB_TYPE.log(jobType.toString(),_node.getId());
            pMap.Table = new Property("TABLE", Property.Scope.Node);
        }
        return pMap;
    }

    @Override
    protected int getConnectionNameMask() { return 39; }

    @Override
    public String getSystemType() { return "HIVE"; }


}

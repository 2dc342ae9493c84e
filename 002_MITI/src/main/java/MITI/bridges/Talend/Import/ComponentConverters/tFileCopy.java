/*
 * Passes a source and a destination FileConnection to GenericMoveFile.createReaderWriter together
 * with the node and model; each connection is an anonymous subclass that overrides getPathInfo.
 * createMirTransformation returns null, so all the work happens in internalConvert.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRTransformation;

public class tFileCopy extends AbstractComponentConverter
{
    @Override
    protected MIRTransformation createMirTransformation(INodeType node)
    {
        return null;
    }

    @Override
    protected void internalConvert(MIRTransformation trans, INodeType node, MIRDiModel mirDiModel)
    {
        GenericMoveFile.createReaderWriter(
                new FileConnection(this)
                {
                    @Override
                    public String getPathInfo()
                    {
                        // The source is FILENAME unless ENABLE_COPY_DIRECTORY exists and is true;
                        // in that case it is SOURCE_DERECTORY.
                        String parameter = "FILENAME";
                        boolean enableCopyDirectory = node.isParameterExists("ENABLE_COPY_DIRECTORY") && node.getParameter("ENABLE_COPY_DIRECTORY").asBool();
                        if(enableCopyDirectory)
                            parameter = "SOURCE_DERECTORY";

                        String srcName = "";
                        // If the chosen parameter is absent, the path is an empty string.
                        if(_node.isParameterExists(parameter))
                        {
                            srcName = node.getParameter(parameter).getValue();
                            if(enableCopyDirectory)
                                srcName += "+ \"/\"";
                        }

                        return srcName;
                    }
                },
                new FileConnection(this, "DESTINATION")
                {
                    @Override
                    public String getPathInfo()
                    {
                        // Starts from the base path of the DESTINATION connection, adds the slash
                        // expression, and with RENAME set appends "+" and DESTINATION_RENAME. For
                        // example, "out" and "b.txt" give "out"+ "/"+"b.txt".
                        String name = super.getPathInfo();
                        name += "+ \"/\"";

                        boolean rename = node.getParameter("RENAME").asBool();
                        if(rename)
                        {
                            String tmp = node.getParameter("DESTINATION_RENAME").getValue();
                            name += "+"+tmp;
                        }
                        return name;
                    }
                },
                node,
                mirDiModel);
    }
}

/*
 * Converts an S3 upload node like the download converter but in the opposite order: the local FILE
 * connection goes first to GenericMoveFile.createReaderWriter and the S3 connection second, with
 * no transformation object created.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AmazonS3Connection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRTransformation;

public class tS3Put extends AbstractComponentConverter {
    @Override
    protected MIRTransformation createMirTransformation(INodeType cc) {
        return null;
    }

    @Override
    protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel diModel) {
        GenericMoveFile.createReaderWriter(new FileConnection(this, "FILE"), new AmazonS3Connection(this) {
            // Appends the bucket and key of this component to the path info
            @Override
            public String getPathInfo() {
                // Builds expression text rather than a resolved path: with base path P, bucket B
                // and key K, the result reads P + "/" + B + "/" + K, reading the parameters on
                // each call.
                return super.getPathInfo() + " + \"/\" + " + node.getParameter("BUCKET").getValue() + " + \"/\" + " + node.getParameter("KEY").getValue();
            }
        }, node, diModel);
    }
}

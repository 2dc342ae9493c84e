/*
 * Amazon S3 file configuration whose path is built as concatenation-expression text from the
 * endpoint and bucket parameters.
 */
package MITI.bridges.Talend.Import.bigdata.configuration;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;

public class S3Configuration extends BasicFileConfiguration {

  public S3Configuration(INodeType node, ContextProcessor contextProcessor) {
    super(node, contextProcessor);
  }

  @Override
  public String getNativeType() {
    return "AmazonS3";
  }

  @Override
  public String getPathInfo() {
    String endPoint = "\"s3.amazonaws.com\"";
    if(this.node.getParameter("SET_ENDPOINT").asBool()) {
      endPoint = this.node.getParameter("ENDPOINT").getValue();
    }
    // A set region replaces any endpoint, so with both flags on the path uses REGION.
    if(this.node.getParameter("SET_REGION").asBool()) {
      endPoint = this.node.getParameter("REGION").getValue();
    }

    String bucketName = this.node.getParameter("BUCKET_NAME").getValue();
    return "\"http://\" +" + endPoint + "+\"/\"+" + bucketName + "+\"/\"";
  }
  
}

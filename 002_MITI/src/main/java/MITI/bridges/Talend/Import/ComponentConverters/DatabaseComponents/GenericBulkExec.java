/*
 * Converts a bulk-exec node by delegating to two nested converters: the wrapped
 * GenericDatabaseWriter builds the writer transformation, and, unless the node's USE_NAMED_PIPE
 * parameter is true, a delimited-file reader is also built and its output dataset is connected to
 * the writer's input. createMirTransformation returns null, so this converter builds no
 * transformation of its own.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;
import MITI.bridges.Talend.Import.ComponentConverters.tFileInputDelimited;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRWriterTransformation;

public class GenericBulkExec extends AbstractComponentConverter
{
  /**
   * Name of the node parameter that the nested file reader is built with; the one-argument
   * constructor uses FILENAME.
   */
  String fileProperty = "FILENAME";
  GenericDatabaseWriter converter = null;

  public GenericBulkExec(GenericDatabaseWriter converter) {
    this(converter, "FILENAME");
  }

  public GenericBulkExec(GenericDatabaseWriter converter, String fileProperty)
  {
    this.converter = converter;
    this.fileProperty = fileProperty;
  }

  @Override
  protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model)
  {
    // A node without a USE_NAMED_PIPE parameter counts as not piped, so the file reader is added.
    boolean isPipeline = false;

    if (node.isParameterExists("USE_NAMED_PIPE")) {
      isPipeline = node.getParameter("USE_NAMED_PIPE").asBool();
    }

    JobComponent jc = new JobComponent(node);
    MIRWriterTransformation writer = (MIRWriterTransformation) converter.Convert(parentJobItem, jc, model, contextProcessor, getProjectStructure());

    if (!isPipeline)
    {
      tFileInputDelimited fileReader = new tFileInputDelimited(fileProperty);
      // The same JobComponent is reused, so its id and type are overwritten only after the writer
      // has been converted; a node with id "tX_1" yields a reader with id "tX_1_fileReader",
      // distinct from the writer's.
      jc.setNativeId(node.getId() + "_fileReader");
      jc.setNativeType("tFileInputDelimited");

      MIRReaderTransformation reader = (MIRReaderTransformation) fileReader.Convert(parentJobItem, jc, model, contextProcessor, getProjectStructure());
      MIRClassifierMap classifierMap = TalendHelper.connectInputOutputDatasets(reader.getOutputTransformationDataSet(), writer.getInputTransformationDataSet());
      model.addClassifierMap(classifierMap);
    }
  }

  @Override
  protected MIRTransformation createMirTransformation(INodeType node)
  {
    return null;
  }

}

/*
 * Streams a stitching report as a downloadable CSV file with four name columns: source feature,
 * source classifier, target feature and target classifier. The report rows come from the stitching
 * editor service. Each row becomes a report item whose four entities are chosen by preferring
 * model objects over mapping objects and taking the first mapped target of each kind. All items
 * are collected in memory, then the header and one line per item are written with the requested
 * delimiter. I/O, number-format, authentication, authorization and service failures are wrapped as
 * command faults.
 */
package MITI.web.mm.actions.config;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.editor.ReportMappingObject;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVWriter;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIStableEntity;
import MITI.web.mm.models.entity.UIStitchingReportItem;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DownloadStitchingReport extends AbstractAuthenticatedAction
{

  @Override
  public void runCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session)
      throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    String refId = parameters.getString("stitchingId");
    // The delimiter defaults to a comma when the parameter is absent.
    CSVOptions csvOptions = new CSVOptions(parameters.getChar("delimiter", ','));
    List<UIStitchingReportItem> reportItems = new ArrayList<UIStitchingReportItem>();
    response.setContentType("application/x-download");

    try
    {
      ServletOutputStream out = response.getOutputStream();
      // OutputStreamWriter is built without a charset, so the text is encoded in the platform
      // default.
      BufferedWriter lineWriter = new BufferedWriter(new OutputStreamWriter(out));
      CSVWriter writer = new CSVWriter(lineWriter, csvOptions.getSeparator());
      String fileName = "Stitching Flow Report.csv";
      // The disposition header is set before the first write, while the response is still
      // uncommitted.
      response.setHeader("Content-Disposition", "attachment; filename=" + fileName);
      List<ReportMappingObject> mappings = new ArrayList<ReportMappingObject>();
      mappings = services.getStitchingEditor().report(handle, ObjectIdentifierHelper.getDisplayObjectIdentifier(refId));
      for (ReportMappingObject mapping : mappings)
      {
        UIStitchingReportItem reportItem = new UIStitchingReportItem();

        // Skip mapping objects of system type 1
        if (getSystemType(mapping.getMappingObject()) == 1)
          continue;

        UIStableEntity sourceEntity = new UIStableEntity();
        // The model object is preferred as the source feature; without one, the mapping object
        // supplies id and name. The type is taken from the mapping object in both branches.
        if (mapping.getModelObject() == null)
        {
          sourceEntity.setEntityId(mapping.getMappingObject().getId());
          sourceEntity.setName(mapping.getMappingObject().getPhysicalNameOrName());
          sourceEntity.setType(mapping.getMappingObject().getEntityType().getId());
        }
        else
        {
          sourceEntity.setEntityId(mapping.getModelObject().getId());
          sourceEntity.setName(mapping.getModelObject().getPhysicalNameOrName());
          sourceEntity.setType(mapping.getMappingObject().getEntityType().getId());
        }
        reportItem.setSourceFeatureEntity(sourceEntity);

        UIStableEntity sourceClassifier = new UIStableEntity();

        // The classifier follows the same choice, but here each branch takes the type from the
        // object it uses.
        if (mapping.getModelClassifier() == null)
        {
          sourceClassifier.setEntityId(mapping.getMappingClssifier().getId());
          sourceClassifier.setName(mapping.getMappingClssifier().getPhysicalNameOrName());
          sourceClassifier.setType(mapping.getMappingClssifier().getEntityType().getId());
        }
        else
        {
          sourceClassifier.setEntityId(mapping.getModelClassifier().getId());
          sourceClassifier.setName(mapping.getModelClassifier().getPhysicalNameOrName());
          sourceClassifier.setType(mapping.getModelClassifier().getEntityType().getId());
        }
        reportItem.setSourceClassifierEntity(sourceClassifier);

        // Each target defaults to a mapping entity wrapped around an empty Entity, so a row with
        // no mapped targets still gets an entity to read from.
        MappingEntity targetMappingFE = MappingEntity.create(new Entity());
        MappingEntity targetModelFE = MappingEntity.create(new Entity());

        MappingEntity targetMappingCE = MappingEntity.create(new Entity());
        MappingEntity targetModelCE = MappingEntity.create(new Entity());

        // Only the first element of each mapped list is used; further targets of a multi-target
        // mapping do not appear in the report.
        if (mapping.getMappedMappingObjects().size() > 0)
        {
          targetMappingFE = (MappingEntity) mapping.getMappedMappingObjects().get(0);
        }
        if (mapping.getMappedModelObjects().size() > 0)
        {
          targetModelFE = (MappingEntity) mapping.getMappedModelObjects().get(0);
        }
        if (mapping.getMappedMappingClassifiers().size() > 0)
        {
          targetMappingCE = (MappingEntity) mapping.getMappedMappingClassifiers().get(0);
        }
        if (mapping.getMappedModelClassifiers().size() > 0)
        {
          targetModelCE = (MappingEntity) mapping.getMappedModelClassifiers().get(0);
        }

        UIStableEntity targetFeatureEntity = new UIStableEntity();

        // The model target is preferred, and the mapping target is used only when the model entry
        // is null.
        if (targetModelFE == null)
        {
          targetFeatureEntity.setEntityId(targetMappingFE.getId());
          targetFeatureEntity.setName(targetMappingFE.getPhysicalNameOrName());
          targetFeatureEntity.setType(targetMappingFE.getEntityType().getId());
        }
        else
        {
          targetFeatureEntity.setEntityId(targetModelFE.getId());
          targetFeatureEntity.setName(targetModelFE.getPhysicalNameOrName());
          targetFeatureEntity.setType(targetMappingFE.getEntityType().getId());
        }

        reportItem.setTargetFeatureEntity(targetFeatureEntity);

        UIStableEntity targetClassifierEntity = new UIStableEntity();

        if (targetModelCE == null)
        {
          targetClassifierEntity.setEntityId(targetMappingCE.getId());
          targetClassifierEntity.setName(targetMappingCE.getPhysicalNameOrName());
          targetClassifierEntity.setType(targetMappingCE.getEntityType().getId());
        }
        else
        {
          targetClassifierEntity.setEntityId(targetModelCE.getId());
          targetClassifierEntity.setName(targetModelCE.getPhysicalNameOrName());
          targetClassifierEntity.setType(targetModelCE.getEntityType().getId());
        }
        reportItem.setTargetClassifierEntity(targetClassifierEntity);

        reportItems.add(reportItem);
      }

      String headerA = "Source Feature";
      String headerB = "Source Classifier";
      String headerC = "Target Feature";
      String headerD = "Target Classifier";

      // The header row is written once, after all rows are built, so an empty report still yields
      // a file with just the header.
      writer.writeNext(new String[] { headerA, headerB, headerC, headerD });

      for (UIStitchingReportItem reportItem : reportItems)
      {
        // Only the names of the four entities are written; the ids and types set on them are not
        // used in the file.
        writer.writeNext(new String[] { reportItem.getSourceFeatureEntity().getName(),
            reportItem.getSourceClassifierEntity().getName(), reportItem.getTargetFeatureEntity().getName(),
            reportItem.getTargetClassifierEntity().getName() });
      }
      writer.close();

    }
    catch (NumberFormatException | IOException | AuthenticationException | AuthorizationException | ServiceException e)
    {
      throw new CommandFaultException(e);
    }
  }

  /**
   * Returns the entity type's system type, or 0 when the type is missing, so mappings without a
   * type are never skipped by the check in the loop.
   */
  private static int getSystemType(MappingEntity mappingEntity)
  {

    if (mappingEntity.getEntityType() == null)
    {
      return 0;
    }

    return mappingEntity.getEntityType().getSystemType();

  }
}

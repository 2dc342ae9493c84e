/*
 * Handles a JSON request that edits an existing repository object's settings. It reads optional
 * parameters, looks up the object's entity type, and collects attribute values into one list that
 * is written with a single repository.set call. Depending on the type, it also stores stewards,
 * data profiling parameters, naming standards, an auto-maintenance value on the latest version,
 * and script values on a separate content-parameters object, each through its own service call.
 * These side calls run before or after the main set, so a failure partway leaves the earlier calls
 * applied. Service errors become alerts carrying the message; authentication, authorization and
 * license errors become faults.
 */
package MITI.web.mm.actions.old.repository;

import MITI.sdk.MIRElementType;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.NamingStandards;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Set the content attributes on an object
 * 
 */
public class SetContentAttributes extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request,
            HttpServletResponse response, RequestParameters params,
            MMServices services, SessionHandle sess, MMSession msess)
            throws CommandFaultException, RequestParameterException,
            CommandAlertException {
        try {
            ObjectIdentifier id = params.getRequiredObjectIdentifier("objId");
            String name = params.getString("name");
            String description = params.getString("description");
            String autoMaintenance = params.getString("Configuration Version Auto Maintenance");
            String onCreateChildScript = params.getString("Repository Content Parameters On Create Child Script");
            String onDeleteScript      = params.getString("Repository Content Parameters On Delete Script");
            String onUpdateScript      = params.getString("Repository Content Parameters On Update Script");
            ObjectIdentifier stewardIds[] = params
                    .getObjectIdentifierArray("stewardIds");
            ObjectIdentifier category = params.getObjectIdentifier("category");
            Repository repository = services.getRepository();
            // The entity type id drives every branch below; it is read once, from the object named
            // by the required objId parameter.
            int id_type = repository.getMirEntity(sess, id, null)
                    .getEntityType().getId();

            List<AttributeValue> av = new ArrayList<AttributeValue>();
            // Only parameters that were sent are added, so an absent name or description is simply
            // left out of the update. The name goes under attribute 174 and the description under
            // 65.
            if (name != null)
                av.add(new AttributeValue((short) 174, name));
            if (description != null)
                av.add(new AttributeValue((short) 65, description));
            // Stewards are written in a separate call on every request, whatever the entity type,
            // and before the attribute set.
            services.getRepository().setStewards(sess, id, stewardIds);

            // entity types 308 and 350 carry notification and data profiling settings
            if (id_type == 308 || id_type == 350) {
                String notification = params.getString("notification");
                if( notification != null ) {
                    av.add(new AttributeValue((short) 515, notification));
                }
                // Missing profiling parameters fall back to disabled, 1000 profiling rows and 10
                // sample rows. These values are sent to the integration server on every request
                // for types 308 and 350.
                boolean enableDataProfiling = params.getBoolean("enableDataProfiling",false);
                int profilingRowCount = params.getInt("profilingRowCount", 1000);
                int sampleRowCount = params.getInt("sampleRowCount", 10);
                services.getIntegrationServer().setDataProfilingParameters(
                            sess, id, enableDataProfiling, profilingRowCount, sampleRowCount);
            }
            
            // Types 308 and 350 each add one more optional attribute: 521 from
            // propagateDocumentation for 308, and 516 from autoArchive for 350.
            if (id_type == 308) {
                String propagate = params.getString("propagateDocumentation");
                if( propagate != null ) {
                    av.add(new AttributeValue((short) 521,propagate));
                }
            }
            if (id_type == 350) {
                String autoArchive = params.getString("autoArchive");
                if (autoArchive != null) {
                    av.add(new AttributeValue((short) 516, autoArchive));
                }
                // Naming standards are saved only when a category was given. The prefix and suffix
                // strings are turned into lists by NamingStandards.toList, and the three flags
                // default to true.
                if( category!=null ) {
                    NamingStandards ns = new NamingStandards();
                    ns.setCategory(category);
                    ns.setPrefixes(NamingStandards.toList(params.getString("prefix")));
                    ns.setSuffixes(NamingStandards.toList(params.getString("suffix")));
                    ns.setCapitalize(params.getBoolean("capitalize", true));
                    ns.setCommonPrefix(params.getBoolean("commonPrefix", true));
                    ns.setSupervisedLearning(params.getBoolean("supervisedLearning", true));
                    services.getPhysicalDataModel().setNamingStandards(sess, id, ns);
                }
            }
            
            // If the object is a VersionedObject and contains a property,
            // set it on the latest revision; If the object is a Revision,
            // set it on the object
            if (autoMaintenance != null) {
                // For type 169 the value joins the main batch on this object. For type 168 it is
                // written at once to the object returned by getLatestVersion, and skipped if there
                // is none. All other types ignore the parameter.
                if (id_type == 169) {
                    av.add(new AttributeValue((short) 341, autoMaintenance));
                }
                else if (id_type == 168) {
                    ObjectIdentifier latest = repository.getLatestVersion(sess, id);
                    if (latest != null)
                        repository.set(sess, latest, new AttributeValue[] { new AttributeValue((short) 341, autoMaintenance) });
                }
            }
            
            // apply the set command
            repository.set(sess, id, av.toArray(new AttributeValue[av.size()]));
            
            // apply Repository Content Parameters if required
            if( onCreateChildScript!=null || onDeleteScript!=null || onUpdateScript!=null ) {
                // The three script parameters are stored on a separate content-parameters object,
                // not on the target, and only if at least one of them was sent.
                List<AttributeValue> contav = new ArrayList<AttributeValue>();
                ObjectDefinition contentParms = repository.singleList(sess, id, new short[] { 903 }, null);
                ObjectIdentifier contentParmsId = null;
                // The first link of the 903 list is reused when there is one. Otherwise a new type
                // 292 object, named from its element type, is created with id passed as the last
                // argument to create.
                if( contentParms!=null && contentParms.getLinks()!=null )
                    contentParmsId = contentParms.getLinks()[0].getObject();
                else contentParmsId = repository.create(sess, (short) 292, MIRElementType.toString((short) 292), null, id);
                // As in the main batch, only the scripts that were sent go into contav, under
                // attributes 371, 372 and 373.
                if( onCreateChildScript!=null )
                    contav.add(new AttributeValue((short) 371, onCreateChildScript));
                if( onDeleteScript!=null )
                    contav.add(new AttributeValue((short) 372, onDeleteScript));
                if( onUpdateScript!=null )
                    contav.add(new AttributeValue((short) 373, onUpdateScript));
                repository.set(sess, contentParmsId, contav.toArray(new AttributeValue[contav.size()]));
            }
            
        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);
        } catch (LicenseException e) {
            throw new CommandFaultException(e);
        } catch (ServiceException e) {
            // ServiceException is the one case turned into an alert, and it carries only the
            // message; the other three are wrapped whole as faults.
            throw new CommandAlertException(e.getMessage());
        }

        // No JSON body is built; the method returns null once all updates have been issued.
        return null;
    }
}

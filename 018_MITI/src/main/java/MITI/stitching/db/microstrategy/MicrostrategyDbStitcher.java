package MITI.stitching.db.microstrategy;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.Services;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.connection.impl.stitching.StitchingUtil;
import MITI.server.services.connection.internal.ConnectionInternal;
import MITI.server.services.connection.internal.DataPackagingNode;
import MITI.server.services.repository.ModelInfo;
import MITI.stitching.base.StitchingOptions;
import MITI.stitching.microstrategy.MicrostrategyStitcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Database stitcher for MicroStrategy models. Compares data between two
 * database models.
 */
public class MicrostrategyDbStitcher extends MicrostrategyStitcher<MicrostrategyDbStitchableObject, ServiceException> {

	protected Services services; // The services object

	protected SessionHandle sessionId; // The sessionId

	/**
	 * Constructor for the <code>MicrostrategyDbStitcher</code> class.
	 *
	 * @param services The services object.
	 * @param sessionId The session id.
	 * @param options The stitching options.
	 */
	public MicrostrategyDbStitcher(Services services, SessionHandle sessionId, StitchingOptions options) {
		super(options);
		this.services = services;
		this.sessionId = sessionId;
	}

	@Override
	public String getPath(MicrostrategyDbStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException {
		return StitchingUtil.getDisplayEntityPath(services.getRepository(), sessionId, object.getObjectId());
	}

	/**
	 * These are classifier ids for the report and intelligent cube profiles. Supplier listing only
	 * returns parents of these classifiers.
	 */
	private static final int[] classifiersIds = new int[] {
		MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 1), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 5), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 12), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 39),
		MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 42), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 49), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 52), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 7),
		MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 9), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__REPORT, 48), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 1),
		MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 5), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 14), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 41), 
		MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 44), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 51), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 54), 
		MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 7), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 9), MIRProfileId.getId(ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE, 50) };

	@Override
	@SuppressWarnings("unchecked")
	public Collection<MicrostrategyDbStitchableObject> listChildren(MicrostrategyDbStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException {
		Collection<MicrostrategyDbStitchableObject> clientObjects = new ArrayList<>();
		ConnectionInternal connection = (ConnectionInternal) services.getConnection();
		// Every call looks up the model info again to choose between the supplier and client
		// listings.
		if (isSupplier(object)) {
			// When listing the objects for supplier models we look for the child nodes
			// of the MicroStrategy classifiers given by the profile ids.
			for (DataPackagingNode parentNode : connection.getChildDataPackagingNodes(sessionId, object.getObjectId(), classifiersIds, null, true, false)) {
				List<MicrostrategyDbStitchableObject> children = new ArrayList<>();
				// Supplier grandchildren are filtered by type 2 and keyed by their physical name,
				// which is passed as the alternate name.
				for (DataPackagingNode node: connection.getChildDataPackagingNodes(sessionId, parentNode.getObjectId(), null, new int[] { 2 }, true, false)) {
					children.add(new MicrostrategyDbStitchableObject(node.getObjectId(), node.getName(), node.getType(), node.getPhysicalName(), null, node.getFlags()));
				}
				// The parent is named by its physical name when that name is non-empty.
				MicrostrategyDbStitchableObject clientObject = new MicrostrategyDbStitchableObject(parentNode.getObjectId(), parentNode.getName(), parentNode.getType(), parentNode.getPhysicalName());
				// Children are attached here, so the stitcher gets a two-level tree from a single
				// call.
				clientObject.setChildren(children);
				clientObjects.add(clientObject);
			}
		} else {
			// When listing the objects for client models we look at all child nodes
			// and keep their native ids.
			for (DataPackagingNode parentNode : connection.getChildDataPackagingNodes(sessionId, object.getObjectId(), null, null, true, false)) {
				List<MicrostrategyDbStitchableObject> children = new ArrayList<>();
				// Client grandchildren are listed with the opposite boolean options to the
				// supplier side. They are keyed by their native id, which is passed as the
				// external id.
				for (DataPackagingNode node: connection.getChildDataPackagingNodes(sessionId, parentNode.getObjectId(), null, null, false, true)) {
					children.add(new MicrostrategyDbStitchableObject(node.getObjectId(), node.getName(), node.getType(), null, node.getNativeId(), node.getFlags()));
				}
				MicrostrategyDbStitchableObject clientObject = new MicrostrategyDbStitchableObject(parentNode.getObjectId(), parentNode.getName(), parentNode.getType(), parentNode.getPhysicalName());
				clientObject.setChildren(children);
				clientObjects.add(clientObject);
			}
		}
		return clientObjects;
	}

	/**
	 * Returns whether the object belongs to a supplier model or to a client model
	 *
	 * @param object The object.
	 * @return Whether the object belongs to a supplier model.
	 * @throws AuthenticationException If an authentication occurs when gathering
	 * data from the repository.
	 * @throws AuthorizationException If an authorization occurs when gathering
	 * data from the repository.
	 * @throws ServiceException If improper parameters are passed.
	 */
	private boolean isSupplier(MicrostrategyDbStitchableObject object) throws AuthenticationException, AuthorizationException, ServiceException{
		// The object id is used to find its model's info.
		ModelInfo model = services.getRepository().getModelInfo(sessionId, object.getObjectId());
		// Only models whose technical profile is intelligent cube or report count as suppliers.
		// Every other profile is treated as a client.
		return model.getTechnicalProfileId() == ProfileIds.MICROSTRATEGY__INTELLIGENT_CUBE || model.getTechnicalProfileId() == ProfileIds.MICROSTRATEGY__REPORT;
	}
}

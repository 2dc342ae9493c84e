/*
 * Turns one lineage trace step into a source entity, a destination entity and three flags read
 * from the destination node.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.lineage.LineageNode;
import MITI.server.services.lineage.util.TraceInfo;

public class UILineageDetailEntry {

	private UIEntity sourceEntity;
	private UIEntity destinationEntity;

	private boolean isUltimate;
	private boolean isPublic;
	private boolean isImmediate;

	public UILineageDetailEntry(TraceInfo traceInfo) {

		LineageNode origin = traceInfo.getOriginFeature();
		LineageNode destination = traceInfo.getDestinationFeature();

		// A missing origin gives a null source entity instead of an exception.
		this.sourceEntity = origin != null ? createEntity(origin) : null;
		// Without a destination, the destination entity stays null and all three flags stay false.
		if (null != destination) {
			this.destinationEntity = createEntity(destination);

			// True when the destination is an ultimate data destination or an ultimate data
			// source, so a node that is only an ultimate source still gives true.
			this.isUltimate = destination._isUltimateDataDestination() || destination._isUltimateDataSource();
			this.isPublic = destination._isPublic();
			this.isImmediate = destination._isImmediate();
		}
	}

	/**
	 * Builds a bare UIEntity with no attributes. It takes the node's name, uses the node itself as
	 * the entity id, and copies the id, system type and display name of the node's entity type,
	 * which therefore must not be null.
	 */
	private UIEntity createEntity (LineageNode traceNode) {
		UIEntity entity = new UIEntity();

		entity.setName(traceNode.getObjectName());
		entity.setEntityId(traceNode);
		entity.setType(traceNode.getEntityType().getId());
		entity.setSystemType(traceNode.getEntityType().getSystemType());
		entity.setDisplayType(traceNode.getEntityType().getDisplayName());

		return entity;
	}

	public UIEntity getSourceEntity() {
		return sourceEntity;
	}

	public void setSourceEntity(UIEntity sourceEntity) {
		this.sourceEntity = sourceEntity;
	}

	public UIEntity getDestinationEntity() {
		return destinationEntity;
	}

	public void setDestinationEntity(UIEntity destinationEntity) {
		this.destinationEntity = destinationEntity;
	}

	public boolean isUltimate() {
		return isUltimate;
	}

	public void setUltimate(boolean isUltimate) {
		this.isUltimate = isUltimate;
	}

	public boolean isPublic() {
		return isPublic;
	}

	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	public boolean isImmediate() {
		return isImmediate;
	}

	public void setImmediate(boolean isImmediate) {
		this.isImmediate = isImmediate;
	}
}

/*
 * Carries one page of navigator nodes plus the total count over all pages for JSON output; the
 * no-argument constructor leaves an empty node list and a count of zero, and the other constructor
 * stores the given list as is.
 */
package MITI.web.mm.actions.navigator;

import MITI.web.mm.models.entity.UINavigatorEntityNode;

import java.util.ArrayList;
import java.util.List;

public class GetNavigatorChildrenNodesResponse {
	private List<UINavigatorEntityNode> nodes = new ArrayList<UINavigatorEntityNode>();
	private int totalCount;

	public GetNavigatorChildrenNodesResponse(List<UINavigatorEntityNode> nodes, int totalCount) {
		this.nodes = nodes;
		this.totalCount = totalCount;
	}
	
	public GetNavigatorChildrenNodesResponse() {
	}

	/**
	 * @return the nodes
	 */
	public List<UINavigatorEntityNode> getNodes() {
		return nodes;
	}

	/**
	 * @return the totalCount
	 */
	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	
}

package MITI.web.common.models;

import java.util.ArrayList;
import java.util.List;

/**
 * What the bridge pages receive for a bridge: its description and its parameters.
 */
public class GetBridgeParamsResponse
{
	private String description;
	private List<BridgeParameterInfo> bridgeParams = new ArrayList<BridgeParameterInfo>();

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public List<BridgeParameterInfo> getBridgeParams()
	{
		return bridgeParams;
	}
}

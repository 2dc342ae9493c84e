package MITI.sdk;

import java.util.SortedSet;

/**
 * A summary of the maps from source features to a destination feature.
 */
public class MIRSummaryMap extends MIRModelObject
{
	public MIRSummaryMap()
	{
	}

	public SortedSet<MIRFeature> getControlFeatures()
	{
		return getLinks("ControlFeature");
	}

	public SortedSet<MIRFeature> getDataControlFeatures()
	{
		return getLinks("DataControlFeature");
	}

	public MIRFeature getDestinationFeature()
	{
		return (MIRFeature) getLink("DestinationFeature");
	}

	public String getOperation()
	{
		return getString("Operation");
	}

	public SortedSet<MIRFeature> getSourceFeatures()
	{
		return getLinks("SourceFeature");
	}
}

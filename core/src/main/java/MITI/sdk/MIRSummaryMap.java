/*
 * Records one summarised mapping as named links: its source features, single destination feature,
 * and control and data-control features. Its operation text is kept as an attribute.
 */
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

	public boolean addDestinationFeature(MIRFeature value)
	{
		return addLink("DestinationFeature", value);
	}

	public boolean addSourceFeature(MIRFeature value)
	{
		return addLink("SourceFeature", value);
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
		// A single-link read of the same DestinationFeature link that addDestinationFeature
		// writes.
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

	public boolean setOperation(String value)
	{
		return set("Operation", value);
	}
}

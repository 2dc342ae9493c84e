/*
 * Strips the markers from the parameter name the base finder returns, so that #name# and @name
 * both give name.
 */
package MITI.bridges.cloudera.navigator.postprocess;

import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;

/**
 * Finds the parameters of Navigator operations, written #name# or @name, by their names.
 */
public class ClouderaNavigatorSimpleParameterFinder extends MIRSimpleParameterFinder {

	public ClouderaNavigatorSimpleParameterFinder(String startParam, String endParam, String separators) {
		super(startParam, endParam, separators);
	}

	@Override
	public String findParameter(String sourceCode, MIRParameterFinder.Positions position) {
		String name = super.findParameter(sourceCode, position);
		// A lone "#" or a "#name" without a closing # is kept whole, and only one leading @ goes,
		// so "@@x" gives "@x".
		if (name.length() > 1 && name.startsWith("#") && name.endsWith("#"))
			name = name.substring(1, name.length() - 1);
		else if (name.startsWith("@"))
			name = name.substring(1);
		return name;
	}
}

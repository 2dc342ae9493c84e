package MITI.awsglue.transforms;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.GenericImport;

/**
 * Filter.apply(frame, f): the frame's rows kept by the function, its columns passed through.
 */
public class Filter_apply extends GenericImport {

	public Filter_apply(MIRAwsGlueClient client) {
		super(client, "Filter");
	}
}

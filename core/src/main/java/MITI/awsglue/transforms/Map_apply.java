package MITI.awsglue.transforms;

import MITI.bridges.glue.Import.MIRAwsGlueClient;
import MITI.bridges.glue.Import.converter.GenericImport;

/**
 * Map.apply(frame, f) (and Relationalize.apply): the frame's records through the function, its
 * columns passed through.
 */
public class Map_apply extends GenericImport {

	public Map_apply(MIRAwsGlueClient client) {
		super(client, "Map");
	}
}

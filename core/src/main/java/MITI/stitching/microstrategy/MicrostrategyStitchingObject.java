package MITI.stitching.microstrategy;

/**
 * An object a MicroStrategy stitching matches: a supplier attribute by its alternate (physical)
 * name, a client attribute by the id it keeps of it (its external id).
 */
public interface MicrostrategyStitchingObject
{
	String getAlternateName();

	String getExternalId();
}

package MITI.bridges.spark.common;

import MITI.MIRException;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeatureMap;
import MITI.util.log.MIRLogger;

/**
 * Reads the condition of a filter (DataFrame.filter with a SQL string): a condition with no
 * column is refused.
 */
public class FilterParser extends SparkSqlParser {

	public FilterParser(MIRLogger logger, MIRDiModel model) {
		super(logger, model);
	}

	@Override
	public void parse(MIRFeatureMap map) throws MIRException {
		if (map.getOperation() == null || columns(map.getOperation()).isEmpty()) {
			throw new MIRException("No column in condition: " + map.getOperation());
		}
		super.parse(map);
	}
}

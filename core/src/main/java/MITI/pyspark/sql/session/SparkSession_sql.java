/*
 * Records the data frame of a SparkSession.sql call by passing its sqlQuery argument to
 * Transformations.sql.
 */
package MITI.pyspark.sql.session;

import MITI.bridges.spark.Import.SparkUtil;
import MITI.bridges.spark.common.Transformations;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;

import java.util.Collections;
import java.util.List;

/**
 * SparkSession.sql(sqlQuery): the data frame of the query, read from the tables it names.
 */
public class SparkSession_sql extends TransformationHandlerBase {

	@Override
	protected List<MIRObject> handle(List<? extends ExecutionAtom> arguments, ExecutionAtom obj, MIRModel model) {
		String sql = SparkUtil.getStringArgument(arguments, "sqlQuery");
		// A null query yields an empty list, so no model objects are made for it.
		return sql == null ? Collections.emptyList() : Transformations.sql(sql, (MIRDiModel) model);
	}
}

"""pyspark.sql.session: the entry point of Spark SQL."""
from pyspark.sql.readwriter import DataFrameReader
from pyspark.sql.dataframe import DataFrame


class SparkSession:
    class Builder:
        def appName(self, name) -> "SparkSession.Builder":
            ...

        def master(self, master) -> "SparkSession.Builder":
            ...

        def config(self, key=None, value=None, conf=None) -> "SparkSession.Builder":
            ...

        def enableHiveSupport(self) -> "SparkSession.Builder":
            ...

        def getOrCreate(self) -> "SparkSession":
            ...

    builder = Builder()

    @property
    def read(self) -> DataFrameReader:
        ...

    def sql(self, sqlQuery) -> DataFrame:
        ...

    def table(self, tableName) -> DataFrame:
        ...

    def stop(self):
        ...

"""pyspark.sql: the classes of Spark SQL."""
from pyspark.sql.column import Column
from pyspark.sql.readwriter import DataFrameReader, DataFrameWriter
from pyspark.sql.group import GroupedData
from pyspark.sql.dataframe import DataFrame
from pyspark.sql.session import SparkSession

"""awsglue.context: the Glue context of a job."""
from awsglue.dynamicframe import DynamicFrame, DynamicFrameReader, DynamicFrameWriter
from pyspark.sql.session import SparkSession


class GlueContext:
    def __init__(self, sparkContext, **options):
        ...

    @property
    def create_dynamic_frame(self) -> DynamicFrameReader:
        ...

    @property
    def write_dynamic_frame(self) -> DynamicFrameWriter:
        ...

    @property
    def spark_session(self) -> SparkSession:
        ...

    def create_dynamic_frame_from_catalog(self, database=None, table_name=None, **kwargs) -> DynamicFrame:
        ...

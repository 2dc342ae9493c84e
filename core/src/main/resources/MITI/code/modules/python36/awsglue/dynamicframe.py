"""awsglue.dynamicframe: dynamic frames, their reader and their writer."""
from pyspark.sql.dataframe import DataFrame


class DynamicFrame:
    def toDF(self, options=None) -> DataFrame:
        ...

    @classmethod
    def fromDF(cls, dataframe, glue_ctx, name) -> "DynamicFrame":
        ...

    def resolveChoice(self, specs=None, choice="", database=None, table_name=None) -> "DynamicFrame":
        ...

    def count(self) -> int:
        ...


class DynamicFrameReader:
    def from_catalog(self, database=None, table_name=None, redshift_tmp_dir="", transformation_ctx="", push_down_predicate="", additional_options={}, catalog_id=None, **kwargs) -> DynamicFrame:
        ...

    def from_options(self, connection_type, connection_options={}, format=None, format_options={}, transformation_ctx="", **kwargs) -> DynamicFrame:
        ...


class DynamicFrameWriter:
    def from_catalog(self, frame, database=None, table_name=None, redshift_tmp_dir="", transformation_ctx="", additional_options={}, catalog_id=None, **kwargs) -> DynamicFrame:
        ...

    def from_options(self, frame, connection_type, connection_options={}, format=None, format_options={}, transformation_ctx="") -> DynamicFrame:
        ...

"""pyspark.sql.dataframe: a data frame."""
from pyspark.sql.column import Column
from pyspark.sql.readwriter import DataFrameWriter
from pyspark.sql.group import GroupedData


class DataFrame:
    @property
    def write(self) -> DataFrameWriter:
        ...

    def __getattr__(self, name) -> Column:
        ...

    def __getitem__(self, item) -> Column:
        ...

    def select(self, *cols) -> "DataFrame":
        ...

    def join(self, other, on=None, how=None) -> "DataFrame":
        ...

    def filter(self, condition) -> "DataFrame":
        ...

    def where(self, condition) -> "DataFrame":
        ...

    def withColumn(self, colName, col) -> "DataFrame":
        ...

    def union(self, other) -> "DataFrame":
        ...

    def sort(self, *cols, **kwargs) -> "DataFrame":
        ...

    def orderBy(self, *cols, **kwargs) -> "DataFrame":
        ...

    def groupBy(self, *cols) -> GroupedData:
        ...

    def alias(self, alias) -> "DataFrame":
        ...

    def distinct(self) -> "DataFrame":
        ...

    def cache(self) -> "DataFrame":
        ...

    def limit(self, num) -> "DataFrame":
        ...

    def show(self, n=20, truncate=True):
        ...

    def count(self) -> int:
        ...

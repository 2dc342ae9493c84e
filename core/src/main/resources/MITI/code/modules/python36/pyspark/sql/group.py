"""pyspark.sql.group: a grouped data frame."""


class GroupedData:
    def agg(self, *exprs) -> "DataFrame":
        ...

    def count(self) -> "DataFrame":
        ...

"""pyspark.sql.group: a grouped data frame."""


class GroupedData:
    def agg(self, *exprs) -> "DataFrame":
        ...

    def count(self) -> "DataFrame":
        ...

    def max(self, *cols) -> "DataFrame":
        ...

    def min(self, *cols) -> "DataFrame":
        ...

    def sum(self, *cols) -> "DataFrame":
        ...

    def avg(self, *cols) -> "DataFrame":
        ...

    def mean(self, *cols) -> "DataFrame":
        ...

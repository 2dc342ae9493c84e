"""pyspark.sql.column: a column expression."""


class Column:
    def alias(self, *alias) -> "Column":
        ...

    def cast(self, dataType) -> "Column":
        ...

    def asc(self) -> "Column":
        ...

    def desc(self) -> "Column":
        ...

    def isNull(self) -> "Column":
        ...

    def isNotNull(self) -> "Column":
        ...

"""pyspark.sql.functions: the functions of column expressions."""
from pyspark.sql.column import Column


def col(col) -> Column:
    ...


def column(col) -> Column:
    ...


def lit(col) -> Column:
    ...


def upper(col) -> Column:
    ...


def lower(col) -> Column:
    ...


def concat(*cols) -> Column:
    ...


def sum(col) -> Column:
    ...


def max(col) -> Column:
    ...


def min(col) -> Column:
    ...


def count(col) -> Column:
    ...

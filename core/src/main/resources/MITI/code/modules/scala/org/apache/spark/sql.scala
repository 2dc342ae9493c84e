// org.apache.spark.sql: the classes of Spark SQL (a data frame is a Dataset).
package org.apache.spark.sql

class Column {
  def alias(alias: String): Column = null
  def as(alias: String): Column = null
  def cast(to: String): Column = null
  def asc: Column = null
  def desc: Column = null
}

class SparkSession {
  def read: DataFrameReader = null
  def sql(sqlQuery: String): Dataset = null
  def table(tableName: String): Dataset = null
  def stop(): Unit = null
}

object SparkSession {
  def builder(): Builder = null
}

class Builder {
  def appName(name: String): Builder = null
  def master(master: String): Builder = null
  def config(key: String, value: String): Builder = null
  def enableHiveSupport(): Builder = null
  def getOrCreate(): SparkSession = null
}

class DataFrameReader {
  def format(source: String): DataFrameReader = null
  def option(key: String, value: Any): DataFrameReader = null
  def options(options: Map[String, String]): DataFrameReader = null
  def schema(schema: Any): DataFrameReader = null
  def load(path: String): Dataset = null
  def csv(path: String): Dataset = null
  def json(path: String): Dataset = null
  def parquet(paths: String*): Dataset = null
  def orc(path: String): Dataset = null
  def text(path: String): Dataset = null
  def table(tableName: String): Dataset = null
}

class DataFrameWriter {
  def mode(saveMode: String): DataFrameWriter = null
  def format(source: String): DataFrameWriter = null
  def option(key: String, value: Any): DataFrameWriter = null
  def partitionBy(colNames: String*): DataFrameWriter = null
  def save(path: String): Unit = null
  def csv(path: String): Unit = null
  def json(path: String): Unit = null
  def parquet(path: String): Unit = null
  def orc(path: String): Unit = null
  def text(path: String): Unit = null
  def saveAsTable(name: String): Unit = null
  def insertInto(tableName: String): Unit = null
}

class Dataset {
  def write: DataFrameWriter = null
  def apply(colName: String): Column = null
  def col(colName: String): Column = null
  def select(cols: Column*): Dataset = null
  def join(other: Dataset, on: Any = null, how: String = null): Dataset = null
  def filter(condition: Any): Dataset = null
  def where(condition: Any): Dataset = null
  def withColumn(colName: String, col: Column): Dataset = null
  def union(other: Dataset): Dataset = null
  def groupBy(cols: String*): RelationalGroupedDataset = null
  def sort(cols: Column*): Dataset = null
  def orderBy(cols: Column*): Dataset = null
  def alias(alias: String): Dataset = null
  def as(alias: String): Dataset = null
  def distinct(): Dataset = null
  def cache(): Dataset = null
  def limit(n: Int): Dataset = null
  def show(): Unit = null
  def count(): Long = null
}

class RelationalGroupedDataset {
  def max(cols: String*): Dataset = null
  def min(cols: String*): Dataset = null
  def sum(cols: String*): Dataset = null
  def avg(cols: String*): Dataset = null
  def mean(cols: String*): Dataset = null
}

object functions {
  def col(colName: String): Column = null
  def lit(literal: Any): Column = null
  def upper(e: Column): Column = null
  def lower(e: Column): Column = null
  def concat(exprs: Column*): Column = null
  def sum(e: Column): Column = null
  def max(e: Column): Column = null
  def min(e: Column): Column = null
  def count(e: Column): Column = null
}

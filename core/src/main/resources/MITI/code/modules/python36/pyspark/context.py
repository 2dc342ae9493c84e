"""pyspark.context: the Spark context."""


class SparkContext:
    def __init__(self, master=None, appName=None, conf=None):
        ...

    @classmethod
    def getOrCreate(cls, conf=None) -> "SparkContext":
        ...

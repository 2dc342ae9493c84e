"""awsglue.transforms.dynamicframe_filter."""
from awsglue.dynamicframe import DynamicFrame


class Filter:
    @classmethod
    def apply(cls, frame, f, transformation_ctx="", info="", stageThreshold=0, totalThreshold=0) -> DynamicFrame:
        ...

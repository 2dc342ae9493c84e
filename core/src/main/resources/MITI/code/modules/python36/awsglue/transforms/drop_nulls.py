"""awsglue.transforms.drop_nulls."""
from awsglue.dynamicframe import DynamicFrame


class DropNullFields:
    @classmethod
    def apply(cls, frame, transformation_ctx="", info="", stageThreshold=0, totalThreshold=0, **kwargs) -> DynamicFrame:
        ...

"""awsglue.transforms.unbox."""
from awsglue.dynamicframe import DynamicFrame


class Unbox:
    @classmethod
    def apply(cls, frame, transformation_ctx="", info="", stageThreshold=0, totalThreshold=0, **kwargs) -> DynamicFrame:
        ...

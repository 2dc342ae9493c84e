"""awsglue.transforms.resolve_choice."""
from awsglue.dynamicframe import DynamicFrame


class ResolveChoice:
    @classmethod
    def apply(cls, frame, transformation_ctx="", info="", stageThreshold=0, totalThreshold=0, **kwargs) -> DynamicFrame:
        ...

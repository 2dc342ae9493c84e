"""awsglue.transforms.apply_mapping."""
from awsglue.dynamicframe import DynamicFrame


class ApplyMapping:
    @classmethod
    def apply(cls, frame, mappings, case_sensitive=False, transformation_ctx="", info="", stageThreshold=0, totalThreshold=0) -> DynamicFrame:
        ...

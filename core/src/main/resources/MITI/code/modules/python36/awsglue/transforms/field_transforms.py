"""awsglue.transforms.field_transforms."""
from awsglue.dynamicframe import DynamicFrame


class RenameField:
    @classmethod
    def apply(cls, frame, old_name, new_name, transformation_ctx="", info="", stageThreshold=0, totalThreshold=0) -> DynamicFrame:
        ...


class Join:
    @classmethod
    def apply(cls, frame1, frame2, keys1, keys2, transformation_ctx="") -> DynamicFrame:
        ...


class DropFields:
    @classmethod
    def apply(cls, frame, paths, transformation_ctx="", info="", stageThreshold=0, totalThreshold=0) -> DynamicFrame:
        ...


class SelectFields:
    @classmethod
    def apply(cls, frame, paths, transformation_ctx="", info="", stageThreshold=0, totalThreshold=0) -> DynamicFrame:
        ...

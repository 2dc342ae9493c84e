"""awsglue.transforms: the transforms of dynamic frames."""
from awsglue.dynamicframe import DynamicFrame
from awsglue.transforms.apply_mapping import ApplyMapping
from awsglue.transforms.field_transforms import RenameField, Join, DropFields, SelectFields
from awsglue.transforms.dynamicframe_filter import Filter
from awsglue.transforms.drop_nulls import DropNullFields
from awsglue.transforms.resolve_choice import ResolveChoice
from awsglue.transforms.unbox import Unbox


class Map:
    @classmethod
    def apply(cls, frame, f, transformation_ctx="", info="", stageThreshold=0, totalThreshold=0) -> DynamicFrame:
        ...


class Relationalize:
    @classmethod
    def apply(cls, frame, staging_path=None, name="roottable", options=None, transformation_ctx="", info="", stageThreshold=0, totalThreshold=0) -> DynamicFrame:
        ...

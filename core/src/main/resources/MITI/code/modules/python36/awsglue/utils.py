"""awsglue.utils: the arguments of a job."""


def getResolvedOptions(args, options) -> dict:
    ...

"""awsglue.job: a job run."""


class Job:
    def __init__(self, glue_context):
        ...

    def init(self, job_name, args=None):
        ...

    def commit(self):
        ...

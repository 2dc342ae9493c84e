"""AWS Glue's library of ETL jobs."""

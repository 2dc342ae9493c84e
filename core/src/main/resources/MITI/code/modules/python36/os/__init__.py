"""The os module: its path functions."""
import os.path


def getenv(key, default=None) -> str:
    ...

"""Python's built-in names that the analyzed code uses (loaded into every module)."""


def print(*values, sep=None, end=None):
    ...


def open(file, mode="r", encoding=None):
    ...

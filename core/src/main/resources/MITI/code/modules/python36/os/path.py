"""os.path: the joins of paths (computed by the interpreter)."""


def join(a, *p) -> str:
    ...


def dirname(p) -> str:
    ...


def basename(p) -> str:
    ...


def abspath(p) -> str:
    ...

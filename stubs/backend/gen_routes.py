# Stand-in for the company backend: makes routes.tsv, the table of reply shapes that StubBackend reads.
# It reads the app's RxHttp calls (mode/api/*Service.kt and any other file that calls RxHttp.post*/get),
# resolves constant paths from mode/api/*Api.kt, takes the reply type from toFlow<T>/toAwait<T>/
# toFlowResponse<T>/toAwaitResponse<T>/wrapResponseParse<T>/typeOf<T>/Parser<T>, and turns the type into
# a data shape by looking at the class that declares it.
#
# Run from the repository root:  python3 stubs/backend/gen_routes.py
# Columns: path, shape, list field, total field, button fields, reply type, where.
#   shape: string | number | bool | list | page | object, or two of them joined by "|" for a path read in two shapes
#   page:  an object whose list field holds the rows (and total field the count, if it has one)
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC = os.path.join(ROOT, "src", "main", "java")
OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "routes.tsv")

CALL = re.compile(r"RxHttp\s*\.(postForm|postJson|postInteriorParam|postEncryptForm|get)\(\s*([^)]*?)\s*\)")
TYPE_AT = re.compile(r"(?:toFlowResponse|toAwaitResponse|toFlow|toAwait|wrapResponseParse|responseParser|typeOf|Parser)\s*<")
CONST = re.compile(r"const\s+val\s+(\w+)\s*(?::\s*String)?\s*=\s*\"([^\"]*)\"")
LIST_TYPES = ("List", "ArrayList", "MutableList", "Array", "Collection", "Set", "HashSet")
NUMBER_TYPES = ("Int", "Long", "Double", "Float", "Short", "Number", "BigDecimal", "Integer")


def read(path):
    with open(path, encoding="utf-8", errors="replace") as f:
        return f.read()


def sources():
    for d, _, files in os.walk(SRC):
        for name in files:
            if name.endswith(".kt"):
                yield os.path.join(d, name)


def generic_at(text, i):
    """Text of the balanced <...> that starts at text[i] == '<'."""
    depth = 0
    for j in range(i, len(text)):
        if text[j] == "<":
            depth += 1
        elif text[j] == ">":
            depth -= 1
            if depth == 0:
                return re.sub(r"\s+", "", text[i + 1:j])
    return None


def strip_type(t):
    t = t.rstrip("?")
    if t.startswith("out") or t.startswith("in"):
        t = re.sub(r"^(out|in)(?=[A-Z])", "", t)
    return t


def outer(t):
    t = strip_type(t)
    return t.split("<", 1)[0].split(".")[-1]


def parens_at(text, i):
    depth = 0
    for j in range(i, len(text)):
        if text[j] == "(":
            depth += 1
        elif text[j] == ")":
            depth -= 1
            if depth == 0:
                return text[i + 1:j]
    return ""


def split_top(s):
    parts, depth, cur = [], 0, ""
    for c in s:
        if c in "<([{":
            depth += 1
        elif c in ">)]}":
            depth -= 1
        if c == "," and depth == 0:
            parts.append(cur)
            cur = ""
        else:
            cur += c
    parts.append(cur)
    return parts


def class_fields(texts):
    """Class name -> list of (field, type) from primary constructors and body val/var lines."""
    decl = re.compile(r"\bclass\s+(\w+)\s*(?:<[^>]*>)?\s*(?:(?:private|internal|public)?\s*constructor\s*)?\(")
    fields = {}
    for text in texts:
        for m in decl.finditer(text):
            params = parens_at(text, m.end() - 1)
            out = []
            for p in split_top(params):
                pm = re.search(r"\b(?:val|var)\s+(\w+)\s*:\s*([^=]+)", p)
                if pm:
                    out.append((pm.group(1), re.sub(r"\s+", "", pm.group(2))))
            # body properties up to the next class declaration
            rest = text[m.end():]
            nxt = re.search(r"\n\s*(?:data\s+|open\s+|abstract\s+)?class\s", rest)
            body = rest[:nxt.start()] if nxt else rest
            for bm in re.finditer(r"^\s{4}(?:@\w+\s+)?(?:(?:private|protected|internal|public)\s+)?(?:var|val)\s+(\w+)\s*:\s*([\w.<>?, ]+)", body, re.M):
                out.append((bm.group(1), re.sub(r"\s+", "", bm.group(2))))
            byname = {}
            for n, ft in out:
                byname.setdefault(n, ft)
            fields.setdefault(m.group(1), list(byname.items()))
    return fields


def shape_of(t, fields):
    """(shape, list field, total field, button fields) for a reply type."""
    o = outer(t)
    if o == "String":
        return "string", "", "", ""
    if o in NUMBER_TYPES:
        return "number", "", "", ""
    if o == "Boolean":
        return "bool", "", "", ""
    if o in LIST_TYPES:
        return "list", "", "", ""
    if o not in fields:
        # a bean missing from the tree: its callers read .rows, so it is a page
        return ("page", "rows", "total", "") if o.endswith("ListResponse") else ("object", "", "", "")
    fs = fields[o]
    lists = [(n, ft) for n, ft in fs if outer(ft) in LIST_TYPES]
    buttons = [n for n, ft in lists if "UserRightsButtonList" in ft]
    rows = [n for n, ft in lists if n not in buttons]
    totals = [n for n, ft in fs if n in ("total", "count", "totalCount", "records") and outer(ft) in NUMBER_TYPES]
    if len(rows) == 1 and (totals or "rows" in rows or len(fs) == 1 + len(buttons)):
        row = "rows" if "rows" in rows else rows[0]
        return "page", row, totals[0] if totals else "", ",".join(buttons)
    return "object", "", "", ",".join(buttons)


def main():
    files = list(sources())
    texts = {f: read(f) for f in files}
    consts = {}
    for f, text in texts.items():
        if f.endswith("Api.kt"):
            obj = os.path.basename(f)[:-3]
            for m in CONST.finditer(re.sub(r"=\s*\n\s*\"", '= "', text)):
                consts[obj + "." + m.group(1)] = m.group(2)
                consts.setdefault(m.group(1), m.group(2))
    fields = class_fields(texts.values())
    routes = {}
    unresolved = []
    for f, text in sorted(texts.items()):
        if "RxHttp." not in text:
            continue
        calls = list(CALL.finditer(text))
        for k, m in enumerate(calls):
            arg = m.group(2).strip()
            if arg.startswith('"') and arg.endswith('"') and "$" not in arg:
                path = arg[1:-1]
            elif arg in consts:
                path = consts[arg]
            else:
                unresolved.append("%s: RxHttp.%s(%s)" % (os.path.relpath(f, SRC), m.group(1), arg))
                continue
            if not path.startswith("/"):
                path = "/" + path
            fm = None
            for fm in re.finditer(r"\bfun\s+(?:<[^>]*>\s*)?[\w.]+\s*\(", text[:m.start()]):
                pass
            start = fm.start() if fm else -1
            end = calls[k + 1].start() if k + 1 < len(calls) else len(text)
            nf = text.find("\n    fun ", m.end())
            if nf != -1:
                end = min(end, nf)
            window = text[m.end():end]
            tm = TYPE_AT.search(window)
            if not tm:
                # a call chosen in an if/else: the reply type follows the last branch
                window = text[m.end():nf if nf != -1 else len(text)]
                tm = TYPE_AT.search(window)
            t = generic_at(window, tm.end() - 1) if tm else None
            if (t is None or t == "T") and start != -1:
                pm = re.search(r"Parser<", text[start:m.start()])
                if pm:
                    t = generic_at(text, start + pm.end() - 1)
            if (t is None or t == "T") and start != -1:
                # the enclosing function's declared Flow<T> / Deferred<T> / T
                sig = text[start:m.start()]
                rm = re.search(r"\)\s*:\s*(?:Flow|Deferred)?\s*<", sig)
                if rm:
                    t = generic_at(sig, rm.end() - 1)
            if t is None or t == "T":
                t = "?"
            shape = shape_of(t, fields) if t != "?" else ("", "", "", "")
            where = os.path.basename(f)[:-3]
            if path in routes and routes[path][0] and not shape[0]:
                continue
            if path in routes and routes[path][0] in ("page", "list") and shape[0] == "string":
                continue
            old = routes.get(path)
            if old and old[0] and shape[0] and shape[0] not in old[0].split("|"):
                # one path read in two shapes by two callers: both kept ("object|string"), the stand-in picks one per request
                shape = ("|".join(sorted(set(old[0].split("|") + [shape[0]]))),) + tuple(o or n for o, n in zip(old[1:4], shape[1:4]))
                t = old[4] + "|" + t
            if shape[0] == "page" and dict(fields.get(outer(t), [])).get(shape[1]) == "List<String>":
                t += "(%s: List<String>)" % shape[1]
            routes[path] = (shape[0], shape[1], shape[2], shape[3], t, where)
    with open(OUT, "w", encoding="utf-8") as out:
        out.write("# Stand-in for the company backend: reply shapes per path, generated by gen_routes.py from the app's RxHttp calls; do not edit\n")
        out.write("#path\tshape\tlist\ttotal\tbuttons\ttype\twhere\n")
        for path in sorted(routes):
            out.write(path + "\t" + "\t".join(routes[path]) + "\n")
    sys.stderr.write("%d routes, %d calls with a non-constant path\n" % (len(routes), len(unresolved)))
    for u in unresolved:
        sys.stderr.write("  not resolved: " + u + "\n")


if __name__ == "__main__":
    main()

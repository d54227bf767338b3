package results

/** The outcome of a details action: the path of the file it removed. */
class ActionResult(val path: String)

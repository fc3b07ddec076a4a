/*
 * Written for the build (the first commit lacks the class): ImportExportFragment keeps one as its
 * storageCallback, AdResponseCallback(fragment, 24). DispatchRunnable2 names it ClickCallback: its
 * default case hands it on to the naming dialog as the dialog's listener, and its cases 19 and 22
 * read its owner. Nothing in the tree shows what case 24 does when a name is chosen, so it holds
 * only what its caller gives it (the owner and the case) and is no SaveRouteListener yet.
 */
package unnamed

class AdResponseCallback(val owner: Any, val kind: Int)

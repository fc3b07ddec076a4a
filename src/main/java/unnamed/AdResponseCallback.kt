/*
 * Written for the build (the first commit lacks the class): ImportExportFragment keeps one as its
 * storageCallback, AdResponseCallback(fragment, 24). Its only reader, DispatchRunnable2's default
 * case (out of the build), hands it on to a naming dialog; nothing in the tree shows what case 24
 * does, so it holds only what its caller gives it: the owner and the case.
 */
package unnamed

class AdResponseCallback(val owner: Any, val kind: Int)

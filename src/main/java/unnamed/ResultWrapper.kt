package unnamed

/**
 * Written for the build (the first commit lacks it): the tracker's pending request to turn
 * location on (OnStopListener.result); [payload] is a ResultPayload naming the tracker to start
 * again when the answer is OK (RecordRouteActivity.onActivityResult, request 100).
 */
class ResultWrapper(@JvmField val payload: Any?)

/** What a pending ResultWrapper carries: the tracker that asked (an OnStopListener). */
class ResultPayload(@JvmField val tracker: Any)

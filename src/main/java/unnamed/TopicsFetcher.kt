/*
 * Fetches ad topics through the platform TopicsManager by converting the caller's TopicsRequest
 * into a GetTopicsRequest, then mapping the GetTopicsResponse back into a TopicsResult. Each step
 * is open, so a subclass can replace either conversion or the whole fetch.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(
    protected val topicsManager: TopicsManager
) {

    open suspend fun fetchTopics(topicsRequest: TopicsRequest): TopicsResult {
        val request = buildTopicsRequest(topicsRequest)

        // Suspends until the adapter resumes the continuation with the callback's outcome;
        // cancelling the coroutine also ends this wait.
        val response: GetTopicsResponse = suspendCancellableCoroutine { cont ->
            topicsManager.getTopics(
                request,
                CallbackExecutor(2),
                OutcomeReceiverAdapter(cont)
            )
        }

        return toTopicsResult(response)
    }

    open fun buildTopicsRequest(topicsRequest: TopicsRequest): GetTopicsRequest {
        return TopicsRequests
            .toPlatformRequest(topicsRequest)
    }

    open fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
        // Copies each platform topic's taxonomy version, model version and ID into a TopicEntry,
        // keeping the response order, next to the fixed TopicDefaults.EMPTY value.
        return TopicsResult(
            TopicDefaults.EMPTY,
            response.topics.map { apiTopic ->
                TopicEntry(
                    apiTopic.taxonomyVersion,
                    apiTopic.modelVersion,
                    apiTopic.topicId,
                )
            }
        )
    }
}

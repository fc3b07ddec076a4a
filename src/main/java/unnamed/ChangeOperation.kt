/*
 * Written for the build: the types SyncPushRoutes.runOperations names (nothing in the tree calls
 * it): the operations, the handler it hands each one to with its index, and the target passed on.
 */
package unnamed

enum class ChangeOperation { SuspendOperation, SyncRoutes, SyncVersion }

interface OperationTarget

interface SyncApiInterface {
    suspend fun uploadLocationRoutes(target: OperationTarget, index: Int)

    suspend fun syncInit(target: OperationTarget, index: Int)
}

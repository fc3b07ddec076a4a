/*
 * Written for the build: the type of SyncTasks.stateHolder, which nothing reads.
 */
package unnamed

class SyncStateHolder

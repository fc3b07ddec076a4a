/*
 * Lazily creates one instance from a one-argument factory, using double-checked locking on the
 * volatile field. The first call's argument wins, later arguments are ignored, and the factory
 * reference is dropped once it has been used.
 */
package com.ralvedor.helpers

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T){
    private var creator : ((A) -> T)? = creator
    @Volatile private var instance : T? = null

    fun getInstance(arg: A): T{
        val instancee = instance
        if (instancee != null) return instancee

        return synchronized(this) {
            val instances = instance
            if (instances != null) instances
            else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }

        }
    }
}

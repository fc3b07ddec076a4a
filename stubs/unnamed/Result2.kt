/*
 * Stand-in for kotlin.Result's success, as R8 left it callable from Java under this invented name:
 * the value wrapped in a successful Result.
 */
package unnamed

object Result2 {
    @JvmStatic
    fun success(value: Any?): Any = Result.success(value)
}

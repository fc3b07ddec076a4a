/*
 * Written for the build: SyncApiRepository (Java, as recovered) returns a kotlin.Result in its
 * unboxed form, the value or a Result.Failure, as Object, where the Kotlin original returned
 * Result. asResult() boxes it back, so its Kotlin callers can use Result's functions on it.
 */
package unnamed

private val boxResult = Result::class.java.getMethod("box-impl", Any::class.java)

@Suppress("UNCHECKED_CAST")
fun <T> Any?.asResult(): Result<T> = boxResult.invoke(null, this) as Result<T>

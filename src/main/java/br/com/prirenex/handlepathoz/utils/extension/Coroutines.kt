/*
 * Reports which lifecycle state a coroutine Job is in by requiring one exact combination of
 * isActive, isCompleted and isCancelled.
 */
package br.com.prirenex.handlepathoz.utils.extension

import kotlinx.coroutines.Job

val Job.wasCancelled get() = !isActive and isCompleted and isCancelled
val Job.wasCompleted get() = !isActive and isCompleted and !isCancelled

fun Job.isCompleting(): Boolean = isActive and !isCompleted and !isCancelled
fun Job.isCancelling(): Boolean = !isActive and !isCompleted and isCancelled
fun Job.isNew(): Boolean = !isActive and !isCompleted and !isCancelled

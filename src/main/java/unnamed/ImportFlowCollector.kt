package unnamed

/**
 * Coroutine body of the import screen. Variant 1 runs variant 0 through er5.t with the
 * fragment's view lifecycle owner; variant 0 collects the import view model's state.
 */
class ImportFlowCollector(
    val fragment: ImportRoutesFragment,
    completion: pd0?,
    val variant: Int
) : a94(2, completion), yl1 {

    /**
     * Resume point: 0 on first entry and 1 after suspending. Any other value is an error.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: pd0): pd0 {
        return when (variant) {
            0 -> ImportFlowCollector(fragment, completion, 0)
            else -> ImportFlowCollector(fragment, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val continuation = completion as pd0
        return when (variant) {
            0 -> {
                (create(scope, continuation) as ImportFlowCollector).invokeSuspend(ak4.a)
                // Variant 0 returns COROUTINE_SUSPENDED here whatever invokeSuspend returned.
                qe0.COROUTINE_SUSPENDED
            }
            else -> (create(scope, continuation) as ImportFlowCollector).invokeSuspend(ak4.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        v3.P(result)
                        val importState = fragment.importViewModel.importState
                        // The label is set before collect so a resume enters branch 1.
                        label = 1
                        importState.b.collect(ImportStateHandler(fragment, 2), this)
                        return qe0.COROUTINE_SUSPENDED
                    }
                    1 -> {
                        v3.P(result)
                        // Reaching this point means collect returned. That is treated as invalid
                        // and throws o70.
                        throw o70(0.toByte(), 5)
                    }
                    else -> {
                        ha5.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        v3.P(result)
                        val owner = fragment.viewLifecycleOwner
                        val collector = ImportFlowCollector(fragment, null, 0)
                        label = 1
                        // If er5.t completes without suspending, control falls through to return
                        // ak4.a directly.
                        if (er5.t(owner, collector, this) == qe0.COROUTINE_SUSPENDED) {
                            return qe0.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        v3.P(result)
                    }
                    else -> {
                        ha5.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return ak4.a
            }
        }
    }
}

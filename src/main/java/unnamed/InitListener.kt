package unnamed

/**
 * Written for the build: told when the ad SDKs finished initialising, so a screen can load its
 * banner (DispatchRunnable case 10 calls it on the home screen; the saved-routes list and the home
 * screen implement it).
 */
interface InitListener {
    fun onInitSuccess()
}

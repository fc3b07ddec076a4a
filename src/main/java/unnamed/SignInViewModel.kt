package unnamed

/**
 * Written from its callers: what the sign-in prompt (SignInDialog; RecordRouteActivity opens the
 * same prompt as LoginDialogFragment and hands it its callback) asks of its host when the Google
 * button is tapped: start the Google sign-in, whose result the host sends on to the server.
 */
fun interface SignInViewModel {
    fun onGoogleSignIn()
}

/*
 * Written for the build: the two buttons of RouteLimitReachedDialog (primary: upgrade, secondary:
 * dismiss). The dialog's field was typed JobRegistry, a name the build gives to another class.
 */
package unnamed

interface RouteLimitListener {
    fun onPrimaryClick()
    fun onSecondaryClick()
}

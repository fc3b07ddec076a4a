package unnamed

/**
 * Written for the build: what a screen does with the answer of a billing check
 * (PremiumAction(kind, 0, screen); RecordRouteActivity names it ActionCallback, SettingsViewHolder
 * ActionWrapper). When premium is owned the screen hears it as a purchase result: the settings'
 * restore purchases (AuthListener) as purchased (1), so it thanks the user; the screens' checks
 * (after the prices load, a premium status change, a plan already owned) as unspecified (0), so
 * they only refresh.
 */
class PremiumAction(val kind: Int, val flags: Int, val listener: PurchaseListener) : (Boolean?) -> Unit {
    override fun invoke(owned: Boolean?) {
        if (owned == true) listener.onPurchaseResult(if (listener is AuthListener) 1 else 0)
    }
}

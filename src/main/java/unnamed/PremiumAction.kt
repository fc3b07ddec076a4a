package unnamed

/**
 * Written for the build: what a screen does with the answer of a billing check
 * (PremiumAction(kind, 0, screen); RecordRouteActivity names it ActionCallback, SettingsViewHolder
 * ActionWrapper). When premium is owned the screen hears it as a purchase result: kind 2 (restore
 * purchases, and the check after the prices load) as purchased (1), so it thanks the user; kind 1
 * (a premium status change) as unspecified (0), so it only refreshes.
 */
class PremiumAction(val kind: Int, val flags: Int, val listener: PurchaseListener) : (Boolean?) -> Unit {
    override fun invoke(owned: Boolean?) {
        if (owned == true) listener.onPurchaseResult(if (kind == 2) 1 else 0)
    }
}

package unnamed

/**
 * Written for the build: the paywall's plans, as SubscribeDialog selects them. The order is the one
 * the continue button dispatches on (ClickHandler case 1): 0 monthly, 1 yearly, 2 lifetime.
 */
enum class SubscriptionPlan { MONTHLY, YEARLY, LIFETIME }

package unnamed

/**
 * Written for the build (the first commit lacks it): a house text ad of the drawer menu, as the
 * ad server's text ads are cached ("pref_text_ads_cache": text_ad_id, text, redirect_url,
 * icon_url). title is its text; subtitle its icon URL, which the menu entry shows as its icon.
 */
class AdItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val redirectUrl: String,
)

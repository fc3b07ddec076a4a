package unnamed

import org.json.JSONArray

/**
 * Written for the build (the first commit lacks it): the cached house text ads that the drawer
 * menu shows (RecordRouteActivity, when their language, "pref_text_ads_language", is the current
 * one). They are read from the cache the ad fetch writes, "pref_text_ads_cache"; none when it is
 * empty or unreadable.
 */
object AdRepository {
    @JvmField
    var ads: List<AdItem> = load()

    private fun load(): List<AdItem> = try {
        val array = JSONArray(MapPrefs.get("[]", "pref_text_ads_cache") as String)
        (0 until array.length()).map { i ->
            val ad = array.getJSONObject(i)
            AdItem(ad.optString("text_ad_id"), ad.optString("text"), ad.optString("icon_url"), ad.optString("redirect_url"))
        }
    } catch (e: org.json.JSONException) {
        emptyList()
    }
}

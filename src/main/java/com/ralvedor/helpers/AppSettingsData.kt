/*
 * Gson model of the remote app settings, filled by reflection from a JSON object whose keys match
 * the SerializedName values. Every setting except ads is a nullable String that defaults to null.
 * Counts, minutes, version limits and on/off flags therefore arrive as text, and each reader must
 * parse them and handle null when a key is missing from the JSON.
 */
package com.ralvedor.helpers

import com.google.gson.annotations.SerializedName

class AppSettingsData {
    @SerializedName("rating_min_feature_count")
    val ratingMinFeatureCount: String? = null

    @SerializedName("display_update_later_min_app_version")
    val displayUpdateLaterMinAppVersion: String? = null

    @SerializedName("force_update_min_app_version")
    val forceUpdateMinAppVersion: String? = null

    @SerializedName("app_open_ads_cooldown_minutes")
    val appOpenAdsCooldownMinutes: String? = null

    @SerializedName("app_open_ads_count")
    val appOpenAdsCount: String? = null

    @SerializedName("app_open_ads_min_route")
    val appOpenAdsMinRoute: String? = null

    @SerializedName("free_max_route_count")
    val freeMaxRouteCount: String? = null

    @SerializedName("interstitial_ads_cooldown_minutes")
    val interstitialAdsCooldownMinutes: String? = null

    @SerializedName("interstitial_ads_count")
    val interstitialAdsCount: String? = null

    @SerializedName("preload_interstitial_ads")
    val preloadInterstitialAds: String? = null

    @SerializedName("display_home_screen_banner")
    val displayHomeScreenBanner: String? = null

    @SerializedName("russia_free_premium")
    val russiaFreePremium: String? = null

    @SerializedName("russia_yandex_direct_ads")
    val russiaYandexDirectAds: String? = null

    @SerializedName("russia_max_route_count")
    val russiaMaxRouteCount: String? = null

    /**
     * This is the only list-valued setting, and it stays null rather than empty when the JSON has
     * no ads key.
     */
    @SerializedName("ads")
    val ads: List<String>? = null
}

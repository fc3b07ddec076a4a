/*
 * Carries the fields of a config-loader request, each tagged with a cy3 key; adUnitId and
 * versionCode may be null.
 */
package unnamed

internal data class ConfigLoaderRequest(
    @cy3("app_id") val appId: String,
    @cy3("ad_unit_id") val adUnitId: String?,
    @cy3("is_init") val isCalledFromInit: Boolean,
    @cy3("pn") val packageName: String,
    @cy3("version") val versionCode: Int?,
    @cy3("js") val afmaVersion: String,
    @cy3("experiment_ids") val experimentIds: String,
)

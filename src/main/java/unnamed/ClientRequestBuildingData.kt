/*
 * Carries JSON-mapped fields for building a client request, such as the URL, post body, cookie
 * flag, request ID, parameters or an error; every field is nullable and defaults to null.
 */
package unnamed

data class ClientRequestBuildingData (
    @JsonName("signals")
    var signals: RequestSignals? = null,
    @JsonName("url")
    var url : String? = null,
    @JsonName("post_body")
    var postBody: String? = null,
    @JsonName("error")
    var error: String? = null,
    @JsonName("cookies_include")
    var cookiesInclude: Boolean? = null,
    @JsonName("request_id")
    var requestId: String? = null,
    @JsonName("params")
    var params: String? = null,
    @JsonName("c_params")
    var cParams: String? = null
)

/*
 * Connects a billing client to a lifecycle, loads product details for a fixed set of subscription
 * and one-time product IDs, and keeps an observable list of purchases. On ON_CREATE the client is
 * built; once setup reports OK, or the client is already ready, product details are requested and
 * all purchases are queried on a background coroutine. Detail responses fill productDetailsMap and
 * set productDetailsLoaded. Purchase updates and full queries both pass through processPurchases,
 * which either replaces the purchasesState list or merges into it by purchase token.
 * hasOwnedPremium and launchBillingFlow read that list, and billingClient must be set by ON_CREATE
 * before any method other than refreshProductDetails touches it.
 */
package unnamed

import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.BillingClient
import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import org.json.JSONObject
import com.ralvedor.RouteRecordApp
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * One object acts as lifecycle observer, purchase listener, connection callback and
 * product-details callback, because onStateChanged and querySkuDetails pass this same instance to
 * the client for each of those roles.
 */
class BillingLifecycle(private val app: RouteRecordApp
): LifecycleEventObserver, PurchaseUpdateListener, BillingStarter, ProductDetailsListener, ClosedFlag {

    companion object {
        private val lock = Any()

        /**
         * Volatile, so a write from one thread is seen by readers on other threads.
         */
        @Volatile
        var instance: BillingLifecycle? = null

        /**
         * Queried with product type "subs" in querySkuDetails.
         */
        private val subsSkus = listOf(
            "route_record_premium_monthly",
            "route_record_premium",
        )
        /**
         * Queried with product type "inapp" in querySkuDetails.
         */
        private val inAppSkus =
            listOf("com.premium.onetime")
        /**
         * Three IDs, with the in-app ID first; hasOwnedPremium counts a purchase as premium if it
         * names any one of them.
         */
        val knownSkus = inAppSkus + subsSkus
    }

    /**
     * Set only in the ON_CREATE branch; reading it earlier throws
     * UninitializedPropertyAccessException, and only refreshProductDetails checks for this first.
     */
    lateinit var billingClient: PlayBillingClient
    /**
     * Held weakly, so the listener is not kept alive by this object; once it has been collected,
     * purchase results are silently dropped.
     */
    var purchaseListener: WeakReference<PurchaseListener>? = null

    /**
     * Has no initial value, so it reads as null until processPurchases first sets or posts a list.
     */
    val purchasesState = MutableLiveData<List<PurchaseRecord>>()
    val productDetailsLoaded = MutableLiveData(false)
    /**
     * Keyed by product ID and filled by putAll from each OK details response; entries are added or
     * overwritten but never removed.
     */
    val productDetailsMap = LinkedHashMap<String, ProductInfo?>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                Log.d("BillingLifecycle", "ON_CREATE")
                // Built on the application context, so the client does not hold on to an activity.
                val builder = BillingClient.newBuilder(app.applicationContext)
                builder.setListener(this)
                builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                builder.enableAutoServiceReconnection()
                billingClient = builder.build()

                Log.d("BillingLifecycle", "BillingClient created, isReady=${billingClient.isReady()}")
                // A freshly built client is normally not ready yet, so the usual path is
                // startConnection, with the queries following in onBillingSetupFinished.
                if (!billingClient.isReady()) {
                    Log.d("BillingLifecycle", "BillingClient: Start connection...")
                    billingClient.startConnection(this)
                } else {
                    Log.d("BillingLifecycle", "BillingClient already ready — querying products")
                    querySkuDetails()
                    // The new scope is not tied to the lifecycle, so this query is not cancelled
                    // on ON_DESTROY; the IO dispatcher is the one it actually runs on.
                    CoroutineScope(Dispatchers.Default).launch(Dispatchers.IO) {
                        queryAllPurchases()
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                Log.d("BillingLifecycle", "ON_DESTROY")
                // The connection is ended only while ready; a client that never connected is left
                // as it is.
                if (billingClient.isReady()) {
                    Log.d("BillingLifecycle", "BillingClient can only be used once -- closing connection")
                    billingClient.endConnection()
                }
            }

            else -> {
                Log.d("BillingLifecycle", "LifeCycle Event: $event")
            }
        }
    }

    /**
     * Nothing is re-queried here; reconnection is left to the automatic service reconnection
     * enabled when the client was built.
     */
    override fun onBillingServiceDisconnected() {
        Log.d("BillingLifecycle", "onBillingServiceDisconnected")
    }

    override fun onBillingSetupFinished(billingResult: BillingOutcome) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d("BillingLifecycle", "onBillingSetupFinished: $responseCode $debugMessage")
        // Any code other than OK is only logged, so details and purchases stay unloaded until a
        // later successful setup or a refreshProductDetails call.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            querySkuDetails()
            CoroutineScope(Dispatchers.Default).launch(Dispatchers.IO) {
                queryAllPurchases()
            }
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingOutcome,
        result: ProductQueryResult,
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        val products = result.productDetailsList
        val unfetchedProducts = result.unfetchedProductList
        // Error codes are logged as errors, codes not expected for a details query are logged with
        // wtf, and only OK changes any state.
        when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR,
            -> {
                Log.e("BillingLifecycle", "onProductDetailsResponse: $responseCode $debugMessage")
            }
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            -> {
                Log.wtf("BillingLifecycle", "onProductDetailsResponse: $responseCode $debugMessage")
            }
            BillingClient.BillingResponseCode.OK -> {
                Log.i("BillingLifecycle", "onProductDetailsResponse: " + debugMessage)
                if (unfetchedProducts.isNotEmpty()) {
                    Log.w("BillingLifecycle", "unfetched products: $unfetchedProducts")
                }
                // The subs and inapp queries answer separately, so this runs once per product type
                // and the map grows over two callbacks.
                val productDetailsMap: Map<String, ProductInfo> = if (products.isEmpty()) {
                    Log.w("BillingLifecycle", "onProductDetailsResponse: empty ProductDetails list")
                    emptyMap()
                } else {
                    // If two details share a productId, the later one in the list wins.
                    products.associateBy { it.productId }
                }
                Log.d("BillingLifecycle", "onProductDetailsResponse: $productDetailsMap")
                this.productDetailsMap.putAll(productDetailsMap)
                // The flag turns true on the first OK response, which may hold only one of the two
                // product types; setValue has to run on the main thread, so this depends on the
                // callback arriving there.
                productDetailsLoaded.setValue(true)
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingOutcome,
        purchases: List<PurchaseRecord>?,
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d("BillingLifecycle", "onPurchasesUpdated: $responseCode $debugMessage")
        when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.ERROR,
            -> {
                Log.e("BillingLifecycle", "onPurchasesUpdated: $responseCode $debugMessage")
            }
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            -> {
                Log.wtf("BillingLifecycle", "onPurchasesUpdated: $responseCode $debugMessage")
            }
            BillingClient.BillingResponseCode.OK -> {
                // With OK and a null list, processPurchases is called in merge mode, which leaves
                // purchasesState unchanged.
                if (purchases == null) {
                    Log.d("BillingLifecycle", "onPurchasesUpdated: null purchase list")
                    processPurchases(null, false)
                } else {
                    // New purchases are merged by token first, so listeners see the updated list
                    // before the per-purchase steps below.
                    processPurchases(purchases, false)

                    for (purchase in purchases) {
                        // The listener is called once per purchase with that purchase's state.
                        purchaseListener?.get()?.onPurchaseResult(purchase.purchaseState)

                        // A missing "acknowledged" key defaults to true, so only an explicit false
                        // triggers acknowledgement; for example, JSON holding "acknowledged":false
                        // gets acknowledged, while JSON without the key is skipped.
                        if (!JSONObject(purchase.originalJson).optBoolean("acknowledged", true)) {
                            val purchaseToken = purchase.getPurchaseToken()
                            Log.d("BillingLifecycle", "acknowledgePurchase")
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                            // The result is only logged: there is no retry, and purchasesState
                            // keeps the entry as it was.
                            billingClient.acknowledgePurchase(
                                acknowledgePurchaseParams
                            ) { result ->
                                Log.d(
                                    "BillingLifecycle",
                                    "acknowledgePurchase: ${result.responseCode} ${result.debugMessage}"
                                )
                            }
                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(
                    "BillingLifecycle",
                    "onPurchasesUpdated: User canceled the purchase"
                )
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(
                    "BillingLifecycle",
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i("BillingLifecycle", "onPurchasesUpdated: The user already owns this item")

                // The Boolean result is discarded; what matters is the side effect of
                // queryAllPurchases replacing purchasesState with a fresh list.
                CoroutineScope(Dispatchers.Default).launch {
                    hasOwnedPremium()
                }
            }
            else -> {

            }
        }
    }

    /**
     * With replace true, the list is overwritten by the given one, and null becomes an empty list;
     * with replace false, only purchases whose token is not already present are appended, and null
     * changes nothing.
     */
    private fun processPurchases(
        purchases: List<PurchaseRecord>?,
        replace: Boolean,
    ) {
        val currentList = purchasesState
        Log.d(
            "BillingLifecycle",
            "processPurchases: ${purchases?.size?.toString() ?: "null"} purchase(s)"
        )

        if (replace) {
            // Set at once on the main thread, so hasOwnedPremium reads it straight after;
            // posted from a worker thread, where LiveData can't be set.
            val list = purchases?.toMutableList() ?: mutableListOf()
            if (Looper.myLooper() == Looper.getMainLooper()) currentList.setValue(list) else currentList.postValue(list)
        } else {
            purchases?.let {
                // A holder that was never set reads as no list
                val current = currentList.value
                val updatedList =
                    current as MutableList<PurchaseRecord>?
                        ?: mutableListOf()
                // Example: the current tokens are A and B and the incoming tokens are B and C, so
                // only C is added, giving A, B, C.
                val existingTokens = updatedList.map { purchase -> purchase.getPurchaseToken() }.toSet()
                val newPurchases = it.filter { purchase ->
                    purchase.getPurchaseToken() !in existingTokens
                }
                updatedList.addAll(newPurchases)
                if (Looper.myLooper() == Looper.getMainLooper()) currentList.setValue(updatedList) else currentList.postValue(updatedList)
            }
        }

        // The counts logged are for the incoming purchases only, not for the merged list.
        if (purchases != null) {
            logAcknowledgementStatus(purchases)
        }
    }


    private fun logAcknowledgementStatus(purchases: List<PurchaseRecord>) {
        var ack = 0
        var nonAck = 0

        // A purchase whose JSON lacks "acknowledged" is counted as acknowledged.
        purchases.forEach { purchase ->
            if (JSONObject(purchase.originalJson).optBoolean("acknowledged", true)) ack++ else nonAck++
        }
        Log.d(
            "BillingLifecycle",
            "logAcknowledgementStatus: acknowledged=$ack unacknowledged=$nonAck"
        )
    }

    /**
     * Runs the subs query and then the inapp query one after the other, suspending on a
     * CompletableDeferred that each callback completes. It then replaces purchasesState with the
     * combined list and returns true, or returns false without touching state if the client is not
     * ready.
     */
    suspend fun queryAllPurchases(): Boolean =
        if (billingClient.isReady()) {
            val subsQuery = QueryPurchasesParams.newBuilder()
            subsQuery.setProductType("subs")
            val subsParams = subsQuery.build()
            val subsDeferred = CompletableDeferred<List<PurchaseRecord>>()
            // The callback's response code is ignored; only the purchase list is passed on.
            billingClient.queryPurchasesAsync(subsParams) { _, purchases -> subsDeferred.complete(purchases) }
            val subsResult = subsDeferred.await()

            val inAppQuery = QueryPurchasesParams.newBuilder()
            inAppQuery.setProductType("inapp")
            val inAppParams = inAppQuery.build()
            val inAppDeferred = CompletableDeferred<List<PurchaseRecord>>()
            billingClient.queryPurchasesAsync(inAppParams) { _, purchases -> inAppDeferred.complete(purchases) }
            val inAppResult = inAppDeferred.await()

            // In-app results come first, and distinctBy keeps the first occurrence of each token;
            // for example, in-app [T1] and subs [T1, T2] give T1 from the in-app query, then T2.
            processPurchases((inAppResult + subsResult).distinctBy { it.getPurchaseToken() }, true)
            true
        } else {
            Log.e("BillingLifecycle", "queryAllPurchases: BillingClient is not ready")
            false
        }

    /**
     * Sends two separate detail requests, one per product type, and both are answered by
     * onProductDetailsResponse.
     */
    fun querySkuDetails() {
        Log.d("BillingLifecycle", "querySubscriptionSkuDetails")
        val products = subsSkus.map {
            val product = QueryProductDetailsParams.Product.newBuilder()
            product.setProductId(it)
            product.setProductType("subs")
            product.build()
        }
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(products)

        billingClient.queryProductDetailsAsync(params.build(), this)

        Log.d("BillingLifecycle", "queryInAppSkuDetails")
        val inAppProducts = inAppSkus.map {
            val product = QueryProductDetailsParams.Product.newBuilder()
            product.setProductId(it)
            product.setProductType("inapp")
            product.build()
        }
        val inAppParams = QueryProductDetailsParams.newBuilder()
        inAppParams.setProductList(inAppProducts)
        billingClient.queryProductDetailsAsync(inAppParams.build(), this)
    }

    /**
     * Refreshes purchases and then scans purchasesState. If the client is not ready, the scan uses
     * whatever list is already held. Called off the main thread, the refresh is posted, so the
     * value read just after may still be the earlier list.
     */
    suspend fun hasOwnedPremium(): Boolean {
        queryAllPurchases()

        val current = purchasesState.value
        val purchases =
            (current as List<PurchaseRecord>?).orEmpty()
        for (purchase in purchases) {
            // Every state except 4 (pending) counts as purchased
            if (JSONObject(purchase.originalJson).optInt("purchaseState", 1) != 4) {
                val skus = purchase.getProducts()
                // Matching any one of the purchase's product IDs against knownSkus is enough.
                if (skus.any { it in knownSkus }) {
                    return true
                }
            }
        }

        return false
    }

    /** SuspendStepper's kind 4 (the screens' restore path): hasOwnedPremium, on the stepper's continuation. */
    override fun isClosed(completion: Continuation<Any?>): Any? =
        suspend { hasOwnedPremium() }.startCoroutineUninterceptedOrReturn(completion)

    /** SuspendStepper's close step: ends the billing connection, as ON_DESTROY does. */
    override fun close(completion: Continuation<Any?>): Any? {
        // Returns Unit straight away without suspending, so the stepper continues at once.
        if (billingClient.isReady()) billingClient.endConnection()
        return Unit
    }

    /**
     * Returns 7 if the held purchases already name skuId, 4 if no details are loaded for it, and
     * otherwise the client's response code for starting the flow.
     */
    fun launchBillingFlow(activity: Activity, skuId: String): Int {
        val current = purchasesState.value
        val existingPurchase =
            (current as List<PurchaseRecord>?)?.firstOrNull { purchase ->
                purchase.getProducts().contains(skuId)
            }
        // Any purchase that names skuId blocks the flow, including a pending one.
        if (existingPurchase != null) {
            Log.e(
                "Billing",
                "The Google Play Billing Library APIs indicate that" +
                        "this SKU is already owned, but the purchase token is not " +
                        "registered with the server. There might be an issue registering the " +
                        "purchase token."
            )
            return 7
        }

        // Details exist only after querySkuDetails has answered with OK, so calling this earlier
        // returns 4.
        val skuDetails = productDetailsMap[skuId]
        if (skuDetails == null) {
            Log.e("Billing", "Could not find SkuDetails to make purchase.")
            return 4 // ITEM_UNAVAILABLE
        }

        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
        params.setProductDetails(skuDetails)

        // A one-time offer token is set first; the type-specific branch below may then replace it.
        skuDetails.getOneTimePurchaseOfferDetails()?.let { offerDetails ->
            offerDetails.offerToken?.let { token ->
                params.setOfferToken(token)
            }
        }

        when (skuDetails.productType) {
            "inapp" -> {
                // For in-app products, the token from the first entry of the offer list is
                // preferred, falling back to the single one-time offer; an empty token throws
                // IllegalArgumentException.
                val token = skuDetails.oneTimePurchaseOfferDetailsList?.firstOrNull()?.offerToken
                    ?: skuDetails.getOneTimePurchaseOfferDetails()?.offerToken
                if (token != null) {
                    if (TextUtils.isEmpty(token)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                        return 0
                    }
                    params.setOfferToken(token)
                }
            }

            "subs" -> {
                // For subscriptions, the first subscription offer's token is used, in the order
                // the details list them.
                val token = skuDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                if (token != null) {
                    if (TextUtils.isEmpty(token)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                        return 0
                    }
                    params.setOfferToken(token)
                }
            }
        }

        val productParams = params.build()
        // This is only logged: the flow is still launched, and the client's own response code is
        // returned.
        if (!billingClient.isReady()) {
            Log.e("BillingLifecycle", "launchBillingFlow: BillingClient is not ready")
        }

        val paramsList = ArrayList(listOf(productParams))
        if (paramsList.isEmpty()) {
            throw IllegalArgumentException("Details of the products must be provided.")
            return 0
        }
        for (item in paramsList) {
            if (item == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                return 0
            }
        }
        val flowParams = BillingFlowParams.newBuilder()
        val hasOldPurchase = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
        val noExternalTransaction = TextUtils.isEmpty(null)
        if (hasOldPurchase != 0 && !noExternalTransaction) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            return 0
        }
        flowParams.setProductDetailsParamsList(paramsList)

        // This code reports only whether the flow could start; the purchase outcome arrives later
        // through onPurchasesUpdated.
        val billingResult = billingClient.launchBillingFlow(activity, flowParams.build())
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d("BillingLifecycle", "launchBillingFlow: BillingResponse $responseCode $debugMessage")
        return responseCode
    }

    /**
     * Does nothing but log before ON_CREATE, reconnects if the client is not ready, and otherwise
     * re-requests details at once.
     */
    fun refreshProductDetails() {

        if (!::billingClient.isInitialized) {
            Log.e("BillingLifecycle", "requestProductDetailsRefresh: BillingClient is not initialized")
            return
        }


        if (!billingClient.isReady()) {
            Log.d("BillingLifecycle", "requestProductDetailsRefresh: not ready, starting connection")
            // No query is made here, because a successful setup calls onBillingSetupFinished,
            // which requests details and also refreshes purchases.
            billingClient.startConnection(this)
            return
        }


        querySkuDetails()
    }


}

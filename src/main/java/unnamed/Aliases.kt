// R8 names of public library classes, joined to the real classes.
package unnamed

typealias bx3 = com.google.gson.annotations.SerializedName
typealias JsonField = com.google.gson.annotations.SerializedName
typealias cy3 = com.google.gson.annotations.SerializedName
typealias OpenDelegate = androidx.room.RoomOpenDelegate
typealias LifecycleEventListener = androidx.lifecycle.LifecycleEventObserver
typealias LifecycleSource = androidx.lifecycle.LifecycleOwner
typealias LifecycleEvent = androidx.lifecycle.Lifecycle.Event
typealias StateHolder<T> = androidx.lifecycle.MutableLiveData<T>
typealias PlayBillingClient = com.android.billingclient.api.BillingClient
typealias PurchaseUpdateListener = com.android.billingclient.api.PurchasesUpdatedListener
typealias BillingStarter = com.android.billingclient.api.BillingClientStateListener
typealias ProductDetailsListener = com.android.billingclient.api.ProductDetailsResponseListener
typealias BillingOutcome = com.android.billingclient.api.BillingResult
typealias ProductQueryResult = com.android.billingclient.api.QueryProductDetailsResult
typealias PurchaseRecord = com.android.billingclient.api.Purchase
typealias ProductInfo = com.android.billingclient.api.ProductDetails
typealias JsonKey = com.google.gson.annotations.SerializedName
typealias BaseSheetDialogFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
typealias xo4 = androidx.databinding.ViewDataBinding
typealias pe0 = kotlinx.coroutines.CoroutineScope
typealias de0 = kotlin.coroutines.CoroutineContext
typealias f52 = kotlinx.coroutines.CompletableJob
typealias h84 = kotlinx.coroutines.CompletableJob
typealias lx = androidx.lifecycle.ViewModelProvider
typealias j54 = kotlinx.coroutines.Job
typealias RegexValidator = kotlin.text.Regex
typealias AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder
typealias BaseBottomSheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
typealias DialogIds = android.app.Dialog
typealias BaseSheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
typealias MapTypeListener = (Int) -> Unit
typealias SheetDialogFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
typealias BaseBottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialogFragment
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
typealias AppAlertDialog = androidx.appcompat.app.AlertDialog

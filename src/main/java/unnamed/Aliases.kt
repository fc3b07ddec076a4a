// R8 names of public library classes, joined to the real classes.
package unnamed

typealias bx3 = com.google.gson.annotations.SerializedName
typealias JsonField = com.google.gson.annotations.SerializedName
typealias cy3 = com.google.gson.annotations.SerializedName
typealias OpenDelegate = androidx.room.RoomOpenDelegate
typealias JsonKey = com.google.gson.annotations.SerializedName
typealias BaseSheetDialogFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
typealias xo4 = androidx.databinding.ViewDataBinding
typealias pe0 = kotlinx.coroutines.CoroutineScope
typealias de0 = kotlin.coroutines.CoroutineContext
typealias f52 = kotlinx.coroutines.CompletableJob
typealias h84 = kotlinx.coroutines.CompletableJob
typealias lx = androidx.lifecycle.ViewModelProvider

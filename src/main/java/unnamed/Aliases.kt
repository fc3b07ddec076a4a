// R8 names of public library classes, joined to the real classes.
package unnamed

typealias bx3 = com.google.gson.annotations.SerializedName
typealias JsonField = com.google.gson.annotations.SerializedName
typealias cy3 = com.google.gson.annotations.SerializedName
typealias OpenDelegate = androidx.room.RoomOpenDelegate
typealias JsonKey = com.google.gson.annotations.SerializedName
typealias BaseSheetDialogFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment

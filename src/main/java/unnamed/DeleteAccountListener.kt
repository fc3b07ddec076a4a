package unnamed

import android.content.DialogInterface

/**
 * Written for the build (the first commit lacks it): the "delete account" confirmation's positive
 * button (SettingsViewHolder case 10, DeleteAccountListener(host, 5)). It asks the sync server to
 * delete the account, showing progress; DeleteAccountResultCallback 0 reports success (the request
 * is then stored), 1 the error.
 */
class DeleteAccountListener(private val host: SettingsFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        host.showDialog(false, null)
        val ok = DeleteAccountResultCallback(host, 0)
        val failed = DeleteAccountResultCallback(host, 1)
        SyncApiRepository.api.requestDeleteAccount()
            .enqueue(ApiCallback(6, { ok.invoke(it) }, { failed.invoke(it) }, false))
    }
}

/*
 * Non-cancelable dialog that lists the languages of LanguageRegistry and tracks the chosen id.
 * onViewCreated pushes the dialog, the search flag and a new adapter into the data binding,
 * setting each dirty bit under the binding's lock before requesting a rebind. It also restores the
 * stored id from preferences, and selectLanguage then moves the selected flag and refreshes the
 * list.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rayo.routerecorder.R
import com.ralvedor.baseClasses.BaseDialogFragment

class LanguageSelectionDialog : BaseDialogFragment<LanguageSearchBinding>() {
  @JvmField var selectedLanguageId = 0

  @JvmField var selectedItem: LanguageSelectListener? = null
  @JvmField var adapter: LanguageAdapter? = null
  @JvmField var searchVisible = true

  override fun getLayoutId(): Int {
    return R.layout.dialog_language_selection
  }

  /**
   * Clears selected on every registry item and sets it on each item whose id matches; the adapter
   * holds those same objects, so notifyDataSetChanged shows the change. A language missing from
   * the registry leaves nothing selected and selectedLanguageId unchanged.
   */
  fun selectLanguage(language: LanguageItem) {
    for (item in LanguageRegistry.languages) {
      item.selected = false
      val id = item.id
      if (id == language.id) {
        item.selected = true
        selectedLanguageId = id
      }
    }
    adapter?.notifyDataSetChanged()
  }

  override fun onStart() {
    super.onStart()
    if (dialog != null) {
      dialog.also {
        it?.setCancelable(false)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val dialogBinding = binding!!
    dialogBinding.mLanguageDialog = this
    synchronized(dialogBinding) {
      // Each bit marks one binding variable as changed: 4 for the dialog here, 2 for the search
      // flag and 1 for the adapter below.
      dialogBinding.dirtyFlags = dialogBinding.dirtyFlags or 4L
    }
    dialogBinding.notifyBindingChanged()
    dialogBinding.scheduleRebind()

    val selectionBinding = binding!!
    selectionBinding.mLanguageSelected = searchVisible
    synchronized(selectionBinding) {
      selectionBinding.dirtyFlags = selectionBinding.dirtyFlags or 2L
    }
    selectionBinding.notifyBindingChanged()
    selectionBinding.scheduleRebind()

    // Falls back to language id 1 when nothing has been stored yet
    selectedLanguageId = ((PrefsStore.get(
      MapPrefs.prefs,
      "selected_language_id"
    ) ?: 1) as Number).toInt()

    binding!!.mboundView7.layoutManager = LinearLayoutManager(context)

    // The list is a new copy, but its items are the registry's own objects.
    val mutableLanguages = LanguageRegistry.languages.toMutableList()
    adapter = LanguageAdapter(mutableLanguages, this)
    val adapterBinding = binding!!
    adapterBinding.mLanguageAdapter = adapter
    synchronized(adapterBinding) {
      adapterBinding.dirtyFlags = adapterBinding.dirtyFlags or 1L
    }
    adapterBinding.notifyBindingChanged()
    adapterBinding.scheduleRebind()

    binding!!.mboundView3.addTextChangedListener(RouteFilterWatcher(this, 1))
  }

  companion object {
    @JvmField
    val TAG: String = LanguageSelectionDialog::class.java.simpleName
  }
}

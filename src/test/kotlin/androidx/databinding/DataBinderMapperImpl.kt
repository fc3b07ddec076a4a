package androidx.databinding

import android.view.View
import com.rayo.routerecorder.R
import unnamed.ChangePasswordBinding
import unnamed.DialogEditProfileBinding
import unnamed.EmailAuthBinding
import unnamed.LanguageSearchBinding
import unnamed.PaywallBinding

/**
 * Test scaffolding for generated code: the mapper a data-binding build generates, which
 * DataBindingUtil loads by this name. The app's own mapper (com.ralvedor.DataBinderMapperImpl) is
 * not in the build yet, so this answers for the layouts the tests open, as that mapper does
 * (dialog_email_auth builds an EmailAuthBinding, dialog_change_password a ChangePasswordBinding,
 * dialog_edit_profile a DialogEditProfileBinding, dialog_subsrcibe a PaywallBinding, dialog_language_selection a LanguageSearchBinding). Drop it once
 * the build generates the real one.
 */
class DataBinderMapperImpl : MergedDataBinderMapper() {
    init {
        addMapper(object : DataBinderMapper() {
            override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
                when (layoutId) {
                    R.layout.dialog_email_auth -> EmailAuthBinding(view)
                    R.layout.dialog_change_password -> ChangePasswordBinding(view)
                    R.layout.dialog_edit_profile -> DialogEditProfileBinding(view)
                    R.layout.dialog_subsrcibe -> PaywallBinding(view)
                    R.layout.dialog_language_selection -> LanguageSearchBinding(view)
                    else -> null
                }

            override fun getDataBinder(c: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

            override fun getLayoutId(tag: String?): Int = 0

            override fun convertBrIdToString(id: Int): String? = null
        })
    }
}

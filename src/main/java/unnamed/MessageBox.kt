/*
 * Written for the build: the short message the live-share dialogs show for a string resource.
 */
package unnamed

import android.content.Context
import android.widget.Toast

object MessageBox {
    @JvmStatic
    fun show(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Written for the build: the dialog that shows the rate prompt (dialog_rate), which
 * RouteDialogBinding's buttons dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class AppPromptDialog extends Dialog {
    public AppPromptDialog(Context context) {
        super(context);
    }
}

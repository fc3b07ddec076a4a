/*
 * Stand-in for the Mobile Ads SDK's AdChoices view container (no registry serves the SDK): the
 * frame that holds an ad's AdChoices icon, as SuspendTaskLambda case 18 places it.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesContainer extends FrameLayout {
    public AdChoicesContainer(Context context) {
        super(context);
    }
}

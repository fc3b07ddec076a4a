/*
 * Reads and writes one of four accessibility attributes of a View, chosen by kind: 0 is
 * screen-reader focusability, 1 the pane title, 2 the state description, and any other value the
 * heading flag. getValue and setValue dispatch to the API 28 or API 30 helper for that attribute.
 * The constructor passes 0 to the base class and fills its tag key, value class, minimum SDK and
 * content change type from the arguments.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewStateProperty extends ViewTagProperty {

    public final int kind;

    @Override
    public final Object getValue(View view) {
        switch (kind) {
            case 0:
                return AccessibilityApi28.isScreenReaderFocusable(view);
            case 1:
                return AccessibilityApi28.getAccessibilityPaneTitle(view);
            case 2:
                return AccessibilityApi30.getStateDescription(view);
            default:
                // The default covers every kind other than 0 to 2, so kinds 3 and 7 both read the
                // heading flag.
                return AccessibilityApi28.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void setValue(View view, Object obj) {
        switch (kind) {
            case 0:
                // The object must be a Boolean or null here and for the heading flag, and a
                // CharSequence for the two text kinds, or the cast throws ClassCastException.
                AccessibilityApi28.setScreenReaderFocusable(view, (Boolean) obj);
                return;
            case 1:
                AccessibilityApi28.setAccessibilityPaneTitle(view, (CharSequence) obj);
                return;
            case 2:
                AccessibilityApi30.setStateDescription(view, (CharSequence) obj);
                return;
            default:
                AccessibilityApi28.setAccessibilityHeading(view, (Boolean) obj);
        }
    }

    public ViewStateProperty(int tag, Class cls, int minimumSdk, int changeType, int kind) {
        super(0);
        this.kind = kind;
        this.tagKey = tag;
        this.valueType = cls;
        this.minimumSdk = minimumSdk;
        this.contentChangeType = changeType;
    }

    // Returns true when the two values differ; a null Boolean counts as false.
    @Override
    public final boolean valuesEqual(Object oldValue, Object newValue) {
        switch (kind) {
            case 0: {
                boolean oldBool =
                        oldValue != null && ((Boolean) oldValue).booleanValue();
                boolean newBool =
                        newValue != null && ((Boolean) newValue).booleanValue();
                return oldBool != newBool;
            }
            case 1:
                // TextUtils.equals compares characters, so a String and a SpannableString with the
                // same text count as unchanged, as do two nulls.
                return !TextUtils.equals(
                        (CharSequence) oldValue, (CharSequence) newValue);
            case 2:
                return !TextUtils.equals(
                        (CharSequence) oldValue, (CharSequence) newValue);
        }
        boolean oldBool =
                oldValue != null && ((Boolean) oldValue).booleanValue();
        boolean newBool =
                newValue != null && ((Boolean) newValue).booleanValue();
        return oldBool != newBool;
    }
}

/*
 * Lets a drag that starts on the anchor spinner carry on into the spinner's dropdown popup.
 * getPopup exposes that popup, and when forwarding starts the popup is shown if it is not already
 * showing.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

public final class DropdownPopupDelegate extends ForwardingListener {
    public final AppCompatSpinner spinner;
    public final DropdownPopup popup;

    public DropdownPopupDelegate(AppCompatSpinner spinner, AppCompatSpinner anchor, DropdownPopup dropdownPopup) {
        super(anchor);
        this.spinner = spinner;
        this.popup = dropdownPopup;
    }

    @Override
    public final ShowableListMenu getPopup() {
        return this.popup;
    }

    @Override
    public final boolean onForwardingStarted() {
        AppCompatSpinner spinner = this.spinner;
        if (!spinner.getInternalPopup().isShowing()) {
            spinner.mPopup.show(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        // Returns true even when the popup was already showing and nothing new was opened.
        return true;
    }
}

/*
 * Key listener for one EditText in an ordered list of fields, knowing its own index so it can step
 * back to the field before it. It consumes the key event only when it moves focus.
 */
package unnamed;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public final class BackspaceFocusListener implements View.OnKeyListener {
    public final EditText editText;
    public final List<? extends EditText> editTexts;
    public final int index;

    public BackspaceFocusListener(EditText editText, int i, List<? extends EditText> list) {
        this.editText = editText;
        this.index = i;
        this.editTexts = list;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        bk3 regex = EmailAuthFragment.PASSWORD_PATTERN;
        int i;
        // Backspace on an empty field moves focus to the previous field and clears it
        if (keyCode == 67 && event.getAction() == 0) {
            Editable text = this.editText.getText();
            // Index 0 has no previous field, so the first field lets backspace pass through.
            if ((text == null || text.length() == 0) && (i = this.index) > 0) {
                List<? extends EditText> list = this.editTexts;
                list.get(i - 1).requestFocus();
                Editable text2 = list.get(i - 1).getText();
                if (text2 != null) {
                    text2.clear();
                    // Returning true consumes the key whether or not the previous field had text
                    // to clear.
                    return true;
                }
                return true;
            }
            // A non-empty field gets false, so the EditText deletes normally.
            return false;
        }
        return false;
    }
}

package unnamed

import android.text.TextWatcher

/**
 * Written from its caller (EmailAuthFragment's code boxes): a TextWatcher whose subclasses
 * override only afterTextChanged; the other two callbacks do nothing.
 */
abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

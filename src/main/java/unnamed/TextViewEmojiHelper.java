/*
 * Keeps a TextView's emoji handling in step with an enabled flag. It does this by wrapping or
 * unwrapping the view's transformation method and by adding or removing an emoji input filter.
 * setEnabled stores the flag and reapplies both. reapplyTransformation only rewraps, and only when
 * passed true. A password transformation is never wrapped, an already-wrapped method is returned
 * as is, and the helper's own filter instance is never added twice.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewEmojiHelper extends BaseDelegate {
    public final EmojiInputFilter filter;
    public final TextView textView;
    /**
     * Starts true, so the first setEnabled or reapply call installs emoji handling.
     */
    public boolean enabled;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        enabled = true;
        // One filter instance per helper; applyFilters finds it by identity, so it must not be
        // replaced.
        filter = new EmojiInputFilter(textView);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void reapplyTransformation(boolean enabled) {
        // Decides by the argument, not the field. The wrap step still consults the field, so with
        // the field false this call unwraps instead.
        if (enabled) {
            TextView textView = this.textView;
            textView.setTransformationMethod(this.wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        TextView textView = this.textView;
        textView.setTransformationMethod(this.wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(this.applyFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (enabled) {
            if (transformationMethod instanceof EmojiTransformation) {
                return transformationMethod;
            }
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new EmojiTransformation(transformationMethod);
        }
        // When disabled, one EmojiTransformation layer is removed to restore the original method;
        // any other method is returned untouched.
        return transformationMethod instanceof EmojiTransformation ? ((EmojiTransformation) transformationMethod).original : transformationMethod;
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] filters) {
        boolean enabled = this.enabled;
        EmojiInputFilter filter;
        // Disabled: the positions of every EmojiInputFilter, not just this helper's, are collected
        // by index. With none found, the very same array is returned. Otherwise a shorter copy
        // skips those positions, so [A, E, B] becomes [A, B].
        if (!enabled) {
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter inputFilter = filters[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                return filters;
            }
            int length = filters.length;
            InputFilter[] inputFilterArr = new InputFilter[filters.length - sparseArray.size()];
            int i2 = 0;
            for (int i3 = 0; i3 < length; i3++) {
                if (sparseArray.indexOfKey(i3) < 0) {
                    inputFilterArr[i2] = filters[i3];
                    i2++;
                }
            }
            return inputFilterArr;
        }
        // Enabled: if this helper's filter is already present by identity, the same array is
        // returned. Otherwise a copy with it appended last is returned, so [A, B] becomes [A, B,
        // filter].
        int length3 = filters.length;
        int i4 = 0;
        while (true) {
            filter = this.filter;
            if (i4 >= length3) {
                break;
            }
            if (filters[i4] == filter) {
                return filters;
            }
            i4++;
        }
        InputFilter[] filterArr = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, filterArr, 0, length3);
        filterArr[length3] = filter;
        return filterArr;
    }
}

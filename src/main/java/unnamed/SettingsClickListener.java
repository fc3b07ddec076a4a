package unnamed;

import android.view.View;

/**
 * Written for the build (the first commit lacks it): the click listener that the settings binding
 * puts on each row, as data binding's generated OnClickListener does. A tap hands the row's id on
 * to the binding (SettingsViewHolder.onClick(int)). kind is the listener's variant; the binding
 * only makes kind 1, the row click.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /** What receives the row's id: the binding. */
    public interface Listener {
        void onClick(int id);
    }

    public final int id;
    public final int kind;
    public final Listener listener;

    public SettingsClickListener(int id, int kind, Listener listener) {
        this.id = id;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(id);
    }
}

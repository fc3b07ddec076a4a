package androidx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import org.json.JSONObject;

public final class Window$1 implements View.OnClickListener {
    public final CheckBox val$checkBox;
    public final Context val$ctx;
    public final Dialog val$dialog;
    public final JSONObject val$json;

    public Window$1(CheckBox checkBox, Context context, JSONObject jSONObject, Dialog dialog) {
        this.val$checkBox = checkBox;
        this.val$ctx = context;
        this.val$json = jSONObject;
        this.val$dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Window.access$9800(this.val$checkBox, this.val$ctx, this.val$json, this.val$dialog);
    }
}

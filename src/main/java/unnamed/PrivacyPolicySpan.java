/*
 * Clickable text span that opens the privacy policy page through the host dialog's startActivity,
 * and draws as text in the given link color with no underline.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final int linkColor;
    public final SignInDialog host;

    public PrivacyPolicySpan(SignInDialog owner, int linkColor) {
        super();
        this.host = owner;
        this.linkColor = linkColor;
    }

    @Override
    public void onClick(View widget) {
        widget.getClass();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.routes.example/apps/privacypolicy.html"));
        host.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.getClass();
        // The default link style is applied first; the color and underline are then overridden.
        super.updateDrawState(paint);
        paint.setColor(this.linkColor);
        paint.setUnderlineText(false);
    }
}

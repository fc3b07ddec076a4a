package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * The spoken guidance of FollowRouteLocationService, on Android's TextToSpeech. Text asked for before the engine
 * is ready waits in pending (only the newest) and is spoken once it is; each announcement replaces the one being
 * spoken. Nothing is spoken while the user has muted guidance (the "pref_guidance_voice_muted" preference that
 * FollowRouteActivity toggles). The service stops and shuts the engine down itself (tts, ready, pending).
 */
public final class GuidanceVoice {
    public Object tts;
    public boolean ready;
    public String pending;

    public GuidanceVoice(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            TextToSpeech engine = (TextToSpeech) tts;
            if (status != TextToSpeech.SUCCESS || engine == null) return;
            engine.setLanguage(Locale.getDefault());
            ready = true;
            String waiting = pending;
            pending = null;
            if (waiting != null) speak(waiting);
        });
    }

    public void speak(String text) {
        if ((Boolean) MapPrefs.get(Boolean.FALSE, "pref_guidance_voice_muted")) return;
        TextToSpeech engine = (TextToSpeech) tts;
        if (!ready || engine == null) {
            pending = text;
            return;
        }
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "guidance");
    }
}

/*
 * Background task that turns a view-hierarchy JSON object into a string and pushes it into
 * matching web view sessions. Variant 0 always builds the string and sets each matching session's
 * state to 3, skipping sessions already at 3. Any other variant builds the string only when v62.c
 * does not accept the new object against the one stored in the holder, and sets matching sessions
 * to 2. In both variants a session matches when its name is in the task's set and the task's
 * timestamp is at or after the session's stored time.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import ads_mobile_sdk.bw2;
import ads_mobile_sdk.ji;
import ads_mobile_sdk.q6;
import ads_mobile_sdk.r6;
import ads_mobile_sdk.s6;
import ads_mobile_sdk.v52;
import ads_mobile_sdk.v62;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class WebViewHierarchyTask extends v52 {
    public final int variant;
    public final JSONObject hierarchy;
    public final HashSet names;
    public final long timestamp;

    public WebViewHierarchyTask(ji holder, HashSet set, JSONObject hierarchy, long timestamp, int variant) {
        super(holder);
        this.variant = variant;
        // The name set is copied, so later changes to the caller's set do not affect this task.
        this.names = new HashSet(set);
        this.hierarchy = hierarchy;
        this.timestamp = timestamp;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.variant) {
            case 0:
                return this.hierarchy.toString();
            default:
                JSONObject current = this.hierarchy;
                ji holder = this.b;
                // When v62.c accepts the current object against the one in holder.a, null is
                // returned and nothing is sent; otherwise the current object replaces the stored
                // one before it is turned into a string.
                if (v62.c(current, (JSONObject) holder.a)) {
                    return null;
                }
                holder.a = current;
                return current.toString();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Both variants cast to String and pass to the typed overload, which does the per-variant
        // work.
        switch (this.variant) {
            case 0:
                onPostExecute((String) obj);
                return;
            default:
                onPostExecute((String) obj);
                return;
        }
    }

    @Override
    public final void onPostExecute(String str) {
        switch (this.variant) {
            case 0: {
                r6 registry = r6.c;
                if (registry != null) {
                    // Iterates a read-only view of the registry's session collection.
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator(); iterator.hasNext();) {
                        q6 session = (q6) iterator.next();
                        if (this.names.contains(session.g)) {
                            s6 state = session.d;
                            // Sessions already at state 3 are skipped, so each session gets this
                            // variant's push at most once; a session whose stored time is later
                            // than the task's timestamp is skipped too.
                            if (this.timestamp >= state.d && state.c != 3) {
                                state.c = 3;
                                // The string goes to the web view held in the session state as the
                                // argument for "setNativeViewHierarchy".
                                bw2.a$1.a((WebView) state.b.get(), "setNativeViewHierarchy", str, state.a);
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
            }
            default:
                // A null or empty string, which doInBackground returns for an accepted hierarchy,
                // sends nothing.
                if (!TextUtils.isEmpty(str)) {
                    r6 registry = r6.c;
                    if (registry != null) {
                        for (Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator(); iterator.hasNext();) {
                            q6 session = (q6) iterator.next();
                            if (this.names.contains(session.g)) {
                                s6 state = session.d;
                                // Unlike variant 0, this push repeats for sessions already at
                                // state 2 or 3 and sets them to 2.
                                if (this.timestamp >= state.d) {
                                    state.c = 2;
                                    bw2.a$1.a((WebView) state.b.get(), "setNativeViewHierarchy", str, state.a);
                                }
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
        }
    }
}

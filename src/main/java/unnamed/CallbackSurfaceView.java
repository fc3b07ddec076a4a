/*
 * Forwards surface lifecycle events to a listener that is held only through a WeakReference, so
 * once that listener is collected the events are silently dropped. attachCallback has to run
 * before anything is forwarded; until then listenerRef is null and surfaceCreated, surfaceChanged
 * and surfaceDestroyed do nothing. resize overwrites the width and height of the current layout
 * params, so the view needs layout params first.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.syc.zb.lud;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class CallbackSurfaceView extends SurfaceView implements SurfaceHolder.Callback, VideoRenderView {
    public WeakReference listenerRef;
    public SurfaceCallbackHolder surfaceCallback;
    /**
     * Static, so it is shared by every instance, and attachCallback prunes it.
     */
    public static final ArrayList surfaceCallbacks = new ArrayList();

    public CallbackSurfaceView(Context context) {
        super(context);
    }

    @Override
    public final void attachCallback(lud listener) {
        this.listenerRef = new WeakReference<>(listener);
        SurfaceHolder surfaceHolder = this.getHolder();
        // The surface is set to a translucent pixel format before the callback is added.
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        // Drop registered callbacks whose target has been collected
        Iterator<SurfaceCallbackHolder> iterator = surfaceCallbacks.iterator();
        while (iterator.hasNext()) {
            SurfaceCallbackHolder callbackHolder = iterator.next();
            // Only entries whose target has been collected are removed, and null entries stay in
            // the list.
            if (callbackHolder != null && callbackHolder.callbackRef.get() == null) {
                surfaceHolder.removeCallback(callbackHolder);
                iterator.remove();
            }
        }
        surfaceHolder.addCallback(this);
    }

    public void setWindowVisibilityChangedListener(WindowVisibilityListener listener) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.listenerRef != null) {
            // The cast requires the attached listener to implement SurfaceEventListener, or it
            // throws ClassCastException.
            SurfaceEventListener viewListener = (SurfaceEventListener) this.listenerRef.get();
            if (viewListener != null) {
                viewListener.onSurfaceChanged(holder, format, width, height);
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        if (this.listenerRef != null) {
            SurfaceEventListener viewListener = (SurfaceEventListener) this.listenerRef.get();
            if (viewListener != null) {
                viewListener.onSurfaceCreated(holder);
            }
        }
    }

    @Override
    public final void resize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        params.width = width;
        setLayoutParams(params);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        if (this.listenerRef != null) {
            SurfaceEventListener viewListener = (SurfaceEventListener) this.listenerRef.get();
            if (viewListener != null) {
                viewListener.onSurfaceDestroyed(holder);
            }
        }
    }
}

/*
 * Binds a LocationRoute to a saved-route card. bindRouteData takes and clears dirtyFlags under the
 * object lock, then rebinds only when mask 3 is set: thumbnail, start date, distance, duration and
 * name. A non-empty cached file shows the thumbnail directly; otherwise the card shows a shimmer
 * skeleton if the uuid is in flight, or a placeholder. When there is no file or a load is in
 * flight, a ThumbnailRequest is queued in RouteThumbnailManager's shared pendingLoads map, keyed
 * by uuid.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ralvedor.entity.LocationRoute;
import com.rayo.routerecorder.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RouteCardBinding extends BaseRouteBinding {
    /**
     * Static map from view id to a fixed index (6 through 13), filled once at class load.
     */
    public static final SparseIntArray ROUTE_VIEW_INDEXES = new SparseIntArray();

    static {
        ROUTE_VIEW_INDEXES.put(R.id.llSwipeActions, 6);
        ROUTE_VIEW_INDEXES.put(R.id.btnSwipeEdit, 7);
        ROUTE_VIEW_INDEXES.put(R.id.btnSwipeDelete, 8);
        ROUTE_VIEW_INDEXES.put(R.id.cardSavedRoute, 9);
        ROUTE_VIEW_INDEXES.put(R.id.shimmerRouteThumbnail, 10);
        ROUTE_VIEW_INDEXES.put(R.id.btnRouteMore, 11);
        ROUTE_VIEW_INDEXES.put(R.id.llRouteDate, 12);
        ROUTE_VIEW_INDEXES.put(R.id.llRouteStats, 13);
    }

    /**
     * Bit set of pending changes, read and written only while holding this object's monitor.
     */
    public long dirtyFlags;

    @Override
    public final void bindRouteData() {
        long dirty;
        // Copying and zeroing in one locked step means a flag set by another thread after this
        // point survives for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        LocationRoute data = route;
        String startedAt = null;
        Double distanceMeters = null;
        String routeName = null;
        Double durationSeconds = null;

        // Mask 3 covers the two low bits: dirty = 2 reads the route fields, while dirty = 4 leaves
        // them null and skips the whole bind block below.
        if ((dirty & 3L) != 0L && data != null) {
            startedAt = data.getStartedAt();
            distanceMeters = data.getDistanceMeters();
            routeName = data.getRouteName();
            durationSeconds = data.getDurationSeconds();
        }

        if ((dirty & 3L) != 0L) {
            // --- Thumbnail binding ---
            ImageView imageView = thumbnailView;
            float placeholderSize = 8f;
            Context ctx = imageView.getContext();

            if (data != null) {
                String uuid = data.getLocationRouteUuid();
                imageView.setTag(R.id.tag_route_thumbnail_uuid, uuid);

                // Converts 8 dp to pixels, truncating: at density 2.75, 8 × 2.75 = 22.0 gives 22
                // px.
                int targetSizePx = (int) (placeholderSize * ctx.getResources().getDisplayMetrics().density);

                // Drops every request already queued for this uuid, so rebinding a view starts
                // from a single fresh request instead of piling up old ones.
                RouteThumbnailManager.pendingLoads.remove(uuid);
                File file = CloseUtils.getThumbFile(ctx, uuid);
                ShimmerFrameLayout parentShimmer = (imageView.getParent() instanceof ShimmerFrameLayout)
                        ? (ShimmerFrameLayout) imageView.getParent() : null;

                // A zero-length file counts as missing.
                boolean fileExists = file.exists() && file.length() > 0;
                boolean isInFlight = RouteThumbnailManager.pendingRouteUuids.contains(uuid);

                if (fileExists) {
                    if (parentShimmer != null) {
                        parentShimmer.hideShimmer();
                    }
                    ThumbnailBinder.bindThumbnail(imageView, file, data.getUpdatedAtDevice(), targetSizePx);
                } else if (isInFlight) {
                    if (parentShimmer != null) {
                        parentShimmer.showShimmer(true);
                    }
                    imageView.setImageDrawable(null);
                    imageView.setBackgroundResource(R.drawable.bg_route_thumb_skeleton);
                } else {
                    if (parentShimmer != null) {
                        parentShimmer.hideShimmer();
                    }
                    imageView.setBackground(null);
                    ThumbnailBinder.applyPlaceholder(imageView, targetSizePx);
                }

                // A request is queued when no usable file exists or when a load is already in
                // flight; a present file with no in-flight load needs no request.
                if (!fileExists || isInFlight) {
                    ThumbnailRequest request = new ThumbnailRequest(imageView, uuid, data, targetSizePx, ctx, 0);
                    CopyOnWriteArrayList requestsList = RouteThumbnailManager.pendingLoads.get(uuid);
                    // putIfAbsent settles a race between two binders: if another thread inserted a
                    // list first, its list is used, so both requests end up in one list.
                    if (requestsList == null) {
                        CopyOnWriteArrayList newList = new CopyOnWriteArrayList();
                        CopyOnWriteArrayList raced = RouteThumbnailManager.pendingLoads.putIfAbsent(uuid, newList);
                        requestsList = raced != null ? raced : newList;
                    }
                    requestsList.add(request);

                    // With no load in flight, the file is checked again. If it has appeared
                    // meanwhile, the request is taken back and loaded directly on an IO coroutine;
                    // the remove() check ensures only one party handles the request.
                    if (!RouteThumbnailManager.pendingRouteUuids.contains(uuid)) {
                        Context appCtx = ctx.getApplicationContext();
                        File f2 = CloseUtils.getThumbFile(appCtx, uuid);
                        if (f2.exists() && f2.length() > 0) {
                            CopyOnWriteArrayList p2 = RouteThumbnailManager.pendingLoads.get(uuid);
                            if (p2 != null && p2.remove(request)) {
                                // Emptied lists are removed so the map keeps no key without
                                // waiters.
                                if (p2.isEmpty()) RouteThumbnailManager.pendingLoads.remove(uuid);
                                BuildersKt.launch(RouteThumbnailManager.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                        new SuspendTask(request, f2, uuid, null, 1));
                            }
                        }
                    }
                }
            }

            // --- Route date ---
            TextView textView = dateView;
            // The pattern gives day, abbreviated month and year, a middle dot, then 12-hour time
            // with AM/PM, using the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy \u00b7 h:mm a", Locale.getDefault());
            Date date = LocationRoute.CREATOR.parseIso(startedAt);
            // A null parse result (null or unparseable startedAt) leaves the view's existing text
            // unchanged.
            if (date != null) textView.setText(sdf.format(date));

            // --- Route distance ---
            TextView textView2 = distanceView;
            float meters = 0f;
            if (distanceMeters != null) meters = (float) distanceMeters.doubleValue();
            // A null, zero or negative distance all show the placeholder.
            if (meters <= 0f) {
                textView2.setText(textView2.getContext().getString(R.string.stat_placeholder));
            } else {
                Object mod = PrefsStore.get(MapPrefs.prefs, "distance_unit");
                if (mod == null) mod = "";
                // Any other stored value, including a missing preference (turned into the empty
                // string), selects kilometres.
                boolean isMiles = mod.equals("Miles");
                String unit = isMiles
                        ? textView2.getContext().getString(R.string.distance_unit_mile)
                        : textView2.getContext().getString(R.string.distance_unit_km);
                // For example, 5000 m gives 5000 / 1609.34 ≈ 3.107, formatted "3.11", in miles, or
                // "5.00" in km.
                float divisor = isMiles ? 1609.34f : 1000f;
                float safeMeters = meters >= 0f ? meters : 0f;
                float value = safeMeters / divisor;
                // Locale.ENGLISH fixes the decimal point as "." whatever the device locale.
                Locale locale = Locale.ENGLISH;
                String distanceStr = String.format(locale, "%.2f", value);
                textView2.setText(String.format(locale, "%s %s", distanceStr, unit));
            }

            // --- Route duration ---
            TextView textView3 = durationView;
            // Null, zero or negative durations show the placeholder.
            if (durationSeconds != null && !(durationSeconds <= 0.0)) {
                // Seconds become milliseconds, truncated toward zero: 90.5 s gives 90500 ms.
                textView3.setText(MiscUtils.formatDuration((long) (durationSeconds * 1000)));
            } else {
                textView3.setText(textView3.getContext().getString(R.string.stat_placeholder));
            }

            // --- Route name ---
            TextViewBindingAdapter.setText(nameView, routeName);
        }
    }

    @Override
    public final boolean hasPendingChanges() {
        synchronized(this) {
            // Reports true for any set bit, including bits outside mask 3 that bindRouteData would
            // clear without rebinding.
            return dirtyFlags != 0;
        }
    }

    public RouteCardBinding(View view,
            MaterialCardView cardView,
            LinearLayout linearLayout,
            LinearLayout linearLayout2,
            MaterialCardView materialCardView,
            ImageView imageView,
            LinearLayout linearLayout3,
            ShimmerFrameLayout shimmerFrameLayout,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4) {
        super(view, cardView, linearLayout, linearLayout2, materialCardView, imageView, linearLayout3, shimmerFrameLayout, textView, textView2, textView3, textView4);
    }
}

/*
 * Loads typefaces for lists of sh1 font requests and keeps them in a shared ej2 cache keyed by
 * strings from buildCacheKey. getFontSync returns a cached typeface at once; otherwise it fetches
 * font data through rh1.a and turns the provider status and per-file errors into one result code.
 * It builds a typeface only when that code is 0, and caches the typeface when it is not null.
 * Every outcome comes back as an xh1 that holds either a typeface or a code. Trace sections wrap
 * the whole lookup and each typeface build, and each one is closed in its own finally block.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestLoader {

    public static final ej2 typefaceCache = new ej2(16);

    // Executor for font loading - a single thread runs the requests one after another
    public static final ThreadPoolExecutor fontExecutor;

    public static final Object lock = new Object();

    public static final b24 pendingRequests = new b24(0);

    static {
        LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<Runnable>();
        java.util.concurrent.TimeUnit timeUnit = java.util.concurrent.TimeUnit.MILLISECONDS;

        // Core size 0, maximum 1 and an unbounded deque allow at most one worker, started when
        // tasks arrive; the 10000 ms keep-alive lets it exit after ten idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0,
                1,
                10000L,
                timeUnit,
                workQueue,
                new z32(1)
        );

        executor.allowCoreThreadTimeOut(true);
        fontExecutor = executor;
    }


    /**
     * Joins each request's g with style as "g-style", separated by ';' with none at the end; for
     * example, g values "a" and "b" with style 2 give "a-2;b-2". An empty list yields "".
     */
    public static String buildCacheKey(int style, List<sh1> requests) {
        StringBuilder keySB = new StringBuilder();
        for (int i = 0; i < requests.size(); i++) {
            sh1 request = requests.get(i);
            keySB.append(request.g);
            keySB.append("-");
            keySB.append(style);
            if (i < (requests.size() - 1)) {
                keySB.append(";");
            }
        }
        return keySB.toString();
    }

    /**
     * Retrieves a typeface synchronously. May be called on the UI thread.
     */
    public static xh1 getFontSync(
            Context context,
            List<sh1> requests,
            String cacheKey,
            int style
    ) {
        ej2 typefaceCache2 = typefaceCache;
        xh1 result;
        Trace.beginSection(o60.L("getFontSync"));
        try {
            // On a cache hit this returns at once, and the outer finally still ends the trace
            // section.
            Typeface typeface = (Typeface) typefaceCache2.get(cacheKey);
            if (typeface != null) {
                return new xh1(typeface);
            }

            try {
                y9 providerResult = rh1.a(context, requests);
                List fontFamilies = (List) providerResult.d;
                int statusCode = providerResult.c;

                // Any other status code
                int resultCode = -3;

                // Only status 0 inspects files, and only those of the first family in the list;
                // status 1 maps to −2, and any other status keeps −3.
                if (statusCode == 0) {
                    di1[] fontFiles = (di1[]) fontFamilies.get(0);
                    boolean isSuccess = true;

                    if (fontFiles != null && fontFiles.length != 0) {
                        for (di1 file : fontFiles) {
                            int errorCode = file.f;
                            if (errorCode != 0) {
                                // The first file with a nonzero code decides the result: negative
                                // codes collapse to −3 and positive ones pass through, so a file
                                // code of 3 gives result 3.
                                resultCode = (errorCode < 0) ? -3 : errorCode;
                                isSuccess = false;
                                break;
                            }
                        }
                        if (isSuccess) {
                            resultCode = 0; // SUCCESS
                        }
                    } else {
                        resultCode = 1; // no font files
                    }
                } else if (statusCode == 1) {
                    resultCode = -2;
                }

                // Every nonzero code returns here without building or caching a typeface.
                if (resultCode != 0) {
                    return new xh1(resultCode);
                }

                Typeface typeface2;
                // The fallback build needs both more than one family and API 29 or later;
                // otherwise only the first family is used, even when several were returned.
                if (fontFamilies.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                    cv typefaceCompat = ci4.a;
                    Trace.beginSection(o60.L("TypefaceCompat.createFromFontInfoWithFallback"));
                    try {
                        typeface2 = typefaceCompat.l(context, fontFamilies, style);
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    di1[] fonts = (di1[]) fontFamilies.get(0);
                    cv typefaceCompat = ci4.a;
                    Trace.beginSection(o60.L("TypefaceCompat.createFromFontInfo"));
                    try {
                        typeface2 = typefaceCompat.k(context, fonts, style);
                    } finally {
                        Trace.endSection();
                    }
                }
                // Only a non-null typeface is cached, so a failed build (−3) is tried again on the
                // next call with the same key.
                if (typeface2 != null) {
                    typefaceCache2.put(cacheKey, typeface2);
                    result = new xh1(typeface2);
                } else {
                    result = new xh1(-3);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A NameNotFoundException thrown anywhere inside this try becomes code −1.
                result = new xh1(-1);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }

}

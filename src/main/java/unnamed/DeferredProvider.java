/*
 * Runs one of six deferred actions, chosen by kind, on the two stored objects, each cast to the
 * type that kind expects. The actions create a preferences data store, open SharedPreferences,
 * parse an ad response map under a trace, reset views and start a delayed timer task, attach a
 * view, or build an sb0. A wrong object type surfaces as ClassCastException. Every throwable
 * leaves invoke unchecked through sneakyThrow.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CancellationException;

public final class DeferredProvider extends fa2 implements il1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredProvider(int kind, Object first, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            // Cases 3 and 4 produce no value and return ak4.a.
            ak4 unit = ak4.a;
            switch (kind) {
                case 0: {
                    Context context = (Context) this.first;
                    DataStoreConfig config = (DataStoreConfig) this.second;
                    // The store file gets the .preferences_pb suffix; for example, fileName
                    // settings becomes settings.preferences_pb.
                    return LogHelper.createDataStore(context, config.fileName.concat(".preferences_pb"));
                }
                case 1: {
                    Context context = (Context) this.first;
                    // Mode 0 is Context.MODE_PRIVATE. The getClass call throws
                    // NullPointerException if no SharedPreferences object came back.
                    SharedPreferences sharedPreferences = context.getSharedPreferences((String) this.second, 0);
                    sharedPreferences.getClass();
                    return sharedPreferences;
                }
                case 2: {
                    DataMap response = (DataMap) this.first;
                    AdRequestContext context = (AdRequestContext) this.second;
                    // This trace is closed exactly once on either path: directly after a
                    // successful parse, or through closeSuppressed when an error escapes.
                    final ads_mobile_sdk.rg3 trace = ads_mobile_sdk.hh3.a(ads_mobile_sdk.fw0.CUI_NAME_ADREQUEST_PARSERESPONSE, TraceOptions.DEFAULT, true);
                    ads_mobile_sdk.j13 parsed;
                    try {
                        AdapterList responses = response.getArray("responses");
                        DataMap firstResponse;
                        // Only the first entry of responses is read. If the array is empty,
                        // configs stays empty and common is parsed from null.
                        if (!responses.items.isEmpty()) {
                            firstResponse = ((DataValue) responses.items.get(0)).toMap();
                        } else {
                            firstResponse = null;
                        }

                        AdapterList adConfigs;
                        if (firstResponse != null) {
                            adConfigs = firstResponse.getArray("ad_configs");
                        } else {
                            adConfigs = null;
                        }

                        ArrayList configs = new ArrayList();
                        if (adConfigs != null) {
                            Iterator iterator = adConfigs.items.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                int nextIndex = index + 1;
                                // index becomes negative only after it wraps past
                                // Integer.MAX_VALUE, so this guard matters only for impossibly
                                // long lists.
                                if (index < 0) {
                                    CollectionUtils.throwIndexOverflow();
                                }

                                DataValue value = (DataValue) item;
                                value.getClass();
                                List configDefaults = ads_mobile_sdk.a2.D0;
                                // Each config is parsed with its position in ad_configs. Configs
                                // that parse to null are dropped, so an entry's place in configs
                                // can differ from the index it was parsed with.
                                ads_mobile_sdk.a2 config = LogHelper.parseAdConfig(value.toMap(), index, context);
                                if (config != null) {
                                    configs.add(config);
                                }
                                index = nextIndex;
                            }
                        }

                        DataValue commonValue;
                        if (firstResponse != null) {
                            commonValue = firstResponse.getOptionalValue("common");
                        } else {
                            commonValue = null;
                        }

                        ads_mobile_sdk.xv common = DialogUtils.parseCommon(commonValue);
                        // actions comes from the top-level map, not from the first response, and
                        // may be absent, which leaves the list empty.
                        DataValue actionsValue = response.getValue("actions");
                        AdapterList actionList;
                        if (actionsValue != null) {
                            actionList = actionsValue.toArray();
                        } else {
                            actionList = null;
                        }

                        ArrayList actions = new ArrayList();
                        if (actionList != null) {
                            int index = 0;
                            for (Object item : actionList.items) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionUtils.throwIndexOverflow();
                                }

                                DataValue value = (DataValue) item;
                                value.getClass();
                                ads_mobile_sdk.h13 action = BaseDelegate.parseAction(value.toMap());
                                if (action != null) {
                                    actions.add(action);
                                }
                                index = nextIndex;
                            }
                        }

                        parsed = new ads_mobile_sdk.j13(configs, common, actions);
                    } catch (Throwable error) {
                        // Every error first goes to trace.b, and an ApiCancelledException is
                        // rethrown before trace.a sees it. The rest are mapped: ApiError becomes
                        // uw0, CancellationException becomes ou0, mv0 passes through unchanged,
                        // and anything else, such as an IllegalStateException, is wrapped in tu0.
                        try {
                            trace.b(error);
                            if (error instanceof ApiCancelledException) {
                                throw error;
                            }
                            trace.a(error);
                            if (error instanceof ApiError) {
                                throw new ads_mobile_sdk.uw0((ApiError) error);
                            }
                            if (error instanceof CancellationException) {
                                throw new ads_mobile_sdk.ou0((CancellationException) error);
                            }
                            if (error instanceof ads_mobile_sdk.mv0) {
                                throw error;
                            }
                            throw new ads_mobile_sdk.tu0(error);
                        } catch (Throwable rethrown) {
                            // Whatever leaves the mapping, whether mapped or original, is rethrown
                            // only after closeSuppressed has closed the trace with it attached.
                            try {
                                throw rethrown;
                            } finally {
                                RouteUtils.closeSuppressed(trace, rethrown);
                            }
                        }
                    }

                    trace.close();
                    return parsed;
                }
                case 3: {
                    ads_mobile_sdk.gj1 viewState = (ads_mobile_sdk.gj1) this.first;
                    ViewCallback callback = (ViewCallback) this.second;
                    // Every view in viewState.e gets a() before the delayed task is scheduled.
                    Iterator iterator = ((Collection<ads_mobile_sdk.q6>) viewState.e.values()).iterator();

                    while (iterator.hasNext()) {
                        ads_mobile_sdk.q6 view = (ads_mobile_sdk.q6) iterator.next();
                        view.a();
                    }

                    Timer timer = new Timer();
                    // The task runs once after 1000 ms on a new Timer, and that timer is also
                    // handed to ej1.
                    timer.schedule(new ads_mobile_sdk.ej1(viewState, callback, timer), 1000L);
                    return unit;
                }
                case 4: {
                    ads_mobile_sdk.q6 attachedView = (ads_mobile_sdk.q6) this.first;
                    View view = (View) this.second;
                    // Attaches the given View to the q6 held in first.
                    attachedView.a(view);
                    return unit;
                }
                default: {
                    // Any kind other than 0 to 4 ends up here. The context is held only through a
                    // WeakReference, while the Application is passed to sb0 twice.
                    ads_mobile_sdk.ob1 emptyOptional = OptionalEmptyHolder.emptyOptional;
                    WeakReference reference = new WeakReference((Context) this.first);
                    Application appContext = (Application) this.second;
                    return new ads_mobile_sdk.sb0(appContext, appContext, reference);
                }
            }
        } catch (Throwable thrown) {
            // Because the whole switch sits inside this try, cast failures and parse errors leave
            // invoke as they were thrown, not wrapped in a checked exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

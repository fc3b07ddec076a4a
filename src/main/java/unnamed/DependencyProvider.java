/*
 * Builds one of many unrelated objects on demand, chosen by the variant fixed at construction.
 * Variant 0 assembles a kotlinx.serialization descriptor for kotlin.Unit. Variants 17 and 23 build
 * Retrofit service proxies over OkHttp clients with interceptors and Gson, and 18 and 19 return
 * plain OkHttp clients. Variant 20 returns a list-of-String serializer, 21 and 27 return
 * constants, and the other numbered cases forward to static calls on other classes. Any variant
 * outside 0 to 28 yields a new kg3.
 */
package unnamed;

import com.inmobi.media.P6;
import com.inmobi.media.Pl;
import com.inmobi.media.Qq;
import com.inmobi.media.Sq;
import com.inmobi.media.T9;
import com.inmobi.media.Ti;
import com.inmobi.media.Vj;
import com.ralvedor.helpers.APIInterface;
import com.ralvedor.sync.network.SyncAPIInterface;
import com.google.gson.FormattingStyle;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.StringCompanionObject;
import okhttp3.OkHttpClient;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.text.DateFormat;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DependencyProvider implements Function0 {
    /**
     * Selects the branch of invoke and never changes after construction, so one instance always
     * builds the same kind of object.
     */
    public final int variant;

    public DependencyProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Shared by the 30- and 60-second timeouts of variants 18, 19 and 23.
        TimeUnit seconds = TimeUnit.SECONDS;
        switch (this.variant) {
            case 0: {
                SerialKind kind = StructureKind.OBJECT.INSTANCE;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                SerialDescriptorImpl descriptor = null;
                // descriptor is built only when this check passes and kind is not CLASS. Otherwise
                // an IllegalArgumentException is thrown.
                if (!StringsKt.isBlank("kotlin.Unit")) {
                    if (kind != StructureKind.CLASS.INSTANCE) {
                        // No elements are added to the builder, so the element count passed is 0
                        // and the type-parameter list is empty, giving an OBJECT descriptor with
                        // no elements.
                        ClassSerialDescriptorBuilder descriptorBuilder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                        descriptor = new SerialDescriptorImpl("kotlin.Unit", kind, descriptorBuilder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), descriptorBuilder);
                    } else {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                return descriptor;
            }
            // Variants 1 to 16, 22, 24 to 26 and 28 hold no logic here: each returns whatever the
            // named static method returns.
            case 1:
                return P6.a();
            case 2:
                return P6.c();
            case 3:
                return P6.e();
            case 4:
                return P6.b();
            case 5:
                return P6.d();
            case 6:
                return P6.f();
            case 7:
                return Pl.d();
            case 8:
                return Pl.e();
            case 9:
                return Pl.f();
            case 10:
                return Pl.g();
            case 11:
                return Pl.h();
            case 12:
                return Pl.k();
            case 13:
                return Pl.c();
            case 14:
                return Pl.b();
            case 15:
                return Pl.j();
            case 16:
                return Qq.a();
            case 17: {
                // Each timeout here is 15000 ms (15 s). OkHttp runs application interceptors in
                // list order, so the interceptor built with 5 sees each request before the one
                // built with 4. Swapping the two add calls swaps that order.
                ConfigInterceptor firstInterceptor = new ConfigInterceptor(4);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit millis = TimeUnit.MILLISECONDS;
                clientBuilder.connectTimeout(15000L, millis);
                clientBuilder.readTimeout(15000L, millis);
                clientBuilder.writeTimeout(15000L, millis);
                ConfigInterceptor secondInterceptor = new ConfigInterceptor(5);
                List interceptors = clientBuilder.interceptors();
                interceptors.add(secondInterceptor);
                interceptors.add(firstInterceptor);
                // The base URL comes from the routerecorder.server system property when it is set,
                // and from a built-in default otherwise. The appended slash is required, because
                // Retrofit rejects a base URL that does not end in one.
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("routerecorder.server", "https://api.ad.example") + "/");
                Excluder settings = Excluder.DEFAULT;
                HashMap map = new HashMap<>();
                ArrayList list = new ArrayList<>();
                ArrayList list1 = new ArrayList<>();
                FormattingStyle policy = FormattingStyle.COMPACT;
                int n = DateFormat.DEFAULT;
                int o = DateFormat.DEFAULT;
                ArrayDeque deque = new ArrayDeque<>();
                ArrayList combined = new ArrayList<>(list1.size() + list.size() + 3);
                combined.addAll(list);
                Collections.reverse(combined);
                ArrayList reversed = new ArrayList<>(list1);
                Collections.reverse(reversed);
                combined.addAll(reversed);
                boolean supported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
                // Gson's own constructor is not public: GsonBuilder makes the same Gson from its own empty
                // collections.
                return builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setFormattingStyle(policy)
                        .setDateFormat(n, o)
                        .create())).client(clientBuilder.build()).build()
                        .create(APIInterface.class);
            }
            // Variants 18 and 19 are identical: a new client on every invoke, with no
            // interceptors, a 30 s connect timeout and 60 s read and write timeouts.
            case 18: {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.connectTimeout(30L, seconds);
                clientBuilder.readTimeout(60L, seconds);
                clientBuilder.writeTimeout(60L, seconds);
                return clientBuilder.build();
            }
            case 19: {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.connectTimeout(30L, seconds);
                clientBuilder.readTimeout(60L, seconds);
                clientBuilder.writeTimeout(60L, seconds);
                return clientBuilder.build();
            }
            // Returns a serializer for a list whose elements use the String serializer.
            case 20: {
                StringCompanionObject companion = StringCompanionObject.INSTANCE;
                StringSerializer element = StringSerializer.INSTANCE;
                return new ArrayListSerializer(element);
            }
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Sq.a();
            // Same shape as variant 17, but with 30 s timeouts, the interceptor built with 7
            // running before the one built with 4, and the client built before the Retrofit
            // builder.
            case 23: {
                ConfigInterceptor firstInterceptor = new ConfigInterceptor(4);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.connectTimeout(30L, seconds);
                clientBuilder.readTimeout(30L, seconds);
                clientBuilder.writeTimeout(30L, seconds);
                ConfigInterceptor secondInterceptor = new ConfigInterceptor(7);
                List interceptors = clientBuilder.interceptors();
                interceptors.add(secondInterceptor);
                interceptors.add(firstInterceptor);
                OkHttpClient httpClient = clientBuilder.build();
                // Unlike variant 17, the path /api/ is appended to the base, still ending in the
                // slash Retrofit needs; the proxy implements SyncAPIInterface.
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("routerecorder.server", "https://sync.example") + "/api/");
                Excluder settings = Excluder.DEFAULT;
                HashMap map = new HashMap<>();
                ArrayList list = new ArrayList<>();
                ArrayList list1 = new ArrayList<>();
                FormattingStyle policy = FormattingStyle.COMPACT;
                int n = DateFormat.DEFAULT;
                int o = DateFormat.DEFAULT;
                ArrayDeque deque = new ArrayDeque<>();
                ArrayList combined = new ArrayList<>(list1.size() + list.size() + 3);
                combined.addAll(list);
                Collections.reverse(combined);
                ArrayList reversed = new ArrayList<>(list1);
                Collections.reverse(reversed);
                combined.addAll(reversed);
                boolean supported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
                return builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setFormattingStyle(policy)
                        .setDateFormat(n, o)
                        .create())).client(httpClient).build()
                        .create(SyncAPIInterface.class);
            }
            case 24:
                return T9.a();
            case 25:
                return T9.c();
            case 26:
                return Ti.a();
            case 27:
                return Boolean.TRUE;
            case 28:
                return Vj.a();
            // Any variant above 28, or any negative one, lands here.
            default:
                return new kg3(0);
        }
    }

    /**
     * The first argument is not stored, so the instance behaves exactly like one made with only
     * the variant.
     */
    public DependencyProvider(Object obj, int i) {
        this.variant = i;
    }
}

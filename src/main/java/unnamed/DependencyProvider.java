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

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each variant produces one dependency. Variants 17, 18, 19 and 23 build new clients on every
 * call, and nothing here caches them.
 */
public final class DependencyProvider implements il1 {
    public final int variant;

    public DependencyProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        TimeUnit seconds = TimeUnit.SECONDS;
        switch (this.variant) {
            case 0: {
                n74 kind = n74.j;
                qw3[] typeParameters = new qw3[0];
                sw3 descriptor = null;
                // descriptor is built only when this check passes and kind is not n74.g. Otherwise
                // o05.h is called, and null is returned if that call comes back.
                if (!b74.L0("kotlin.Unit")) {
                    if (kind != n74.g) {
                        u20 descriptorBuilder = new u20("kotlin.Unit");
                        descriptor = new sw3("kotlin.Unit", kind, descriptorBuilder.b.size(), qh.W(typeParameters), descriptorBuilder);
                    } else {
                        o05.h("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    o05.h("Blank serial names are prohibited");
                }
                return descriptor;
            }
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
                // Interceptor 5 is added before 4, so the client's list holds them in that order.
                ConfigInterceptor firstInterceptor = new ConfigInterceptor(4);
                i23 clientBuilder = new i23();
                TimeUnit millis = TimeUnit.MILLISECONDS;
                // All three timeouts are 15000 ms here, against 30 s or more for the other
                // clients.
                clientBuilder.a(15000L, millis);
                clientBuilder.z = hy4.b(15000L, millis);
                clientBuilder.A = hy4.b(15000L, millis);
                ConfigInterceptor secondInterceptor = new ConfigInterceptor(5);
                ArrayList interceptors = clientBuilder.c;
                interceptors.add(secondInterceptor);
                interceptors.add(firstInterceptor);
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("routerecorder.server", "https://api.ad.example") + "/");
                m51 settings = m51.d;
                HashMap map = new HashMap<>();
                ArrayList list = new ArrayList<>();
                ArrayList list1 = new ArrayList<>();
                ni1 policy = fp1.l;
                int n = fp1.n;
                int o = fp1.o;
                ArrayDeque deque = new ArrayDeque<>();
                // list and list1 are empty, so combined stays empty; its capacity is 0 + 0 + 3.
                ArrayList combined = new ArrayList<>(list1.size() + list.size() + 3);
                combined.addAll(list);
                Collections.reverse(combined);
                ArrayList reversed = new ArrayList<>(list1);
                Collections.reverse(reversed);
                combined.addAll(reversed);
                boolean supported = x44.a;
                // fp1 receives copies of the local collections rather than the locals themselves.
                return builder.addConverterFactory(GsonConverterFactory.create(new fp1(settings, 1, new HashMap<>(map),
                        false, policy, new ArrayList<>(list), new ArrayList<>(list1), combined, n, o,
                        new ArrayList<>(deque)))).client(new j23(clientBuilder)).build()
                        .create(APIInterface.class);
            }
            // Variants 18 and 19 build identical clients: 30 s for a, and 60 s for z and A.
            case 18: {
                i23 clientBuilder = new i23();
                clientBuilder.a(30L, seconds);
                clientBuilder.z = hy4.b(60L, seconds);
                clientBuilder.A = hy4.b(60L, seconds);
                return new j23(clientBuilder);
            }
            case 19: {
                i23 clientBuilder = new i23();
                clientBuilder.a(30L, seconds);
                clientBuilder.z = hy4.b(60L, seconds);
                clientBuilder.A = hy4.b(60L, seconds);
                return new j23(clientBuilder);
            }
            case 20: {
                a74 companion = a74.a;
                sb3 element = sb3.a;
                return new vc2(element);
            }
            case 21:
                return ak4.a;
            case 22:
                return Sq.a();
            case 23: {
                ConfigInterceptor firstInterceptor = new ConfigInterceptor(4);
                i23 clientBuilder = new i23();
                clientBuilder.a(30L, seconds);
                clientBuilder.z = hy4.b(30L, seconds);
                clientBuilder.A = hy4.b(30L, seconds);
                // Interceptor 7 is added before 4 here.
                ConfigInterceptor secondInterceptor = new ConfigInterceptor(7);
                ArrayList interceptors = clientBuilder.c;
                interceptors.add(secondInterceptor);
                interceptors.add(firstInterceptor);
                // Unlike variant 17, this client is built before the Retrofit builder and then
                // passed in.
                j23 httpClient = new j23(clientBuilder);
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("routerecorder.server", "https://sync.example") + "/api/");
                m51 settings = m51.d;
                HashMap map = new HashMap<>();
                ArrayList list = new ArrayList<>();
                ArrayList list1 = new ArrayList<>();
                ni1 policy = fp1.l;
                int n = fp1.n;
                int o = fp1.o;
                ArrayDeque deque = new ArrayDeque<>();
                ArrayList combined = new ArrayList<>(list1.size() + list.size() + 3);
                combined.addAll(list);
                Collections.reverse(combined);
                ArrayList reversed = new ArrayList<>(list1);
                Collections.reverse(reversed);
                combined.addAll(reversed);
                boolean supported = x44.a;
                return builder.addConverterFactory(GsonConverterFactory.create(new fp1(settings, 1, new HashMap<>(map),
                        false, policy, new ArrayList<>(list), new ArrayList<>(list1), combined, n, o,
                        new ArrayList<>(deque)))).client(httpClient).build()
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
            // Any variant outside 0 to 28 falls through to a new kg3.
            default:
                return new kg3(0);
        }
    }

    /**
     * obj is ignored; only the variant is kept.
     */
    public DependencyProvider(Object obj, int i) {
        this.variant = i;
    }
}

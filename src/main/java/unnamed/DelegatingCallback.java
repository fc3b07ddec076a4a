/*
 * Implements many callback interfaces with one object, forwarding each call to a method that takes
 * the stored target. When a method serves several callers, the integer tag chooses the branch.
 * Both target and tag are fixed at construction, and each branch casts target, and any argument,
 * to the type it expects. A non-null target whose type does not match the chosen branch therefore
 * fails with ClassCastException at call time, not at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.Display;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.util.ArrayList;
import java.util.List;

import yads.c06;
import yads.kd6;
import yads.kg6;
import yads.pd6;
import yads.q85;
import yads.ub6;
import yads.ye6;

public final class DelegatingCallback implements yads.tt3, yads.nt, HttpCallFactory, yads.lq, yads.v13, yads.dc3, kg6, yads.ct1, yads.gd5, yads.iz3, yads.hb4, io.appmetrica.analytics.impl.mf, yads.c60, yads.kw, kd6, yads.ni0, q85, FunctionWithThrowable, yads.ut4, yads.q15 {
   /**
    * Read only by a_3, invoke, a_4 and apply; every other method ignores it.
    */
   public final int tag;
   public final Object target;

   public DelegatingCallback(final Object target, final int tag) {
      this.tag = tag;
      this.target = target;
   }

   public void b(Drawable drawable) {
      yads.fc3.a((CombinedCallback)this.target, drawable);
   }

   @Override
   public void a_3() {
      // Tags 12 and 17 have their own branches; every other tag takes the default forwarding.
      switch (this.tag) {
         case 12:
            yads.gs4.a((yads.gs4)this.target);
            break;
         case 17:
            yads.ks3.a((yads.vb4)this.target);
            break;
         default:
            ub6.a((ub6)this.target);
      }

   }

   public void c(Display display) {
      ((pd6)this.target).a(display);
   }

   @Override
   public HttpCall createCall(HttpRequest request) {
      // The request goes through unchanged, and the HttpCall that is returned comes straight from
      // the static call.
      return io.appmetrica.analytics.networkokhttp.impl.c.a((io.appmetrica.analytics.networkokhttp.impl.d)this.target, request);
   }

   @Override
   public void invoke(final Object t) {
      // Tags 0 to 3 and 7 are explicit; any other tag, including 4 to 6, takes the default branch
      // with the argument cast the same way as in cases 0 to 3.
      switch (this.tag) {
         case 0:
            yads.bq2.a((yads.ub0)this.target, (yads.iw4)t);
            break;
         case 1:
            ((yads.bq2)this.target).a((yads.iw4)t);
            break;
         case 2:
            yads.bq2.a((yads.h84)this.target, (yads.iw4)t);
            break;
         case 3:
            yads.bq2.a((ye6)this.target, (yads.iw4)t);
            break;
         case 7:
            yads.cj0.a((yads.ne)this.target, (yads.pe)t);
            break;
         default:
            yads.eq2.a((yads.t04)this.target, (yads.iw4)t);
      }

   }

   @Override
   public long a(long value) {
      return ((yads.ky2)this.target).a(value);
   }

   @Override
   public void a(long first, long second, long third) {
      ((yads.p15)this.target).a(first, second, third);
   }

   @Override
   public void e() {
      yads.lg5.a((yads.yn)this.target);
   }

   @Override
   public String a_4() {
      // Tag 14 selects its own branch; any other tag takes the default.
      switch (this.tag) {
         case 14:
            return yads.jb4.a((yads.jb4)this.target);
         default:
            return yads.ks3.b((yads.ks3)this.target);
      }
   }

   @Override
   public List a_6() {
      // Here the target must be an ArrayList.
      return yads.c62.a((ArrayList)this.target);
   }

   @Override
   public int a(Object item) {
      return yads.jz3.a((yads.vz2)this.target, (yads.vy3)item);
   }

   @Override
   public Object apply(Object input) {
      // Tag 9 treats the input as c06; any other tag expects a LocationManager input.
      switch (this.tag) {
         case 9:
            return ((yads.f03)this.target).a((c06)input);
         default:
            return io.appmetrica.analytics.location.impl.u.a((io.appmetrica.analytics.location.impl.u)this.target, (LocationManager)input);
      }
   }

   @Override
   public boolean a() {
      // Here the target must be a String array.
      return io.appmetrica.analytics.impl.lf.b((String[])this.target);
   }
}

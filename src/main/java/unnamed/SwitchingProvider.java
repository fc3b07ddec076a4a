/*
 * Builds a new holder on each get from the delegate's current value: index 0 wraps an Application
 * in ApplicationHolder, and any other index wraps a RequestManager in RequestManagerHolder.
 */
package unnamed;

import android.app.Application;

import com.bumptech.glide.RequestManager;

public final class SwitchingProvider implements MarkerInterface {
   public final int index;
   public final MarkerInterface delegate;

   public SwitchingProvider(MarkerInterface markerinterface, int index) {
      this.index = index;
      this.delegate = markerinterface;
   }

   @Override
   public final Object get() {
     switch (this.index) {
       case 0: {
         // The delegate must also be a SupplierInterface; a value of the wrong type fails the
         // cast.
         return new ApplicationHolder((Application) ((SupplierInterface) this.delegate).get());
       }
       default: {
         return new RequestManagerHolder((RequestManager)((SupplierInterface)this.delegate).get());
       }
     }
   }
}

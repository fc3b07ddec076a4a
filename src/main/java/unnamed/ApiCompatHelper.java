/*
 * Static one-line wrappers that set a window's display cutout mode or configure a JobInfo.Builder,
 * writing the given value straight into the params or builder. The class is abstract and has only
 * static members, so it is used without instances.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.view.WindowManager;

public abstract class ApiCompatHelper {


   /**
    * These fields and builder methods exist only on newer platform releases, so callers must check
    * the SDK level before calling any of them.
    */
   public static void setCutoutModeAlways(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
   }

   public static void setCutoutModeNever(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
   }

   public static void setCutoutModeShortEdges(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
   }

   public static void setRequiredNetworkOnJob(JobInfo.Builder builder, NetworkRequest request) {
      builder.setRequiredNetwork(request);
   }

   public static void enableImportantWhileForeground(JobInfo.Builder builder) {
      builder.setImportantWhileForeground(true);
   }

   /**
    * Accepts any cutout mode value, so the three fixed setters above are special cases of this
    * one.
    */
   public static void setCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
      params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
   }

   /**
    * Same effect as setRequiredNetworkOnJob: the request is handed directly to the builder.
    */
   public static void setNetworkRequirement(JobInfo.Builder builder, NetworkRequest request) {
      builder.setRequiredNetwork(request);
   }
}

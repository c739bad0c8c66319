/*
 * Reads the current window bounds and density from WindowManager, and provides two shared
 * instances, one for activity metrics and one for application metrics.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculator implements DensityHelper, WindowBoundsHelper {
   public static final WindowMetricsCalculator activityMetrics = new WindowMetricsCalculator();
   public static final WindowMetricsCalculator appMetrics = new WindowMetricsCalculator();

   @Override
   public final WindowMetricsInfo computeCurrentWindowMetrics(Context context, DensityHelper densityHelper) {
      WindowManager windowManager;
      // A UI context uses its own window manager, and any other context falls back to the
      // application context's window manager.
      if (context.isUiContext()) {
         windowManager = context.getSystemService(WindowManager.class);
      } else {
         windowManager = context.getApplicationContext().getSystemService(WindowManager.class);
      }

      return new WindowMetricsInfo(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()),
              windowManager.getCurrentWindowMetrics().getDensity());
   }

   @Override
   public final float getDensity2(Context context) {
      // Unlike computeCurrentWindowMetrics, this asks the given context directly and skips the
      // UI-context check.
      return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
   }
}

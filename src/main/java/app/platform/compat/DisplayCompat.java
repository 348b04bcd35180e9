/*
 * Static wrappers around single platform calls: setting a job's required network, reading a
 * display cutout's bottom safe inset, and setting a window's cutout mode to short edges or always.
 */
package app.platform.compat;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class DisplayCompat {
    /**
     * Calls the framework setter, which changes the caller's builder in place.
     */
    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) { builder.setRequiredNetwork(networkRequest); }
    /**
     * Результат не используется.
     */
    public static void readSafeInsetBottom(DisplayCutout cutout) {
        cutout.getSafeInsetBottom();
    }

    /** LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES = 1 (вырез только на коротких сторонах). */
    public static void useShortEdgesCutout(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /** LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS = 3 (вырез всегда, включая landscape). */
    public static void useAlwaysCutout(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}

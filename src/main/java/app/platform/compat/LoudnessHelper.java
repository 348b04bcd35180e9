/*
 * Static wrappers that create a LoudnessCodecController for an audio session and set a trace tag
 * on a job builder.
 */
package app.platform.compat;

import android.app.job.JobInfo;
import android.media.LoudnessCodecController;

import com.google.android.gms.internal.ads.cx;
import com.google.android.gms.internal.ads.pG;

public abstract class LoudnessHelper {
    public static LoudnessCodecController createLoudnessController(
            int audioSessionId,
            pG encoderWrapper
    ) {
        return LoudnessCodecController
                .create(audioSessionId, cx.INSTANCE, encoderWrapper);
    }

    public static void applyTraceTag(JobInfo.Builder builder, String tag) {
        // Changes the caller's builder in place and returns nothing.
        builder.setTraceTag(tag);
    }
}

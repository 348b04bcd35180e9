/*
 * Stores a work configuration, an override flag and a component name that points at
 * SystemJobService, plus a shared log tag.
 */
package app.platform.compat;

import work.Configuration;
import work.Logger;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class JobInfoConverter {
    public static final String TAG = Logger.create("SystemJobInfoConverter");
    public final Configuration config;
    public final ComponentName componentName;
    public final boolean overrideSystemJob;

    public JobInfoConverter(Context context, Configuration configuration, boolean override) {
        config = configuration;
        Context appContext = context.getApplicationContext();
        // The component names SystemJobService within the application's own package.
        componentName = new ComponentName(appContext, SystemJobService.class);
        overrideSystemJob = override;
    }
}

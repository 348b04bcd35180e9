/*
 * On creation, creates and discards a WebView, starts the ads SDK at most once, applies the saved
 * night mode, and installs the analytics tracker and ad initializer. onCreate is final, so
 * subclasses cannot reorder or skip these steps. TrackerHolder.tracker is set here, and the
 * notification worker fails its run if it finds it still null. The class also supplies WorkManager
 * with a default configuration.
 */
package solsario.feature_application

import ads.AdInitializer
import ads.AdManager
import adsclient.AdSdkManager
import adsclient.ContextHolder
import adsclient.InitializationRunnable
import adsclient.ProductsProcessor
import adsclient.StatusListener
import adsutil.AdLog
import adsutil.HandlerWrapper
import analytics.events.AnalyticsTracker
import android.app.Application
import android.os.RemoteException
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.google.android.gms.internal.ads.AdapterCreator
import com.google.android.gms.internal.ads.AdsFlags
import com.google.android.gms.internal.ads.InitExecutorFlags
import analytics.events.TrackerHolder
import theme.ThemeMode

open class BaseApplication : Application(), Configuration.Provider {

    final override fun onCreate() {
        super.onCreate()

        // Failures while creating the WebView are ignored
        runCatching {
            WebView(this).destroy()
        }

        val sdkManager = AdSdkManager.getInstance()
        // Starts the ads SDK initialization only once
        run {
            // Check and set both happen under stateLock, so only the first caller gets past.
            // Everything after the flag is set runs outside this lock.
            synchronized(sdkManager.stateLock) {
                if (sdkManager.isInitializing || sdkManager.isInitialized) {
                    // return@run leaves only this block, so the theme and analytics setup below
                    // still run when the SDK was already started.
                    return@run
                }
                sdkManager.isInitializing = true
            }
            synchronized(sdkManager.settingManagerLock) {
                try {
                    sdkManager.ensureClient(this)
                    sdkManager.client.registerStatusListener(StatusListener(0, sdkManager))
                    sdkManager.client.setAdapterCreator(AdapterCreator())
                } catch (e: RemoteException) {
                    // A RemoteException is only logged; flag setup and initialization still go
                    // ahead.
                    AdLog.error("MobileAdsSettingManager initialization failed", e)
                }
                AdsFlags.initialize(this)
                // The background executor is used when its flag and initOnBgThread are both on.
                // The serial executor needs its own flag plus the same initOnBgThread flag.
                // Otherwise initialization runs synchronously on the thread running onCreate.
                if (InitExecutorFlags.useBackgroundExecutor.get() as Boolean && ProductsProcessor.instance.flags.get(AdsFlags.initOnBgThread) as Boolean) {
                    AdLog.debug("Initializing on bg thread")
                    HandlerWrapper.backgroundExecutor.execute(InitializationRunnable(sdkManager, 0))
                } else if (InitExecutorFlags.useSerialExecutor.get() as Boolean && ProductsProcessor.instance.flags.get(AdsFlags.initOnBgThread) as Boolean) {
                    HandlerWrapper.serialExecutor.execute(InitializationRunnable(sdkManager, 1))
                } else {
                    AdLog.debug("Initializing on calling thread")
                    sdkManager.startInitialization()
                }
                ContextHolder(this)
                ContextHolder(this)
                ContextHolder(this)
            }
        }

        val sharedPreferences = getSharedPreferences("preference_key", MODE_PRIVATE)
        // A missing value reads as 3, which is then matched against ThemeMode keys like any stored
        // value.
        val savedMode = sharedPreferences.getInt(
            "preference_key_theme",
            3
        )
        // A key that matches no entry falls back to SYSTEM_DEFAULT's night mode.
        val themeName = ThemeMode.entries.find { it.key == savedMode }
            ?.nightMode ?: ThemeMode.SYSTEM_DEFAULT.nightMode
        AppCompatDelegate.setDefaultNightMode(themeName)

        TrackerHolder.tracker = AnalyticsTracker(this)
        AdManager.initializer = AdInitializer(applicationContext)
        AdManager.initialize()
    }

    /** WorkManager starts from here: no library manifest (and so no initializer) is merged. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /** The package name that analytics sends as app_identifier. */
    fun getAppPackage(): String = packageName
}

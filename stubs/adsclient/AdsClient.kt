// Stand-in for the Google Mobile Ads SDK's start-up internals (the inlined body of
// MobileAds.initialize) that BaseApplication calls. Not served by any registry; it loads no ads.
package adsclient

import android.content.Context
import com.google.android.gms.internal.ads.AdapterCreator

class AdSdkManager private constructor() {
    val stateLock = Any()
    val settingManagerLock = Any()
    var isInitializing = false
    var isInitialized = false
    lateinit var client: SettingManagerClient

    fun ensureClient(context: Context) {
        if (!::client.isInitialized) client = SettingManagerClient()
    }

    fun startInitialization() {
        isInitialized = true
        isInitializing = false
    }

    companion object {
        private val instance = AdSdkManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

class SettingManagerClient {
    val statusListeners = mutableListOf<StatusListener>()
    private var adapterCreator: AdapterCreator? = null

    fun registerStatusListener(listener: StatusListener) {
        statusListeners += listener
    }

    fun setAdapterCreator(creator: AdapterCreator) {
        adapterCreator = creator
    }
}

class StatusListener(val kind: Int, val manager: AdSdkManager)

class ProductsProcessor {
    val flags = mutableMapOf<Any, Any>()

    companion object {
        @JvmField
        val instance = ProductsProcessor()
    }
}

class InitializationRunnable(private val manager: AdSdkManager, private val kind: Int) : Runnable {
    override fun run() = manager.startInitialization()
}

class ContextHolder(val context: Context)

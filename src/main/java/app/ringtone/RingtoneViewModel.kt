/*
 * Saves a chosen sound into the device's media store and makes it the system alarm, notification
 * or phone ringtone, or one contact's custom ringtone. Requests enter through saveAudio for system
 * types and saveToTargetUri for a contact. Each first checks the grants it needs. When one is
 * missing it opens a prompt and records the type in pendingType, so savePendingFile can repeat the
 * request after the grant. With the grants present, the work runs on the IO dispatcher: the sound
 * is written through a file path below Android 10 or into a pending MediaStore entry from 10 on,
 * the earlier system default is remembered once, and the new entry is applied. The outcome goes
 * back to the sheet on the main thread, and results cross coroutine boundaries in Ref.ObjectRef
 * holders that start as null.
 */
package app.ringtone

import analytics.events.CrashReporter
import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ui.RingtoneSheetHandle
import app.ringtone.RingtoneSettingsFragment as RingtoneFragment
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every save coroutine is launched in viewModelScope, so any save still running stops when this
 * view model is cleared.
 */
class RingtoneViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every UI reaction goes through safe calls on this handle. While it is null, prompts and
     * failure messages are skipped silently, but saves that already have their grants still run.
     */
    var handler: RingtoneSheetHandle? = null

    // The sheet's answer to a sound that became a ringtone: log the choice and confirm it.
    var onFileSaveListener: ((RingtoneType) -> Unit)? = null

    // Type remembered while a permission request is pending
    private var pendingType: RingtoneType? = null

    /**
     * Contact row waiting for the write-settings grant. SaveFileNow sets it and savePendingFile
     * reads it, and it stays set after a later successful save.
     */
    var targetUri: Uri? = null

    /**
     * Also keeps the remembered system defaults under the preference_key_default_*_ringtone_uri
     * keys that saveAudio writes.
     */
    @JvmField val preferences: RingtonePreferences = RingtonePreferences(application)

    // The settings screen's switch row: what is stored under its key, then each tap's new value.
    @JvmField val switchState = MutableLiveData(
        preferences.sharedPreferences.getBoolean(application.getString(R.string.settings_switch_key), false)
    )

    /**
     * Supplies the grant checks, the context passed to Settings.System.canWrite, and
     * setSystemRingtone, which applies a saved entry.
     */
    private val permissionChecker: PermissionChecker = PermissionChecker(application)

    /**
     * Receives each exception caught in this class; those failures otherwise surface only as a
     * null entry or a false result.
     */
    private val logger: CrashReporter = CrashReporter()

    /**
     * Prefix of every saved file name: appTag "Tones", fileName "bell" and extension "mp3" give
     * "Tones - bell.mp3".
     */
    var appTag: String = ""

    @JvmField val storageHelper: ContextHolder = ContextHolder(application)

    init {
        MutableStateFlow(emptyList<Any>())
    }

    val itemsState = MutableStateFlow(emptyMap<Any, Boolean>())

    /**
     * Entry point for a contact ringtone, where uri is the contact row to update. If a permission
     * is missing, the fragment's contact launcher asks for exactly the missing ones and nothing is
     * saved or recorded, so the caller must call again after the grant.
     */
    fun saveToTargetUri(fileName: String, fileExtension: String, filePath: Uri, uri: Uri) {
        val missing = permissionChecker.missingPermissions()

        if (missing.isEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                SaveFileNow(this@RingtoneViewModel, uri, fileName, fileExtension, filePath)
            }
            return
        }

        // The cast requires the sheet's target to be the settings fragment; any other target
        // throws ClassCastException.
        handler?.let { (it.target as RingtoneFragment).contactPermissionsLauncher.launch(missing) }
    }

    /**
     * Resumes a save that stopped for a grant, using the type in pendingType. The caller must pass
     * the file again because it isn't stored. With nothing pending it returns at once. A resumed
     * save that still lacks its grant records the type again, so repeated calls only repeat the
     * prompt.
     */
    fun savePendingFile(fileName: String, fileExtension: String, filePath: Uri) {
        val type = pendingType

        if (type == null) {
            return
        }

        when (type) {
            RingtoneType.IS_ALARM -> {
                saveAudio(fileName, fileExtension, filePath, RingtoneType.IS_ALARM)
            }

            RingtoneType.IS_NOTIFICATION -> {
                saveAudio(fileName, fileExtension, filePath, RingtoneType.IS_NOTIFICATION)
            }

            RingtoneType.IS_CONTACT_RINGTONE -> {
                // A contact save is dropped when no target URI has been set.
                val target = targetUri ?: return
                saveToTargetUri(fileName, fileExtension, filePath, target)
            }

            RingtoneType.IS_RINGTONE -> {
                saveAudio(fileName, fileExtension, filePath, RingtoneType.IS_RINGTONE)
            }
        }
    }

    /**
     * The storage permission is checked before the write-settings grant. Each failing check opens
     * its prompt and records type before returning, so one call shows at most one prompt.
     */
    fun saveAudio(
        fileName: String,
        fileExtension: String,
        filePath: Uri,
        type: RingtoneType,
    ) {
        if (!permissionChecker.hasStoragePermission()) {
            handler?.let {
                (it.target as RingtoneFragment).storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            pendingType = type
            return
        }

        if (!Settings.System.canWrite(permissionChecker.context)) {
            handler?.openWriteSettings()
            pendingType = type
            return
        }

        // Everything after the grant checks runs off the main thread; each UI step switches back
        // with withContext(Dispatchers.Main).
        viewModelScope.launch(Dispatchers.IO) {
            // Below Android 10 the sound is copied into a public folder and referenced by path;
            // from 10 on it is written through a scoped MediaStore insert with relative_path.
            val savedUri: Uri? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                insertLegacyAudio(fileName, fileExtension, filePath, type)
            } else {
                insertMediaStoreAudio(fileName, fileExtension, filePath, type)
            }

            // A null entry means the copy or insert already failed and was logged; no default is
            // touched.
            if (savedUri == null) {
                withContext(Dispatchers.Main) {
                    DismissOnSaveFailed(this@RingtoneViewModel)
                }
                return@launch
            }

            // An entry that permissionChecker reports as inaccessible is neither remembered nor
            // applied.
            if (!permissionChecker.isUriAccessible(savedUri)) {
                withContext(Dispatchers.Main) {
                    DismissOnFileInaccessible(this@RingtoneViewModel)
                }
                return@launch
            }

            // Remember the current system default once, before it gets replaced
            when (type) {
                // A missing or empty stored value counts as unset, so only the first save of this
                // type stores the current default and later saves keep that first value. For
                // example, no stored key gives storedUri null, so the current alarm URI is
                // written; an existing stored URI is left alone.
                RingtoneType.IS_ALARM -> {
                    val currentDefault: Uri? = try {
                        RingtoneManager.getActualDefaultRingtoneUri(
                            getApplication<Application>(),
                            RingtoneManager.TYPE_ALARM
                        )
                    } catch (e: Exception) {
                        // A failed lookup is logged and treated as no default: nothing is
                        // remembered and the save goes on.
                        logger.recordException(e)
                        null
                    }

                    if (currentDefault != null) {
                        val prefs = preferences.sharedPreferences
                        val stored = prefs.getString("preference_key_default_alarm_ringtone_uri", "")
                        val storedUri: Uri? = if (stored.isNullOrEmpty()) null else Uri.parse(stored)
                        if (storedUri == null) {
                            prefs.edit()
                                .putString("preference_key_default_alarm_ringtone_uri", currentDefault.toString())
                                .apply()
                        }
                    }
                }

                // Same rule as the alarm branch, under the notification key.
                RingtoneType.IS_NOTIFICATION -> {
                    val currentDefault: Uri? = try {
                        RingtoneManager.getActualDefaultRingtoneUri(
                            getApplication<Application>(),
                            RingtoneManager.TYPE_NOTIFICATION
                        )
                    } catch (e: Exception) {
                        logger.recordException(e)
                        null
                    }

                    if (currentDefault != null) {
                        val prefs = preferences.sharedPreferences
                        val stored = prefs.getString("preference_key_default_notification_ringtone_uri", "")
                        val storedUri: Uri? = if (stored.isNullOrEmpty()) null else Uri.parse(stored)
                        if (storedUri == null) {
                            prefs.edit()
                                .putString("preference_key_default_notification_ringtone_uri", currentDefault.toString())
                                .apply()
                        }
                    }
                }

                RingtoneType.IS_CONTACT_RINGTONE -> {
                    // Other types don't update default ringtone prefs
                }

                // Same rule as the alarm branch, under the phone ringtone key.
                RingtoneType.IS_RINGTONE -> {
                    val currentDefault: Uri? = try {
                        RingtoneManager.getActualDefaultRingtoneUri(
                            getApplication<Application>(),
                            RingtoneManager.TYPE_RINGTONE
                        )
                    } catch (e: Exception) {
                        logger.recordException(e)
                        null
                    }

                    if (currentDefault != null) {
                        val prefs = preferences.sharedPreferences
                        val stored = prefs.getString("preference_key_default_phone_ringtone_uri", "")
                        val storedUri: Uri? = if (stored.isNullOrEmpty()) null else Uri.parse(stored)
                        if (storedUri == null) {
                            prefs.edit()
                                .putString("preference_key_default_phone_ringtone_uri", currentDefault.toString())
                                .apply()
                        }
                    }
                }
            }

            // pendingType is cleared whether or not setSystemRingtone reports success, once a save
            // has reached this point.
            val applied = permissionChecker.setSystemRingtone(savedUri, type)
            pendingType = null

            withContext(Dispatchers.Main) {
                if (applied) onFileSaveListener?.invoke(type) else handler?.showSaveFailed()
            }
        }
    }

    /**
     * Suspends until InsertLegacyEntry finishes and returns the entry it put into result, or null
     * on any failure.
     */
    private suspend fun insertLegacyAudio(
        fileName: String,
        fileExtension: String,
        filePath: Uri,
        type: RingtoneType,
    ): Uri? {
        val result = Ref.ObjectRef<Uri?>().apply { element = null }

        val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri("external_primary")
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

        withContext(Dispatchers.IO) {
            InsertLegacyEntry(this@RingtoneViewModel, fileName, fileExtension, type, result, contentUri, filePath)
        }

        return result.element
    }

    /**
     * Builds the values for a new MediaStore row, lets InsertMediaStoreEntry write it, and returns
     * the finished entry or null.
     */
    private suspend fun insertMediaStoreAudio(
        fileName: String,
        fileExtension: String,
        filePath: Uri,
        type: RingtoneType,
    ): Uri? {
        val result = Ref.ObjectRef<Uri?>().apply { element = null }

        // Same name format as the legacy file, so both paths produce "appTag - name.ext".
        val displayName = "$appTag - $fileName.$fileExtension"

        // A contact ringtone goes into the same folder as the phone ringtone.
        val relativePath = when (type) {
            RingtoneType.IS_ALARM -> {
                Environment.DIRECTORY_ALARMS
            }

            RingtoneType.IS_NOTIFICATION -> {
                Environment.DIRECTORY_NOTIFICATIONS
            }

            // A contact's ringtone shares the ringtone folder and the is_ringtone flag.
            RingtoneType.IS_CONTACT_RINGTONE, RingtoneType.IS_RINGTONE -> {
                Environment.DIRECTORY_RINGTONES
            }
        }

        val cv = ContentValues()
        cv.put("_display_name", displayName)
        // The MIME type is taken directly from the extension, for example "mp3" gives "audio/mp3".
        cv.put("mime_type", "audio/" + fileExtension)
        cv.put("title", fileName)
        cv.put("relative_path", relativePath)

        when (type) {
            RingtoneType.IS_ALARM -> cv.put("is_alarm", true)
            RingtoneType.IS_NOTIFICATION -> cv.put("is_notification", true)
            RingtoneType.IS_CONTACT_RINGTONE, RingtoneType.IS_RINGTONE -> cv.put("is_ringtone", true)
        }

        // While is_pending is set, the entry stays hidden from other apps until
        // InsertMediaStoreEntry clears it after the copy.
        cv.put("is_pending", true)

        val app = getApplication<Application>()
        val applicationContext = app.applicationContext
        val resolver: ContentResolver = applicationContext.contentResolver
        // The row is inserted into the primary external volume.
        val mediaStoreUri: Uri = MediaStore.Audio.Media.getContentUri("external_primary")

        withContext(Dispatchers.IO) {
            InsertMediaStoreEntry(
                this@RingtoneViewModel,
                displayName,
                relativePath,
                result,
                resolver,
                mediaStoreUri,
                cv,
                filePath
            )
        }

        return result.element
    }

    /* Lookups of an earlier entry that nothing calls; their jobs (FindAudio*) stay out.
    private suspend fun findExistingAudio(dataPath: String, title: String): Any? {
        // A null result means no matching entry was found.
        val result = Ref.ObjectRef<Any>().apply { element = null }

        withContext(Dispatchers.IO) {
            FindAudioByDataAndTitle(dataPath, title, this@RingtoneViewModel, result)
        }

        return result.element
    }

    private suspend fun findExistingRingtone(relativePath: String, name: String): Any? {
        // A null result means no matching entry was found.
        val result = Ref.ObjectRef<Any>().apply { element = null }

        withContext(Dispatchers.IO) {
            FindAudioByNameInRelativePath(
                relativePath,
                name,
                this@RingtoneViewModel,
                result
            )
        }

        return result.element
    }
    */

    // The jobs the functions above start, under the names they call them by.

    private fun DismissOnSaveFailed(vm: RingtoneViewModel) = vm.handler?.showSaveFailed()

    /**
     * Shows the same failure message as DismissOnSaveFailed. Both touch the UI, so their callers
     * wrap them in withContext(Dispatchers.Main).
     */
    private fun DismissOnFileInaccessible(vm: RingtoneViewModel) = vm.handler?.showSaveFailed()

    // Writes the sound into the new MediaStore entry, then clears is_pending; on failure the
    // entry is removed and result stays null.
    private fun InsertMediaStoreEntry(
        vm: RingtoneViewModel,
        displayName: String,
        relativePath: String,
        result: Ref.ObjectRef<Uri?>,
        resolver: ContentResolver,
        mediaStoreUri: Uri,
        cv: ContentValues,
        filePath: Uri,
    ) {
        // A null insert ends here with result still null and no row to remove.
        val uri = resolver.insert(mediaStoreUri, cv) ?: return
        try {
            // A null stream from either open throws NullPointerException. That lands in the catch,
            // so the half-made entry is deleted.
            resolver.openOutputStream(uri)!!.use { out -> resolver.openInputStream(filePath)!!.use { it.copyTo(out) } }
            val done = ContentValues()
            done.put("is_pending", false)
            // Clearing is_pending makes the finished entry visible; only after this does result
            // get the URI.
            resolver.update(uri, done, null, null)
            result.element = uri
        } catch (e: Exception) {
            logger.recordException(e)
            // Removing the row keeps no hidden pending entry behind after a failed copy.
            resolver.delete(uri, null, null)
        }
    }

    // Below Android 10: the sound is copied into the public folder for its type and the entry
    // points at that file through _data.
    private fun InsertLegacyEntry(
        vm: RingtoneViewModel,
        fileName: String,
        fileExtension: String,
        type: RingtoneType,
        result: Ref.ObjectRef<Uri?>,
        contentUri: Uri,
        filePath: Uri,
    ) {
        // Picks the public folder and the MediaStore flag column for each type; contact and phone
        // ringtones share both.
        val (folder, flag) = when (type) {
            RingtoneType.IS_ALARM -> Environment.DIRECTORY_ALARMS to "is_alarm"
            RingtoneType.IS_NOTIFICATION -> Environment.DIRECTORY_NOTIFICATIONS to "is_notification"
            RingtoneType.IS_CONTACT_RINGTONE, RingtoneType.IS_RINGTONE -> Environment.DIRECTORY_RINGTONES to "is_ringtone"
        }
        val resolver = vm.getApplication<Application>().contentResolver
        try {
            // outputStream replaces the content of any existing file with the same name.
            val file = File(Environment.getExternalStoragePublicDirectory(folder), "$appTag - $fileName.$fileExtension")
            // The mkdirs result is ignored; a folder that can't be made shows up as an exception
            // when the file is opened.
            file.parentFile?.mkdirs()
            resolver.openInputStream(filePath)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            val cv = ContentValues()
            cv.put("_data", file.absolutePath)
            cv.put("title", fileName)
            cv.put("mime_type", "audio/" + fileExtension)
            cv.put(flag, true)
            // insert may return null, which leaves result null and the caller treats the save as
            // failed.
            result.element = resolver.insert(contentUri, cv)
        } catch (e: Exception) {
            logger.recordException(e)
        }
    }

    // The contact's ringtone needs the write-settings grant like the system ones: without it the
    // contact waits in targetUri (savePendingFile resumes it). Then the sound is saved and becomes
    // the contact's CUSTOM_RINGTONE.
    private suspend fun SaveFileNow(vm: RingtoneViewModel, uri: Uri, fileName: String, fileExtension: String, filePath: Uri) {
        if (!Settings.System.canWrite(permissionChecker.context)) {
            withContext(Dispatchers.Main) {
                // The contact and its type are stored on the main thread, before the settings
                // screen opens, for savePendingFile to pick up.
                vm.targetUri = uri
                vm.pendingType = RingtoneType.IS_CONTACT_RINGTONE
                vm.handler?.openWriteSettings()
            }
            return
        }
        // The contact sound takes the same save path as the system types, filed under Ringtones
        // with is_ringtone.
        val savedUri: Uri? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            insertLegacyAudio(fileName, fileExtension, filePath, RingtoneType.IS_CONTACT_RINGTONE)
        } else {
            insertMediaStoreAudio(fileName, fileExtension, filePath, RingtoneType.IS_CONTACT_RINGTONE)
        }
        var applied = false
        if (savedUri != null) {
            val cv = ContentValues()
            // The contact row stores the string form of the new media entry's URI.
            cv.put(ContactsContract.Contacts.CUSTOM_RINGTONE, savedUri.toString())
            applied = try {
                // update returns the number of rows changed, and zero (a contact URI matching no
                // row) counts as failure.
                getApplication<Application>().contentResolver.update(uri, cv, null, null) > 0
            } catch (e: Exception) {
                logger.recordException(e)
                false
            }
            // pendingType is cleared only when a file was saved, so a failed copy leaves the
            // contact request pending.
            pendingType = null
        }
        withContext(Dispatchers.Main) {
            if (applied) onFileSaveListener?.invoke(RingtoneType.IS_CONTACT_RINGTONE) else handler?.showSaveFailed()
        }
    }

    // What SaveRawResourceToDownloads reports, on the main thread: the sound is in Downloads, or
    // the save failed.
    fun showDownloadResult(saved: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            // The nullable cast means a null handler shows nothing, while a target other than the
            // settings fragment throws.
            if (saved) {
                (handler?.target as RingtoneFragment?)?.showSnackbar(R.string.ringtone_saved_to_downloads)
            } else {
                handler?.showSaveFailed()
            }
        }
    }
}

/*
 * As a Runnable it can be posted and run later; every run reports the same outcome.
 */
package app.ringtone

/**
 * SaveRawResourceToDownloads' report: kind 0 the sound is in Downloads, any other kind it failed.
 */
class ScanAction(private val viewModel: RingtoneViewModel, private val kind: Int) : Runnable {
    override fun run() = viewModel.showDownloadResult(kind == 0)
}

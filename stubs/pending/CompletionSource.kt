// Stand-in for the Tasks API's TaskCompletionSource, as Crashlytics' switch uses it. Not
// served by any registry.
package pending

class CompletionSource {
    var isComplete = false

    fun complete(result: Any?) {
        isComplete = true
    }
}

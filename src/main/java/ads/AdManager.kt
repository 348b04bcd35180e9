/*
 * initializer is lateinit, so calling initialize before it is assigned throws at runtime.
 */
package ads

/**
 * App-start hook for the ads: hands the app context to the premium state that every ad call asks.
 */
object AdManager {
    lateinit var initializer: AdInitializer

    fun initialize() = initializer.initialize()
}

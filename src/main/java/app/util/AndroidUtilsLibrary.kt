/*
 * Gathers unrelated static helpers in its companion object: ClassId and Name builders over fixed
 * packages, bounds checks and comparisons for byte arrays, colour lookup from theme attributes
 * with a luminance test and alpha compositing, a cached navigator-name lookup, instant-app and
 * CookieManager queries, a version reader for streams and a coroutine start that reports failure.
 * The helpers do not call one another, apart from toUnsignedClassId using a private builder. The
 * state shared between calls is the instant-app cache, guarded by the class lock, and the
 * registry's name cache. The three open instance methods are defaults that a subclass may
 * override.
 */
package app.util

import attrs.AttributeResolver
import binaries.SourceInfo
import colors.ColorMath
import app.coroutines.CoroutineHandler
import coroutines.SuspendBlock
import declarations.DeclarationContainer
import dispatch.CancellableDispatch
import durations.TimeScale
import holders.InstanceCache
import holders.InstanceHolder
import kinds.KindHolder
import logging.Logger
import lookup.ClassResolution
import metadata.MetadataVersionInfo
import metadata.NameResolver
import names.ClassId
import names.FqName
import names.Name
import names.StandardClassIds
import navigation.NavigatorName
import navigation.NavigatorRegistry
import protos.ClassContainer
import protos.PackageFragmentContainer
import resolution.ResolverContext
import results.PlaybackResult
import runtime.AppRuntime
import sources.CompanionSource
import sources.PackagePartSource
import versions.StreamVersion
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Process
import android.view.View
import android.webkit.CookieManager

import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.x1_2

/**
 * R8-merged library statics (kotlin-reflect names, okio, Material colours, navigation, ads,
 * coroutines) that were bundled with AndroidUtils. Nothing in the app calls them: out of the build.
 */
abstract class AndroidUtilsLibrary {
    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onActivityHook(activity: Activity) {}

    /**
     * Returns TelephonyManager's network-type constant as it is, with no mapping to another code.
     */
    open fun getNetworkTypeCode(context: Context): Int {
        val tm = context.getSystemService(android.content.Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager
        return tm.getNetworkType()
    }

    /**
     * Ignores the AudioManager and always returns 0 unless overridden.
     */
    open fun getVolumeLevel(am: android.media.AudioManager): Int {
        return 0
    }
    companion object {

        /**
         * The application context whose instant-app answer is cached; isInstantApp reads and
         * writes it under the class lock, and null means nothing is cached yet.
         */
        @JvmField
        var cachedContext: Context? = null

        /**
         * The cached answer for cachedContext; null means no answer is valid, as after a query
         * that threw.
         */
        @JvmField
        var cachedInstantApp: Boolean? = null

        @JvmField
        @Volatile
        var instanceHolder: InstanceHolder? = null

        /**
         * Same visibility and Java exposure as instanceHolder.
         */
        @JvmField
        @Volatile
        var instanceCache: InstanceCache? = null

        /**
         * Shifts 0 to 4 up by one, to 1 to 5; every other value, negatives included, gives 0. For
         * example, 2 gives 3 and 7 gives 0.
         */
        @JvmStatic
        fun language(value: Int): Int = when (value) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }

        @JvmStatic
        fun getCookieManager(): CookieManager? {
            // The runtime fetched here also supplies the errorReporter used in the catch branch.
            val runtime = AppRuntime.instance
            val context = runtime.settings
            val uid = Process.myUid()

            // The system and root UIDs get no CookieManager.
            if (uid == Process.SYSTEM_UID || uid == Process.ROOT_UID) {
                return null
            }
            // Obtaining the instance can throw; the failure is logged and reported, and null is
            // returned.
            return try {
                CookieManager.getInstance()
            } catch (e: Throwable) {
                Logger.logWarning("Failed to obtain CookieManager.", e)
                runtime.errorReporter.reportError("ApiLevelUtil.getCookieManager", e)
                null
            }
        }

        /**
         * Each classIdFor builder pairs a fixed package with the given identifier: for the name
         * Foo, this one yields Foo in the header package, and the base, category and name variants
         * differ only in package.
         */
        @JvmStatic
        fun classIdForHeader(name: String): ClassId =
            ClassId(StandardClassIds.HEADER_PACKAGE, Name.identifier(name))

        @JvmStatic
        fun classIdForAlias(name: String): ClassId =
            ClassId(StandardClassIds.BASE_PACKAGE, Name.identifier(name))

        @JvmStatic
        fun classIdForCategory(name: String): ClassId =
            ClassId(StandardClassIds.CATEGORY_PACKAGE, Name.identifier(name))

        /** Builds a value-to-key copy of [map]; the copy is not kept. */
        @JvmStatic
        fun invertMap(map: LinkedHashMap<*, *>) {
            map.entries.associate { (key, value) -> value to key }
        }

        /**
         * The result keeps the map class's package, and its short name is the given name followed
         * by the map class's own short name.
         */
        @JvmStatic
        fun withSuffixId(name: Name): ClassId {
            val mapFqName = StandardClassIds.MAP_CLASS_ID.packageFqName
            val mapName = StandardClassIds.MAP_CLASS_ID.shortClassName
            return ClassId(mapFqName, Name.identifier(name.asString() + mapName.asString()))
        }

        @JvmStatic
        fun classIdForName(name: String): ClassId =
            ClassId(StandardClassIds.NAME_PACKAGE, Name.identifier(name))

        /**
         * Only the short name is kept, so a signed id from any package yields an id in the base
         * package.
         */
        @JvmStatic
        fun toUnsignedClassId(signedClassId: ClassId): ClassId =
            withUnsignedCategoryId(signedClassId.shortClassName)

        /**
         * Prefixes "U" to the short name in the base package, so Int becomes UInt.
         */
        private fun withUnsignedCategoryId(shortName: Name): ClassId =
            ClassId(StandardClassIds.BASE_PACKAGE, Name.identifier("U${shortName.asString()}"))

        /**
         * A negative count also adds nothing, since maxOf clamps count - 1 at zero.
         */
        @JvmStatic
        fun computeSpacedPosition(arrangementSpacing: Float, adjacentSpacingSum: Float, adjacentSpacingCount: Int): Float {
            val value = arrangementSpacing
            val gap = adjacentSpacingSum
            val count = adjacentSpacingCount
            // For example, spacing 8, gap 4 and count 3 give 8 + 4 * 2 = 16. A count of 0 or 1
            // adds nothing.
            return value + gap * maxOf(0, count - 1)
        }

        /**
         * Only a positive count adds half the weights; zero and negative counts behave alike.
         */
        @JvmStatic
        fun computeCenterOffset(arrangementSpacing: Float, adjacentWeightsSum: Float, adjacentCount: Int): Float {
            val value = arrangementSpacing
            val adjacentWeights = adjacentWeightsSum
            // For example, 8 + 10 / 2 = 13. With no adjacent items, the spacing is returned
            // unchanged.
            return if (adjacentCount > 0) value + (adjacentWeights / 2.0f) else value
        }

        /**
         * Compares pairwise and returns at the first mismatch: a = 1, 2, 3 from offset 1 and b =
         * 2, 3 from offset 0 match over a byteCount of 2.
         */
        @JvmStatic
        fun regionMatches(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            // No bounds check: both ranges must lie inside their arrays or indexing throws. A
            // byteCount of 0 returns true.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) return false
            }
            return true
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // Or-ing the two values is negative when either one is, so one comparison rejects both
            // negative inputs; comparing against size - offset rather than adding offset +
            // byteCount cannot overflow. For example, size 10, offset 4 and byteCount 7 throws.
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                // The message carries all three values. Size 10, offset 4 and byteCount 6 pass,
                // since 10 - 4 is not below 6, and offset 10 with byteCount 0 passes too.
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * The target scale's timeUnit converts value, which is read in the source scale's
         * timeUnit.
         */
        @JvmStatic
        fun convertDuration(value: Long, sourceUnit: TimeScale, targetUnit: TimeScale): Long =
            targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)

        /**
         * Declared as an extension inside the companion: Kotlin callers need the companion in
         * scope, and Java calls it statically with the resolver as the first argument.
         */
        @JvmStatic
        fun NameResolver.getClassId(index: Int): ClassId =
            D1_2.f(getQualifiedClassName(index), isLocalClassName(index))

        @JvmStatic
        fun resolveColor(context: Context, attrResId: Int, defaultColor: Int): Int {
            val value = AttributeResolver.resolve(context, attrResId)
            val color: Int? = if (value != null) {
                val resourceId = value.resourceId
                // A nonzero resourceId means the attribute points at a color resource. Otherwise
                // data holds the color itself.
                if (resourceId != 0) context.getColor(resourceId) else value.data
            } else {
                null
            }
            // An attribute that does not resolve falls back to defaultColor.
            return color ?: defaultColor
        }

        /**
         * Unlike resolveColor there is no default: failure is left to resolveOrThrow, which is
         * also given the view's class name. A nonzero resourceId again means a colour resource.
         */
        @JvmStatic
        fun resolveColorOrThrow(view: View, attrResId: Int): Int {
            val context = view.context
            val value = AttributeResolver.resolveOrThrow(attrResId, view.context, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            return if (resourceId != 0) context.getColor(resourceId) else value.data
        }

        /**
         * Wraps the string at index as a Name; Java calls it the same static way as getClassId.
         */
        @JvmStatic
        fun NameResolver.getName(index: Int): Name =
            Name.of(getString(index))

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            // The cache lives in NavigatorRegistry, so every caller of this lookup shares it.
            val cache = NavigatorRegistry.nameCache
            // Only a cache miss reads the annotation. An absent or empty name throws and is never
            // cached.
            var name = cache[navigatorClass] as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
                }
                cache[navigatorClass] = name
            }
            return name
        }

        @JvmStatic
        fun findCompanionSource(
            container: DeclarationContainer,
            isConst: Boolean,
            isProperty: Boolean,
            constValue: Boolean?,
            isCompanionContainer: Boolean,
            actualResolver: ResolverContext,
            metadataVersion: MetadataVersionInfo,
        ): SourceInfo? {
            // The checks run in order and the first match returns; an isConst case that matches
            // neither of its branches falls through to the companion and package checks.
            val source = container.source
            if (isConst) {
                // With isConst set, a null constValue is an error, not a default.
                if (constValue == null) {
                    error("isConst should not be null for property (container=" + container + ")")
                }
                // For constants declared in an interface, the nested DefaultImpls class is
                // resolved instead.
                if (container is ClassContainer && container.kind == KindHolder.INTERFACE) {
                    return ClassResolution.resolve(actualResolver,
                        container.classId.createNestedClassId(Name.identifier("DefaultImpls")),
                        metadataVersion
                    )
                }
                // For package-level constants, the class name's '/' separators are turned into '.'
                // so the name can split into package and short name.
                if (constValue && container is PackageFragmentContainer) {
                    val className = (source as? PackagePartSource)?.className
                    if (className != null) {
                        // For example, a/b/FooKt becomes a.b.FooKt, which gives the package a.b
                        // and the short name FooKt.
                        val fqName = FqName(className.internalName.replace('/', '.'))
                        return ClassResolution.resolve(actualResolver,
                            ClassId(fqName.parent(), fqName.unsafe.shortName()),
                            metadataVersion
                        )
                    }
                }
            }
            if (isProperty && container is ClassContainer) {
                val companionObject = container
                if (companionObject.kind == KindHolder.COMPANION_OBJECT) {
                    val outerClass = companionObject.outer
                    if (outerClass != null) {
                        val outerClassKind = outerClass.kind
                        // A companion property belongs to the outer class when that class is a
                        // class or enum. For an interface or annotation class, this holds only
                        // when isCompanionContainer is set.
                        if (outerClassKind == KindHolder.CLASS || outerClassKind == KindHolder.ENUM_CLASS ||
                            (isCompanionContainer &&
                                    (outerClassKind == KindHolder.INTERFACE || outerClassKind == KindHolder.ANNOTATION_CLASS))
                        ) {
                            // A source that is not a CompanionSource returns null here, without
                            // reaching the package fallback.
                            return (outerClass.source as? CompanionSource)?.sourceInfo
                        }
                    }
                }
            }
            // Package members fall back to resolving the part's classId when it carries no
            // sourceInfo.
            if (container is PackageFragmentContainer && source is PackagePartSource) {
                return source.sourceInfo ?: ClassResolution.resolve(
                    actualResolver,
                    source.classId(),
                    metadataVersion
                )
            }
            // Members of ordinary classes, and companion members when isProperty is false, end
            // here with null.
            return null
        }

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // Color 0 is reported as not light. Alpha is ignored for any other color.
            if (color != 0) {
                // The three-element buffer comes from ColorMath.TEMP_ARRAY and is stored back on
                // first use, so later calls reuse it rather than allocate.
                val tempArray = ColorMath.TEMP_ARRAY
                var outXyz = tempArray.get() as DoubleArray?
                if (outXyz == null) {
                    outXyz = DoubleArray(3)
                    tempArray.set(outXyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (outXyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Each channel goes from sRGB to linear before weighting. Mid grey 128 gives about
                // 0.216, so Y is about 21.6 and the color is not light. White gives Y of 100.
                val sRed = red / 255.0
                val linearRed = if (sRed < 0.04045) sRed / 12.92 else Math.pow((sRed + 0.055) / 1.055, 2.4)
                val sGreen = green / 255.0
                val linearGreen = if (sGreen < 0.04045) sGreen / 12.92 else Math.pow((sGreen + 0.055) / 1.055, 2.4)
                val sBlue = blue / 255.0
                val linearBlue = if (sBlue < 0.04045) sBlue / 12.92 else Math.pow((sBlue + 0.055) / 1.055, 2.4)
                // X and Z are filled too, but only Y decides: pure red gives a Y of about 21.3,
                // not light, and pure green about 71.5, light.
                outXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
                outXyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
                outXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
                // Light when the relative luminance (Y) is above one half.
                if (outXyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isInstantApp(context: Context): Boolean {
            // The whole lookup holds the class lock, so concurrent callers never see the cache
            // pair half-updated; a slow package-manager query makes them wait.
            synchronized(AndroidUtilsLibrary::class.java) {
                // Keying on the application context lets activity and service contexts of one app
                // share the cached answer.
                val applicationContext = context.applicationContext
                val cached = cachedContext
                if (cached != null) {
                    val cachedResult = cachedInstantApp
                    // The cached result is reused only for the same application context instance;
                    // any other context queries again and replaces the cache.
                    if (cachedResult != null && cached === applicationContext) {
                        return cachedResult
                    }
                }
                // The stale result is cleared before querying, so if the query throws, the next
                // call queries again instead of returning an old value.
                cachedInstantApp = null
                val result = applicationContext.packageManager.isInstantApp
                cachedInstantApp = result
                cachedContext = applicationContext
                return result
            }
        }

        /**
         * The key appears only in the message text.
         */
        @JvmStatic
        fun checkNotNull(key: String): Nothing {
            // Always throws; the Nothing return type lets callers use it where a value is
            // expected.
            throw IllegalArgumentException(
                "No valid saved state was found for the key '" + key +
                        "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            )
        }

        /**
         * The overlay's own alpha is scaled by alphaFraction and rounded before compositing over
         * background: alpha 255 with a fraction of 0.5 gives 127.5, rounded to 128. The overlay's
         * colour channels are kept.
         */
        @JvmStatic
        fun layerColor(alphaFraction: Float, background: Int, overlay: Int): Int =
            ColorMath.compositeColors(
                ColorMath.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alphaFraction)),
                background
            )

        /**
         * Ints are read big-endian, as DataInputStream does: the ints 2, 1, 4 give a version of 1
         * and 4. The stream is wrapped but not closed, so the caller still owns it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readVersion(stream: InputStream): StreamVersion {
            val input = DataInputStream(stream)
            // A leading count gives how many ints follow; a count of zero or less gives an empty
            // version. A stream that ends early throws.
            val numbers = (1..input.readInt()).map { input.readInt() }
            return StreamVersion(*numbers.toIntArray())
        }

        @JvmStatic
        fun runAndReportFailure(
            block: SuspendBlock,
            unit: CoroutineHandler,
            result: CoroutineHandler,
        ) {
            // Building the delegate and resuming it are both inside the try, so a throw from
            // either step reaches result.
            try {
                // On failure, result is resumed with the failure and the throwable is still
                // rethrown, so the caller sees it as well.
                val delegate = x1_2.p(x1_2.j(block, unit, result))
                CancellableDispatch.resumeCancellable(Unit, delegate)
            } catch (throwable: Throwable) {
                result.resumeWith(PlaybackResult.createFailure(throwable))
                throw throwable
            }
        }

        /**
         * A count of zero or less returns arrangementSpacing unchanged; otherwise outerWeight, not
         * the adjacent sum, is halved.
         */
        @JvmStatic
        fun computeCenterOffsetWithStart(arrangementSpacing: Float, adjacentWeightsSum: Float, outerWeight: Float, adjacentCount: Int): Float {
            // With adjacent items, arrangementSpacing is not used: weights 10 and outer 6 give 13.
            return if (adjacentCount > 0) adjacentWeightsSum + (outerWeight / 2.0f) else arrangementSpacing
        }
    }
}

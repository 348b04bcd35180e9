/*
 * Holds a mutable type description: its flags, its classifier, type arguments, and optional outer,
 * abbreviated and flexible-bound types. It also holds one extension object for each registered
 * extension provider. Equality compares all of these, while the hash uses only flags, classifier
 * and arguments.
 */
package metadata.types

import metadata.classifiers.Classifier
import metadata.extensions.ExtensionProvider
import metadata.extensions.impl.DefaultExtensionProvider
import metadata.extensions.impl.DefaultTypeExtension
import java.util.ArrayList

class TypeInfo(var flags: Int) {
    /**
     * Must be assigned before equals or hashCode is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var classifier: Classifier
    var outerType: TypeInfo? = null
    var abbreviatedType: TypeInfo? = null
    var flexibleTypeBound: FlexibleTypeBound? = null
    val arguments: MutableList<Any> = ArrayList(0)

    // One type extension for every registered extension provider.
    val annotations: List<DefaultTypeExtension> = ExtensionProvider.instances.map { provider ->
        provider as DefaultExtensionProvider
        DefaultTypeExtension()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false
        other as TypeInfo
        return flags == other.flags && classifier == other.classifier && arguments == other.arguments &&
            abbreviatedType == other.abbreviatedType && outerType == other.outerType &&
            flexibleTypeBound == other.flexibleTypeBound && annotations == other.annotations
    }

    /**
     * Uses a subset of the fields equals compares, so equal objects still hash alike, for example
     * flags 2 with the same classifier and empty arguments.
     */
    override fun hashCode(): Int {
        var result = flags
        result = 31 * result + classifier.hashCode()
        result = 31 * result + arguments.hashCode()
        return result
    }
}

/*
 * Builds two T4.i_2 constants once at class load, one from v_2.p and one from v_2.q.
 */
package typemapping;

import f5.v_2;

public abstract class EnhancementAnnotations {
    public static final T4.i_2 nullabilityAnnotation;
    public static final T4.i_2 mutabilityAnnotation;

    static {
        v5.c_2 nullability = v_2.p;
        E4.j.d(nullability, "ENHANCED_NULLABILITY_ANNOTATION");
        nullabilityAnnotation = new T4.i_2(nullability);
        v5.c_2 mutability = v_2.q;
        E4.j.d(mutability, "ENHANCED_MUTABILITY_ANNOTATION");
        mutabilityAnnotation = new T4.i_2(mutability);
    }
}

/*
 * Defines twelve static m_2 values, each built once in the static initializer by n_2.g or n_2.h
 * from a first argument, a default or element value, a number, a K_2 kind and a value class.
 * registerExtensions adds all twelve to a g registry in declaration order. Eight of them use
 * number 150, and all ten n_2.g calls pass h_2.F, K_2.MESSAGE and h_2.class.
 */
package metadata;

import q5.A_2;
import q5.E_2;
import q5.T_2;
import q5.Y;
import q5.b0_2;
import q5.e_2;
import q5.h_2;
import q5.k;
import q5.v_2;

import w5.K_2;
import w5.g;
import w5.m_2;
import w5.n_2;

public abstract class MetadataExtensions {
    public static final m_2 intExtension;
    public static final m_2 classExtension;
    public static final m_2 packageExtension;
    public static final m_2 constructorExtension;
    public static final m_2 functionExtension;
    public static final m_2 propertyExtension;
    public static final m_2 propertyGetterExtension;
    public static final m_2 typeExtension;
    public static final m_2 enumEntryExtension;
    public static final m_2 typeAliasExtension;
    public static final m_2 enumExtension;
    public static final m_2 packageFragmentExtension;

    static {
        // intExtension is the only value built with K_2.INT32 and Integer.class. It passes 0 and
        // null where the n_2.g calls pass a single h_2.F.
        intExtension = n_2.h(E_2.J, 0, null, 151, K_2.INT32, Integer.class);
        classExtension = n_2.g(k.k0, h_2.F, 150, K_2.MESSAGE, h_2.class);
        packageExtension = n_2.g(q5.n_2.J, h_2.F, 150, K_2.MESSAGE, h_2.class);
        constructorExtension = n_2.g(A_2.X, h_2.F, 150, K_2.MESSAGE, h_2.class);
        // The function, property, property-getter and type values all share q5.I_2.b0 as their
        // first argument. They differ by number (150, 152, 153, 151), and the type value also
        // differs by value class.
        q5.I_2 extendee = q5.I_2.b0;
        functionExtension = n_2.g(extendee, h_2.F, 150, K_2.MESSAGE, h_2.class);
        propertyExtension = n_2.g(extendee, h_2.F, 152, K_2.MESSAGE, h_2.class);
        propertyGetterExtension = n_2.g(extendee, h_2.F, 153, K_2.MESSAGE, h_2.class);
        typeExtension = n_2.h(extendee, e_2.O, e_2.O, 151, K_2.MESSAGE, e_2.class);
        enumEntryExtension = n_2.g(v_2.G, h_2.F, 150, K_2.MESSAGE, h_2.class);
        typeAliasExtension = n_2.g(b0_2.M, h_2.F, 150, K_2.MESSAGE, h_2.class);
        enumExtension = n_2.g(T_2.S, h_2.F, 150, K_2.MESSAGE, h_2.class);
        packageFragmentExtension = n_2.g(Y.L, h_2.F, 150, K_2.MESSAGE, h_2.class);
    }

    /**
     * Being a static method of this class, calling it forces the static initializer to finish
     * first, so none of the twelve values passed here is null.
     */
    public static void registerExtensions(g registry) {
        registry.a(intExtension);
        registry.a(classExtension);
        registry.a(packageExtension);
        registry.a(constructorExtension);
        registry.a(functionExtension);
        registry.a(propertyExtension);
        registry.a(propertyGetterExtension);
        registry.a(typeExtension);
        registry.a(enumEntryExtension);
        registry.a(typeAliasExtension);
        registry.a(enumExtension);
        registry.a(packageFragmentExtension);
    }
}

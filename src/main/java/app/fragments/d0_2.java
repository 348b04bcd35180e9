/*
 * A context element that forms a chain to its parent, with each link holding a P_2. c walks from
 * this link up through every parent and throws if any link holds the same store instance, which
 * the message describes as a nested updateData on one DataStore. getKey returns c0_2.z; j folds by
 * calling the operation, and the other three methods delegate to b1.f_2.
 */
package app.fragments;

public final class d0_2 implements u4.g {
    public final d0_2 z;
    public final P_2 A;

    public d0_2(d0_2 parent, P_2 store) {
        this.z = parent;
        this.A = store;
    }

    public final void c(P_2 dataStore) {
        // Stores are compared by identity, so two distinct stores never clash. With a chain
        // child(store X) → parent(store Y), c(Y) passes the child, recurses to the parent and
        // throws.
        if (this.A == dataStore) {
            throw new IllegalStateException("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
        }
        d0_2 parent = this.z;
        if (parent != null) {
            parent.c(dataStore);
        }
    }

    @Override // u4.g
    public final u4.h_2 getKey() {
        return c0_2.z;
    }

    @Override
    public final Object j(Object obj, D4.c_2 operation) {
        return operation.l(obj, this);
    }

    @Override
    public final u4.i_2 m(u4.i_2 context) {
        return b1.f_2.A(this, context);
    }

    @Override
    public final u4.i_2 p(u4.h_2 key) {
        return b1.f_2.x(this, key);
    }

    @Override
    public final u4.g q(u4.h_2 key) {
        return b1.f_2.n(this, key);
    }
}

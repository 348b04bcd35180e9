/*
 * Wraps an ordered map of TypeEntry values. copyMarkedNonNull builds a new map with the same keys
 * in the same order, rebuilding each entry with its kind, bound and annotation flag kept and its
 * fourth constructor flag set to true.
 */
package typemapping;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import r4.y_2;

public final class ArgumentMap {
    public final LinkedHashMap entries;

    public ArgumentMap(LinkedHashMap entries) {
        this.entries = entries;
    }

    public final ArgumentMap copyMarkedNonNull() {
        LinkedHashMap linkedHashMap = this.entries;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(y_2.K(linkedHashMap.size()));
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            TypeEntry typeEntry = (TypeEntry) entry.getValue();
            TypeKind typeKind = typeEntry.typeKind;
            TypeBound typeBound = typeEntry.typeBound;
            boolean forAnnotationParameter = typeEntry.forAnnotationParameter;
            // The source map and its entries are left unchanged; only the copy carries the true
            // flag.
            linkedHashMap2.put(key, new TypeEntry(typeKind, typeBound, forAnnotationParameter, true));
        }
        return new ArgumentMap(linkedHashMap2);
    }
}

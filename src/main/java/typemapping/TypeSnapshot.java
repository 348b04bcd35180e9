/*
 * Records an argument map, a list of argument maps and a class name. When the name is present, it
 * also builds withoutName, a nameless copy whose maps come from copyMarkedNonNull.
 */
package typemapping;

import java.util.ArrayList;
import java.util.Iterator;

public final class TypeSnapshot {
    public final ArgumentMap argumentMap;
    public final ArrayList argumentMaps;
    public final String className;
    public final TypeSnapshot withoutName;

    public TypeSnapshot(ArgumentMap argumentMap, ArrayList argumentMaps, String className) {
        this.argumentMap = argumentMap;
        this.argumentMaps = argumentMaps;
        this.className = className;
        TypeSnapshot copy = null;
        // A non-null name requires a non-null argumentMaps list; null items stay null in the copy,
        // and the copy's null name stops further nesting.
        if (className != null) {
            ArgumentMap copiedMap = argumentMap != null ? argumentMap.copyMarkedNonNull() : null;
            ArrayList list = new ArrayList(r4.m_2.P(argumentMaps, 10));
            Iterator iterator = argumentMaps.iterator();
            while (iterator.hasNext()) {
                ArgumentMap arg = (ArgumentMap) iterator.next();
                list.add(arg != null ? arg.copyMarkedNonNull() : null);
            }
            copy = new TypeSnapshot(copiedMap, list, null);
        }
        this.withoutName = copy;
    }
}

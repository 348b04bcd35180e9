/*
 * Collects a method description. parameters gains one q4.i_2 per addMethod call, and returnType
 * starts as "V" with no argument map until setReturnType or setSignature replaces it. Both
 * addMethod and setSignature turn their TypeEntry arguments into an ArgumentMap keyed by each
 * item's a field, with its b field as the value.
 */
package typemapping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.task.TaskDispatcher;

import r4.w_2;
import r4.y_2;

public final class MethodBuilder {
    public final String name;
    public final ArrayList parameters;
    public q4.i_2 returnType;

    public MethodBuilder(b1.e_2 components, String className, String name) {
        this.name = name;
        this.parameters = new ArrayList();
        this.returnType = new q4.i_2("V", null);
    }

    public final void addMethod(String type, TypeEntry... typeEntryArr) {
        E4.j.e(type, "type");
        ArgumentMap argumentMap;
        // With no TypeEntry arguments the parameter gets a null map rather than an empty one.
        if (typeEntryArr.length != 0) {
            X5.o_2 indexed = new X5.o_2(2, new TaskDispatcher(16, typeEntryArr));
            int capacity = y_2.K(r4.m_2.P(indexed, 10));
            // The map's initial capacity is never below 16, however few entries there are.
            int initialSize = capacity < 16 ? 16 : capacity;
            LinkedHashMap map = new LinkedHashMap(initialSize);
            Iterator iterator = indexed.iterator();
            while (true) {
                X5.b_2 indexedIterator = (X5.b_2) iterator;
                if (!indexedIterator.A.hasNext()) {
                    break;
                }
                w_2 indexedValue = (w_2) indexedIterator.next();
                map.put(indexedValue.a, (TypeEntry) indexedValue.b);
            }
            argumentMap = new ArgumentMap(map);
        } else {
            argumentMap = null;
        }
        q4.i_2 parameter = new q4.i_2(type, argumentMap);
        this.parameters.add(parameter);
    }

    public final void setReturnType(D5.c_2 type) {
        E4.j.e(type, "type");
        String desc = type.c();
        E4.j.d(desc, "getDesc(...)");
        // The descriptor replaces any earlier return type and carries no argument map.
        this.returnType = new q4.i_2(desc, null);
    }

    public final void setSignature(String type, TypeEntry... typeEntryArr) {
        E4.j.e(type, "type");
        // Unlike addMethod, an empty argument list still yields an empty ArgumentMap, and the
        // result overwrites returnType instead of appending a parameter.
        X5.o_2 indexed = new X5.o_2(2, new TaskDispatcher(16, typeEntryArr));
        int capacity = y_2.K(r4.m_2.P(indexed, 10));
        int initialSize = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap(initialSize);
        Iterator iterator = indexed.iterator();
        while (true) {
            X5.b_2 indexedIterator = (X5.b_2) iterator;
            if (!indexedIterator.A.hasNext()) {
                break;
            }
            w_2 indexedValue = (w_2) indexedIterator.next();
            map.put(indexedValue.a, (TypeEntry) indexedValue.b);
        }
        ArgumentMap argumentMap = new ArgumentMap(map);
        this.returnType = new q4.i_2(type, argumentMap);
    }
}

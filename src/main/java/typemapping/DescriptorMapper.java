/*
 * One function class whose behaviour is picked by id, with i dispatching on the id of the instance
 * called. The four shared instances cover ids 0 to 3: ids 0 and 1 read a value from an S4.c_2
 * argument, and ids 2 and 3 test a Y argument. Any other id treats the argument as a MethodBuilder
 * and sets its signature.
 */
package typemapping;

import M5.Y;
import M5.w_2;

import V4.u_2;

public final class DescriptorMapper implements D4.b_2 {
    public static final DescriptorMapper TYPE_GETTER;
    public static final DescriptorMapper VALUE_GETTER;
    public static final DescriptorMapper INSTANCE_CHECK;
    public static final DescriptorMapper ANNOTATOR;

    public final int id;

    static {
        DescriptorMapper descriptorMapper = new DescriptorMapper(0);
        TYPE_GETTER = descriptorMapper;
        DescriptorMapper descriptorMapper2 = new DescriptorMapper(1);
        VALUE_GETTER = descriptorMapper2;
        DescriptorMapper descriptorMapper3 = new DescriptorMapper(2);
        INSTANCE_CHECK = descriptorMapper3;
        DescriptorMapper descriptorMapper4 = new DescriptorMapper(3);
        ANNOTATOR = descriptorMapper4;
    }

    public DescriptorMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.id) {
            case 0: {
                S4.b_2 descriptor = (S4.c_2) obj;
                E4.j.e(descriptor, "it");
                // Id 0 returns the getType() of the value from n0(), not that value itself.
                u_2 receiver = descriptor.n0();
                E4.j.b(receiver);
                return receiver.getType();
            }
            case 1: {
                S4.b_2 descriptor = (S4.c_2) obj;
                E4.j.e(descriptor, "it");
                w_2 value = descriptor.r();
                E4.j.b(value);
                return value;
            }
            case 2: {
                Y type = (Y) obj;
                E4.j.e(type, "it");
                // A plain instanceof test, boxed as a Boolean because i returns Object.
                return Boolean.valueOf(type instanceof k5.h_2);
            }
            case 3: {
                // A null classifier gives FALSE; otherwise TRUE requires both its name and its
                // C5.e_2.c value to equal those taken from R4.d_2.f.
                S4.h_2 classifier = ((Y) obj).b0().j();
                return classifier == null ? Boolean.FALSE : Boolean.valueOf(E4.j.a(classifier.getName(), R4.d_2.f.a.f()) && E4.j.a(C5.e_2.c(classifier), R4.d_2.f));
            }
            default: {
                MethodBuilder builder = (MethodBuilder) obj;
                E4.j.e(builder, "$this$function");
                String signature = "java/util/".concat("Spliterator");
                TypeEntry[] entries = new TypeEntry[2];
                // Both slots hold the same TypeEntries.DEFAULT value, so the builder's return type
                // becomes java/util/Spliterator with two identical entries.
                entries[1] = entries[0] = TypeEntries.DEFAULT;
                builder.setSignature(signature, entries);
                return q4.t_2.a;
            }
        }
    }
}

/*
 * Reflective view of a property read with two receivers. The getter is built lazily and cached.
 * Reads go from n or p on the property to the getter's l with both receivers, and the getter's n
 * routes back through the property's p. Two constructors cover a name-and-signature form and a
 * descriptor form, and both set up the same lazy fields.
 */
package app.reflect;

import hq.t0_2;
import java.lang.reflect.Member;
import kotlin.jvm.functions.Function0;

public class Property2Impl extends PropertyBase implements yp.n_2 {

    /**
     * PUBLICATION mode lets racing threads each run the initializer, but only the first stored
     * Getter2 is returned to every caller.
     */
    private final kotlin.Lazy getterLazy;
    /**
     * Resolves the backing member on first access through resolveMember.
     */
    private final kotlin.Lazy memberLazy;


    public Property2Impl(DeclarationContainer container, String name, String signature) {
        super(container, name, signature, rp.c_2.Z);
        // The null checks run after super has already received the arguments, so the parent
        // constructor sees a null before they throw.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signature, "signature");
        this.getterLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new Function0<Getter2>() {
            public final Getter2 invoke() {
                return new Getter2(Property2Impl.this);
            }
        });
        this.memberLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new Function0<Member>() {
            public final Member invoke() {
                return resolveMember();
            }
        });
    }

    public Property2Impl(DeclarationContainer container, t0_2 descriptor) {
        super(container, descriptor);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.getterLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new Function0<Getter2>() {
            public final Getter2 invoke() {
                return new Getter2(Property2Impl.this);
            }
        });
        this.memberLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new Function0<Member>() {
            public final Member invoke() {
                return resolveMember();
            }
        });
    }

    @Override
    public PropertyBase.GetterBase getterBase() {
        // Returns the cached getter as its base type; repeated calls give the same instance.
        return d();
    }

    @Override
    public Getter2 d() {
        return (Getter2) getterLazy.getValue();
    }

    @Override
    public Object p(Object receiver, Object receiver2) {
        return d().l(receiver, receiver2);
    }

    @Override
    public Object n(Object receiver, Object receiver2) {
        // Same as p, so both entry points share one read path.
        return p(receiver, receiver2);
    }

    public static final class Getter2 extends PropertyBase.GetterBase implements yp.n_2.a_2 {

        private final Property2Impl property;


        public Getter2(Property2Impl property) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
            this.property = property;
        }


        @Override
        public Property2Impl a() {
            return this.property;
        }


        @Override
        public PropertyBase getPropertyAsBase() {
            return a();
        }


        @Override
        public Object n(Object receiver, Object receiver2) {
            // Delegates to the owning property, so calling the getter and reading the property
            // take the same path.
            return a().p(receiver, receiver2);
        }
    }
}

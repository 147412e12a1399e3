/*
 * Reflective view of a property read with one receiver. Its getter is built lazily and cached. get
 * passes the receiver to the getter's l, invoke forwards to get, and the getter's invoke calls
 * back into get. The name-and-signature constructor also takes the bound receiver for the parent,
 * while the descriptor constructor passes only the descriptor.
 */
package app.reflect;

import hq.t0_2;
import java.lang.reflect.Member;
import kotlin.jvm.functions.Function0;

public class PropertyImpl extends PropertyBase implements yp.m {

    /**
     * PUBLICATION mode may run the initializer on several racing threads, yet every caller gets
     * the one Getter that was stored first.
     */
    private final kotlin.Lazy getterLazy;
    /**
     * Filled from resolveMember on first access, not at construction.
     */
    private final kotlin.Lazy memberLazy;


    public PropertyImpl(DeclarationContainer container, String name, String signature, Object boundReceiver) {
        super(container, name, signature, boundReceiver);
        // These checks run only after super has used the arguments, so a null reaches the parent
        // constructor first.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signature, "signature");
        this.getterLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new Function0<Getter>() {
            public final Getter invoke() {
                return new Getter(PropertyImpl.this);
            }
        });
        this.memberLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new Function0<Member>() {
            public final Member invoke() {
                return resolveMember();
            }
        });
    }

    public PropertyImpl(DeclarationContainer container, t0_2 descriptor) {
        super(container, descriptor);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.getterLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new Function0<Getter>() {
            public final Getter invoke() {
                return new Getter(PropertyImpl.this);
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
        return d();
    }

    @Override
    public Getter d() {
        return (Getter) getterLazy.getValue();
    }

    @Override
    public Object get(Object receiver) {
        return d().l(receiver);
    }

    @Override
    public Object invoke(Object receiver) {
        // Lets the property be called like a function, with the same result as get.
        return get(receiver);
    }

    public static final class Getter extends PropertyBase.GetterBase implements yp.m.a_2 {

        private final PropertyImpl property;


        public Getter(PropertyImpl property) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
            this.property = property;
        }


        @Override
        public PropertyImpl a() {
            return this.property;
        }


        @Override
        public PropertyBase getPropertyAsBase() {
            return a();
        }


        @Override
        public Object invoke(Object receiver) {
            return a().get(receiver);
        }
    }

}

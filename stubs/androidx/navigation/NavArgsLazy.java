// Stand-in for androidx.navigation.NavArgsLazy: builds the args class from a bundle through its static fromBundle, once.
package androidx.navigation;

import android.os.Bundle;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Builds the arguments object once, on the first getValue, by calling the args class's static
 * fromBundle reflectively, then returns that cached object.
 */
public class NavArgsLazy<A> {
    private final KClass<A> argsClass;
    private final Function0<Bundle> argumentProducer;
    private A cached;

    public NavArgsLazy(KClass<A> argsClass, Function0<Bundle> argumentProducer) {
        this.argsClass = argsClass;
        this.argumentProducer = argumentProducer;
    }

    @SuppressWarnings("unchecked")
    public A getValue() {
        if (cached == null) {
            try {
                cached = (A) JvmClassMappingKt.getJavaClass(argsClass).getMethod("fromBundle", Bundle.class)
                        .invoke(null, argumentProducer.invoke());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read the arguments of " + argsClass, e);
            }
        }
        return cached;
    }
}

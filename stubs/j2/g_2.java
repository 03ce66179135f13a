// Stand-in for androidx.navigation.NavArgsLazy (obfuscated name): builds the args class from a bundle through its static fromBundle, once.
package j2;

import android.os.Bundle;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public class g_2<A> {
    private final KClass<A> argsClass;
    private final Function0<Bundle> argumentProducer;
    private A cached;

    public g_2(KClass<A> argsClass, Function0<Bundle> argumentProducer) {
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

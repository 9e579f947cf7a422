// Stand-in for the webkit boundary's BoundaryInterfaceReflectionUtil (shrunk name T5.b_2).
package T5;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class b_2 {
    // castToSuppLibClass
    public static <T> T d(Class<T> clazz, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, handler);
    }
}

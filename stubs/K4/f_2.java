// Stand-in for a kotlin-reflect renderer lambda (shrunk name K4.f_2): { renderType(it) } over the
// supertypes, kind 1 of the merged lambda class.
package K4;

import Z4.y_2;
import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1<Object, CharSequence> {
    private final g_2 renderer;

    public f_2(g_2 renderer, int kind) {
        this.renderer = renderer;
    }

    @Override
    public CharSequence invoke(Object type) {
        return renderer.X((y_2) type);
    }
}

// Stand-in for kotlin-reflect's constructor descriptor implementation (shrunk name n4.k_2): only the
// members this app's merged code calls.
package n4;

import java.util.List;

import k4.o_2;

public abstract class k_2 {
    // isPrimary
    public boolean P;

    // getConstructedClass()
    public abstract A_2 s();

    public abstract o_2 getVisibility();

    // getContainingDeclaration()
    public abstract A_2 h();

    public abstract List<?> getTypeParameters();

    // getValueParameters()
    public abstract List<?> N();

    // hasSynthesizedParameterNames()
    public abstract boolean w();
}

// Stand-in for Fragment under its shrunk name I_2: the real Fragment, with the package-private
// getEnterTransitionCallback() that the merged special-effects code calls made public.
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public class I_2 extends Fragment {
    @Override
    public SharedElementCallback getEnterTransitionCallback() {
        return super.getEnterTransitionCallback();
    }
}

/*
 * Runs for a ResponseHandler to report a failed load in ImageFragment, hiding the progress bar and
 * showing a short toast. Branch 0 shows the retry message, and any other value shows the
 * maintenance message.
 */
package app.imageviewer;

import android.view.View;
import android.widget.Toast;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ui.pronostico.ImageFragment;

import handlers.ResponseHandler;

public final class ImageFragmentErrorRunnable implements Runnable {

    public final int branch;
    public final ResponseHandler holder ;
    public ImageFragmentErrorRunnable(ResponseHandler holder, int branch) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public void run(){
        final ImageFragment fragment;
        // Both branches do the same work; they differ only in the string shown.
        switch (branch) {

            default:
                fragment = (ImageFragment) holder.target;
                // All UI work is skipped while binding is null, so no view is touched without one.
                if(fragment.binding != null) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.no_adivinanza_maintenance), Toast.LENGTH_SHORT).show();
                    fragment.binding.progressBar.setVisibility(View.GONE);
                }
                break;

            case 0:
                fragment = (ImageFragment) holder.target;

                if(fragment.binding != null) {

                    fragment.binding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.no_adivinanza_retry), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}

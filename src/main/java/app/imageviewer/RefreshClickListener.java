/*
 * A snackbar action that reloads the Adivinanza fragment held by a MultiPurposeHandler; both
 * branches call reload, so branch does not change the result.
 */
package app.imageviewer;

import app.render.MultiPurposeHandler;

import android.view.View;

import com.fenmevex.bolitacubana.ui.pronostico.Adivinanza;

public final class RefreshClickListener implements View.OnClickListener {
    public final int branch;
    public final MultiPurposeHandler holder;

    public RefreshClickListener(MultiPurposeHandler handler, int branch) {
        this.branch = branch;
        holder = handler;
    }

    @Override
    public void onClick(View view) {
        // SnackbarRunnable passes 0 from its maintenance snackbar and 1 from its retry one.
        switch (branch) {
            default:
                ((Adivinanza) holder.target).reload();
                break;
            case 0:
                ((Adivinanza) holder.target).reload();
                break;
        }
    }
}

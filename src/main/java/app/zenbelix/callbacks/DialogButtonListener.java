package app.zenbelix.callbacks;

import android.content.DialogInterface;

import app.dispatch2.MultiHandler;

import com.fenmevex.bolitacubana.LauncherActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int button;
    public final MultiHandler holder;

    public DialogButtonListener(MultiHandler multiHandler, int i) {
        this.button = i;
        this.holder = multiHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MultiHandler multiHandler = this.holder;
        int buttonId = this.button;
        // Throws NullPointerException early if no holder was given.
        multiHandler.getClass();
        // Every button value, 1 or any other, finishes the launch, so the stored value has no
        // other effect.
        switch (buttonId) {
            case 1:
            default:
                int code = LauncherActivity.REQUEST_CODE;
                ((LauncherActivity) multiHandler.target).finishLaunch();
                return;
        }
    }
}

/*
 * Forwards the exit dialog's dismissal to its callback's onDismiss, reading the callback at
 * dismiss time and skipping it when null.
 */
package app.ads2;

import android.content.DialogInterface;

public final class ExitDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ExitAdDialog owner;

    public ExitDialogDismissListener(ExitAdDialog exitAdDialog) {
        owner = exitAdDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ExitAdDialog.ExitAdCallback callback = owner.callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }
}

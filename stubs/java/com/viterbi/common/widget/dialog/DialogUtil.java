/* Stand-in for the com.viterbi.common library: shows the framework's common dialogs. */
package com.viterbi.common.widget.dialog;

import android.content.Context;

public final class DialogUtil {

    private DialogUtil() {
    }

    /** Shows a modal ConfirmDialog with the message; confirm/cancel go to the listener. */
    public static ConfirmDialog showConfirmRreceiptDialog(Context context, String title, String message,
                                                          ConfirmDialog.OnDialogClickListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, message, listener);
        dialog.show();
        return dialog;
    }
}

/*
 * A progress dialog with a fixed wait message that can only be created through createDialog. Each
 * call returns a new dialog that has not been shown.
 */
package com.belbevik.core.view;

import android.app.ProgressDialog;
import android.content.Context;

public class EpProgressDialog extends ProgressDialog {

    private EpProgressDialog(Context context) {
        super(context);
    }

    public static EpProgressDialog createDialog(Context context) {
        EpProgressDialog dialog = new EpProgressDialog(context);
        dialog.setMessage("请稍候…");
        return dialog;
    }
}

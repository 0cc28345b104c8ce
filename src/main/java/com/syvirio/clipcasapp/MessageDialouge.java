/*
 * Shows a new ProgressDialog on each call and keeps only the latest one in progressDialog, which
 * callers dismiss; the field is null until the first call.
 */
package com.syvirio.clipcasapp;

import android.app.ProgressDialog;
import android.content.Context;

public class MessageDialouge {

    public ProgressDialog progressDialog;

    public void LoadingProgress(Context context, boolean cancelable, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }
}

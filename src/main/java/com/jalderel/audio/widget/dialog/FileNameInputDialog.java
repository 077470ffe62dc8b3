/*
 * Asks the user for a file title and reports the result through the Callback given at
 * construction. The yes button rejects empty text with a toast and leaves the dialog open;
 * otherwise it dismisses the dialog and passes the text to onYes. The no button dismisses the
 * dialog and calls onNo.
 */
package com.jalderel.audio.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.jalderel.audio.R;

public class FileNameInputDialog extends AppCompatDialog {

    EditText etFileName;
    private Callback callback;

    public FileNameInputDialog(Context context,Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filename_input);
        etFileName=findViewById(R.id.et_filename);

        findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onNo();
            }
        });
        findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of spaces is not empty for TextUtils.isEmpty, so it is accepted
                // as typed, without trimming.
                String fileName = etFileName.getText().toString();
                if (TextUtils.isEmpty(fileName)) {
                    Toast.makeText(getContext(),"请输入标题",Toast.LENGTH_LONG).show();
                    return;
                }
                dismiss();
                callback.onYes(fileName);
            }
        });
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // two buttons, and each of them notifies the callback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public interface Callback {
        void onYes(String title);

        void onNo();
    }
}

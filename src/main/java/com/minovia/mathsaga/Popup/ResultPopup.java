/*
 * Full-screen dialog built from the result_popup layout; on submit it saves the entered text as
 * the name in the shared DataManager and closes.
 */
package com.minovia.mathsaga.Popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.minovia.mathsaga.Objects.DataManager;
import com.minovia.mathsaga.R;

import java.util.Objects;

public class ResultPopup extends AlertDialog {
    private EditText editText;
    private TextView submit;

    public ResultPopup(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.result_popup);
        editText = findViewById(R.id.editText);
        submit = findViewById(R.id.submit);
        // requireNonNull stops here if the dialog has no window; the transparent background drops
        // the default dialog backdrop so only the layout shows.
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever is in the field is saved, even an empty string, and the dialog closes
                // right after.
                DataManager.getInstance().setName(editText.getText().toString());
                dismiss();
            }
        });
    }
}

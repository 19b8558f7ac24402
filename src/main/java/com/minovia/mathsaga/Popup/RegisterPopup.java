/*
 * Full-screen dialog that asks for a name; on submit it stores the typed text as the name in the
 * shared DataManager and closes.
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

public class RegisterPopup extends AlertDialog {

    private EditText editText;
    private TextView submit;

    public RegisterPopup(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.register_popup);
        editText = findViewById(R.id.editText);
        submit = findViewById(R.id.submit);
        // requireNonNull fails at once if the dialog has no window; the transparent background
        // removes the default dialog backdrop, so only the inflated layout is drawn.
        Objects.requireNonNull(getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored exactly as typed, empty included, since nothing is checked
                // before dismiss.
                DataManager.getInstance().setName(editText.getText().toString());
                dismiss();
            }
        });
    }
}

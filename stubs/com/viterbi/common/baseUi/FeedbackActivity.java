// Stand-in for the FeedbackActivity of the maker's base framework (com.viterbi.common), which no registry
// serves: the user writes feedback and sends it through an app of their choice.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyjc.funwidgets.R;
import com.viterbi.common.utils.ToastUtils2;

public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_feedback);
        ((TextView) findViewById(R.id.vtb_title)).setText(R.string.vtb_feedback_title);
        EditText input = findViewById(R.id.vtb_feedback_text);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        findViewById(R.id.vtb_confirm).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils2.show(this, getString(R.string.vtb_feedback_empty));
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.vtb_feedback_title))
                    .putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(send, getString(R.string.vtb_feedback_send)));
            finish();
        });
    }
}

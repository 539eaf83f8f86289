// Stand-in for the UserPrivacyOrAgreementActivity of the maker's base framework (com.viterbi.common), which no
// registry serves: shows the privacy policy or the user agreement named by the extras it gets.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyjc.funwidgets.R;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PageType {
        privacy, agreement
    }

    public enum DocType {
        privacy, agreement
    }

    /**
     * Extras: "type" (privacy or agreement), "replayCompanyName", "replayAppName", and "channelType" and
     * "app_privacy" (privacy) or "app_terms" (agreement), the address of the full text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_text);
        Intent intent = getIntent();
        boolean privacy = PageType.privacy.name().equals(intent.getStringExtra("type"));
        StringBuilder text = new StringBuilder(getString(privacy ? R.string.vtb_privacy_text : R.string.vtb_agreement_text,
                intent.getStringExtra("replayAppName"), intent.getStringExtra("replayCompanyName")));
        String channel = intent.getStringExtra("channelType");
        if (privacy && !TextUtils.isEmpty(channel)) {
            text.append("\n\n").append(getString(R.string.vtb_channel, channel));
        }
        String url = intent.getStringExtra(privacy ? "app_privacy" : "app_terms");
        if (!TextUtils.isEmpty(url)) {
            text.append("\n\n").append(getString(R.string.vtb_full_text, url));
        }
        ((TextView) findViewById(R.id.vtb_title)).setText(privacy ? R.string.vtb_privacy_title : R.string.vtb_agreement_title);
        ((TextView) findViewById(R.id.vtb_message)).setText(text);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
    }
}

// Stand-in for the AboutActivity of the maker's base framework (com.viterbi.common), which no registry serves:
// the app's name and version.
package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyjc.funwidgets.R;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_text);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.vtb_title)).setText(R.string.vtb_about_title);
        ((TextView) findViewById(R.id.vtb_message)).setText(getString(R.string.vtb_about_text, getApplicationInfo().loadLabel(getPackageManager()), version));
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
    }
}

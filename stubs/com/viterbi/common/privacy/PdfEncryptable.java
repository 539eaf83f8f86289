// Stand-in for the privacy-settings dialog of the maker's base framework (com.viterbi.common) that the app names
// PdfEncryptable; no registry serves it. It switches personalised content on or off.
package com.viterbi.common.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CompoundButton;

import com.gyjc.funwidgets.R;
import com.viterbi.basecore.AppInitializer;

public class PdfEncryptable extends Dialog {
    public PdfEncryptable(Activity activity) {
        super(activity);
        setContentView(R.layout.vtb_dialog_privacy_settings);
        CompoundButton personalised = findViewById(R.id.vtb_switch);
        personalised.setChecked(AppInitializer.getInstance().isPersonalizationEnabled(activity));
        personalised.setOnCheckedChangeListener((button, on) -> AppInitializer.getInstance().setPersonalizationEnabled(activity, on));
        findViewById(R.id.vtb_confirm).setOnClickListener(v -> dismiss());
    }
}

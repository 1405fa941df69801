package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the common library's privacy and terms screen: shows the text that the extras
 * name ("type" is a PRIVACY name; "app_privacy" or "app_terms" the text; the app and company
 * names head it).
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        setTitle(privacy ? "隐私政策" : "用户协议");
        String text = getIntent().getStringExtra("replayAppName") + (privacy ? "隐私政策" : "用户协议")
                + "\n" + getIntent().getStringExtra("replayCompanyName")
                + "\n\n" + getIntent().getStringExtra(privacy ? "app_privacy" : "app_terms");
        TextView view = new TextView(this);
        view.setId(android.R.id.message);
        view.setPadding(32, 32, 32, 32);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }
}

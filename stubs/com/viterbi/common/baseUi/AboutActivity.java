package com.viterbi.common.baseUi;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the common library's about screen: the app's icon, name (its label) and
 * version, read from the package manager.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        ApplicationInfo info = getApplicationInfo();
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding * 2, padding, padding);

        ImageView icon = new ImageView(this);
        icon.setImageDrawable(info.loadIcon(getPackageManager()));
        layout.addView(icon, new LinearLayout.LayoutParams(padding * 3, padding * 3));

        TextView name = new TextView(this);
        name.setId(android.R.id.title);
        name.setText(info.loadLabel(getPackageManager()));
        name.setTextSize(20);
        name.setPadding(0, padding, 0, 0);
        layout.addView(name);

        TextView versionView = new TextView(this);
        versionView.setId(android.R.id.summary);
        versionView.setText("版本号：" + version);
        layout.addView(versionView);
        setContentView(layout);
    }
}

/*
 * Builds its whole layout in code: one padded TextView holding the privacy_policy string resource,
 * inside a ScrollView so a long policy can be scrolled rather than cut off.
 */
package org.cocos2dx.privacyview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.abtllmnq.nearme.gamecenter.R;

/**
 * Shows the app's privacy policy. Its title comes from the manifest's label; back returns to the
 * game.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView policy = new TextView(this);
        policy.setText(R.string.privacy_policy);
        // Turns 16 dp into pixels. A density of 2.0 gives 32 px, and the cast drops any fraction,
        // so 1.33 gives 21 px (21.28) and 0.75 gives 12 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        policy.setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(policy);
        setContentView(scrollView);
    }
}

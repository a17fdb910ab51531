package org.cocos2dx.javascript.privacy;

import android.app.Activity;
import android.os.Bundle;

import com.xy.dmxxl2.vivo.R;

/**
 * The game's privacy policy, opened by AppActivity.YinSI(). The back key closes it.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}

package com.elderix.tutuyue.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts screens for a result, with the bundle as the intent's extras when one is given.
 */
public class ScreenSwitch {

    public static void switchActivity(Activity from, Class<?> to, Bundle bundle, int requestCode) {
        Intent intent = new Intent(from, to);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        from.startActivityForResult(intent, requestCode);
    }
}

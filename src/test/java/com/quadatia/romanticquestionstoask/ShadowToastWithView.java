/*
 * Replaces Robolectric's Toast.makeText so that below targetSdk 30 a text toast carries a
 * TextView, as the platform gives it there; from 30 on the toast keeps no view. The
 * targetSdkVersion is read on every call, so a test can change it at runtime, as
 * copyWorksWhenTheToastHasNoView does.
 */
package com.quadatia.romanticquestionstoask;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Host fix, not app code: below targetSdk 30 the framework's Toast.makeText gives the toast a view, which
 * Robolectric's toast shadow leaves out. From 30 on a text toast has no view, as on the platform.
 */
@Implements(Toast.class)
public class ShadowToastWithView extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // Builds the toast through the base shadow so it keeps the shadow's text handling.
        Toast toast = ShadowToast.makeText(context, text, duration);
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
            return toast;
        }
        TextView view = new TextView(context);
        view.setText(text);
        toast.setView(view);
        return toast;
    }
}

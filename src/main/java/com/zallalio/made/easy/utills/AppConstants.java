/*
 * Two static helpers: emailValidator checks a string against the platform's email address pattern,
 * and hideKeyboard closes the soft keyboard for an activity.
 */
package com.zallalio.made.easy.utills;

import android.app.Activity;
import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppConstants {
    public static boolean emailValidator(String email) {
        // The whole string must match, so a trailing space makes it fail, and a null argument
        // throws.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, a new detached View is used, whose window token is null.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

/*
 * Searches a view tree depth-first and returns the first TextView, in child order, whose text
 * exactly matches, or null. clickText turns a miss into an assertion failure.
 */
package com.cynonia.recordingtwo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Finds views the way a user sees them: by their text.
 */
public final class TestViews {
    private TestViews() {
    }

    public static TextView findText(View root, String text) {
        // contentEquals compares character content, so styled text matches its plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void clickText(View root, String text) {
        TextView view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Runs the click listener synchronously on the calling thread.
        view.performClick();
    }
}

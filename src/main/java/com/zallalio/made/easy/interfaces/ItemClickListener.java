/*
 * Callback for a list row tap, giving the view, the row position and whether it was a long press.
 */
package com.zallalio.made.easy.interfaces;

import android.view.View;

public interface ItemClickListener {

    void onClick(View view, int position, boolean isLongClick);
}

// Stand-in for html-textview: OnClickATagListener, told of a tapped link; true means it was handled.
package org.sufficientlysecure.htmltextview;

import android.view.View;

public interface OnClickATagListener {
    boolean onClick(View widget, String spannedText, String href);
}

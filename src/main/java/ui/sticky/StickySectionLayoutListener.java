/*
 * Copies a view's laid-out height into the sticky section layout's f and, once that height is
 * positive, runs the runnable in g once and clears it.
 */
package ui.sticky;

import android.view.View;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public final class StickySectionLayoutListener implements View.OnLayoutChangeListener {

    public final QMUIStickySectionLayout layout;

    public StickySectionLayoutListener(QMUIStickySectionLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int h = bottom - top;
        layout.f = h;
        // A zero or negative height leaves g pending for a later layout pass.
        if(h > 0){
            if(null != layout.g){
                layout.g.run();
                // Clearing g after it runs keeps later layout changes from running it again.
                layout.g = null;
            }
        }
    }
}

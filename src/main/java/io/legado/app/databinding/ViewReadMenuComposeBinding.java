/*
 * View binding for view_read_menu_compose: a FrameLayout root containing two ComposeView children
 * and a background view. inflate builds the view tree and hands it to bind. bind looks each child
 * up by id and either returns a binding with every reference set or throws, naming the first id it
 * could not find. vwMenuRoot and getRoot() both refer to the root view itself.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ViewReadMenuComposeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ComposeView bottomMenu;
    @NonNull
    public final ComposeView composeTop;
    @NonNull
    public final View vwMenuBg;
    @NonNull
    public final FrameLayout vwMenuRoot;

    private ViewReadMenuComposeBinding(@NonNull FrameLayout rootView, @NonNull ComposeView bottomMenu,
            @NonNull ComposeView composeTop, @NonNull View vwMenuBg,
            @NonNull FrameLayout vwMenuRoot) {
        this.rootView = rootView;
        this.bottomMenu = bottomMenu;
        this.composeTop = composeTop;
        this.vwMenuBg = vwMenuBg;
        this.vwMenuRoot = vwMenuRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReadMenuComposeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReadMenuComposeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added afterwards, so attachToParent true needs
        // a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_read_menu_compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReadMenuComposeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of the labeled block leaves
        // id naming the view that was not found.
        missingId: {
            id = R.id.bottom_menu;
            ComposeView bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }

            id = R.id.compose_top;
            ComposeView composeTop = ViewBindings.findChildViewById(rootView, id);
            if (composeTop == null) {
                break missingId;
            }

            id = R.id.vw_menu_bg;
            View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
            if (vwMenuBg == null) {
                break missingId;
            }

            // The root is not looked up but cast directly; a root that is not a FrameLayout throws
            // ClassCastException.
            FrameLayout vwMenuRoot = (FrameLayout) rootView;

            return new ViewReadMenuComposeBinding((FrameLayout) rootView, bottomMenu, composeTop,
                    vwMenuBg, vwMenuRoot);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

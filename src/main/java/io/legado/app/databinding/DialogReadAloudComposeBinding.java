/*
 * Gives the read-aloud dialog typed access to its Compose host; bind checks the root's type and
 * wraps it, with no id lookup.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

/**
 * View binding for dialog_read_aloud_compose. The layout root is the ComposeView itself.
 */
public final class DialogReadAloudComposeBinding implements ViewBinding {

    @NonNull
    private final ComposeView rootView;
    @NonNull
    public final ComposeView composeView;

    private DialogReadAloudComposeBinding(@NonNull ComposeView rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReadAloudComposeBinding bind(@NonNull View rootView) {
        // Any root that is not a ComposeView fails with a NullPointerException naming
        // compose_view, as if that id were missing; a FrameLayout root, for example, throws here.
        if (!(rootView instanceof ComposeView)) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.compose_view)));
        }
        ComposeView composeView = (ComposeView) rootView;
        return new DialogReadAloudComposeBinding(composeView, composeView);
    }
}

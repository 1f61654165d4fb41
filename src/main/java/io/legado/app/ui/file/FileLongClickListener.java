/*
 * Long-click listener that routes by kind to one of two static handlers and returns that handler's
 * result, which tells Android whether the long click was consumed. Kind 0 serves the file
 * manager's FileAdapter, with item cast to the FileManageActivity; any other kind passes adapter,
 * holder and the untyped item to the generic BaseAdapter handler.
 */
package io.legado.app.ui.file;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.base.arch.list.adapter.BaseAdapter;
import com.welsalia.base.arch.list.adapter.BaseViewHolder;

import io.legado.app.base.adapter.ItemViewHolder;

public final class FileLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public FileLongClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Casts happen per branch at click time, so a kind paired with mismatched objects throws
        // ClassCastException instead of returning.
        switch (kind) {
            case 0:
                return FileManageActivity.FileAdapter.onItemLongClick((FileManageActivity.FileAdapter)this.adapter, (ItemViewHolder)this.holder, (FileManageActivity)this.item, view);
            default:
                return BaseAdapter.onItemLongClick((BaseAdapter)this.adapter, (BaseViewHolder)this.holder, this.item, view);
        }
    }
}

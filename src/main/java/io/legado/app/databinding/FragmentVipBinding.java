/*
 * Declares the views and variables of the VIP page layout, while the concrete subclass that
 * evaluates expressions comes from DataBindingUtil's layout mapper via inflate. Its two @Bindable
 * variables, the page and the view model, are stored by subclass setters and read back through the
 * getters.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.R;
import io.legado.app.vip.VipFragment;
import io.legado.app.vip.VipViewModel;

/** Base type for the VIP page layout: the help compose view, the goods list and two texts. */
public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView reCheckVip;

  @Bindable
  protected VipFragment mPage;

  @Bindable
  protected VipViewModel mViewModel;

  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, RecyclerView priceRecyclerView, TextView protocol, TextView reCheckVip) {
    // _localFieldCount comes from the concrete subclass and tells the base how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.priceRecyclerView = priceRecyclerView;
    this.protocol = protocol;
    this.reCheckVip = reCheckVip;
  }

  public abstract void setPage(@Nullable VipFragment page);

  @Nullable
  public VipFragment getPage() {
    // Returns the stored field, which starts null.
    return mPage;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_vip through DataBindingUtil, which picks the concrete
    // subclass registered for that layout; the cast to FragmentVipBinding is unchecked.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

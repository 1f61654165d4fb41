package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.data.bean.GoodInfoWrap;

/** Base type for the item_price card binding (a price card bound to a GoodInfoWrap). */
public abstract class ItemPriceBinding extends ViewDataBinding {

  @Bindable
  protected GoodInfoWrap mViewModel;

  protected ItemPriceBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(@Nullable GoodInfoWrap viewModel);

  @Nullable
  public GoodInfoWrap getViewModel() {
    return mViewModel;
  }
}

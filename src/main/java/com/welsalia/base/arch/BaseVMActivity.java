/*
 * Builds the activity's content in onCreate: the binding is inflated through BindingInflater, its
 * root is optionally put under a TopBar titled with the activity's title, and the result becomes
 * the content view. getBinding and getTopBar return null until then, and topBar stays null when
 * shouldUseTopBar returns false.
 */
package com.welsalia.base.arch;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.welsalia.base.widget.TopBar;

/**
 * A page with a binding (the first type argument) and a view model; the content is set up in
 * onActivityCreated.
 */
public abstract class BaseVMActivity<VB extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {

  protected VB _binding;

  @Nullable
  protected TopBar topBar;

  public VB getBinding() {
    return _binding;
  }

  @Nullable
  public TopBar getTopBar() {
    return topBar;
  }

  public abstract VM getViewModel();

  public boolean shouldUseTopBar() {
    return true;
  }

  protected abstract void onActivityCreated(@Nullable Bundle savedInstanceState);

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    _binding = BindingInflater.inflate(getClass(), BaseVMActivity.class, getLayoutInflater(), null);
    View content = _binding.getRoot();
    // Called during onCreate, so an override cannot depend on state set up later.
    if (shouldUseTopBar()) {
      LinearLayout column = new LinearLayout(this);
      column.setOrientation(LinearLayout.VERTICAL);
      topBar = new TopBar(this);
      topBar.setTitle(getTitle());
      column.addView(topBar);
      // Height 0 with weight 1 lets the content fill what the top bar leaves.
      column.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
      content = column;
    }
    setContentView(content);
    // Runs after setContentView, so subclasses can already use the binding and its views.
    onActivityCreated(savedInstanceState);
  }
}

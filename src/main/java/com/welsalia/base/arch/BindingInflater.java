/*
 * Walks from the page class up toward the given base and, at the first superclass declaration
 * whose first type argument is a ViewBinding class, calls that class's static
 * inflate(LayoutInflater, ViewGroup, boolean) reflectively with attachToRoot false.
 */
package com.welsalia.base.arch;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Inflates the binding a page names as the first type argument of its base class. */
final class BindingInflater {

  private BindingInflater() {
  }

  @SuppressWarnings("unchecked")
  static <VB extends ViewBinding> VB inflate(Class<?> page, Class<?> base, LayoutInflater inflater, ViewGroup parent) {
    // For Page : BaseActivity<PageBinding> the first step finds PageBinding; a step whose argument
    // is still the type variable VB is skipped, as it is not a Class.
    for (Class<?> c = page; c != null && c != base; c = c.getSuperclass()) {
      Type type = c.getGenericSuperclass();
      if (type instanceof ParameterizedType) {
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        if (args.length > 0 && args[0] instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) args[0])) {
          try {
            return (VB) ((Class<?>) args[0])
                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, inflater, parent, false);
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + args[0], e);
          }
        }
      }
    }
    // Reached when the walk reaches the base or Object without meeting a concrete binding class.
    throw new IllegalStateException(page + " names no binding");
  }
}

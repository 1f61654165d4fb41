package io.legado.app;

/** The data-binding variable ids of the io.legado.app bindings (page and viewModel as in the app's other bindings). */
public class BR {
  public static final int _all = 0;

  public static final int currentBg = 3;

  public static final int currentFont = 4;

  public static final int isDarkMode = 8;

  public static final int page = 12;

  public static final int viewModel = 16;
}

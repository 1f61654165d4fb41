package com.mellavel.wukongfreenovel

private var tabsInitializer: Any? = null

/**
 * mainTabList creates its four tab fragments once per process, and each fragment keeps the view
 * models of the app it first ran in. Robolectric starts a new app for every test in the same
 * process, so a test that opens MainActivity calls this first: the next read builds new fragments.
 */
fun resetMainTabs() {
    val delegate = Class.forName("com.mellavel.wukongfreenovel.data.list.MainTabListKt")
        .getDeclaredField("mainTabList\$delegate").apply { isAccessible = true }.get(null)
    val initializer = delegate.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
    // Not built yet in this process: keep its initializer (the lazy drops it once built).
    initializer.get(delegate)?.let { tabsInitializer = it; return }
    initializer.set(delegate, checkNotNull(tabsInitializer) { "mainTabList was built before the first reset" })
    val uninitialized = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
    delegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(delegate, uninitialized)
}

/*
 * Declares a generic marker interface, bounded to Android View types, with no members.
 */
package app.view

import android.view.View

interface ViewTarget<T : View>

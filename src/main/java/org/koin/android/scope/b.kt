/*
 * Supplies the scope for a ScopeFragment: it creates one from the fragment and, when the hosting
 * activity is a ScopeActivity, adds that activity's scope to it before returning it.
 */
package org.koin.android.scope

import org.koin.core.scope.Scope

class b(
    private val fragment: ScopeFragment,
) : () -> Scope {

    override fun invoke(): Scope {
        val scope = org.koin.core.scope.b.a(fragment, fragment)

        (fragment.activity as? ScopeActivity)?.let { activity ->
            val scopes = arrayOf(activity.scope)
            // a root scope can't be linked to other scopes
            if (scope.h.c) {
                throw IllegalStateException("Can't add scope link to a root scope")
            }
            scope.a.addAll(scopes)
        }

        return scope
    }
}

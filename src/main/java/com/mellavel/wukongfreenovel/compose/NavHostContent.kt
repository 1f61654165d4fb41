/*
 * Builds a navigation host starting at the given route, with a single "BookListen" destination
 * that shows BookListen using the activity's ComposeViewModel and ReadViewModel.
 */
package com.mellavel.wukongfreenovel.compose

import androidx.compose.runtime.Composable
import androidx.navigation.compose.composable
import com.mellavel.wukongfreenovel.compose.page.BookListen

class NavHostContent(private val route: String, private val activity: ComposeActivity) {

    @Composable
    operator fun invoke(){
        val navController = androidx.navigation.compose.rememberNavController()
        androidx.navigation.compose.NavHost(
            navController = navController,
            startDestination = route
        ) {

            composable("BookListen"){
                BookListen(activity.composeViewModel.value, activity.readViewModel.value)
            }
        }
    }
}

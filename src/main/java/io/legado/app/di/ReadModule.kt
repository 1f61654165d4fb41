/*
 * Holds a Koin module for view models; it declares no definitions.
 */
package io.legado.app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object ReadModule {

    val viewModelModule: Module = module {
    }

}

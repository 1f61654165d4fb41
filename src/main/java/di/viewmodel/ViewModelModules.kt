/*
 * Holds one Koin module built by running the view model registration block.
 */
package di.viewmodel

import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelModules {
    val viewModelModule: Module = module(moduleDeclaration = ViewModelModuleDefinition)
}

package di.viewmodel

import dsl.module
import modules.ModuleConfig

object ViewModelModules {
    /**
     * Built once when ViewModelModules is first accessed, then the same module is reused.
     */
    val viewModelModule: ModuleConfig = module(ViewModelModuleDefinition)
}

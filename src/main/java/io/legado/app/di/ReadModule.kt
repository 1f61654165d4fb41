package io.legado.app.di

import dsl.module

import modules.ModuleConfig

object ReadModule {

    /**
     * Empty module: it registers no view-model definitions.
     */
    val viewModelModule: ModuleConfig = module {
    }

}

package dsl

import modules.ModuleConfig

fun module(moduleDeclaration: ModuleConfig.() -> Unit): ModuleConfig = org.koin.dsl.module(moduleDeclaration = moduleDeclaration)

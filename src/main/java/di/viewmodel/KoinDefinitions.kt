package di.viewmodel

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

// Koin 2 keeps a module's root scope and definitions internal; its inline viewModel { } reads them,
// and the definitions here do the same through KoinModuleAccess.

val Module.rootScope: Qualifier get() = KoinModuleAccess.rootScope(this)

val Module.definitions: HashSet<BeanDefinition<*>> get() = KoinModuleAccess.definitions(this)

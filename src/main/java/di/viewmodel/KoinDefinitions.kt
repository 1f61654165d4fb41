package di.viewmodel

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// The shapes the definitions here are written in, over Koin 2's own API (see also the packages
// definition, modules, registry, dsl and parameter).

fun Module.createOptions(override: Boolean) = makeOptions(override)

val Module.rootQualifier: Qualifier get() = KoinModuleAccess.rootScope(this)

val Module.definitions: HashSet<BeanDefinition<*>> get() = KoinModuleAccess.definitions(this)

fun <T : Any> Scope.c(qualifier: Qualifier?, clazz: KClass<T>, parameters: (() -> DefinitionParameters)?): T =
    get(clazz, qualifier, parameters)

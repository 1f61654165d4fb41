package modules

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.addDefinition as add

/** Koin 2's module, under the name the definitions use. */
typealias ModuleConfig = org.koin.core.module.Module

fun addDefinition(definitions: HashSet<BeanDefinition<*>>, definition: BeanDefinition<*>) = definitions.add(definition)

package registry

import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition

/** Marks a definition as a view model's, as Koin's viewModel { } does. */
fun registerDefinition(definition: BeanDefinition<*>) = definition.setIsViewModel()

package parameter

/** Koin 2's definition parameters, under the name the definitions use. */
typealias DefinitionParameters = org.koin.core.parameter.DefinitionParameters

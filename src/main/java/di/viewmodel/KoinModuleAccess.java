package di.viewmodel;

import java.util.HashSet;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

/** Koin 2 keeps a module's definitions and root scope internal to Kotlin callers outside Koin. */
final class KoinModuleAccess {

  private KoinModuleAccess() {
  }

  static HashSet<BeanDefinition<?>> definitions(Module module) {
    return module.getDefinitions();
  }

  static Qualifier rootScope(Module module) {
    return module.getRootScope();
  }
}

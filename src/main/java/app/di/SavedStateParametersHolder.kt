package app.di

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KClass
import oc.a_2

/**
 * Parameters holder that answers a request for [SavedStateHandle] with the
 * given handle and leaves every other type to the given values.
 *
 * @param savedStateHandle Handle returned when a [SavedStateHandle] is requested.
 * @param values The other parameters.
 */
class SavedStateParametersHolder(val savedStateHandle: SavedStateHandle, values: List<Any>) : a_2(values){
  /**
   * Matches the exact class only, so a subclass of SavedStateHandle is passed on to super.a
   * instead.
   */
  override fun <T : Any> a(clazz: KClass<T>): T?{
    return if (clazz == SavedStateHandle::class) {
      savedStateHandle as T
    }else{
      super.a(clazz)
    }
  }
}

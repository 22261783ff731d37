/*
 * Function object that casts its argument to SchemeHolder and returns its schemeInfoService(). Any
 * other argument type throws ClassCastException.
 */
package scheme.view

import app.di3.SchemeHolder

class SchemeInfoServiceRef : (Any) -> Any {
  companion object {
    val SCHEME_INFO_SERVICE = SchemeInfoServiceRef()
  }

  override fun invoke(p1: Any): Any  {
    return (p1 as SchemeHolder).schemeInfoService()
  }
}

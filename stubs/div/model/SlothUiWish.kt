// Stand-in for the maker's layout SDK model (not in the tree), under the names that div/builder reads:
// a div and each of its kinds, which the visitor tells apart by type.
package div.model

sealed class SlothUiWish

class DivText : SlothUiWish()
class BouncerParameters : SlothUiWish()
class DivSeparator : SlothUiWish()
class DivContainer : SlothUiWish()
class DivGrid : SlothUiWish()
class DivGallery : SlothUiWish()
class DivPager : SlothUiWish()
class DivTabs : SlothUiWish()
class DivState : SlothUiWish()
class DivCustom : SlothUiWish()
class DivSlider : SlothUiWish()
class EbsEvent : SlothUiWish()
class DivIndicator : SlothUiWish()
class DivVideo : SlothUiWish()
class SlothWish : SlothUiWish()
class DivSwitch : SlothUiWish()
class UnknownSurfaceObject : SlothUiWish()

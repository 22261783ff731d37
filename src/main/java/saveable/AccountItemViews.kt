package saveable

import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.sloth.data.SlothDataEnum

/**
 * A sloth account type back to the API's account kind of the same name, the reverse of
 * `ViewHelpers.toAccountType` (a guess from that pair; a theme constant has no kind and throws).
 * R8's merged statics; of its members only `toAccount` is called here, by
 * `ViewHelpers.toLoginParams`, and its `rememberSaved` is Compose's rememberSaveable.
 */
object AccountItemViews {
    @JvmStatic
    fun toAccount(type: SlothDataEnum): ChildishLevel = ChildishLevel.valueOf(type.name)
}

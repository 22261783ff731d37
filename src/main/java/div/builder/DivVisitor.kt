/*
 * A base visitor over SlothUiWish nodes. dispatch picks a visit method by the node's runtime type.
 * Each visit method by default forwards to the abstract resolve, so a subclass must implement
 * resolve and overrides only the visits it treats differently. EbsEvent, DivIndicator, DivVideo,
 * SlothWish and DivSwitch have no visit hook and go straight to resolve.
 */
package div.builder

import div.expression.EvaluationContext
import div.model.UnknownSurfaceObject
import div.model.DivState
import div.model.DivSeparator
import div.model.BouncerParameters
import div.model.DivGrid
import div.model.DivGallery
import div.model.EbsEvent
import div.model.SlothWish
import div.model.DivPager
import div.model.DivSwitch
import div.model.DivSlider
import div.model.DivIndicator
import div.model.DivTabs
import div.model.DivVideo
import div.model.DivText
import div.model.DivContainer
import div.model.DivCustom
import div.model.SlothUiWish

abstract class DivVisitor {

    /**
     * The fallback for every node type. Its return value, whatever it is, becomes dispatch's
     * result for any node not handled by an overridden visit method.
     */
    abstract fun resolve(div: SlothUiWish, resolver: EvaluationContext): Any?

    open fun visitData(data: UnknownSurfaceObject, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    open fun visitState(data: DivState, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    open fun visitSeparator(data: DivSeparator, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    open fun visitImage(data: BouncerParameters, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    open fun visitGrid(data: DivGrid, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    open fun visitGallery(data: DivGallery, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    open fun visitPager(data: DivPager, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    open fun visitSlider(data: DivSlider, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    open fun visitTabs(data: DivTabs, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    open fun visitText(data: DivText, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    open fun visitContainer(data: DivContainer, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    open fun visitCustom(data: DivCustom, resolver: EvaluationContext): Any? =
        resolve(data, resolver)

    /**
     * The when is an expression with no else branch, so it compiles only while its cases cover
     * every SlothUiWish subtype, and a new subtype needs a branch here. Branches are tested top to
     * bottom, so if one listed type extended another, the earlier branch would win.
     */
    fun dispatch(div: SlothUiWish, resolver: EvaluationContext): Any? =
        when (div) {
            is DivText -> visitText(div, resolver)
            is BouncerParameters -> visitImage(div, resolver)
            is DivSeparator -> visitSeparator(div, resolver)
            is DivContainer -> visitContainer(div, resolver)
            is DivGrid -> visitGrid(div, resolver)
            is DivGallery -> visitGallery(div, resolver)
            is DivPager -> visitPager(div, resolver)
            is DivTabs -> visitTabs(div, resolver)
            is DivState -> visitState(div, resolver)
            is DivCustom -> visitCustom(div, resolver)
            is DivSlider -> visitSlider(div, resolver)
            is EbsEvent -> resolve(div, resolver)
            is DivIndicator -> resolve(div, resolver)
            is DivVideo -> resolve(div, resolver)
            is SlothWish -> resolve(div, resolver)
            is DivSwitch -> resolve(div, resolver)
            is UnknownSurfaceObject -> visitData(div, resolver)
        }
}

/*
 * Bundles a deferred no-argument call with two operands, target and payload, and when invoked runs
 * one of fifteen numbered behaviours, 0 to 14, or a fallback for any other kind. Several kinds
 * write their result into a Ref held as target, so the caller reads it from that Ref after the
 * call, while others return the computed value directly. The second constructor fixes kind 13 and
 * stores the NodeChainOwner as payload and the Ref as target. Every cast is unchecked, so a wrong
 * operand type for the kind only fails with ClassCastException at invoke time.
 */
package app.functions

import android.view.View
import scheme.language.ActionSink
import app.annotations.AnnotationSet
import app.conditions.ConditionHolder
import app.descriptors.AnnotatedDescriptor
import app.elements.FqNamedElement
import app.evaluation.EvaluationContext
import app.holders.CursorData
import app.layout.flex.FlexLayoutManager
import app.inject.InstanceProvider
import app.items.ItemGroup
import app.items.ValueItem
import app.state.derived.CompositionLocalKey
import app.layout.PlacementHelper
import app.modifier.ModifierNode
import app.nodes.DelegateHolderNode
import app.nodes.FocusAwareNode
import app.nodes.IntWrapper
import app.nodes.LayerProps
import app.nodes.LayerTarget
import app.nodes.LayoutData
import app.nodes.NodeChainOwner
import app.nodes.NodeChainUtils
import app.nodes.ServiceProvider
import app.nodes.StationLabelState
import app.nodes.TailNode
import app.platform.PlacementContext
import app.qualifiers.QualifierDefaults
import app.resolve.ResolverComponents
import app.resolve.ResolverRoot
import app.scoped.ScopedNode
import app.scopes.PackageEntry
import app.scopes.PackageScope
import app.semantics.FocusStateImpl
import app.settings.TransformerSettings
import app.sources.SourcePackage
import app.units.OffsetMath
import app.vectors.MutableNodeList
import com.bumptech.glide.c_2
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Deferred call chosen by [kind] and applied to [target] and [payload].
 */
@Suppress("UNCHECKED_CAST")
class MultiplexFunction : Lambda<Any?>, () -> Any? {
    /**
     * Selects the branch in invoke; values outside 0 to 14 take the fallback, which expects an
     * IntWrapper target and a LayoutData payload.
     */
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(target: Any?, kind: Int, payload: Any?) : super(0) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Fixes kind 13, whose focus-state walk reads the owner's node chain and writes results into
     * config.
     */
    constructor(owner: NodeChainOwner, config: Ref.ObjectRef<Any?>) : super(0) {
        this.kind = 13
        this.payload = owner
        this.target = config
    }

    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 builds properties from the ChooserContinuation and stores them in the target
            // Ref, returning Unit.
            0 -> {
                val properties = (payload as ChooserContinuation).buildProperties()
                (target as Ref.ObjectRef<Any?>).element = properties
                Unit
            }
            // Kind 1 looks the payload's fqName up among the resolver module's built-ins and
            // returns that built-in's default type.
            1 -> ((target as FlexLayoutManager).components as ResolverComponents).module.builtIns
                .getBuiltInByFqName((payload as FqNamedElement).fqName).defaultType
            // Kind 2 resolves the payload descriptor's annotations against the qualifier defaults;
            // reading lazyQualifiers.value creates those defaults on first use and reuses them
            // afterwards.
            2 -> {
                val annotations = (payload as AnnotatedDescriptor).annotations
                val receiver = target as FlexLayoutManager
                val components = receiver.components as ResolverComponents
                val qualifiers = (receiver.lazyQualifiers as Lazy<*>).value as QualifierDefaults
                components.qualifierResolver.resolve(qualifiers, annotations)
            }
            // Kind 3 does the same resolution for an AnnotationSet passed directly as payload.
            3 -> {
                val receiver = target as FlexLayoutManager
                val additionalAnnotations = payload as AnnotationSet
                val components = receiver.components as ResolverComponents
                val qualifiers = (receiver.lazyQualifiers as Lazy<*>).value as QualifierDefaults
                components.qualifierResolver.resolve(qualifiers, additionalAnnotations)
            }
            // Kind 4 returns a new PackageEntry pairing the root's context with the source
            // package.
            4 -> PackageEntry((target as ResolverRoot).context, payload as SourcePackage)
            5 -> {
                val classFinder = ((target as FlexLayoutManager).components as ResolverComponents).classFinder
                val packageFqName = (payload as PackageScope).owner.packageFqName
                null
            }
            // Advances the shared index to the next ValueItem and returns its value, or null when
            // none remain. The index moves past that item, so for items [A, V1, B] starting at 0 it
            // ends at 2 and the next call resumes from B.
            6 -> {
                val index = target as Ref.IntRef
                val group = payload as ItemGroup
                while (index.element < group.items.size && group.items[index.element] !is ValueItem) index.element++
                val item = group.items.getOrNull(index.element) as? ValueItem
                if (item != null) index.element++
                item?.value
            }
            // Kind 7 reads the raw_json_data column of the cursor's current row as UTF-8 bytes and
            // parses them into a JSONObject; malformed JSON makes the JSONObject constructor throw
            // JSONException.
            7 -> {
                val cursorData = target as CursorData
                // The check comes before any cursor access, so invalidated data fails with this
                // message instead of being read.
                if (cursorData.invalidated) throw IllegalStateException("Data no longer valid!")
                val cursor = cursorData.cursor
                val jsonBytes = cursor.getBlob(FlexLayoutManager.columnIndex(payload as FlexLayoutManager, cursor, "raw_json_data"))
                JSONObject(String(jsonBytes, StandardCharsets.UTF_8))
            }
            // Kind 8 accepts a null target and takes the first branch in that case; when a
            // provider is present its get() is called on every invocation.
            8 -> {
                val settings = payload as TransformerSettings
                val externalErrorTransformer = target as InstanceProvider?
                if (externalErrorTransformer == null) {
                    settings.source
                    c_2(23)
                } else {
                    val transformers = arrayOfNulls<c_2>(2)
                    transformers[0] = externalErrorTransformer.get() as c_2
                    settings.source
                    transformers[1] = c_2(23)
                    c_2(27)
                }
            }
            // Kind 9 forwards the payload view to the target's click listener and returns Unit.
            9 -> {
                (target as View.OnClickListener).onClick(payload as View)
                Unit
            }
            // Kind 10 evaluates the held condition in the payload context; a non-Boolean result
            // fails the cast.
            10 -> (target as ConditionHolder).condition.evaluate(payload as EvaluationContext) as Boolean
            // Kind 11 pushes the Float payload to the action sink, and a null or non-Float payload
            // throws on the cast.
            11 -> {
                (target as ActionSink).update(payload as Float)
                Unit
            }
            // Kind 12 reads the value for the current composition-local key from the scoped node
            // and stores it in the target Ref.
            12 -> {
                val key = CompositionLocalKey.current
                val value = NodeChainUtils.readValue(payload as ScopedNode, key)
                (target as Ref.ObjectRef<Any?>).element = value
                Unit
            }
            // Kind 13 walks from the chain's tail up through parent links, searches nodes whose
            // kind bits include 8, and applies each FocusAwareNode it finds to the FocusStateImpl
            // held in the target Ref.
            13 -> {
                val nodes = (payload as NodeChainOwner).nodes
                // When the head's aggregateChildKindSet lacks bit 8, the whole walk is skipped.
                if (((nodes.head as ModifierNode).aggregateChildKindSet and 8) != 0) {
                    var parent: ModifierNode? = nodes.tail as TailNode
                    while (parent != null) {
                        // Only parents carrying bit 8 are searched, and the inner loop explores
                        // that node and its matching delegates through the pending list.
                        if ((parent.kindSet and 8) != 0) {
                            var node: ModifierNode? = parent
                            var pending: MutableNodeList? = null
                            while (node != null) {
                                if (node is FocusAwareNode) {
                                    val config = target as Ref.ObjectRef<Any?>
                                    // A node that starts a new state replaces the Ref's value, so
                                    // later nodes apply to the fresh state; if no such node has
                                    // come first and the Ref does not hold a FocusStateImpl, the
                                    // casts below throw.
                                    if (node.startsNewState()) {
                                        val state = FocusStateImpl()
                                        config.element = state
                                        state.isNew = true
                                    }
                                    if (node.marksState()) {
                                        (config.element as FocusStateImpl).isMarked = true
                                    }
                                    node.applyTo(config.element as FocusStateImpl)
                                } else if ((node.kindSet and 8) != 0 && node is DelegateHolderNode) {
                                    var delegate = node.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            if (++count == 1) {
                                                node = delegate
                                            } else {
                                                if (pending == null) pending = MutableNodeList(arrayOfNulls<ModifierNode>(16))
                                                if (node != null) {
                                                    pending.add(node)
                                                    node = null
                                                }
                                                pending.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one matching delegate the loop revisits it at
                                    // once without touching pending; otherwise the next node comes
                                    // from pending through NodeChainUtils.popNext, and a null node
                                    // ends the inner loop.
                                    if (count == 1) continue
                                }
                                node = NodeChainUtils.popNext(pending)
                            }
                        }
                        // The walk continues up the parent links until a null parent ends it.
                        parent = parent.parent
                    }
                }
                Unit
            }
            // Kind 14 attaches the target's placeable to a placement scope and places it at the
            // payload position plus its offsetShift and at its zIndex; the scope comes from the
            // placeable's layout data, or from the layout node owner's PlacementContext when that
            // data is null.
            14 -> {
                val layerTarget = target as LayerTarget
                val layoutData = layerTarget.placeable().layoutData
                val scope = layoutData?.placementScope
                    ?: (ServiceProvider.ownerOf(layerTarget.layoutNode) as PlacementContext).placementScope
                val properties = payload as LayerProps
                val layerBlock = properties.layerBlock
                // The two branches differ only in the layer block given to placeAt: null when the
                // payload has none, otherwise the payload's block.
                if (layerBlock == null) {
                    val placeable = layerTarget.placeable()
                    val position = properties.position
                    val zIndex = properties.zIndex
                    PlacementHelper.attach(scope, placeable)
                    placeable.placeAt(OffsetMath.add(position, placeable.offsetShift), zIndex, null)
                } else {
                    val placeable = layerTarget.placeable()
                    val position = properties.position
                    val zIndex = properties.zIndex
                    PlacementHelper.attach(scope, placeable)
                    placeable.placeAt(OffsetMath.add(position, placeable.offsetShift), zIndex, layerBlock)
                }
                Unit
            }
            else -> {
                // Fallback kind: when the wrapped node has a callback it receives a
                // StationLabelState built from the payload LayoutData, and with no callback
                // nothing happens and Unit is returned.
                val callback = (target as IntWrapper).node.callback()
                if (callback != null) {
                    val layoutData = payload as LayoutData
                    callback.invoke(StationLabelState(layoutData))
                }
                Unit
            }
        }
    }
}

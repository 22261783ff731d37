// Library helpers that R8 merged into ViewHelpers (ViewHelpers.kt): served libraries' code (the
// build has each once). The sign-in library's conversions toAuthStartType, toSlothUiTheme,
// finishWithError, toAccountFromResult and toLoginParams are in the class
// (README, "Files out of the build").
package ui.helpers

import Vb.e_2
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.PictureDrawable
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import builtins.AllowedTypes
import builtins.KnownTypes
import coding.ValueDecoder
import text.compat.TextLayoutDefaults
import coding.ValueEncoder
import descriptors.AliasDescriptor
import downloads.ModelFileHandler
import evaluation.EvaluationContext
import exceptions.SubscriptionError
import java.io.File
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import model.PropertyBinding
import model.StringBuilders
import naming.DescriptorNames
import org.json.JSONException
import org.json.JSONObject
import outcomes.ResultMapper
import plugins.ErrorPlugins
import polymorphism.PolymorphicLookup
import polymorphism.SerializerErrors
import resolution.ClassChecks
import resolution.ClassifierChecks
import results.ActivityResult
import safety.CrashShield
import strategies.SerialStrategy
import subscriptions.SubscriberView
import support.ModelConfig
import support.ModelDirectory
import support.ThresholdParser
import tasks.FileDownloadTask
import text.CollectionHasher
import time.TimeScale
import types.TypeRef
import widgets.ContextProvider

object ViewHelpersMerged {
    @JvmField
    var primaryFlag: Boolean = false
    
    @JvmField
    var secondaryFlag: Boolean = false
    
    /**
     * Returns the resource name of the given [view] or `UNKNOWN` if it cannot be resolved.
     */
    fun getResourceName(view: View): String = try {
        // A view without an id, or with an id that is not a resource, throws inside the try and
        // yields "UNKNOWN".
        view.context.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        "UNKNOWN"
    }
    
    /**
     * Returns the name of a resource given its [id], or `UNDEFINED` if the [id] is -1.
     *
     * @param id The ID of the resource.
     * @param provider The context provider used to access the resources.
     * @return The name of the resource, or `UNDEFINED` if the [id] is -1.
     */
    fun getResourceNameOrUndefined(id: Int, provider: ContextProvider): String =
        if (id == -1) "UNDEFINED" else provider.context.resources.getResourceEntryName(id)
    
    /**
     * Checks if the given [spec] has the `MeasureSpec.EXACTLY` mode set.
     */
    fun isMeasureSpecExact(spec: Int): Boolean =
        View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY
    
    /**
     * Indicates whether the given class descriptor is eligible and its qualified name is in the allowed set.
     *
     * @param classDescriptor The class descriptor to check.
     * @return True if the class descriptor meets the criteria; otherwise, false.
     */
    fun isInAllowedSet(classDescriptor: e_2): Boolean =
        ClassChecks.isEligible(classDescriptor) &&
            DescriptorNames.qualifiedNameOrNull(classDescriptor)?.normalized() in AllowedTypes.names
    
    /**
     * Creates a [ChooserRenderLambda] whose continuation runs [block].
     */
    fun createInstance(block: suspend ChooserRenderLambda.() -> Unit): ChooserRenderLambda =
        ChooserRenderLambda().apply {
            // The instance is both the receiver and the completion of the coroutine
            continuation = block.createCoroutineUnintercepted(this, this)
        }
    
    /**
     * Checks if any ancestor of the view has a true "keyboard_ignore_touch" tag.
     */
    fun hasInheritedTrueTag(view: View): Boolean {
        // The view's own tag is not checked, only its ancestors' tags. The walk stops at the first
        // parent that is not a ViewGroup. A tag that is missing or not a Boolean counts as false.
        val parent = view.parent as? ViewGroup ?: return false
        val tag = parent.getTag(R.id.keyboard_ignore_touch) as? Boolean ?: false
        return tag || hasInheritedTrueTag(parent)
    }
    
    /**
     * Reports that an instance of [consumerClass] was subscribed more than once.
     */
    fun throwMultipleSubscription(consumerClass: Class<*>) {
        val name = consumerClass.getName()
        // The error is passed to ErrorPlugins rather than thrown here.
        ErrorPlugins.onError(
            SubscriptionError(
                CollectionHasher.concat(
                    "It is not allowed to subscribe with a(n) ", name,
                    " multiple times. Please create a fresh instance of ", name,
                    " and subscribe that to the target source instead."
                )
            )
        )
    }
    
    /**
     * Checks whether the classifier of [type] is the known reference type, following type aliases.
     */
    fun isPlatformOrSimpleType(type: TypeRef): Boolean {
        val classifier = type.typeConstructor().classifier()
        // Reached when the classifier is missing, not special, or not the known reference class.
        // Then only a type alias can still qualify, by checking its derived type recursively.
        if (classifier == null || !ClassifierChecks.isSpecial(classifier) ||
            DescriptorNames.qualifiedName(classifier as e_2) != KnownTypes.reference
        ) {
            val alias = type.typeConstructor().classifier() as? AliasDescriptor
            if (alias == null || !isPlatformOrSimpleType(android.support.v4.media.session.a_2.z0(alias))) {
                return false
            }
        }
        return true
    }
    
    /**
     * Converts a PictureDrawable to a Bitmap.
     */
    fun toBitmap(drawable: PictureDrawable): Bitmap {
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        
        val bounds = drawable.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        
        // createBitmap throws IllegalArgumentException when either intrinsic dimension is not
        // positive.
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        drawable.draw(Canvas(bitmap))
        // The original bounds are restored, so drawing into the bitmap does not move the drawable
        // for other users.
        drawable.setBounds(left, top, right, bottom)
        
        return bitmap
    }
    
    /**
     * Converts a hyphens value to its string representation.
     *
     * @param hyphens The hyphens value to be converted.
     * @return The string representation of the hyphens value.
     */
    fun hyphensToString(hyphens: Int): String = if (isIntEqual(hyphens, 1)) "Hyphens.None"
    else if (isIntEqual(hyphens, 2)) "Hyphens.Auto"
    else if (isIntEqual(hyphens, Int.MIN_VALUE)) "Hyphens.Unspecified" else "Invalid"
    
    /**
     * Subscribes the given [view] to the expressions of the provided [bindings].
     */
    fun bindViewProperties(
        view: View, bindings: List<PropertyBinding>?, context: EvaluationContext,
        callback: (Any?) -> Unit,
    ) {
        (view as? SubscriberView)?.let { subscriber ->
            bindings?.forEach {
                subscriber.addSubscription(it.expression.observe(context, callback))
            }
        }
    }
    
    /**
     * Filters a list of property bindings based on their conditions.
     */
    fun filterByCondition(bindings: List<PropertyBinding>?, context: EvaluationContext): List<PropertyBinding> =
        bindings?.filter { it.expression.evaluate(context) as Boolean } ?: emptyList()
    
    /**
     * Determines if a region within one byte array matches a region within another byte array.
     */
    fun regionMatches(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
        // No bounds checks are done: indices past either array throw
        // ArrayIndexOutOfBoundsException. A byteCount of 0 returns true.
        for (index in 0 until byteCount) {
            if (a[index + aOffset] != b[index + bOffset]) {
                return false
            }
        }
        return true
    }
    
    /**
     * Parse model config from a JSON object.
     */
    fun parseModelConfig(obj: JSONObject?): ModelConfig? =
        try {
            // A missing or mistyped "use_case", "asset_uri", "version_id" or "thresholds" throws
            // JSONException, which makes the whole result null. Only "rules_uri" may be absent,
            // and then it is null.
            if (obj == null) null else ModelConfig(
                obj.getString("use_case"), obj.getString("asset_uri"),
                obj.optString("rules_uri", null), obj.getInt("version_id"),
                run {
                    val parser = ThresholdParser.instance
                    val jsonArray = obj.getJSONArray("thresholds")
                    // When CrashShield has disabled the parser or its class, the config is still
                    // built, with null thresholds.
                    if (!CrashShield.isDisabled(ThresholdParser::class.java)) {
                        try {
                            if (!CrashShield.isDisabled(parser) && jsonArray != null) {
                                try {
                                    val arr = FloatArray(jsonArray.length())
                                    for (index in 0 until jsonArray.length()) {
                                        try {
                                            // A non-numeric string throws NumberFormatException
                                            // rather than JSONException. That goes to the
                                            // Throwable handler below and makes the whole
                                            // thresholds array null. An entry skipped by the
                                            // JSONException catch stays 0.0f.
                                            arr[index] = jsonArray.getString(index).toFloat()
                                        } catch (e: JSONException) {
                                            // The entry keeps its default value
                                        }
                                    }
                                    
                                    arr
                                } catch (th: Throwable) {
                                    CrashShield.handle(th, parser)
                                    null
                                }
                            } else null
                        } catch (th: Throwable) {
                            CrashShield.handle(th, ThresholdParser::class.java)
                            null
                        }
                    } else null
                })
        } catch (e: Exception) {
            null
        }
    
    /**
     * Checks that an offset and length are valid for a given size and throws an [ArrayIndexOutOfBoundsException] if they are not.
     *
     * @param size The size of the buffer.
     * @param offset The offset within the buffer.
     * @param byteCount The number of bytes to check.
     * @throws ArrayIndexOutOfBoundsException If the [offset] and [byteCount] are invalid for the given [size].
     */
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // The `or` binds tighter than `<`, so `(offset or byteCount) < 0L` is negative exactly
        // when either value has its sign bit set, catching both negatives in one test. Comparing
        // `size - offset` with `byteCount` instead of adding `offset + byteCount` avoids Long
        // overflow. Example: size=10, offset=8, byteCount=3 gives 2 < 3 and throws; byteCount=2
        // passes.
        if (offset or byteCount < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException(
                StringBuilders.startWith("size=", " offset=", size).append(offset).append(" byteCount=")
                    .append(byteCount).toString()
            )
        }
    }
    
    /**
     * Converts a [Double] value from one time unit to another.
     */
    fun convertDurationDouble(value: Double, sourceUnit: TimeScale, targetUnit: TimeScale): Double {
        // `convert` is how many target units make one source unit. It is positive when the source
        // unit is the coarser one, for example seconds to milliseconds gives 1000, so 1.5 becomes
        // 1500.0. When the source is finer it truncates to 0, so the value is divided by the
        // reverse factor instead: 1500.0 milliseconds becomes 1.5 seconds, with no loss from
        // integer truncation.
        val convert = targetUnit.timeUnit.convert(1L, sourceUnit.timeUnit)
        return if (convert > 0) value * convert else value / sourceUnit.timeUnit.convert(1L, targetUnit.timeUnit)
    }
    
    /**
     * Converts a [Long] value from one time unit to another.
     */
    fun convertDuration(
        sourceDuration: Long,
        sourceUnit: TimeScale,
        targetUnit: TimeScale
    ): Long = targetUnit.timeUnit.convert(sourceDuration, sourceUnit.timeUnit)
    
    /**
     * Returns the ID of the current thread.
     */
    fun getCurrentThreadId(): Long = Thread.currentThread().id
    
    /**
     * Creates a [ViewProperty] holding [value].
     */
    fun createOptionalValue(value: Any?): ViewProperty = ViewProperty(value, null, 1)
    
    /**
     * Checks if two integers are equal.
     */
    fun areIntsEqual(first: Int, second: Int): Boolean {
        return first == second
    }
    
    /**
     * Determines whether two integers are equal.
     */
    fun isIntEqual(first: Int, second: Int): Boolean = first == second
    
    /**
     * Removes outdated files of the model and delivers the current model file, downloading it if missing.
     */
    fun cacheModelFile(config: ModelConfig, list: ArrayList<Any?>) {
        // Get the model cache directory
        val modelCacheDir = ModelDirectory.get()
        val versionId = config.versionId
        val useCase = config.useCase
        
        // Delete files of this use case that belong to another version
        if (modelCacheDir != null) {
            val files = modelCacheDir.listFiles()
            if (files != null && files.size != 0) {
                val currentPrefix = "${useCase}_${versionId}"
                for (file in files) {
                    val name = file.name
                    // Removes every file whose name starts with the use case but not with
                    // "<useCase>_<versionId>". Example: with use case "m" and version 3, "m_2" is
                    // deleted and "m_3" is kept.
                    if (name.startsWith(useCase) && !name.startsWith(currentPrefix)) {
                        file.delete()
                    }
                }
            }
        }
        
        // Create a target file name from the use case and version
        val targetFile = "${useCase}_${versionId}"
        val interceptors = ModelFileHandler(list)
        val assetUri = config.assetUri
        val file = File(ModelDirectory.get(), targetFile)
        // If the target file already exists, use it. Otherwise, download it.
        if (file.exists()) {
            interceptors.onFileReady(file)
        } else {
            FileDownloadTask(assetUri, file, interceptors).execute()
        }
    }
    
    /**
     * Finds a serializer for a given class name.
     */
    fun findSerializer(serializer: PolymorphicLookup, decoder: ValueDecoder, className: String?): SerialStrategy =
        serializer.findByName(decoder, className) ?: SerializerErrors.throwNotRegistered(serializer.baseClass(), className)
    
    /**
     * Finds a serializer for the class of the given value.
     */
    fun findSerializerForValue(serializer: PolymorphicLookup, encoder: ValueEncoder, value: Any): SerialStrategy =
        serializer.findByValue(encoder, value) ?: run {
            // simpleName is null for anonymous and local classes, so the class's toString is
            // reported instead.
            val valueClass = value::class
            val baseClass = serializer.baseClass()
            SerializerErrors.throwNotRegistered(baseClass, valueClass.simpleName ?: valueClass.toString())
        }
    
    /**
     * Generates a string representing the current caller location, including filename, line number, and method name.
     * @return A string in the format ".(filename:line_number) methodName()".
     */
    fun getCallerLocation(): String = Throwable().stackTrace[1].let { stackTrace ->
        ".(${stackTrace.fileName}:${stackTrace.lineNumber}) ${stackTrace.methodName}()"
    }
    
    /**
     * Get the short caller location string.
     */
    fun getCallerLocationShort(): String = Throwable().stackTrace[1].let { stackTrace ->
        ".(${stackTrace.fileName}:${stackTrace.lineNumber})"
    }
    
    /**
     * Retrieves the resource name for the given resource ID.
     */
    fun getResourceNameSafe(context: Context, id: Int): String =
        try {
            // -1 yields "UNKNOWN". A lookup failure yields the id followed by "?".
            if (id != -1) context.resources.getResourceEntryName(id)
            else "UNKNOWN"
        } catch (e: Exception) {
            CollectionHasher.concatNumber(id, "?")
        }
    
}

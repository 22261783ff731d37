// The rest of what R8 merged into the sloth UI's dependencies holder (SlothDependencies2.kt, in the
// build): Glide's component registry (its model loaders, encoders, decoders and image header parsers).
// A second copy of a served library; nothing in the program makes it, so it stays out of the build
// (README, "Files out of the build"). Its members match Glide's
// com.bumptech.glide.Registry (getImageHeaderParsers, getModelLoaders(model), and the register calls
// over the model loader, encoder, decoder and header parser registries). Glide 4.16 is built from
// android-libs/pom.xml. The sign-in side (the holder's Sloth UI dependencies) is in SlothDependencies2.kt.
package com.yandex.passport.sloth.ui.dependencies

import android.app.Activity
import coders.DebugInfoProvider
import coders.StringEncoder
import coders.TypedEncoder
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.sloth.dependencies.JsDependencies
import com.yandex.passport.sloth.ui.SlothNetworkStatus
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import debuginfo.DebugInfoRegistry
import encoders.StringEncoderRegistry
import headerparsers.ImageHeaderParser
import headerparsers.ImageHeaderParserEntry
import headerparsers.ImageHeaderParserRegistry
import app.multi.MultiTypeHolder
import java.util.Collections
import keyed.EncoderRegistry
import keyed.KeyedEncoder
import modelloaders.LoaderCacheEntry
import modelloaders.ModelLoader
import modelloaders.ModelLoaderEntry
import modelloaders.ModelLoaderFactory
import modelloaders.ModelLoaderRegistry
import poolfactory.ModelLoaderRegistryRoot
import pools.LoadPool
import registries.DebugInfoEntry
import registries.DecoderRegistry
import registries.StringEncoderEntry
import registries.TypedEncoderEntry
import sslerror.SslErrorHandler

// Each field holds a Sloth UI dependency or, when built with the no-argument constructor, a component registry.
class SlothDependencies2Merged {
    /**
     * Every field is typed Any, and each method below casts its field to a registry type. The
     * methods therefore work only on a holder whose fields hold those registries, as the
     * no-argument constructor sets them.
     */
    public final val activityOrModelLoaders: Any
    public final val stringRepositoryOrStringEncoders: Any
    public final val wishConsumerOrTypedEncoders: Any
    public final val debugDelegateOrDebugInfo: Any
    public final val networkStatusOrKeyedEncoders: Any
    public final val uiSettingsOrParserEntries: Any
    public final val appDetailsOrHeaderParsers: Any
    public final val webViewSettingsOrHolder: Any
    public final val sslHandlerOrDecoders: Any
    public final val urlProviderOrLoaderRoot: Any

    /**
     * Puts an empty registry in each field, then rewrites the typed-encoder bucket order while
     * holding that holder's lock.
     */
    public constructor() {
        this.webViewSettingsOrHolder = MultiTypeHolder(24)
        this.sslHandlerOrDecoders = DecoderRegistry()
        val loadPool = LoadPool(20)
        val arrayPoolFactory = com.bumptech.glide.c_2(18)
        val intentFactory = IntentFactory(18)
        // The loader root gets a load pool and two factories, and the model loader registry on the
        // next line is built over it.
        this.urlProviderOrLoaderRoot = ModelLoaderRegistryRoot(loadPool, arrayPoolFactory, intentFactory)
        // The cast reads urlProviderOrLoaderRoot, so this assignment must stay after the one
        // above.
        this.activityOrModelLoaders = ModelLoaderRegistry(urlProviderOrLoaderRoot as ModelLoaderRegistryRoot)
        this.stringRepositoryOrStringEncoders = StringEncoderRegistry(1)
        this.wishConsumerOrTypedEncoders = MultiTypeHolder(25)
        this.debugDelegateOrDebugInfo = DebugInfoRegistry(1)
        this.networkStatusOrKeyedEncoders = EncoderRegistry()
        // registerImageHeaderParser adds to this registry, while getImageHeaderParsers reads
        // appDetailsOrHeaderParsers on the next line.
        this.uiSettingsOrParserEntries = ImageHeaderParserRegistry(0)
        this.appDetailsOrHeaderParsers = ImageHeaderParserRegistry(2)
        // New order: "legacy_prepend_all", the given names, "legacy_append", then any earlier names not listed
        val list = listOf(
            "Gif",
            "Bitmap",
            "BitmapDrawable"
        )
        // Sized for the three names. The two inserts below grow it to [legacy_prepend_all, Gif,
        // Bitmap, BitmapDrawable, legacy_append].
        val ordered = ArrayList<String>(list.size)
        ordered.addAll(list)
        ordered.add(0, "legacy_prepend_all")
        ordered.add("legacy_append")
        // registerTypedEncoder locks the same holder, so it cannot add to a bucket while the name
        // list is being rebuilt.
        synchronized(wishConsumerOrTypedEncoders) {
            val current = (wishConsumerOrTypedEncoders as MultiTypeHolder).bucketNames as ArrayList<String>
            // Copied before clearing so that leftover names survive. For example, previous
            // [Bitmap, Video] ends as [legacy_prepend_all, Gif, Bitmap, BitmapDrawable,
            // legacy_append, Video].
            val previous = ArrayList(current)
            current.clear()
            for (name in ordered) {
                current.add(name)
            }
            for (name in previous) {
                // Skips names already placed, so Bitmap appears once. A name repeated in previous
                // but absent from ordered is kept each time it appears.
                if (!ordered.contains(name)) {
                    current.add(name)
                }
            }
        }
    }

    /**
     * Adds the class and encoder pair while holding the registry's lock, so concurrent
     * registrations don't interleave on the entries collection.
     */
    public fun registerStringEncoder(clazz: Class<*>, encoder: StringEncoder) {
        val it = stringRepositoryOrStringEncoders as StringEncoderRegistry
        synchronized(it) {
            val ex = it.entries
            ex.add(StringEncoderEntry(clazz, encoder))
        }
    }

    public fun registerDebugInfoProvider(clazz: Class<*>, provider: DebugInfoProvider<*>) {
        val it = debugDelegateOrDebugInfo as DebugInfoRegistry
        synchronized(it) {
            val ex = it.entries
            ex.add(DebugInfoEntry(clazz, provider))
        }
    }

    /**
     * Appends the factory after every earlier one, then clears the per-class loader cache. Without
     * that, getModelLoaders would keep serving lists built before this factory was added.
     */
    public fun <Model, Data> registerModelLoaderFactory(
        modelClass: Class<Model>,
        dataClass: Class<Data>,
        factory: ModelLoaderFactory<Model, Data>
    ) {
        val registry = activityOrModelLoaders as ModelLoaderRegistry
        // Locks the registry before its entry list. Any code that takes both locks needs this same
        // order to avoid deadlock.
        synchronized(registry) {
            val entryList = registry.entryList
            synchronized(entryList) {
                val entry = ModelLoaderEntry(modelClass, dataClass, factory)
                val ex = entryList.entries
                ex.add(ex.size, entry)
            }
            (registry.cache.loadersByClass as HashMap<*, *>).clear()
        }
    }

    /**
     * Adds the entry to the list getOrCreateList returns for this bucket, under the same lock the
     * constructor used when it ordered the bucket names.
     */
    public fun <Data, Resource> registerTypedEncoder(
        bucket: String,
        dataClass: Class<Data>,
        resourceClass: Class<Resource>,
        typedEncoder: TypedEncoder<Data, Resource>
    ) {
        val it = wishConsumerOrTypedEncoders as MultiTypeHolder
        synchronized(it) {
            it.getOrCreateList(bucket).add(TypedEncoderEntry(dataClass, resourceClass, typedEncoder))
        }
    }

    /**
     * Reads the header parser entries under the registry's lock. If there are none it throws with
     * the message below, so callers get at least one entry or an exception.
     */
    public fun getImageHeaderParsers(): ArrayList<*> {
        val it = appDetailsOrHeaderParsers as ImageHeaderParserRegistry
        val impl: ArrayList<*> = synchronized(it) {
            it.entries
        }
        if (impl.isEmpty()) {
            throw com.bumptech.glide.f_2(
                "Failed to find image header parser."
            )
        }
        return impl
    }

    /**
     * Looks up loaders by the model's runtime class and caches that list, then keeps, in order,
     * only the loaders whose handles accepts this particular instance.
     */
    public fun <Model : Any> getModelLoaders(model: Model): List<ModelLoader<Model, *>> {
        val registry = activityOrModelLoaders as ModelLoaderRegistry
        val modelClass = model.javaClass
        val loaders: List<*> = synchronized(registry) {
            val cache = registry.cache.loadersByClass as HashMap<Class<*>, LoaderCacheEntry?>
            val cached: List<*>? = cache[modelClass]?.loaders
            if (cached != null) {
                cached
            } else {
                // On a miss, the entry list builds the loaders for this class, and an unmodifiable
                // view of them is cached.
                val built: List<*> = Collections.unmodifiableList(registry.entryList.build(modelClass))
                // A non-null previous value from put means an entry for this class was already
                // present although no list was read from it, and this is treated as an error.
                if (cache.put(modelClass, LoaderCacheEntry(built)) != null) {
                    throw IllegalStateException(
                        StringBuilder().apply {
                            append("Already cached loaders for model: ")
                            append(modelClass)
                        }.toString()
                    )
                }
                built
            }
        }
        // An empty list means no factory matches the class at all. This differs from the later
        // error, where loaders exist but none handles this instance.
        if (loaders.isEmpty()) {
            throw com.bumptech.glide.f_2(
                StringBuilder().apply {
                    append("Failed to find any ModelLoaders registered for model class: ")
                    append(model.javaClass.toString())
                }.toString()
            )
        }
        val size = loaders.size
        // Starts as the shared empty list and is replaced only once a loader matches, so nothing
        // is allocated when none does.
        var filtered: MutableList<ModelLoader<Model, *>> = Collections.emptyList()
        var isFirst = true
        for (index in 0 until size) {
            val loader = loaders[index] as ModelLoader<Model, *>
            if (loader.handles(model)) {
                if (isFirst) {
                    // Capacity covers only the loaders still to check. With 4 loaders and the
                    // first match at index 1, it is 4 - 1 = 3.
                    filtered = ArrayList(size - index)
                    isFirst = false
                }
                filtered.add(loader)
            }
        }
        if (filtered.isEmpty()) {
            throw com.bumptech.glide.f_2(
                StringBuilder().apply {
                    append("Found ModelLoaders for model class: ")
                    append(loaders)
                    append(", but none that handle this specific model instance: ")
                    append(model)
                }.toString()
            )
        }
        return filtered
    }

    /**
     * Keyed by the encoder's own getKey, so a later encoder with an equal key replaces the earlier
     * one in the map.
     */
    public fun <Data> registerKeyedEncoder(keyedEncoder: KeyedEncoder<Data>) {
        val it = networkStatusOrKeyedEncoders as EncoderRegistry
        synchronized(it) {
            val ex = it.encodersByKey as HashMap<Any?, Any?>
            ex.put(keyedEncoder.getKey(), keyedEncoder)
        }
    }

    /**
     * Adds the parser entry, with the data and resource classes it applies to, under the lock of
     * uiSettingsOrParserEntries.
     */
    public fun <Data, Resource> registerImageHeaderParser(dataClass: Class<Data>, resourceClass: Class<Resource>, parser: ImageHeaderParser<Resource>) {
        val it = uiSettingsOrParserEntries as ImageHeaderParserRegistry
        synchronized(it) {
            val ex = it.entries
            ex.add(ImageHeaderParserEntry(dataClass, resourceClass, parser))
        }
    }
}

/*
 * Gathers unrelated helpers: a registry read from remote flags, work kept off the main thread,
 * AES-GCM-SIV key templates, a language tag from the default locale, JSON readers turned into
 * animated values, animator grouping, collection-to-array copying, binder calls retried under the
 * process identity, ad overlay launching, clamping and null-aware comparison. The instance methods
 * keep no state, and the companion helpers share none beyond EMPTY_ARRAY. The JSON helpers all go
 * through ObjectParser.parse and differ only in scale factor, value parser and final flag.
 */
package runtime

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import app.ads.AdServices
import app.ads.overlay.Launcher
import app.ads.util.ActivityStarter
import app.analytics.FlagContext
import app.analytics.KeyParameters as KeyFormat
import app.analytics.Provider
import app.component.AeadKeyTemplates
import app.component.AesGcmSivKeyFormat
import app.component.AesGcmSivKeyFormatProto
import app.component.CharSequenceIterator
import app.component.ExecutorHolder
import app.component.Flags
import app.component.IteratorSplitter
import component.SerializedParameters as KeyData
import component.ParametersForm as KeyHandle
import component.KeyDataMessage as KeyTemplate
import app.component.PrimitiveKeyFactory
import app.component.Splitter
import app.component.Variant
import app.defaults.Defaults
import app.flags.RegistryFlags
import app.flags.RegistrySource
import app.flags.ValueSupplier
import app.json.Reader
import app.json.ReaderException
import app.lifecycle.Releasable
import app.locale.LanguageTagSource
import app.model.ParseContext
import app.parser.AnimatedValueParser
import app.parser.MultiDimensionalValueParser
import app.parser.ObjectParser
import app.parser.SeriesValueParser
import app.parser.ValueParser
import app.util.Density
import app.values.AnimatedValue
import app.values.DecoderResult
import app.values.MultiDimensionalValue
import app.values.SeriesValue
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.crypto.tink.proto.OutputPrefixType
import com.onesignal.OSUtils
import java.lang.RuntimeException as UndeliveredElementException
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor

open class ObjectUtils() : Provider, PrimitiveKeyFactory, IteratorSplitter, Releasable, LanguageTagSource {

    /**
     * The kind argument is discarded, so this builds the same object as the no-argument
     * constructor.
     */
    constructor(kind: Int) : this()

    override fun getRemoteConfig(): Any {
        @Suppress("UNUSED_VARIABLE")
        val flagContext = FlagContext.current
        return (RegistryFlags.instance.supplier.get() as RegistrySource).getRegistry()
    }

    fun runInBackground(task: Runnable, threadName: String?) {
        // On the main thread the task gets a new thread named threadName and this call returns at
        // once; elsewhere it runs inline on the caller's thread, so the task stays off the main
        // thread in both cases.
        if (OSUtils.isRunningOnMainThread()) Thread(task, threadName).start() else task.run()
    }

    @Throws(GeneralSecurityException::class)
    override fun createPrimitiveKey(format: KeyFormat): KeyHandle {
        val fmt = format as AesGcmSivKeyFormat
        @Suppress("UNUSED_VARIABLE")
        val keyTemplates = AeadKeyTemplates.aesGcmSiv
        val templateBuilder = KeyTemplate.newBuilder()
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmSivKey")
        val formatBuilder = AesGcmSivKeyFormatProto.newBuilder()
        val keySize = fmt.keySize
        // copyOnWrite has to precede the direct write into formatBuilder.instance so the key size
        // lands in the builder's own message.
        formatBuilder.copyOnWrite()
        AesGcmSivKeyFormatProto.setKeySize(formatBuilder.instance, keySize)
        templateBuilder.setValue(formatBuilder.build().toByteString())
        val variant = fmt.variant
        // Variants outside the three listed fail with GeneralSecurityException instead of yielding
        // a template.
        templateBuilder.setOutputPrefixValue(
            when (variant) {
                Variant.TINK -> OutputPrefixType.TINK_VALUE
                Variant.CRUNCHY -> OutputPrefixType.CRUNCHY_VALUE
                Variant.LEGACY -> OutputPrefixType.RAW_VALUE
                else -> throw GeneralSecurityException("Unable to serialize variant: " + variant)
            }
        )
        val template = templateBuilder.build()
        return KeyData(template)
    }

    /**
     * Maps the old codes in, iw and ji to id, he and yi, and appends the country to zh, so a
     * default locale of zh with TW gives zh-TW; any other language, such as fr, is returned
     * unchanged.
     */
    override fun getLanguageTag(): String {
        var language: String = Locale.getDefault().language
        when (language) {
            "in" -> {
                language = "id"
            }
            "iw" -> {
                language = "he"
            }
            "ji" -> {
                language = "yi"
            }
            "zh" -> language = StringBuilder(language).append("-").append(Locale.getDefault().country).toString()
        }
        return language
    }

    override fun release() {}

    override fun splitToIterator(splitter: Splitter, sequence: CharSequence): Iterator<String> {
        return CharSequenceIterator(splitter, sequence)
    }

    companion object {
        /**
         * Shared result for empty input; with length zero no caller can write into it.
         */
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)
        val instance = ObjectUtils()
        val secondInstance = ObjectUtils()
        val thirdInstance = ObjectUtils()

        /**
         * Runs the handler for one element and folds any throwable into the running result, so
         * callers can pass the return value back in across many elements. When result is null or
         * already has this same throwable as cause, a new exception wrapping it is made; otherwise
         * the throwable is added to result as suppressed. A handler that succeeds leaves
         * suppressed unchanged.
         */
        fun handleUndelivered(onUndeliveredElement: (Any?) -> Unit, element: Any?, suppressed: UndeliveredElementException?): UndeliveredElementException? {
            var result = suppressed
            try { onUndeliveredElement.invoke(element) } catch (ex: Throwable) {
                if (result != null && result.cause !== ex) {
                    result.addSuppressed(ex)
                } else {
                    result = UndeliveredElementException("Exception in undelivered element handler for $element", ex)
                }
            }
            return result
        }

        @Throws(ReaderException::class)
        fun createDecoder(inputReader: Reader, parseContext: ParseContext, shouldScale: Boolean): DecoderResult {
            return DecoderResult(
                ObjectParser.parse(
                    inputReader,
                    parseContext,
                    if (shouldScale) Density.getDensity() else 1f,
                    Defaults.instance,
                    false
                )
            )
        }

        @Throws(ReaderException::class)
        fun parseKeyframes(inputReader: Reader, parseContext: ParseContext, valueParser: ValueParser): List<*> {
            return ObjectParser.parse(inputReader, parseContext, 1f, valueParser, false)
        }

        @Throws(ReaderException::class)
        fun createAnimatedValue(inputReader: Reader, parseContext: ParseContext): AnimatedValue {
            return AnimatedValue(parseKeyframes(inputReader, parseContext, AnimatedValueParser.instance))
        }

        @Throws(ReaderException::class)
        fun createSeriesValue(inputReader: Reader, parseContext: ParseContext): SeriesValue {
            return SeriesValue(parseKeyframes(inputReader, parseContext, SeriesValueParser.instance))
        }

        @Throws(ReaderException::class)
        fun createMultiDimensionalValue(inputReader: Reader, parseContext: ParseContext): MultiDimensionalValue {
            // Unlike the other helpers this always scales by density and passes true as the final
            // flag.
            return MultiDimensionalValue(
                ObjectParser.parse(inputReader, parseContext, Density.getDensity(), MultiDimensionalValueParser.instance, true)
            )
        }

        /** Plays the animators together, led by an empty animator that lasts as long as the longest of them. */
        fun playTogether(set: AnimatorSet, animators: MutableList<Animator>) {
            // Mutates the caller's list by putting the spacer at index 0. For 300 ms after a 100
            // ms delay and 500 ms with no delay the ends are 400 and 500, so the spacer lasts 500
            // ms; an empty list gets a 0 ms spacer.
            val size = animators.size
            var totalDuration = 0L
            for (i in 0 until size) {
                val animator = animators[i]
                val startDelay = animator.startDelay
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            val spacer: Animator = ValueAnimator.ofInt(0, 0)
            spacer.duration = totalDuration
            animators.add(0, spacer)
            set.playTogether(animators)
        }

        /**
         * Copies through the iterator rather than trusting size alone, so the array matches what
         * was actually iterated. With size 4 and only 2 elements the result is trimmed to 2; with
         * 5 elements it grows at 4 to (4*3+1) ushr 1 = 6 and is then trimmed to 5. An empty
         * collection or empty iterator returns EMPTY_ARRAY.
         */
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by half, capped just below Int.MAX_VALUE.
                            var newSize = (next * 3 + 1) ushr 1
                            // A size no larger than next means the multiplication overflowed: next
                            // = 1,500,000,000 gives 102,516,352, so the size jumps to the cap, and
                            // OutOfMemoryError is thrown once next has reached it.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        /**
         * A null array fails in requireNonNull; a big enough array is filled in place, a smaller
         * one is replaced by a new array of its component type. Filled in place with room left,
         * the slot after the last element is set to null, so 3 elements into length 5 leave index
         * 3 null; an empty collection nulls index 0.
         */
        fun collectionToArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
            val target: Array<Any?> = Objects.requireNonNull<Array<Any?>>(array)
            val size = collection.size
            var i = 0
            if (size == 0) {
                if (target.size > 0) {
                    target[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result: Array<Any?> = if (size <= target.size) {
                        target
                    } else {
                        // Reflection keeps the caller's element type, so a String array argument
                        // yields a String array.
                        java.lang.reflect.Array.newInstance(target.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by half, capped just below Int.MAX_VALUE.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            if (result === target) {
                                target[next] = null
                                return target
                            }
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
                // Reached when size was nonzero but the iterator had nothing; handled like an
                // empty collection.
                if (target.size > 0) {
                    target[0] = null
                }
            }
            return target
        }

        /** Retries under this process's own identity when the caller's identity is refused. */
        fun runClearingCallingIdentity(supplier: ValueSupplier): Any? {
            return try {
                supplier.get()
            } catch (e: SecurityException) {
                val callingIdentity = Binder.clearCallingIdentity()
                try {
                    supplier.get()
                } finally {
                    Binder.restoreCallingIdentity(callingIdentity)
                }
            }
        }

        /**
         * Handles the overlay in-process when field A is 4 and s is null: it notifies
         * clickListener, closes overlayController and hands off to Launcher. Every other case
         * starts the ad activity with the parcel wrapped in a Bundle and shouldCallOnOverlayOpened
         * as an extra.
         */
        fun openAdOverlay(context: Context, adOverlayInfoParcel: AdOverlayInfoParcel, shouldCallOnOverlayOpened: Boolean) {
            if ((adOverlayInfoParcel.A == 4 && adOverlayInfoParcel.s == null)) {
                val clickListener = adOverlayInfoParcel.r_2
                if (clickListener != null) {
                    clickListener.onAdClicked()
                }
                val overlayController = adOverlayInfoParcel.L
                if (overlayController != null) {
                    overlayController.close()
                }
                val activity = adOverlayInfoParcel.t.currentActivity()
                val launcher = adOverlayInfoParcel.q
                // The current activity is used only when a launcher exists, sets
                // useActivityContext and an activity is available; otherwise the given context is
                // used.
                val launchContext = if (launcher != null && launcher.useActivityContext && activity != null) activity else context
                @Suppress("UNUSED_VARIABLE")
                val serviceLauncher = AdServices.instance.launcher
                Launcher.launch(launchContext, launcher, adOverlayInfoParcel.y, launcher?.extra)
            } else {
                val intent = Intent()
                intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
                intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.C.useClientJar)
                intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
                val bundle = Bundle(1)
                bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel)
                intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                @Suppress("UNUSED_VARIABLE")
                val activityStarter = AdServices.instance.activityStarter
                ActivityStarter.start(context, intent)
            }
        }

        fun createSingletonSet(target: Any?, executor: Executor?): Set<ExecutorHolder> {
            // The flag value is cast to Boolean; when true the set holds one ExecutorHolder,
            // otherwise it is empty.
            return if (Flags.singletonEnabled.get() as Boolean) {
                setOf(ExecutorHolder(target, executor))
            } else {
                emptySet()
            }
        }

        /**
         * min is checked first, so when min is above max it wins: clamp(5, 10, 3) returns 10.
         */
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /** Orders nulls first; otherwise uses the natural order. */
        fun <T : Comparable<*>> compareValues(first: T?, second: T?): Int {
            // The identity check covers both being null, which returns 0; compareValues(null, "a")
            // gives -1.
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }
    }
}

/*
 * Provides a fragment property delegate whose value is dropped when the fragment's view is
 * destroyed. When the fragment is created, it observes each new view lifecycle owner and attaches
 * an observer that nulls the stored value on that view's onDestroy. Reads after clearing, or
 * before the first set, throw until the value is set again.
 */
package com.belbefen.rotationcontrol.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T: Any>(private val fragment: Fragment): ReadWriteProperty<Fragment, T> {

    /**
     * Null means either never set or cleared by the view's destruction.
     */
    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object: DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                // The fragment itself is the observer's owner, so every view it creates over its
                // lifetime gets its own clearing observer.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(object: DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            _value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}

/** A fragment property cleared with the fragment's view. */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)

/*
 * A property delegate for fragments whose stored value is dropped each time the fragment's view
 * lifecycle reaches ON_DESTROY. It follows the fragment's own lifecycle to subscribe to, and later
 * unsubscribe from, the stream of view lifecycle owners. Each view that appears gets an observer
 * that clears the value. Reading before a set, or after the view is gone, throws
 * IllegalStateException.
 */
package com.bravazo.stories.util.helperUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value tied to the fragment's view: it is dropped when the view is destroyed, so a binding or
 * adapter does not outlive its views.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var _value: T? = null

    init {
        val viewLifecycleOwnerLiveDataObserver =
            Observer<LifecycleOwner?> {
                // A null owner means the fragment has no view at that moment, so there is nothing
                // to watch.
                val viewLifecycleOwner = it ?: return@Observer
                // One observer is added per view, so a recreated view clears the value again when
                // it is destroyed.
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        _value = null
                    }
                })
            }
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                // observeForever has no owner to end it, so it must be removed by hand at the
                // fragment's ON_DESTROY, as the next branch does.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throws rather than returning null, so callers always get a non-null T.
        return _value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}

/**
 * Creates an [AutoClearedValue] associated with this fragment.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)

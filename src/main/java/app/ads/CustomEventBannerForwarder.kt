/*
 * One class takes one of four roles depending on which constructor built it: a concurrent set, or
 * a DataOutputStream over a byte buffer; a dialog host with its dialog; a Java class resolver over
 * a package provider; or a banner listener that forwards custom-event callbacks to a mediation
 * listener. The untyped fields value and adapter hold that role's objects. Each method casts them
 * to the types it needs, so calling a method meant for another role throws ClassCastException.
 */
package app.ads

import android.app.AlertDialog
import android.view.View

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationBannerListener
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.internal.ads.zzbzo

import app.cache.ResolverDefaults
import app.descriptors.ClassEntry
import app.dialogs.DialogHost
import app.javamodel.JavaClassElement
import lookup.LookupLocation
import app.resolve.PackageProvider

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.OutputStream
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class CustomEventBannerForwarder : CustomEventBannerListener {

    /**
     * Per constructor, value and adapter hold a set or DataOutputStream with its
     * ByteArrayOutputStream, a DialogHost with its AlertDialog, ResolverDefaults.EMPTY with a
     * PackageProvider, or a MediationBannerListener with a CustomEventAdapter.
     */
    @JvmField
    val value: Any?

    @JvmField
    var adapter: Any? = null

    // Mode 1 holds a byte buffer with a data stream over it; any other mode holds a concurrent set.
    constructor(mode: Int) {
        if (mode != 1) {
            value = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
        } else {
            // The DataOutputStream in value writes into this buffer, and 512 is only its starting
            // capacity.
            adapter = ByteArrayOutputStream(512)
            value = DataOutputStream(adapter as OutputStream)
        }
    }

    constructor(host: DialogHost, dialog: AlertDialog) {
        value = host
        adapter = dialog
    }

    constructor(provider: PackageProvider) {
        val defaults = ResolverDefaults.EMPTY
        adapter = provider
        value = defaults
    }

    constructor(customEventAdapter: CustomEventAdapter, listener: MediationBannerListener) {
        adapter = customEventAdapter
        value = listener
    }

    /**
     * The outer-class check runs before the fqName check, so a nested class resolves even without
     * fqName: its outer class is resolved recursively and this name is looked up in that entry's
     * inner scope. A miss at any level, or a classifier that is not a ClassEntry, gives null. A
     * top-level class is searched only in the first package returned for fqName's parent, and
     * adapter must hold a PackageProvider.
     */
    fun resolveClass(element: JavaClassElement): ClassEntry? {
        val fqName = element.fqName()
        if (fqName != null) {
            element.sourceKind()
        }
        val outerClass = element.outerClass()
        if (outerClass != null) {
            val outerEntry = resolveClass(outerClass)
            val scope = outerEntry?.innerScope()
            val classifier = scope?.findClassifier(element.name, LookupLocation.FROM_JAVA_LOADER)
            return classifier as? ClassEntry
        }
        if (fqName == null) {
            return null
        }
        val provider = adapter as PackageProvider
        val javaPackage = provider.packagesFor(fqName.parent()).firstOrNull()
        var result: ClassEntry? = null
        if (javaPackage != null) {
            val packageScope = javaPackage.scope.javaScope
            result = packageScope.findClass(element.name, element)
        }
        return result
    }

    /**
     * Locks on this instance; it gives null when adapter is null and throws ClassCastException
     * when adapter holds a non-String.
     */
    @Synchronized
    fun stringValue(): String? {
        return adapter as String?
    }

    override fun onAdLoaded(view: View) {
        zzbzo.zze("Custom event adapter called onAdLoaded.")
        val current = adapter
        (current as CustomEventAdapter).a = view
        (value as MediationBannerListener).onAdLoaded(current)
    }

    /**
     * This and each callback below need the fourth constructor's types and pass the adapter as the
     * event's source.
     */
    override fun onAdClicked() {
        zzbzo.zze("Custom event adapter called onAdClicked.")
        (value as MediationBannerListener).onAdClicked(adapter as CustomEventAdapter)
    }

    override fun onAdClosed() {
        zzbzo.zze("Custom event adapter called onAdClosed.")
        (value as MediationBannerListener).onAdClosed(adapter as CustomEventAdapter)
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        zzbzo.zze("Custom event adapter called onAdFailedToLoad.")
        (value as MediationBannerListener).onAdFailedToLoad(adapter as CustomEventAdapter, errorCode)
    }

    override fun onAdFailedToLoad(error: AdError) {
        zzbzo.zze("Custom event adapter called onAdFailedToLoad.")
        (value as MediationBannerListener).onAdFailedToLoad(adapter as CustomEventAdapter, error)
    }

    override fun onAdLeftApplication() {
        zzbzo.zze("Custom event adapter called onAdLeftApplication.")
        (value as MediationBannerListener).onAdLeftApplication(adapter as CustomEventAdapter)
    }

    override fun onAdOpened() {
        zzbzo.zze("Custom event adapter called onAdOpened.")
        (value as MediationBannerListener).onAdOpened(adapter as CustomEventAdapter)
    }

    companion object {
        @JvmField
        var instance: CustomEventBannerForwarder? = null
    }
}

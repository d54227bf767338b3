/*
 * Holds two untyped slots, head and tail, whose meaning is set by the constructor used. The module
 * constructor supports turning protobuf annotation data into annotation descriptors and constant
 * values. The Context constructor supports billing logging, the adapter constructor forwards
 * native ad callbacks to a mediation listener, and head and tail can also hold a linked queue of
 * nodes. Each method casts head and tail to the types its own constructor stored, so calling it on
 * an instance built another way fails with a cast exception. The queue methods share the object's
 * monitor, and enqueue wakes threads blocked in take.
 */
package app.annotations

import app.util2.n0_2
import android.content.Context
import app.annotations.o_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import com.google.android.gms.internal.ads.zzbzo
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzfm
import com.google.android.gms.internal.play_billing.zzfz
import i9.h0_2
import i9.o0_2
import i9.p0_2
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import pa.q0_2
import pa.w0_2
import pa.x0_2

class NativeEventBridge : CustomEventNativeListener {
  /**
   * Holds the module, base info, adapter, an empty map, or the oldest queued node, depending on
   * the constructor that ran.
   */
  @JvmField var head: Any? = null

  /**
   * Holds the class lookup, logger, listener, an empty map, or the newest queued node, depending
   * on the constructor that ran.
   */
  @JvmField var tail: Any? = null

  /**
   * For deserialization, getBuiltIns and resolveClass2 need the module in head and the lookup in
   * tail.
   */
  constructor(module: i9.t_2, notFoundClasses: i9.u_2) {
    this.head = module
    this.tail = notFoundClasses
  }

  constructor(context: Context, baseInfo: zzfm) {
    // The Context is wrapped into the logger that both logging methods cast tail to.
    this.tail = o_2(context)
    this.head = baseInfo
  }

  /**
   * Every ad callback logs a line, then passes head as the adapter to the listener kept in tail.
   */
  constructor(adapter: CustomEventAdapter, listener: MediationNativeListener) {
    this.head = adapter
    this.tail = listener
  }

  // Variant 4 starts with both slots empty; every other variant starts with two maps.
  constructor(variant: Int) {
    if (variant != 4) {
      this.head = HashMap<Any?, Any?>()
      this.tail = HashMap<Any?, Any?>()
    }
  }

  /**
   * Resolves the annotation class from the proto's class id. Each argument is matched to a
   * constructor parameter by name to get its expected type, and arguments naming no parameter are
   * dropped. The argument map stays at the m8.u_2.a default when the proto has no arguments or
   * either check on the class fails.
   */
  fun deserializeAnnotation(proto: ja.e_2, nameResolver: la.v_2): j9.c_2 {
    val annotationClass: i9.e_2 = resolveClass2(nameResolver.a(proto.c))
    var argumentValues: Map<*, *> = m8.u_2.a
    if (proto.d.size != 0 && !pa.q_2.c(annotationClass) && ca.f_2.i(annotationClass, 5)) {
      // Only the first constructor is used; without one, the argument map stays at its default.
      val firstConstructor: i9.a_2? = m8.r_2.s1(annotationClass.j()) as i9.d_2?
      if (firstConstructor != null) {
        val parameters: List<p0_2> = firstConstructor.f()
        // The capacity is floored at 16, so a three-parameter constructor still gets a 16-slot
        // map.
        val capacity = a.a_2.l0(m8.l_2.R0(parameters))
        // Parameters of the annotation constructor, looked up by name
        val parametersByName = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
        for (parameter in parameters) {
          parametersByName[parameter.name] = parameter
        }
        val arguments: List<ja.e_2.b_2> = proto.d
        val list1 = ArrayList<Any?>()
        for (argument in arguments) {
          // The argument's name index is resolved to a name; a name that is absent from the
          // parameters gives null, and the argument is skipped.
          val parameter: o0_2? = parametersByName[nameResolver.getName(argument.c)] as p0_2?
          val pair = if (parameter != null) {
            val name = nameResolver.getName(argument.c)
            val type: pa.x_2 = parameter.type
            val value = argument.d
            val f = deserializeValue(type, value, nameResolver)
            Pair(name, f)
          } else null
          if (pair != null) {
            list1.add(pair)
          }
        }
        argumentValues = m8.c0_2.S0(list1)
      }
    }
    val defaultType = annotationClass.o()
    return j9.c_2(defaultType, argumentValues, h0_2.a)
  }

  /**
   * Decodes one argument by the ordinal of its kind. Ordinals 0 to 4 read the integer field d,
   * narrowing it for 0, 1 and 2. Ordinal 7 treats any nonzero d as true, so d = 2 gives true.
   * Ordinal 8 resolves d's sibling string index through the name resolver. Nested annotations and
   * arrays recurse back into this method or into deserializeAnnotation.
   */
  fun deserializeValue(expectedType: pa.x_2, value: ja.e_2.b_2.c_2, nameResolver: la.v_2): ea.f_2 {
    val kind = value.c
    // A kind missing from the proto cannot be decoded, so it fails immediately rather than
    // producing a value.
    if (kind == null) {
      throw IllegalStateException("Unsupported annotation argument type: ${value.c} (expected $expectedType)")
    }
    val f: ea.f_2 = when (kind.ordinal) {
      0 -> ea.d_2(value.d.toInt().toByte())
      1 -> ea.e_2(value.d.toInt().toChar())
      2 -> ea.e_2(value.d.toInt().toShort())
      3 -> ea.l_2(value.d.toInt())
      4 -> ea.p_2(value.d)
      5 -> ea.k_2(value.e)
      6 -> ea.h(value.f)
      7 -> ea.c_2(value.d != 0L)
      8 -> ea.r_2(nameResolver.getString(value.g))
      // The referenced class's default type is projected and then wrapped as the single type
      // argument of a second resolved class.
      9 -> {
        val defaultType = resolveClass2(nameResolver.a(value.h)).o()
        val projected: w0_2 = n0_2.S(defaultType)
        val kClass = resolveClass2(y9.a_2.g(g9.s_2.m_3.W.g()))
        val classLiteralType = a.a_2.D0(j9.h.a_2.a, kClass, a.a_2.i0(q0_2(projected)))
        ea.o_2(classLiteralType)
      }
      // Stores a class id together with a member name, both resolved from indices.
      10 -> {
        val classId = nameResolver.a(value.h)
        val name = nameResolver.getName(value.i)
        ea.i_2(classId, name)
      }
      11 -> {
        val annotation = value.j
        ea.a_2(deserializeAnnotation(annotation, nameResolver))
      }
      // An array is typed by its first element's kind when elements exist. An empty array takes
      // the expected type if that is an array type. Otherwise it becomes a generic array of
      // builtIns.e().
      12 -> {
        val hasArrayType = g9.s_2.t(expectedType, g9.s_2.m_3.g) || run {
          val descriptor = expectedType.z0().b()
          descriptor != null && g9.s_2.o(descriptor) != null
        }
        val arrayElements: List<ja.e_2.b_2.c_2> = value.k
        val actualArrayType: pa.x_2 = if (arrayElements.isNotEmpty()) {
          val first: ja.e_2.b_2.c_2 = m8.r_2.b1(arrayElements)
          val builtIns = getBuiltIns()
          // Only the first element decides the type; later elements are decoded without being
          // compared with it.
          val actualElementType: pa.c0_2 = when (first.c?.ordinal) {
            0 -> builtIns.p(g9.t_2.BYTE)
            1 -> builtIns.p(g9.t_2.CHAR)
            2 -> builtIns.p(g9.t_2.SHORT)
            3 -> builtIns.p(g9.t_2.INT)
            4 -> builtIns.p(g9.t_2.LONG)
            5 -> builtIns.p(g9.t_2.FLOAT)
            6 -> builtIns.p(g9.t_2.DOUBLE)
            7 -> builtIns.p(g9.t_2.BOOLEAN)
            8 -> builtIns.r()
            9 -> throw IllegalStateException("Arrays of class literals are not supported yet")
            10 -> resolveClass2(nameResolver.a(first.h)).o()
            11 -> resolveClass2(nameResolver.a(first.j.c)).o()
            12 -> throw IllegalStateException("Array of arrays is impossible")
            else -> throw IllegalStateException("Unknown type: ${first.c}")
          }
          // Primitive element types have a dedicated array type; anything else becomes a generic array
          val primitiveArrayType =
            ((getBuiltIns().b as oa.b_2.g_2).invoke() as g9.s_2.c_2).b[actualElementType] as pa.c0_2?
          primitiveArrayType ?: getBuiltIns().g(actualElementType, x0_2.INVARIANT)
        } else if (hasArrayType) expectedType else run {
          getBuiltIns().g(getBuiltIns().e(), x0_2.INVARIANT)
        }
        // Elements are decoded against the element type of the expected array when it is one,
        // otherwise against that of the derived array type.
        val expectedElementType: pa.x_2 = getBuiltIns().f(if (hasArrayType) expectedType else actualArrayType)
        val list = arrayElements.map { deserializeValue(expectedElementType, it, nameResolver) }
        ea.g_2.b(list, actualArrayType)
      }
      else -> throwUnsupported(expectedType, value)
    }
    // Each decoded value is checked against the expected type using the module. A mismatch yields
    // an error value instead of throwing.
    return if (!n0_2.K(f.a(head as i9.t_2), expectedType)) ea.j_2.a_2("Unexpected argument value") else f
  }

  /**
   * Reached for kind ordinals above 12.
   */
  private fun throwUnsupported(expectedType: pa.x_2, value: ja.e_2.b_2.c_2): Nothing {
    throw IllegalStateException("Unsupported annotation argument type: ${value.c} (expected $expectedType)")
  }

  fun getBuiltIns(): g9.s_2 {
    return (head as i9.t_2).k()
  }

  /**
   * Lookups go through the module in head and the class table in tail, so this requires the module
   * constructor.
   */
  fun resolveClass2(classId: y9.a_2): i9.e_2 {
    return i9.o_2.b(head as i9.t_2, classId, tail as i9.u_2)
  }

  // Appends a node to the linked queue kept in head/tail and wakes up waiting readers.
  @Synchronized
  fun enqueue(node: kb.h) {
    // A nonempty queue links the new node after tail through its c field.
    if ((tail as kb.h?) != null) {
      (tail as kb.h).c = node
      tail = node
    } else {
      // An empty queue must also have a null head; a head without a tail is an inconsistent state
      // and is rejected.
      if ((head as kb.h?) != null) {
        throw IllegalStateException("Head present, but no tail")
      }
      head = node
      tail = node
    }
    (this as Object).notifyAll()
  }

  @Synchronized
  fun dequeue(): kb.h? {
    // Removes the oldest node, or returns null when the queue is empty. When the last node leaves,
    // tail is cleared too, so the next enqueue takes the empty-queue branch.
    val pending = head as kb.h?
    if (pending != null) {
      head = pending.c
      if (head == null) {
        tail = null
      }
    }
    return pending
  }

  // Waits up to one second for a node when the queue is empty.
  @Synchronized
  @Throws(InterruptedException::class)
  fun take(): kb.h? {
    // The wait ends on notifyAll, after one second, or spuriously, so the queue may still be empty
    // and take can return null.
    if ((head as kb.h?) == null) {
      (this as Object).wait(1000)
    }
    return dequeue()
  }

  /**
   * Builds a record that includes the base info when present and hands it to the logger in tail.
   * Any Throwable, including a failed cast, is caught and reduced to one log line.
   */
  fun logClientInfo(event: zzfb) {
    try {
      val builder = zzfz.zzv()
      val baseInfo = head as zzfm?
      if (baseInfo != null) {
        builder.zzk(baseInfo)
      }
      builder.zzi(event)
      (tail as o_2).a(builder.zzc() as zzfz)
    } catch (e: Throwable) {
      zzb.zzj("BillingLogger", "Unable to log.")
    }
  }

  /**
   * Identical to logClientInfo except that the event goes through the builder's other setter.
   */
  fun logEventDetails(event: zzff) {
    try {
      val builder = zzfz.zzv()
      val baseInfo = head as zzfm?
      if (baseInfo != null) {
        builder.zzk(baseInfo)
      }
      builder.zzj(event)
      (tail as o_2).a(builder.zzc() as zzfz)
    } catch (e: Throwable) {
      zzb.zzj("BillingLogger", "Unable to log.")
    }
  }

  override fun onAdClicked() {
    zzbzo.zze("Custom event adapter called onAdClicked.")
    (tail as MediationNativeListener).onAdClicked(head as CustomEventAdapter)
  }

  override fun onAdClosed() {
    zzbzo.zze("Custom event adapter called onAdClosed.")
    (tail as MediationNativeListener).onAdClosed(head as CustomEventAdapter)
  }

  /**
   * Both failure overloads forward unchanged, one carrying a numeric code and one an AdError.
   */
  override fun onAdFailedToLoad(errorCode: Int) {
    zzbzo.zze("Custom event adapter called onAdFailedToLoad.")
    (tail as MediationNativeListener).onAdFailedToLoad(head as CustomEventAdapter, errorCode)
  }

  override fun onAdFailedToLoad(adError: AdError) {
    zzbzo.zze("Custom event adapter called onAdFailedToLoad.")
    (tail as MediationNativeListener).onAdFailedToLoad(head as CustomEventAdapter, adError)
  }

  override fun onAdImpression() {
    zzbzo.zze("Custom event adapter called onAdImpression.")
    (tail as MediationNativeListener).onAdImpression(head as CustomEventAdapter)
  }

  override fun onAdLeftApplication() {
    zzbzo.zze("Custom event adapter called onAdLeftApplication.")
    (tail as MediationNativeListener).onAdLeftApplication(head as CustomEventAdapter)
  }

  override fun onAdLoaded(mapper: UnifiedNativeAdMapper) {
    zzbzo.zze("Custom event adapter called onAdLoaded.")
    (tail as MediationNativeListener).onAdLoaded(head as CustomEventAdapter, mapper)
  }

  override fun onAdOpened() {
    zzbzo.zze("Custom event adapter called onAdOpened.")
    (tail as MediationNativeListener).onAdOpened(head as CustomEventAdapter)
  }
}

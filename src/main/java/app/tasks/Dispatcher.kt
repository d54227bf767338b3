/*
 * One task class serves four callback interfaces: kind picks the behaviour where a method
 * branches, and target and argument are cast to whatever each method needs. apply runs against a
 * SQLiteDatabase: it gathers events for a filter, tops them up with other event kinds until the
 * configured maximum, then reads their metadata rows and merges them into each event. execute
 * either loads events or records dropped-event counts, invoke drives a UiComponent, onDismiss
 * shows an ad, and onPurchaseResponse reports a billing result.
 */
package app.tasks

import android.app.Activity
import android.database.sqlite.SQLiteDatabase

import app.ads2.AdManager
import app.ads2.BooleanCallback
import app.ads2.NullSafeCallback
import app.ads2.OkDialog
import app.billing.PurchaseRepository
import app.encoding.EventFilter
import app.errors.DroppedEvent
import app.events.EventStore
import app.events.StoredEvent
import app.kinds.EventKind
import app.results.ResultDispatcher
import app.sync.SyncGuard
import app.ui.UiComponent

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class Dispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : SyncGuard.Task, EventStore.DbFunction, ResultDispatcher.PrivacyChoiceCallback, OkDialog.DismissListener {

    fun onPurchaseResponse(billingResult: BillingResult) {
        val tracker = target as PurchaseRepository
        var purchase = argument as Purchase?
        val acknowledged: Boolean
        // Response code 0 is the billing client's OK, so the notifier gets true with the purchase.
        // Any other code gives false with null, whatever argument held.
        if (billingResult.responseCode == 0) {
            purchase!!.toString()
            acknowledged = true
        } else {
            acknowledged = false
            purchase = null
        }
        tracker.updateNotifier.notifyPurchaseResult(acknowledged, purchase)
    }

    /**
     * Returns at most config.maxCount() events: first those that match the filter, then, going
     * through EventKind order, events with the same name and extras under each other kind.
     */
    override fun apply(query: Any?): Any? {
        val db = target as EventStore
        val originalFilter = argument as EventFilter
        val sqLiteDatabase = query as SQLiteDatabase

        val config = db.config
        val limit = config.maxCount()
        val initialList = db.query(sqLiteDatabase, originalFilter, limit)
        val allKinds = EventKind.values()
        var idIndex = 0
        for (eventKind in allKinds) {
            if (eventKind != originalFilter.kind()) {
                // This is recomputed from the grown list on every pass. With a maximum of 10 and 4
                // found, the next kind may add up to 6, and if it returns 6 the loop stops.
                val remainingLimit = config.maxCount() - initialList.size
                if (remainingLimit <= 0) {
                    break
                }
                val otherFilterBuilder = EventFilter.builder()
                otherFilterBuilder.setName(originalFilter.name())
                otherFilterBuilder.setKind(eventKind)
                otherFilterBuilder.extras = originalFilter.extras()
                initialList.addAll(db.query(sqLiteDatabase, otherFilterBuilder.build(), remainingLimit))
            }
        }
        val metadataById = HashMap<Long, Set<EventStore.Entry>>()
        val sb = java.lang.StringBuilder()
        // The ids are joined into one SQL clause, with the comma skipped after the last id: ids 7
        // and 9 give event_id IN (7,9).
        sb.append("event_id IN (")
        while (idIndex < initialList.size) {
            val eventId = initialList[idIndex].id()
            sb.append(eventId)
            if (idIndex < initialList.size - 1) {
                sb.append(',')
            }
            idIndex++
        }
        sb.append(')')
        val sb2 = sb.toString()
        val cursor = sqLiteDatabase.query("event_metadata", arrayOf("event_id", "name", "value"), sb2, null, null, null, null)
        val metadataReader = androidx.core.view.inputmethod.a_2(metadataById, 5)
        EventStore.readMetadata(cursor, metadataReader)

        // Each event with metadata is replaced in place by a StoredEvent that keeps its id and
        // context, with its data rebuilt to add every metadata name and value. Events without
        // metadata stay as queried, and list order is kept.
        val eventIterator = initialList.listIterator()
        while (eventIterator.hasNext()) {
            val event = eventIterator.next()
            if (!metadataById.containsKey(event.id())) {
                continue
            }
            val builder = event.data().toBuilder()
            val metaItems = metadataById[event.id()]!!
            for (meta in metaItems) {
                builder.addMetadata(meta.name, meta.value)
            }
            val storedEvent = StoredEvent(event.id(), event.context(), builder.build())
            eventIterator.set(storedEvent)
        }
        return initialList
    }

    override fun execute(): Any? {
        return when (kind) {
            0 -> {
                val tracker = target as Tracker
                // Kind 0 returns what the tracker's store loads for this filter, which may be
                // null.
                val trackerFilter = argument as EventFilter?
                tracker.store.loadEvents(trackerFilter)
            }
            else -> {
                val tracker = target as Tracker
                // Every other kind needs a map of String keys to Int counts. Each count is widened
                // to Long and recorded as dropped under INVALID_PAYLOD with its key, and the
                // method returns null.
                val metrics = argument as Map<*, *>
                for ((key, value) in metrics) {
                    val count = (value as Int).toLong()
                    val reason = DroppedEvent.ErrorCode.INVALID_PAYLOD
                    tracker.eventLog.recordDropped(count, reason, key as String)
                }
                null
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Kind 3 refreshes the listener and kind 4 closes it; every other kind calls prepare and
        // then finish.
        when (kind) {
            3 -> (listener as UiComponent).refresh()
            4 -> (listener as UiComponent).close()
            else -> {
                val component = listener as UiComponent
                component.prepare()
                component.finish()
            }
        }
    }

    override fun onDismiss() {
        val currentActivity = target as Activity
        val okCallback = argument as BooleanCallback?
        AdManager.enabled
        // The callback may be null, so it is wrapped in NullSafeCallback before the main ad state
        // is shown on the target activity.
        AdManager.mainState.show(currentActivity, AdManager.mainAdIds, NullSafeCallback(okCallback))
    }
}

/*
 * Runnable that performs one of five deferred jobs, chosen by a mode int: an SQL call with
 * arguments through QueryInterceptorLambdas.k, refreshing a statement tracker from a built option
 * list, reporting an error from a session event source, running a query through a coordinator, and
 * sending or removing an entry through the billing manager's subscription channel. The general
 * constructor accepts any mode, while the Purchase constructor fixes mode 4. run casts the stored
 * objects to the chosen mode's types, so a mismatch throws ClassCastException.
 */
package androidx.room;

import collection.ItemList;
import collection.ListUtils;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import query.DatabaseSession;
import query.DatabaseHandle;
import query.QueryRequest;

import app.webchat.OptionSelector;

import statement.StatementState;

import java.util.Objects;

import app.billing.BillingManager;

import store.PurchaseMessage;
import store.ResponseChannel;

import listener.QueryListener;

import session.SessionController;

import util.FlagHolder;

import coordinator.QueryCoordinator;

public final class c_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final Object d;
    public final int a;

    public c_2(Object owner, Object arg, int mode, Object extra) {
        this.a = mode;
        this.b = owner;
        this.c = arg;
        this.d = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.a;
        Object extra = this.d;
        Object arg = this.c;
        Object owner = this.b;
        switch(mode) {
            case 0: {
                QueryInterceptorLambdas.k(((QueryInterceptorDatabase)owner), ((String)arg), ((Object[])extra));
                return;
            }
            case 1: {
                DatabaseSession databaseSession = (DatabaseSession)owner;
                ListUtils.Builder builder = (ListUtils.Builder)arg;
                OptionSelector.Option selected = (OptionSelector.Option)extra;
                // Calling getClass() throws NullPointerException for a null session before the
                // builder is ever built.
                databaseSession.getClass();
                ItemList items = builder.build();
                StatementState state = databaseSession.state;
                DatabaseHandle handle = state.handle;
                handle.getClass();
                StatementState.Tracker tracker = state.tracker;
                tracker.getClass();
                // The tracker keeps a copy of the built list. first and selected change only when
                // that list is non-empty, so an empty list leaves the previous first and selected
                // options in place.
                tracker.items = ListUtils.copyOf(items);
                if(!items.isEmpty()) {
                    tracker.first = (OptionSelector.Option)items.get(0);
                    selected.getClass();
                    tracker.selected = selected;
                }
                // current is resolved only while it is null. Later runs keep the existing value
                // and only pass a fresh handle snapshot to update.
                if(tracker.current == null) {
                    tracker.current = StatementState.Tracker.resolve(handle, tracker.items, tracker.first, tracker.source);
                }
                tracker.update(handle.snapshot());
                return;
            }
            case 2: {
                SessionController.EventSource source = (SessionController.EventSource)owner;
                SessionController controller = (SessionController)arg;
                Exception exception = (Exception)extra;
                controller.onError(source.index, source.key, exception);
                return;
            }
            case 3: {
                QueryCoordinator.Task task = (QueryCoordinator.Task)owner;
                QueryRequest queryRequest = (QueryRequest)arg;
                QueryListener queryListener = (QueryListener)extra;
                // As in the executor variant, the coordinator is prepared before it executes the
                // request with its listener.
                task.getClass();
                int flag = FlagHolder.value;
                QueryCoordinator queryCoordinator = task.coordinator;
                queryCoordinator.prepare();
                queryCoordinator.execute(queryRequest, queryListener);
                return;
            }
            // A null purchase removes the entry stored under s. Otherwise a message keyed
            // "vipStatus_id" is sent with s as its product id.
            default: {
                BillingManager manager = (BillingManager)owner;
                Purchase purchase = (Purchase)extra;
                String s = (String)arg;
                ResponseChannel channel = manager.db.subscriptionDao();
                Objects.toString(purchase);
                if(purchase == null) {
                    channel.remove(s);
                    return;
                }
                PurchaseMessage message = new PurchaseMessage();
                message.key = "vipStatus_id";
                message.productId = s;
                // optString yields an empty string for a missing orderId, and TextUtils.isEmpty
                // turns both that case and an empty value into a null orderId on the message.
                String s1 = purchase.c.optString("orderId");
                if(TextUtils.isEmpty(s1)) {
                    s1 = null;
                }
                message.orderId = s1;
                message.purchaseToken = purchase.b();
                channel.send(message);
            }
        }
    }

    /**
     * Fixes mode 4 so run takes the billing branch. The arguments go to different fields than
     * their order suggests: purchase to d, manager to b and s to c.
     */
    public c_2(Purchase purchase, BillingManager manager, String s) {
        this.a = 4;
        this.b = manager;
        this.d = purchase;
        this.c = s;
    }
}

/*
 * Coordinates billing: the constructor builds a Room purchase database and a PurchaseRepository
 * from a BillingConfig. It then wires LiveData observers so that purchases from the repository are
 * saved, product details are exposed per product id, and stored subscriptions feed back into the
 * manager. Callers reach the shared object through getInstance, which only works once the static
 * instance field has been assigned. The observe methods tie lookups to an activity's lifecycle and
 * report through listeners, while updatePurchase and PurchaseSaver push work onto a shared
 * five-thread pool.
 */
package app.billing;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.room.Room;

import app.billing.support.ActivityTracker;
import app.listener.ListLoadListener;
import app.listeners.PurchaseListener;
import app.security.KeyHolder;

import com.android.billingclient.api.Purchase;
import com.ixletra.whatsappweb.billing.java.com.billing.pay.db.LocalBillingDb;
import com.ixletra.whatsappweb.billing.java.com.billing.pay.livedata.SingleMediatorLiveEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import store.ProductDetails;

public final class BillingManager {
    public static BillingManager instance;
    /**
     * 1,440,000 seconds converted to milliseconds gives 1,440,000,000 ms, which is 400 hours.
     */
    public final long cacheTimeoutMillis = TimeUnit.MILLISECONDS.convert(1440000, TimeUnit.SECONDS);
    /**
     * Map from product id to the MediatorLiveData built for it in the constructor; it is filled
     * only there.
     */
    public final HashMap liveDataByProduct;
    /**
     * Five fixed threads, shared with PurchaseSaver and handed to PurchaseRepository for its
     * background work.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(5);
    public final LocalBillingDb db;
    /**
     * The single flag that every premium gate below returns.
     */
    public boolean ready;
    public Registry registry;
    public final PurchaseRepository billingCache;

    public BillingManager(BillingConfig builder, Context context) {
        // registry is an instance field and is still null at this point, so each construction
        // creates a fresh Registry.
        if (registry == null) {
            registry = new Registry();
        }
        // The application context is used for lifecycle tracking, the database and the repository,
        // so the manager does not keep the passed activity alive.
        Context applicationContext = context.getApplicationContext();
        // Activity tracking is registered only when the application context really is an
        // Application; otherwise it is skipped without error.
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        int databaseVersion = LocalBillingDb.defaultCode;
        // When the schema version changes without a migration, Room drops and recreates the
        // tables, so stored purchases are lost on such an upgrade instead of the app crashing.
        db = (LocalBillingDb) Room.databaseBuilder(applicationContext, LocalBillingDb.class, "purchase_db_v2").fallbackToDestructiveMigration().build();
        MediatorLiveData validSubs = new MediatorLiveData();
        // Stored subscriptions flow through CountObserver into validSubs, which is observed
        // forever so the manager hears every change without an owning lifecycle.
        validSubs.addSource(db.subscriptionDao().observeAll(), new CountObserver(validSubs, 0));
        DocsListObserver observer1 = new DocsListObserver(this, 0);
        validSubs.observeForever(observer1);
        liveDataByProduct = new HashMap();
        // Must be built before the loops below, because they walk its three maps.
        billingCache = new PurchaseRepository(applicationContext, builder.subSkuList, builder.inAppSkuList, builder.consumableSkuList, builder.validProcessor, executor);
        // Each subscription product gets its own PurchaseSaver, so a new Purchase is saved under
        // the key it came from.
        for (Map.Entry entrySet : ((Set<Map.Entry>) billingCache.subsLiveData.entrySet())) {
            String key = (String) entrySet.getKey();
            MutableLiveData mutableLiveData = (MutableLiveData) entrySet.getValue();
            PurchaseSaver observer = new PurchaseSaver(this, key);
            mutableLiveData.observeForever(observer);
        }
        // Each product's details are mapped and wrapped in a mediator, which is stored in
        // liveDataByProduct under the same key.
        for (Map.Entry entry : ((Set<Map.Entry>) billingCache.skuHandlers.entrySet())) {
            ProductDetailsMapper productDetailsMapper = new ProductDetailsMapper();
            LiveData map = Transformations.map((LiveData) entry.getValue(), productDetailsMapper);
            MediatorLiveData data = new MediatorLiveData();
            data.addSource(map, new SwitchObserver(this, data, 1));
            liveDataByProduct.put((String) entry.getKey(), data);
        }
        // In-app purchase streams use the same observer type as validSubs, built with the argument
        // 1 instead of 0.
        for (Map.Entry docsScope : ((Set<Map.Entry>) billingCache.inAppLiveData.entrySet())) {
            MutableLiveData mutableLiveData2 = (MutableLiveData) docsScope.getValue();
            mutableLiveData2.observeForever(new DocsListObserver(this, 1));
        }
    }

    /**
     * Emits one merged result to callback while the activity is active: PurchaseMapper maps the
     * stored SKUs, and SkuLiveDataMerger combines them with the subscription SKU list inside a
     * single-event mediator.
     */
    public void observeSkus(FragmentActivity activity, ListLoadListener callback) {
        List subsSkus = this.billingCache.subsSkus;
        MediaListObserver observer = new MediaListObserver(callback, 0);
        SingleMediatorLiveEvent loadingLiveData = new SingleMediatorLiveEvent<>();
        LiveData transformationSubs = Transformations.map(db.skuDao().liveSkus(), new PurchaseMapper());
        loadingLiveData.addSource(transformationSubs, new SkuLiveDataMerger(this, loadingLiveData, subsSkus, transformationSubs));
        loadingLiveData.observe(activity, observer);
    }

    /**
     * If productId equals subscriptionId, the product's details are observed directly; otherwise
     * the latest stored subscription is fetched first and SkuObserver continues. productId must be
     * a key of skuHandlers, or observe is called on null and throws NullPointerException.
     */
    public void observeSubscription(FragmentActivity activity, @NonNull final String productId,@NonNull final String subscriptionId, final PurchaseListener listener) {
        if (productId.equals(subscriptionId)) {
            PurchaseRepository billingCache = this.billingCache;
            ((MutableLiveData) billingCache.skuHandlers.get(productId)).observe(activity, new ProductDetailsObserver(billingCache, activity, listener));
        } else {
            LiveData subDetailsLiveData = db.subscriptionDao().observeLatest();
            SingleMediatorLiveEvent subsLiveData2 = new SingleMediatorLiveEvent();
            subsLiveData2.addSource(subDetailsLiveData, new SwitchObserver(subsLiveData2, subDetailsLiveData, 0));
            subsLiveData2.observe(activity, new SkuObserver(this, productId, activity, subscriptionId, listener));
        }
    }

    public static BillingManager getInstance() {
        BillingManager instance = BillingManager.instance;
        // Throws instead of creating an instance lazily, because construction needs a
        // BillingConfig and a Context.
        if (instance == null) throw new NullPointerException("Please initialize first call Builder.build()");
        return instance;
    }

    public static boolean isMainThread() {
        // Looper.myLooper() is null on threads without a looper, so those threads count as
        // background threads.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void updatePurchase(MediatorLiveData<ProductDetails> mainLiveData, ProductDetails localPurchase) {
        // On the main thread the work is queued on the executor and the call returns at once,
        // because Room refuses queries on the main thread by default.
        if (isMainThread()) {
            executor.execute(new androidx.room.e_2(this, mainLiveData, 1, localPurchase));
            return;
        }
        // A null purchase is ignored. Otherwise it is stored and then published with postValue,
        // which is required because this code runs off the main thread.
        if (localPurchase != null) {
            db.skuDao().insert(localPurchase);
            mainLiveData.postValue(localPurchase);
        }
    }

    /**
     * A purchase of a preserved in-app product: stored like a subscription, under each of its
     * product ids.
     */
    public void handlePurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        for (Object productId : purchase.a()) {
            // run() is called directly, so each product id is handled in turn on the caller's
            // thread, whereas PurchaseSaver queues the same kind of task on the executor.
            new androidx.room.c_2(purchase, this, (String) productId).run();
        }
    }

    // The premium gates: each answers from the stored purchases (see CountObserver), so they stay
    // false until a purchase is stored.
    public boolean isReady() {
        return ready;
    }

    public boolean isPremium() {
        // Returns the same flag as isReady, as do the three gates below.
        return ready;
    }

    public boolean isSubscribed() {
        return ready;
    }

    public boolean isSubscriptionReady() {
        return ready;
    }

    public boolean isSubscriptionValid() {
        return ready;
    }

    public static final class BillingConfig {
        /**
         * The BillingManager constructor passes the three SKU lists and validProcessor unchanged
         * to PurchaseRepository.
         */
        public ArrayList<String> subSkuList;
        public ArrayList<String> inAppSkuList;
        public ArrayList<String> consumableSkuList;
        public KeyHolder validProcessor;
    }

    /**
     * Empty marker type; each BillingManager creates one instance.
     */
    public static final class Registry {
    }
}

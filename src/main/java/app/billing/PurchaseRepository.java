/*
 * Keeps a Play billing client connected and turns its callbacks into LiveData for the app. The
 * constructor fills the per-sku maps and then connects. A successful setup queries product details
 * and owned purchases, and the results come back through the listener methods. Purchase lists are
 * checked against an RSA signature; then in-app products are consumed, while subscriptions and
 * preserved skus are acknowledged. UpdateDispatcher hands single results to a weakly held
 * listener, and its PendingHandler batches purchase lists into one delayed message that posts each
 * purchase to the LiveData of its sku.
 */
package app.billing;

import app.util2.CoroutineBuilders;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.annotations.AcknowledgeParams;
import app.annotations.AcknowledgeRunnable;
import app.annotations.AcknowledgeFallback;
import app.annotations.ConsumeParams;
import app.annotations.NativeEventBridge;
import app.annotations.PurchaseCheckFallback;
import app.annotations.PurchaseCheckRunnable;
import app.annotations.PurchaseReceiver;
import app.annotations.PurchaseServiceConnection;
import app.annotations.PurchasesListener;
import app.annotations.QueryParams;
import app.annotations.ReceiverRegistration;
import app.annotations.ServiceStateListener;
import app.annotations.SetupListener;
import app.annotations.SkuDetailsListener;
import app.tasks.Dispatcher;
import app.listeners.PurchaseForwarder;
import app.listeners.PurchaseListener;
import app.security.KeyHolder;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;

import java.lang.ref.WeakReference;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class PurchaseRepository implements SetupListener, SkuDetailsListener, PurchasesListener, ServiceStateListener
{
    /**
     * Supplies the Base64 public key that is read during signature verification.
     */
    public final KeyHolder keyHolder;
    /**
     * Client that every details query, purchase query, consume call and acknowledge call goes
     * through; it is built from the context and this object.
     */
    public final com.android.billingclient.api.a_2 billingClient;
    /**
     * Subscription skus; each one gets an entry in subsLiveData and one in skuHandlers.
     */
    public final List<String> subsSkus;
    /**
     * In-app skus; the constructor appends preservedSkus to this caller-supplied list, so it also
     * holds every preserved sku.
     */
    public final List<String> inAppSkus;
    /**
     * Preserved skus are acknowledged rather than consumed, and they are the only keys of
     * inAppLiveData.
     */
    public final List<String> preservedSkus;
    public final Executor executor;
    /**
     * Set true only after a setup result whose a is 0; querySkuDetails does nothing while it is
     * false.
     */
    public boolean isConnected;
    public final UpdateDispatcher updateNotifier;
    /**
     * Maps every in-app and subscription sku to a ProductDetailsLiveData that receives its details
     * in onSkuDetailsResponse.
     */
    public final HashMap skuHandlers;
    /**
     * Maps each subscription sku to the LiveData that PendingHandler posts its purchase to, or
     * null when a batch held no subscription purchase.
     */
    public final HashMap subsLiveData;
    /**
     * Maps each preserved sku to the LiveData that receives its purchase from PendingHandler.
     */
    public final HashMap inAppLiveData;
    /**
     * Starts at 1000 and is reset to 1000 on every successful setup.
     */
    public long retryDelay;
    /**
     * Holds the elapsedRealtime of the last details response whose code was 0; a failed response
     * puts back the starting value.
     */
    public long lastQueryTime;

    /**
     * All sku maps are filled before connect() runs, because connect can reach onSetupFinished and
     * querySkuDetails on the same thread, and both read these maps. The null check on context
     * comes after products has already been extended with permanent, so a call that throws still
     * changes the caller's list.
     */
    public PurchaseRepository(Context context, List subscriptions, List products, List permanent, KeyHolder checker,
                              ExecutorService executor)
    {
        this.retryDelay = 1000L;
        this.lastQueryTime = -14400000L;
        this.skuHandlers = new HashMap();
        this.subsLiveData = new HashMap();
        this.inAppLiveData = new HashMap();
        this.subsSkus = subscriptions;
        this.inAppSkus = products;
        this.preservedSkus = permanent;
        products.addAll(permanent);
        this.keyHolder = checker;
        this.updateNotifier = new UpdateDispatcher(this);
        this.isConnected = false;
        if (context == null)
            throw new IllegalArgumentException("Please provide a valid Context.");
        this.billingClient = new com.android.billingclient.api.a_2(context, this);
        this.executor = executor;
        for (String sku : (List<String>) subscriptions)
            this.subsLiveData.put(sku, new MutableLiveData());

        for (String sku : this.preservedSkus)
            this.inAppLiveData.put(sku, new MutableLiveData());

        for (String sku : this.inAppSkus)
            this.skuHandlers.put(sku, new ProductDetailsLiveData(this));

        for (String sku : this.subsSkus)
            this.skuHandlers.put(sku, new ProductDetailsLiveData(this));

        // Starts with no listener and with notifyServiceDisconnected false.
        updateNotifier.setListener(false, null);
        connect();
    }

    /**
     * Acts only on a result whose a is 0: it marks the client connected, resets retryDelay, then
     * requests product details before owned purchases. Any other result leaves the state as it
     * was, so connect's failure results end here with no effect.
     */
    public final void onSetupFinished(@NonNull com.android.billingclient.api.c_2 result)
    {
        if (result.a == 0)
        {
            this.retryDelay = 1000L;
            this.isConnected = true;
            querySkuDetails();
            queryAllPurchases();
        }
    }

    /**
     * Posts each returned detail to the skuHandlers entry keyed by its c value; a detail with no
     * entry is dropped. lastQueryTime is updated from the code alone, so an empty list with code 0
     * still stamps the current time.
     */
    public final void onSkuDetailsResponse(@NonNull com.android.billingclient.api.c_2 result, @NonNull ArrayList list)
    {
        int i3 = result.a;
        if (i3 == 0 && !list.isEmpty())
        {
            Iterator it = list.iterator();
            while (it.hasNext())
            {
                d_2 skuDetails = (d_2) it.next();
                skuDetails.toString();
                String sku = skuDetails.c;
                MutableLiveData skuData = (MutableLiveData) this.skuHandlers.get(sku);
                if (skuData != null)
                    skuData.postValue(skuDetails);
            }
        }
        this.lastQueryTime = i3 == 0 ? SystemClock.elapsedRealtime() : -14400000L;
    }

    /**
     * A non-zero code or a null list drops the current listener without telling it anything; any
     * other case sends the list to verification.
     */
    public final void onPurchasesUpdated(@NonNull com.android.billingclient.api.c_2 result, @Nullable List<Purchase> purchases)
    {
        if (result.a != 0 || purchases == null)
        {
            updateNotifier.setListener(false, null);
            return;
        }
        verifyAndDispatchPurchases(purchases);
    }

    /**
     * Hands a purchase list to the handler's batching. On the main thread it is queued directly
     * with a 1000 ms delay. On any other thread a DelayedBillingCallback built from the handler
     * and the list is posted, and it runs on the main thread because the handler uses the main
     * looper.
     */
    public final void schedulePurchaseCheck(@NonNull List list)
    {
        list.size();
        Thread.currentThread();
        UpdateDispatcher.PendingHandler handler = this.updateNotifier.handler;
        if (BillingManager.isMainThread())
        {
            handler.schedulePurchases(1000L, list);
        }
        else
        {
            DelayedBillingCallback task = new DelayedBillingCallback(handler, list);
            handler.post(task);
        }
    }

    /**
     * Verifies purchases and settles them with the billing client. The body runs only off the main
     * thread; a main-thread call submits a task built from this and the list to the executor and
     * returns. Verified purchases are sorted by sku, then in-app products are consumed and
     * unacknowledged subscriptions and preserved skus are acknowledged, and each reports through a
     * Dispatcher.
     */
    public final void verifyAndDispatchPurchases(List<Purchase> purchases)
    {
        if (BillingManager.isMainThread())
        {
            androidx.core.content.res.a_2 task = new androidx.core.content.res.a_2(5, this, purchases);
            this.executor.execute(task);
            return;
        }
        UpdateDispatcher updateNotifier = this.updateNotifier;
        // The listener is sent onServiceDisconnected before any verification; because this runs
        // off the main thread, the call posts its work to the handler.
        updateNotifier.onServiceDisconnected();
        ArrayList legitPurchases = new ArrayList();
        boolean success;
        // A purchase passes only when it is not in state 4 and its data verifies; a missing
        // purchaseState counts as 1, so such a purchase goes on to verification.
        for (Purchase purchase : purchases)
        {
            // purchaseState 4 marks a purchase that is not completed yet
            if (purchase.c.optInt("purchaseState", 1) == 4)
                success = false;
            else
                success = true;
            if (success)
            {
                KeyHolder keyHolder = this.keyHolder;
                String base64Key = (String) keyHolder.base64Key;
                String signedData = purchase.a;
                String signature = purchase.b;
                boolean isVerified = false;
                // The data and the signature must both be non-empty; otherwise isVerified stays
                // false and the purchase is dropped without an exception.
                if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(signature))
                {
                    // checks the purchase data against its RSA signature with the app's public key
                    PublicKey publicKey = null;
                    // A key spec that KeyFactory rejects is only logged here and leaves publicKey
                    // null, so the next block throws inside its own try and ends with isVerified
                    // false.
                    try
                    {
                        byte[] keyBytes = Base64.decode(base64Key, 0);
                        publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
                    }
                    catch (NoSuchAlgorithmException | InvalidKeySpecException e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // The signature is checked as SHA1withRSA over the bytes of the signed
                        // data; any exception in this block, including one from a null key, yields
                        // false.
                        byte[] signatureBytes = Base64.decode(signature, 0);
                        Signature verifier = Signature.getInstance("SHA1withRSA");
                        verifier.initVerify(publicKey);
                        verifier.update(signedData.getBytes());
                        isVerified = verifier.verify(signatureBytes);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        isVerified = false;
                    }
                }
                if (isVerified)
                    legitPurchases.add(purchase);
            }
        }
        // When nothing verifies, the listener gets notifyPurchaseResult(false, null), and nothing
        // is consumed or acknowledged.
        if (legitPurchases.isEmpty())
        {
            updateNotifier.notifyPurchaseResult(false, null);
            return;
        }
        ArrayList productPurchases = new ArrayList();
        ArrayList subscriptionPurchases = new ArrayList();
        ArrayList balancePurchases = new ArrayList();
        Iterator i1 = legitPurchases.iterator();
        while (i1.hasNext())
        {
            Purchase p = (Purchase) i1.next();
            // preservedSkus is tested first because the constructor also added those skus to
            // inAppSkus; with the order reversed, a preserved sku would be consumed instead of
            // acknowledged. Skus that are in none of the lists are ignored.
            for (String sku : (ArrayList<String>) p.a())
                if (this.preservedSkus.contains(sku))
                    balancePurchases.add(p);
                else
                {
                    if (this.subsSkus.contains(sku))
                    {
                        subscriptionPurchases.add(p);
                        continue;
                    }
                    if (this.inAppSkus.contains(sku))
                        productPurchases.add(p);
                }
        }
        // Each in-app product is consumed with its purchase token; a null token throws and stops
        // the rest of this batch. The Dispatcher tagged 7 gets the outcome directly on the failure
        // paths. Otherwise the outcome is left to PurchaseCheckRunnable and PurchaseCheckFallback,
        // which both hold it.
        Iterator i3 = productPurchases.iterator();
        while (i3.hasNext())
        {
            Purchase purchase = (Purchase) i3.next();
            String purchaseToken = purchase.b();
            if (purchaseToken == null)
                throw new IllegalArgumentException("Purchase token must be set");
            ConsumeParams consumeParams = new ConsumeParams();
            consumeParams.purchaseToken = purchaseToken;
            Dispatcher dispatcher = new Dispatcher(7, this, purchase);
            com.android.billingclient.api.a_2 billingClientImpl = this.billingClient;
            if (!billingClientImpl.n())
            {
                com.android.billingclient.api.c_2 billingResult = com.android.billingclient.api.f_2.j;
                zzfb event = CoroutineBuilders.buildLogEvent(2, 4, billingResult);
                billingClientImpl.g.logClientInfo(event);
                dispatcher.onPurchaseResponse(billingResult);
                continue;
            }
            // v is given the runnable, the 30000 ms value and the fallback; on a null return, the
            // result of t() is logged and reported here instead.
            if (billingClientImpl.v(new PurchaseCheckRunnable(billingClientImpl, consumeParams, dispatcher, 0),
                30000L, new PurchaseCheckFallback(billingClientImpl, dispatcher, consumeParams),
                billingClientImpl.r()) == null)
            {
                com.android.billingclient.api.c_2 billingResult = billingClientImpl.t();
                billingClientImpl.g.logClientInfo(CoroutineBuilders.buildLogEvent(25, 4, billingResult));
                dispatcher.onPurchaseResponse(billingResult);
            }
        }
        // Subscriptions come before preserved skus in the acknowledge pass. A purchase whose
        // acknowledged flag is true or missing is skipped, so only purchases marked false are
        // acknowledged.
        ArrayList finalPurchases = new ArrayList();
        finalPurchases.addAll(subscriptionPurchases);
        finalPurchases.addAll(balancePurchases);
        Iterator i4 = finalPurchases.iterator();
        while (i4.hasNext())
        {
            Purchase purchase = (Purchase) i4.next();
            if (purchase.c.optBoolean("acknowledged", true))
                continue;
            String purchaseToken = purchase.b();
            if (purchaseToken == null)
                throw new IllegalArgumentException("Purchase token must be set");
            AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
            acknowledgeParams.purchaseToken = purchaseToken;
            Dispatcher acknowledgeListener = new Dispatcher(3, this, purchase);
            com.android.billingclient.api.a_2 billingClientImpl = this.billingClient;
            zzfb event;
            com.android.billingclient.api.c_2 billingResult;
            // Each failing check picks an event and a result, which are logged and reported to the
            // Dispatcher tagged 3 after the chain. Only a non-null return from v skips that step
            // and leaves the outcome to AcknowledgeRunnable and AcknowledgeFallback. The
            // empty-token branch catches a token that is empty but not null, since a null token
            // has already thrown.
            if (!billingClientImpl.n())
            {
                event = CoroutineBuilders.buildLogEvent(2, 3, com.android.billingclient.api.f_2.j);
                billingResult = com.android.billingclient.api.f_2.j;
            }
            else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken))
            {
                zzb.zzj("BillingClient",
                        "Please provide a valid purchase token.");
                event = CoroutineBuilders.buildLogEvent(26, 3, com.android.billingclient.api.f_2.g);
                billingResult = com.android.billingclient.api.f_2.g;
            }
            else if (!billingClientImpl.m)
            {
                event = CoroutineBuilders.buildLogEvent(27, 3, com.android.billingclient.api.f_2.b);
                billingResult = com.android.billingclient.api.f_2.b;
            }
            else if (billingClientImpl.v(new AcknowledgeRunnable(billingClientImpl, acknowledgeParams,
                acknowledgeListener), 30000L, new AcknowledgeFallback(billingClientImpl,
                acknowledgeListener, 0), billingClientImpl.r()) != null)
                continue;
            else
            {
                billingResult = billingClientImpl.t();
                event = CoroutineBuilders.buildLogEvent(25, 3, billingResult);
            }
            billingClientImpl.g.logClientInfo(event);
            acknowledgeListener.onPurchaseResponse(billingResult);
        }
    }

    /**
     * Requests product details for the in-app skus and for the subscription skus as two separate
     * queries, each skipped when its list is empty; responses arrive in onSkuDetailsResponse. It
     * does nothing before setup succeeds, and a main-thread call moves to the executor.
     */
    public final void querySkuDetails()
    {
        if (!this.isConnected)
            return;
        if (BillingManager.isMainThread())
        {
            androidx.core.view.i_2 task = new androidx.core.view.i_2(this, 9);
            this.executor.execute(task);
            return;
        }
        // inAppSkus already includes the preserved skus, so they are queried with type inapp.
        if (!this.inAppSkus.isEmpty())
        {
            ArrayList params = new ArrayList();
            for (String sku : this.inAppSkus)
            {
                com.android.billingclient.api.e_2.b_2.a_2 products = new com.android.billingclient.api.e_2.b_2.a_2();
                products.a = sku;
                products.b = "inapp";
                params.add(products.a());
            }
            com.android.billingclient.api.e_2.a_2 skuDetailsParams = new com.android.billingclient.api.e_2.a_2();
            skuDetailsParams.a(params);
            com.android.billingclient.api.e_2 skuDetails = new com.android.billingclient.api.e_2(skuDetailsParams);
            com.android.billingclient.api.a_2 billingClientImpl = this.billingClient;
            billingClientImpl.p(skuDetails, this);
        }
        if (!this.subsSkus.isEmpty())
        {
            ArrayList params = new ArrayList();
            for (String sku : this.subsSkus)
            {
                com.android.billingclient.api.e_2.b_2.a_2 products = new com.android.billingclient.api.e_2.b_2.a_2();
                products.a = sku;
                products.b = "subs";
                params.add(products.a());
            }
            com.android.billingclient.api.e_2.a_2 skuDetailsParams = new com.android.billingclient.api.e_2.a_2();
            skuDetailsParams.a(params);
            com.android.billingclient.api.e_2 skuDetails = new com.android.billingclient.api.e_2(skuDetailsParams);
            com.android.billingclient.api.a_2 billingClientImpl = this.billingClient;
            billingClientImpl.p(skuDetails, this);
        }
    }

    /**
     * Queries owned subscriptions, then owned in-app purchases, passing this as the listener for
     * both; on the main thread it submits a task to the executor instead.
     */
    public final void queryAllPurchases()
    {
        QueryParams queryParams;
        if (BillingManager.isMainThread())
        {
            androidx.appcompat.widget.o_2 task = new androidx.appcompat.widget.o_2(this, 11);
            this.executor.execute(task);
            return;
        }
        QueryParams.Builder subParams = new QueryParams.Builder();
        subParams.productType = "subs";
        queryParams = new QueryParams(subParams);
        com.android.billingclient.api.a_2 billingClientImpl = this.billingClient;
        billingClientImpl.q(queryParams, this);
        QueryParams.Builder iapParams = new QueryParams.Builder();
        iapParams.productType = "inapp";
        queryParams = new QueryParams(iapParams);
        billingClientImpl.q(queryParams, this);
    }

    /**
     * Starts or reuses the connection to the billing service. If n() is true, it reports f_2.i to
     * onSetupFinished at once. If b is 1 or 3, it reports a failure result logged with code 37 or
     * 38. Otherwise it registers the purchase broadcast receiver once, then binds to the Play
     * Store billing service; a successful bind returns without calling onSetupFinished here.
     */
    public final void connect()
    {
        if (BillingManager.isMainThread())
        {
            Executor executor = this.executor;
            androidx.activity.f_2 task = new androidx.activity.f_2(this, 8);
            executor.execute(task);
            return;
        }
        com.android.billingclient.api.a_2 billingClientImpl = this.billingClient;
        if (billingClientImpl.n())
        {
            String str = "Service connection is valid. No need to re-initialize.";
            zzb.zzi("BillingClient", str);
            NativeEventBridge eventBridge = billingClientImpl.g;
            zzfe zzObj = zzff.zzv();
            zzObj.zzj(6);
            eventBridge.logEventDetails((zzff) zzObj.zzc());
            onSetupFinished(com.android.billingclient.api.f_2.i);
            return;
        }
        int i = 1;
        com.android.billingclient.api.c_2 billingResult;
        zzfb event;
        if (billingClientImpl.b == 1)
        {
            String str = "Client is already in the process of connecting to billing service.";
            zzb.zzj("BillingClient", str);
            billingResult = com.android.billingclient.api.f_2.d;
            event = CoroutineBuilders.buildLogEvent(37, 6, billingResult);
        }
        else if (billingClientImpl.b == 3)
        {
            String str = "Client was already closed and can't be reused. Please create another instance.";
            zzb.zzj("BillingClient", str);
            billingResult = com.android.billingclient.api.f_2.j;
            event = CoroutineBuilders.buildLogEvent(38, 6, billingResult);
        }
        else
        {
            // b is set to 1 before binding and put back to 0 on every failure path below, so a
            // later connect can try again; after a successful bind it stays 1.
            billingClientImpl.b = 1;
            ReceiverRegistration receiverRegistration = billingClientImpl.e;
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            PurchaseReceiver purchaseReceiver = receiverRegistration.receiver;
            // registered keeps the receiver from being registered twice when connect runs again
            // after a failed bind.
            if (!purchaseReceiver.registered)
            {
                Context context = receiverRegistration.context;
                ReceiverRegistration owner = purchaseReceiver.registration;
                if (Build.VERSION.SDK_INT >= 33)
                    androidx.appcompat.widget.g_2.s(context, owner.receiver, intentFilter);
                else
                    context.registerReceiver(owner.receiver, intentFilter);
                purchaseReceiver.registered = true;
            }
            zzb.zzi("BillingClient", "Starting in-app billing setup.");
            billingClientImpl.i = new PurchaseServiceConnection(billingClientImpl, this);
            // Only a service in the com.android.vending package is accepted, and only the first
            // match from the package manager is examined.
            Intent services = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            services.setPackage("com.android.vending");
            List matches = billingClientImpl.f.getPackageManager().queryIntentServices(services, 0);
            if (matches != null && !matches.isEmpty())
            {
                ServiceInfo si = ((ResolveInfo) matches.get(0)).serviceInfo;
                if (si != null)
                {
                    String packageName = si.packageName;
                    String serviceName = si.name;
                    if ("com.android.vending".equals(packageName) && serviceName != null)
                    {
                        ComponentName component = new ComponentName(packageName, serviceName);
                        Intent key = new Intent(services);
                        key.setComponent(component);
                        key.putExtra("playBillingLibraryVersion", billingClientImpl.c);
                        // Flag 1 is Context.BIND_AUTO_CREATE. The intent is explicit for the
                        // resolved component and carries billingClient.c under the
                        // playBillingLibraryVersion extra.
                        if (billingClientImpl.f.bindService(key, billingClientImpl.i, 1))
                        {
                            String str = "Service was bonded successfully.";
                            zzb.zzi("BillingClient", str);
                            return;
                        }
                        String str = "Connection to Billing service is blocked.";
                        zzb.zzj("BillingClient", str);
                        i = 39;
                    }
                    else
                    {
                        String str = "The device doesn't have valid Play Store.";
                        zzb.zzj("BillingClient", str);
                        i = 40;
                    }
                }
            }
            else
            {
                i = 41;
            }
            // i records the failing step for the log event: 39 when bindService refuses, 40 when
            // the match has the wrong package or no name, 41 when nothing matches, and it stays 1
            // when the match has no serviceInfo.
            billingClientImpl.b = 0;
            String str = "Billing service unavailable on device.";
            zzb.zzi("BillingClient", str);
            billingResult = com.android.billingclient.api.f_2.c;
            event = CoroutineBuilders.buildLogEvent(i, 6, billingResult);
        }
        // Every path except a successful bind and the already-valid case logs one event and
        // reports one result to onSetupFinished.
        billingClientImpl.g.logClientInfo(event);
        onSetupFinished(billingResult);
    }

    /**
     * Relays billing outcomes to one listener held through a WeakReference, and calls it directly
     * only on the main thread; on any other thread, notifyPurchaseResult reposts itself to the
     * main-looper handler.
     */
    public static final class UpdateDispatcher implements PurchaseListener, PurchaseForwarder
    {
        public final PendingHandler handler;
        public final PurchaseForwarder nextListener;
        /**
         * Stored by setListener; a listener is kept only when this was set to true.
         */
        public volatile boolean notifyServiceDisconnected;
        /**
         * Weak, so holding the listener here does not keep it from being collected; a collected
         * listener counts as absent.
         */
        public WeakReference<PurchaseListener> listenerRef;

        public UpdateDispatcher(PurchaseRepository repository)
        {
            // The handler keeps only a weak reference back to the repository.
            this.handler = new PendingHandler(repository);
            this.nextListener = null;
        }

        /**
         * On the main thread it calls the live listener directly; on any other thread it posts a
         * task built from this to the handler.
         */
        @Override
        public final void onServiceDisconnected()
        {
            if (BillingManager.isMainThread())
            {
                if (this.listenerRef != null)
                {
                    PurchaseListener ref = this.listenerRef.get();
                    if (ref != null)
                        ref.onServiceDisconnected();
                }
            }
            else
            {
                androidx.appcompat.widget.o_2 task = new androidx.appcompat.widget.o_2(this, 12);
                this.handler.post(task);
            }
        }

        /**
         * After one delivery on the main thread the listener is dropped, so each listener that is
         * set hears at most one purchase result. With no live listener, the purchase goes to
         * forwardPurchase instead.
         */
        @Override
        public final void notifyPurchaseResult(boolean purchased, Purchase purchase)
        {
            if (BillingManager.isMainThread())
            {
                if (this.listenerRef != null)
                {
                    PurchaseListener ref = this.listenerRef.get();
                    if (ref != null)
                    {
                        ref.notifyPurchaseResult(purchased, purchase);
                    }
                    else
                        forwardPurchase(purchase);
                }
                else
                    forwardPurchase(purchase);
                setListener(false, null);
            }
            else
            {
                // Reposting moves the listener call onto the main thread; the lambda enters this
                // method again there.
                Runnable task = () -> notifyPurchaseResult(purchased, purchase);
                handler.post(task);
            }
        }

        public final void clearListener()
        {
            if (this.listenerRef != null)
            {
                this.listenerRef.clear();
                this.listenerRef = null;
            }
        }

        /**
         * Passes the purchase on only when nextListener and purchase are both non-null.
         */
        public final void forwardPurchase(Purchase purchase)
        {
            if (this.nextListener != null && purchase != null)
                ((UpdateDispatcher) this.nextListener).forwardPurchase(purchase);
        }

        /**
         * Always clears the old listener first. The new one is stored only when shouldClear is
         * true and the listener is non-null; for example, setListener(false, l) leaves no listener
         * at all.
         */
        public final void setListener(boolean shouldClear, PurchaseListener listener)
        {
            this.notifyServiceDisconnected = shouldClear;
            boolean tempShouldClear = this.notifyServiceDisconnected;
            clearListener();
            if (tempShouldClear && listener != null)
                this.listenerRef = new WeakReference(listener);
        }

        /**
         * Runs on the main looper. Message 9999 carries a batch of purchases to publish, and
         * message 2 calls connect again.
         */
        public static final class PendingHandler extends Handler
        {
            /**
             * Purchases waiting for the next 9999 message; handleMessage reads this field rather
             * than the message's obj, and sets it to null when done.
             */
            public ArrayList pendingPurchases;
            public final WeakReference<PurchaseRepository> owner;

            public PendingHandler(PurchaseRepository repository)
            {
                super(Looper.getMainLooper());
                this.owner = new WeakReference(repository);
            }

            // batches purchases arriving in quick succession into one delayed message
            @SuppressWarnings("unchecked")
            public final void schedulePurchases(long delayMillis, List purchases)
            {
                // Each call restarts the delay. With a 1000 ms delay, list A at 0 ms and list B at
                // 400 ms remove the first message and send one at 1400 ms that carries A and B
                // together. With no message pending, the old batch is discarded and a copy of the
                // new list starts a new one.
                if (purchases == null)
                    return;
                if (hasMessages(9999))
                {
                    removeMessages(9999);
                    if (this.pendingPurchases != null)
                        this.pendingPurchases.addAll(purchases);
                }
                else
                {
                    if (this.pendingPurchases != null)
                    {
                        this.pendingPurchases.clear();
                        this.pendingPurchases = null;
                    }
                    this.pendingPurchases = new ArrayList(purchases);
                }
                Message message = obtainMessage(9999, this.pendingPurchases);
                sendMessageDelayed(message, delayMillis);
            }

            /**
             * Publishes a batch: completed, acknowledged purchases go to the LiveData of each of
             * their skus, and the rest go back to verifyAndDispatchPurchases. Does nothing if the
             * repository has been collected or no batch is pending.
             */
            @Override
            public final void handleMessage(@NonNull Message message)
            {
                boolean state = true;
                if (message.what == 9999)
                {
                    PurchaseRepository repository = owner.get();
                    if (repository != null && this.pendingPurchases != null)
                    {
                        this.pendingPurchases.size();
                        Thread.currentThread();
                        boolean HandledChanges = false;
                        ArrayList unverifiedPurchases = new ArrayList();
                        for (Iterator i = this.pendingPurchases.iterator(); i.hasNext(); )
                        {
                            Purchase purchase = (Purchase) i.next();
                            purchase.toString();
                            JSONObject jSonObject = purchase.c;
                            int purchaseState = jSonObject.optInt("purchaseState", 1);
                            boolean acknowledged = jSonObject.optBoolean("acknowledged", true);
                            // A purchase is set aside for verification when it is unacknowledged
                            // or in purchaseState 4, with a missing flag counting as acknowledged.
                            // state is reset to true after each such purchase, so the next one is
                            // judged on its own.
                            if (state && acknowledged)
                            {
                                purchaseState = jSonObject.optInt("purchaseState", 1);
                                if (purchaseState == 4)
                                    state = false;
                                else
                                    state = true;
                            }
                            else
                            {
                                state = false;
                            }
                            if (!state)
                            {
                                unverifiedPurchases.add(purchase);
                                state = true;
                                continue;
                            }
                            ArrayList skus = purchase.a();
                            for (String sku : (ArrayList<String>) skus)
                            {
                                // A sku found in subsLiveData sets HandledChanges; any other sku
                                // is tried in inAppLiveData, and skus in neither map are ignored.
                                MutableLiveData subLiveData = (MutableLiveData) repository.subsLiveData.get(
                                    sku);
                                if (subLiveData != null)
                                {
                                    subLiveData.toString();
                                    HandledChanges = true;
                                    subLiveData.postValue(purchase);
                                }
                                else
                                {
                                    MutableLiveData inAppLiveData = (MutableLiveData) repository.inAppLiveData.get(
                                        sku);
                                    if (inAppLiveData != null)
                                    {
                                        inAppLiveData.postValue(purchase);
                                    }
                                }
                            }
                        }
                        // If any purchase went back to verification, no nulls are posted.
                        // Otherwise, when no subscription purchase was posted, every subscription
                        // LiveData receives null; a batch that posted a subscription purchase
                        // leaves the other subscriptions' values as they were.
                        if (unverifiedPurchases.size() > 0)
                        {
                            repository.verifyAndDispatchPurchases(unverifiedPurchases);
                        }
                        else if (!HandledChanges)
                            for (Iterator i = repository.subsLiveData.values().iterator(); i.hasNext(); )
                            {
                                MutableLiveData liveData = (MutableLiveData) i.next();
                                liveData.toString();
                                liveData.postValue(null);
                            }
                        // Clearing the field here means the next schedulePurchases starts a fresh
                        // batch.
                        if (this.pendingPurchases != null)
                        {
                            this.pendingPurchases.clear();
                            this.pendingPurchases = null;
                        }
                    }
                }
                else if (message.what == 2)
                {
                    // Only a repository still reachable through the weak reference is reconnected.
                    PurchaseRepository billingManager = owner.get();
                    if (billingManager != null)
                        billingManager.connect();
                }
            }
        }
    }
}

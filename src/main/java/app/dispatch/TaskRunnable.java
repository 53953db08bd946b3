package app.dispatch;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import app.account.CollapsingBarInteractiveSize;
import app.account.ProfileHeaderController;
import app.animation2.HardwareLayerListener;
import app.binding.HomeBinding;
import app.binding.ShopHeaderBinding;
import app.container.ContainerLoader;
import app.usermode.ContextHolder;
import script.ops.ModalMessageWrapper;
import logging.AppLogger;
import app.media2.VideoTracker;
import app.menu.ActionItem;
import app.menu.MenuCallback;
import app.menu.MenuEntry;
import app.menu.MenuHost;
import app.parcel2.Assert;
import app.holder.ValueHolder;
import app.preferences.Fetcher;
import app.prefs.sync.StoreLocationData;
import app.support.MultiRoleHelper;
import app.viewanimation.ViewAnimator;
import app.viewanimation.ViewState;
import script.ops.ContainerLog;
import script.ops.ResourceException;

/**
 * Runs one of several unrelated jobs, chosen by taskType. What the firstArg, secondArg, thirdArg
 * and owner fields hold depends on the type, so each case casts them to its own types.
 */
public final class TaskRunnable implements Runnable {
    public final int taskType;

    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final Object owner;

    /**
     * Always builds a type 3 task. Case 0 builds this one once the availability check passes.
     */
    public TaskRunnable(ServiceConnector connector, Event event, String name, W_2 callback) {
        this.taskType = 3;
        this.firstArg = event;
        this.secondArg = name;
        this.thirdArg = callback;
        this.owner = connector;
    }

    /**
     * The overloads below differ only in which parameter goes into which field. A caller must pick
     * the one whose order matches the fields that its taskType case reads.
     */
    public TaskRunnable(View view, Object first, Object second, Object owner, int taskType) {
        this.taskType = taskType;
        this.thirdArg = view;
        this.firstArg = first;
        this.secondArg = second;
        this.owner = owner;
    }

    public TaskRunnable(Object owner, String second, String third, Object first, int taskType) {
        this.taskType = taskType;
        this.secondArg = second;
        this.thirdArg = third;
        this.firstArg = first;
        this.owner = owner;
    }

    public TaskRunnable(Object owner, Object third, Object first, Object second, int taskType) {
        this.taskType = taskType;
        this.thirdArg = third;
        this.firstArg = first;
        this.secondArg = second;
        this.owner = owner;
    }

    public TaskRunnable(Object owner, Object third, String second, String first, int taskType) {
        this.taskType = taskType;
        this.thirdArg = third;
        this.secondArg = second;
        this.firstArg = first;
        this.owner = owner;
    }

    /**
     * Type 12 has no case of its own, so it runs the default branch (the network load). That
     * branch reads the context from thirdArg, the callback from firstArg and the request from
     * secondArg.
     */
    public TaskRunnable(Context context, com.google.firebase.messaging.g_2 request, ContainerLoader callback) {
        this.taskType = 12;
        com.bumptech.glide.load.data.l_2 urlResolver = new com.bumptech.glide.load.data.l_2(23);
        Assert.notNull(context);
        this.thirdArg = context;
        this.firstArg = callback;
        this.secondArg = request;
        this.owner = urlResolver;
    }

    @Override
    public void run() {
        switch (this.taskType) {
            case 0: {
                ServiceConnector connector = ((AppMeasurementDynamiteService) this.owner).e.getServiceConnector();
                connector.checkOnWorker();
                connector.checkInitialized();
                ResultDispatcher dispatcher = connector.getResultDispatcher();
                // A nonzero result means the service can't be used. In that case the callback is
                // still answered, with an empty array.
                int availability = com.google.android.gms.common.a_2.b.b(
                        ((MeasurementRuntime) dispatcher.runtime).context, 12451000);
                W_2 callback = (W_2) this.thirdArg;
                if (availability != 0) {
                    connector.getLogger().error.log("Not bundling data. Service unavailable or out of date");
                    // This sends an empty array, not null. Case 3 sends null when bundling fails,
                    // so a callback can tell the two outcomes apart.
                    connector.getResultDispatcher().sendBytes(callback, new byte[0]);
                } else {
                    Event event = (Event) this.firstArg;
                    String name = (String) this.secondArg;
                    // Bundling itself happens later, as a type 3 task on the connector's queue.
                    connector.enqueue(new TaskRunnable(connector, event, name, callback));
                }
                return;
            }
            case 1: {
                ServiceConnector connector = ((MeasurementRuntime) ((ParamSanitizer) this.owner).runtime).getServiceConnector();
                connector.checkOnWorker();
                connector.checkInitialized();
                EventRequest request = connector.buildRequest(false);
                AtomicReference atomicReference = (AtomicReference) this.thirdArg;
                String str2 = (String) this.secondArg;
                String str3 = (String) this.firstArg;
                connector.enqueue(new ServiceTask(connector, atomicReference, str2, str3, request));
                return;
            }
            case 2: {
                AtomicReference result = (AtomicReference) this.thirdArg;
                // The whole call holds the result's monitor so that the notify in finally is
                // legal. The finally also runs on the early return, so a thread waiting on this
                // reference is woken on every outcome, including when the reference was never set.
                synchronized (result) {
                    try {
                        ServiceConnector connector = (ServiceConnector) this.owner;
                        RemoteMeasurementService remoteService = connector.service;
                        if (remoteService == null) {
                            connector.getLogger().warning.log("Failed to get trigger URIs; not connected to service");
                            return;
                        }
                        ((AtomicReference) this.thirdArg).set(
                                remoteService.fetchTriggerUris((EventRequest) this.firstArg, (Bundle) this.secondArg));
                        ((ServiceConnector) this.owner).markUsed();
                    } catch (RemoteException e5) {
                        ((ServiceConnector) this.owner).getLogger().warning.logWith(e5, "Failed to get trigger URIs; remote exception");
                    } finally {
                        ((AtomicReference) this.thirdArg).notify();
                    }
                }
                return;
            }
            case 3: {
                W_2 resultCallback = (W_2) this.thirdArg;
                ServiceConnector connector = (ServiceConnector) this.owner;
                // This stays null unless the remote call returns. Every failure path then hands
                // null to the callback.
                byte[] bundled = null;
                try {
                    RemoteMeasurementService remoteService = connector.service;
                    if (remoteService == null) {
                        connector.getLogger().warning.log("Discarding data. Failed to send event to service to bundle");
                        // Returning here still runs the finally, so the callback receives null.
                        return;
                    }
                    bundled = remoteService.bundleEvent((Event) this.firstArg, (String) this.secondArg);
                    connector.markUsed();
                } catch (RemoteException ex) {
                    connector.getLogger().warning.logWith(ex, "Failed to send event to the service to bundle");
                } finally {
                    // the callback always receives the result, null when bundling failed
                    connector.getResultDispatcher().sendBytes(resultCallback, bundled);
                }
                return;
            }
            case 4: {
                ServiceConnector connector = ((AppMeasurementDynamiteService) this.owner).e.getServiceConnector();
                connector.checkOnWorker();
                connector.checkInitialized();
                EventRequest request = connector.buildRequest(false);
                String first = (String) this.firstArg;
                W_2 callback = (W_2) this.thirdArg;
                String second = (String) this.secondArg;
                connector.enqueue(new ServiceTask(connector, second, first, request, callback, 0));
                return;
            }
            case 5: {
                ValueHolder holder = (ValueHolder) this.owner;
                EventFactory factory = ((MeasurementServices) holder.value).getEventFactory();
                MeasurementServices services = (MeasurementServices) holder.value;
                long currentTimeMillis = System.currentTimeMillis();
                // The event is stamped with the wall-clock time at the moment this task runs, not
                // when it was queued.
                Event event = factory.createEvent((String) this.thirdArg, (Bundle) this.firstArg, "auto", currentTimeMillis, false);
                Assert.notNull(event);
                services.logEvent(event, (String) this.secondArg);
                return;
            }
            case 6: {
                // index of the first checked entry, or -1
                Iterator iterator = ((ArrayList) this.firstArg).iterator();
                // Finds the index of the first checked entry, or -1 if none is checked. An empty
                // list also gives -1, and then no scroll happens.
                int indexOfFirst = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        indexOfFirst = -1;
                        break;
                    }
                    if (((StoreLocationData) iterator.next()).isChecked()) {
                        break;
                    }
                    indexOfFirst++;
                }
                Integer position = indexOfFirst == -1 ? null : indexOfFirst;
                if (position != null) {
                    int n = position.intValue();
                    RecyclerView recyclerView = (RecyclerView) this.secondArg;
                    // The target row is placed a quarter of the screen height below the top. For
                    // example, a 2400 px tall display gives an offset of 600 px.
                    int verticalOffset = recyclerView.getResources().getDisplayMetrics().heightPixels / 4;
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.owner;
                    linearLayoutManager.scrollToPositionWithOffset(n, verticalOffset);
                }
                return;
            }
            case 7: {
                ShopHeaderBinding shopHeaderBinding = (ShopHeaderBinding) this.firstArg;
                View toolbar = shopHeaderBinding.toolbar;
                int height = toolbar.getHeight();
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                // This is the toolbar height plus its top margin, minus the collapsing toolbar
                // height. It can be negative. For example, 56 + 24 - 200 = -120.
                int intValue = height + (layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : 0)
                        - shopHeaderBinding.collapsingToolbar.getHeight();
                int n2 = shopHeaderBinding.contentLayout.getTop() + intValue;
                ProfileHeaderController controller = (ProfileHeaderController) this.secondArg;
                Resources resources = (Resources) this.owner;
                float dimension = resources.getDimension(2131165324);
                float dimension2 = resources.getDimension(2131165321);
                float dimension3 = resources.getDimension(2131166142);
                // The result is consumedCount minus the content top shifted by the value above.
                // These heights are only valid after layout, so this needs views that have already
                // been measured.
                float n4 = controller.consumedCount - n2;
                float dimension4 = resources.getDimension(2131165325);
                float dimension5 = resources.getDimension(2131165322);
                float dimension6 = resources.getDimension(2131165326);
                float dimension7 = resources.getDimension(2131165323);
                float dimension8 = resources.getDimension(2131165326);
                float dimension9 = resources.getDimension(2131165323);
                controller.dimensions = new CollapsingBarInteractiveSize(dimension, dimension2, dimension3, n4, dimension4, dimension5, dimension6, dimension7, dimension8, dimension9);
                return;
            }
            case 8: {
                ViewState state = (ViewState) this.firstArg;
                AnimationBounds bounds = (AnimationBounds) this.secondArg;
                ViewAnimator.prepare((View) this.thirdArg, state, bounds);
                ((ValueAnimator) this.owner).start();
                return;
            }
            case 9: {
                MenuEntry entry = (MenuEntry) this.thirdArg;
                if (entry != null) {
                    VideoTracker tracker = (VideoTracker) this.owner;
                    ((MenuHost) tracker.target).ignoreCallbacks = true;
                    entry.menu.close(false);
                    ((MenuHost) tracker.target).ignoreCallbacks = false;
                }
                ActionItem item = (ActionItem) this.firstArg;
                // The action is performed only for an item that is enabled and has a sub menu.
                // This check runs even when entry is null.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuCallback) this.secondArg).performAction(item, null, 4);
                }
                return;
            }
            case 10: {
                View view = (View) this.thirdArg;
                Resources resources = view.getResources();
                // The view is put on a hardware layer before animating. The listener added below
                // is given this view and the end runnable.
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                float x = view.getX();
                float y = view.getY();
                int width = view.getWidth();
                int height = view.getHeight();
                float viewWidth = width;
                // The view starts one full width to the left of x = 0 and one full height above
                // fairyStartView.
                float startX = -viewWidth;
                HomeBinding homeBinding = (HomeBinding) this.firstArg;
                float anchorY = homeBinding.getFairyStartView().getY();
                float viewHeight = height;
                float startY = anchorY - viewHeight;
                view.setX(startX);
                view.setY(startY);
                view.setPivotX(viewWidth / 2.0F);
                view.setPivotY(viewHeight / 2.0F);
                // This is logged after the view has moved, so Start shows the new position and End
                // shows where the view was placed before.
                AppLogger.instance.debug("setFairyAnimation: preparing animation Start(" + view.getX() + ", " + view.getY()
                        + ") End(" + x + ", " + y + ")");
                Path path = new Path();
                path.moveTo(startX, startY);
                // This reduces to y, and secondControl.x reduces to x. The curve is therefore bent
                // through (startX, y) and (x, y) and ends at (x, endY). For example, with width
                // 100 and x = 200 the control points are (-100, y) and (200, y).
                float controlY = startY + (y - startY);
                PointF firstControl = new PointF(startX, controlY);
                PointF secondControl = new PointF(startX + (x - startX), controlY);
                float endY = homeBinding.getFairyEndView().getY() - viewHeight;
                path.cubicTo(firstControl.x, firstControl.y, secondControl.x, secondControl.y, x, endY);
                // One animator moves X and Y together along the path.
                ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(view, View.X, View.Y, path);
                ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, View.ROTATION,
                        0.0F, 10.0F, 20.0F, 10.0F, 0.0F);
                AnimatorSet travelSet = new AnimatorSet();
                travelSet.setDuration(resources.getInteger(2131427340));
                travelSet.setInterpolator(new AccelerateDecelerateInterpolator());
                travelSet.playTogether(moveAnimator, rotateAnimator);
                ObjectAnimator popAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0F);
                popAnimator.setDuration(resources.getInteger(2131427341));
                popAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet fullSet = new AnimatorSet();
                // The travel (move plus wobble) plays first. The pop then brings translationY back
                // to 0.
                fullSet.play(travelSet).before(popAnimator);
                Runnable onEnd = (Runnable) this.owner;
                fullSet.addListener(new HardwareLayerListener(view, onEnd));
                FairyAnimator holder = (FairyAnimator) this.secondArg;
                // The set is kept on the holder so it can be reached after this task returns.
                holder.animatorSet = fullSet;
                ((kotlinx.coroutines.flow.MutableStateFlow) holder.state).setValue(fullSet);
                return;
            }
            case 11: {
                MultiRoleHelper helper = (MultiRoleHelper) this.owner;
                ContainerLog.debug("Starting to load a default asset file from Disk.");
                String defaultAsset = (String) this.thirdArg;
                ContainerLoader callback = (ContainerLoader) this.firstArg;
                // Both a missing name and a null stream report failure code (0, 2).
                if (defaultAsset == null) {
                    ContainerLog.debug("Default asset file is not specified. Not proceeding with the loading");
                    callback.onFailure(0, 2);
                } else {
                    try {
                        InputStream assetStream = ((ContextHolder) helper.tertiary).context.getAssets().open(defaultAsset);
                        if (assetStream != null) {
                            callback.onResourceData(MultiRoleHelper.readAllBytes(assetStream));
                        } else {
                            callback.onFailure(0, 2);
                        }
                    } catch (IOException e3) {
                        // secondArg only supplies extra text for this log message.
                        ContainerLog.warning("Default asset file not found. " + (String) this.secondArg + ". Filename: " + defaultAsset);
                        callback.onFailure(0, 2);
                    }
                }
                return;
            }
            default: {
                Context context = (Context) this.thirdArg;
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                boolean hasInternet = context.getPackageManager()
                        .checkPermission("android.permission.INTERNET", context.getPackageName()) == 0;
                ContainerLoader callback3 = (ContainerLoader) this.firstArg;
                if (!hasInternet) {
                    ContainerLog.warning("Missing android.permission.INTERNET. Please add the following declaration to your AndroidManifest.xml: <uses-permission android:name=\"android.permission.INTERNET\" />");
                } else if (context.getPackageManager()
                        .checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) == 0) {
                    // "connectivity" is the ConnectivityManager system service name.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        ContainerLog.debug("Starting to load resource from Network.");
                        // The connection is cleared before the try, and the finally closes the
                        // client on every path, including the early returns.
                        Fetcher networkClient = new Fetcher(13, false);
                        networkClient.connection = null;
                        try {
                            ModalMessageWrapper message = (ModalMessageWrapper) ((com.google.firebase.messaging.g_2) this.secondArg).b;
                            String url = com.bumptech.glide.load.data.l_2.w(message);
                            ContainerLog.debug("Loading resource from " + url);
                            InputStream stream;
                            try {
                                stream = networkClient.fetch(url);
                            } catch (FileNotFoundException e) {
                                ContainerLog.warning("NetworkLoader: No data was retrieved from the given url: " + url);
                                // The fetch failures report different codes: 2 for no data, 3 for
                                // a resource error and 1 for any other I/O error.
                                callback3.onFailure(2, 0);
                                return;
                            } catch (ResourceException p) {
                                ContainerLog.warning("NetworkLoader: Error when loading resource for url: " + url);
                                callback3.onFailure(3, 0);
                                return;
                            } catch (IOException e2) {
                                ContainerLog.error("NetworkLoader: Error when loading resource from url: " + url + " "
                                        + e2.getMessage(), e2);
                                callback3.onFailure(1, 0);
                                return;
                            }
                            try {
                                ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                                byte[] bytes = new byte[1024];
                                while (true) {
                                    // The whole response is read in 1024-byte chunks until end of
                                    // stream and held in memory before it is delivered.
                                    int read = stream.read(bytes, 0, 1024);
                                    if (read == -1) {
                                        break;
                                    }
                                    bOut.write(bytes, 0, read);
                                }
                                callback3.onResourceData(bOut.toByteArray());
                                return;
                            } catch (IOException e1) {
                                ContainerLog.error("NetworkLoader: Error when parsing downloaded resources from url: "
                                        + url + " " + e1.getMessage(), e1);
                                // A read failure after a successful fetch reports code 2, the same
                                // code as missing data.
                                callback3.onFailure(2, 0);
                            }
                        } finally {
                            networkClient.close();
                        }
                        return;
                    }
                    ContainerLog.info("No network connectivity - Offline");
                } else {
                    ContainerLog.warning("Missing android.permission.ACCESS_NETWORK_STATE. Please add the following declaration to your AndroidManifest.xml: <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" />");
                }
                // This is reached when INTERNET is not granted, when ACCESS_NETWORK_STATE is not
                // granted, or when there is no connected network. All three report (0, 0).
                callback3.onFailure(0, 0);
                return;
            }
        }
    }
}

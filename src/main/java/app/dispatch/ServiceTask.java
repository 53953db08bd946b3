/*
 * Runs one of three jobs on a background thread, chosen by the mode field, each reporting its
 * result through the callback object. Modes 0 and 1 ask the host's connected service for
 * conditional properties. Mode 0 delivers the list through the host's result helper, and mode 1
 * stores it in a shared AtomicReference and wakes waiters. Any other mode builds a container from
 * the holder's dependencies if it is not already cached, then reports success or failure to a
 * container callback.
 */
package app.dispatch;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import app.account2.DecisionCoordinator;
import app.imageloading.ImageRequestHandler;
import app.parcel2.Assert;
import app.process.CountryCodeItemBinding;
import app.tagmanager.CustomEvaluator;
import app.tagmanager.Measurement;
import script.ops.Container;
import script.ops.ContainerCallback;
import script.ops.ContainerHolder;
import script.ops.ContainerLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Background task whose work is selected by its mode: fetching conditional
 * properties from the service, or loading a container.
 */
public final class ServiceTask implements Runnable {
	public final String origin;
	public final Object host;
	public final String name;
	public final Object params;
	public final Object callback;
	/**
	 * The meaning of host, params and callback depends on this value, because each switch branch
	 * casts them to different types.
	 */
	public final int mode;

	/**
	 * Mode is fixed at 1 here, so the callback must be an AtomicReference that the caller can wait
	 * on.
	 */
	public ServiceTask(AnalyticsSetting host,
					   AtomicReference callback, String packageName, String s,
					   EventRequest p) {
		mode = 1;
		this.callback = callback;
		this.origin = packageName;
		this.name = s;
		this.params = p;
		this.host = host;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				com.google.android.gms.internal.measurement.W_2 w;
				EventRequest request = (EventRequest) params;
				String name = this.name;
				String origin = this.origin;
				w = (com.google.android.gms.internal.measurement.W_2) callback;
				AnalyticsSetting callbackHandle = (AnalyticsSetting) host;
				// Starting with an empty list means the finally block sends an empty result when
				// there is no service or a RemoteException occurs.
				ArrayList results = new ArrayList<>();
				try {
					AppInstanceIdClient service = callbackHandle.service;
					if (service == null) {
						callbackHandle.getLogger().error.log("Failed to get conditional properties; not connected to service", origin, name);
					} else {
						results = ParamSanitizer.toResultList(service.getConditionalProperties(origin, name, request));
						callbackHandle.onServiceUsed();
					}
				} catch (RemoteException e) {
					callbackHandle.getLogger().error.log("Failed to get conditional properties; remote exception", origin, name, e);
				} finally {
					// Being in finally, the list is sent on every outcome, including before an
					// unchecked exception propagates.
					callbackHandle.resultHelper().sendList(w, results);
				}
				break;
			case 1:
				// Holding the reference's monitor is required for the notify call below, which
				// would otherwise throw IllegalMonitorStateException. Every branch sets a value
				// before waiters are woken; on failure that value is an empty list.
				synchronized (callback) {
					try {
						AppInstanceIdClient service = ((AnalyticsSetting) host).service;
						if (service == null) {
							((AnalyticsSetting) host).getLogger().error.log("(legacy) Failed to get conditional properties; not connected to service", null, this.origin, this.name);
							((AtomicReference) callback).set(Collections.emptyList());
						} else {
							if (TextUtils.isEmpty(null)) {
								((AtomicReference) callback).set(service.getConditionalProperties(this.origin, this.name, (EventRequest) params));
							} else {
								((AtomicReference) callback).set(service.getConditionalPropertiesForApp(null, this.origin, this.name));
							}
							((AnalyticsSetting) host).onServiceUsed();
						}
					} catch (RemoteException e) {
						((AnalyticsSetting) host).getLogger().error.log("(legacy) Failed to get conditional properties; remote exception", null, this.origin, e);
						((AtomicReference) callback).set(Collections.emptyList());
					} finally {
						((AtomicReference) callback).notify();
					}
				}
				break;
			default:
				String containerId = this.origin;
				ContainerHolder holder = (ContainerHolder) host;
				boolean z;
				try {
					// A container already cached under this id counts as loaded and is not
					// rebuilt.
					if (holder.containers.containsKey(containerId)) {
						z = true;
					} else {
						com.google.crypto.tink.internal.t_2 deps = holder.dependencies;
						String containerName = this.name;
						String activityString = (String) this.params;
						Context context = (Context) deps.a_3;
						Measurement measurement = (Measurement) deps.e;
						CustomEvaluator evaluator = (CustomEvaluator) deps.f;
						ScheduledExecutorService scheduler = (ScheduledExecutorService) deps.d;
						// The decision coordinator and request handler are built from the same
						// dependency bundle and container id as the container itself.
						DecisionCoordinator coordinator = new DecisionCoordinator(context, measurement, evaluator, containerId);
						Random random = new Random();
						ImageRequestHandler requestHandler = new ImageRequestHandler();
						Assert.checkNotNull(context);
						requestHandler.context = context;
						Assert.checkNotNull(containerId);
						requestHandler.containerId = containerId;
						requestHandler.random = random;
						Container container = new Container(
								(Context) deps.a_3,
								containerId,
								containerName,
								activityString,
								coordinator,
								(CountryCodeItemBinding) deps.b,
								(ExecutorService) deps.c,
								scheduler,
								(Measurement) deps.e,
								requestHandler);
						// Caching by id makes later runs for the same id take the fast path at the
						// containsKey check.
						holder.containers.put(containerId, container);
						z = true;
					}
				} catch (Exception exception) {
					ContainerLog.error("Fail to load container: ", exception, holder.context);
					z = false;
				}
				// A null callback skips reporting, and a RemoteException from the callback is
				// logged but not rethrown.
				try {
					ContainerCallback containerCallback = (ContainerCallback) callback;
					if (containerCallback != null) {
						containerCallback.onContainerLoaded(containerId, z);
					}
				} catch (RemoteException e2) {
					ContainerLog.error("Error relaying callback: ", e2, holder.context);
				}
				break;
		}
	}

	/**
	 * The general constructor takes the mode directly, so the caller must pass host, params and
	 * callback of the types that mode's branch casts to.
	 */
	public ServiceTask(Object host,
					   String containerId, String containerName, Object params, IInterface callback, int mode) {
		this.mode = mode;
		this.origin = containerId;
		this.name = containerName;
		this.params = params;
		this.callback = callback;
		this.host = host;
	}
}

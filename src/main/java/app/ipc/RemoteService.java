package app.ipc;

import android.os.IInterface;

/**
 * The remote service interface that RemoteProxy (client side) and RemoteStub (service side) both
 * implement; it adds nothing to IInterface.
 */
public interface RemoteService extends IInterface {
}

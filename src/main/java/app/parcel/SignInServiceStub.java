/*
 * Decodes incoming binder calls for sign-in callbacks. Each handled code reads its parcelables in
 * a fixed order, checks that nothing is left in the parcel, and then writes an empty success
 * reply. A SignInStatusResult from code 8 is wrapped in a ShopRepository and posted to the event's
 * handler.
 */
package app.parcel;

import android.os.Parcel;

import app.binder.TransactionStub;
import app.events.Event;
import app.parcelio.ParcelReader;
import app.tasks.ShopRepository;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import db.AssetSize;

public abstract class SignInServiceStub extends TransactionStub {
    public SignInServiceStub(String descriptor, int type) {
        super(descriptor, type);
    }

    // Only transaction 8 is acted on; the others are read and acknowledged.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply)  {
        // Codes 3, 4, 6, 7 and 9 are read and then dropped. For example, code 7 expects a Status
        // followed by a GoogleSignInAccount, in that order.
        switch (code) {
            case 3:
                AssetSize connectionResult = (AssetSize) ParcelReader.readParcelable(data, AssetSize.CREATOR);
                SignInResult signInResult = (SignInResult) ParcelReader.readParcelable(data, SignInResult.CREATOR);
                ParcelReader.checkEndOfParcel(data);
                break;
            case 4:
                Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.checkEndOfParcel(data);
                break;
            case 5:
            // Code 5 and any unknown code return false without touching the reply, so the call is
            // reported as not handled.
            default:
                return false;
            case 6:
                Status completionStatus = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.checkEndOfParcel(data);
                break;
            case 7:
                Status accountStatus = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                ParcelReader.checkEndOfParcel(data);
                break;
            case 8:
                SignInStatusResult statusResult = (SignInStatusResult) ParcelReader.readParcelable(data, SignInStatusResult.CREATOR);
                ParcelReader.checkEndOfParcel(data);
                // The stub is used as an Event here, and that Event's handler receives the posted
                // work instead of it running inside onTransact.
                Event event = (Event) this;
                ShopRepository shopRepository = new ShopRepository(4, event, statusResult, false);
                event.handler.post(shopRepository);
                break;
            case 9:
                SignInAccountList accountList = (SignInAccountList) ParcelReader.readParcelable(data, SignInAccountList.CREATOR);
                ParcelReader.checkEndOfParcel(data);
                break;
        }
        reply.writeNoException();
        return true;
    }
}

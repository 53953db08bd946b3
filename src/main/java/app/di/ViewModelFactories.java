/*
 * Holds one SwitchingProvider per view-model id, 0 through 31, for a single store owner. The
 * constructor stores the app component and the owner, then creates each provider with the app
 * component, this instance and its id, and keeps it in a lettered field. This class never calls
 * get(); what a provider returns depends on SwitchingProvider and the id it was given. The 32 ids
 * match in count the 32 class names that ViewModelModule.provideViewModelMap registers.
 */
package app.di;

import androidx.lifecycle.t0_2;

import app.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Every field is final and set once in the constructor, so a built instance never changes which
 * provider serves a given id.
 */
public final class ViewModelFactories implements ViewModelComponent, GeneratedComponent {
    /**
     * This same component is passed to every one of the 32 providers.
     */
    public final AppComponent appComponent;
    /**
     * Holds the owner given by the caller, stored unchanged; only code that reads this field uses
     * it.
     */
    public final t0_2 storeOwner;
    /**
     * Letters run from C to Z and then CapA to CapH, and the id is the letter's position counted
     * from C. For example, viewModelProviderC is 0, viewModelProviderM is 10 and
     * viewModelProviderZ is 23.
     */
    public final SwitchingProvider viewModelProviderC;
    public final SwitchingProvider viewModelProviderD;
    public final SwitchingProvider viewModelProviderE;
    public final SwitchingProvider viewModelProviderF;
    public final SwitchingProvider viewModelProviderG;
    public final SwitchingProvider viewModelProviderH;
    public final SwitchingProvider viewModelProviderI;
    public final SwitchingProvider viewModelProviderJ;
    public final SwitchingProvider viewModelProviderK;
    public final SwitchingProvider viewModelProviderL;
    public final SwitchingProvider viewModelProviderM;
    public final SwitchingProvider viewModelProviderN;
    public final SwitchingProvider viewModelProviderO;
    public final SwitchingProvider viewModelProviderP;
    public final SwitchingProvider viewModelProviderQ;
    public final SwitchingProvider viewModelProviderR;
    public final SwitchingProvider viewModelProviderS;
    public final SwitchingProvider viewModelProviderT;
    public final SwitchingProvider viewModelProviderU;
    public final SwitchingProvider viewModelProviderV;
    public final SwitchingProvider viewModelProviderW;
    public final SwitchingProvider viewModelProviderX;
    public final SwitchingProvider viewModelProviderY;
    public final SwitchingProvider viewModelProviderZ;
    /**
     * The Cap fields continue the count after Z: viewModelProviderCapA is 24 and
     * viewModelProviderCapH is 31.
     */
    public final SwitchingProvider viewModelProviderCapA;
    public final SwitchingProvider viewModelProviderCapB;
    public final SwitchingProvider viewModelProviderCapC;
    public final SwitchingProvider viewModelProviderCapD;
    public final SwitchingProvider viewModelProviderCapE;
    public final SwitchingProvider viewModelProviderCapF;
    public final SwitchingProvider viewModelProviderCapG;
    public final SwitchingProvider viewModelProviderCapH;

    /**
     * appComponent and storeOwner are assigned before any provider is created, so both are already
     * set when this is passed to the providers below.
     */
    public ViewModelFactories(AppComponent appComponent, SingletonModule singletonModule, t0_2 storeOwner) {
        this.appComponent = appComponent;
        this.storeOwner = storeOwner;

        // Each step builds the provider in a local with the same name as the field, so the field
        // has to be written through this.
        SwitchingProvider viewModelProviderC = new SwitchingProvider(appComponent, this, 0);
        this.viewModelProviderC = viewModelProviderC;

        SwitchingProvider viewModelProviderD = new SwitchingProvider(appComponent, this, 1);
        this.viewModelProviderD = viewModelProviderD;

        SwitchingProvider viewModelProviderE = new SwitchingProvider(appComponent, this, 2);
        this.viewModelProviderE = viewModelProviderE;

        SwitchingProvider viewModelProviderF = new SwitchingProvider(appComponent, this, 3);
        this.viewModelProviderF = viewModelProviderF;

        SwitchingProvider viewModelProviderG = new SwitchingProvider(appComponent, this, 4);
        this.viewModelProviderG = viewModelProviderG;

        SwitchingProvider viewModelProviderH = new SwitchingProvider(appComponent, this, 5);
        this.viewModelProviderH = viewModelProviderH;

        SwitchingProvider viewModelProviderI = new SwitchingProvider(appComponent, this, 6);
        this.viewModelProviderI = viewModelProviderI;

        SwitchingProvider viewModelProviderJ = new SwitchingProvider(appComponent, this, 7);
        this.viewModelProviderJ = viewModelProviderJ;

        SwitchingProvider viewModelProviderK = new SwitchingProvider(appComponent, this, 8);
        this.viewModelProviderK = viewModelProviderK;

        SwitchingProvider viewModelProviderL = new SwitchingProvider(appComponent, this, 9);
        this.viewModelProviderL = viewModelProviderL;

        SwitchingProvider viewModelProviderM = new SwitchingProvider(appComponent, this, 10);
        this.viewModelProviderM = viewModelProviderM;

        SwitchingProvider viewModelProviderN = new SwitchingProvider(appComponent, this, 11);
        this.viewModelProviderN = viewModelProviderN;

        // Worked example: viewModelProviderO, the thirteenth letter counted from C, receives id
        // 12.
        SwitchingProvider viewModelProviderO = new SwitchingProvider(appComponent, this, 12);
        this.viewModelProviderO = viewModelProviderO;

        SwitchingProvider viewModelProviderP = new SwitchingProvider(appComponent, this, 13);
        this.viewModelProviderP = viewModelProviderP;

        SwitchingProvider viewModelProviderQ = new SwitchingProvider(appComponent, this, 14);
        this.viewModelProviderQ = viewModelProviderQ;

        SwitchingProvider viewModelProviderR = new SwitchingProvider(appComponent, this, 15);
        this.viewModelProviderR = viewModelProviderR;

        SwitchingProvider viewModelProviderS = new SwitchingProvider(appComponent, this, 16);
        this.viewModelProviderS = viewModelProviderS;

        SwitchingProvider viewModelProviderT = new SwitchingProvider(appComponent, this, 17);
        this.viewModelProviderT = viewModelProviderT;

        SwitchingProvider viewModelProviderU = new SwitchingProvider(appComponent, this, 18);
        this.viewModelProviderU = viewModelProviderU;

        SwitchingProvider viewModelProviderV = new SwitchingProvider(appComponent, this, 19);
        this.viewModelProviderV = viewModelProviderV;

        SwitchingProvider viewModelProviderW = new SwitchingProvider(appComponent, this, 20);
        this.viewModelProviderW = viewModelProviderW;

        SwitchingProvider viewModelProviderX = new SwitchingProvider(appComponent, this, 21);
        this.viewModelProviderX = viewModelProviderX;

        SwitchingProvider viewModelProviderY = new SwitchingProvider(appComponent, this, 22);
        this.viewModelProviderY = viewModelProviderY;

        SwitchingProvider viewModelProviderZ = new SwitchingProvider(appComponent, this, 23);
        this.viewModelProviderZ = viewModelProviderZ;

        // The count carries on past Z without a gap: CapA receives 24, one more than
        // viewModelProviderZ's 23.
        SwitchingProvider viewModelProviderCapA = new SwitchingProvider(appComponent, this, 24);
        this.viewModelProviderCapA = viewModelProviderCapA;

        SwitchingProvider viewModelProviderCapB = new SwitchingProvider(appComponent, this, 25);
        this.viewModelProviderCapB = viewModelProviderCapB;

        SwitchingProvider viewModelProviderCapC = new SwitchingProvider(appComponent, this, 26);
        this.viewModelProviderCapC = viewModelProviderCapC;

        SwitchingProvider viewModelProviderCapD = new SwitchingProvider(appComponent, this, 27);
        this.viewModelProviderCapD = viewModelProviderCapD;

        SwitchingProvider viewModelProviderCapE = new SwitchingProvider(appComponent, this, 28);
        this.viewModelProviderCapE = viewModelProviderCapE;

        SwitchingProvider viewModelProviderCapF = new SwitchingProvider(appComponent, this, 29);
        this.viewModelProviderCapF = viewModelProviderCapF;

        SwitchingProvider viewModelProviderCapG = new SwitchingProvider(appComponent, this, 30);
        this.viewModelProviderCapG = viewModelProviderCapG;

        // The last id is 31. Adding a view model means adding a new final field and assigning it
        // here with id 32.
        SwitchingProvider viewModelProviderCapH = new SwitchingProvider(appComponent, this, 31);
        this.viewModelProviderCapH = viewModelProviderCapH;
    }
}

/*
 * Wraps a set of no-argument static calls on the imported configuration classes as one Kotlin
 * Function0, picking the call from an integer fixed at construction. Each invoke reads that
 * integer and returns whatever the chosen call returns.
 */
package app.braze.config;

import com.braze.configuration.BrazeConfig;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.configuration.RuntimeAppConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeConfigSupplier implements Function0 {
   /**
    * Chooses which static call invoke makes. It never changes after construction, so an instance
    * always makes the same call.
    */
   public final int kind;

   public BrazeConfigSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 1 go to the builder, 2 to 15 to the provider, and 16 and 17 to the cached
      // provider.
      switch(this.kind) {
      case 0:
         return BrazeConfig.Builder.d();
      case 1:
         return BrazeConfig.Builder.e();
      case 2:
         return BrazeConfigurationProvider.p();
      case 3:
         return BrazeConfigurationProvider.h();
      case 4:
         return BrazeConfigurationProvider.j();
      case 5:
         return BrazeConfigurationProvider.g();
      case 6:
         return BrazeConfigurationProvider.q();
      case 7:
         return BrazeConfigurationProvider.n();
      case 8:
         return BrazeConfigurationProvider.m();
      case 9:
         return BrazeConfigurationProvider.t();
      case 10:
         return BrazeConfigurationProvider.o();
      case 11:
         return BrazeConfigurationProvider.k();
      case 12:
         return BrazeConfigurationProvider.i();
      case 13:
         return BrazeConfigurationProvider.l();
      case 14:
         return BrazeConfigurationProvider.s();
      case 15:
         return BrazeConfigurationProvider.u();
      case 16:
         return CachedConfigurationProvider.e();
      case 17:
         return CachedConfigurationProvider.a();
      // Any kind outside 0 to 17, negative values included, lands here instead of failing.
      default:
         return RuntimeAppConfigurationProvider.b();
      }
   }
}

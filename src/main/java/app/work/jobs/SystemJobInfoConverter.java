/*
 * Holds the work item, a persistence flag, and a ComponentName that points at WorkManager's
 * SystemJobService within the application's package.
 */
package app.work.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import app.work.DependencyKey;
import app.work.WorkLogger;

public final class SystemJobInfoConverter {
   public final ComponentName componentName;
   public final DependencyKey workSpec;
   public final boolean persistable;
   /**
    * Log tag built once for the class through WorkLogger.tagWithPrefix.
    */
   public static final String TAG = WorkLogger.tagWithPrefix("SystemJobInfoConverter");

   public SystemJobInfoConverter(Context context, DependencyKey workSpec, boolean persistable) {
      super();
      this.workSpec = workSpec;
      Context applicationContext = context.getApplicationContext();
      // The ComponentName takes only the package name from the context, plus the service class
      // name.
      this.componentName = new ComponentName(applicationContext, SystemJobService.class);
      this.persistable = persistable;
   }
}

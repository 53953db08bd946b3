/*
 * Singleton ChannelConfig. It resolves a named file through AppHelpers.getPreferencesFile, and it
 * reads content by handing a ReadContentTask for the path to PendingEvent.runBlocking$default,
 * returning that call's result.
 */
package app.storage;

import android.content.Context;

import java.io.File;

import app.shared.util.AppHelpers;

import events.PendingEvent;

import tasks.ReadContentTask;

public final class DefaultStorageLocator implements ChannelConfig {
   public static final DefaultStorageLocator INSTANCE = new DefaultStorageLocator();

   @Override
   public final File resolveFile(Context context, String name) {
      return AppHelpers.getPreferencesFile(context, name);
   }

   @Override
   public final Object readContent(Context context, String path) {
      return PendingEvent.runBlocking$default(null, new ReadContentTask(context, path, 1), 7);
   }
}

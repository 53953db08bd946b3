/*
 * Runs one of two cleanup routines on dispose, chosen by kind. Kind 0 detaches an observer from a
 * lifecycle owner and then releases the player. Any other kind stores the provider's current map
 * under the key in the holder's saved states, or drops that entry when the map is empty. The three
 * Object fields are cast according to kind, so objects of the wrong types for the chosen kind
 * throw ClassCastException only when dispose runs.
 */
package app.productcard;

import androidx.media3.exoplayer.SimplePlayer;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import app.bridge.Disposable;

import uiresources.PlayerLifecycleObserver;

import app.state.MapProvider;
import app.state.RegistryHolder;

import java.util.Map;

import app.collection.ListenerRegistry;

public final class DisposeHandler implements Disposable {
    // Selects which lambda body runs.
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object target;

    public DisposeHandler(Object owner, Object key, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((PlayerLifecycleObserver) this.key);
                ((SimplePlayer) ((ExoPlayer) this.target)).release();
                return;
            default:
                RegistryHolder holder = (RegistryHolder) this.owner;
                ListenerRegistry registries = holder.registries;
                Object key = this.key;
                Object current = registries.get(key);
                MapProvider mapProvider = (MapProvider) this.target;
                // Only save state if this provider is still the registered one for the key.
                if (current == mapProvider) {
                    Map map = mapProvider.toMap();
                    boolean empty = map.isEmpty();
                    Map savedStates = holder.savedStates;
                    // An empty map removes the key rather than storing an empty entry, so no saved
                    // state remains for a provider that has none.
                    if (empty) {
                        savedStates.remove(key);
                    } else {
                        savedStates.put(key, map);
                    }
                }
                return;
        }
    }
}

// Stands in for kotlin.coroutines.CoroutineContext.Key under its obfuscated name kotlin.coroutines.g_2
// (a marker: implementers are used as context keys).
package kotlin.coroutines;

public interface g_2 extends CoroutineContext.Key<CoroutineContext.Element> {
}

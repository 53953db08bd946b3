package app.contentcards2

import androidx.compose.runtime.MutableState
import com.braze.support.BrazeLogger
import kotlin.jvm.internal.Ref

/**
 * Clears the job reference and sets the state to false.
 */
public class ContentCardListReset(
  @JvmField public val jobRef: Ref.ObjectRef<Any?>,
  @JvmField public val loadingState: MutableState<Any?>
) : suspend () -> Unit {
  /**
   * Clearing the ref lets later code see that no job is running. The loading state receives a
   * Boolean even though its type is Any?.
   */
  override suspend fun invoke() {
    BrazeLogger.brazelog("BrazeContentCardList", message = BrazeLogMessage(6))
    jobRef.element = null
    loadingState.value = false
  }
}

/*
 * Maps every value sent to emit() by the mode in type, forwarding zero or one result to upstream.
 * The mode stays fixed for the collector's life. Some modes filter by class or emptiness. Others
 * convert Compose sizes or layout constraints to Coil sizes, read preference entries into scalars
 * or a FeatureFlags object, derive counts and flags from Success wrappers, or unwrap DataStore
 * State values. Each mode casts the incoming value to the type it expects, so a mismatched value
 * ends the call with ClassCastException.
 */
package app.constraints2

import account.usecase.LoginState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.constraints.ConstraintsNotMet
import app.enums.SurveyQuestionWidgetData
import app.featureflags.Experiments
import app.featureflags.FeatureFlags
import app.featureflags.ReviewState
import logging.AppLogger
import app.prefs.sync.Success
import vallatix.result.QuestionItemUiState
import coil.size.Dimension
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt
import coil.size.Size as CoilSize

/**
 * Collector that applies the mapping selected by [type] to each value and forwards
 * the result (if any) to [upstream].
 */
class ValueMappingCollector(
    val upstream: FlowCollector<Any?>,
    val type: Int,
) : FlowCollector<Any?> {
    /**
     * Only the branch chosen by type runs. Any type outside 0 to 11 falls to the DataStore State
     * branch.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Values of other classes are dropped without emitting anything.
                if (value is ConstraintsNotMet) {
                    // Classes match. Emit it.
                    upstream.emit(value)
                }
            }

            1 -> {
                // An unspecified size maps to the original size; sizes below half a pixel map to nothing.
                val packedSize = value as Size
                val size: CoilSize? =
                    if (packedSize.isUnspecified) {
                        CoilSize.ORIGINAL
                    } else if (packedSize.width >= 0.5 && packedSize.height >= 0.5) {
                        val width = packedSize.width
                        val lower =
                            if (width.isFinite()) {
                                Dimension.Pixels(width.roundToInt())
                            } else {
                                Dimension.Undefined
                            }
                        val height = packedSize.height
                        val upper =
                            if (height.isFinite()) {
                                Dimension.Pixels(height.roundToInt())
                            } else {
                                Dimension.Undefined
                            }
                        CoilSize(lower, upper)
                    } else {
                        null
                    }
                if (size != null) {
                    upstream.emit(size)
                }
            }

            2 -> {
                val constraints = value as Constraints
                val size: CoilSize? =
                    if (constraints.isZero) {
                        null
                    } else {
                        val lower: Dimension =
                            if (constraints.hasBoundedWidth) {
                                Dimension.Pixels(constraints.maxWidth)
                            } else {
                                Dimension.Undefined
                            }
                        val upper: Dimension =
                            if (constraints.hasBoundedHeight) {
                                Dimension.Pixels(constraints.maxHeight)
                            } else {
                                Dimension.Undefined
                            }
                        CoilSize(lower, upper)
                    }
                if (size != null) {
                    upstream.emit(size)
                }
            }

            3 -> {
                val preferences = value as Preferences
                // A missing entry emits 0 rather than null.
                upstream.emit(preferences[intPreferencesKey("CT_CUSTOMER_ID")] ?: 0)
            }

            4 -> {
                // The incoming value is ignored; each emission sends a newly constructed
                // Experiments.
                upstream.emit(Experiments())
            }

            5 -> {
                val preferences = value as Preferences
                // Each flag missing from the store defaults to false, and each version string to
                // empty.
                val appKillSwitch = preferences[booleanPreferencesKey("app_kill_switch")] ?: false
                val redirectToWeb = preferences[booleanPreferencesKey("redirect_to_web")] ?: false
                val skinAnalysis = preferences[booleanPreferencesKey("skin_analysis")] ?: false
                val inAppUpdate = preferences[booleanPreferencesKey("in_app_update")] ?: false
                val iauMinimumVersion = preferences[stringPreferencesKey("iau_minimum_version")] ?: ""
                val iauRecommendedVersion = preferences[stringPreferencesKey("iau_recommended_version")] ?: ""
                val mobileInbox = preferences[booleanPreferencesKey("mobile_inbox")] ?: false
                val immersivePlpReviews = preferences[booleanPreferencesKey("immersive_plp_reviews")] ?: false
                // Missing review thresholds default to the largest Int and Double, not to zero.
                val minimumReviewCount = preferences[intPreferencesKey("minimum_review_count")] ?: Int.MAX_VALUE
                val minimumAverageReview =
                    preferences[doublePreferencesKey("minimum_average_review")] ?: Double.MAX_VALUE
                val appBiometricAuth = preferences[booleanPreferencesKey("app_biometric_auth")] ?: false
                val vtoBuildLook = preferences[booleanPreferencesKey("vto-build-look")] ?: false
                val appDelegatedAuth = preferences[booleanPreferencesKey("app_delegated_auth")] ?: false
                val brazeInAppMessages = preferences[booleanPreferencesKey("braze_in_app_messages")] ?: false
                val shopYourMatches = preferences[booleanPreferencesKey("shop_your_matches")] ?: false
                // The three review settings are grouped into ReviewState before being passed to
                // FeatureFlags.
                val reviewState = ReviewState(immersivePlpReviews, minimumReviewCount, minimumAverageReview)
                // The arguments are positional, so their order has to match the FeatureFlags
                // constructor.
                val featureFlags =
                    FeatureFlags(
                        appKillSwitch,
                        redirectToWeb,
                        skinAnalysis,
                        inAppUpdate,
                        iauMinimumVersion,
                        iauRecommendedVersion,
                        mobileInbox,
                        reviewState,
                        appBiometricAuth,
                        vtoBuildLook,
                        appDelegatedAuth,
                        brazeInAppMessages,
                        shopYourMatches,
                    )
                AppLogger.debug("flowFeatureFlag: new feature flag $featureFlags")
                upstream.emit(featureFlags)
            }

            6 -> {
                // Values pass through unchanged, null included.
                upstream.emit(value)
            }

            7 -> {
                // Emits one Boolean taken from the incoming FeatureFlags.
                upstream.emit((value as FeatureFlags).brazeInAppMessages)
            }

            8 -> {
                // Any state that is not Success, such as loading or failure, counts as 0; a
                // Success whose data is not a QuestionItemUiState throws on the cast.
                val count =
                    when (value) {
                        is Success<*> -> (value.data as QuestionItemUiState).total
                        else -> 0
                    }
                upstream.emit(count)
            }

            9 -> {
                // True only when every survey question of the loaded content has an answer.
                val shouldShow =
                    when (value) {
                        is Success<*> -> {
                            val data = value.data as QuestionItemUiState
                            val itemConfigList = data.selectedAnswers
                            // With no answers recorded, the result is false even if the content
                            // has no questions.
                            if (itemConfigList.isEmpty()) {
                                false
                            } else {
                                // Only survey question widgets count; other content items are
                                // ignored.
                                val questionIds =
                                    data
                                        .contentData
                                        .items
                                        .filterIsInstance<SurveyQuestionWidgetData>()
                                        .map { it.question.id }
                                // Answers are looked up by question id. For ids [3, 7] with only 3
                                // answered, the index is 1 and the result is false. With no survey
                                // questions but some answers, the index is -1 and the result is
                                // true.
                                val firstUnanswered =
                                    questionIds.indexOfFirst {
                                        itemConfigList[it] == null
                                    }
                                firstUnanswered == -1
                            }
                        }
                        else -> false
                    }
                upstream.emit(shouldShow)
            }

            10 -> {
                val cartList = value as Map<*, *>
                // Empty maps are swallowed, so upstream sees only maps that hold entries.
                if (cartList.isNotEmpty()) {
                    upstream.emit(cartList)
                }
            }

            11 -> {
                // Forwards the email of the LoginState, which is nullable or not as that class
                // declares it.
                upstream.emit((value as LoginState).email)
            }

            else -> {
                // Unwraps a DataStore State: a read failure is rethrown as its underlying
                // exception, and Data forwards its value.
                when (val state = value as State<*>) {
                    is ReadException<*> -> {
                        throw state.readException
                    }

                    is Data<*> -> {
                        upstream.emit(state.value)
                    }

                    is Final<*>, is UnInitialized -> {
                        // Final and UnInitialized are not expected here, so they end collection
                        // with an IllegalStateException.
                        error(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                        )
                    }
                }
            }
        }
    }
}

package app.featureflags

/** The flag store under the name OptimizelyManager gives it. */
typealias FeatureFlagRepository = FeatureFlagsRepository

// Stands in for kotlin-reflect's ClassifierDescriptorWithTypeParameters (the classifier of app.core.ChannelConfig kind 14, PossiblyInnerType), only as a type.
package app.types

interface TypeClassifier

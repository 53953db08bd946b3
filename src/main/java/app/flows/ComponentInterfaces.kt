package app.flows

// Scope interfaces of the app's hand-written component (app/di): the component of each scope
// implements them, and readers cast the component they are handed to the one they need.

interface FlowEntryPoint

interface FlowInjector

interface FlowStepInjector

interface FlowResultInjector

interface FlowSummaryInjector
